/*
 * Adds two consecutive event ids, ON_EXPANDABLELISTVIEW and ON_PAGECHANGE, to the listener
 * controller adapter.
 */
package com.jalvirex.android.price.baseclass;

import com.jalvirex.adf.listeners.ListenerControllerAdapter;

public abstract class PriceBasicControllerAdapter extends
		ListenerControllerAdapter {
	public static final int ON_EXPANDABLELISTVIEW = 7974928;
	public static final int ON_PAGECHANGE = 7974929;
}
