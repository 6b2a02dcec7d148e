/*
 * Supplies a message callback that rebuilds the F10 views of the stock-info fragment given at
 * construction when message type 0 arrives; every other type is ignored.
 */
package com.jalvirex.android.price.actions;

import android.content.Context;
import android.os.Bundle;

import com.jalvirex.adf.core.CallBack;
import com.jalvirex.android.price.constants.ActionConstant;
import com.jalvirex.android.price.fragments.StockInfoFragment;

public class F10ListAction implements ActionConstant {

	private StockInfoFragment stockInfoFragment;

	public F10ListAction(StockInfoFragment stockInfo) {
		this.stockInfoFragment = stockInfo;
	}

	public CallBack.MessageCallBack update() {
		CallBack.MessageCallBack call = new CallBack.MessageCallBack() {

			@Override
			public void handler(Context context, int type, Bundle bundle) {
				switch (type) {
				case 0:
					stockInfoFragment.initF10Views();
					break;
				}
			}
		};

		return call;
	}

}
