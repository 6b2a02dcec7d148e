/*
 * Sets up a stock detail screen on the partner layout with a title, back and refresh icons, and a
 * pull-to-refresh scroll view. onCreate finds the views, registers both icons with one
 * F10Controller and clears the title. It doesn't call initData and starts no request.
 */
package com.jalvirex.android.price.activities;

import android.content.res.Resources;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.jalvirex.adf.activitys.BasicActivity;
import com.jalvirex.android.price.R;
import com.jalvirex.android.price.controllers.F10Controller;
import com.jalvirex.android.price.views.CustomScrollView;

public class F10SharingFragmentActivity extends BasicActivity
{
	protected String[] mCompany_introduce;
	protected F10Controller mController;
	protected ImageView miv_goback;
	protected ImageView miv_refresh;
	protected Resources mResources;
	protected TextView mtv_title;
	protected LinearLayout mllt_stock_detail_parent;
	protected ProgressBar pb;
	protected CustomScrollView mScrollView;
	
	/**
	 * The refresh callback is empty, so a pull on the scroll view loads nothing on this screen.
	 */
	private CustomScrollView.OnRefreshListener mOnRefreshListener = new CustomScrollView.OnRefreshListener()
	{
		@Override
		public void onRefresh()
		{
		}
	};
	
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		findViews();
		setListeners();
		initViews();
	}

	@Override
	public void findViews()
	{
		setContentView(R.layout.activity_f10_partner);
		mtv_title = (TextView) findViewById(R.id.tv_title);
		miv_goback = (ImageView) findViewById(R.id.iv_goback);
		miv_refresh = (ImageView) findViewById(R.id.iv_refresh);
		mScrollView = (CustomScrollView)findViewById(R.id.scroV_f10);
		mllt_stock_detail_parent = (LinearLayout)findViewById(R.id.llt_stock_detail_parent);
		mScrollView.addHeadView(this, mllt_stock_detail_parent);
	}
	
	@Override
	public void initViews()
	{
		mtv_title.setText("");
	}

	@Override
	public void setListeners()
	{
		mController = new F10Controller(this);
		// The back and refresh icons register with the same event code and the same controller.
		registerListener(7974913, miv_goback, mController);
		registerListener(7974913, miv_refresh, mController);
		mScrollView.setonRefreshListener(mOnRefreshListener);
	}

	@Override
	public void initData()
	{
		// Loads the company introduction labels; onCreate never calls this method.
		mResources = getResources();
		mCompany_introduce = mResources.getStringArray(R.array.company_introduce);
	}

}
