package com.belvalin.cuteinfo.client.exchangeserver.usersecurty;

/**
 * Checked exception for user security calls. It can carry the error code and error message of a
 * fault returned by the server.
 */
public class UserSecurityException extends Exception {

	private String errorCode;
	private String errorMessage;

	public UserSecurityException() {
		super();
	}

	public UserSecurityException(String message, Throwable cause) {
		super(message, cause);
	}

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
