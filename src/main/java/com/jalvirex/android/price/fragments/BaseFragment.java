/*
 * Subclasses supply findViews, setListeners, initData, refreshData and getFragmentId. The base
 * keeps the activity passed to onAttach and forwards task scheduling and listener registration to
 * it. mCache is taken once from the shared DataCache when the fragment object is built, not when
 * it attaches.
 */
package com.jalvirex.android.price.fragments;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.view.View;

import com.jalvirex.adf.activitys.v4.BasicActivity;
import com.jalvirex.adf.core.CallBack;
import com.jalvirex.adf.core.cache.DataCache;
import com.jalvirex.adf.core.cache.MemberCache;
import com.jalvirex.adf.listeners.ListenerController;

/**
 * Base of the stock detail fragments. Tasks and listeners go through the hosting
 * v4.BasicActivity, as in PriceBasicFragment; before attach, or on another host, they are dropped.
 */
public abstract class BaseFragment extends Fragment {

	/**
	 * The hosting activity, set in onAttach.
	 */
	protected Activity mActivity;

	/**
	 * The shared cache the requests write their results to.
	 */
	protected MemberCache mCache = DataCache.getInstance().getCache();

	public abstract void findViews(View v);

	public abstract void setListeners();

	public abstract void initData();

	/**
	 * Reloads the fragment's data; BaseAction calls it when a request ends.
	 */
	public abstract void refreshData();

	public abstract int getFragmentId();

	@Override
	public void onAttach(Activity activity) {
		this.mActivity = activity;
		super.onAttach(activity);
	}

	// Tasks are run by the hosting activity
	public void startTask(CallBack.SchedulerCallBack run) {
		// instanceof is false for null, so a call made before onAttach is skipped without a
		// NullPointerException; the same test also silently ignores any host that is not a
		// BasicActivity.
		if (mActivity instanceof BasicActivity) {
			((BasicActivity) mActivity).startTask(run);
		}
	}

	public void registerListener(int resourceID, View view, ListenerController listenerController) {
		if (mActivity instanceof BasicActivity) {
			((BasicActivity) mActivity).registerListener(resourceID, view, listenerController);
		}
	}
}
