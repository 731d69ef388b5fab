/*
 * Represents one outgoing exchange event, with its action type, sender, receiver, send time and
 * UEventSendPackage, built ready to use.
 */
package com.belvalin.cuteinfo.client.exchangeserver.exchangetransport.bo;

import com.belvalin.cuteinfo.client.util.GUIDUtil;

import java.util.Date;

public class UEventSend {
	/**
	 * Each new instance gets its own id from GUIDUtil.generateID(), a send time taken at
	 * construction and a fresh empty package, so a caller need only set action type, sender and
	 * receiver. Setters can still override these defaults.
	 */
	private String eventId = GUIDUtil.generateID();
	private String actiontype;
	private String eventsender;
	private String eventreciver;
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
