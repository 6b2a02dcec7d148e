/*
 * Supplies a message callback for the watchlist screen held in the static ZXGActivity.sActivity.
 * Only flag 4 from the bundle is acted on. Type 0 tells the activity that data has arrived. Types
 * 1 and 2 end the list view's error state and post message 2 to its loading handler.
 */
package com.jalvirex.android.price.actions;

import android.content.Context;
import android.os.Bundle;

import com.jalvirex.adf.core.CallBack;
import com.jalvirex.android.price.activities.ZXGActivity;
import com.jalvirex.android.price.constants.ActionConstant;

public class PriceAction implements ActionConstant {
    public CallBack.MessageCallBack update() {
        CallBack.MessageCallBack call = new CallBack.MessageCallBack() {
            @Override
            public void handler(Context context, int type, Bundle bundle) {
                // The flag is read before the switch for every type, so a bundle is always needed;
                // if the key is absent, getInt returns 0, which matches no branch.
                int flag = bundle.getInt("flag");
                switch (type) {
                case 0:
                    switch (flag) {
                    case 4:
                        ZXGActivity.sActivity.onReceiveData();
                        break;
                    default:
                        break;
                    }
                    break;
                case 1:
                    if (4 == flag) {
                        ZXGActivity.sActivity.stockListView.onErrorComplete();
                        ZXGActivity.sActivity.mLoadingHandle.sendEmptyMessage(2);
                    }
                    break;
                case 2:
                    if (4 == flag) {
                        ZXGActivity.sActivity.stockListView.onErrorComplete();
                        ZXGActivity.sActivity.mLoadingHandle.sendEmptyMessage(2);
                    }
                    break;

                }
            }
        };

        return call;
    }
}
