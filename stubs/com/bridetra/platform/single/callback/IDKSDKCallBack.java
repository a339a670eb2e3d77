// Stand-in for the payment platform's callback (billing service, not rebuilt here).
package com.bridetra.platform.single.callback;

public interface IDKSDKCallBack {
	void onResponse(String result);
}
