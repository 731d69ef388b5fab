/*
 * Checked exception of the proxy layer, thrown when the client cannot be built, input is invalid,
 * or the remote call fails.
 */
package com.belvalin.cuteinfo.client.exchangeserver.businessproxy.exception;

public class UProxyException extends Exception {

	public UProxyException() {
		super();
	}

	public UProxyException(String message) {
		super(message);
	}

	public UProxyException(Throwable cause) {
		super(cause);
	}

	public UProxyException(String message, Throwable cause) {
		super(message, cause);
	}

	
}
