/*
 * Loads configuration at startup, may open a log file, and builds a main-thread handler and a task
 * pool. Tasks go through TaskScheduler.start, which files the caller's context under a new serial
 * and runs the task on the pool with a MessageAction bound to the main handler and that serial.
 * The handler then runs each MessageCallBack on the main thread with the filed context. Activities
 * also register here, so exit can finish them all.
 */
package com.jalvirex.adf.core;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;

import com.jalvirex.adf.log.Logger;
import com.jalvirex.adf.tools.ConfigStore;
import com.jalvirex.adf.tools.Utilities;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

public class CoreApplication extends Application {

    /*
     * 主程序UI线程同步运行消息句柄
     */
    private Handler mMainHandler = null;

    /**
     * 任务线程池
     */
    private TaskScheduler mScheduler = null;

    /**
     * 当前调用对象
     */
    private Context mContext = null;

    /**
     * 记录界面用户操作增加的正在执行任务的序号
     */
    private Map<Integer, Context> mTaskSerialRecord;

    /**
     * Live activities, kept so exit can finish each one; addActivity and removeActivity maintain
     * it.
     */
    private List<Activity> mAppActivities;

    @Override
    public void onCreate() {
        super.onCreate();
        // 参数配置赋值
        ConfigStore.initialize(getResources().getXml(Utilities.getResourceID(getApplicationContext(), "xml", "configuration")));

        String logOutput = ConfigStore.getConfigValue("logger", "LOG_OUTPUT");
        if ((logOutput.equalsIgnoreCase("LOG.ALL") || logOutput.equalsIgnoreCase("LOG.FILE")) && Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            File file = new File(Environment.getExternalStorageDirectory() + "/jalvirex", "app.log");
            File fileDir = file.getParentFile();
            // mkdir creates just the last level; the storage root already exists once it is
            // mounted.
            if (!fileDir.exists())
                fileDir.mkdir();
            Logger.initOutputFile(file);
        }

        // Runs on the thread creating the application, the main thread, so each MessageCallBack
        // runs there with the context that started its task (arg1 is its serial), or the current
        // context where none is recorded; a throw from it is logged, not rethrown.
        mMainHandler = new Handler() {
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                CallBack.MessageCallBack responseRun = (CallBack.MessageCallBack) msg.obj;
                if (responseRun != null) {
                    try {
                        Context context = mTaskSerialRecord.get(msg.arg1);
                        responseRun.handler(context != null ? context : mContext, new Integer(msg.what), msg.getData());
                    } catch (Throwable e) {
                        Logger.info(getClass(), "线程回调Action发生错误：" + e.getLocalizedMessage());
                    }
                }
            }
        };

        // Built inside onCreate, so the list and the task record exist before any activity or task
        // can use them.
        mAppActivities = new ArrayList<Activity>();
        // 建立线程池
        mScheduler = new TaskScheduler(ConfigStore.getConfigValue("threadpool", "MODE_TACTICS"), mMainHandler);
        // Synchronized because start can file entries on whatever thread calls it, while the main
        // thread reads and removes them.
        mTaskSerialRecord = Collections.synchronizedMap(new HashMap<Integer, Context>());
    }

    public TaskScheduler getScheduler() {
        return mScheduler;
    }

    /**
     * Sets the fallback context that start(run) uses and that messages with no recorded serial
     * receive.
     */
    public void setMe(Activity activity) {
        mContext = activity;
    }

    /**
     * Compares by identity, so a given instance is listed once, and null is ignored.
     */
    public void addActivity(Activity activity) {
        if (activity != null) {
            boolean isExist = false;
            for (Activity temp : mAppActivities) {
                if (temp == activity) {
                    isExist = true;
                }
            }

            if (!isExist) {
                mAppActivities.add(activity);
            }
        }
    }

    /**
     * Drops a destroyed activity, so that the list holds no finished instance.
     */
    public void removeActivity(Activity activity) {
        mAppActivities.remove(activity);
    }

    /**
     * A failure on one activity is printed and the loop goes on to the rest; then the process ends
     * with status 0.
     */
    public void exit() {
        for (Activity activity : mAppActivities) {
            if (activity != null) {
                try {
                    if(!activity.isFinishing()) {
                        activity.finish();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        System.exit(0);
    }

    @Override
    public void onTerminate() {
        super.onTerminate();
        // shutdownNow interrupts running tasks and drops the queued ones.
        mScheduler.shutdownPool();
    }

    /**
     * It is an inner class, so it shares the application's task record and current context.
     */
    public class TaskScheduler {
        // 单线程线程池模式
        public static final String THREAD_SINGLE = "THREAD_SINGLE";
        // 多线程线程池模式
        public static final String THREAD_MULTI = "THREAD_MULTI";
        // 默认线程池大小
        private final int THREAD_FIXED = 5;

        /*
         * 建立线程线程池
         */
        private ExecutorService ThreadPool;

        /*
         * 异步任务序列号
         */
        int sTaskSerialNo = 0;

        /*
         * 主程序UI线程同步运行消息句柄
         */
        private Handler mHandler = null;

        // 初始化线程池类型
        private TaskScheduler(String tactics, Handler mainHandler) {
            Logger.info("开始以" + tactics + "模式构造" + TaskScheduler.class.getName());
            this.mHandler = mainHandler;
            Logger.info("mainHandler初始化为" + this.mHandler);
            int maxPoolSize;
            // Any mode other than THREAD_SINGLE, ignoring case, gets a fixed pool; a configured
            // size below 1, such as 0, falls back to 5 threads.
            if (tactics.equalsIgnoreCase(THREAD_SINGLE)) {
                ThreadPool = Executors.newSingleThreadExecutor();
            } else {
                maxPoolSize = ConfigStore.getIntConfigValue("threadpool", "MAX_POOL_SIZE");
                if (maxPoolSize < 1) {
                    maxPoolSize =  THREAD_FIXED;
                }
                ThreadPool = Executors.newFixedThreadPool(maxPoolSize);
            }
        }

        public void shutdownPool() {
            if (!ThreadPool.isShutdown())
                ThreadPool.shutdownNow();
        }

        /*
         * 执行某个异步任务
         */
        public synchronized Future<Integer> start(final CallBack.SchedulerCallBack run) {
            // mContext is read at submission, so results go to the activity in front at that
            // moment, even if another comes forward later.
            return start(run, mContext);
        }

        /*
         * 执行某个异步任务，其结果交给启动它的context
         */
        public synchronized Future<Integer> start(final CallBack.SchedulerCallBack run, Context context) {
            // Each task takes the next serial, 1, 2, 3 and so on, when it is submitted, and its
            // context is filed under it before the worker runs; the record goes after its last answer.
            final int serialNo = ++sTaskSerialNo;
            mTaskSerialRecord.put(serialNo, context);
            Future<Integer> future = ThreadPool.submit(new Callable<Integer>() {
                public Integer call() {
                    // The removal is posted to the same handler after handler returns, so messages
                    // sent without delay before then still find the context. If handler throws,
                    // the removal is never posted, the record stays, and the exception is kept in
                    // the returned Future.
                    run.handler(new MessageAction(mHandler, serialNo));
                    mHandler.post(new Runnable() {
                        public void run() {
                            mTaskSerialRecord.remove(serialNo);
                        }
                    });
                    return 0;
                }
            });
            Logger.info("任务线程:" + Thread.currentThread().getName() + "开始执行...");
            return future;
        }
    }

}
