/*
 * Loads the plugin named by Uni_UpdatePlugin into the dispatcher, which keeps it and hands it
 * messages.
 */
package com.ixsatec.unisdk.plugin;

import com.ixsatec.unisdk.EventDispatcher;

public class UniUpdate {
	private static UniUpdate instance;

	public static UniUpdate getInstance() {
		if (instance == null) {
			instance = new UniUpdate();
		}
		return instance;
	}

	public void init() {
		EventDispatcher.getInstance().loadPlugin("Uni_UpdatePlugin");
	}
}
