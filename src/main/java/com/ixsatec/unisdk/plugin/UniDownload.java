/*
 * Loads the plugin named by Uni_DownloadPlugin into the dispatcher, which keeps it and hands it
 * messages; no reference stays here.
 */
package com.ixsatec.unisdk.plugin;

import com.ixsatec.unisdk.EventDispatcher;

public class UniDownload {
	private static UniDownload instance;

	public static UniDownload getInstance() {
		if (instance == null) {
			instance = new UniDownload();
		}
		return instance;
	}

	public void init() {
		EventDispatcher.getInstance().loadPlugin("Uni_DownloadPlugin");
	}
}
