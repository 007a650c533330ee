/*
 * Gives typed access to the shared AutSDKProperties store. Each FigmaProperty constant carries the
 * string key its value is stored under, and the get, set and load methods forward to that store. A
 * static block seeds the base URI and images path on first use of the class.
 */
package com.sylatix.aut.sdk.figma;

import com.sylatix.aut.sdk.AutSDKProperties;

import java.io.IOException;

public class FigmaProperties {

	public enum FigmaProperty {
		BASE_URI("figma.base.uri"),
		IMAGES_BASE_PATH("figma.images.base.path"),
		ACCESS_TOKEN("figma.access.token");

		private final String key;

		FigmaProperty(String key) {
			this.key = key;
		}

		public String getKey() {
			return this.key;
		}
	}

	static {
		// These defaults fill unset keys when the class is first used. ACCESS_TOKEN has no default and
		// must be supplied through loadPropertyFile or setProperty.
		if (getProperty(FigmaProperty.BASE_URI) == null)
			setProperty(FigmaProperty.BASE_URI, "https://api.figma.com/");
		// Both checks only fill absent keys, so values already set before this class is first used
		// take precedence.
		if (getProperty(FigmaProperty.IMAGES_BASE_PATH) == null)
			setProperty(FigmaProperty.IMAGES_BASE_PATH, "v1/images/");
	}

	private FigmaProperties() {
		throw new IllegalStateException("Utility class");	
	}
	
	public static void loadPropertyFile(String propertyFileName) throws IOException {
		AutSDKProperties.loadPropertyFile(propertyFileName);
	}
	
	/**
	 * The static block treats a null result here as an unset key.
	 */
	public static String getProperty(FigmaProperty key) {
		return AutSDKProperties.getProperty(key.getKey());
	}

	public static void setProperty(FigmaProperty key, String value) {
		AutSDKProperties.setProperty(key.getKey(), value);
	}

}
