/*
 * Shows four bond groups (convertible, national, corporate and repo) in a pull-to-refresh
 * expandable list, filled first from a local database and then from network requests. initData
 * builds three parallel per-group lists and loads each group's rows from the database through
 * setRequestListNotifiAdapter, which network results also pass through. The four isShowList flags
 * act as a barrier. A refresh is finished (header stopped, wait bar hidden, groups expanded once)
 * only when all four flags are true, and then the flags are reset. Named TimerTasks on one shared
 * Timer repeat the four requests; onPause cancels them all and onDestroy cancels the timer.
 */
package com.jalvirex.android.price.fragments;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.jalvirex.adf.core.Parameter;
import com.jalvirex.adf.core.cache.DataCache;
import com.jalvirex.adf.core.cache.MemberCache;
import com.jalvirex.android.price.R;
import com.jalvirex.android.price.actions.PriceBondsAction;
import com.jalvirex.android.price.activities.PriceExpandableMoreActivity;
import com.jalvirex.android.price.activities.PriceFragmentActivity;
import com.jalvirex.android.price.adapters.PriceBondsExpandableListViewAdapter;
import com.jalvirex.android.price.baseclass.PriceBasicControllerAdapter;
import com.jalvirex.android.price.baseclass.PriceBasicFragment;
import com.jalvirex.android.price.beans.BondsInfo;
import com.jalvirex.android.price.controllers.PriceBondsController;
import com.jalvirex.android.price.db.DBPriceListManager;
import com.jalvirex.android.price.requests.PriceBondsRequest;
import com.jalvirex.android.price.utils.Utility;
import com.jalvirex.android.price.views.CustomRefreshExpandableView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Timer;
import java.util.TimerTask;

public class PriceBondFragment extends PriceBasicFragment {
    //交互层
    private PriceBondsController mController;
    //数据缓存
    private MemberCache mCache = DataCache.getInstance().getCache();
    //适配器
    public PriceBondsExpandableListViewAdapter mExpandableAdapter;
    //适配载体
    public CustomRefreshExpandableView mExpandable;
    //初始化打开标志
    public boolean isNeedExpand = true;
    //页面加载标志
    private boolean isFirstLoad = true;
    //标功加载标志
    public boolean[] isShowList = {false, false, false, false};

    /**
     * Obtained in init through getInstance with the attached activity, and read in initData for
     * the cached rows of each group.
     */
    private DBPriceListManager mDb;

    //数据源
    //标题列表
    private ArrayList<String> mFatherList = new ArrayList<String>();
    //二级列表
    private ArrayList<ArrayList<BondsInfo>> mChildList = new ArrayList<ArrayList<BondsInfo>>();
    //子项目标题
    private ArrayList<String> mChildTitleList = new ArrayList<String>();

    //可转债
    public ArrayList<BondsInfo> mConvertible_bebt_list = new ArrayList<BondsInfo>();
    //国债
    public ArrayList<BondsInfo> mNational_debt_list = new ArrayList<BondsInfo>();
    //企业债
    public ArrayList<BondsInfo> mBusiness_debt_list = new ArrayList<BondsInfo>();
    //回购
    public ArrayList<BondsInfo> mBuy_back_list = new ArrayList<BondsInfo>();

    //所属Activity
    public PriceFragmentActivity mActivity;
    //Fragment自身
    private PriceBondFragment mBondFragment;
    //容器
    public LinearLayout mWaitBar;

