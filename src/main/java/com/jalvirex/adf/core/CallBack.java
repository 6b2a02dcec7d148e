/*
 * The two halves of a background task. A SchedulerCallBack does the work and may send any number
 * of messages through its MessageAction, each paired with the MessageCallBack that will later
 * receive it.
 */
package com.jalvirex.adf.core;

import android.content.Context;
import android.os.Bundle;

/**
 * The two callbacks of a task: the work run on a pool thread, and the message handled on the main
 * thread when the work hands its result on through a MessageAction.
 */
public interface CallBack {

    /**
     * Work run by CoreApplication.TaskScheduler on a pool thread.
     */
    public interface SchedulerCallBack {
        public void handler(MessageAction action);
    }

    /**
     * Runs on the main thread with the context that started the task as context.
     */
    public interface MessageCallBack {
        /**
         * what is the code given to MessageAction.transferAction, and context is the activity that
         * started the task.
         */
        public void handler(Context context, int what, Bundle bundle);
    }
}
