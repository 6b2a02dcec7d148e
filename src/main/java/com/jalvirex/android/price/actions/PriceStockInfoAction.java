/*
 * Routes request results to the stock info fragment by the bundle's "type": 0 triggers
 * setNewsData, 1 triggers setReportData, and other values do nothing. The same calls run on
 * success (what 0) and on what 2. An error (1) is logged and then falls into case 2, so the
 * fragment redraws in each of those cases.
 */
package com.jalvirex.android.price.actions;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import com.jalvirex.adf.core.CallBack;
import com.jalvirex.adf.core.cache.DataCache;
import com.jalvirex.adf.core.cache.MemberCache;
import com.jalvirex.android.price.baseclass.PriceBasicAction;
import com.jalvirex.android.price.fragments.StockInfoFragment;

/**
 * 
 * 个股信息action，包括新闻咨询与研究报告
 */
public class PriceStockInfoAction implements PriceBasicAction {
	private MemberCache mCache = DataCache.getInstance().getCache();
	private final StockInfoFragment mFragment;

	public PriceStockInfoAction(StockInfoFragment fragment) {
		mFragment = fragment;
	}

	@Override
	public CallBack.MessageCallBack update() {
		return new CallBack.MessageCallBack() {
			@Override
			public void handler(Context context, int what, Bundle bundle) {
				// Integer.parseInt throws NumberFormatException if "type" is missing or not
				// numeric, before any branch runs.
				int type = Integer.parseInt(bundle.getString(	"type"));

				switch (what) {
				case 0:
					switch (type) {
					case 0:
						mFragment.setNewsData();
						break;
					case 1:
						mFragment.setReportData();
						break;
					default:
						break;
					}
					break;
				case 1:
					Log.e("REQUESTERROR", "错误号: " + bundle.getString("error_code") + " , 错误信息: "
							+ bundle.getString("error_info"));
				case 2:
					switch (type) {
					case 0:
						mFragment.setNewsData();
						break;
					case 1:
						mFragment.setReportData();
						break;
					default:
						break;
					}
					break;
				default:
					break;
				}
			}
		};
	}
}
