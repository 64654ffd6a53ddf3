/*
 * Drives the fish game activity under Robolectric with a shadow SIM, then checks what it leaves in
 * the log, in toasts and in dialogs. The payment service answers each order through the game's
 * handler with a result code set by the test, and the game logs its coin and string calls under
 * the "game" tag. Analytics and payment calls are checked through their own log tags.
 */
package com.miterix.fish;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Looper;
import android.telephony.TelephonyManager;

import com.galvalio.pay.SDKManager;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class FishTest {
	/**
	 * The answer code is static, so it goes back to -1 (unpaid) after each test to keep later
	 * tests from seeing an earlier answer.
	 */
	@After
	public void resetPayAnswer() {
		SDKManager.setResultCodeForTest(-1);
	}

	private static fish startGame(int simState, String operator) {
		TelephonyManager telephony = (TelephonyManager) RuntimeEnvironment.getApplication()
				.getSystemService(Context.TELEPHONY_SERVICE);
		shadowOf(telephony).setSimState(simState);
		shadowOf(telephony).setSimOperator(operator);
		// The SIM state and operator must be set before setup, because the activity reads them
		// when it starts.
		return Robolectric.buildActivity(fish.class).setup().get();
	}

	private static fish startGame() {
		return startGame(TelephonyManager.SIM_STATE_READY, "46000");
	}

	private static List<String> logs(String tag) {
		// Idling the main looper first runs any posted handler messages, so their log lines are
		// written before the log is read.
		shadowOf(Looper.getMainLooper()).idle();
		List<String> messages = new ArrayList<String>();
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
			messages.add(item.msg);
		}
		return messages;
	}

	@Test
	public void gameScreenReadsTheSimOperator() {
		startGame();
		assertEquals("46000", fish.getProvidersID());
		// Starting the game screen sends one analytics "b" call naming the activity class.
		assertTrue(logs("umeng").contains("b " + fish.class.getName()));
	}

	@Test
	public void gameScreenWithoutSimToastsAndSaysNone() {
		startGame(TelephonyManager.SIM_STATE_ABSENT, "");
		assertEquals("未插入SIM卡", ShadowToast.getTextOfLatestToast());
		// Without a SIM, the provider ID reads "none" instead of an empty code.
		assertEquals("none", fish.getProvidersID());
	}

	@Test
	public void unpaidPurchaseFailsAndGivesNoCoins() {
		fish game = startGame();
		fish.addCoinMsg(1);
		// Coin message 1 orders with price 2 and the text for 200 coins.
		assertTrue(logs("SDKManager").contains("buy phoenix=1&type=112 price 2 购买200金币"));
		assertEquals("交易失败", ShadowToast.getTextOfLatestToast());
		// An unpaid answer still looks up the string at index 0 but adds coins with -1, so no
		// coins are given.
		assertEquals("[getString 0: 2, addCoin -1]", logs("game").toString());
		// A failed order resets mType to -1.
		assertEquals(-1, game.mType);
	}

	@Test
	public void paidPurchaseGivesCoinsAndRecordsTheEvent() {
		startGame();
		SDKManager.setResultCodeForTest(0);
		// With answer code 0 (paid), message 4 orders with price 15.
		fish.addCoinMsg(4);
		assertTrue(logs("SDKManager").contains("buy phoenix=1&type=112 price 15 购买1500金币"));
		assertEquals("[getString 3: 15, addCoin 4]", logs("game").toString());
		// A paid order also records an analytics event whose label is the expected 2000金币 text.
		assertTrue(logs("umeng").contains("event pay_zsy_lovefish 2000金币"));
	}

	@Test
	public void cancelledPurchaseAndUnknownMessageGiveNoCoins() {
		fish game = startGame();
		// Answer code -2 is treated as cancelled, which shows a different toast from a failure.
		SDKManager.setResultCodeForTest(-2);
		fish.addCoinMsg(2);
		assertEquals("[getString 1: 4, addCoin -1]", logs("game").toString());
		assertEquals("交易取消", ShadowToast.getTextOfLatestToast());
		game.mType = 5;
		// Message 7 is outside the known coin messages, but it still logs addCoin -1 and resets
		// mType from 5 to -1.
		game.mHandler.sendEmptyMessage(7);
		assertEquals("[getString 1: 4, addCoin -1, addCoin -1]", logs("game").toString());
		assertEquals(-1, game.mType);
	}

	private static AlertDialog askToExit() {
		startGame();
		fish.exitMsg();
		// The exit dialog is posted, so the looper must run before the dialog can be found.
		shadowOf(Looper.getMainLooper()).idle();
		AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
		assertEquals("确定要退出天天爱捕鱼？", shadowOf(dialog).getMessage().toString());
		return dialog;
	}

	@Test
	public void exitConfirmedEndsTheGame() {
		askToExit().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		// Confirming logs one exit and an analytics "c" call for the activity.
		assertEquals("[exit]", logs("game").toString());
		assertTrue(logs("umeng").contains("c " + fish.class.getName()));
	}

	@Test
	public void exitCancelledGoesOn() {
		AlertDialog dialog = askToExit();
		dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		// Cancelling only closes the dialog, so no game call is logged.
		assertTrue(logs("game").isEmpty());
		assertFalse(dialog.isShowing());
	}

	@Test
	public void onlineCheckReachesTheSdk() {
		startGame();
		fish.onlineCheckMsg();
		// The online check calls online and then onlinecheck on the payment service, in that
		// order.
		assertEquals("[online, onlinecheck]", logs("SDKManager").toString());
	}
}
