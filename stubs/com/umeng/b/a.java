// Stand-in for the umeng update service, which is not rebuilt: the call logs what it was given.
package com.umeng.b;

import android.content.Context;
import android.util.Log;

public class a {
	public static void a(Context context) {
		Log.i("umeng", "update " + context.getClass().getName());
	}
}
