/*
 * Starts periodic ggt loading when group 0 of an expandable list expands, and stops it when that
 * group collapses. The timer name "ggtstocktask" is the only link between the start in
 * onGroupExpand and the stop in onGroupCollapse. Tapping a child opens StockFragmentActivity with
 * the tapped PriceInfo's name, code, market and type, plus a PRICE_TYPE extra. Children in every
 * group open the detail screen, not only those in group 0.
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
import com.jalvirex.android.price.beans.PriceInfo;
import com.jalvirex.android.price.fragments.PriceGgtFragment;

import java.util.TimerTask;

public class PriceGgtController extends PriceBasicControllerAdapter implements 
		View.OnClickListener,ExpandableListView.OnGroupExpandListener,ExpandableListView.OnGroupCollapseListener,ExpandableListView.OnChildClickListener{

	private PriceGgtFragment mFragment;
	
	private MemberCache mCache = DataCache.getInstance().getCache();
	
	public PriceGgtController(PriceGgtFragment activity){
		super();
		this.mFragment = activity;
	}

	@Override
	public void register(int event, View view) {
		switch(event) {
		// Only ON_EXPANDABLELISTVIEW registers anything. It wires the expand, collapse and
		// child-click listeners onto the same list.
		case ON_EXPANDABLELISTVIEW:
			((ExpandableListView)view).setOnGroupExpandListener(this);
			((ExpandableListView)view).setOnGroupCollapseListener(this);
			((ExpandableListView)view).setOnChildClickListener(this);
			break;
		}
	}
	
	@Override
	public void onClick(View v) {

	}

	@Override
	public void onGroupExpand(int groupPosition) {
		// Other groups neither start nor stop a timer.
		switch(groupPosition){
		case 0:
			// Each expansion of group 0 hands startTimer a new TimerTask under the same name.
			mFragment.startTimer("ggtstocktask", new TimerTask(){
				@Override
				public void run() {
					mFragment.loadGGTData();
				}});
			break;
		}
	}

	@Override
	public void onGroupCollapse(int groupPosition) {
		switch(groupPosition){
		case 0:
			mFragment.stopTimer("ggtstocktask");
			break;
		}
	}

	@Override
	public boolean onChildClick(ExpandableListView parent, View v,int groupPosition, int childPosition, long id) {
		Log.i("DEBUG", "点击了:"+groupPosition+"组 ,第"+childPosition+"个子选项");
		Intent intent = new Intent(mFragment.mActivity, StockFragmentActivity.class);
		// The adapter must return a PriceInfo for this position. Any other type throws
		// ClassCastException, and a null child fails on getName.
		PriceInfo priceinfo = (PriceInfo) mFragment.mExpandableAdapter.getChild(groupPosition, childPosition);
		intent.putExtra("name", priceinfo.getName());
		intent.putExtra("code", priceinfo.getCode());
		intent.putExtra("market", priceinfo.getMarket());
		intent.putExtra("type", priceinfo.getType());
		intent.putExtra("PRICE_TYPE", "PRICE_TYPE_GGT");
		mFragment.mActivity.startActivity(intent);
		// Returning false reports the click as not handled.
		return false;
	}
}
