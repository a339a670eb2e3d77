// Stand-in for the ad SDK (ad service, not rebuilt here): init answers at once; an ad asked for is
// logged under the tag "BrideTraAdSDK" and kept for a test to read, nothing is shown, and the
// listener hears that it failed.
package com.bridetra.alone.ssp;

import android.app.Activity;
import android.util.Log;

import com.bridetra.alone.ssp.entity.ViewEntity;
import com.bridetra.alone.ssp.listener.InitListener;
import com.bridetra.alone.ssp.listener.ViewClickListener;

public class BrideTraAdSDK {
	private static final String TAG = "BrideTraAdSDK";
	private static final int NO_AD = -1;
	private static BrideTraAdSDK instance;
	public static ViewEntity lastView;

	public static BrideTraAdSDK getInstance() {
		if (instance == null) {
			instance = new BrideTraAdSDK();
		}
		return instance;
	}

	public void init(Activity activity, InitListener listener) {
		Log.d(TAG, "init");
		listener.onBack(0, "init done");
	}

	public void showBlockView(Activity activity, ViewEntity entity, ViewClickListener listener) {
		lastView = entity;
		Log.d(TAG, "showBlockView " + entity);
		listener.onFailed(NO_AD);
	}
}
