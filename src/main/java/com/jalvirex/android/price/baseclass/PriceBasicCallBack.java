/*
 * Declares a single callback that receives a status code and a raw Map of result data; its status
 * constants repeat the values in PriceBasicAction.
 */
package com.jalvirex.android.price.baseclass;

import java.util.Map;

public interface PriceBasicCallBack {
	public static final int OK = 0;
	public static final int SERVER_ERROR = 1;
	public static final int NETWORK_ERROR = 2;
	public static final int USER_NOT_LOGIN = 3;
	public static final int LOGIN_OTHER_PLACE = 4;
	public static final int INTERNAL_ERROR = 5;

	void callback(int errno, Map datas);
}
