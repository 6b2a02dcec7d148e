/*
 * Returns a message callback that reloads data on the held activity for codes 0, 1 and 2; other
 * codes do nothing. At message time the activity is tested against two concrete activity types,
 * and initData is called on the first type it matches. An activity of neither type gets no call.
 */
package com.jalvirex.android.price.actions;

import android.content.Context;
import android.os.Bundle;

import com.jalvirex.adf.activitys.BasicActivity;
import com.jalvirex.adf.core.CallBack;
import com.jalvirex.android.price.activities.F10CompIntroduceFragmentActivity;
import com.jalvirex.android.price.activities.F10PartnerFragmentActivity;
import com.jalvirex.android.price.baseclass.PriceBasicAction;

public class F10CompIntroAction implements PriceBasicAction{

    /**
     * Held as the base activity type so one action can serve both screens; the instanceof checks
     * at message time decide which initData runs.
     */
    protected BasicActivity mActivity;

    public F10CompIntroAction(BasicActivity activity) {
        this.mActivity = activity;
    }

    @Override
    public CallBack.MessageCallBack update() {
        CallBack.MessageCallBack callBack = new CallBack.MessageCallBack() {

            @Override
            public void handler(Context context, int msg, Bundle data) {
                switch (msg) {
                    case 0:
                        // The checks run in order and the else branch is skipped once one matches,
                        // so at most one initData call happens per message.
                        if (mActivity instanceof F10CompIntroduceFragmentActivity) {
                            ((F10CompIntroduceFragmentActivity) mActivity).initData();
                        } else if (mActivity instanceof F10PartnerFragmentActivity) {
                            ((F10PartnerFragmentActivity) mActivity).initData();
                        }
                        break;

                    // Codes 1 and 2 take exactly the same path as code 0.
                    case 1:
                        if (mActivity instanceof F10CompIntroduceFragmentActivity) {
                            ((F10CompIntroduceFragmentActivity) mActivity).initData();
                        } else if (mActivity instanceof F10PartnerFragmentActivity) {
                            ((F10PartnerFragmentActivity) mActivity).initData();
                        }
                        break;
                    case 2:
                        if (mActivity instanceof F10CompIntroduceFragmentActivity) {
                            ((F10CompIntroduceFragmentActivity) mActivity).initData();
                        } else if (mActivity instanceof F10PartnerFragmentActivity) {
                            ((F10PartnerFragmentActivity) mActivity).initData();
                        }
                        break;
                }
            }
        };
        
        return callBack;
    }

}
