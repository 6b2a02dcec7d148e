package com.jalvirex.mobile.account;

public final class BuildConfig {
    public static final boolean DEBUG = false;
}
