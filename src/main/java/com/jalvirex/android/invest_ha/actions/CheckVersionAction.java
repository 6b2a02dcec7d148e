/*
 * Builds a message callback that acts on a version-check result by its id. Id 0 hands the server
 * and client version numbers, download link, update flag and description to UpdateVersion. Ids 1,
 * 2 and 5 only show a long toast, and any other id is ignored.
 */
package com.jalvirex.android.invest_ha.actions;

import android.content.Context;
import android.os.Bundle;
import android.widget.Toast;

import com.jalvirex.adf.core.CallBack;
import com.jalvirex.adf.core.cache.DataCache;
import com.jalvirex.adf.core.cache.MemberCache;
import com.jalvirex.adf.tools.Utilities;
import com.jalvirex.android.invest_ha.utils.UpdateVersion;
import com.jalvirex.android.price.constants.ActionConstant;

/**
 * 
 * 动作类：检测新版本
 * 
 */
public class CheckVersionAction implements ActionConstant {
	
	// 全局数据缓存器，用于存放全局数据
	private MemberCache mCache = DataCache.getInstance().getCache();
	
	public CallBack.MessageCallBack update() {
		return new CallBack.MessageCallBack() {
			@Override
			public void handler(Context cxt, int id, Bundle msg) {
				switch (id) {
					case 0: {
						// 如果取出的结果不为空,判断是否需要更新
						if (!Utilities.isEmptyAsString(msg.getString("serverVersion")) && 
							!Utilities.isEmptyAsString(msg.getString("clinetVersion")) && 
							!Utilities.isEmptyAsString(msg.getString("download_url")) && 
							!Utilities.isEmptyAsString(msg.getString("description")) && 
							!Utilities.isEmptyAsString(msg.getString("updateFlag"))) {
								
								// Both version strings are parsed as decimal ints, and nothing
								// here catches the NumberFormatException that a non-numeric value
								// throws.
								int serverVersion = Integer.parseInt(msg.getString("serverVersion"));
								int clinetVersion = Integer.parseInt(msg.getString("clinetVersion"));
								
								new UpdateVersion().update(serverVersion, 
										clinetVersion, 
										msg.getString("download_url"), 
										msg.getString("updateFlag"), 
										msg.getString("description"), 
										cxt);
						}
						break;
					}
					case 2:
						Toast.makeText(cxt, "网络不给力，请重试！", Toast.LENGTH_LONG).show();
						break;
					case 1: {
						String error_code = "error_code";
						String msgInfo = "msg";
						String showText = "调用接口异常：错误代码（%s），异常信息（%s）";
						// msg.get returns null for a missing key, and String.format prints that as
						// "null" in the toast text.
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
