/*
 * Shows Shanghai and Shenzhen market data as an expandable list of seven groups: group 0 is a head
 * grid of index quotes, and groups 1 to 6 are ranked lists. onCreateView builds the adapter and
 * controller, wires the view, fills the groups from rows stored in the local database, and
 * schedules a repeating head grid download. A pull to refresh clears the isShowList flags and
 * sends all seven requests. setRequestListNotifiAdapter copies each result into the list objects
 * shared with the adapter; once all seven flags are set, it ends the refresh and on the first load
 * reveals and expands the list. Named timer tasks share one Timer; onPause cancels the tasks and
 * onDestroy cancels the Timer.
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
import com.jalvirex.android.price.actions.PriceHuShenAction;
import com.jalvirex.android.price.activities.PriceExpandableMoreActivity;
import com.jalvirex.android.price.activities.PriceFragmentActivity;
import com.jalvirex.android.price.adapters.PriceHuShenExpandableListViewAdapter;
import com.jalvirex.android.price.baseclass.PriceBasicControllerAdapter;
import com.jalvirex.android.price.baseclass.PriceBasicFragment;
import com.jalvirex.android.price.beans.MoneyFlowDirectionInfo;
import com.jalvirex.android.price.beans.PlateInfo;
import com.jalvirex.android.price.beans.PriceInfo;
import com.jalvirex.android.price.controllers.PriceHuShenController;
import com.jalvirex.android.price.db.DBPriceListManager;
import com.jalvirex.android.price.requests.PriceHuShenMoneyFlowDirectionRequest;
import com.jalvirex.android.price.requests.PriceHuShenOtherRequest;
import com.jalvirex.android.price.requests.PriceHuShenSortStockRequest;
import com.jalvirex.android.price.requests.PriceHuShenUpLeaderPlatRequest;
import com.jalvirex.android.price.utils.Utility;
import com.jalvirex.android.price.views.CustomRefreshExpandableView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 沪深行情Fragment.
 */
public class PriceHuShenFragment extends PriceBasicFragment {

	/**
	 * Set in onAttach, which Android runs before onCreateView, so init and findViews can already
	 * use it.
	 */
	private PriceFragmentActivity mActivity;

	private MemberCache mCache = DataCache.getInstance().getCache();// 全局缓存数据

	public CustomRefreshExpandableView mExpandable;

	private PriceHuShenController mcontroller;

	/**
	 * The six content groups are expanded only the first time all seven flags are found set; after
	 * that, the user's expand state is left alone.
	 */
	private boolean isNeedExpand = true;

	/**
	 * The loading bar is swapped for the list only on the first complete load; later rounds leave
	 * visibility unchanged.
	 */
	private boolean isFirstLoad = true;

	/**
	 * 加载控制
	 */
	public LinearLayout mWaitBar;

	/**
	 * 判断是所有单个模块加载完成
	 */
	public boolean[] isShowList = new boolean[7];

	/**
	 * 定时请求刷新管理
	 */
	private Timer mTimer = new Timer();// 定时器管理

	/**
	 * Maps each task name to its live task so that startTimer can cancel an older task of the same
	 * name first. A cancelled TimerTask cannot be scheduled again, so every start passes a new
	 * instance.
	 */
	private HashMap<String, TimerTask> mTaskmap = new HashMap<String, TimerTask>();// 任务映射表

	/**
	 * ***********可扩展列表Fragment变量*************
	 */
	private PriceHuShenExpandableListViewAdapter mExpandableViewAdapter = null;

	/**
	 * Holds one null entry per group, added in initData.
	 */
	private ArrayList<String> mChildTitleList = new ArrayList<String>(); // 二级标题列表

	private ArrayList<String> mFatherList = new ArrayList<String>(); // 一级标题列表

	/**
	 * Holds the very same list objects as the public fields below, at the index of each group's
	 * title in mFatherList. Refilling those lists in place therefore changes what the adapter
	 * shows without re-adding them.
	 */
	private ArrayList<ArrayList> mChildList = new ArrayList<ArrayList>(); // 二级内容列表

