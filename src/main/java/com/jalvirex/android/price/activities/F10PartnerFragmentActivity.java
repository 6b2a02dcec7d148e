/*
 * Shows a stock's shareholder page: a share-structure list, an introduction list and a holder
 * table with a pinned header. onCreate reads the stock code, builds three adapters and starts a
 * request with funcNo 200307. It then fills each adapter from its own cache entry, keyed by a
 * prefix plus the code. A pull on the scroll view turns on the action bar progress and restarts
 * the request, and initData ends both refresh indicators.
 */
package com.jalvirex.android.price.activities;

import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.jalvirex.adf.activitys.BasicActivity;
import com.jalvirex.adf.core.Parameter;
import com.jalvirex.adf.core.cache.DataCache;
import com.jalvirex.adf.core.cache.MemberCache;
import com.jalvirex.android.price.R;
import com.jalvirex.android.price.actions.F10CompIntroAction;
import com.jalvirex.android.price.adapters.F10IntroduceAdapter;
import com.jalvirex.android.price.adapters.ShareholdesAdapter;
import com.jalvirex.android.price.controllers.F10Controller;
import com.jalvirex.android.price.requests.F10PartnerRequest;
import com.jalvirex.android.price.utils.Utility;
import com.jalvirex.android.price.views.CustomScrollView;
import com.jalvirex.android.price.views.HeadListView;
import com.jalvirex.android.price.views.ProcessActionBar;

import java.util.ArrayList;
import java.util.HashMap;

public class F10PartnerFragmentActivity extends BasicActivity
{
	public MemberCache mCache = DataCache.getInstance().getCache();
	protected ProcessActionBar mActionBar;
	protected String[] mStock_structrue;
	private F10IntroduceAdapter mAdapterOfStructrue;
	private F10IntroduceAdapter mAdapteOfIntroduce;
	private ShareholdesAdapter mAdapterOfHolders;
	protected String[] mPartner_introduce;
	protected String[] mParterTitles;
	protected F10Controller mController;
	protected ListView mlv_stock_structrue;
	protected HeadListView mlv_partner_list;
	protected CustomScrollView mScrollView;
	protected LinearLayout mllt_stock_detail_parent;
	protected ListView mlv_introduce;
	protected Resources mResources;
	protected String mStock_code;
	
	private CustomScrollView.OnRefreshListener mOnRefreshListener = new CustomScrollView.OnRefreshListener()
	{
		@Override
		public void onRefresh()
		{
			// Unlike the introduction screen, a pull here also shows the action bar's progress bar
			// before requesting.
			mActionBar.isShowProgressBar(true);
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
		downData();
		// initData runs right after the request starts, so it shows what the cache holds at that
		// moment.
		initData();
	}

	@Override
	public void findViews()
	{
		setContentView(R.layout.activity_f10_partner);
		mActionBar = (ProcessActionBar) findViewById(R.id.action_bar);
		mStock_code = getIntent().getStringExtra("code");
		mScrollView = (CustomScrollView)findViewById(R.id.scroV_f10);
		mlv_stock_structrue = (ListView)findViewById(R.id.lv_stock_structrue);
		mlv_introduce = (ListView)findViewById(R.id.lv_introduce);
		mlv_partner_list = (HeadListView)findViewById(R.id.lv_partner_list);
		mllt_stock_detail_parent = (LinearLayout)findViewById(R.id.llt_stock_detail_parent);
		mScrollView.addHeadView(this, mllt_stock_detail_parent);
		
	}

	@Override
	public void initViews()
	{
		mResources = getResources();
		mStock_structrue = mResources.getStringArray(R.array.stock_structrue);
		mPartner_introduce = mResources.getStringArray(R.array.partner_introduce);
		// Column titles for the holder table, used both for the pinned header and by
		// ShareholdesAdapter.
		mParterTitles = new String[]{"股东名称", "持股数(股)", "固定比例(%)"};
		mAdapterOfStructrue = new F10IntroduceAdapter(this, mStock_structrue);
		mAdapteOfIntroduce = new F10IntroduceAdapter(this, mPartner_introduce);
		
		mlv_stock_structrue.setAdapter(mAdapterOfStructrue);
		mlv_introduce.setAdapter(mAdapteOfIntroduce);
		// Heights are fixed after the adapters are set, because the sizing works from the
		// adapter's rows.
		Utility.setListViewHeightBasedOnChildren(mlv_stock_structrue);
		Utility.setListViewHeightBasedOnChildren(mlv_introduce);
		//创建头部视图
		View head_view = LayoutInflater.from(this).inflate(R.layout.lv_item_table_three_column, mlv_partner_list, false);
		LinearLayout linear_layout = (LinearLayout)head_view.findViewById(R.id.llt);
		// Header children are read at even indexes for i from 0 to childCount/2, so mParterTitles
		// needs childCount/2+1 entries: with five children, length is 2 and children 0, 2 and 4
		// get the three titles.
		int length = linear_layout.getChildCount()/2;
		for(int i = 0;i<=length;i++)
		{
			TextView item = (TextView)linear_layout.getChildAt(i*2);
			item.setText(mParterTitles[i]);
		}
		// The filled row becomes the table's pinned header rather than a list item.
		mlv_partner_list.setPinnedHeaderView(head_view);
		mAdapterOfHolders = new ShareholdesAdapter(this, mParterTitles);
		mlv_partner_list.setAdapter(mAdapterOfHolders);
	}

	@Override
	public void setListeners()
	{
		mController = new F10Controller(this);
		mScrollView.setonRefreshListener(mOnRefreshListener);
	}

	@Override
	public void overridePendingTransition(int enterAnim, int exitAnim)
	{
		super.overridePendingTransition(enterAnim, exitAnim);
	}

	@Override
	public void initData()
	{
		// The holder summary cached by F10PartnerRequest fills the introduction list by position.
		ArrayList<String> contentList = (ArrayList<String>)mCache.getCacheItem("SocketMsg"+mStock_code);
		if(contentList != null && mAdapteOfIntroduce != null)
			mAdapteOfIntroduce.setContents(contentList);
		// Only the introduction adapter is null-checked; the structure and holder adapters rely on
		// initViews having run first.
		ArrayList<String> structure = (ArrayList<String>)mCache.getCacheItem("shareholder"+mStock_code);
		if(structure != null)
			mAdapterOfStructrue.setContents(structure);
		// Holder rows arrive as a list of string maps under the "TenShareholder" prefix.
		ArrayList<HashMap<String, String>> holders = (ArrayList<HashMap<String, String>>)mCache.getCacheItem("TenShareholder"+mStock_code);
		if(holders != null)
			mAdapterOfHolders.setContents(holders);
		// Both refresh indicators end even when all three cache entries are missing.
		mScrollView.onRefreshComplete();
		mActionBar.onRefreshCompleted();
	}

	protected void downData()
	{
		Parameter param = new Parameter();
		param.addParameter("stock_code", mStock_code);
		// Uses the introduction page's action class; 200307 is parsed by F10PartnerRequest.
		param.addParameter("funcNo", "200307");
		startTask(new F10PartnerRequest(param, new F10CompIntroAction(this)));
	}
}
