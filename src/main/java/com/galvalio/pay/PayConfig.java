package com.galvalio.pay;

public class PayConfig {
	/** 客服电话, 由接入 SDK 的一方设置 */
	public static String hotline;
	/** 客服QQ, 由接入 SDK 的一方设置 */
	public static String qq;
}
