/*
 * Drives the bond quote list, an ExpandableListView of four bond groups. Expanding a group starts
 * a named timer task on the fragment. That task reloads the group through loadBondsclassify with
 * the group's own classification code and the arguments 1 and 5. Collapsing stops the timer of the
 * same name, so the names in both methods stay paired. Tapping a child opens StockFragmentActivity
 * with the bond's name, code, market and type, and with PRICE_TYPE set to PRICE_TYPE_BOND.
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
import com.jalvirex.android.price.beans.BondsInfo;
import com.jalvirex.android.price.fragments.PriceBondFragment;

import java.util.TimerTask;

/**
 * @Description: 债券
 */
public class PriceBondsController extends PriceBasicControllerAdapter 
							      implements View.OnClickListener,
							                 ExpandableListView.OnGroupExpandListener,
											 ExpandableListView.OnGroupCollapseListener,
											 ExpandableListView.OnChildClickListener {

	private MemberCache mCache = DataCache.getInstance().getCache();
	private PriceBondFragment mFragment;
	
	public PriceBondsController(PriceBondFragment fragment) {
		super();
		this.mFragment = fragment;
	}

	@Override
	public void register(int parserId, View parser) {
		// Only the ExpandableListView id gets listeners, and all three listener roles are set on
		// that same view.
		switch (parserId) {
		/**
		 * 可展开ListView注册监听
		 */
		case ON_EXPANDABLELISTVIEW:
			((ExpandableListView) parser).setOnGroupExpandListener(this);
			((ExpandableListView) parser).setOnGroupCollapseListener(this);
			((ExpandableListView) parser).setOnChildClickListener(this);
			break;
		default:
			break;
		}

	}

	@Override
	public void onClick(View v) {
	}

	/**
	 * 展开条目
	 */
	@Override
	public void onGroupExpand(int groupPosition) {
		// Group positions 0 to 3 map to fixed timer names, and any other position starts nothing;
		// for example, expanding group 1 starts "nationaldebttask", whose run calls
		// loadBondsclassify(21, 1, 5).
		switch (groupPosition) {
		case 0:
			mFragment.startTimer("convertibledebttask", new TimerTask() {// 可转债
							@Override
							public void run() {
								mFragment.loadBondsclassify(23, 1, 5);
							}
						});
			break;
		case 1:
			mFragment.startTimer("nationaldebttask", new TimerTask() {// 国债
						@Override
						public void run() {
							/**
							 * 加载国债
							 */
							mFragment.loadBondsclassify(21, 1, 5);
						}
					});

			break;
		case 2:
			mFragment.startTimer("businessdebttask", new TimerTask() {// 企业债
						@Override
						public void run() {
							/**
							 * 加载企业债
							 */
							mFragment.loadBondsclassify(22, 1, 5);
						}
					});

			break;
		case 3:
			mFragment.startTimer("buybacktask", new TimerTask() {// 可转回购
						@Override
						public void run() {
							/**
							 * 加载可转回购
							 */
							mFragment.loadBondsclassify(24, 1, 5);
						}
					});

			break;

		default:
			break;
		}

	}

	/**
	 * 收缩条目
	 */
	@Override
	public void onGroupCollapse(int groupPosition) {
		// Each name matches the one started for the same position in onGroupExpand; for example,
		// collapsing group 2 stops "businessdebttask".
		switch (groupPosition) {
		case 0:
			mFragment.stopTimer("convertibledebttask");// 可转债
			break;
		case 1:
			mFragment.stopTimer("nationaldebttask");// 国债
			break;
		case 2:
			mFragment.stopTimer("businessdebttask");// 企业债
			break;
		case 3:
			mFragment.stopTimer("buybacktask");// 可转回购
			break;

		default:
			break;
		}

	}

	/**
	 * 底列条目点击
	 */
	@Override
	public boolean onChildClick(ExpandableListView parent, View v,
			int groupPosition, int childPosition, long id) {
		Log.i("DEBUG", "点击了:" + groupPosition + "组 ,第" + childPosition + "个子选项");
		
		Intent intent = new Intent(mFragment.mActivity, StockFragmentActivity.class);
		// The child is read from the fragment's adapter by group and child position and cast to
		// BondsInfo; a child of any other type would throw here.
		BondsInfo bondinfo =   (BondsInfo) mFragment.mExpandableAdapter.getChild(groupPosition, childPosition);
		intent.putExtra("name", bondinfo.getName());
		intent.putExtra("code", bondinfo.getCode());
		intent.putExtra("market", bondinfo.getMarketCode());
		intent.putExtra("type", bondinfo.getType());
		intent.putExtra("PRICE_TYPE",  "PRICE_TYPE_BOND");  //行情类型
		mFragment.mActivity.startActivity(intent);
		// Returning false reports the click to the list as not handled.
		return false;
	}


}
