/*
 * Drives the new-stock quote list by registering itself on an ExpandableListView for expand,
 * collapse and child-click events. Expanding group 0 starts a fragment timer named
 * newstockpricetask whose task calls downloadNewStockPriceData. Collapsing group 0 stops the timer
 * under that same name, so the download is tied to that group being open. A child click reads the
 * adapter's item for that group and child and, for a PriceInfo, starts StockFragmentActivity with
 * the item's name, code, market and type as extras. The callbacks rely on the fragment exposing
 * its timers, mExpandableAdapter and mActivity.
 */
package com.jalvirex.android.price.controllers;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.ExpandableListView;

import com.jalvirex.adf.core.cache.DataCache;
import com.jalvirex.adf.core.cache.MemberCache;
import com.jalvirex.android.price.activities.StockFragmentActivity;
import com.jalvirex.android.price.baseclass.PriceBasicControllerAdapter;
import com.jalvirex.android.price.beans.NewStockInfo;
import com.jalvirex.android.price.beans.PriceInfo;
import com.jalvirex.android.price.fragments.PriceNewStockFragment;

import java.util.TimerTask;

public class PriceNewStockController extends PriceBasicControllerAdapter implements
                                                                        View.OnClickListener,
                                                                        ExpandableListView.OnGroupExpandListener,
                                                                        ExpandableListView.OnGroupCollapseListener,
                                                                        ExpandableListView.OnChildClickListener{

	/**
	 * 缓存对象
	 */
    private MemberCache mCache;
    
    /**
     * 界面对象
     */
    private PriceNewStockFragment mFragment;
    
    /**
     * Takes the shared member cache from the DataCache singleton and keeps the fragment that every
     * callback works through.
     */
    public PriceNewStockController(PriceNewStockFragment fragment){
    	mCache = DataCache.getInstance().getCache();
    	this.mFragment = fragment;
    }
    
	@Override
	public void register(int type, View v) {
		// Only ON_EXPANDABLELISTVIEW is handled, and the view must then be an ExpandableListView
		// or the casts throw ClassCastException; other types register nothing.
		switch(type){
		case ON_EXPANDABLELISTVIEW: 
			((ExpandableListView) v).setOnGroupExpandListener(this);
			((ExpandableListView) v).setOnGroupCollapseListener(this);
			((ExpandableListView) v).setOnChildClickListener(this);
			break;
		}
	}

	/**
	 * 点击监听
	 */
	@Override
	public void onClick(View v) {
		
	}
	
	/**
	 * 展开监听事件
	 */
	@Override
	public void onGroupExpand(int groupPosition) {
			// Only group 0 has behaviour, so expanding any other group does nothing.
			switch(groupPosition){
			// 打新行情
			case 0: 
				// The task name is the key that onGroupCollapse passes to stopTimer, so both
				// strings must stay identical or the task outlives the collapse.
				mFragment.startTimer("newstockpricetask", new TimerTask(){
					@Override
					public void run() {
						mFragment.downloadNewStockPriceData();
					}});
				
				break;
			}
	}

	/**
	 * 折叠监听事件
	 */
	@Override
	public void onGroupCollapse(int groupPosition) {
		switch(groupPosition){
		// 打新行情
		case 0: 
			// Stops the task that onGroupExpand started for group 0, matched by the same name.
			mFragment.stopTimer("newstockpricetask");
			break;
		}
	}
	
    /**
     * 点击子元素监听事件
     */
	@Override
	public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition,
			long id) {
		
		Log.i("DEBUG", "点击了:" + groupPosition + "组 ,第" + childPosition +"个子选项");
		// The adapter decides the item's class; NewStockInfo and PriceInfo are handled, and any
		// other object makes the click do nothing beyond the log.
		Object result = mFragment.mExpandableAdapter.getChild(groupPosition, childPosition);
		PriceInfo info = null;
		String stock_name = "";
		String stock_code = "";
		String price_market = "";
		String stock_type = "";
		
		// For a new-stock item, the name comes from the online issue abbreviation and the code
		// from the online apply code; navigation in this branch happens only when flag equals "1",
		// with type fixed to "0".
		if(result instanceof NewStockInfo){
			NewStockInfo newstock = (NewStockInfo) result;
			stock_name = newstock.getIssuenameabbr_online();
			stock_code = newstock.getApplycodeonline();
			price_market = newstock.getMarket();
			String flag = "0";
			
			if("1".equals(flag)){
				
				/**
				 * 跳转个股详情页面
				 */
				Intent sendintent1 = new Intent(mFragment.mActivity, StockFragmentActivity.class);					
				sendintent1.putExtra("name", stock_name);
				sendintent1.putExtra("code", stock_code);
				sendintent1.putExtra("market", price_market);
				sendintent1.putExtra("type", "0");
				sendintent1.putExtra("PRICE_TYPE", "PRICE_TYPE_GEGU");
				mFragment.mActivity.startActivity(sendintent1);
			}
		} else if(result instanceof PriceInfo){
			// Unlike the new-stock branch, the item's own type is forwarded as the type extra.
			info = (PriceInfo) result;
			stock_name = info.getName();
			stock_code = info.getCode();
			price_market = info.getMarket();
			stock_type = info.getType();
			
			/**
			 * 跳转个股详情页面
			 */
			Intent sendintent1 = new Intent(mFragment.mActivity, StockFragmentActivity.class);					
			sendintent1.putExtra("name", stock_name);
			sendintent1.putExtra("code", stock_code);
			sendintent1.putExtra("market", price_market);
			sendintent1.putExtra("type", stock_type);
			sendintent1.putExtra("PRICE_TYPE", "PRICE_TYPE_GEGU");
			// PRICE_TYPE is fixed to PRICE_TYPE_GEGU here, matching the default branch of
			// SearchStockController.
			mFragment.mActivity.startActivity(sendintent1);
		}
		
		// Returning false reports the click as not consumed, leaving the ExpandableListView free
		// to apply its default child-click handling.
		return false;
	}
}
