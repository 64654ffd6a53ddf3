/*
 * Reads the SIM state and the operator code from the telephony service of a given context.
 */
package com.miterix.sim;

import android.content.Context;
import android.telephony.TelephonyManager;

public class SimCardInfo {
	private final TelephonyManager telephonyManager;

	private SimCardInfo(Context context) {
		this.telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
	}

	// 每次调用都按传入的 Context 读取当前的电话状态
	public static SimCardInfo getInstance(Context context) {
		// Each call builds a new wrapper, so no state is kept between calls.
		return new SimCardInfo(context);
	}

	public int getSimState() {
		// Returns one of the TelephonyManager SIM_STATE constants, such as SIM_STATE_READY or
		// SIM_STATE_ABSENT.
		return telephonyManager.getSimState();
	}

	/**
	 * @return 运营商代码 (MCC+MNC), 如 46000
	 */
	public String getProvidersId() {
		return telephonyManager.getSimOperator();
	}
}
