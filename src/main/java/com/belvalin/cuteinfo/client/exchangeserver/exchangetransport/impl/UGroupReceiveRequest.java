/*
 * Builds a group-receive query for the service stub, holding receive count, timeout and a blocking
 * flag in fields that mirror the stub's inner request type. Both constructors build the wrapper
 * and its inner type from the fields, and each setter writes the field and the stub together.
 */
package com.belvalin.cuteinfo.client.exchangeserver.exchangetransport.impl;

import com.belvalin.cuteinfo.client.exchangeserver.exchangetransport.stub.ExchangeTransportServiceStub;

public class UGroupReceiveRequest {

	/**
	 * The constructors replace this initial 0: the no-argument one uses 1, the other its argument.
	 */
	private int receiveNumber = 0; 
	private long timeOut = 0;
	private boolean isBlocaked = false;
	private ExchangeTransportServiceStub.GroupReceiveRequest groupReceiveRequest;

	public UGroupReceiveRequest() {
		// With defaults the stub carries receive number 1, timeout 0 and not blocked.
		this.receiveNumber = 1;
		groupReceiveRequest = new ExchangeTransportServiceStub.GroupReceiveRequest();
		ExchangeTransportServiceStub.GroupReceiveRequestType groupReceiveRequestType = new ExchangeTransportServiceStub.GroupReceiveRequestType();
		groupReceiveRequestType.setIsBlocked(isBlocaked);
		groupReceiveRequestType.setReceiveNumber(this.receiveNumber);
		groupReceiveRequestType.setTimeout(this.timeOut);
		// The setters below keep the fields and this stub in step.
		groupReceiveRequest.setGroupReceiveRequest(groupReceiveRequestType);
	}

	public UGroupReceiveRequest(int receiveNumber) {
		// No range check: new UGroupReceiveRequest(5) gives the stub receive number 5, timeout 0
		// and not blocked, and zero or negative values pass through as given.
		this.receiveNumber=receiveNumber;
		groupReceiveRequest = new ExchangeTransportServiceStub.GroupReceiveRequest();
		ExchangeTransportServiceStub.GroupReceiveRequestType groupReceiveRequestType = new ExchangeTransportServiceStub.GroupReceiveRequestType();
		groupReceiveRequestType.setIsBlocked(isBlocaked);
		groupReceiveRequestType.setReceiveNumber(this.receiveNumber);
		groupReceiveRequestType.setTimeout(this.timeOut);
		groupReceiveRequest.setGroupReceiveRequest(groupReceiveRequestType);
	}

	public int getReceiveNumber() {
		return receiveNumber;
	}

	public void setReceiveNumber(int receiveNumber) {
		this.receiveNumber = receiveNumber;
		groupReceiveRequest.getGroupReceiveRequest().setReceiveNumber(receiveNumber);
	}

	public long getTimeOut() {
		return timeOut;
	}

	public void setTimeOut(long timeOut) {
		this.timeOut = timeOut;
		groupReceiveRequest.getGroupReceiveRequest().setTimeout(timeOut);
	}

	public boolean isBlocaked() {
		return isBlocaked;
	}

	public void setBlocaked(boolean isBlocaked) {
		this.isBlocaked = isBlocaked;
		groupReceiveRequest.getGroupReceiveRequest().setIsBlocked(isBlocaked);
	}

	public ExchangeTransportServiceStub.GroupReceiveRequest getGroupReceiveRequest() {
		return groupReceiveRequest;
	}
}
