/*
 * Shows new-stock appointment messages in a pull-to-refresh list inside the message box activity.
 * onCreateView runs init, findViews, initViews, initData and setListeners in that order. The
 * adapter is built over the public list before the list view receives it, and initData starts the
 * refresh header and the first download. Each download sends a request whose action is given this
 * fragment, and setRequestListNotifiAdapter is the entry point that copies a delivered result into
 * that list and signals the activity's loading handler. A shared Timer with name-keyed tasks lets
 * callers start or replace periodic jobs, and onDestroy cancels it.
 */
package com.jalvirex.android.price.fragments;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.jalvirex.adf.core.Parameter;
import com.jalvirex.adf.core.cache.DataCache;
import com.jalvirex.adf.core.cache.MemberCache;
import com.jalvirex.android.price.R;
import com.jalvirex.android.price.actions.MessageBoxNewStockAppointmentAction;
import com.jalvirex.android.price.activities.MyMessageBoxFragmentActivity;
import com.jalvirex.android.price.adapters.NewStockAppointmentListViewAdapter;
import com.jalvirex.android.price.baseclass.PriceBasicFragment;
import com.jalvirex.android.price.beans.MessageBoxInfo;
import com.jalvirex.android.price.controllers.MessageBoxNewStockAppointmentFragmentControllers;
import com.jalvirex.android.price.requests.MessageBoxNewStockAppointmentListRequest;
import com.jalvirex.android.price.views.messagebox_listview.CustomListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 预约新股
 */
public class MessageBoxNewStockAppointmentFragment extends PriceBasicFragment {

    // 控制层
    private MessageBoxNewStockAppointmentFragmentControllers mController;
    // 数据缓存
    private MemberCache mCache = DataCache.getInstance().getCache();
    // 适配器
    private NewStockAppointmentListViewAdapter mAdapter;
    // 适配主体
    private CustomListView mListView;
    // 容器
    private LinearLayout mWaitBar;
    // 页面启动标志
    private boolean isFirstLoad = true;
    // 消息盒子主Activity
    private MyMessageBoxFragmentActivity mActivity;
    /**
     * The adapter holds this exact list object, so new data must be copied into it with clear and
     * addAll. Assigning a new list to the field would leave the adapter showing the old rows.
     */
    public ArrayList<MessageBoxInfo> list = new ArrayList<>();

