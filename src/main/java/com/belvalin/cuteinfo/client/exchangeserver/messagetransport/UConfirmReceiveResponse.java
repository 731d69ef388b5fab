/*
 * Holds the result returned by UMessageTransporterImpl.confirm. confirmResult stays false until it
 * is set from the server reply. The exception slot is null on the returned object, because fault
 * replies are thrown instead.
 */
package com.belvalin.cuteinfo.client.exchangeserver.messagetransport;

/**
 * 消息传递中消息确认申请相应包装
 * 
 */
public class UConfirmReceiveResponse {
	private boolean confirmResult = false;
	private UMessageTransportException uMessageTransportException = null;

	public boolean isConfirmResult() {
		return confirmResult;
	}

	public void setConfirmResult(boolean confirmResult) {
		this.confirmResult = confirmResult;
	}

 
	public UMessageTransportException getUMessageTransportException() {
		return uMessageTransportException;
	}

	public void setUMessageTransportException(
			UMessageTransportException messageTransportException) {
		uMessageTransportException = messageTransportException;
	}

}
