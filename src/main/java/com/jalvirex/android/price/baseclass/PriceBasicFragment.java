/*
 * Base fragment for price screens. It supplies empty hook methods for subclasses to override, a
 * refresh interval read from configuration, and shared task name keys. It also hands scheduled
 * tasks to the hosting activity, which it remembers in onAttach.
 */
package com.jalvirex.android.price.baseclass;

import android.app.Activity;

import com.jalvirex.adf.activitys.v4.BasicActivity;
import com.jalvirex.adf.activitys.v4.BasicFragment;
import com.jalvirex.adf.core.CallBack;
import com.jalvirex.adf.tools.ConfigStore;

public class PriceBasicFragment extends BasicFragment {
	/**
	 * Read once when the class loads; if the "timer" REFRESHSECENT value is missing or not
	 * numeric, Integer.parseInt throws and class initialization fails.
	 */
	public static final int REFRESHSECENT = Integer.parseInt(ConfigStore
			.getConfigValue("timer", "REFRESHSECENT"));
	public static final String 
	GGTSTOCKTASK = "ggtstocktask",
	MONEYINTASK = "moneyInTask",
	MONEYOUTTASK = "moneyOutTask",
	LEADERUPSTOCKTASK = "leaderUpStockTask",
	LEADERUPPLATETASK = "leaderUpPlateTask",
	LEADERDOWNSTOCKTASK = "leaderDownStockTask",
	BUYBACKTASK = "buybacktask",
	CONVERTIBLEDEBTTASK = "convertibledebttask",
	NATIONALDEBTTASK = "nationaldebttask",
	BUSINESSDEBTTASK = "businessdebttask",
	NEWSTOCKCALENDERTASK  = "newstockcalendertask",
	NEWSTOCKPRICETASK = "newstockpricetask",
	HEADGRIDVIEWTASK = "headGridViewTask",
	TURNOVERRATETASK = "turnoverRateTask";
	
	
	public void findViews() {

	}

	public void setListeners() {

	}

	public void initViews() {

	}

	public void initData() {

	}

	private Activity context;

	/**
	 * The activity is stored before calling super so that startTask can reach it; the field stays
	 * null until this runs.
	 */
	@Override
	public void onAttach(Activity context) {
		this.context = context;
		super.onAttach(context);
	}

	// Tasks are run by the hosting activity
	public void startTask(CallBack.SchedulerCallBack run) {
		// A task passed before attachment is dropped without notice, and the cast throws
		// ClassCastException if the host is not a BasicActivity.
		if (context != null) {
			((BasicActivity) context).startTask(run);
		}
	}

	public boolean isTimerEnable = false;
}
