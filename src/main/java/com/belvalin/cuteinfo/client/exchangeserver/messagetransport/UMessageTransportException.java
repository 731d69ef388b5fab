/*
 * Checked exception for message transport failures that can carry a list of server faults as well
 * as the usual message and cause. Each constructor creates an empty list, so addFault and
 * getFaultList never see null. addFault turns one stub GenericFaultType into a UMessageError that
 * holds its code and message.
 */
package com.belvalin.cuteinfo.client.exchangeserver.messagetransport;

import com.belvalin.cuteinfo.client.exchangeserver.transport.stub.MessageTransportServiceStub;

import java.util.ArrayList;
import java.util.List;

public class UMessageTransportException extends Exception{
	private List<UMessageError> faultList;
	/**
	 * Returns the list itself, not a copy.
	 */
	public List<UMessageError> getFaultList() {
		return faultList;
	}

	public void addFault(MessageTransportServiceStub.GenericFaultType fault) {
		UMessageError uError = new UMessageError();
		uError.setErrorCode(fault.getCode());
		uError.setErrorMessage(fault.getErrorMessage());
		this.faultList.add(uError);
	}

	public UMessageTransportException() {
		this.faultList = new ArrayList<UMessageError>();
	}

	public UMessageTransportException(String message) {
		super(message);
		this.faultList = new ArrayList<UMessageError>();
	}

	public UMessageTransportException(Throwable cause) {
		super(cause);
		this.faultList = new ArrayList<UMessageError>();
	}

	public UMessageTransportException(String message, Throwable cause) {
		super(message, cause);
		this.faultList = new ArrayList<UMessageError>();
	}

}
