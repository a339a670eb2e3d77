package com.ixsatec.unisdk;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * Loads the plugins named in the SDK params and hands the game's messages to them.
 */
public class EventDispatcher {
	private static EventDispatcher instance;
	private Activity activity;
	/**
	 * Kept in load order, and dispatch visits the plugins in this order.
	 */
	private List<IPlugin> plugins = new ArrayList<IPlugin>();

	public static EventDispatcher getInstance() {
		if (instance == null) {
			instance = new EventDispatcher();
		}
		return instance;
	}

	public void init(Activity activity) {
		this.activity = activity;
		// Drops the plugins of an earlier init, so plugins must be loaded after it.
		plugins.clear();
	}

	/**
	 * Builds the class named under the key with the activity; null when the key is absent or the
	 * class cannot be built.
	 */
	public IPlugin loadPlugin(String key) {
		// The class needs a public constructor taking one Activity, and it gets the activity from
		// the last init.
		String clazz = UniSDK.getInstance().getSDKParams().getString(key);
		if (SDKTools.isNullOrEmpty(clazz)) {
			return null;
		}
		try {
			// A class that is not an IPlugin throws ClassCastException, caught below, so this
			// gives null.
			IPlugin plugin = (IPlugin) Class.forName(clazz)
					.getConstructor(Activity.class).newInstance(activity);
			plugins.add(plugin);
			return plugin;
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}

	public void dispatch(String moduleName, String funName, JSONObject jsonData) {
		// Every plugin gets every message. An exception from one plugin stops the rest.
		for (IPlugin plugin : plugins) {
			plugin.dispatchEvent(moduleName, funName, jsonData);
		}
	}
}
