/*
 * Starts UniSDK when the game activity is created and forwards each lifecycle callback to it,
 * after the framework's own step except for the back press. It also turns game calls into plugin
 * calls: pay builds an order for the pay plugin and showInterstitialAd asks the ad plugin, and
 * both do nothing while that plugin is not loaded.
 */
package com.ixsatec.unisdk;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.ixsatec.unisdk.plugin.UniAd;
import com.ixsatec.unisdk.plugin.UniPay;

import org.json.JSONObject;

/**
 * The game's activity: starts UniSDK and hands its lifecycle on to it.
 */
public class UnityActivity extends Activity {
	public static UnityActivity Instance;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Set before init, so the static reference already names this activity while UniSDK
		// starts.
		Instance = this;
		UniSDK.getInstance().init(this);
	}

	@Override
	protected void onStart() {
		super.onStart();
		UniSDK.getInstance().onStart();
	}

	@Override
	protected void onRestart() {
		super.onRestart();
		UniSDK.getInstance().onRestart();
	}

	@Override
	protected void onResume() {
		super.onResume();
		UniSDK.getInstance().onResume();
	}

	@Override
	protected void onPause() {
		super.onPause();
		UniSDK.getInstance().onPause();
	}

	@Override
	protected void onStop() {
		super.onStop();
		UniSDK.getInstance().onStop();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		UniSDK.getInstance().onDestroy();
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		UniSDK.getInstance().onNewIntent(intent);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		UniSDK.getInstance().onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public void onBackPressed() {
		// UniSDK hears the back press before super, which may finish the activity.
		UniSDK.getInstance().onBackPressed();
		super.onBackPressed();
	}

	/**
	 * Reads the order from the message's json (price in fen) and hands it to the pay plugin.
	 */
	public void pay(JSONObject json) {
		// The opt getters never throw: a missing key gives "" for strings and 0 for the price; for
		// example {"price":600} gives an order of 600 fen.
		PayParams params = new PayParams();
		params.setProductId(json.optString("productId"));
		params.setProductName(json.optString("productName"));
		params.setPrice(json.optInt("price"));
		params.setExtension(json.optString("extension"));
		UniPay.getInstance().pay(params);
	}

	public void showInterstitialAd() {
		UniAd.getInstance().showInterstitialAd();
	}
}
