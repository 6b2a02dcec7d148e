/*
 * Supplies a message callback that, on message type 0, posts empty message 1 to the handler of the
 * calling news-content activity. Any other context or type leads to no action.
 */
package com.jalvirex.android.price.actions;

import android.content.Context;
import android.os.Bundle;

import com.jalvirex.adf.core.CallBack;
import com.jalvirex.android.price.activities.F10NewsContentActivity;
import com.jalvirex.android.price.constants.ActionConstant;

public class F10NewsContentAction implements ActionConstant {

	public CallBack.MessageCallBack update() {
		CallBack.MessageCallBack call = new CallBack.MessageCallBack() {

			@Override
			public void handler(Context context, int type, Bundle bundle) {
				switch (type) {
				case 0:
					if (context instanceof F10NewsContentActivity) {
						((F10NewsContentActivity)context).getmHandler().sendEmptyMessage(1);
					}
					break;
				}
			}
		};

		return call;
	}

}
