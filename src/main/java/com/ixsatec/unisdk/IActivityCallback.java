package com.ixsatec.unisdk;

import android.content.Intent;

/**
 * The game activity's lifecycle, as UniSDK hands it on.
 */
public interface IActivityCallback {
	void onActivityResult(int requestCode, int resultCode, Intent data);

	void onStart();

	/**
	 * newIntent is the intent that relaunched the already running activity.
	 */
	void onNewIntent(Intent newIntent);

	void onPause();

	void onStop();

	void onDestroy();

	void onBackPressed();

	void onRestart();

	void onResume();
}
