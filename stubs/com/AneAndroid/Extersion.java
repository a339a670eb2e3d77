// Stand-in for the game engine's bridge (not rebuilt here): prints what the SDK sends the game on
// standard output and keeps the last of it for a test to read.
package com.AneAndroid;

import com.ixsatec.unisdk.SDKParams;

import java.util.Map;

public class Extersion {
	public static String lastModuleName;
	public static String lastFunName;
	public static Map<String, String> lastData;
	public static SDKParams lastParams;

	public static void response(String moduleName, String funName, Map<String, String> data) {
		lastModuleName = moduleName;
		lastFunName = funName;
		lastData = data;
		System.out.println("Extersion.response " + moduleName + " " + funName + " " + data);
	}

	public static void SetPlugin(SDKParams params) {
		lastParams = params;
		System.out.println("Extersion.SetPlugin " + params);
	}
}
