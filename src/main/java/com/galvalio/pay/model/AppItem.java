/*
 * Holds one app package name, which the installed-app checks look up.
 */
package com.galvalio.pay.model;

public class AppItem {
	public String packageName;
}
