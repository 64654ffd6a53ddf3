/*
 * Receives the purchase result that payIAP asked the SDK to post under code 113, and settles the
 * pending item type in fish.mType.
 */
package com.miterix.fish;

import android.os.Handler;
import android.os.Message;

import org.json.JSONException;
import org.json.JSONObject;

final class PurchaseHandler extends Handler {
	final fish activity;

	PurchaseHandler(fish activity) {
		this.activity = activity;
	}

	public final void handleMessage(Message msg) {
		switch (msg.what) {
			case 113: {
				String jsonRet = (String) msg.obj;
				try {
					JSONObject jsonObj = new JSONObject(jsonRet);
					int resultCode = jsonObj.getInt("resultCode");
					String desc = jsonObj.getString("desc");
					// Result code 0 credits mType and records the event; -1 and -2 show a toast,
					// call addCoin(-1) and reset mType. Other codes leave mType set, and
					// unparsable JSON is only printed.
					if (resultCode == 0) {
						this.activity.addCoin(activity.mType);
						this.activity.recordPurchaseEvent(activity.mType);
					} else if (resultCode == -1) {
						this.activity.showToast("交易失败");
						this.activity.addCoin(-1);
						this.activity.mType = -1;
					} else if (resultCode == -2) {
						this.activity.showToast("交易取消");
						this.activity.addCoin(-1);
						this.activity.mType = -1;
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}
				break;
			}
			default: {
				this.activity.addCoin(-1);
				this.activity.mType = -1;
				break;
			}
		}
	}
}
