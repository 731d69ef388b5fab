/*
 * Holds one received message event: its key, action type, sender and receiver, the time it was
 * received, and one UEventReceiverPackage that carries the payload. Every field starts null and is
 * filled only through the paired getters and setters; nothing here checks or derives a value.
 */
package com.belvalin.cuteinfo.client.exchangeserver.messagetransport.bo;

import java.util.Date;

public class UEventReceiver {
    private String   eventid;              //主键

    private String   actiontype;  // 消息主动方法
    private String   eventsender; //消息发送人
    private String   eventreciver;//消息接收人

    private Date 	 receivedtime;     //消息接收时间

    /**
     * Starts null and no default package is created here, unlike the send-side event, so code that
     * reads the payload must set it first or handle null.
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
