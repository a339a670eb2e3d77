/*
 * Loads the plugin named by Uni_PushPlugin into the dispatcher, which keeps it and hands it
 * messages.
 */
package com.ixsatec.unisdk.plugin;

import com.ixsatec.unisdk.EventDispatcher;

public class UniPush {
	private static UniPush instance;

	public static UniPush getInstance() {
		if (instance == null) {
			instance = new UniPush();
		}
		return instance;
	}

	public void init() {
		EventDispatcher.getInstance().loadPlugin("Uni_PushPlugin");
	}
}
