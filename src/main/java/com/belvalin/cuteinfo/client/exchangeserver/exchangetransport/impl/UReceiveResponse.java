package com.belvalin.cuteinfo.client.exchangeserver.exchangetransport.impl;

import com.belvalin.cuteinfo.client.exchangeserver.exchangetransport.stub.ExchangeTransportServiceStub;

/**
 * Represent the response for receive. It holds the events as a group receive does.
 */
public class UReceiveResponse extends UGroupReceiveResponse {

	public void setUReceiveResponse(ExchangeTransportServiceStub.ReceiveResponse receiveResponseDocument) {
		setUGroupReceiveResponse(receiveResponseDocument);
	}
}
