// Stand-in for the ad SDK's ad view listener (ad service, not rebuilt here).
package com.bridetra.alone.ssp.listener;

public interface ViewClickListener {
	void onSuccess(String message);

	void onFailed(int code);

	void onClick(int code);
}
