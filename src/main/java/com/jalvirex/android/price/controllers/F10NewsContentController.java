/*
 * Drives the news detail screen of F10NewsContentActivity: going back, switching between two text
 * sizes, and a share popup with one button per platform. Each click gets the activity through its
 * static getInstance and tests the view id against a run of separate if checks. A share button
 * closes the popup if it is showing, then calls the activity's share with that platform's NAME
 * constant.
 */
package com.jalvirex.android.price.controllers;

import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.tencent.weibo.TencentWeibo;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.jalvirex.adf.core.cache.DataCache;
import com.jalvirex.adf.core.cache.MemberCache;
import com.jalvirex.adf.listeners.ListenerControllerAdapter;
import com.jalvirex.android.price.R;
import com.jalvirex.android.price.activities.F10NewsContentActivity;

/**
 * @Description: 资讯详情
 */
public class F10NewsContentController extends ListenerControllerAdapter
		implements View.OnClickListener {

	private F10NewsContentActivity mActivity;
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
		// The activity comes from the static getInstance rather than getContext, so it must have
		// been created and stored before any click arrives.
		mActivity = F10NewsContentActivity.getInstance();
		// 返回按钮
		if (v.getId() == R.id.stock_details_goback) {
			mActivity.finish();
		}
		// The two size controls mirror each other: small hides itself, shows big and sets the body
		// to 22; big does the reverse and sets 18, so only one control is visible at a time.
		if (v.getId() == R.id.text_size_small) {
			mActivity.textSizeSmall.setVisibility(View.GONE);
			mActivity.textSizeBig.setVisibility(View.VISIBLE);
			mActivity.contentTv.setTextSize(22);
		}

		if (v.getId() == R.id.text_size_big) {
			mActivity.textSizeSmall.setVisibility(View.VISIBLE);
			mActivity.textSizeBig.setVisibility(View.GONE);
			mActivity.contentTv.setTextSize(18);
		}

		if (v.getId() == R.id.share_news) {
			WindowManager manager = mActivity.getWindowManager();
			Display display = manager.getDefaultDisplay();
			// With NO_GRAVITY, y is measured from the top of the screen, so this puts the popup's
			// bottom edge on the screen's bottom edge; for example a 1920 px display and a 400 px
			// popup give y = 1520.
			int height = display.getHeight();
			int y = height - mActivity.popupWindow.getHeight();
			mActivity.popupWindow.showAtLocation(v, Gravity.NO_GRAVITY, 0, y);
		}

		/**
		 * 分享
		 */
		if (v.getId() == R.id.share_xlwb_iv) {
			if (mActivity.popupWindow.isShowing()) {
				mActivity.popupWindow.dismiss();
			}
			mActivity.share(SinaWeibo.NAME);
		}
		if (v.getId() == R.id.share_txwb_iv) {
			if (mActivity.popupWindow.isShowing()) {
				mActivity.popupWindow.dismiss();
			}
			mActivity.share(TencentWeibo.NAME);
		}
		if (v.getId() == R.id.share_qqkj_iv) {
			if (mActivity.popupWindow.isShowing()) {
				mActivity.popupWindow.dismiss();
			}
			mActivity.share(QZone.NAME);
		}
		if (v.getId() == R.id.share_wx_iv) {
			if (mActivity.popupWindow.isShowing()) {
				mActivity.popupWindow.dismiss();
			}
			mActivity.share(Wechat.NAME);
		}
		if (v.getId() == R.id.share_pyq_iv) {
			if (mActivity.popupWindow.isShowing()) {
				mActivity.popupWindow.dismiss();
			}
			mActivity.share(WechatMoments.NAME);
		}
		if (v.getId() == R.id.share_qq_iv) {
			if (mActivity.popupWindow.isShowing()) {
				mActivity.popupWindow.dismiss();
			}
			mActivity.share(QQ.NAME);
		}
	}
}
