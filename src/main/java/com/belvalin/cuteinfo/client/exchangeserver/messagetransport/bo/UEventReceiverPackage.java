/*
 * Groups the units of a received payload under one package id, along with the id of the larger
 * transaction it belongs to, a start and end time, and a title. The unit list is the only field
 * with a default, so callers can add units through the getter without a null check.
 */
package com.belvalin.cuteinfo.client.exchangeserver.messagetransport.bo;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class UEventReceiverPackage {

    private String packageid;//小包id
    private String transactionid;//关联订单id(大包id)

    private Date   starttime; //开始时间
    private Date   endtime;//结束时间

    private String title;     //包标题

    /**
     * The getter hands out this same list object, so adding to the returned list changes the
     * package; after the setter runs, the package holds whatever list it was given, null included.
     */
    private List<UEventReceiverPackageUnit> eventReceiverUnitList = new ArrayList<UEventReceiverPackageUnit>();

    public Date getEndtime() {
        return endtime;
    }

    public void setEndtime(Date endTime) {
        this.endtime = endTime;
    }

    public String getPackageid() {
        return packageid;
    }

    public void setPackageid(String packageID) {
        this.packageid = packageID;
    }

    public Date getStarttime() {
        return starttime;
    }

    public void setStarttime(Date startTime) {
        this.starttime = startTime;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTransactionid() {
        return transactionid;
    }

    public void setTransactionid(String transactionID) {
        this.transactionid = transactionID;
    }

    public List<UEventReceiverPackageUnit> getEventReceiverUnitList() {
        return eventReceiverUnitList;
    }

    public void setEventReceiverUnitList(
            List<UEventReceiverPackageUnit> eventReceiverUnitList) {
        this.eventReceiverUnitList = eventReceiverUnitList;
    }


}
