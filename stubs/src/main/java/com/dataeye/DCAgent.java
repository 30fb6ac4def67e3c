package com.dataeye;

import android.app.Activity;
import android.content.Context;
import android.os.SystemClock;
import android.util.Log;

import java.util.HashMap;

/**
 * Stand-in for the DataEye analytics agent and its server: keeps the configuration and reports each
 * activity session to the log instead of a server.
 */
public class DCAgent {
	private static int reportMode;
	private static String appId;
	private static String channelId;
	private static HashMap<Activity, Long> resumed = new HashMap<Activity, Long>();

	public static void setReportMode(int mode) {
		reportMode = mode;
	}

	public static void initConfig(Context context, String id, String channel) {
		appId = id;
		channelId = channel;
		Log.i("DCAgent", "config appId=" + appId + " channelId=" + channelId + " reportMode=" + reportMode);
	}

	public static void onResume(Activity activity) {
		resumed.put(activity, SystemClock.elapsedRealtime());
	}

	public static void onPause(Activity activity) {
		Long start = resumed.remove(activity);
		if (start != null) {
			Log.i("DCAgent", "session appId=" + appId + " channelId=" + channelId + " activity="
					+ activity.getClass().getName() + " duration=" + (SystemClock.elapsedRealtime() - start) + "ms");
		}
	}
}
