/*
 * Checked base exception for the client utilities, carrying an optional message and cause.
 */
package com.belvalin.cuteinfo.client.util;

public class CoreException extends Exception {
	public CoreException() {
		super();
	}

	public CoreException(String pMessage) {
		super(pMessage);
	}

	public CoreException(String pMessage, Throwable pNestedThrowable) {
		super(pMessage, pNestedThrowable);
	}
}
