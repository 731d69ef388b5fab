/*
 * Holds the outcome of one send: a success flag and an optional transport exception.
 */
package com.belvalin.cuteinfo.client.exchangeserver.messagetransport;

public class USendResponse {
	
	/**
	 * Defaults to false, so a response whose flag is never set reads as failed.
	 */
	private boolean sendResult;

	private UMessageTransportException uMessageTransportException;
	
	public boolean isSendResult() {
		return sendResult;
	}

	public void setSendResult(boolean sendResult) {
		this.sendResult = sendResult;
	}

	public UMessageTransportException getUMessageTransportException() {
		return uMessageTransportException;
	}

	public void setUMessageTransportException(
			UMessageTransportException messageTransportException) {
		uMessageTransportException = messageTransportException;
	}
	
}
