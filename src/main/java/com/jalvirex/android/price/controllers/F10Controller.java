/*
 * Handles the back button of the F10 screen: the activity passed to the constructor is kept and
 * finished when the iv_goback view is clicked.
 */
package com.jalvirex.android.price.controllers;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;

import com.jalvirex.adf.listeners.ListenerControllerAdapter;
import com.jalvirex.android.price.R;

/**
 * @Description: F10
 */
public class F10Controller extends ListenerControllerAdapter implements
		View.OnClickListener {

	protected Activity mActivity;

	public F10Controller(Activity activity) {
		super();
		this.mActivity = activity;
	}

	@Override
	public void register(int parserId, View parser) {
		switch (parserId) {
		case 7974913:
			// Only an ImageView registered under this id gets the click listener; any other view
			// type is skipped without error.
			if (parser instanceof ImageView) {
				((ImageView) parser).setOnClickListener(this);
			}
			break;

		default:
			break;
		}
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.iv_goback) {
			mActivity.finish();

		} else if (v.getId() == R.id.iv_refresh) {
		}
	}
}
