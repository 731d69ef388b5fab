package com.belvalin.cuteinfo.client.exchangeserver.messagetransport;

/**
 * One fault held by UMessageTransportException: the error code and error message.
 */
public class UMessageError {
	private String errorCode;
	private String errorMessage;

	public String getErrorCode() {
		return errorCode;
	}

	public void setErrorCode(String errorCode) {
		this.errorCode = errorCode;
	}

	public String getErrorMessage() {
		return errorMessage;
	}

	public void setErrorMessage(String errorMessage) {
		this.errorMessage = errorMessage;
	}
}
