/*
 * Handles the back and refresh buttons of the expandable-more screen. Back finishes the activity,
 * and refresh calls the activity's refresh method.
 */
package com.jalvirex.android.price.controllers;

import android.view.View;
import android.widget.AdapterView;

import com.jalvirex.adf.core.cache.DataCache;
import com.jalvirex.adf.core.cache.MemberCache;
import com.jalvirex.android.price.R;
import com.jalvirex.android.price.activities.PriceExpandableMoreActivity;
import com.jalvirex.android.price.baseclass.PriceBasicControllerAdapter;

public class PriceExpandableMoreController extends PriceBasicControllerAdapter implements View.OnClickListener,
	AdapterView.OnItemClickListener{

	private PriceExpandableMoreActivity mActivity;
	private MemberCache mCache = DataCache.getInstance().getCache();
	public PriceExpandableMoreController(PriceExpandableMoreActivity activity){
		super();
		this.mActivity = activity;
	}
	@Override
	public void register(int event , View view) {
		switch(event) {
		// Event 7974913 attaches the click listener to the given view. Other event codes register
		// nothing.
		case 7974913:
			view.setOnClickListener(this);
			break;
		}
	}
	@Override
	public void onClick(View v) {
		// Clicks on views with any other id are ignored.
		if(v.getId() == R.id.expandable_more_goback) {
			mActivity.finish();
		}else if(v.getId() == R.id.expandable_more_refresh) {
			mActivity.refresh();
		}
	}
	/**
	 * Item clicks do nothing. register attaches only the click listener, so this method is not
	 * wired through it.
	 */
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {}
}