	// 下面是标题列表数据框
	public ArrayList<PlateInfo> mUpLeaderPlateList = new ArrayList<PlateInfo>(); // 领涨板块

	public ArrayList<PriceInfo> mUpLeaderStockList = new ArrayList<PriceInfo>(); // 领涨个股

	public ArrayList<PriceInfo> mDownLeaderStockList = new ArrayList<PriceInfo>(); // 领跌个股

	public ArrayList<PriceInfo> mMoneyInList = new ArrayList<PriceInfo>(); // 资金流入

	public ArrayList<PriceInfo> mMoneyOutList = new ArrayList<PriceInfo>(); // 资金流出

	public ArrayList<PriceInfo> mTurnoverRateList = new ArrayList<PriceInfo>(); // 换手率

	/**
	 * init Db
	 */
	private DBPriceListManager mDb;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

		// attachToRoot is false because the fragment manager adds the returned view to the
		// container itself.
		View root = inflater.inflate(R.layout.price_fragmentbody_hushen, container, false);

		// Order matters. The adapter made in init must exist before initViews sets it on the list
		// found by findViews. setListeners needs both the view and the controller. initData comes
		// last because it notifies the adapter and may touch mExpandable and mWaitBar.
		init();
		findViews(root);

		initViews();

		setListeners();

		initData();

