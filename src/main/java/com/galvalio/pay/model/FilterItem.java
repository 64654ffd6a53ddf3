/*
 * Carries names as one comma-separated string for the name-list parser to split.
 */
package com.galvalio.pay.model;

public class FilterItem {
	/** 以逗号分隔的名称 */
	public String filterNames;
}
