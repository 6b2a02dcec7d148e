/*
 * Posts a status-bar notification with the default sound that clears when tapped and opens the
 * given activity class.
 */
package com.jalvirex.android.price.utils;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

public class NotificationUtils
{
    /**
     * Looked up from the first caller's context, then reused by every later call.
     */
    protected static NotificationManager mNotificationManager;

    public static void Notification(Context context, Class c, String strTitle,
            String strContent)
    {
        if (mNotificationManager == null)
        {
            mNotificationManager = (NotificationManager) context
                    .getSystemService(Context.NOTIFICATION_SERVICE);
        }

        Notification notification = new Notification();

        notification.icon = android.R.drawable.stat_notify_chat;
        notification.when = System.currentTimeMillis();
        notification.defaults = Notification.DEFAULT_SOUND;
        notification.flags |= Notification.FLAG_AUTO_CANCEL;

        Intent intent = new Intent(context, c);
        PendingIntent pIntent = PendingIntent.getActivity(context, 0, intent,
                0);

        // Because notify below is called with the fixed id 0, each new notification replaces the
        // one shown before it.
        notification.setLatestEventInfo(context, strTitle, strContent, pIntent);

        // 发送该通知
        mNotificationManager.notify(0, notification);
    }
}
