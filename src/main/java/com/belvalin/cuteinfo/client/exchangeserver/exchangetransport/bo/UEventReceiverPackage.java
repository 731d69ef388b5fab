/*
 * Groups the units of one received event under a package id, transaction id, title and start and
 * end times, as a mutable bean reached through UEventReceiver.
 */
package com.belvalin.cuteinfo.client.exchangeserver.exchangetransport.bo;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class UEventReceiverPackage {
	private String packageid;
	private String transactionid;
	private Date starttime;
	private Date endtime;
	private String title;
	/**
	 * Starts as an empty list, so reading it before any set gives an empty list rather than null.
	 * The getter returns this same list, so adding to it changes the package, and the setter can
	 * replace it with any list, null included.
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

	public void setEventReceiverUnitList(List<UEventReceiverPackageUnit> eventReceiverUnitList) {
		this.eventReceiverUnitList = eventReceiverUnitList;
	}

}
