package com.belvalin.cuteinfo.client.util;

import java.util.StringTokenizer;

/**
 * String tools.
 */
public class StringUtil {
	/**
	 * Returns the value, or the default when the value is null.
	 *
	 * @param value
	 *            String
	 * @param defaultValue
	 *            String
	 * @return String
	 */
	public static String getString(String value, String defaultValue) {
		if (value == null) {
			return defaultValue;
		}
		return value;
	}

	/**
	 * Replaces every occurrence of from in the text with to, taken literally.
	 *
	 * @param text
	 *            String
	 * @param from
	 *            String
	 * @param to
	 *            String
	 * @return String, or null when text is null
	 */
	public static String replace(String text, String from, String to) {
		if (text == null) {
			return null;
		}
		return text.replace(from, to);
	}

	/**
	 * Splits the text with a StringTokenizer: each character of separator is a delimiter, and
	 * empty tokens are dropped.
	 *
	 * @param text
	 *            String
	 * @param separator
	 *            String
	 * @return String[]
	 */
	public static String[] split(String text, String separator) {
		StringTokenizer st = new StringTokenizer(text, separator);
		String[] result = new String[st.countTokens()];
		for (int i = 0; i < result.length; i++) {
			result[i] = st.nextToken();
		}
		return result;
	}
}
