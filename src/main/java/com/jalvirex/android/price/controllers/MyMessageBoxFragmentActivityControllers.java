/*
 * Handles the message box screen's tabs and header. onClick gets the activity through getInstance
 * and switches to fragment page 0 for the new stock tab. The two tabs not yet offered show a toast
 * instead. Back finishes the screen with a slide animation, and refresh shows loading and asks the
 * page fragment to download its list again.
 */
package com.jalvirex.android.price.controllers;

import android.view.View;
import android.widget.Toast;

import com.jalvirex.adf.listeners.ListenerControllerAdapter;
import com.jalvirex.android.price.R;
import com.jalvirex.android.price.activities.MyMessageBoxFragmentActivity;
import com.jalvirex.android.price.fragments.MessageBoxNewStockAppointmentFragment;

/**
 * @Description: 个人中心：消息盒子
 */
public class MyMessageBoxFragmentActivityControllers extends
		ListenerControllerAdapter implements View.OnClickListener {
	private MyMessageBoxFragmentActivity mActivity;

	@Override
	public void register(int parserId, View parser) {
		switch (parserId) {
		case 7974913:
			parser.setOnClickListener(this);
			break;
		default:
			break;
		}
	}

	@Override
	public void onClick(View v) {
		mActivity = MyMessageBoxFragmentActivity.getInstance();
		if(v.getId() == R.id.messagebox_newstock_appointment){
			mActivity.switchFragmentPage(0);
		}else if(v.getId() == R.id.messagebox_stockprices_warning){
			Toast.makeText(mActivity, "股价预警,暂不开放", 1000).show();
		}else if(v.getId() == R.id.messagebox_message_push){
			Toast.makeText(mActivity, "消息推送,暂不开放", 1000).show();
		} else if (v.getId() == R.id.messagebox_goback) {
			mActivity.finish();
			// overridePendingTransition is called right after finish so these slide animations
			// replace the default exit transition.
			mActivity.overridePendingTransition(R.anim.slide_left_in, R.anim.slide_left_out);
		} else if (v.getId() == R.id.messagebox_refresh) {
			// As the new-stock list's pull-to-refresh: the progress bar until the reply comes.
			mActivity.mLoadingHandle.sendEmptyMessage(1);
			((MessageBoxNewStockAppointmentFragment) mActivity.getSupportFragmentManager()
					.findFragmentById(R.id.messagebox_pagecontent)).downloadNewStockAppointment();
		}
		
	}
}