		return root;
	}

	public void init() {
		// The adapter receives the three list objects before they hold anything. initData clears
		// and refills these same objects rather than replacing them, so the adapter keeps seeing
		// them.
		mExpandableViewAdapter = new PriceHuShenExpandableListViewAdapter(mActivity, this, mFatherList, mChildList,
				mChildTitleList);

		mcontroller = new PriceHuShenController(this);
		mDb = DBPriceListManager.getInstance(mActivity);
	}

	public void findViews(View root) {
		mExpandable = (CustomRefreshExpandableView) root.findViewById(R.id.hushenfragment_expandablelistview_body);
		mWaitBar = (LinearLayout) root.findViewById(R.id.ll_fragment_hushen_loading);
	}

	@Override
	public void initViews() {
		mExpandable.setAdapter(mExpandableViewAdapter);

		// 去除小箭头
		mExpandable.setGroupIndicator(null);
		mExpandable.setDivider(null);
	}

	@Override
	public void initData() {
		// Clearing first keeps a second call, for example when the view is created again, from
		// adding the seven groups twice.
		mFatherList.clear();
		mChildTitleList.clear();
		mChildList.clear();
		// 初始化一级数据
		String firstParentTitleArray[] = { "", "领涨板块", "领涨股", "领跌股", "资金流入", "资金流出", "换手率" };

		// Seven titles give seven groups; index 0 is left blank because that group is the head
		// grid.
		for (int i = 0; i < firstParentTitleArray.length; i++) {
			mFatherList.add(firstParentTitleArray[i]);
		}

		// 初始化二级标题栏目
		for (int i = 0; i < firstParentTitleArray.length; i++) {
			mChildTitleList.add(null);
		}

		// 分别初始化二级列表
		for (int i = 0; i < 7; i++) {
			// Group 0 gets its own empty list because its content goes to the adapter through
			// setHeadGridViewList instead.
			if (i == 0) {
				mChildList.add(new ArrayList<Object>());
			} else if (i == 1) {
				mChildList.add(mUpLeaderPlateList);
			} else if (i == 2) {
				mChildList.add(mUpLeaderStockList);
			} else if (i == 3) {
				mChildList.add(mDownLeaderStockList);
			} else if (i == 4) {
				mChildList.add(mMoneyInList);
			} else if (i == 5) {
				mChildList.add(mMoneyOutList);
			} else if (i == 6) {
				mChildList.add(mTurnoverRateList);
			}

		}

		// 先显示数据库的数据
		isShowList[0] = true;
		// Each flag is set before its stored list is copied in, so the sixth copy finds all seven
		// set and runs the first-load handling from stored rows. If the activity is not resumed,
		// setRequestListNotifiAdapter returns early and the flags stay set for the next delivered
		// list.
		showHeadGridView();

		isShowList[1] = true;
		// The second argument matches the group index, and the row count matches the rowOfPage of
		// the matching download: 6 for plates, 5 for the other lists.
		setRequestListNotifiAdapter(mDb.queryDataList("hushenlist", "1", "6", PlateInfo.class), mUpLeaderPlateList);

		isShowList[2] = true;
		setRequestListNotifiAdapter(mDb.queryDataList("hushenlist", "2", "5", PriceInfo.class), mUpLeaderStockList);

		isShowList[3] = true;
		setRequestListNotifiAdapter(mDb.queryDataList("hushenlist", "3", "5", PriceInfo.class), mDownLeaderStockList);

		isShowList[4] = true;
		setRequestListNotifiAdapter(mDb.queryDataList("hushenlist", "4", "5", MoneyFlowDirectionInfo.class),
				mMoneyInList);

		isShowList[5] = true;
		setRequestListNotifiAdapter(mDb.queryDataList("hushenlist", "5", "5", MoneyFlowDirectionInfo.class),
				mMoneyOutList);

		isShowList[6] = true;
		setRequestListNotifiAdapter(mDb.queryDataList("hushenlist", "6", "5", PriceInfo.class), mTurnoverRateList);

		// At creation only the head grid is polled. The six lists are refreshed by pulling or by
		// StartAllTimer. Timer tasks run on the Timer's background thread, not the UI thread.
		startTimer("headGridViewTask", new TimerTask() {
			@Override
			public void run() {
				downloadHeadGridDate();
			}
		});
	}

	@Override
	public void setListeners() {
		// Routes the expandable list's events to the controller created in init.
		mActivity.registerListener(PriceBasicControllerAdapter.ON_EXPANDABLELISTVIEW, mExpandable, mcontroller);

		mExpandable.setonRefreshListener(new CustomRefreshExpandableView.OnRefreshListener() {
			@Override
			public void onRefresh() {
				// Message 1 is sent when a refresh starts, and message 2 when it ends, either here
				// when there is no network or in setRequestListNotifiAdapter once all groups are
				// in.
				mActivity.mLoadingHandle.sendEmptyMessage(1);
				if (!Utility.NetIsLive(mActivity)) {
					Toast.makeText(mActivity, "请检查您的网络连接", 1000).show();
					mActivity.mLoadingHandle.sendEmptyMessage(2);
					mExpandable.onRefreshComplete();
					return;
				}
				// Clearing the flags first makes the refresh finish only after the seven fresh
				// results arrive, not at once on the flags left over from an earlier round.
				resetFinish();
				downloadHeadGridDate();
				downloadExpandableListLeaderPlateDate();
				downloadExpandableListLeaderUpStockDate();
				downloadExpandableListLeaderDownStockDate();
				downloadExpandableListMoneyInDate();
				downloadExpandableListMoneyOutDate();
				downloadExpandableListTurnoverRateDate();
			}
		});

		// The superclass listeners are registered after this fragment's own.
		super.setListeners();
	}

	public void downloadHeadGridDate() {
		Parameter parameter = new Parameter();
		parameter.addParameter("version", "1");
		// Asks for three index codes in one request; showHeadGridView reads three stored rows to
		// match.
		parameter.addParameter("stock_list", "SH:000001|SZ:399001|SZ:399006");
		parameter.addParameter("field", "22:23:24:2:3:1:21:9");
		startTask(new PriceHuShenOtherRequest(parameter, mActivity, new PriceHuShenAction(PriceHuShenFragment.this)));
	}

	public void downloadExpandableListLeaderPlateDate() {

		Parameter parameter = new Parameter();
		parameter.addParameter("version", "1");
		parameter.addParameter("curPage", "1");
		// Six rows here, matching the six stored plate rows that initData loads for group 1.
		parameter.addParameter("rowOfPage", "6");
		parameter.addParameter("sort", "1");
		parameter.addParameter("order", "0");
		parameter.addParameter("field", "22:24:2:10:11:9:12:14:6:34:35:21:3:1:38:39:40:41");

		startTask(new PriceHuShenUpLeaderPlatRequest(parameter, mActivity, new PriceHuShenAction(
				PriceHuShenFragment.this)));
	}

	public void downloadExpandableListLeaderUpStockDate() {
		Parameter parameter = new Parameter();
		parameter.addParameter("version", "1");
		parameter.addParameter("curPage", "1");
		parameter.addParameter("rowOfPage", "5");
		parameter.addParameter("sort", "1");
		parameter.addParameter("type", "0:1:2:9:10:18");
		// Besides requestType, this order value is the only difference from the down-leader
		// request, which uses 1.
		parameter.addParameter("order", "0");
		parameter.addParameter("field", "22:24:2:10:11:9:12:14:6:23:21:3:1:8");
		parameter.addParameter("requestType", "PriceUpLeaderStockRequest");
		startTask(new PriceHuShenSortStockRequest(parameter, mActivity, new PriceHuShenAction(this)));
	}

	public void downloadExpandableListLeaderDownStockDate() {
		Parameter parameter = new Parameter();
		parameter.addParameter("version", "1");
		parameter.addParameter("curPage", "1");
		parameter.addParameter("rowOfPage", "5");
		parameter.addParameter("sort", "1");
		parameter.addParameter("type", "0:1:2:9:10:18");
		parameter.addParameter("order", "1");
		parameter.addParameter("field", "22:24:2:10:11:9:12:14:6:23:21:3:1:8");
		// Shares the request class with the up-leader and turnover requests; the requestType value
		// is what tells the three apart.
		parameter.addParameter("requestType", "PriceDownLeaderStockRequest");
		startTask(new PriceHuShenSortStockRequest(parameter, mActivity, new PriceHuShenAction(this)));
	}

	public void downloadExpandableListMoneyInDate() {
		Parameter parameter = new Parameter();
		// Money in and money out differ only in sortType, ioType and requestType. These requests
		// use the lowercase keys curpage and rowofpage, unlike the other requests.
		parameter.addParameter("sortType", "0");
		parameter.addParameter("trading_day", "0");
		parameter.addParameter("ioType", "1");
		parameter.addParameter("curpage", "1");
		parameter.addParameter("rowofpage", "5");
		parameter.addParameter("requestType", "PriceMoneyInRequest");
		startTask(new PriceHuShenMoneyFlowDirectionRequest(parameter, mActivity, new PriceHuShenAction(this)));
	}

	public void downloadExpandableListMoneyOutDate() {
		Parameter parameter = new Parameter();
		parameter.addParameter("sortType", "1");
		parameter.addParameter("trading_day", "0");
		parameter.addParameter("ioType", "0");
		parameter.addParameter("curpage", "1");
		parameter.addParameter("rowofpage", "5");
		parameter.addParameter("requestType", "PriceMoneyOutRequest");
		startTask(new PriceHuShenMoneyFlowDirectionRequest(parameter, mActivity, new PriceHuShenAction(this)));
	}

	public void downloadExpandableListTurnoverRateDate() {
		Parameter parameter = new Parameter();
		parameter.addParameter("version", "1");
		parameter.addParameter("curPage", "1");
		parameter.addParameter("rowOfPage", "5");
		// Uses the same type and field lists as the two leader-stock requests and differs in the
		// sort key.
		parameter.addParameter("sort", "8");
		parameter.addParameter("type", "0:1:2:9:10:18");
		parameter.addParameter("order", "0");
		parameter.addParameter("field", "22:24:2:10:11:9:12:14:6:23:21:3:1:8");
		parameter.addParameter("requestType", "PriceTurnoverRateRequest");
		startTask(new PriceHuShenSortStockRequest(parameter, mActivity, new PriceHuShenAction(this)));
	}

	/**
	 * 显示头部数据
	 */
	public void showHeadGridView() {
		// 仅在窗口处于resume状态时显示
		if (mActivity != null && mActivity.isResume()) {
			// Reads group "0" with three rows, one per index code in downloadHeadGridDate.
			List<PriceInfo> resultlist = mDb.queryDataList("hushenlist", "0", "3", PriceInfo.class);
			mExpandableViewAdapter.setHeadGridViewList(resultlist);
		}
	}

	/**
	 * 设置列表数据并刷新适配器
	 * 
	 * @param cache
	 *            数据数组指针
	 * @param toinput
	 *            被操作的缓存
	 */
	public synchronized void setRequestListNotifiAdapter(ArrayList<?> cache, ArrayList toinput) {

		// Returning early leaves both the target list and the flags untouched, so a null result or
		// one delivered while the activity is not resumed is dropped.
		if (cache == null || mActivity == null || !mActivity.isResume()) {
			return;
		}
		// A non-empty result replaces the list's contents. An empty one leaves a single null
		// element, so 0 rows become a list of size 1 holding null, and the adapter must cope with
		// a null child.
		if (cache.size() != 0) {
			toinput.clear();
			toinput.addAll(cache);
			mExpandableViewAdapter.notifyDataSetChanged();
		} else {
			toinput.clear();
			toinput.add(null);
			mExpandableViewAdapter.notifyDataSetChanged();
		}

		// Holds only when all seven flags are set, meaning every group has been filled since the
		// last reset.
		if (isLoadFinish()) {
			mActivity.mLoadingHandle.sendEmptyMessage(2);
			mExpandable.onRefreshComplete();
			// 真正的加载成功才能取消loadingbar
			if (isFirstLoad) {
				mWaitBar.setVisibility(View.GONE);
				mExpandable.setVisibility(View.VISIBLE);
				isFirstLoad = false;
			}
			if (isNeedExpand) {
				// Positions 1 to 6 are the ranked lists; group 0, the head grid, is not expanded
				// here.
				setExpandableOpen(1);
				setExpandableOpen(2);
				setExpandableOpen(3);
				setExpandableOpen(4);
				setExpandableOpen(5);
				setExpandableOpen(6);
				isNeedExpand = false;
			}
			// Clearing the flags makes the next round wait for all seven groups again.
			resetFinish();
		}
	}

	/**
	 * 判断所有板块加载完成
	 */
	private boolean isLoadFinish() {
		// Returns false for an empty array. For flags T, T, F and so on, the loop stops at index 2
		// and returns false.
		boolean flag = false;
		for (boolean temp : isShowList) {
			if (temp) {
				flag = true;
			} else {
				flag = false;
				break;
			}
		}
		return flag;
	}

	/**
	 * 重置
	 */
	private void resetFinish() {
		for (int i = 0; i < isShowList.length; i++) {
			isShowList[i] = false;
		}
	}

	/**
	 * 展开指定的一级菜单
	 * 
	 * @param groupPosition
	 *            一级菜单index
	 */
	private void setExpandableOpen(int groupPosition) {
		int count = mExpandableViewAdapter.getGroupCount();
		if (count == 0) {
			return;
		} else {
			// Clamps the position into 1 to count-1. With count 7, 9 becomes 6 and 0 becomes 1.
			// With count 1, the first branch gives 0.
			groupPosition = groupPosition > (count - 1) ? count - 1 : (groupPosition < 1 ? 1 : groupPosition);
			mExpandable.expandGroup(groupPosition);
		}
	}

	/**
	 * 跳转到更多
	 * 
	 * @param index
	 *            一级菜单的index
	 */
	public void groupGetMoreItem(int index) {
		// The index must be 0 to 6, or mFatherList.get throws IndexOutOfBoundsException.
		Intent intent = new Intent(mActivity, PriceExpandableMoreActivity.class);
		intent.putExtra("fragmentName", "hushenfragment");
		intent.putExtra("groupIndex", index);
		intent.putExtra("groupName", mFatherList.get(index));
		mActivity.startActivity(intent);
	}

	/**
	 * 开启定时器
	 * 
	 * @param taskname
	 *            定时器管理的名字
	 * @param taskTimer
	 *            具体定时后要执行的
	 */
	public void startTimer(String taskname, TimerTask taskTimer) {
		// Cancelling any task with this name first keeps one name from running two schedules at
		// once.
		stopTimer(taskname);
		// The flag and the period come from the superclass. mTimer is null after onDestroy, so
		// starting then does nothing.
		if (mTimer != null && isTimerEnable) {
			mTaskmap.put(taskname, taskTimer);
			// The first run comes after 1000 ms, and later runs repeat every REFRESHSECENT ms.
			mTimer.schedule(taskTimer, 1000, REFRESHSECENT);// 1秒之后启动
			Log.i("DEBUG", "开启了" + taskname);
		}
	}

	/**
	 * 关闭定时器
	 */
	public void stopTimer(String taskname) {
		// cancel stops future runs but does not interrupt a run already in progress; the entry is
		// removed even if cancel throws.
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
		// Cancels every named task but keeps mTimer itself, so StartAllTimer can schedule on it
		// again.
		Iterator<TimerTask> it = mTaskmap.values().iterator();
		try {
			while (it.hasNext()) {
				it.next().cancel();
			}
			Log.i("DEBUG", "关闭了所有定时器");
		} catch (Exception e) {
			e.printStackTrace();
		}
		mTaskmap.clear();
	}

	public void StartAllTimer() {
		Log.i("DEBUG", "启动了所有定时器");
		// Clearing everything first ensures each of the seven names ends up with exactly one live
		// task.
		StopAllTimer();

		startTimer("headGridViewTask", new TimerTask() {
			@Override
			public void run() {
				downloadHeadGridDate();
			}
		});

		startTimer("leaderUpPlateTask", new TimerTask() {
			@Override
			public void run() {
				downloadExpandableListLeaderPlateDate();
			}
		});

		startTimer("leaderUpStockTask", new TimerTask() {
			@Override
			public void run() {
				downloadExpandableListLeaderUpStockDate();

			}
		});

		startTimer("leaderDownStockTask", new TimerTask() {
			@Override
			public void run() {
				downloadExpandableListLeaderDownStockDate();
			}
		});

		startTimer("moneyInTask", new TimerTask() {
			@Override
			public void run() {
				downloadExpandableListMoneyInDate();
			}
		});

		startTimer("moneyOutTask", new TimerTask() {
			@Override
			public void run() {
				downloadExpandableListMoneyOutDate();
			}
		});

		startTimer("turnoverRateTask", new TimerTask() {
			@Override
			public void run() {
				downloadExpandableListTurnoverRateDate();
			}
		});

	}

	@Override
	public void onAttach(Activity activity) {
		// The host must be a PriceFragmentActivity, or this cast throws ClassCastException.
		mActivity = (PriceFragmentActivity) activity;
		super.onAttach(activity);
	}

	@Override
	public void onResume() {
		Log.i("DEBUG", "hushen resume");
		super.onResume();
	}

	@Override
	public void onPause() {
		Log.i("DEBUG", "hushen pause");
		// Pausing cancels all polling; onResume does not restart it here.
		StopAllTimer();
		super.onPause();
	}

	@Override
	public void onDestroy() {
		// Timer.cancel ends the timer's thread. Setting mTimer to null makes any later startTimer
		// skip scheduling instead of scheduling on a cancelled Timer, which would throw.
		if (mTimer != null) {
			mTimer.cancel();
			mTimer = null;
		}
		super.onDestroy();
	}
}
