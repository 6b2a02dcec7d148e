/*
 * Supplies a message callback that fills the new-stock appointment list in the message box. On
 * type 0 it hands the held fragment the list stored in the shared cache under the request's key.
 * On type 1 it logs the bundle's error code and error info, then falls through to type 2, which
 * shows an empty list. The fragment's own list field is passed as the second argument each time.
 */
package com.jalvirex.android.price.actions;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import com.jalvirex.adf.core.CallBack;
import com.jalvirex.adf.core.cache.DataCache;
import com.jalvirex.adf.core.cache.MemberCache;
import com.jalvirex.android.price.baseclass.PriceBasicAction;
import com.jalvirex.android.price.fragments.MessageBoxNewStockAppointmentFragment;

import java.util.ArrayList;

/**
 *@desc   消息盒子中新股预约Action
 **/
public class MessageBoxNewStockAppointmentAction implements PriceBasicAction {

    private final MessageBoxNewStockAppointmentFragment mFragment;
    private MemberCache mCache;

    public MessageBoxNewStockAppointmentAction(MessageBoxNewStockAppointmentFragment fragment) {
        mCache = DataCache.getInstance().getCache();
        mFragment = fragment;
    }

    @Override
    public CallBack.MessageCallBack update() {
        CallBack.MessageCallBack callBack = new CallBack.MessageCallBack() {
            @Override
            public void handler(Context arg0, int msg, Bundle arg2) {
                switch (msg) {
                    case 0:
                        // The cached item is cast to a raw ArrayList, so the element type is not
                        // checked here.
                        mFragment.setRequestListNotifiAdapter((ArrayList) mCache
                                        .getCacheItem("MessageboxNewStockAppointmentListRequest"),
                                mFragment.list);
                        break;
                    case 1:
                        // There is no break here: after logging, control falls into case 2, so a
                        // failed request also ends with an empty list.
                        Log.e("REQUESTERROR", "错误号: " + arg2.getString("error_code")
                                + " , 错误信息: " + arg2.getString("error_info"));
                    case 2:
                        mFragment.setRequestListNotifiAdapter(new ArrayList<>(),
                                mFragment.list);
                        break;
                }
            }
        };

        return callBack;
    }
}
