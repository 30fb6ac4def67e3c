package com.secneo.mmb;

import android.app.Application;
import android.util.Log;

/**
 * Stand-in for the billing SDK's dex helper: install only logs that it ran.
 */
public class Helper {
	public static void install(Application application) {
		Log.i("Helper", "install " + application.getPackageName());
	}
}
