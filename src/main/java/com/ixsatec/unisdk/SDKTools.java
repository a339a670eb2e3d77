package com.ixsatec.unisdk;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.util.Log;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.Enumeration;
import java.util.Properties;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

public class SDKTools {
	private static final String SDK_PARAMS_FILE = "uni_sdk_params.properties";

	/**
	 * Reads the SDK settings from the assets; a missing file gives empty params.
	 */
	public static SDKParams getSDKParams(Context context) {
		// Stays empty if the file is missing or fails to parse, so every getString then gives
		// null.
		Properties configs = new Properties();
		try {
			InputStream in = context.getAssets().open(SDK_PARAMS_FILE);
			// Read as UTF-8 rather than the ISO-8859-1 that Properties assumes for streams, so
			// non-Latin values survive.
			configs.load(new InputStreamReader(in, "UTF-8"));
			in.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return new SDKParams(configs);
	}

	/**
	 * The application's manifest meta-data value under the key, or null.
	 */
	public static String getMetaData(Context context, String key) {
		try {
			ApplicationInfo info = context.getPackageManager().getApplicationInfo(
					context.getPackageName(), PackageManager.GET_META_DATA);
			if (info.metaData != null) {
				// Bundle.getString gives null when the value is not a string, for example a number
				// in the manifest.
				return info.metaData.getString(key);
			}
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * The suffix of the first entry named META-INF/<prefix><suffix> in the installed package file,
	 * or "" when there is none, no file or no context.
	 */
	public static String getLogicChannel(Context context, String prefix) {
		// With prefix "unichannel_", the entry META-INF/unichannel_7 gives "7". An empty prefix
		// would match META-INF/MANIFEST.MF.
		String start = "META-INF/" + prefix;
		try {
			ZipFile zip = new ZipFile(context.getApplicationInfo().sourceDir);
			try {
				Enumeration<? extends ZipEntry> entries = zip.entries();
				while (entries.hasMoreElements()) {
					String name = entries.nextElement().getName();
					// The first match in the package's entry order wins.
					if (name.startsWith(start)) {
						return name.substring(start.length());
					}
				}
			} finally {
				zip.close();
			}
		} catch (Exception e) {
			// Any failure, including a null context, ends here and gives "".
			Log.w("UniSDK", "no logic channel: " + e);
		}
		return "";
	}

	public static boolean isNullOrEmpty(String str) {
		// Whitespace counts as content, so " " is not empty.
		return str == null || str.length() == 0;
	}
}
