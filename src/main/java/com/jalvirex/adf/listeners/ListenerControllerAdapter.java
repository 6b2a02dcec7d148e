/*
 * Provides the storage half of ListenerController, leaving register to subclasses. Both fields
 * start null; BasicActivity.registerListener sets the scheduler before register and the context
 * after it.
 */
package com.jalvirex.adf.listeners;

import android.content.Context;

import com.jalvirex.adf.core.CoreApplication;

/**
 * Keeps the screen that registered the controller and the task scheduler it was given;
 * subclasses set the listeners in register.
 */
public abstract class ListenerControllerAdapter implements ListenerController {

    private Context mContext;

    private CoreApplication.TaskScheduler mScheduler;

    @Override
    public void setContext(Context context) {
        mContext = context;
    }

    @Override
    public Context getContext() {
        return mContext;
    }

    @Override
    public void setTaskScheduler(CoreApplication.TaskScheduler scheduler) {
        mScheduler = scheduler;
    }

}
