package com.belvalin.cuteinfo.client.exchangeserver.exchangetransport.impl;

import com.belvalin.cuteinfo.client.exchangeserver.exchangetransport.stub.ExchangeTransportServiceStub;

/**
 * Asks for up to receiveNumber of the events queued for the signed-in user.
 */
public class UReceiveRequest {

	private int receiveNumber;
	private ExchangeTransportServiceStub.ReceiveRequest receiveRequest;

	/**
	 * receiveNumber goes to the stub as given.
	 */
	public UReceiveRequest(int receiveNumber) {
		this.receiveNumber = receiveNumber;
		receiveRequest = new ExchangeTransportServiceStub.ReceiveRequest();
		ExchangeTransportServiceStub.GroupReceiveRequestType receiveRequestType = new ExchangeTransportServiceStub.GroupReceiveRequestType();
		receiveRequestType.setReceiveNumber(this.receiveNumber);
		receiveRequest.setGroupReceiveRequest(receiveRequestType);
	}

	public int getReceiveNumber() {
		return receiveNumber;
	}

	public ExchangeTransportServiceStub.ReceiveRequest getReceiveRequest() {
		return receiveRequest;
	}
}
