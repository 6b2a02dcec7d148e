package com.jalvirex.android.app_engine.constants;

/**
 * 模块名称
 */
public interface IModuleName {

	//行情模块
	String MODULE_PRICE = "price";
	//交易模块
	String MODULE_TRANSACTION = "trade";
	//自选股模块
	String MODULE_SELF_STOCKS = "my-stocks";
	//投资顾问模块
	String MODULE_INVESTMENT_ADVISER = "investment-adviser";
	//账户模块
	String MODULE_ACCOUNT = "account";
	//登录模块
	String MODULE_LOGIN = "login";
	//激活模块
	String MODULE_ACTIVATION = "activation";
	//我的模块
	String MODULE_ME = "me";
	//通知中心模块
	String MODULE_INBOX = "inbox";
}
