package com.belvalin.cuteinfo.client.util;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

/**
 * Reads the client settings from cuteinfo_client.properties on the classpath.
 */
public class Configuration {
	private static final String CONFIG_FILE = "cuteinfo_client.properties";

	private Properties properties = new Properties();

	/**
	 * Loads the properties file. When the file is missing or cannot be read, no values are set.
	 */
	public Configuration() {
		InputStream in = Configuration.class.getClassLoader().getResourceAsStream(CONFIG_FILE);
		if (in == null) {
			System.out.println("can not find " + CONFIG_FILE + " on the classpath.");
			return;
		}
		try {
			properties.load(in);
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			try {
				in.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * Returns the value for the key, or null when it is not set.
	 *
	 * @param key
	 *            String
	 * @return String
	 */
	public String getValue(String key) {
		return properties.getProperty(key);
	}
}
