/*
 * Plugin contract for ads: a video, a banner shown or hidden, and an interstitial.
 */
package com.ixsatec.unisdk;

public interface IAd extends IPlugin {
	void showVideoAd();

	void showBannerAd();

	void hideBannerAd();

	void showInterstitialAd();
}
