/*
 * Integer status and message codes; as interface fields they are implicitly public static final.
 * Values 0 to 5 are general outcomes, and the message codes group by tens per data kind. Within a
 * group, offset 0 is success, 1 timeout, 2 empty and 3 suspended, so 23 means five-level quote
 * data hit a suspension.
 */
package com.jalvirex.android.price.constants;

public interface ActionConstant {

	int OK = 0; // 正常状态
	int SERVER_ERROR = 1; // 服务器服务过程中的异常错误
	int NETWORK_ERROR = 2; // 网络错误
	int USER_NOT_LOGIN = 3; // 用户没有登陆
	int LOGIN_OTHER_PLACE = 4; // 迫使用户异地登陆
	int INTERNAL_ERROR = 5; // 客户端内部错误
	int MSG_REFRESH_FENSHI_DATA_OK = 10; // 请求加载五档/分时/明细数据成功
	int MSG_REFRESH_FENSHI_DATA_TIME_OUT = 11; // 请求加载五档/分时/明细数据超时
	int MSG_REFRESH_FENSHI_DATA_NO_DATA = 12; // 请求加载五档/分时/明细数据数据为空
	int MSG_REFRESH_FENSHI_DATA_TING_PAI = 13; // 请求加载五档/分时/明细数据遇到停牌，返回昨收价
	int MSG_REFRESH_WUDANG_DATA_OK = 20; // 请求加载五档数据成功
	int MSG_REFRESH_WUDANG_DATA_TIME_OUT = 21; // 请求加载五档数据超时
	int MSG_REFRESH_WUDANG_DATA_NO_DATA = 22; // 请求加载五档数据数据为空
	int MSG_REFRESH_WUDANG_DATA_TING_PAI = 23; // 请求加载五档数据遇到停牌
	int MSG_REFRESH_MINGXI_DATA_OK = 30; // 请求加载明细数据成功
	int MSG_REFRESH_MINGXI_DATA_TIME_OUT = 31; // 请求加载明细数据超时
	int MSG_REFRESH_MINGXI_DATA_NO_DATA = 32; // 请求加载明细数据数据为空
	int MSG_REFRESH_MINGXI_DATA_TING_PAI = 33; // 请求加载明细数据数据停牌
	int MSG_REFRESH_FIVEDAY_DATA_OK = 40; // 请求加载五日分时数据成功
	/**
	 * No 41 code exists, and empty five-day data takes 42, keeping the offset 2 that means empty
	 * in the other groups.
	 */
	int MSG_REFRESH_FIVEDAY_DATA_NODATA = 42; // 请求加载五日分时数据数据为空
	int ONCHECKED_CHANGE = 51;
	int ONPAGE_CHANGE = 52;

}
