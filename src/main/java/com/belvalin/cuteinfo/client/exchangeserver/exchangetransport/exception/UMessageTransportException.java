/*
 * Checked exception declared by the transporter operations and the factory; each of the four
 * constructors hands its message and cause unchanged to Exception.
 */
package com.belvalin.cuteinfo.client.exchangeserver.exchangetransport.exception;

/**
 * 交换服务异常
 */
public class UMessageTransportException extends Exception {

	public UMessageTransportException() {
		super();
	}

	public UMessageTransportException(String message) {
		super(message);
	}

	public UMessageTransportException(Throwable cause) {
		super(cause);
	}

	public UMessageTransportException(String message, Throwable cause) {
		super(message, cause);
	}

}
