/*
 * Describes one received unit of a package: its place in a group (group id, group size, position),
 * its own id, source, entity names, creation and expiry dates, and the payload, held either as a
 * UEventReceiverUnitDataFile or as a list of UEventReceiverUnitSimpleData. It is a mutable bean
 * filled through setters, with no checks between fields, so nothing ties sequenceingroup to
 * groupsize.
 */
package com.belvalin.cuteinfo.client.exchangeserver.exchangetransport.bo;

import java.util.Date;
import java.util.List;

public class UEventReceiverPackageUnit {
	private String groupid;
	/**
	 * Primitive long, so it reads 0 until set, while the send-side UEventSendPackageUtil keeps the
	 * same value as an int that defaults to 1.
	 */
	private long groupsize;
	private long sequenceingroup;
	private String unitid;
	private String source;
	private String entityidname;
	private String entitydispname;
	private Date createdate;
	private Date expiredate;
	private UEventReceiverUnitDataFile eventReceiverUnitDataFile;
	/**
	 * Unlike the package's unit list this starts null, so callers must expect null when no simple
	 * data was set.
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

	public void setEventReceiverUnitDataFile(UEventReceiverUnitDataFile eventReceiverUnitDataFile) {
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
