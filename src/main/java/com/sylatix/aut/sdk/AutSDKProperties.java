/*
 * Holds one static Properties table shared by every caller: loading a file adds or replaces keys
 * without clearing earlier ones, setProperty overrides a single key, and getProperty returns null
 * for a key never set.
 */
package com.sylatix.aut.sdk;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

public class AutSDKProperties {

	private static final Properties properties = new Properties();

	private AutSDKProperties() {
		throw new IllegalStateException("Utility class");
	}

	public static void loadPropertyFile(String propertyFileName) throws IOException {
		try (InputStream in = new FileInputStream(propertyFileName)) {
			properties.load(in);
		}
	}

	public static String getProperty(String key) {
		return properties.getProperty(key);
	}

	public static void setProperty(String key, String value) {
		properties.setProperty(key, value);
	}

}
