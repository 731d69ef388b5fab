package com.belvalin.cuteinfo.client.exchangeserver.exchangetransport.bo;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * The data package of an event to send: package and transaction IDs, title, time span and the
 * units it carries.
 */
public class UEventSendPackage {
	private String packageid;
	private String transactionid;
	private Date starttime;
	private Date endtime;
	private String title;
	/**
	 * Starts as an empty list, so getUEventSendPackageUtilList returns non-null unless the setter
	 * is given null.
	 */
	private List<UEventSendPackageUtil> uEventSendPackageUtilList = new ArrayList<UEventSendPackageUtil>();

	public String getPackageid() {
		return packageid;
	}

	public void setPackageid(String packageid) {
		this.packageid = packageid;
	}

	public String getTransactionid() {
		return transactionid;
	}

	public void setTransactionid(String transactionid) {
		this.transactionid = transactionid;
	}

	public Date getStarttime() {
		return starttime;
	}

	public void setStarttime(Date starttime) {
		this.starttime = starttime;
	}

	public Date getEndtime() {
		return endtime;
	}

	public void setEndtime(Date endtime) {
		this.endtime = endtime;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public List<UEventSendPackageUtil> getUEventSendPackageUtilList() {
		return uEventSendPackageUtilList;
	}

	public void setUEventSendPackageUtilList(
			List<UEventSendPackageUtil> eventSendPackageUtilList) {
		this.uEventSendPackageUtilList = eventSendPackageUtilList;
	}
}
