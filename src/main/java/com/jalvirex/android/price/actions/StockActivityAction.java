/*
 * Adapts a message callback to an Android Handler. Each result code is forwarded unchanged as an
 * empty message, the context and bundle are dropped, and a null handler makes the callback do
 * nothing.
 */
package com.jalvirex.android.price.actions;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;

import com.jalvirex.adf.core.CallBack;
import com.jalvirex.android.price.constants.ActionConstant;

public class StockActivityAction implements ActionConstant {

	protected Handler handler;

	public StockActivityAction(Handler handler) {
		this.handler = handler;
	}

	public CallBack.MessageCallBack update() {
		return new CallBack.MessageCallBack() {
			@Override
			public void handler(Context context, int what, Bundle bundle) {
				if (handler != null) {
					handler.sendEmptyMessage(what);

				}
			}
		};
	}
}
