package com.ixsatec.unisdk;

import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;

/**
 * The app's Application: hands its own lifecycle to UniSDK, which loads the settings and the
 * game's application listeners.
 */
public class UniApplication extends Application {
	@Override
	protected void attachBaseContext(Context base) {
		// super runs first so the base context exists before UniSDK and the game's listeners use
		// it.
		super.attachBaseContext(base);
		UniSDK.getInstance().onApplicationAttachBaseContext(this, base);
	}

	@Override
	public void onCreate() {
		super.onCreate();
		// Android always calls this after attachBaseContext.
		UniSDK.getInstance().onApplicationCreate(this);
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		UniSDK.getInstance().onApplicationConfigurationChanged(this, newConfig);
	}

	@Override
	public void onTerminate() {
		// Android calls onTerminate only in emulated processes, never on a real device, so
		// listeners cannot rely on it.
		super.onTerminate();
		UniSDK.getInstance().onApplicationTerminated();
	}
}
