/*
 * Builds a single confirm-receive request for the service stub: the constructor wires the wrapper
 * to its inner type with delete-event set to true, setConfirmReceiveRequest adds event elements,
 * and getConfirmReceiveRequest returns the wrapper.
 */
package com.belvalin.cuteinfo.client.exchangeserver.exchangetransport.impl;

import com.belvalin.cuteinfo.client.exchangeserver.exchangetransport.stub.ExchangeTransportServiceStub;

public class UConfirmReceiveRequest {
	
	private boolean isDeleteEvent=true;

	private ExchangeTransportServiceStub.ConfirmReceiveRequest confirmReceiveRequest;
	private ExchangeTransportServiceStub.ConfirmReceiveRequestType confirmReceiveRequestType;

	public UConfirmReceiveRequest() {
		confirmReceiveRequest = new ExchangeTransportServiceStub.ConfirmReceiveRequest();
		confirmReceiveRequestType = new ExchangeTransportServiceStub.ConfirmReceiveRequestType();
		confirmReceiveRequest.setConfirmReceiveRequest(confirmReceiveRequestType);
		confirmReceiveRequestType.setISDeleteEvent(isDeleteEvent);
	}

	/**
	 * Appends one element marked as successfully received, with no receiver set; calling it for
	 * two IDs puts both in the same request.
	 */
	public void setConfirmReceiveRequest(String eventID) {
		ExchangeTransportServiceStub.ConfirmReceiveElementType confirmReceiveElementType = new ExchangeTransportServiceStub.ConfirmReceiveElementType();
		confirmReceiveElementType.setEventID(eventID);
		confirmReceiveElementType.setISSuccessReceive(true);
		confirmReceiveRequestType.addConfirmEventElement(confirmReceiveElementType);
	}

	/**
	 * Updates the field and the stub together so they cannot drift.
	 */
	public void setDeleteEvent(boolean isDeleteEvent) {
		this.isDeleteEvent = isDeleteEvent;
		confirmReceiveRequestType.setISDeleteEvent(isDeleteEvent);
	}

	public ExchangeTransportServiceStub.ConfirmReceiveRequest getConfirmReceiveRequest() {
		return confirmReceiveRequest;
	}
}
