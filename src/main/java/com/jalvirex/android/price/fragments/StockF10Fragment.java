/*
 * Shows a fixed four-entry menu in a list and routes row clicks to a StockActivityController built
 * from the fragment's arguments. findViews stores the arguments and the static instance reference
 * before setListeners uses them. initData may be reached from setUserVisibleHint before or after
 * the view exists, so it acts only once mView is set. It keeps one adapter until onDestroyView
 * drops it.
 */
package com.jalvirex.android.price.fragments;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.jalvirex.android.price.R;
import com.jalvirex.android.price.adapters.F10Adapter;
import com.jalvirex.android.price.beans.StkNewsInfo;
import com.jalvirex.android.price.controllers.StockActivityController;
import com.jalvirex.android.price.utils.Utility;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

public class StockF10Fragment extends BaseFragment {
	public View mView;
	public static StockF10Fragment mF10Fragment;
	protected Bundle mBundle;
	protected String[] mTitle = { "公司概况", "股本股东", "分红送配", "财务数据" };
	protected ListView mlv;
	private StockActivityController mController;
	protected F10Adapter mF10Adapter;

	public List<StkNewsInfo> gridViewInfos = new ArrayList<StkNewsInfo>();

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// Inflates a new view on every call rather than caching one.
		mView = inflater.inflate(R.layout.stock_main_body_f10, null);
		findViews(mView);
		initData();
		setListeners();
		return mView;
	}

	@Override
	public void setUserVisibleHint(boolean isVisibleToUser) {
		// A pager can deliver this hint before onCreateView; initData then does nothing until a
		// view exists.
		if (isVisibleToUser) {
			initData();
		}
		super.setUserVisibleHint(isVisibleToUser);
	}

	protected void clearViewInParent(View mView) {
		// Does nothing when the view has no parent.
		ViewGroup vGroup = (ViewGroup) mView.getParent();
		if (vGroup != null) {
			vGroup.removeView(mView);
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public void findViews(View v) {
		mF10Fragment = this;
		mBundle = getArguments();
		mlv = (ListView) v.findViewById(R.id.lv_f10);
	}

	@Override
	public void onAttach(Activity activity) {
		this.mActivity = activity;
		super.onAttach(activity);
	}

	@Override
	public void setListeners() {
		mController = new StockActivityController(mActivity, mBundle);
		// Clicks on list rows go to the controller.
		registerListener(7974916, mlv, mController);
	}

	@Override
	public void initData() {

		if (mView != null) {
			// The adapter is reused while this view lives, so repeated visibility hints only
			// reattach and redraw it.
			if (mF10Adapter == null) {
				mF10Adapter = new F10Adapter(mActivity, mTitle);
			}
			mlv.setAdapter(mF10Adapter);
			// The menu sits in the detail screen's scroll view: sized from its rows so that all of them show.
			Utility.setListViewHeightBasedOnChildren(mlv);
			mF10Adapter.notifyDataSetChanged();
		}

	}

	@Override
	public void refreshData() {
	}

	@Override
	public int getFragmentId() {
		// Returns 0 rather than an ActivityConstant id.
		return 0;
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// Cleared so the next view gets a fresh adapter for its new list.
		mF10Adapter = null;
	}

	private void initGridViewData() {
		// Appends eight entries, each with guid -1; this method does not clear the list first, so
		// a second call duplicates all eight.
		StkNewsInfo info = new StkNewsInfo();
		info.setTitle("公司简况");
		info.setGuid("-1");
		gridViewInfos.add(info);
		info = new StkNewsInfo();
		info.setTitle("财务分析");
		info.setGuid("-1");
		gridViewInfos.add(info);
		info = new StkNewsInfo();
		info.setTitle("经营分析");
		info.setGuid("-1");
		gridViewInfos.add(info);
		info = new StkNewsInfo();
		info.setTitle("行业分析");
		info.setGuid("-1");
		gridViewInfos.add(info);
		info = new StkNewsInfo();
		info.setTitle("股东情况");
		info.setGuid("-1");
		gridViewInfos.add(info);
		info = new StkNewsInfo();
		info.setTitle("股本股改");
		info.setGuid("-1");
		gridViewInfos.add(info);
		info = new StkNewsInfo();
		info.setTitle("分红扩股");
		info.setGuid("-1");
		gridViewInfos.add(info);
		info = new StkNewsInfo();
		info.setTitle("价值分析");
		info.setGuid("-1");
		gridViewInfos.add(info);
	}

	@Override
	public void onDetach() {
		super.onDetach();
		try {
			// Reset the support library's child fragment manager so a re-attach starts clean
			Field childFragmentManager = Fragment.class
					.getDeclaredField("mChildFragmentManager");
			childFragmentManager.setAccessible(true);
			childFragmentManager.set(this, null);
		} catch (NoSuchFieldException e) {
			// Either failure is rethrown unchecked, so a support library without this field makes
			// detach crash.
			throw new RuntimeException(e);
		} catch (IllegalAccessException e) {
			throw new RuntimeException(e);
		}
	}
}
