/*
 * Maps the message codes posted by fish's static senders to payIAP, showExitAlert or onlineCheck,
 * running them on the looper of the thread that created this handler.
 */
package com.miterix.fish;

import android.os.Handler;
import android.os.Message;

final class GameHandler extends Handler {
	final fish activity;

	GameHandler(fish activity) {
		this.activity = activity;
	}

	public final void handleMessage(Message msg) {
		switch (msg.what) {
			case fish.HANDLER_MSG_ADDCOIN: {
				activity.payIAP(msg.arg1);
				break;
			}
			case fish.HANDLER_MSG_EXIT: {
				this.activity.showExitAlert();
				break;
			}
			case fish.HANDLER_MSG_ONLIENCHECK: {
				this.activity.onlineCheck();
			}
		}
	}
}
