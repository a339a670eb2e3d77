/*
 * Wraps the properties loaded from the settings file so that callers read values by key.
 */
package com.ixsatec.unisdk;

import java.util.Properties;

/**
 * The SDK settings, string keys and values.
 */
public class SDKParams {
	private Properties configs;

	public SDKParams(Properties configs) {
		this.configs = configs;
	}

	public boolean contains(String key) {
		return configs.containsKey(key);
	}

	public String getString(String key) {
		return configs.getProperty(key);
	}

	/**
	 * Throws NumberFormatException when the key is absent (null) or its value is not a whole
	 * number.
	 */
	public int getInt(String key) {
		return Integer.parseInt(getString(key));
	}

	@Override
	public String toString() {
		return configs.toString();
	}
}