    /**
     * One timer thread runs all four polling tasks. It is null after onDestroy, and startTimer
     * then schedules nothing.
     */
    private Timer mTimer = new Timer();
    /**
     * Maps a task name to its scheduled task, so a name can be replaced or cancelled, and
     * StopAllTimer can reach every live task.
     */
    private HashMap<String, TimerTask> mTaskmap = new HashMap<String, TimerTask>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.price_fragmentbody_bonds, container, false);
        // init runs first because it creates the adapter that initViews attaches. initData runs
        // last because it notifies that adapter and may touch mExpandable and mWaitBar.
        init();
        findViews(root);
        initViews();
        setListeners();
        initData();
        return root;
    }


    public void findViews(View root) {
        mExpandable = (CustomRefreshExpandableView) root.findViewById(R.id.bondfragment_expandablelistview_body);
        mWaitBar = (LinearLayout) root.findViewById(R.id.ll_fragment_bonds_loading);

        super.findViews();
    }

    @Override
    public void initViews() {
        mExpandable.setAdapter(mExpandableAdapter);
        // Removes the default group arrows and dividers.
        mExpandable.setGroupIndicator(null);
        mExpandable.setDivider(null);
        super.initViews();
    }

    public void init() {
        mBondFragment = PriceBondFragment.this;
        mExpandableAdapter = new PriceBondsExpandableListViewAdapter(mActivity, this,
                mFatherList, mChildList, mChildTitleList);

        mController = new PriceBondsController(mBondFragment);
        mDb = DBPriceListManager.getInstance(mActivity);
    }


    @Override
    public void setListeners() {
        mActivity.registerListener(PriceBasicControllerAdapter.ON_EXPANDABLELISTVIEW, mExpandable, mController);
        mExpandable.setonRefreshListener(new CustomRefreshExpandableView.OnRefreshListener() {
            //刷新事件处理
            @Override
            public void onRefresh() {
                mActivity.mLoadingHandle.sendEmptyMessage(1);
                // When offline, the refresh ends at once and the loading handler gets message 2,
                // matching the message 1 sent above.
                if (!Utility.NetIsLive(mActivity)) {
                    Toast.makeText(mActivity, "请检查您的网络连接", 1000).show();
                    mActivity.mLoadingHandle.sendEmptyMessage(2);
                    mExpandable.onRefreshComplete();

                } else {
                    // Clearing the flags means all four results of this round must arrive before
                    // the refresh completes.
                    resetFinish();
                    // The type codes 23, 21, 22 and 24 are the same ones the convertible,
                    // national, business and buy-back timer tasks use in StartAllTimer.
                    loadBondsclassify(23, 1, 5);
                    loadBondsclassify(21, 1, 5);
                    loadBondsclassify(22, 1, 5);
                    loadBondsclassify(24, 1, 5);
                }
            }
        });
        super.setListeners();
    }

    @Override
    public void initData() {
        //父标题
        mFatherList.clear();
        //子项目标题
        mChildTitleList.clear();
        //数据列表
        mChildList.clear();
        // Groups are added in this order, so index 0–3 lines up across mFatherList,
        // mChildTitleList, mChildList and isShowList. Only the repo group gets a column header
        // string; the other three get null.
        mFatherList.add("可转债");
        mFatherList.add("国债");
        mFatherList.add("企业债");
        mFatherList.add("回购");
        mChildTitleList.add(null);
        mChildTitleList.add(null);
        mChildTitleList.add(null);
        mChildTitleList.add("名称,当前价,日年化收益率");
        // The four child lists are added by reference, so later refills of these fields show
        // without rebuilding mChildList.
        mChildList.add(mConvertible_bebt_list);
        mChildList.add(mNational_debt_list);
        mChildList.add(mBusiness_debt_list);
        mChildList.add(mBuy_back_list);

        // Each flag is set before its database load. If the fourth query returns a non-null list,
        // isLoadFinish is true on that call, so the wait bar is hidden and the groups expand even
        // with no network. After calls one to three, only some flags are true and nothing
        // finishes.
        isShowList[0] = true;
        setRequestListNotifiAdapter(mDb.queryDataList("bondslist", "0", "5", BondsInfo.class), mConvertible_bebt_list);
        isShowList[1] = true;
        setRequestListNotifiAdapter(mDb.queryDataList("bondslist", "1", "5", BondsInfo.class), mNational_debt_list);
        isShowList[2] = true;
        setRequestListNotifiAdapter(mDb.queryDataList("bondslist", "2", "5", BondsInfo.class), mBusiness_debt_list);
        isShowList[3] = true;
        setRequestListNotifiAdapter(mDb.queryDataList("bondslist", "3", "5", BondsInfo.class), mBuy_back_list);
        super.initData();
    }

    /**
     * 执行请求
     *
     * @param type
     * @param curPage
     * @param rowOfPage
     */
    public void loadBondsclassify(int type, int curPage, int rowOfPage) {
        Parameter param = new Parameter();
        param.addParameter("funcno", "30003");
        param.addParameter("version", "1");
        param.addParameter("sort", "1");
        param.addParameter("order", "0");
        param.addParameter("rowOfPage", "" + rowOfPage);
        param.addParameter("curPage", "" + curPage);
        param.addParameter("field", "22:24:2:10:11:9:12:14:6:23:21:3:1");
        param.addParameter("type", "" + type);
        // The action is built with this fragment so it can hand the parsed rows back to it.
        startTask(new PriceBondsRequest(param, mActivity, new PriceBondsAction(this)));
    }

    /**
     * 根据网络请求结果notifi adapter显示
     *
     * @param cache
     * @param toinput
     */
    public synchronized void setRequestListNotifiAdapter(ArrayList<BondsInfo> cache, ArrayList<BondsInfo> toinput) {
        // A null result is ignored entirely and leaves the flags as they are.
        if (cache != null) {
            if (cache.size() != 0) {
                toinput.clear();
                toinput.addAll(cache);
                mExpandableAdapter.notifyDataSetChanged();
            } else {
                // An empty result becomes a list with one null element, which the adapter receives
                // as that group's only child.
                toinput.clear();
                toinput.add(null);
                mExpandableAdapter.notifyDataSetChanged();
            }

            // Only when all four groups have reported does the refresh complete; earlier results
            // just update the list.
            if (isLoadFinish()) {
                mActivity.mLoadingHandle.sendEmptyMessage(2);
                mExpandable.onRefreshComplete();

                if (isFirstLoad == true) {
                    mWaitBar.setVisibility(View.GONE);
                    mExpandable.setVisibility(View.VISIBLE);
                    isFirstLoad = false;
                }
                // Groups are expanded only after the first complete load. Later refreshes keep
                // whatever the user collapsed.
                if (isNeedExpand == true) {
                    setExpandableOpen(0);
                    setExpandableOpen(1);
                    setExpandableOpen(2);
                    setExpandableOpen(3);
                    isNeedExpand = false;
                }
                // Reset so that the next round needs four fresh results before it finishes again.
                resetFinish();
            }
        }
    }

    /**
     * 检测加载是否已经完毕
     */
    private boolean isLoadFinish() {
        // Returns false at the first unset flag, and true only when all four are set.
        boolean temp = false;
        for (boolean temp1 : isShowList) {
            if (temp1 == false) {
                return temp;
            }
        }
        return temp = true;
    }

    /**
     * 重置加载标志
     */
    private void resetFinish() {
        for (int i = 0; i < isShowList.length; i++) {
            isShowList[i] = false;
        }
    }

    /**
     * 是否打开分组列表
     *
     * @param index
     */
    private void setExpandableOpen(int index) {
        int count = mExpandableAdapter.getGroupCount();
        if (count != 0) {
            int tmp_index;
            // Clamps to the last group: with 2 groups, index 3 expands group 1. With no groups
            // nothing is expanded.
            if (index > count - 1) {
                tmp_index = count - 1;
            } else {
                tmp_index = index;
            }
            mExpandable.expandGroup(tmp_index);
        }
    }

    /**
     * 跳转到新页面查看更多
     *
     * @param index
     */
    public void groupGetMoreItem(int index) {
        Intent intent = new Intent(mActivity, PriceExpandableMoreActivity.class);
        intent.putExtra("fragmentName", "bondsfragment");
        intent.putExtra("groupIndex", index);
        // The index must be valid for mFatherList, or get throws IndexOutOfBoundsException.
        intent.putExtra("groupName", mFatherList.get(index));
        mActivity.startActivity(intent);
    }

    /**
     * 开启一个定时器
     *
     * @param task
     * @param taskname
     */
    public void startTimer(String taskname, TimerTask task) {
        stopTimer(taskname);
        // The task is stored and scheduled only when the timer exists and the isTimerEnable flag
        // is on.
        if (mTimer != null && isTimerEnable) {
            mTaskmap.put(taskname, task);
            // The first run comes after 1000 ms and then repeats every REFRESHSECENT ms on the
            // timer thread, so loadBondsclassify runs off the UI thread.
            mTimer.schedule(task, 1 * 1000, REFRESHSECENT);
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
                e.printStackTrace();
            }
            mTaskmap.remove(taskname);
        }
    }

    /**
     * Cancels each stored task and then clears the map. If a cancel throws, the error is logged
     * and the map is still cleared.
     */
    public synchronized void StopAllTimer() {
        Iterator<TimerTask> TaskIter = mTaskmap.values().iterator();
        try {
            while (TaskIter.hasNext()) {
                TimerTask temp = TaskIter.next();
                temp.cancel();
            }
            Log.i("DEBUG", "关闭了所有定时器");
        } catch (Exception e) {
            e.printStackTrace();
        }
        mTaskmap.clear();
    }

    public void StartAllTimer() {
        Log.i("DEBUG", "启动了所有定时器");
        // Stopping first keeps repeated calls from stacking duplicate tasks. New TimerTask objects
        // are created each time because a cancelled task cannot be rescheduled.
        StopAllTimer();

        startTimer("convertibledebttask", new TimerTask() {
            @Override
            public void run() {
                loadBondsclassify(23, 1, 5);
            }
        });

        startTimer("nationaldebttask", new TimerTask() {
            @Override
            public void run() {
                loadBondsclassify(21, 1, 5);
            }
        });

        startTimer("businessdebttask", new TimerTask() {
            @Override
            public void run() {
                loadBondsclassify(22, 1, 5);
            }
        });

        startTimer("buybacktask", new TimerTask() {
            @Override
            public void run() {
                loadBondsclassify(24, 1, 5);
            }
        });

    }

    @Override
    public void onResume() {
        Log.i("DEBUG", "bond resume");
        super.onResume();
    }

    @Override
    public void onPause() {
        Log.i("DEBUG", "bond pause");
        // Polling stops on pause. onResume does not restart it, so StartAllTimer has to be called
        // again to resume.
        StopAllTimer();
        super.onPause();
    }

    @Override
    public void onDestroy() {
        if (mTimer != null) {
            // Timer.cancel discards any remaining tasks. The null field makes later startTimer
            // calls schedule nothing.
            mTimer.cancel();
            mTimer = null;
        }
        super.onDestroy();
    }

    @Override
    public void onAttach(Activity activity) {
        // The host must be a PriceFragmentActivity. init relies on this field, which works because
        // onAttach runs before onCreateView.
        mActivity = (PriceFragmentActivity) activity;
        super.onAttach(activity);
    }
}
