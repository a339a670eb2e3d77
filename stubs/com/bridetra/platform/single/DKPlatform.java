// Stand-in for the payment platform (billing service, not rebuilt here). It logs each call under the
// tag "DKPlatform", answers init as done, and answers every purchase unpaid (3011, purchase failed);
// only a test's own call to setPayStatus makes it answer another status.
package com.bridetra.platform.single;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.bridetra.platform.single.callback.IDKSDKCallBack;
import com.bridetra.platform.single.item.GamePropsInfo;

import org.json.JSONException;
import org.json.JSONObject;

public class DKPlatform {
	private static final String TAG = "DKPlatform";
	private static final int STATUS_UNPAID = 3011;
	private static DKPlatform instance;
	private static int payStatus = STATUS_UNPAID;

	public static DKPlatform getInstance() {
		if (instance == null) {
			instance = new DKPlatform();
		}
		return instance;
	}

	/** For tests only: the status that the next purchases answer. */
	public static void setPayStatus(int status) {
		payStatus = status;
	}

	public void init(Activity activity, boolean landscape, DKPlatformSettings.SdkMode mode,
			Object unused1, Object unused2, Object unused3, IDKSDKCallBack callback) {
		Log.d(TAG, "init " + mode);
		callback.onResponse("{\"function_code\":5001}");
	}

	public void bdgameInit(Context context, IDKSDKCallBack callback) {
		answer("bdgameInit", callback);
	}

	public void bdgamePause(Context context, IDKSDKCallBack callback) {
		answer("bdgamePause", callback);
	}

	public void bdgameExit(Context context, IDKSDKCallBack callback) {
		answer("bdgameExit", callback);
	}

	public void invokePayCenterActivity(Context context, GamePropsInfo props, Object unused1,
			Object unused2, Object unused3, Object unused4, Object unused5, IDKSDKCallBack callback) {
		Log.d(TAG, "invokePayCenterActivity propsId=" + props.getPropsId() + " price=" + props.getPrice());
		try {
			JSONObject result = new JSONObject();
			result.put("function_status_code", payStatus);
			result.put("bd_order_product_id", props.getPropsId());
			result.put("bd_order_price", props.getPrice());
			callback.onResponse(result.toString());
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	public void pauseBaiduMobileStatistic(Context context) {
		Log.d(TAG, "pauseBaiduMobileStatistic");
	}

	public void resumeBaiduMobileStatistic(Context context) {
		Log.d(TAG, "resumeBaiduMobileStatistic");
	}

	private void answer(String call, IDKSDKCallBack callback) {
		Log.d(TAG, call);
		callback.onResponse("{\"function_code\":0}");
	}
}
