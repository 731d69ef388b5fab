/*
 * Describes one outgoing unit, the send-side counterpart of UEventReceiverPackageUnit: group id,
 * size and position, unit id, source, entity names, dates, a UEventSendDataFile and a list of
 * UEventSendUtilSimpleData. Every field except source and the entity names gets a default at
 * construction, so a new instance is already a complete single-unit group.
 */
package com.belvalin.cuteinfo.client.exchangeserver.exchangetransport.bo;

import com.belvalin.cuteinfo.client.util.GUIDUtil;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class UEventSendPackageUtil {
	/**
	 * Group id and unit id come from two separate GUIDUtil.generateID() calls.
	 */
	private String groupid = GUIDUtil.generateID();
	/**
	 * Defaults of 1 for both size and position make a new unit the single member of its own group.
	 */
	private int groupsize = 1;
	private int sequenceingroup = 1;
	private String unitid = GUIDUtil.generateID();
	private String source;
	private String entityidname;
	private String entitydispname;
	/**
	 * Both dates are taken at construction, so the expiry date matches the creation date until
	 * setExpiredate is called.
	 */
	private Date createdate = new Date();
	private Date expiredate = new Date();
	/**
	 * A fresh data file and an empty list are created per instance, and the getters return these
	 * same objects, so filling them in place changes this unit.
	 */
	private UEventSendDataFile uEventSendDataFile = new UEventSendDataFile();
	private List<UEventSendUtilSimpleData> uEventSendUtilSimpleDataList = new ArrayList<UEventSendUtilSimpleData>();

	public String getGroupid() {
		return groupid;
	}

	public void setGroupid(String groupid) {
		this.groupid = groupid;
	}

	public int getGroupsize() {
		return groupsize;
	}

	public void setGroupsize(int groupsize) {
		this.groupsize = groupsize;
	}

	public int getSequenceingroup() {
		return sequenceingroup;
	}

	public void setSequenceingroup(int sequenceingroup) {
		this.sequenceingroup = sequenceingroup;
	}

	public String getUnitid() {
		return unitid;
	}

	public void setUnitid(String unitid) {
		this.unitid = unitid;
	}

	public String getSource() {
		return source;
	}

	public void setSource(String source) {
		this.source = source;
	}

	public String getEntityidname() {
		return entityidname;
	}

	public void setEntityidname(String entityidname) {
		this.entityidname = entityidname;
	}

	public String getEntitydispname() {
		return entitydispname;
	}

	public void setEntitydispname(String entitydispname) {
		this.entitydispname = entitydispname;
	}

	public Date getCreatedate() {
		return createdate;
	}

	public void setCreatedate(Date createdate) {
		this.createdate = createdate;
	}

	public Date getExpiredate() {
		return expiredate;
	}

	public void setExpiredate(Date expiredate) {
		this.expiredate = expiredate;
	}

	public UEventSendDataFile getUEventSendDataFile() {
		return uEventSendDataFile;
	}

	public void setUEventSendDataFile(UEventSendDataFile eventSendDataFile) {
		this.uEventSendDataFile = eventSendDataFile;
	}

	public List<UEventSendUtilSimpleData> getUEventSendUtilSimpleDataList() {
		return uEventSendUtilSimpleDataList;
	}

	public void setUEventSendUtilSimpleDataList(
			List<UEventSendUtilSimpleData> eventSendUtilSimpleDataList) {
		this.uEventSendUtilSimpleDataList = eventSendUtilSimpleDataList;
	}
}
