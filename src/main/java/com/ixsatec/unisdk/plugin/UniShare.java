/*
 * Loads the plugin named by Uni_SharePlugin into the dispatcher, which keeps it and hands it
 * messages.
 */
package com.ixsatec.unisdk.plugin;

import com.ixsatec.unisdk.EventDispatcher;

public class UniShare {
	private static UniShare instance;

	public static UniShare getInstance() {
		if (instance == null) {
			instance = new UniShare();
		}
		return instance;
	}

	public void init() {
		EventDispatcher.getInstance().loadPlugin("Uni_SharePlugin");
	}
}
