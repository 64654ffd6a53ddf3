// Stand-in for the galvalio pay SDK's billing service, which is not rebuilt: it logs each call and
// answers each order through the caller's handler, unpaid unless a test's own call has set another answer.
package com.galvalio.pay;

import android.content.Context;
import android.os.Handler;
import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;

public class SDKManager {
	private static final String TAG = "SDKManager";
	private static SDKManager instance;
	private static int resultCode = -1;

	public static synchronized SDKManager getInstance(Context context) {
		if (instance == null) {
			instance = new SDKManager();
		}
		return instance;
	}

	/** For tests only: the resultCode that the next orders are answered with (-1, unpaid, by default). */
	public static void setResultCodeForTest(int code) {
		resultCode = code;
	}

	public void online() {
		Log.i(TAG, "online");
	}

	public void onlinecheck() {
		Log.i(TAG, "onlinecheck");
	}

	public void buy(String params, Handler handler, int what, int price, String desc, int x) {
		Log.i(TAG, "buy " + params + " price " + price + " " + desc);
		try {
			String answer = new JSONObject().put("resultCode", resultCode).put("desc", desc).toString();
			handler.sendMessage(handler.obtainMessage(what, answer));
		} catch (JSONException e) {
			throw new IllegalStateException(e);
		}
	}
}
