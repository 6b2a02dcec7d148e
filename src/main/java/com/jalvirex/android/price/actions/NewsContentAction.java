/*
 * Supplies a message callback for the news content screen. Type 0 posts empty message 1 to the
 * activity's handler, and types 1 and 2 hide its progress bar. Type 0 checks the context's type
 * first. Types 1 and 2 cast it directly, so they require the context to be that activity.
 */
package com.jalvirex.android.price.actions;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.jalvirex.adf.core.CallBack;
import com.jalvirex.android.price.activities.NewsContentActivity;
import com.jalvirex.android.price.constants.ActionConstant;

public class NewsContentAction implements ActionConstant {

    public CallBack.MessageCallBack update() {
        CallBack.MessageCallBack callBack = new CallBack.MessageCallBack() {
            @Override
            public void handler(Context arg0, int what, Bundle arg2) {
                switch (what) {
                case 0:
                    if(arg0 instanceof NewsContentActivity){
                        ((NewsContentActivity)arg0).getmHandler().sendEmptyMessage(1);
                    }
                    break;
                case 1:
                    ((NewsContentActivity)arg0).mProgressBar.setVisibility(View.GONE);
                    break;
                case 2:
                    ((NewsContentActivity)arg0).mProgressBar.setVisibility(View.GONE);
                    break;
                }
            }
        };

        return callBack;
    }
}
