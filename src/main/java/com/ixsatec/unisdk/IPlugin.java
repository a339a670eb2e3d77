package com.ixsatec.unisdk;

import org.json.JSONObject;

/**
 * A plugin loaded from the SDK params; each one picks the messages of its own group.
 */
public interface IPlugin {
	/**
	 * group is the message's moduleName, such as "SDK" or "Ad"; other groups are for other
	 * plugins.
	 */
	void dispatchEvent(String group, String method, JSONObject jsonData);
}
