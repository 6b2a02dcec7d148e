/*
 * Routes clicks on the market header tabs, the refresh button and the search area to
 * PriceFragmentActivity. It also keeps the activity's fragment in step with ViewPager page
 * changes. Tab clicks call the two-argument switchFragment with true, while page changes call the
 * one-argument form.
 */
package com.jalvirex.android.price.controllers;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.View;

import com.jalvirex.android.price.R;
import com.jalvirex.android.price.activities.PriceFragmentActivity;
import com.jalvirex.android.price.activities.SearchStockActivity;
import com.jalvirex.android.price.baseclass.PriceBasicControllerAdapter;

public class PriceFragmentActivityControllers extends PriceBasicControllerAdapter implements View.OnClickListener,
		ViewPager.OnPageChangeListener {

	private PriceFragmentActivity mActivity;
	
	@Override
	public void register(int event, View view) {
		// The activity is fetched from its static instance on each register call. onClick and
		// onPageSelected rely on at least one registration having happened first, or mActivity is
		// null.
		mActivity = PriceFragmentActivity.getInstance();
		switch(event) {
		case 7974913:
			view.setOnClickListener(this);
			break;
		case ON_PAGECHANGE:
			((ViewPager)view).setOnPageChangeListener(this);
			break;
		}
	}

	@Override
	public void onClick(View v) {
		// The option and ggt tabs have empty branches, so clicking them does nothing.
		if(v.getId() == R.id.tv_market_option){//行情期权，不处理
		}else if(v.getId() == R.id.tv_market_hushen){//行情沪深
			// Tab indexes 0, 1 and 2 go to hushen, new stock and bond. onPageSelected passes the
			// pager position straight through, so the pager order must match these indexes.
			mActivity.switchFragment(0, true);
		}else if(v.getId() == R.id.tv_market_newstock){//新股
			mActivity.switchFragment(1, true);
		}else if(v.getId() == R.id.tv_market_ggt){//港股通，不处理
		}else if(v.getId() == R.id.tv_market_bond) {//债券
			mActivity.switchFragment(2, true);
		}else if(v.getId() == R.id.iv_refresh_btn) {//刷新数据
			mActivity.refreshCurrentFragmentData();
		}else if(v.getId() == R.id.rl_search_input_area) {//搜索个股
			Intent intent = new Intent(mActivity, SearchStockActivity.class);
			mActivity.startActivity(intent);
		}
	}

	@Override
	public void onPageScrollStateChanged(int arg0) {
		
	}

	@Override
	public void onPageScrolled(int arg0, float arg1, int arg2) {
		
	}

	@Override
	public void onPageSelected(int position) {
		Log.i("DEBUG", "ViewPager 页码:"+position);
		mActivity.switchFragment(position);
	}

}
