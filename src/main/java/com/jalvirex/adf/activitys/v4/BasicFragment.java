/*
 * Declares the same four setup steps as the activity base class and forwards task starts to the
 * hosting activity.
 */
package com.jalvirex.adf.activitys.v4;

import android.app.Activity;
import android.support.v4.app.Fragment;

import com.jalvirex.adf.core.CallBack;

public abstract class BasicFragment extends Fragment{

    protected abstract void initData();

    protected abstract void findViews();

    protected abstract void setListeners();

    protected abstract void initViews();

    public void startTask(CallBack.SchedulerCallBack run) {
        Activity activity = getActivity();
        // A detached fragment has a null activity, and instanceof is false for null, so that task
        // is silently not started, as is one hosted outside a BasicActivity.
        if(activity instanceof BasicActivity) {
            ((BasicActivity)activity).startTask(run);
        }
    }
}
