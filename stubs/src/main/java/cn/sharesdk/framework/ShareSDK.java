/*
 * Unlike ShareSDK, initSDK here only stores and logs the key.
 */
package cn.sharesdk.framework;

import android.content.Context;
import android.util.Log;

import java.util.HashMap;

/**
 * Stand-in for the ShareSDK sign-in and share service: keeps the app key and one Platform a registered name.
 */
public class ShareSDK {
	private static String appKey;
	private static HashMap<String, Platform> platforms = new HashMap<String, Platform>();

	public static void initSDK(Context context, String key) {
		appKey = key;
		Log.i("ShareSDK", "initSDK appKey=" + appKey);
	}

	public static void setPlatformDevInfo(String name, HashMap<String, Object> devInfo) {
		platforms.put(name, new Platform(devInfo));
		Log.i("ShareSDK", "platform " + name + " devInfo=" + devInfo);
	}

	public static Platform getPlatform(String name) {
		return platforms.get(name);
	}
}
