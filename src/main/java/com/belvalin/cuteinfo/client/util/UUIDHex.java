package com.belvalin.cuteinfo.client.util;

import java.util.UUID;

/**
 * Makes random UUIDs written as hex without dashes.
 */
public class UUIDHex {
	/**
	 * Returns a random UUID as 32 hex characters, with no dashes.
	 *
	 * @return String
	 */
	public static String getUUIDHex() {
		return UUID.randomUUID().toString().replace("-", "");
	}
}
