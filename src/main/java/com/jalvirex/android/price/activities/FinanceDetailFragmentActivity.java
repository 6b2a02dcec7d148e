/*
 * Shows one financial statement for one stock, chosen by the "statementType" and "stockCode"
 * intent extras, as a table whose first column stays fixed while the header row and every data row
 * scroll sideways together. Row maps and header titles are read from the shared MemberCache under
 * keys built from the stock code. When the rows are missing, a network request is started. The
 * screen's handler rebuilds everything on message 0, and onResume does the same. The header and
 * body are built in a fixed order in initViewsData. onDestroy drops this stock's cached rows.
 */
package com.jalvirex.android.price.activities;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.jalvirex.adf.activitys.v4.BasicActivity;
import com.jalvirex.adf.core.Parameter;
import com.jalvirex.adf.core.cache.DataCache;
import com.jalvirex.adf.core.cache.MemberCache;
import com.jalvirex.android.price.R;
import com.jalvirex.android.price.adapters.ScrollAdapter;
import com.jalvirex.android.price.controllers.FinanceDetailController;
import com.jalvirex.android.price.requests.BalanceSheetBeanRequest;
import com.jalvirex.android.price.requests.CashCurrentBeanRequest;
import com.jalvirex.android.price.requests.ProfitStatementDetailRequest;
import com.jalvirex.android.price.utils.DateUtil;
import com.jalvirex.android.price.utils.DisplayUtil;
import com.jalvirex.android.price.views.CHScrollView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Map;

//财务详情
public class FinanceDetailFragmentActivity extends BasicActivity {

	/**
	 * Receives clicks on the back button through the registration in setListeners.
	 */
	private FinanceDetailController mController;

	/**
	 * Visible until rows exist; setViewContent then hides it and shows the content panel.
	 */
	private LinearLayout mLlFinanceDetailLoading;
	
	private LinearLayout mLlFinanceDetailContent;
	
	/**
	 * The scroll view the user is touching, which onScrollChanged skips so that it is not driven
	 * by its own scroll events.
	 */
	public HorizontalScrollView mTouchView;
    /**
     * The header scroll view is added in findViews and row scroll views are appended by addHViews,
     * so all of them follow one horizontal offset.
     */
    protected List<CHScrollView> mHScrollViews           = new ArrayList<CHScrollView>();
    protected ScrollAdapter mAdapter;
    
    /**
     * One title per header cell, applied by position in setTitle.
     */
    private List<String> mTitileList;
    /**
     * One map per table row, keyed "title" and "data_1".."data_n"; it stays null while the cache
     * has no entry.
     */
    private List<Map<String, String>> mMapList;
	private LinearLayout mlltTitle;//标题
	//-------以上是横向拉动的内层的数据

    private ImageView mIvGoBack;
    private TextView mTvTitle;
    
    private String mBeginTime;
    private String mEndTime;
    
    private ListView mListView;
    private LinearLayout mlltColumn;
    
    private String mStatementType;
    private String mStockCode;
	private MemberCache mCache = DataCache.getInstance().getCache();

    /**
     * Parallel to mFromStrings: entry k is the view id that receives the value of key k.
     */
    private Integer[] mTos;
	private String[] mFromStrings;
	private ArrayList<String> mListStrings;
    private ArrayList<Integer> mListIds;
    private LinearLayout.LayoutParams mParams;
    private static FinanceDetailFragmentActivity mActivity;
	
