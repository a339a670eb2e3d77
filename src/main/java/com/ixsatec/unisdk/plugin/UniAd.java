/*
 * Keeps the ad plugin loaded from the Uni_AdPlugin setting and passes interstitial requests on to
 * it.
 */
package com.ixsatec.unisdk.plugin;

import com.ixsatec.unisdk.EventDispatcher;
import com.ixsatec.unisdk.IAd;

public class UniAd {
	private static UniAd instance;
	private IAd adPlugin;

	public static UniAd getInstance() {
		if (instance == null) {
			instance = new UniAd();
		}
		return instance;
	}

	public void init() {
		adPlugin = (IAd) EventDispatcher.getInstance().loadPlugin("Uni_AdPlugin");
	}

	public void showInterstitialAd() {
		// Null before init or when loading failed, and then the request is dropped.
		if (adPlugin != null) {
			adPlugin.showInterstitialAd();
		}
	}
}
