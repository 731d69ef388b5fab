/*
 * Describes one outgoing unit: its group, the group size and its position in the group, its
 * source, the entity it was sent for, its creation and expiry times, an optional data file and a
 * list of simple data items. A new instance is ready as a lone unit, with its own group and unit
 * ids and a position of 1 of 1, so units that must share a group need the same group id, size and
 * sequence set on each.
 */
package com.belvalin.cuteinfo.client.exchangeserver.messagetransport.bo;

import com.belvalin.cuteinfo.client.util.GUIDUtil;

import java.util.Date;
import java.util.List;

public class UEventSendPackageUtil {
	/**
	 * Each instance gets its own id from GUIDUtil.generateID(), so two units share a group only
	 * when the setter copies one id into both.
	 */
	private String groupid = GUIDUtil.generateID();

	private int groupsize = 1; // 组包数，默认为1

	private int sequenceingroup = 1;// 组内序号，默认为1

	private String unitid = GUIDUtil.generateID();

	private String source;//"数据来源"

	private String entityidname;// 实体类ID

	private String entitydispname;// 实体类显示名称

	private Date createdate = new Date(); // 创建时间

	/**
	 * Both dates take the construction time, so a unit whose expiry is never set expires at the
	 * moment it was created.
	 */
	private Date expiredate = new Date(); // 失效时间

	private UEventSendDataFile uEventSendDataFile;// 数据文件

	/**
	 * Has no default list; it stays null until set.
	 */
	private List<UEventSendUtilSimpleData> uEventSendUtilSimpleDataList; // 业务数据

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
