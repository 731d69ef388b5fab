/*
 * Represents an outgoing message event: action type, sender, receiver, send time and the package
 * to send. Unlike the receive side, a new instance already has an id from GUIDUtil.generateID(), a
 * send time equal to its creation time and a fresh UEventSendPackage, so only the action and the
 * parties still need setting.
 */
package com.belvalin.cuteinfo.client.exchangeserver.messagetransport.bo;

import com.belvalin.cuteinfo.client.util.GUIDUtil;

import java.util.Date;

public class UEventSend {

	private String eventId = GUIDUtil.generateID();
	
	private String actiontype;
	private String eventsender;
	private String eventreciver;
	
	/**
	 * Captured when the object is built; it keeps that value unless the setter is called.
	 */
	private Date sendtime = new Date();
	
	private UEventSendPackage uEventSendPackage = new UEventSendPackage();

	public String getEventId() {
		return eventId;
	}

	public void setEventId(String eventId) {
		this.eventId = eventId;
	}

	public String getActiontype() {
		return actiontype;
	}

	public void setActiontype(String actiontype) {
		this.actiontype = actiontype;
	}

	public String getEventsender() {
		return eventsender;
	}

	public void setEventsender(String eventsender) {
		this.eventsender = eventsender;
	}

	public String getEventreciver() {
		return eventreciver;
	}

	public void setEventreciver(String eventreciver) {
		this.eventreciver = eventreciver;
	}

	public Date getSendtime() {
		return sendtime;
	}

	public void setSendtime(Date sendtime) {
		this.sendtime = sendtime;
	}

	public UEventSendPackage getUEventSendPackage() {
		return uEventSendPackage;
	}

	public void setUEventSendPackage(UEventSendPackage eventSendPackage) {
		this.uEventSendPackage = eventSendPackage;
	}
	
	
}
