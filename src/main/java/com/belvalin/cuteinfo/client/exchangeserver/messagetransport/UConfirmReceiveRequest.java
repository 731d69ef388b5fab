/*
 * Builds the stub-level confirm-receive request that UMessageTransporterImpl.confirm sends. The
 * constructor links one request type into the request. Each setter then writes straight into that
 * shared type and mirrors the value in a local field, so getConfirmReceiveRequest returns a
 * request that already holds every change made through the setters.
 */
package com.belvalin.cuteinfo.client.exchangeserver.messagetransport;

import com.belvalin.cuteinfo.client.exchangeserver.transport.stub.MessageTransportServiceStub;

/**
 * 消息传递确认信息封装操作
 */
public class UConfirmReceiveRequest {

	private MessageTransportServiceStub.ConfirmReceiveRequest confirmReceiveRequest = null;
	private String eventID;
	private String receiveAddress;
	private boolean isDeleteEvent;
	private boolean iSSuccessReceive;
	private MessageTransportServiceStub.ConfirmReceiveRequestType confirmReceiveRequestType = null;

	/**
	 * Both flags start as true here, and the constructor writes them into
	 * confirmReceiveRequestType; the setters below change them.
	 */
	public UConfirmReceiveRequest() {
		confirmReceiveRequest = new MessageTransportServiceStub.ConfirmReceiveRequest();
		confirmReceiveRequestType = new MessageTransportServiceStub.ConfirmReceiveRequestType();
		isDeleteEvent = true;
		iSSuccessReceive = true;
		confirmReceiveRequestType.setISDeleteEvent(isDeleteEvent);
		confirmReceiveRequestType.setISSuccessReceive(iSSuccessReceive);
		confirmReceiveRequest.setConfirmReceiveRequest(confirmReceiveRequestType);
	}

	/**
	 * Adds one more event ID to those carried by the request, so confirming several events means
	 * calling this once per event.
	 */
	public void addEventID(String eventID) {
		this.confirmReceiveRequestType.addEventID(eventID);
	}

	public void setReceiveAddress(String receiveAddress) {
		this.confirmReceiveRequestType.setAddress(receiveAddress);
		this.receiveAddress = receiveAddress;
	}

	/**
	 * Writes the value to both the stub type and the local copy, so the two stay equal;
	 * setReceiveAddress and setISSuccessReceive do the same for their values.
	 */
	public void setDeleteEvent(boolean deleteEvent) {
		this.confirmReceiveRequestType.setISDeleteEvent(deleteEvent);
		this.isDeleteEvent = deleteEvent;
	}

	public void setISSuccessReceive(boolean successReceive) {
		this.confirmReceiveRequestType.setISSuccessReceive(successReceive);
		this.iSSuccessReceive = successReceive;
	}
	
	public MessageTransportServiceStub.ConfirmReceiveRequest getConfirmReceiveRequest(){
		return this.confirmReceiveRequest;
	}
}
