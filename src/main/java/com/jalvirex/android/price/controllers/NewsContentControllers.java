/*
 * Handles the news detail screen through NewsContentActivity.getInstance: a click either finishes
 * the activity on back or swaps the two text size controls, setting the body text to 22 for the
 * small control and 18 for the big one.
 */
package com.jalvirex.android.price.controllers;

import android.view.View;

import com.jalvirex.adf.core.cache.DataCache;
import com.jalvirex.adf.core.cache.MemberCache;
import com.jalvirex.adf.listeners.ListenerControllerAdapter;
import com.jalvirex.android.price.R;
import com.jalvirex.android.price.activities.NewsContentActivity;

/**
 * @Description: 资讯详情
 */
public class NewsContentControllers extends ListenerControllerAdapter
		implements View.OnClickListener {
	private NewsContentActivity mActivity;
	private MemberCache mCache = DataCache.getInstance().getCache();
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
		// The static instance must be set before clicks arrive; the three checks are separate ifs,
		// so each click is tested against all of them.
		mActivity = NewsContentActivity.getInstance();
		// 返回按钮
		if (v.getId() == R.id.stock_details_goback) {
			mActivity.finish();
		}
		if(v.getId() == R.id.text_size_small){
			mActivity.textSizeSmall.setVisibility(View.GONE);
			mActivity.textSizeBig.setVisibility(View.VISIBLE);
			mActivity.contentTv.setTextSize(22);
		}

		if(v.getId() == R.id.text_size_big){
			mActivity.textSizeSmall.setVisibility(View.VISIBLE);
			mActivity.textSizeBig.setVisibility(View.GONE);
			mActivity.contentTv.setTextSize(18);
		}

	}
}
