/*
 * Loads the plugin named by Uni_UserPlugin into the dispatcher, which keeps it and hands it
 * messages.
 */
package com.ixsatec.unisdk.plugin;

import com.ixsatec.unisdk.EventDispatcher;

public class UniUser {
	private static UniUser instance;

	public static UniUser getInstance() {
		if (instance == null) {
			instance = new UniUser();
		}
		return instance;
	}

	public void init() {
		EventDispatcher.getInstance().loadPlugin("Uni_UserPlugin");
	}
}
