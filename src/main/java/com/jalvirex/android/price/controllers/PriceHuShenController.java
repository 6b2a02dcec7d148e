/*
 * Ties periodic downloads to groups 1 to 6 of an expandable list. Expanding a group starts a named
 * timer whose task calls the matching fragment download method, and collapsing it stops that timer
 * by the same name. Expanding or collapsing group 0, or any group above 6, does nothing. The names
 * in onGroupExpand and onGroupCollapse must stay paired, because the name is the only link between
 * start and stop.
 */
package com.jalvirex.android.price.controllers;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ExpandableListView;

import com.jalvirex.adf.core.cache.DataCache;
import com.jalvirex.adf.core.cache.MemberCache;
import com.jalvirex.android.price.baseclass.PriceBasicControllerAdapter;
import com.jalvirex.android.price.fragments.PriceHuShenFragment;

import java.util.TimerTask;

public class PriceHuShenController extends PriceBasicControllerAdapter implements View.OnClickListener,
		AdapterView.OnItemClickListener,ExpandableListView.OnGroupCollapseListener,ExpandableListView.OnGroupExpandListener{
	
	private PriceHuShenFragment mfragment;
	
	private MemberCache mCache = DataCache.getInstance().getCache();
	public PriceHuShenController(PriceHuShenFragment activity){
		super();
		this.mfragment = activity;
	}
	@Override
	public void register(int event, View view) {
		switch(event) {
		// Only the expand and collapse listeners are attached. onClick and onItemClick are never
		// registered here and have empty bodies.
		case ON_EXPANDABLELISTVIEW:
			((ExpandableListView)view).setOnGroupExpandListener(this);
			((ExpandableListView)view).setOnGroupCollapseListener(this);
			break;
		}
	}

	@Override
	public void onClick(View v) {	
		
	}
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		
	}
	@Override
	public void onGroupCollapse(int groupPosition) {
		// The case numbers must match onGroupExpand. For example, collapsing group 5 stops
		// moneyOutTask, which was started when group 5 expanded.
		switch(groupPosition){
		case 1:
			mfragment.stopTimer("leaderUpPlateTask");
			break;
		case 2:
			mfragment.stopTimer("leaderUpStockTask");
			break;
		case 3:
			mfragment.stopTimer("leaderDownStockTask");
			break;
		case 4:
			mfragment.stopTimer("moneyInTask");
			break;
		case 5:
			mfragment.stopTimer("moneyOutTask");
			break;
			
		case 6:
			mfragment.stopTimer("turnoverRateTask");
			break;
		}
	}
	@Override
	public void onGroupExpand(int groupPosition) {
		switch(groupPosition){
		case 1:
			// Each expansion creates a new TimerTask. For example, expanding group 4 starts
			// moneyInTask, which calls downloadExpandableListMoneyInDate, and collapsing group 4
			// stops it.
			mfragment.startTimer("leaderUpPlateTask", new TimerTask(){
				@Override
				public void run() {
					mfragment.downloadExpandableListLeaderPlateDate();
				}});
			break;
		case 2:
			mfragment.startTimer("leaderUpStockTask", new TimerTask(){
				@Override
				public void run() {
					mfragment.downloadExpandableListLeaderUpStockDate();
				}});
			break;
		case 3:
			mfragment.startTimer("leaderDownStockTask", new TimerTask(){
				@Override
				public void run() {
					mfragment.downloadExpandableListLeaderDownStockDate();
				}});
			break;
		case 4:
			mfragment.startTimer("moneyInTask", new TimerTask(){
				@Override
				public void run() {
					mfragment.downloadExpandableListMoneyInDate();
				}});
			break;
		case 5:
			mfragment.startTimer("moneyOutTask", new TimerTask(){
				@Override
				public void run() {
					mfragment.downloadExpandableListMoneyOutDate();
				}});
			break;
		case 6:
			mfragment.startTimer("turnoverRateTask", new TimerTask(){
				@Override
				public void run() {
					mfragment.downloadExpandableListTurnoverRateDate();
				}});
			break;
		}
	}

	
}
