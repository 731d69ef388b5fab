/*
 * Wraps a receive request for one target address. The constructors build the stub ReceiveRequest
 * once, copying the address and how many messages to fetch, which is one when no count is given.
 * Later setters change only the wrapper's own fields, not the built request, while
 * setReceiveRequest replaces the request object outright.
 */
package com.belvalin.cuteinfo.client.exchangeserver.messagetransport;

import com.belvalin.cuteinfo.client.exchangeserver.transport.stub.MessageTransportServiceStub;

public class UReceiveRequest {
	private String toAddress;
	private int receiveNumber;

	/**
	 * Starts at zero and changes only through its setter; it is not part of the stub request.
	 */
	private int hasReceivedNumber;
	private MessageTransportServiceStub.ReceiveRequest receiveRequest;

	public UReceiveRequest(String toAddress, int receiveNumber) {
		this.toAddress = toAddress;
		this.receiveNumber = receiveNumber;
		receiveRequest= new MessageTransportServiceStub.ReceiveRequest();
		MessageTransportServiceStub.ReceiveRequestType receiveRequestType = new MessageTransportServiceStub.ReceiveRequestType();
		
		receiveRequestType.setAddress(this.toAddress);
		receiveRequestType.setReceiveNumber(this.receiveNumber);
		receiveRequest.setReceiveRequest(receiveRequestType);
	}

	public UReceiveRequest(String toAddress) {
		this.toAddress = toAddress;
		this.receiveNumber = 1;
		receiveRequest= new MessageTransportServiceStub.ReceiveRequest();
		MessageTransportServiceStub.ReceiveRequestType receiveRequestType = new MessageTransportServiceStub.ReceiveRequestType();
		
		receiveRequestType.setAddress(this.toAddress);
		receiveRequestType.setReceiveNumber(this.receiveNumber);
		receiveRequest.setReceiveRequest(receiveRequestType);
	}
	public String getToAddress() {
		return toAddress;
	}

	public void setToAddress(String toAddress) {
		this.toAddress = toAddress;
	}

	public int getReceiveNumber() {
		return receiveNumber;
	}

	/**
	 * Changing the count here does not update the request already built, so the request still
	 * carries the count given to the constructor.
	 */
	public void setReceiveNumber(int receiveNumber) {
		this.receiveNumber = receiveNumber;
	}

	public int getHasReceivedNumber() {
		return hasReceivedNumber;
	}

	public void setHasReceivedNumber(int hasReceivedNumber) {
		this.hasReceivedNumber = hasReceivedNumber;
	}

	public MessageTransportServiceStub.ReceiveRequest getReceiveRequest() {
		return receiveRequest;
	}

	public void setReceiveRequest(MessageTransportServiceStub.ReceiveRequest receiveRequest) {
		this.receiveRequest = receiveRequest;
	}

}
