/*
 * Handles a finished request on the main thread. Success and failures are only logged, and only a
 * server error reaches the user, as a toast.
 */
package com.jalvirex.android.price.actions;

import android.content.Context;
import android.os.Bundle;
import android.widget.Toast;

import com.jalvirex.adf.core.CallBack;
import com.jalvirex.adf.log.Logger;
import com.jalvirex.android.price.baseclass.PriceBasicAction;

/**
 * Template for an action, the counterpart of RequestTemplate: 0 success, 1 server error with the
 * "msg" of the bundle shown, 2 no reply, 5 an exception.
 */
public class ActionTemplate implements PriceBasicAction {

	@Override
	public CallBack.MessageCallBack update() {
		// A new callback is made on each call, and it keeps no state between calls.
		return new CallBack.MessageCallBack() {
			@Override
			public void handler(Context context, int what, Bundle bundle) {
				switch (what) {
				case OK:
					Logger.info(ActionTemplate.class, "请求成功");
					break;
				case SERVER_ERROR:
					// If the context or the bundle is null, the server message is dropped without
					// a toast.
					if (context != null && bundle != null) {
						Toast.makeText(context, bundle.getString("msg"), Toast.LENGTH_SHORT).show();
					}
					break;
				case NETWORK_ERROR:
				case INTERNAL_ERROR:
					Logger.info(ActionTemplate.class, "请求失败: " + what);
					break;
				// Codes other than the four named constants are ignored.
				default:
					break;
				}
			}
		};
	}
}
