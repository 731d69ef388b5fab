/*
 * Builds a group confirm-receive request for the service stub: the constructor links a request
 * wrapper to its inner type and sets delete-event to true, each setConfirmReceiveRequest call
 * appends one event element, and getConfirmGroupReceiveRequest returns the wrapper to send.
 */
package com.belvalin.cuteinfo.client.exchangeserver.exchangetransport.impl;

import com.belvalin.cuteinfo.client.exchangeserver.exchangetransport.stub.ExchangeTransportServiceStub;

public class UConfirmGroupReceiveRequest {

	/**
	 * Mirrors the value pushed into the stub; only setDeleteEvent changes both together.
	 */
	private boolean isDeleteEvent=true;

	private ExchangeTransportServiceStub.ConfirmGroupReceiveRequest confirmReceiveGroupRequest;
	private ExchangeTransportServiceStub.ConfirmGroupReceiveRequestType confirmReceiveGroupRequestType;

	public UConfirmGroupReceiveRequest() {
		confirmReceiveGroupRequest = new ExchangeTransportServiceStub.ConfirmGroupReceiveRequest();
		confirmReceiveGroupRequestType = new ExchangeTransportServiceStub.ConfirmGroupReceiveRequestType();
		// Setters write to the inner type, which already hangs off the wrapper returned to
		// callers.
		confirmReceiveGroupRequest.setConfirmGroupReceiveRequest(confirmReceiveGroupRequestType);
		confirmReceiveGroupRequestType.setISDeleteEvent(isDeleteEvent);
	}

	/**
	 * Appends rather than replaces, so calling it twice with events A and B yields two elements;
	 * repeating an event ID adds a duplicate.
	 */
	public void setConfirmReceiveRequest(String eventID,boolean isSuccessReceive,String receiver) {
		ExchangeTransportServiceStub.ConfirmReceiveElementType confirmReceiveElementType = new ExchangeTransportServiceStub.ConfirmReceiveElementType();
		confirmReceiveElementType.setEventID(eventID);
		confirmReceiveElementType.setISSuccessReceive(isSuccessReceive);
		confirmReceiveElementType.setReceiver(receiver);
		confirmReceiveGroupRequestType.addConfirmEventElement(confirmReceiveElementType);
	}
	
	
	/**
	 * Same as the three-argument form with success fixed to true.
	 */
	public void setConfirmReceiveRequest(String eventID,String receiver) {
		ExchangeTransportServiceStub.ConfirmReceiveElementType confirmReceiveElementType = new ExchangeTransportServiceStub.ConfirmReceiveElementType();
		confirmReceiveElementType.setEventID(eventID);
		confirmReceiveElementType.setISSuccessReceive(true);
		confirmReceiveElementType.setReceiver(receiver);
		confirmReceiveGroupRequestType.addConfirmEventElement(confirmReceiveElementType);
	}

	
	public void setDeleteEvent(boolean isDeleteEvent) {
		this.isDeleteEvent = isDeleteEvent;
		confirmReceiveGroupRequestType.setISDeleteEvent(isDeleteEvent);
	}

	public ExchangeTransportServiceStub.ConfirmGroupReceiveRequest getConfirmGroupReceiveRequest() {
		return confirmReceiveGroupRequest;
	}
}
