package com.belvalin.cuteinfo.client.exchangeserver.businessproxy.bo.result;

/**
 * A fault returned by the server: its code and message.
 */
public class GenericFault {
	private String code;
	private String message;

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public String getMessage() {
		return message;
	}

	public void setMessage(String message) {
		this.message = message;
	}
}
