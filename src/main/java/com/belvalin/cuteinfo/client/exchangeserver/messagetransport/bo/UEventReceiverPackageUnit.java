/*
 * Describes one unit of a received payload: which group it belongs to, how large that group is and
 * where this unit sits in it, plus its source, the entity it was sent for, its creation and expiry
 * times, an optional data file and a list of simple data items. All values pass straight through
 * the setters without checks, so keeping them consistent, such as a sequence number within the
 * group size, is up to the code that fills the unit.
 */
package com.belvalin.cuteinfo.client.exchangeserver.messagetransport.bo;

import java.util.Date;
import java.util.List;

public class UEventReceiverPackageUnit {

    private String  groupid;        //大包id

    /**
     * Group size and position are long here while the send-side unit uses int, so an int value
     * from that side widens to long without loss.
     */
    private long groupsize;        //大包总数

    private long  sequenceingroup; //大包内编号

    private String unitid;           //单元包id

    private String source;          //消息源

    private String  entityidname;   //发送实体类(主数据)id
    private String	entitydispname; //发送实体类显示名称

    private Date createdate;	//单元包创建时间
    private Date expiredate;	//单元包过期时间

    private UEventReceiverUnitDataFile eventReceiverUnitDataFile;

    /**
     * Has no default, so it stays null until set, unlike the unit list in UEventReceiverPackage.
     */
    private List<UEventReceiverUnitSimpleData> eventReceiverUnitSimpleDataList;

    public Date getCreatedate() {
        return createdate;
    }

    public void setCreatedate(Date createDate) {
        this.createdate = createDate;
    }

    public String getEntitydispname() {
        return entitydispname;
    }

    public void setEntitydispname(String entityDispName) {
        this.entitydispname = entityDispName;
    }

    public String getEntityidname() {
        return entityidname;
    }

    public void setEntityidname(String entityIDName) {
        this.entityidname = entityIDName;
    }

    public Date getExpiredate() {
        return expiredate;
    }

    public void setExpiredate(Date expireDate) {
        this.expiredate = expireDate;
    }

    public String getGroupid() {
        return groupid;
    }

    public void setGroupid(String groupID) {
        this.groupid = groupID;
    }

    public long getGroupsize() {
        return groupsize;
    }

    public void setGroupsize(long groupSize) {
        this.groupsize = groupSize;
    }

    public long getSequenceingroup() {
        return sequenceingroup;
    }

    public void setSequenceingroup(long sequenceInGroup) {
        this.sequenceingroup = sequenceInGroup;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public String getUnitid() {
        return unitid;
    }

    public void setUnitid(String unitID) {
        this.unitid = unitID;
    }

    public UEventReceiverUnitDataFile getEventReceiverUnitDataFile() {
        return eventReceiverUnitDataFile;
    }

    public void setEventReceiverUnitDataFile(
            UEventReceiverUnitDataFile eventReceiverUnitDataFile) {
        this.eventReceiverUnitDataFile = eventReceiverUnitDataFile;
    }

    public List<UEventReceiverUnitSimpleData> getEventReceiverUnitSimpleDataList() {
        return eventReceiverUnitSimpleDataList;
    }

    public void setEventReceiverUnitSimpleDataList(
            List<UEventReceiverUnitSimpleData> eventReceiverUnitSimpleDataList) {
        this.eventReceiverUnitSimpleDataList = eventReceiverUnitSimpleDataList;
    }


}
