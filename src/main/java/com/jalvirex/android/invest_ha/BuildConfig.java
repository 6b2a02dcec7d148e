package com.jalvirex.android.invest_ha;

public final class BuildConfig {
	public final static boolean DEBUG = false;
}
