/*
 * Plugin contract that takes one order and starts paying for it.
 */
package com.ixsatec.unisdk;

public interface IPay extends IPlugin {
	void pay(PayParams data);
}
