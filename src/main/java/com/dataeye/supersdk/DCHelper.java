/*
 * Loads the SDK's settings from an asset through try-with-resources, so the stream closes on every
 * path; any exception, not only a missing file, becomes null for the caller to check.
 */
package com.dataeye.supersdk;

import android.content.Context;

import java.io.InputStream;
import java.util.Properties;

public class DCHelper {

	/**
	 * Reads SuperSDK.properties from the app's assets; null when it is missing or can't be read.
	 */
	public static Properties readProperties(Context context) {
		try (InputStream in = context.getAssets().open("SuperSDK.properties")) {
			Properties prop = new Properties();
			prop.load(in);
			return prop;
		} catch (Exception e) {
			return null;
		}
	}
}