    /**
     * Message 0 re-reads the cache and rebuilds the table, which picks up rows stored after a
     * download finishes.
     */
    private Handler mHandler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                	initStatementData();
                	initViewsData();
                    break;
            }
            super.handleMessage(msg);
        }
    };
    
    @Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mStatementType = getIntent().getStringExtra("statementType");
		mStockCode = getIntent().getStringExtra("stockCode");
		// The static reference lets outside code reach this screen and its handler. It keeps the
		// last created instance until onDestroy clears it.
		mActivity = this;
		mController = new FinanceDetailController();

		findViews();
		setListeners();
        initViews();
	}
	
	@Override
	public void onResume() {
		 // Runs on every resume, so the table is rebuilt from the cache each time; initColumnViews
		 // clears the old header cells first.
		 initStatementData();
		 initViewsData();
		super.onResume();
	}
	
    // 初始化标题
    protected void setTitle() {
    	// Title i goes to header child i, which carries view id i+1 and shows key "data_"+(i+1).
    	// If there are more titles than header cells, getChildAt returns null, and the exception
    	// that follows is caught and printed so the loop goes on.
    	if (this.mTitileList !=null && this.mTitileList.size() > 0) {
    		for (int i=0; i< this.mTitileList.size(); i++) {
    			try {
    				((TextView)this.mlltColumn.getChildAt(i)).setText(this.mTitileList.get(i));
    			} catch (Exception e) {
    					e.printStackTrace();
    			}
    		}
    	}
    }
	
	@Override
	public void findViews() {
		setContentView(R.layout.activity_finance_detail);
		mLlFinanceDetailLoading = (LinearLayout)findViewById(R.id.ll_finance_detail_loading);
		mLlFinanceDetailContent = (LinearLayout)findViewById(R.id.ll_finance_detail_content);
		CHScrollView headerScroll = (CHScrollView)findViewById(R.id.scrollV_item_title);
        mlltColumn = (LinearLayout) this.findViewById(R.id.llt_title);
        // Registered first so that later row scroll views can copy its offset in addHViews.
        this.mHScrollViews.add(headerScroll);
		mListView = (ListView) this.findViewById(R.id.scroll_list);
        mIvGoBack = (ImageView) findViewById(R.id.iv_goback);
        mTvTitle = (TextView) findViewById(R.id.tv_title);
	}

	@Override
	public void initData() {
		// 初始化数据
		mMapList = new ArrayList<Map<String, String>>();
	}

	// 设置数据适配
	protected void setAdapter() {
		// With no rows nothing is bound, and the list keeps its previous adapter, if any.
		if (this.mMapList !=null && mMapList.size() > 0) {
			mAdapter = new ScrollAdapter(this, mMapList, R.layout.lv_item_finance_detail, mFromStrings, mTos);
			mListView.setAdapter(mAdapter);
		}
	}
	
	/**
	 * Called with the new offset of whichever view moved, and pushes that offset to every other
	 * registered scroll view.
	 */
	public void onScrollChanged(int l, int t, int oldl, int oldt) {
		// 原H，V滚动处理
        for (CHScrollView scrollView : mHScrollViews) {
            // 防止重复滑动
            if (mTouchView != scrollView)
                scrollView.smoothScrollTo(l, t);
        }
	}
      /**
       * 初始化 头
       */
      public void initColumnViews() {
    	 if (mMapList !=null && mMapList.size() > 0) {
	    	  Display display = DisplayUtil.getDisplay(this);
	          // Four ninths of the screen width less a 20dp margin, using integer division. For a
	          // 1080px screen where dip2px returns 60, (1080-60)/9 = 113 and 113*4 = 452px.
	          int columnWidth =  ((display.getWidth() - DisplayUtil.dip2px(this, 20.0F))/9)*4;
	          this.mParams = new LinearLayout.LayoutParams(columnWidth, LinearLayout.LayoutParams.MATCH_PARENT);
	
	          
	          this.mListStrings = new ArrayList<String>();
	          this.mListIds = new ArrayList<Integer>();
	          // The first row sets the column count, so all rows are expected to carry the same
	          // number of keys.
	          Map<String, String> map = mMapList.get(0);
	          
	          int size = map.size();
	          //清空
	          this.mlltColumn.removeAllViews();
	
	          // Key 0 maps to the fixed title cell, R.id.tv_item_data0. Keys 1..size-1 map to
	          // "data_"+i, and each gets a header TextView whose view id is i itself. ScrollAdapter
	          // binds these keys to ids by position, so mFromStrings and mTos must stay the same
	          // length and order.
	          for (int i = 0; i < size; i++) {
	                  if (0 == i){
	                          this.mListStrings.add("title");
	                          this.mListIds.add(R.id.tv_item_data0);
	                  } else {
	                          this.mListStrings.add(("data_" + i));
	                          this.mListIds.add(i);
	                          addTextView(mlltColumn, i);
	                  }          
	          }
	  
	          this.mFromStrings = this.mListStrings.toArray(new
	          String[mListStrings.size()]); 
	          this.mTos = this.mListIds.toArray(new
	          Integer[mListIds.size()]);
    	 }
      }
      
      public void addTextView(LinearLayout llt ,int i) {
    	  TextView textView =  addTextView(i);
    	  // Header cell i goes in at position i-1 because key 0 has no header cell. Cells must be
    	  // added in ascending order or the insert index is out of range, and mParams must already
    	  // be set.
    	  llt.addView(textView, i-1, this.mParams);
      }
      

	protected TextView addTextView(int i) {
		TextView columnTextView = new TextView(this);
        columnTextView.setBackgroundResource(R.drawable.shape_financial_data_table_inside);
        columnTextView.setGravity(Gravity.CENTER);
        columnTextView.setMaxLines(2);
        columnTextView.setTextColor(Color.BLACK);
        columnTextView.setPadding(5, 5, 5, 5);
        // The id is the column number, which matches the id that mTos holds for "data_"+i.
        columnTextView.setId(i);
        return columnTextView;
	}
      
      /**
       * @Description: 表头水平滑动联动
       * 
       */
      public void addHViews(final CHScrollView hScrollView) {
          if (!this.mHScrollViews.isEmpty()) {
                  int size = this.mHScrollViews.size();
                  // A row scroll view added after the table has already been scrolled starts at
                  // offset 0. It copies the last view's offset once the list has laid it out.
                  CHScrollView scrollView = this.mHScrollViews.get(size - 1);
                  final int scrollX = scrollView.getScrollX();
                  // 第一次满屏后，向下滑动，有一条数据在开始时未加入
                  if (scrollX != 0) {
                          mListView.post(new Runnable() {
                                   @Override
                                   public void run() {
                                          // 当listView刷新完成后把该条移动到最终位置
                                          hScrollView.scrollTo(scrollX, 0);
                                   }
                           });
                  }
          }
          // Added in every case, including when the list was empty.
          this.mHScrollViews.add(hScrollView);
      }
      
    /**
     * 初始化financialDetail主体的初始化
     */
	public void initStatementData() {
		//初始化，开始日期是去年
		Calendar calendar = Calendar.getInstance();
		Date date = new Date();
		calendar.setTime(date);
		// The begin date is the previous year with a fixed "-11-30" suffix. For a current year of
		// 2024 it gives "2023-11-30".
		mBeginTime = calendar.get(Calendar.YEAR) - 1 + "-11-30";
		mEndTime = DateUtil.getDate(1);
		// With either extra missing, only the dates are set, no rows load, and the loading panel
		// stays up.
		if (mStatementType == null || mStockCode == null) {
			return;
		} else if (mStatementType.equals("liability")) {
			//缓存的key是mCache.getCacheItem(mStockCode + "|liabilityStatementDetail")
			//获取数据
			mMapList= (List<Map<String, String>>) mCache.getCacheItem(mStockCode + "|liabilityStatementDetail");
			// The title list is keyed by statement type alone, so it is shared by every stock.
			mTitileList= (List<String>) mCache.getCacheItem("liabilityStatementDetail");
			// A cache miss starts a download and leaves mMapList null, so initViewsData builds
			// nothing until handler message 0 runs again.
			if (mMapList == null) {
				//缓存如果没有数据，那么就请求数据
				downloadLiabilityStatementDetailData();
			}
		} else if (mStatementType.equals("profit")) {
			//缓存的key是mCache.getCacheItem(mStockCode + "|profitStatementDetail")
			mMapList= (List<Map<String, String>>) mCache.getCacheItem(mStockCode + "|profitStatementDetail");
			mTitileList= (List<String>) mCache.getCacheItem("profitStatementDetail");
			if (mMapList == null) {
				//缓存如果没有数据，那么就请求数据
				downloadProfitStatementDetailData();
			}
		} else if (mStatementType.equals("cashFlow")) {
			//缓存的key是mCache.getCacheItem(mStockCode + "|cashFlowStatementDetail")
			mMapList= (List<Map<String, String>>) mCache.getCacheItem(mStockCode + "|cashFlowStatementDetail");
			mTitileList= (List<String>) mCache.getCacheItem("cashFlowStatementDetail");
			if (mMapList == null) {
				//缓存如果没有数据，那么就请求数据
				downloadCashFlowStatementDetailData();
			}
		}
	}
	
	/**
	 * 从网络中下载财务资产负债表的数据
	 */
	public void downloadLiabilityStatementDetailData() {
		Parameter parameter = new Parameter();
		// All three download methods send the stock code, the date range from initStatementData
		// and a function number. They differ only in that number and in the request class.
		parameter.addParameter("stock_code", mStockCode);
		parameter.addParameter("begin_time", mBeginTime);
		parameter.addParameter("end_time", mEndTime);
		parameter.addParameter("funcNo", "200314");
		startTask(new BalanceSheetBeanRequest(parameter));
	}
	
	/**
	 * 从网络中下载财务利润表的数据
	 */
	public void downloadProfitStatementDetailData() {
		Parameter parameter = new Parameter();
		parameter.addParameter("stock_code", mStockCode);
		parameter.addParameter("begin_time", mBeginTime);
		parameter.addParameter("end_time", mEndTime);
		parameter.addParameter("funcNo", "200315");
		startTask(new ProfitStatementDetailRequest(parameter));
	}
	
	/**
	 * 从网络中下载财务现金流量表的数据
	 */
	public void downloadCashFlowStatementDetailData() {
		Parameter parameter = new Parameter();
		parameter.addParameter("stock_code", mStockCode);
		parameter.addParameter("begin_time", mBeginTime);
		parameter.addParameter("end_time", mEndTime);
		parameter.addParameter("funcNo", "200316");
		startTask(new CashCurrentBeanRequest(parameter));
	}
	
	  public static FinanceDetailFragmentActivity getInstance() {
	        if (null == mActivity) {
	            // Only reached when no instance from onCreate is live (none yet, or destroyed). The
	            // object built here has never gone through the activity lifecycle.
	            mActivity = new FinanceDetailFragmentActivity();
	        }
	        return mActivity;
	    }

	@Override
	public void setListeners() {
		// The number is the id under which the back button's clicks reach mController.
		registerListener(
				 7974913,
                 mIvGoBack, 
                 mController);
	}

	@Override
	public void initViews() {
		// An unrecognized statement type leaves the title text from the layout.
		if (mStatementType.equals("liability")) {
			mTvTitle.setText("资产负债表");
		} else if (mStatementType.equals("profit")) {
			mTvTitle.setText("利润表");
		} else if (mStatementType.equals("cashFlow")) {
			mTvTitle.setText("现金流量表");
		}
	}
	
	public void setViewContent() {
		if (mMapList !=null && mMapList.size() > 0) {
			// Only switches one way; nothing here shows the loading panel again.
			mLlFinanceDetailLoading.setVisibility(View.GONE);
			mLlFinanceDetailContent.setVisibility(View.VISIBLE);
		}
	}
	
	@Override
	protected void onDestroy() {
			// The title lists are not removed here, so they outlive this screen.
			mCache.remove(mStockCode + "|liabilityStatementDetail");
			mCache.remove(mStockCode + "|profitStatementDetail");
			mCache.remove(mStockCode + "|cashFlowStatementDetail");
			mCache.remove(mStockCode + "|liabilityStatementDetail");
			mCache.remove(mStockCode + "|profitStatementDetail");
			mCache.remove(mStockCode + "|cashFlowStatementDetail");
		if (mActivity == this) {
			mActivity = null;
		}
		super.onDestroy();
	}

	public void refreshData() {
		 // Downloads even when the cache already holds rows. Results are only shown once handler
		 // message 0 re-reads them.
		 if (mStatementType.equals("liability")) {
				downloadLiabilityStatementDetailData();
		 } else if (mStatementType.equals("profit")) {
				downloadProfitStatementDetailData();
		 } else if (mStatementType.equals("cashFlow")) {
				downloadCashFlowStatementDetailData();
		 }
	}
	
	/**
	 * The order matters: initColumnViews creates the header cells that setTitle fills, and it
	 * builds the key and id arrays that setAdapter passes to ScrollAdapter.
	 */
	public void initViewsData() {
		  //初始化头
	      initColumnViews();
	      //初始化title
	      setTitle();
	      //初始化内容
	      setAdapter();
	      //设置显示内容，隐藏加载提示
	      setViewContent();
	      
	}

	public Handler getmHandler() {
		return mHandler;
	}

	/**
	 * A handler set here replaces the one that answers message 0, so the screen no longer rebuilds
	 * itself through it.
	 */
	public void setmHandler(Handler mHandler) {
		this.mHandler = mHandler;
	}
	
}