    /**
     * One timer thread runs every named task. It is set to null in onDestroy, after which
     * startTimer schedules nothing.
     */
    private java.util.Timer mTimer = new java.util.Timer();
    /**
     * Maps a task name to its scheduled task, so that starting the same name again can cancel the
     * earlier task first.
     */
    private HashMap<String, TimerTask> mTaskmap = new HashMap<String, TimerTask>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.messagebox_fragmentbody_newstockappointment, container, false);
        // init must run before initViews, because initViews hands mAdapter to the list view.
        // mActivity is already set here because onAttach runs before onCreateView, so the adapter
        // receives the attached activity.
        init();
        findViews(root);
        initViews();
        initData();
        setListeners();
        return root;
    }


    public void init() {
        mController = new MessageBoxNewStockAppointmentFragmentControllers();
        mAdapter = new NewStockAppointmentListViewAdapter(mActivity, this, list);
    }

    public void findViews(View root) {
        mListView = (CustomListView) root.findViewById(R.id.messagebox_listview);
        mWaitBar = (LinearLayout) root.findViewById(R.id.ll_messagebox_loading);
        super.findViews();
    }

    @Override
    public void initViews() {
        super.initViews();
        mListView.setAdapter(mAdapter);
        // Paging is off; only pull-to-refresh is used, which is why onLoadMore below is empty.
        mListView.setPullLoadEnable(false);
        // The list's own refresh header shows progress, so the separate loading container stays
        // hidden.
        mWaitBar.setVisibility(View.GONE);
    }

    @Override
    public void initData() {
        super.initData();
        // The header stays visible until setRequestListNotifiAdapter receives a non-null result
        // and calls stopRefresh.
        mListView.startRefresh();
        downloadNewStockAppointment();
    }

    @Override
    public void setListeners() {
        mListView.setXListViewListener(new CustomListView.IXListViewListener() {
            @Override
            public void onRefresh() {
                // Message 1 goes to the activity's loading handler when a refresh starts, and
                // message 2 goes when a result is applied.
                mActivity.mLoadingHandle.sendEmptyMessage(1);
                downloadNewStockAppointment();
            }


            @Override
            public void onLoadMore() {
            }
        });
        super.setListeners();
    }


    /**
     * 从网上获取消息
     */
    public void downloadNewStockAppointment() {
        TelephonyManager tm = (TelephonyManager) mActivity.getSystemService(Context.TELEPHONY_SERVICE);
        // The device identifier from the telephony service is sent as the request's token value.
        String deviceid = tm.getDeviceId();
        Parameter param = new Parameter();
        param.addParameter("token", deviceid);
        startTask(new MessageBoxNewStockAppointmentListRequest(param, new MessageBoxNewStockAppointmentAction(this)));
    }

    /**
     * 根据网络请求结果notifi adapter显示
     *
     * @param cache
     * @param toinput
     */
    public synchronized void setRequestListNotifiAdapter(ArrayList<MessageBoxInfo> cache, ArrayList<MessageBoxInfo> toinput) {
        // A null result changes neither the list nor the refresh state. An empty result keeps the
        // old rows but still ends the refresh: for example, 3 shown rows stay when 0 arrive.
        if (cache != null) {
            if (cache.size() != 0) {
                toinput.clear();
                toinput.addAll(cache);
                mAdapter.notifyDataSetChanged();
            }
            mActivity.mLoadingHandle.sendEmptyMessage(2);
            mListView.stopRefresh();
        }
    }


    /**
     * 开启一个定时器
     *
     * @param task
     * @param taskname
     */
    public void startTimer(String taskname, TimerTask task) {
        // Cancelling any task under the same name first keeps at most one task per name. A
        // TimerTask cannot be scheduled twice, so callers must pass a new task object each time.
        stopTimer(taskname);
        mTaskmap.put(taskname, task);
        if (mTimer != null) {
            // The task first runs after 1 ms and then every 6000 ms, on the timer's background
            // thread rather than the UI thread.
            mTimer.schedule(task, 1, 6 * 1000);
            Log.i("DEBUG", "开启了" + taskname);
        }
    }

    /**
     * 停止一个定时器
     *
     * @param taskname
     */
    public void stopTimer(String taskname) {
        TimerTask temp = mTaskmap.get(taskname);
        if (temp != null) {
            try {
                temp.cancel();
                Log.i("DEBUG", "关闭了" + taskname);
            } catch (Exception e) {
                // A failure while cancelling is only logged, and the entry is still removed below.
                e.printStackTrace();
            }
            mTaskmap.remove(taskname);
        }
    }


    @Override
    public void onResume() {
        Log.i("DEBUG", "new_stock_appointment resume");
        super.onResume();
    }

    @Override
    public void onPause() {
        Log.i("DEBUG", "new_stock_appointment pause");
        super.onPause();
    }

    @Override
    public void onDestroy() {
        if (mTimer != null) {
            // Timer.cancel discards every scheduled task. The null field makes later startTimer
            // calls skip scheduling.
            mTimer.cancel();
            mTimer = null;
        }
        mTaskmap.clear();
        super.onDestroy();
    }

    @Override
    public void onAttach(Activity activity) {
        // The host must be a MyMessageBoxFragmentActivity, or this cast throws. The field supplies
        // system services and the loading handler.
        mActivity = (MyMessageBoxFragmentActivity) activity;
        super.onAttach(activity);
    }
}
