package com.belvalin.cuteinfo.client.util;

import java.util.Base64;

/**
 * Base64 encoding tool.
 */
public class Base64Util {
	/**
	 * Encodes the bytes as Base64 text.
	 *
	 * @param bytes
	 *            byte[]
	 * @return String, or null when bytes is null
	 */
	public static String getBASE64(byte[] bytes) {
		if (bytes == null) {
			return null;
		}
		return Base64.getEncoder().encodeToString(bytes);
	}

	/**
	 * Encodes the text's bytes in the platform default charset as Base64 text.
	 *
	 * @param text
	 *            String
	 * @return String, or null when text is null
	 */
	public static String getBASE64(String text) {
		if (text == null) {
			return null;
		}
		return getBASE64(text.getBytes());
	}
}
