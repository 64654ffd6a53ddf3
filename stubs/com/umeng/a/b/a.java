// Stand-in for the umeng analytics service, which is not rebuilt: each call logs what it was given.
package com.umeng.a.b;

import android.content.Context;
import android.util.Log;

public class a {
	private static final String TAG = "umeng";

	public static void a(Context context) {
		Log.i(TAG, "a " + context.getClass().getName());
	}

	public static void b(Context context) {
		Log.i(TAG, "b " + context.getClass().getName());
	}

	public static void c(Context context) {
		Log.i(TAG, "c " + context.getClass().getName());
	}

	public static void d(Context context) {
		Log.i(TAG, "d " + context.getClass().getName());
	}

	public static void a(Context context, String eventId, String label) {
		Log.i(TAG, "event " + eventId + " " + label);
	}
}
