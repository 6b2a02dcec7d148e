/*
 * Shows one expandable group of new-stock quotes: initData fills its child list from the local
 * database, and pull-to-refresh or a timer task requests fresh quotes through
 * PriceNewStockPriceRequest. setRequestListNotifiAdapter replaces a child list with a result list
 * and refreshes the adapter. Once isShowList reports every group loaded, it also ends the refresh,
 * reveals the list on first load and expands group 0. mFatherList, mChildTitleList and mChildList
 * line up by index and are handed to the adapter, and timer tasks are tracked by name in mTaskmap
 * on one shared Timer.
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
import com.jalvirex.android.price.actions.PriceNewStockAction;
import com.jalvirex.android.price.activities.PriceExpandableMoreActivity;
import com.jalvirex.android.price.activities.PriceFragmentActivity;
import com.jalvirex.android.price.adapters.PriceNewStockExpandableListViewAdapter;
import com.jalvirex.android.price.baseclass.PriceBasicControllerAdapter;
import com.jalvirex.android.price.baseclass.PriceBasicFragment;
import com.jalvirex.android.price.beans.NewStockInfo;
import com.jalvirex.android.price.beans.PriceInfo;
import com.jalvirex.android.price.controllers.PriceNewStockController;
import com.jalvirex.android.price.db.DBPriceListManager;
import com.jalvirex.android.price.requests.PriceNewStockCalenderRequest;
import com.jalvirex.android.price.requests.PriceNewStockPriceRequest;
import com.jalvirex.android.price.utils.Utility;
import com.jalvirex.android.price.views.CustomRefreshExpandableView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Timer;
import java.util.TimerTask;

public class PriceNewStockFragment extends PriceBasicFragment{
	public  PriceFragmentActivity mActivity;
	public  CustomRefreshExpandableView mExpandable;
	public  PriceNewStockExpandableListViewAdapter mExpandableAdapter; 
	private PriceNewStockFragment mNewStockFragment;
	public LinearLayout mWaitBar;
	private MemberCache mCache = DataCache.getInstance().getCache();
	private PriceNewStockController mController;
	private DBPriceListManager mDb;
	/**
	 * Cleared after the first completed load, so group 0 is expanded automatically only once per
	 * fragment instance.
	 */
	private boolean isNeedExpand = true;
	/**
	 * Cleared after the first completed load; until then the wait bar is shown in place of the
	 * list.
	 */
	private boolean isFirstLoad = true;
	
	/**
	 * Per-group loaded flags read by isLoadFinish; with the single entry here, initData and
	 * resetFinish both leave it true.
	 */
	public	boolean[] isShowList= new boolean[]{false};
	
	/**
	 * Group titles, per-group column headers and per-group child lists, kept in step by index; the
	 * adapter receives these same list objects in init, so they are cleared and refilled in place
	 * rather than replaced.
	 */
	private ArrayList<String> mFatherList = new ArrayList<String>();
	private ArrayList<ArrayList> mChildList = new ArrayList<ArrayList>();
	private ArrayList<String> mChildTitleList = new ArrayList<String>();
	
	public ArrayList<NewStockInfo> mNewStock_Calendar_list = new ArrayList<NewStockInfo>();
	public ArrayList<PriceInfo> mNewStock_Price_list = new ArrayList<PriceInfo>();
	
	/**
	 * Shared by every task in mTaskmap; cancelled and nulled in onDestroy, after which startTimer
	 * schedules nothing.
	 */
	private Timer mTimer = new Timer();
	private HashMap<String,TimerTask> mTaskmap = new HashMap<String,TimerTask>();
	
	
	
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View root = inflater.inflate(R.layout.price_fragmentbody_newstock, container,false);
		// mActivity is set in onAttach, which runs before onCreateView, so init can build the
		// adapter and database manager with it; initData runs last because it notifies the adapter
		// and may expand a group, which needs the views and adapter already wired.
		init();
		findViews(root);
		initViews();
		setListeners();
		initData();
		return root;
	}
	
	public void init() {
		mNewStockFragment = this;
		mController = new PriceNewStockController(this);
		mExpandableAdapter = new PriceNewStockExpandableListViewAdapter(mActivity, this, mFatherList, mChildList,mChildTitleList);
		mDb = DBPriceListManager.getInstance(mActivity);
	}


	public void findViews(View root) {
		mExpandable = (CustomRefreshExpandableView)root.findViewById(R.id.newstockfragment_expandablelistview_body);
		mWaitBar = (LinearLayout)root.findViewById(R.id.ll_fragment_newstock_loading);
		super.findViews();
	}

	@Override
	public void initViews() {
		mExpandable.setAdapter(mExpandableAdapter);
		mExpandable.setGroupIndicator(null);
		mExpandable.setDivider(null);
		super.initViews();
	}

	@Override
	public void initData() {
		// Rebuilds the single group at index 0 with the price list object itself, so later
		// in-place changes to mNewStock_Price_list show without re-adding it.
		mFatherList.clear();
		mChildTitleList.clear();
		mChildList.clear();
		mFatherList.add("新股行情");
		mChildTitleList.add("名称,当前价,累计涨幅");
		mChildList.add(mNewStock_Price_list);
		isShowList[0] = true;
		// Shows rows already stored under "newstocklist" before any network request is made.
		setRequestListNotifiAdapter(mDb.queryDataList("newstocklist", "1", "5", PriceInfo.class), mNewStock_Price_list);
		super.initData();
	}

	@Override
	public void setListeners() {
		mActivity.registerListener(PriceBasicControllerAdapter.ON_EXPANDABLELISTVIEW, mExpandable, mController);
	    mExpandable.setonRefreshListener(new CustomRefreshExpandableView.OnRefreshListener() {
				@Override
				public void onRefresh() {
					// Loading message 1 is paired with message 2, sent either on the offline path
					// below or later when setRequestListNotifiAdapter sees every group loaded.
					mActivity.mLoadingHandle.sendEmptyMessage(1);
					if (!Utility.NetIsLive(mActivity)){
						Toast.makeText(mActivity, "请检查您的网络连接", 1000).show();
						mActivity.mLoadingHandle.sendEmptyMessage(2);
						mExpandable.onRefreshComplete();
						return;
					}
					resetFinish();
					downloadNewStockPriceData();
				}
	    });
		super.setListeners();
	}

	public void downloadNewStockCalenderData(){
		Parameter parameter = new Parameter();
		parameter.addParameter("currentPage", "1");
		parameter.addParameter("rowOfPage", "5");
        startTask(new PriceNewStockCalenderRequest(parameter, mActivity,new PriceNewStockAction(this)));
	}
	
	/**
	 * Requests the first page of five rows; the price timer task also calls this, on the Timer's
	 * background thread rather than the UI thread.
	 */
	public void downloadNewStockPriceData(){
		Parameter parameter = new Parameter();
		parameter.addParameter("version", "1");
		parameter.addParameter("sort", "99");
		parameter.addParameter("order", "0");
		parameter.addParameter("rowOfPage", "5");
		parameter.addParameter("curPage", "1");
		parameter.addParameter("field", "22:24:2:10:11:9:12:14:6:23:21:3:1:40");
        startTask(new PriceNewStockPriceRequest(parameter, mActivity,new PriceNewStockAction(this)));
	}
	

	
	/**
	 * Synchronized on this fragment. A null cache returns at once, so neither the list nor the
	 * refresh indicator changes.
	 */
	public  synchronized void setRequestListNotifiAdapter(ArrayList<?> cache,ArrayList toinput){
		if (cache == null)
			return;
		if (cache.size() == 0) {
			toinput.clear();
			// An empty result leaves exactly one null element in the child list instead of an
			// empty list.
			toinput.add(null);
			mExpandableAdapter.notifyDataSetChanged();
		} else {
			toinput.clear();
			toinput.addAll(cache);
			mExpandableAdapter.notifyDataSetChanged();
		}
		// With isShowList {true}, isLoadFinish returns true, so the refresh ends on this call.
		if (isLoadFinish()){
			mActivity.mLoadingHandle.sendEmptyMessage(2);
			mExpandable.onRefreshComplete();
			if (isFirstLoad){
				mWaitBar.setVisibility(View.GONE);
				mExpandable.setVisibility(View.VISIBLE);
				isFirstLoad = false;
			}
			if (isNeedExpand) {		//展开
				setExpandableOpen(0);
				isNeedExpand = false;
			}
			resetFinish();
		}
	}
	/**
	 * True only when every flag is true; an empty array also yields true.
	 */
	private boolean isLoadFinish(){
		boolean finish = false;
		for (boolean temp:isShowList){
			if(temp == false){
				return finish;
			}
		}
		finish = true;
		return finish;
	}
	
	/**
	 * Sets flag 0 true and all others false; with one flag this leaves it true.
	 */
	private void resetFinish(){
		for (int i=0;i<isShowList.length;i++){
			if (i == 0){
				isShowList[i] = true;
			}else{
				isShowList[i] = false;
			}
		}
	}
	
	/**
	 * Clamps index into 0..count-1 before expanding: with one group, index 3 becomes 0; with no
	 * groups nothing happens.
	 */
	private void setExpandableOpen(int index){
		int count = mExpandableAdapter.getGroupCount();
		if (count == 0)
			return;
		if (index > (count-1))		//超出index
			index = count-1;
		mExpandable.expandGroup(index);
	}
	
	/**
	 * index must be a valid position in mFatherList or get throws; isLoadMore is put as false only
	 * for group 0 and left absent otherwise.
	 */
	public void groupGetMoreItem(int index){
		Intent intent = new Intent(mActivity,PriceExpandableMoreActivity.class);
		intent.putExtra("fragmentName", "newstockfragment");
		intent.putExtra("groupIndex", index);
		intent.putExtra("groupName", mFatherList.get(index));
		if (index == 0){
			intent.putExtra("isLoadMore", false);
		}
		mActivity.startActivity(intent);
	}
	

	
