/*
 * Keeps the pay plugin loaded from the Uni_PayPlugin setting and passes each order on to it.
 */
package com.ixsatec.unisdk.plugin;

import com.ixsatec.unisdk.EventDispatcher;
import com.ixsatec.unisdk.IPay;
import com.ixsatec.unisdk.PayParams;

public class UniPay {
	private static UniPay instance;
	private IPay payPlugin;

	public static UniPay getInstance() {
		if (instance == null) {
			instance = new UniPay();
		}
		return instance;
	}

	public void init() {
		payPlugin = (IPay) EventDispatcher.getInstance().loadPlugin("Uni_PayPlugin");
	}

	public void pay(PayParams data) {
		// Null before init or when loading failed, and then the order is dropped here.
		if (payPlugin != null) {
			payPlugin.pay(data);
		}
	}
}
