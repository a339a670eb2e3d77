package com.ixsatec.unisdk;

import android.content.Context;
import android.content.res.Configuration;

/**
 * Implemented by the game's own classes named in the manifest meta-data.
 */
public interface IApplicationListener {
	/**
	 * Called before onProxyCreate, following the Application's attach-then-create order.
	 */
	void onProxyAttachBaseContext(Context base);

	void onProxyConfigurationChanged(Configuration newConfig);

	void onProxyCreate();

	void onProxyTerminate();
}
