/*
 * Acts as the process-wide hub between the Android application and activity lifecycle and the
 * plugin modules. During application attach it loads SDKParams and builds application listeners
 * from manifest meta-data, then forwards later application events to them. onApplicationCreate
 * stores the Application that getMetaData and getSDKChannel need. init(Activity) stores the
 * activity and initializes the event dispatcher and modules, after which dispatchEvent routes JSON
 * requests to modules. Registered activity callbacks and SDK listeners receive forwarded lifecycle
 * calls and login, logout and result events, each list in registration order.
 */
package com.ixsatec.unisdk;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import com.AneAndroid.Extersion;
import com.ixsatec.unisdk.plugin.UniAd;
import com.ixsatec.unisdk.plugin.UniDownload;
import com.ixsatec.unisdk.plugin.UniPay;
import com.ixsatec.unisdk.plugin.UniPush;
import com.ixsatec.unisdk.plugin.UniShare;
import com.ixsatec.unisdk.plugin.UniUpdate;
import com.ixsatec.unisdk.plugin.UniUser;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class UniSDK {
	private static final String CHANNEL_KEY = "Uni_Channel";
	private static final String CHANNEL_NAME_KEY = "Uni_ChannelName";
	private static final String CHANNEL_PREFIX = "unichannel_";
	private static final String DEFAULT_PACKAGE_PREFIX = "com.morefun.unisdk";
	private static final String GAME_APPLICATION_KEY = "UniSDK_Game_Application";
	private static final String GAME_VERSION_KEY = "Uni_GameVersion";
	private static final String APPLICATION_PROXY_KEY = "UNI_APPLICATION_PROXY_NAME";
	private static final String SDK_PARAMS_KEY = "Uni_SdkParams";
	private static final String SDK_VERSION_KEY = "Uni_SDKVersion";
	private static UniSDK instance;
	private Activity activity;
	private Application application;
	private List<IActivityCallback> activityCallbacks;
	public boolean log_enable = false;
	private Handler mainHandler;
	private Bundle metaData;
	private List<IPlugin> plugins;
	private List<IApplicationListener> applicationListeners;
	private SDKParams sdkParams;
	private int sdkChannel;
	private List<SdkListener> sdkListeners;

	/**
	 * Creates a listener from a class name through its no-argument constructor. A leading dot gets
	 * DEFAULT_PACKAGE_PREFIX prepended, so ".GameApp" becomes "com.morefun.unisdk.GameApp".
	 * Returns null for a null or empty name and when the class cannot be found or built. A class
	 * that is not an IApplicationListener throws ClassCastException instead.
	 */
	private static IApplicationListener createApplicationListener(String clazz) {
		IApplicationListener applicationListener = null;
		if (clazz != null && !SDKTools.isNullOrEmpty(clazz)) {
			try {
				if (clazz.startsWith("."))
					clazz = DEFAULT_PACKAGE_PREFIX + clazz;
				Log.d("UniSDK", clazz);
				applicationListener = (IApplicationListener) Class
						.forName(clazz).newInstance();
			} catch (ClassNotFoundException e) {
				e.printStackTrace();
			} catch (InstantiationException e) {
				e.printStackTrace();
			} catch (IllegalAccessException e) {
				e.printStackTrace();
			}
		}
		return applicationListener;
	}

	private void loadSdkParams(Context context) {
		sdkParams = SDKTools.getSDKParams(context);
	}

	private UniSDK() {
		sdkListeners = new ArrayList<SdkListener>();
		activityCallbacks = new ArrayList<IActivityCallback>();
		applicationListeners = new ArrayList<IApplicationListener>();
		plugins = new ArrayList<IPlugin>();
		// Bound to the main looper, so posted runnables run on the UI thread whichever thread
		// first builds the singleton.
		mainHandler = new Handler(Looper.getMainLooper());
	}

	public static UniSDK getInstance() {
		if (instance == null) {
			instance = new UniSDK();
		}
		return instance;
	}

	public void addApplicationCallback(IApplicationListener applicationListener) {
		applicationListeners.add(applicationListener);
	}

	/**
	 * The exact string "Uni_SdkParams" asks for the loaded parameters, which are handed to
	 * Extersion.SetPlugin instead of being parsed. Any other string must be a JSON object with
	 * string keys moduleName and funName and an object under "json". If one is missing or the text
	 * is not JSON, the exception is printed and nothing is dispatched. A null argument throws at
	 * equals.
	 */
	public void dispatchEvent(String jsonString) {
		if (jsonString.equals(SDK_PARAMS_KEY)) {
			Extersion.SetPlugin(getSDKParams());
			return;
		}

		JSONObject json ;
		try {
			json = new JSONObject(jsonString);
			String moduleName = json.getString("moduleName");
			String funName = json.getString("funName");
			JSONObject jsonData = json.getJSONObject("json");
			// Dispatch
			EventDispatcher.getInstance().dispatch(moduleName, funName, jsonData);
		    
		    Log.v("heros", moduleName + " "+funName+" " + jsonData.toString());
			
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	public Application getApplication() {
		return application;
	}

	public Activity getContext() {
		return activity;
	}

	/**
	 * Returns 0 both before sdkParams is loaded and when the key is absent.
	 */
	public int getCurrChannel() {
		if (sdkParams != null)
			if (sdkParams.contains(CHANNEL_KEY)) {
				return sdkParams.getInt(CHANNEL_KEY);
			}
		return 0;
	}

	public String getCurrChannelName() {
		if (sdkParams != null)
			if (sdkParams.contains(CHANNEL_NAME_KEY)) {
				return sdkParams.getString(CHANNEL_NAME_KEY);
			}
		return "";
	}

	public String getGameVersion() {
		if (sdkParams != null) {
			if (sdkParams.contains(GAME_VERSION_KEY)) {
				return sdkParams.getString(GAME_VERSION_KEY);
			}
		}
		return "";
	}

	/**
	 * Read once from the package manager and cached after that. Returns null until
	 * onApplicationCreate has set the application.
	 */
	public Bundle getMetaData() {
		if (metaData == null && application != null) {
			try {
				metaData = application.getPackageManager().getApplicationInfo(
						application.getPackageName(), PackageManager.GET_META_DATA).metaData;
			} catch (PackageManager.NameNotFoundException e) {
				e.printStackTrace();
			}
		}
		return metaData;
	}

	/**
	 * Only a positive result is cached, so a 0 is worked out again on every call. The logical
	 * channel found with the "unichannel_" prefix is parsed as an integer, so "12" gives 12, while
	 * text that is not a number throws NumberFormatException. When nothing is found, or the value
	 * parses to 0, it falls back to the Uni_Channel parameter.
	 */
	public int getSDKChannel() {
		if (sdkChannel > 0) {
			return sdkChannel;
		}
		String channel = SDKTools.getLogicChannel(application, CHANNEL_PREFIX);
		if (!TextUtils.isEmpty(channel)) {
			sdkChannel = Integer.valueOf(channel);
		} else {
			sdkChannel = 0;
		}
		if (sdkChannel == 0) {
			sdkChannel = getCurrChannel();
		}
		return sdkChannel;
	}

	public SDKParams getSDKParams() {
		return sdkParams;
	}

	public String getSDKVersion() {
		if (sdkParams != null) {
			if (sdkParams.contains(SDK_VERSION_KEY)) {
				return sdkParams.getString(SDK_VERSION_KEY);
			}
		}
		return "";
	}

	/**
	 * Stores the activity for getContext, then initializes the event dispatcher before the seven
	 * modules, in the order listed.
	 */
	public void init(Activity activity) {
		this.activity = activity;
		
		EventDispatcher.getInstance().init(activity);
		
		UniUser.getInstance().init();
		UniPay.getInstance().init();
		UniPush.getInstance().init();
		UniShare.getInstance().init();
		UniUpdate.getInstance().init();
		UniDownload.getInstance().init();
		UniAd.getInstance().init();
	}

	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		for (IActivityCallback callback : activityCallbacks) {
			callback.onActivityResult(requestCode, resultCode, data);
		}
	}

	/**
	 * Clears the listener list first, so a repeated attach does not duplicate listeners. Proxy
	 * class names come from a comma-separated meta-data value, and each becomes a listener. The
	 * game application listener is appended last, and all listeners then receive the base context
	 * in that order. sdkParams is loaded from the base context before any listener runs.
	 */
	public void onApplicationAttachBaseContext(Application application,
			Context base) {
		applicationListeners.clear();
		sdkParams = SDKTools.getSDKParams(base);

		String appClassName = SDKTools.getMetaData(application,
				APPLICATION_PROXY_KEY);
		if (appClassName != null && appClassName.trim().length() > 0) {
			String[] apps = appClassName.split(",");
			for (String str : apps) {
				IApplicationListener applicationListener = createApplicationListener(str);
				if (applicationListener != null) {
					applicationListeners.add(applicationListener);
				}
			}
		}
		IApplicationListener applicationListener = createApplicationListener(SDKTools
				.getMetaData(application, GAME_APPLICATION_KEY));
		if (applicationListener != null) {
			applicationListeners.add(applicationListener);
		}

		for (IApplicationListener listener : applicationListeners) {
			listener.onProxyAttachBaseContext(base);
		}
	}

	public void onApplicationConfigurationChanged(Application application,
			Configuration newConfig) {
		for (IApplicationListener listener : applicationListeners) {
			listener.onProxyConfigurationChanged(newConfig);
		}
	}

	/**
	 * Stores the application before notifying listeners, so getMetaData and getSDKChannel work
	 * from this point on.
	 */
	public void onApplicationCreate(Application application) {
		this.application = application;
		for (IApplicationListener listener : applicationListeners) {
			listener.onProxyCreate();
		}
	}

	public void onApplicationTerminated() {
		for (IApplicationListener listener : applicationListeners) {
			listener.onProxyTerminate();
		}
	}

	public void onBackPressed() {
		for (IActivityCallback callback : activityCallbacks) {
			callback.onBackPressed();
		}
	}

	public void onDestroy() {
		for (IActivityCallback callback : activityCallbacks) {
			callback.onDestroy();
		}
	}

	public void onLoginResult(LoginInfo loginInfo) {
		for (SdkListener listener : sdkListeners) {
			listener.onLoginResult(loginInfo);
		}
	}

	public void onLogout() {
		for (SdkListener listener : sdkListeners) {
			listener.onLogout();
		}
	}

	public void onNewIntent(Intent intent) {
		for (IActivityCallback callback : activityCallbacks) {
			callback.onNewIntent(intent);
		}
	}

	public void onPause() {
		for (IActivityCallback callback : activityCallbacks) {
			callback.onPause();
		}
	}

	public void onRestart() {
		for (IActivityCallback callback : activityCallbacks) {
			callback.onRestart();
		}
	}

	public void onResult(int code, String payresponse) {
		for (SdkListener listener : sdkListeners) {
			listener.onResult(code, payresponse);
		}
	}

	public void onResume() {
		for (IActivityCallback callback : activityCallbacks) {
			callback.onResume();
		}
	}

	public void onStart() {
		for (IActivityCallback callback : activityCallbacks) {
			callback.onStart();
		}
	}

	public void onStop() {
		for (IActivityCallback callback : activityCallbacks) {
			callback.onStop();
		}
	}

	public void onSwitchAccount() {
		for (SdkListener listener : sdkListeners) {
			listener.onSwitchAccount();
		}
	}

	public void onSwitchAccount(LoginInfo loginInfo) {
		for (SdkListener listener : sdkListeners) {
			listener.onSwitchAccount(loginInfo);
		}
	}

	/**
	 * Skips a plugin already in the list, compared by equals. The callback and listener adders
	 * below accept duplicates.
	 */
	public void registerPlugin(IPlugin plugin) {
		if (!plugins.contains(plugin)) {
			plugins.add(plugin);
		}
	}

	/**
	 * Posts rather than running directly, so the runnable runs later even when called on the main
	 * thread.
	 */
	public void runOnMainThread(Runnable runnable) {
		if (mainHandler != null) {
			mainHandler.post(runnable);
		} else if (activity != null) {
			activity.runOnUiThread(runnable);
		}
	}

	public void sendCallback(SdkResult code, String message) {
		for (SdkListener listener : sdkListeners) {
			listener.onCallback(code, message);
		}
	}

	/**
	 * Appends rather than replacing, so every callback added keeps receiving forwarded events.
	 */
	public void setActivityCallback(IActivityCallback callback) {
		activityCallbacks.add(callback);
	}

	public void setSDKListener(SdkListener sdkListener) {
		sdkListeners.add(sdkListener);
	}
}
