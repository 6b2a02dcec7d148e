/*
 * Shows price rows in a pull-to-refresh expandable list with one group. Cached rows from the local
 * database are shown first, then requests built in loadGGTData refresh them, either on pull-down
 * or from a repeating timer. Each result list goes through setRequestListNotifiAdapter, which
 * replaces the row list the adapter reads. Once every flag in isShowList is set, it also ends the
 * refresh, swaps the wait bar for the list on the first load and opens the group once. onAttach
 * must run before onCreateView, because the adapter and database manager are built from mActivity.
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
import com.jalvirex.android.price.actions.PriceGgtAction;
import com.jalvirex.android.price.activities.PriceExpandableMoreActivity;
import com.jalvirex.android.price.activities.PriceFragmentActivity;
import com.jalvirex.android.price.adapters.PriceGgtExpandableListViewAdapter;
import com.jalvirex.android.price.baseclass.PriceBasicControllerAdapter;
import com.jalvirex.android.price.baseclass.PriceBasicFragment;
import com.jalvirex.android.price.beans.PriceInfo;
import com.jalvirex.android.price.controllers.PriceGgtController;
import com.jalvirex.android.price.db.DBPriceListManager;
import com.jalvirex.android.price.requests.PriceGgtRequest;
import com.jalvirex.android.price.utils.Utility;
import com.jalvirex.android.price.views.CustomRefreshExpandableView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 港股通数据Fragment
 */
public class PriceGgtFragment extends PriceBasicFragment {

	public PriceFragmentActivity mActivity;

	private PriceGgtController mController;
	private DBPriceListManager mDb;
	/**
	 * Member cache taken from the shared DataCache singleton when the fragment is constructed.
	 */
	private MemberCache mCache = DataCache.getInstance().getCache();

	public CustomRefreshExpandableView mExpandable; // 下拉刷新父标题视图
	public PriceGgtExpandableListViewAdapter mExpandableAdapter; // 下拉刷新父标题数据适配器
	public LinearLayout mWaitBar;
	private PriceGgtFragment mGgtFragment;
	public boolean isNeedExpand = true;
	private boolean isFirstLoad = true;
	/**
	 * One completion flag per list, all of which must be true before setRequestListNotifiAdapter
	 * treats a load as finished; this fragment has a single list, so it holds one flag.
	 */
	public boolean[] isShowList = { false }; // 各个列表加载完成标示

	private ArrayList<String> mFatherList = new ArrayList<>(); // 分组标题
	private ArrayList<ArrayList<PriceInfo>> mChildList = new ArrayList<>(); // 子项及内容
	private ArrayList<String> mChildTitleList = new ArrayList<>(); // 子项标题
	/**
	 * The same list object is stored in mChildList, so filling or clearing it changes what the
	 * adapter shows without rebuilding mChildList.
	 */
	public ArrayList<PriceInfo> mGgtDatalist = new ArrayList<>();

