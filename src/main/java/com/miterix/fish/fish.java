/*
 * Main Cocos2d-x game activity. It loads the native "game" library, sets up the GL view and the
 * SDKManager, records the SIM provider and creates the static GameHandler. Requests arrive through
 * the static *Msg methods, which post to that handler. payIAP stores a 1-based item type in mType
 * and starts an SDK purchase; PurchaseHandler receives the result and credits coins through
 * nativeAddCoin.
 */
package com.miterix.fish;

import android.app.AlertDialog;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.telephony.TelephonyManager;
import android.widget.Toast;

import com.galvalio.pay.SDKManager;
import com.zsy.lovefishing.R;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxEditText;
import org.cocos2dx.lib.Cocos2dxGLSurfaceView;

public class fish extends Cocos2dxActivity {
	private Cocos2dxGLSurfaceView mGLView;
	/**
	 * -1 means no purchase pending; payIAP sets it, and PurchaseHandler resets it on failure,
	 * cancel or an unexpected message.
	 */
	int mType = -1;
	/**
	 * Static so the static senders can reach it; it stays null until onCreate calls createHandler,
	 * and sending earlier throws NullPointerException.
	 */
	private static Handler handler;
	static final int HANDLER_MSG_ADDCOIN = 1;
	static final int HANDLER_MSG_EXIT = 2;
	private static final int HANDLER_MSG_MOREGAME = 3;
	private static final int HANDLER_MSG_BBS = 4;
	static final int HANDLER_MSG_ONLIENCHECK = 5;
	private SDKManager sdkManager;
	public static String mProvidersID = null;

	/**
	 * Indexed by mType - 1, so types 1 to 5 pick entries 0 to 4; strName is indexed the same way.
	 */
	private String[] DescriptionStr = { "购买200金币", "购买400金币", "购买600金币", "购买1500金币","购买3000金币" };
	
    public Handler mHandler = new PurchaseHandler(this);
    
    private String[] strName = {"210金币","430金币","700金币","2000金币","4250金币"};

    private int[] arryPrice = {2, 4, 6, 15, 30};

    private int[] arryItem = {210, 430, 700, 2000, 4250};

	@Override
	protected void onCreate(Bundle icicle) {
		super.onCreate(icicle);
		super.setPackageName(getApplication().getPackageName());
		setContentView(R.layout.game_demo);
		mGLView = (Cocos2dxGLSurfaceView) findViewById(R.id.game_gl_surfaceview);
		mGLView.setTextField((Cocos2dxEditText) findViewById(R.id.textField));

		// The handler is created last, so the static senders work only once onCreate has finished.
		initBaseInfo();

		initSIMCardInfo();

		createHandler();
	}

	void initSIMCardInfo() {
		int state = com.miterix.sim.SimCardInfo.getInstance(fish.this).getSimState();
		if (state == TelephonyManager.SIM_STATE_READY) {
			mProvidersID = com.miterix.sim.SimCardInfo.getInstance(this).getProvidersId();
		} else {
			showToast("未插入SIM卡");
			mProvidersID = "none";
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		mGLView.onResume();
		com.umeng.a.b.a.b(this);
	}

	@Override
	protected void onPause() {
		super.onPause();
		mGLView.onPause();
		com.umeng.a.b.a.a(this);
	}

	public void addCoin(int typeID) {
		// PurchaseHandler passes the item type on success and -1 on failure, cancel or an
		// unexpected message.
		nativeAddCoin(typeID);
	}

	public void exitGame() {

		com.umeng.a.b.a.c(this);
		nativeExit();
	}

	public String getStringCode(int num) {
		return nativeGetString(num);
	}

	public static String getProvidersID() {
		return mProvidersID;
	}


	private static native void nativeAddCoin(int typeID);

	private static native void nativeExit();

	private static native String nativeGetString(int numIndex);

	static {
		// The library is loaded when the class initializes, before any native method above can be
		// called.
		System.loadLibrary("game");
	}

	public void initBaseInfo() {
		com.umeng.a.b.a.d(this);
		com.umeng.b.a.a(this);
		sdkManager = SDKManager.getInstance(this);
		sdkManager.online();
	}

	private void createHandler() {
		handler = new GameHandler(this);
	}

	public static void addCoinMsg(int typeID) {
		Message message = new Message();
		message.what = HANDLER_MSG_ADDCOIN;
		message.arg1 = typeID;
		handler.sendMessage(message);
	}

	public static void exitMsg() {
		Message message = new Message();
		message.what = HANDLER_MSG_EXIT;
		handler.sendMessage(message);
	}

	public static void moreGameMsg() {
		Message message = new Message();
		message.what = HANDLER_MSG_MOREGAME;
		handler.sendMessage(message);
	}

	public static void bbsMsg() {
		Message message = new Message();
		message.what = HANDLER_MSG_BBS;
		handler.sendMessage(message);
	}

	public static void onlineCheckMsg() {
		Message message = new Message();
		message.what = HANDLER_MSG_ONLIENCHECK;
		handler.sendMessage(message);
	}

	public void onlineCheck() {
		sdkManager.onlinecheck();
	}

	public void recordPurchaseEvent(int arg) {
		// Type 3 records "700金币"; a type outside 1 to 5 throws ArrayIndexOutOfBoundsException.
		com.umeng.a.b.a.a(this,"pay_zsy_lovefish", strName[arg - 1]);
	}
	
	final void payIAP(int type) {
		this.mType = type;
		// The price is native string number type - 1 and must parse as an int. For type 3 it is
		// getStringCode(2) with description "购买600金币"; 113 is the code PurchaseHandler expects
		// back.
		int price = Integer.parseInt(this.getStringCode(this.mType - 1));
		this.sdkManager.buy("phoenix=1&type=112", this.mHandler, 113, price, this.DescriptionStr[this.mType - 1], 0);
		
	}
	
	final void showExitAlert() {
		new AlertDialog.Builder(this).setTitle("温馨提示").setMessage("确定要退出天天爱捕鱼？")
				.setPositiveButton("确定", new ExitConfirmListener(this))
				.setNegativeButton("取消", new CancelExitListener(this)).show();
	}

	final void showToast(String message) {
		Toast.makeText(this, message, Toast.LENGTH_LONG).show();
	}
}
