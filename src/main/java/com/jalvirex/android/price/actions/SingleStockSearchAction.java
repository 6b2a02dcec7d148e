package com.jalvirex.android.price.actions;

import android.content.Context;
import android.os.Bundle;
import android.widget.Toast;

import com.jalvirex.adf.core.CallBack;
import com.jalvirex.adf.log.Logger;
import com.jalvirex.android.price.baseclass.PriceBasicAction;

/**
 * 
 * 类描述: 个股搜索(20007)返回的action: 0 成功，1 服务器错误(显示"msg")，2 网络错误或无此证券
 * 
 */
public class SingleStockSearchAction implements PriceBasicAction {

	@Override
	public CallBack.MessageCallBack update() {
		return new CallBack.MessageCallBack() {
			@Override
			public void handler(Context context, int what, Bundle bundle) {
				switch (what) {
				case OK:
					Logger.info(SingleStockSearchAction.class, "个股搜索完成");
					break;
				case SERVER_ERROR:
					if (context != null && bundle != null) {
						Toast.makeText(context, bundle.getString("msg"), Toast.LENGTH_SHORT).show();
					}
					break;
				case NETWORK_ERROR:
					Logger.info(SingleStockSearchAction.class, "个股搜索失败");
					break;
				default:
					break;
				}
			}
		};
	}
}
