/*
 * Shows a stock's company introduction as a list of fixed labels from resources, with the content
 * filled in from a shared cache. onCreate reads the stock code from the intent and builds the
 * list. It then starts a request with funcNo 200306 through F10CompIntroAction and fills in
 * whatever the cache holds under "F10CompIntroRequest" plus the code. Pulling the scroll view down
 * starts the request again.
 */
package com.jalvirex.android.price.activities;

import android.content.res.Resources;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.jalvirex.adf.activitys.BasicActivity;
import com.jalvirex.adf.core.Parameter;
import com.jalvirex.adf.core.cache.DataCache;
import com.jalvirex.adf.core.cache.MemberCache;
import com.jalvirex.android.price.R;
import com.jalvirex.android.price.actions.F10CompIntroAction;
import com.jalvirex.android.price.adapters.F10IntroduceAdapter;
import com.jalvirex.android.price.controllers.F10Controller;
import com.jalvirex.android.price.requests.F10CompIntroRequest;
import com.jalvirex.android.price.views.CustomScrollView;
import com.jalvirex.android.price.views.ProcessActionBar;

import java.util.ArrayList;

public class F10CompIntroduceFragmentActivity extends BasicActivity
{
	public MemberCache mCache = DataCache.getInstance().getCache();
	protected ProcessActionBar mActionBar;
	protected String[] mCompany_introduce;
	protected F10IntroduceAdapter mAdapter;
	protected F10Controller mController;
	protected ListView mListView;
	protected Resources mResources;
	protected String mStock_code;
	protected LinearLayout mllt_stock_detail_parent;
	protected CustomScrollView mScrollView;
	
	/**
	 * Pull-to-refresh only restarts the request; the refresh indicators are ended in initData.
	 */
	private CustomScrollView.OnRefreshListener mOnRefreshListener = new CustomScrollView.OnRefreshListener()
	{
		@Override
		public void onRefresh()
		{
			downData();
		}
	};
	
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		findViews();
		setListeners();
		initViews();
		// downData needs mStock_code from findViews and initData needs mAdapter from initViews;
		// initData runs right after the task starts, so it shows the cached content present at
		// that moment.
		downData();
		initData();
	}

	@Override
	public void findViews()
	{
		setContentView(R.layout.activity_f10_introduce);
		// The stock code comes from the "code" intent extra and keys both the request and the
		// cache lookup.
		mStock_code = getIntent().getStringExtra("code");
		mActionBar = (ProcessActionBar) findViewById(R.id.action_bar);
		mScrollView = (CustomScrollView)findViewById(R.id.scroV_f10);
		mListView = (ListView)findViewById(R.id.lv_comp_introduce);
		mllt_stock_detail_parent = (LinearLayout)findViewById(R.id.llt_stock_detail_parent);
		mScrollView.addHeadView(this, mllt_stock_detail_parent);
	}
	
	protected void downData()
	{
		Parameter param = new Parameter();
		param.addParameter("stock_code", mStock_code);
		param.addParameter("funcNo", "200306");
		startTask(new F10CompIntroRequest(param, new F10CompIntroAction(this)));
	}

	@Override
	public void initViews()
	{
		mResources = getResources();
		mCompany_introduce = mResources.getStringArray(R.array.company_introduce);
		mAdapter = new F10IntroduceAdapter(this, mCompany_introduce);
		mListView.setAdapter(mAdapter);
	}

	@Override
	public void setListeners()
	{
		mController = new F10Controller(this);
		mScrollView.setonRefreshListener(mOnRefreshListener);
	}

	@Override
	public void initData()
	{
		ArrayList<String> contentList = (ArrayList<String>)mCache.getCacheItem("F10CompIntroRequest"+mStock_code);
		// On a cache miss the labels keep no content, but both refresh states are still ended
		// below.
		if(contentList != null && mAdapter != null)
		{
			mAdapter.setContents(contentList);
		}
		mScrollView.onRefreshComplete();
		mActionBar.onRefreshCompleted();
		
	}
}
