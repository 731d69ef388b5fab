package com.belvalin.cuteinfo.client.util;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Reads the content of an attachment's input stream.
 */
public class DataHandlerUtil {
	/**
	 * Reads the stream to its end and decodes the bytes as UTF-8. The stream is not closed.
	 *
	 * @param in
	 *            InputStream
	 * @throws IOException
	 * @return String
	 */
	public static String getString(InputStream in) throws IOException {
		return new String(getBytes(in), "UTF-8");
	}

	/**
	 * Reads the stream to its end. The stream is not closed.
	 *
	 * @param in
	 *            InputStream
	 * @throws IOException
	 * @return byte[]
	 */
	public static byte[] getBytes(InputStream in) throws IOException {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		byte[] buffer = new byte[4096];
		int len;
		while ((len = in.read(buffer)) != -1) {
			out.write(buffer, 0, len);
		}
		return out.toByteArray();
	}
}
