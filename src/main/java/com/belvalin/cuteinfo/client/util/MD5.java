package com.belvalin.cuteinfo.client.util;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * MD5 digest tool.
 */
public class MD5 {
	/**
	 * Returns the MD5 digest of the text's UTF-8 bytes as lower-case hex.
	 *
	 * @param text
	 *            String
	 * @return String, 32 hex characters
	 */
	public static String getMD5(String text) {
		MessageDigest md;
		try {
			md = MessageDigest.getInstance("MD5");
		} catch (NoSuchAlgorithmException e) {
			// Every Java platform is required to provide MD5.
			throw new IllegalStateException(e);
		}
		byte[] digest = md.digest(text.getBytes(StandardCharsets.UTF_8));
		StringBuilder sb = new StringBuilder(digest.length * 2);
		for (int i = 0; i < digest.length; i++) {
			int b = digest[i] & 0xff;
			if (b < 0x10) {
				sb.append('0');
			}
			sb.append(Integer.toHexString(b));
		}
		return sb.toString();
	}
}