	private Timer mTimer = new Timer();
	/**
	 * Live timer tasks by name; a name maps to at most one task because startTimer cancels the old
	 * one first.
	 */
	private HashMap<String, TimerTask> mTaskmap = new HashMap<>();

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View root = inflater.inflate(R.layout.price_fragmentbody_ggt, container, false);
		// init runs before findViews because initViews hands mExpandableAdapter to the view, and
		// findViews must run before initViews for mExpandable to exist.
		init();
		findViews(root);
		initViews();
		setListeners();
		initData();
		return root;
	}

	public void findViews(View root) {
		mExpandable = (CustomRefreshExpandableView) root.findViewById(R.id.ggtfragment_expandablelistview_body);
		mWaitBar = (LinearLayout) root.findViewById(R.id.ll_fragment_ggt_loading);
		super.findViews();
	}

	public void initViews() {
		mExpandable.setAdapter(mExpandableAdapter);
		mExpandable.setGroupIndicator(null); // 去掉默认下拉标示；
		mExpandable.setDivider(null); // 去掉分隔线；
		super.initViews();
	}

	public void init() {
		mGgtFragment = this;
		mExpandableAdapter = new PriceGgtExpandableListViewAdapter(mActivity, this, mFatherList, mChildList, mChildTitleList);
		mController = new PriceGgtController(mGgtFragment);
		mDb = DBPriceListManager.getInstance(mActivity);
	}

	public void setListeners() {
		mActivity.registerListener(PriceBasicControllerAdapter.ON_EXPANDABLELISTVIEW, mExpandable, mController);
		mExpandable.setonRefreshListener(new CustomRefreshExpandableView.OnRefreshListener() {

			public void onRefresh() {
				// The network check happens after the loading message, so the failure branch sends
				// message 2 and completes the refresh itself to undo it.
				mActivity.mLoadingHandle.sendEmptyMessage(1);
				if (!Utility.NetIsLive(mActivity)) {
					Toast.makeText(mActivity, "请检查您的网络连接", 1000).show();
					mActivity.mLoadingHandle.sendEmptyMessage(2);
					mExpandable.onRefreshComplete();
				} else {
					// Clears the completion flags so the new request's result is only treated as
					// finished once the flags are set true again.
					resetFinish();
					loadGGTData();
				}
			}
		});
		super.setListeners();
	}

	public void initData() {
		mFatherList.clear();
		mChildTitleList.clear();
		mChildList.clear();
		mFatherList.add("港股通");
		mChildTitleList.add("名称,现价,涨跌幅");
		mChildList.add(mGgtDatalist);
		// The flag is set before the cached rows are applied, so the first cached result completes
		// the load and hides the wait bar.
		isShowList[0] = true;
		// Reads cached rows "0" and "20" from the "ggtlist" table, which matches the 20 rows per
		// page asked for in loadGGTData.
		setRequestListNotifiAdapter(mDb.queryDataList("ggtlist", "0", "20", PriceInfo.class), mGgtDatalist);
		super.initData();
	}

	/**
	 * 加载港股通数据
	 */
	public void loadGGTData() {
		Parameter param = new Parameter();
		param.addParameter("funcno", "51000");
		param.addParameter("version", "1");
		param.addParameter("sort", "1");
		param.addParameter("order", "0");
		param.addParameter("rowOfPage", "20"); // 数据单页条数
		param.addParameter("curPage", "1"); // 请求页数
		param.addParameter("field", "22:24:2:1:10"); // 请求字段
		// The request's result is handled by PriceGgtAction, which is given this fragment.
		startTask(new PriceGgtRequest(param, mActivity, new PriceGgtAction(this)));
	}

	/**
	 * 将请求到的列表数据添加到列表中，刷新适配器
	 */
	public synchronized void setRequestListNotifiAdapter(ArrayList<PriceInfo> cache, ArrayList<PriceInfo> toinput) {
		if (null != cache) {
			if (cache.size() != 0) {
				toinput.clear();
				toinput.addAll(cache);
				mExpandableAdapter.notifyDataSetChanged();
			} else {
				toinput.clear();
				// An empty result leaves exactly one null row rather than an empty list, so the
				// group still has a child.
				toinput.add(null);
				mExpandableAdapter.notifyDataSetChanged();
			}
			
			// With one flag, a load finishes only while isShowList[0] is true; the flags are then
			// reset, so a second result needs them set again.
			if (isLoadFinish()) {
				mActivity.mLoadingHandle.sendEmptyMessage(2); // 去掉加载提示
				mExpandable.onRefreshComplete();
				if (isFirstLoad) {
					mWaitBar.setVisibility(View.GONE);
					mExpandable.setVisibility(View.VISIBLE);
					isFirstLoad = false;
				}
				if (isNeedExpand) {
					setExpandableOpen(0);
					isNeedExpand = false;
				}
				resetFinish();
			}
			
		}
	}

	private boolean isLoadFinish() {
		boolean mark = false;
		// Returns false at the first unset flag; an empty array would count as finished.
		for (boolean temp : isShowList) {
			if (temp == false) {
				return mark;
			}
		}
		return mark = true;
	}

	private void resetFinish() {
		for (int i = 0; i < isShowList.length; i++) {
			isShowList[i] = false;
		}
	}

	/**
	 * 默认打开的分组
	 * 
	 * @param index
	 */
	private void setExpandableOpen(int index) {
		int count = mExpandableAdapter.getGroupCount();
		if (0 == count) {
			return;
		}
		int mark = 0;
		// Clamps the index to the last group, e.g. with 1 group, index 0 or 3 both expand group 0.
		if (index > count - 1) {
			mark = count - 1;
		} else {
			mark = index;
		}
		mExpandable.expandGroup(mark);
	}

	/**
	 * 查看更多
	 */
	public void groupGetMoreItem(int index) {
		Intent intent = new Intent(mActivity, PriceExpandableMoreActivity.class);
		intent.putExtra("fragmentName", "ggtstockfragment");
		intent.putExtra("groupIndex", index);
		// index must be a valid group position, or get throws; only index 0 exists here.
		intent.putExtra("groupName", mFatherList.get(index));
		mActivity.startActivity(intent);
	}

	/**
	 * 开启定时器刷新
	 * 
	 * @param taskname
	 *            标题名称
	 * @param task
	 *            timertask
	 */
	public void startTimer(String taskname, TimerTask task) {
		// Cancels any task already under this name so that two tasks never repeat for one name.
		stopTimer(taskname);
		if (mTimer != null && isTimerEnable) {
			mTaskmap.put(taskname, task);
			// Starts after 1 ms and repeats every REFRESHSECENT ms on the Timer's own background
			// thread, so loadGGTData is called off the UI thread.
			mTimer.schedule(task, 1, REFRESHSECENT);
			Log.i("DEBUG", "开启了" + taskname);
		}
	}

	/**
	 * 关闭定时器
	 * 
	 * @param taskname
	 *            标题名称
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
	 * 关闭所有定时器
	 */
	public synchronized void StopAllTimer() {
		Iterator<TimerTask> it = mTaskmap.values().iterator();
		try {
			while (it.hasNext()) {
				TimerTask task = it.next();
				// A cancelled TimerTask cannot be scheduled again, which is why StartAllTimer
				// builds a new task each time.
				task.cancel();
			}
			Log.i("DEBUG", "关闭了所有定时器");
		} catch (Exception e) {
			e.printStackTrace();
		}
		mTaskmap.clear();
	}

	/**
	 * 启动所有定时器
	 */
	public void StartAllTimer() {
		Log.i("DEBUG", "启动了所有定时器");
		// Clears every running task first, so calling this twice never leaves two refresh tasks
		// running.
		StopAllTimer();
		// 定义港股通刷新任务
		TimerTask gettask = new TimerTask() {

			public void run() {
				loadGGTData();
			}
		};
		startTimer("ggtstocktask", gettask);
	}

	@Override
	public void onResume() {
		Log.i("DEBUG", "ggt resume");
		super.onResume();

	}

	@Override
	public void onPause() {
		Log.i("DEBUG", "ggt pause");
		// Stops the repeating requests while the fragment is paused; nothing in onResume here
		// starts them again.
		StopAllTimer();
		super.onPause();

	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}

	@Override
	public void onAttach(Activity activity) {
		// Throws ClassCastException if the host activity is not a PriceFragmentActivity.
		mActivity = (PriceFragmentActivity) activity;
		super.onAttach(activity);
	}

}
