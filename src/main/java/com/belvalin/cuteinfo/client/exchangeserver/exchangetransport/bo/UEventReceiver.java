/*
 * Holds one received exchange event as a plain mutable bean: the event id, action type, sender,
 * receiver and receipt time, plus the UEventReceiverPackage that carries its payload. No field has
 * a default, so each reads as null until its setter runs, and the getters hand back the stored
 * references unchanged.
 */
package com.belvalin.cuteinfo.client.exchangeserver.exchangetransport.bo;

import java.util.Date;

/**
 * @Description: 交换事件接收者类
 */
public class UEventReceiver {
	private String eventid;
	private String actiontype;
	private String eventsender;
	private String eventreciver;
	private Date receivedtime;
	/**
	 * Stored by reference, so changes made through the returned package show up in this event.
	 */
	private UEventReceiverPackage eventReceiverPackage;

	public String getActiontype() {
		return actiontype;
	}

	public void setActiontype(String actionType) {
		this.actiontype = actionType;
	}

	public String getEventid() {
		return eventid;
	}

	public void setEventid(String eventID) {
		this.eventid = eventID;
	}

	public String getEventsender() {
		return eventsender;
	}

	public void setEventsender(String eventSender) {
		this.eventsender = eventSender;
	}

	public Date getReceivedtime() {
		return receivedtime;
	}

	public void setReceivedtime(Date receivedTime) {
		this.receivedtime = receivedTime;
	}

	public UEventReceiverPackage getEventReceiverPackage() {
		return eventReceiverPackage;
	}

	public void setEventReceiverPackage(UEventReceiverPackage eventReceiverPackage) {
		this.eventReceiverPackage = eventReceiverPackage;
	}

	public String getEventreciver() {
		return eventreciver;
	}

	public void setEventreciver(String eventReciver) {
		this.eventreciver = eventReciver;
	}

}
