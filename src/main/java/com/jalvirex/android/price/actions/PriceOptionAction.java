/*
 * Updates the watchlist screen when a request tagged with flag 4 completes. Success (what 0) tells
 * the screen to take its new data, while what 1 and 2 both end the list view's loading state and
 * post message 2 to its loading handler. All of it goes through the static ZXGActivity.sActivity,
 * which must be set before any message arrives.
 */
package com.jalvirex.android.price.actions;

import android.content.Context;
import android.os.Bundle;

import com.jalvirex.adf.core.CallBack;
import com.jalvirex.android.app_engine.engine.AppEngine;
import com.jalvirex.android.price.activities.ZXGActivity;
import com.jalvirex.android.price.constants.ActionConstant;

/**
 * 自选股Action
 */
public class PriceOptionAction implements ActionConstant {

	public CallBack.MessageCallBack update() {

		return new CallBack.MessageCallBack() {

			@Override
			public void handler(Context context, int what, Bundle bundle) {
				int flag = bundle.getInt("flag");

				switch (what) {
				case 0:
					switch (flag) {
					case 4: // 同步自选面板
						ZXGActivity.sActivity.onReceiveData();
						
						if (context instanceof AppEngine) {
						}
						break;
					}
					break;
				case 1:
					if (4 == flag) {
						ZXGActivity.sActivity.stockListView.onErrorComplete();
						ZXGActivity.sActivity.mLoadingHandle.sendEmptyMessage(2);
						if (context instanceof AppEngine) {
						}
					}
					break;
				case 2:
					if (4 == flag) {
						ZXGActivity.sActivity.stockListView.onErrorComplete();
						ZXGActivity.sActivity.mLoadingHandle.sendEmptyMessage(2);
						if (context instanceof AppEngine) {
						}
					}
					break;
				default:
					break;
				}
			}
		};
	}
}
