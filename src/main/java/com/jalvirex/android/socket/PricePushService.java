/*
 * A bound service that opens the push connection and keeps it alive with heartbeats. onCreate
 * builds a TcpClient from the PUSH_HOST and PUSH_PORT config values and starts its sender thread.
 * It then schedules MyTimerTask, which calls sendXtbMsg once a minute after a 30-second delay.
 * Each tick sends a heartbeat, then checks the cached trade-date info and the time of day through
 * Utility.compareDate to decide whether to stop the service. onDestroy cancels the timer and shuts
 * the client down through TcpClient's static fields.
 */
package com.jalvirex.android.socket;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;
import android.util.Log;

import com.jalvirex.adf.core.cache.DataCache;
import com.jalvirex.adf.log.Logger;
import com.jalvirex.adf.tools.ConfigStore;
import com.jalvirex.android.price.beans.StkStateDateInFo;
import com.jalvirex.android.price.utils.Utility;
import com.jalvirex.android.socket.utils.SubscribePrice;

import java.util.Timer;
import java.util.TimerTask;

/**
 * @description 行情推送service
 */
public class PricePushService extends Service {

    /**
     * Returned from every bind. LocalBinder.getService is package-private, so only callers in this
     * package can reach the instance.
     */
    private  final IBinder myBinder = new LocalBinder();
    public Timer timer;
    public MyTimerTask myTimerTask;

    public PricePushService() {
        // A daemon timer, so it does not keep the process alive. It is cancelled in onDestroy,
        // after which it accepts no more tasks.
        timer = new Timer(true);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return myBinder;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // The TcpClient constructor stores the new client in TcpClient.sTcpClient, which onDestroy
        // and the receive thread's reconnect later use.
        TcpClient mClient = new TcpClient(this, ConfigStore.getConfigValue("system", "PUSH_HOST"), ConfigStore.getIntConfigValue("system", "PUSH_PORT"));
        mClient.start();
        initCtrl(1000*60);
        Log.i("Service created...", "====Service created=====  ");
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Ends the heartbeats and the push connection with its threads, without a reconnect.
        timer.cancel();
        TcpClient.sIsRun = false;
        if (TcpClient.sTcpClient != null) {
            TcpClient.sTcpClient.close();
        }
        this.stopSelf();
    }

    /**
     * 发送心跳包，并按交易时段决定是否停止服务
     */
    public void  sendXtbMsg() {
        // A heartbeat goes out on every tick before any check. When the two dates match and the
        // time falls in one of the three periods from 09:28 to 15:04, a second heartbeat follows.
        SubscribePrice.xtbMsgRequest();
        Logger.info("=====send 心跳包=====");
        StkStateDateInFo stkStateDateInFo  = (StkStateDateInFo) DataCache.getInstance().getCache().getCacheItem("stkStateDateRequest");
        // If the cached item or either of its dates is missing, the tick ends after that first
        // heartbeat.
        if (stkStateDateInFo != null  && stkStateDateInFo.getHqDate() != null && stkStateDateInFo.getServerDate() != null) {
            // Only the first eight characters of the server date are compared with the market
            // date. A mismatch stops the service whatever the time.
            if (stkStateDateInFo.getHqDate().equals(stkStateDateInFo.getServerDate().substring(0, 8))) {
                if (Utility.compareDate(" 00:00:00") == true
                        && Utility.compareDate(" 09:28:00") != true) {
                    this.stopService(new Intent("PricePushService"));
                }
                if (Utility.compareDate(" 09:28:00") == true
                        && Utility.compareDate(" 11:32:00") != true) {
                    SubscribePrice.xtbMsgRequest();
                }
                if (Utility.compareDate(" 11:32:00") == true
                        && Utility.compareDate(" 12:58:00") != true) {
                    SubscribePrice.xtbMsgRequest();
                }
                if (Utility.compareDate(" 12:58:00") == true
                        && Utility.compareDate(" 15:04:00") != true) {
                    SubscribePrice.xtbMsgRequest();
                }
                if (Utility.compareDate(" 15:04:00") == true
                        && Utility.compareDate(" 23:59:59") != true) {
                    this.stopService(new Intent("PricePushService"));
                }
            }else{
                this.stopService(new Intent("PricePushService"));
            }
        }
    }

    /**
     * 初始化定时器
     *
     * @param refershTime
     *            刷新频率
     */
    private void initCtrl(long refershTime) {
        myTimerTask = new MyTimerTask();
        if (timer != null)
            timer.schedule(myTimerTask, 30000, refershTime);//30秒钟后开始运行
    }
    public class LocalBinder extends Binder {
        PricePushService getService() {
            return PricePushService.this;
        }
    }
    /**
     * 定时发送心跳包
     */
    public class MyTimerTask extends TimerTask {

        @Override
        public void run() {
            sendXtbMsg();
        }
    }
}
