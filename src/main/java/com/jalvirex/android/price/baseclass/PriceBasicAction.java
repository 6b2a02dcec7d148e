/*
 * Holds shared integer codes for price screens and declares update, which returns the message
 * callback an implementer provides. Its status codes 0 to 5 match those in PriceBasicCallBack.
 */
package com.jalvirex.android.price.baseclass;

import com.jalvirex.adf.core.CallBack;

public interface PriceBasicAction {
	public static final int OK = 0;
	public static final int SERVER_ERROR = 1;
	public static final int NETWORK_ERROR = 2;
	public static final int USER_NOT_LOGIN = 3;
	public static final int LOGIN_OTHER_PLACE = 4;
	public static final int INTERNAL_ERROR = 5;

	public static final int ONCHECKED_CHANGE = 51;
	public static final int ONPAGE_CHANGE = 52;

	/**
	 * Refresh message codes are grouped by tens per data set: FENSHI in the 10s, WUDANG in the
	 * 20s, MINGXI in the 30s and FIVEDAY in the 40s. The last digit gives the result: 0 OK, 1
	 * TIME_OUT, 2 NO_DATA, 3 TING_PAI. The FIVEDAY group defines only 0 and 2.
	 */
	public static final int MSG_REFRESH_WUDANG_DATA_OK = 20;

	public static final int MSG_REFRESH_WUDANG_DATA_TIME_OUT = 21;

	public static final int MSG_REFRESH_WUDANG_DATA_NO_DATA = 22;

	public static final int MSG_REFRESH_WUDANG_DATA_TING_PAI = 23;

	public static final int MSG_REFRESH_MINGXI_DATA_OK = 30;

	public static final int MSG_REFRESH_MINGXI_DATA_TIME_OUT = 31;

	public static final int MSG_REFRESH_MINGXI_DATA_NO_DATA = 32;

	public static final int MSG_REFRESH_MINGXI_DATA_TING_PAI = 33;

	public static final int MSG_REFRESH_FENSHI_DATA_OK = 10;

	public static final int MSG_REFRESH_FENSHI_DATA_TIME_OUT = 11;

	public static final int MSG_REFRESH_FENSHI_DATA_NO_DATA = 12;

	public static final int MSG_REFRESH_FENSHI_DATA_TING_PAI = 13;
	
	public static final int MSG_REFRESH_FIVEDAY_DATA_OK = 40;

	public static final int MSG_REFRESH_FIVEDAY_DATA_NODATA = 42;
	
	
	CallBack.MessageCallBack update();
}
