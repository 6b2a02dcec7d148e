/*
 * The contract BasicActivity.registerListener relies on. It sets the scheduler first, then calls
 * register, then sets the context.
 */
package com.jalvirex.adf.listeners;

import android.content.Context;
import android.view.View;

import com.jalvirex.adf.core.CoreApplication;

/**
 * Binds a screen's views to its listeners. register gets an event code saying which listener to
 * set on the view: 7974913 click, 7974914 checked change, 7974916 item click, 7974920 scroll,
 * 7974928 expandable list, 7974929 page change.
 */
public interface ListenerController {

    public void register(int listenerId, View view);

    public void setContext(Context context);

    /**
     * Returns whatever setContext stored. In ListenerControllerAdapter this is null until
     * setContext runs.
     */
    public Context getContext();

    public void setTaskScheduler(CoreApplication.TaskScheduler scheduler);
}
