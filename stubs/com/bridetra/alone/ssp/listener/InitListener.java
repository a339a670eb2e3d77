// Stand-in for the ad SDK's init listener (ad service, not rebuilt here).
package com.bridetra.alone.ssp.listener;

public interface InitListener {
	void onBack(int type, String message);
}
