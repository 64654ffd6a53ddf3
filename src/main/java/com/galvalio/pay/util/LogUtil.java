/*
 * Writes debug messages to the Android log under one shared tag.
 */
package com.galvalio.pay.util;

import android.util.Log;

public class LogUtil {
	private static final String TAG = "galvalio_pay";

	public static void log(String message) {
		Log.d(TAG, message);
	}
}
