/*
 * Forwards each callback's what code to the given Handler as an empty message, ignoring the
 * context and bundle. With a null handler the callback does nothing.
 */
package com.jalvirex.android.price.actions;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;

import com.jalvirex.adf.core.CallBack;
import com.jalvirex.android.price.constants.ActionConstant;

public class StockDetailsActivityAction  implements ActionConstant {
	protected Handler mHandler;
	
	public StockDetailsActivityAction(Handler handler) {
		this.mHandler = handler;
	}

	public CallBack.MessageCallBack update() {
		return new CallBack.MessageCallBack() {
			@Override
			public void handler(Context context, int what, Bundle bundle) {
				if (mHandler != null) {
					mHandler.sendEmptyMessage(what);
				}}
		};
	}
}