//---定时器部分------
	public  void startTimer(String taskname,TimerTask taskTimer){
		// Cancels any task already registered under taskname first, so restarting a name never
		// leaves two copies running.
		stopTimer(taskname);
		// mTimer is null after onDestroy; isTimerEnable and REFRESHSECENT are inherited, and the
		// task first runs one second after scheduling, then every REFRESHSECENT milliseconds.
		if (mTimer != null && isTimerEnable){
			mTaskmap.put(taskname, taskTimer);
			mTimer.schedule(taskTimer, 1*1000, REFRESHSECENT);
			Log.i("DEBUG", "开启了"+ taskname);
		}
	}
	public void stopTimer(String taskname){
		TimerTask temp = mTaskmap.get(taskname);
		if (temp != null){
			try {
				temp.cancel();
				Log.i("DEBUG", "关闭了"+taskname);
			} catch (Exception e) {
				e.printStackTrace();
			}

			mTaskmap.remove(taskname);
		}
	}
	/**
	 * Cancels each task but not the Timer, so new tasks can still be scheduled later; the map is
	 * cleared even if a cancel throws.
	 */
	synchronized public void StopAllTimer() {
		Iterator<TimerTask> it = mTaskmap.values().iterator();
		try {
			while (it.hasNext()) {
				TimerTask temp = it.next();
				temp.cancel();
			}
			Log.i("DEBUG","关闭了所有定时器");
		} catch (Exception e) {
			e.printStackTrace();
		}
		mTaskmap.clear();
	}
	/**
	 * Creates new TimerTask objects on each call, since a TimerTask cancelled by StopAllTimer
	 * cannot be scheduled again.
	 */
	public void StartAllTimer(){
		Log.i("DEBUG","启动了所有定时器");
		StopAllTimer();
		startTimer("newstockpricetask", new TimerTask() {
			@Override
			public void run() {
				downloadNewStockPriceData();
			}
		});
		startTimer("newstockcalendertask", new TimerTask() {
			@Override
			public void run() {
			}
		});
	}
	
	@Override
	public void onAttach(Activity activity) {
		mActivity = (PriceFragmentActivity)activity;
		super.onAttach(activity);
	}
	
	@Override
	public void onResume() {
		Log.i("DEBUG","newstock resume");
		super.onResume();
	}
	
	
	@Override
	public void onPause() {
		Log.i("DEBUG","newstock pause");
		super.onPause();
	}
	
	@Override
	public void onDestroy() {
		// Timer.cancel discards all scheduled tasks and ends its thread; nulling it makes later
		// startTimer calls do nothing.
		if (mTimer != null) {
			mTimer.cancel();
			mTimer = null;
		}
		super.onDestroy();
	}	
}
