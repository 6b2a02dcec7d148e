/*
 * Builds a message callback for a report request. On id 0 the report's content and title go to the
 * recommendation screen, and ids 1, 2 and 5 show error toasts that use the same texts and keys as
 * the version check.
 */
package com.jalvirex.android.invest_ha.actions;

import android.content.Context;
import android.os.Bundle;
import android.widget.Toast;

import com.jalvirex.adf.core.CallBack;
import com.jalvirex.adf.core.cache.DataCache;
import com.jalvirex.adf.core.cache.MemberCache;
import com.jalvirex.android.invest_ha.activities.RecommendationActivity;
import com.jalvirex.android.price.constants.ActionConstant;

public class GetReportAction implements ActionConstant {
	
	//全局数据缓存器，用于存放全局数据
	private MemberCache mCache = DataCache.getInstance().getCache();
	
	public CallBack.MessageCallBack update() {
		return new CallBack.MessageCallBack() {
			@Override
			public void handler(Context cxt, int id, Bundle msg) {
				switch (id) {
					case 0:
						// The report is shown only when the callback's context is a
						// RecommendationActivity; from any other context a successful result is
						// dropped without a message.
						if (cxt instanceof RecommendationActivity){
							RecommendationActivity activity = (RecommendationActivity) cxt;
							activity.showReport(msg.getString("content"), msg.getString("title"));
						}
						break;
					case 2:
						Toast.makeText(cxt, "网络不给力，请重试！", Toast.LENGTH_LONG).show();
						break;
					case 1: {
						String error_code    = "error_code";
						String msgInfo = "msg";
						String showText = "调用接口异常：错误代码（%s），异常信息（%s）";
						// Both values are read with get, so they may be of any type, and each is
						// formatted through its toString.
						Toast.makeText(cxt, String.format(showText, msg.get(error_code), msg.get(msgInfo)), Toast.LENGTH_LONG).show();
						break;
					}
					case 5: {
						String msgInfo = "msg";
						String showText = "程序异常：异常信息（%s）";
						Toast.makeText(cxt, String.format(showText, msg.get(msgInfo)), Toast.LENGTH_LONG).show();
						break;
					}
				}
			}
		};
	}

}
