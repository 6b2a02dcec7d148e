/*
 * Shows a stock's news, announcements and F10 tabs inside the stock detail screen. onCreateView
 * rereads the arguments each time but builds the view only once: it creates the controller and
 * adapters, finds the views, registers listeners with the controller, starts the first loads and
 * builds a floating copy of the tab bar. Each tab's state lives in arrays indexed by mIndex:
 * mCurrentPage holds the page to request and mState holds NORMAL or LOADING, which gates
 * load-more. Requests name a cacheName, and setNewsData, setReportData and initF10Views read
 * results back from mCache under matching keys. Scroll positions from the activity decide when the
 * floating tab bar opens or closes, and its checked tab is copied to and from the inline bar.
 */
package com.jalvirex.android.price.fragments;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.jalvirex.adf.core.Parameter;
import com.jalvirex.android.price.R;
import com.jalvirex.android.price.actions.PriceStockInfoAction;
import com.jalvirex.android.price.activities.StockFragmentActivity;
import com.jalvirex.android.price.adapters.StkActivityF10GridViewAdapter;
import com.jalvirex.android.price.adapters.StockActivityNewsInfoListAdapter;
import com.jalvirex.android.price.beans.StkNewsInfo;
import com.jalvirex.android.price.controllers.StockInfoFragmentController;
import com.jalvirex.android.price.requests.StkMainF10ListRequest;
import com.jalvirex.android.price.requests.StockActivityNewsRequest;
import com.jalvirex.android.price.views.CustomStockNewsInfoListView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class StockInfoFragment extends BaseFragment {
  
  
    /** 状态 loading */
    private static final String LOADING = "loading";
    /** 状态 normal */
    private static final String NORMAL = "normal";

    /** 新闻、公告、F10 和相关tab */
    private RadioGroup mRadioGroup, mRadioGroupFloat;
    /** F10的gridview */
    private GridView mGvF10 ;
    /** f10的adapter */
    private StkActivityF10GridViewAdapter mF10GvAdapter;
    /** f10的加载状态 */
    private LinearLayout mF10Loading;
    
    /**error 的错误状态 **/
    private static final String ERROR = "error";
    
    /** 新闻的加载中布局 */
    private LinearLayout mNewsLoading;
    /** 公告的加载中布局 */
    private LinearLayout mReportLoading;
    
    /** 新闻的 布局加载失败 */
    private LinearLayout mNewsError;
    /** 公告的 布局加载失败 */
    private LinearLayout mReportError;
    
    /** 新闻的数据listview */
    private CustomStockNewsInfoListView mNewsListview ;
    /** 公告的数据listview */
    private CustomStockNewsInfoListView mReportListview ;
    
    /** 新闻的底部加载 */
    private LinearLayout mNewsLoadMore;
    /** 公告的底部加载 */
    private LinearLayout mReportLoadMore;
    
    /** 新闻的listview的适配器 */
    public StockActivityNewsInfoListAdapter newsListViewAdapter;
    /** 公告的listview的适配器 */
    public StockActivityNewsInfoListAdapter reportListViewAdapter;
    
    /**
     * Set in onAttach, which runs before onCreateView, so initObject, findViews and the popup code
     * can use it.
     */
    public StockFragmentActivity activity;
    
    /** RadioGroup 布局与根布局 */
    private LinearLayout mRadioGroupLayout , mRootView;
    
    /** 股票代码 */
    public String mCode = "";
    /** 股票名称 */
    private String mName = "";
    /** 市场类型 */
    private String mMarket = "";
    /** 类型 */
    private String mType = "";
    /** 股票类别 */
    private String mCategory = "";
    /** 股票价格的类型 */
    private String mPriceType = "";
    /** radiobutton 控件数组 */
    private RadioButton[] mRadioArray = new RadioButton[3];
    /** 内容布局控件数组 */
    private LinearLayout[] mBodyLayout = new LinearLayout[3];
    /** 指定需要 radioButton 的拼接字符串 */
    private String mShowRadioParam = "0";

    
    /**
     * Receives every event registered in setListeners and initPopuWindow; created in initObject
     * before those registrations run.
     */
    private StockInfoFragmentController mController;
    
    /**
     * Scroll offset at which the floating tab bar appears; 0 means it has not been computed yet,
     * see changeNewsTitleOnScroll.
     */
    private int mFragmentheight = 0;
    /** 新闻radiobutton所在的bar窗口 */
    private PopupWindow mNewsRadioGroupBarPopuWindow = null;

    /** 当前tab的索引 */
    private int mIndex = 0;
    /** 分页的页码 */
    private int[] mCurrentPage = { 1, 1, 1 };
    /** 状态 */
    private String[] mState = { NORMAL, NORMAL, NORMAL };

    /**
     * hideRadioBtn runs twice, for the inline bar and then the floating bar; this flag lets only
     * the first call choose the starting tab.
     */
    private boolean isFirstLoad = true;

    /** 专门接受bundle他可以用来当一个数据仓库 .*/
    private Bundle mBundle = new Bundle();

    /**
     * Replaced by the cached F10 list in initF10Views, so any entries added earlier are dropped
     * there.
     */
    public List<StkNewsInfo> gridViewInfos = new ArrayList<StkNewsInfo>();

    
    
    
    /**
     * *******************************************************************************
     * Fragment 生命周期开始
     * *******************************************************************************
     */

    @Override
    public void onCreate( Bundle savedInstanceState ){
        super.onCreate(savedInstanceState);
    }

    /**
     * 读取传入的参数
     */
    @SuppressLint ("NewApi")
    protected void onNewIntent(){
        // Replaces the empty default bundle with the arguments, which findViews later hands to the
        // F10 child fragment.
        mBundle = getArguments();
        mCode = mBundle.getString("code");
        mName = mBundle.getString("name");
        mMarket = mBundle.getString("market");
        mType = mBundle.getString("type");
        mCategory = mBundle.getString("mCategory");
        // With no "showbtn" argument, every listed index is shown; see hideRadioBtn for how the
        // list is read.
        mShowRadioParam = mBundle.getString("showbtn", "0,1,2,3,4");
        mPriceType = mBundle.getString("PRICE_TYPE");
    }

    @Override
    public View onCreateView( LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState ){
        // Arguments are reread on every call, but the views are built only when no root exists
        // yet, so a recreated view reuses the first root and its loaded data.
        onNewIntent();
        
        if( null == mRootView ){
            // Must run before findViews and setListeners, because the adapters and the controller
            // it creates are used there and in initData.
            initObject();
            mRootView = (LinearLayout) inflater.inflate(R.layout.stock_main_body_buttom, null);

            findViews(mRootView);
            setListeners();
            // 加载数据
            initData();
            // 初始化RadioGroup悬浮框
            initPopuWindow();
        }
        
        return mRootView;
    }

    /**
     * *******************************************************************************
     * Fragment 生命周期结束
     * *******************************************************************************
     */

    /**
     * 初始化对象
     */
    public void initObject() {
        mController = new StockInfoFragmentController(this);
        newsListViewAdapter = new StockActivityNewsInfoListAdapter(activity);
        reportListViewAdapter = new StockActivityNewsInfoListAdapter(activity);
    }

    @Override
    public void findViews( View root ) {
        // A separately inflated tab bar is inserted as the first child of the root; the radio
        // buttons are looked up from the root after this, so the search covers the inserted bar.
        mRadioGroupLayout = (LinearLayout)activity
                .getLayoutInflater().inflate(
                R.layout.stock_details_news_radiogroup_bar, null);
        mRadioGroup = (RadioGroup)mRadioGroupLayout
                .findViewById(R.id.news_radiogroup);
        ((LinearLayout)root).addView(mRadioGroupLayout ,0);
        
        mRadioArray[0] = (RadioButton) root.findViewById(R.id.rb_news);
        mRadioArray[1] = (RadioButton) root.findViewById(R.id.rb_notice);
        mRadioArray[2] = (RadioButton) root.findViewById(R.id.rb_f10);

        mBodyLayout[0] = (LinearLayout) root.findViewById(R.id.ll_news_body);
        mBodyLayout[1] = (LinearLayout) root.findViewById(R.id.ll_report_body);
        mBodyLayout[2] = (LinearLayout) root.findViewById(R.id.ll_f10_body);

        // News and announcement bodies share some child ids, so each lookup is scoped to its own
        // body layout.
        mNewsLoading = (LinearLayout) mBodyLayout[0]
                .findViewById(R.id.linearlayout_data_loading);
        mReportLoading = (LinearLayout) mBodyLayout[1]
                .findViewById(R.id.linearlayout_data_loading);

        mNewsError = (LinearLayout) mBodyLayout[0]
                .findViewById(R.id.ll_loadingnews_error);
        mReportError = (LinearLayout) mBodyLayout[1]
                .findViewById(R.id.ll_loadingreport_error);

        mNewsListview = (CustomStockNewsInfoListView) mBodyLayout[0]
                .findViewById(R.id.news_listview);
        mReportListview = (CustomStockNewsInfoListView) mBodyLayout[1]
                .findViewById(R.id.report_listview);

        mNewsLoadMore = (LinearLayout) mBodyLayout[0]
                .findViewById(R.id.news_footer_ll);
        mReportLoadMore = (LinearLayout) mBodyLayout[1]
                .findViewById(R.id.report_footer_ll);

        mGvF10 = (GridView) mBodyLayout[2].findViewById(R.id.f10_gridview);
        mF10Loading = (LinearLayout) mBodyLayout[2]
                .findViewById(R.id.ll_loadingf10_error);
        // F10 menu (company profile, shareholders, dividends, financial data) on the F10 page
        StockF10Fragment f10Menu = new StockF10Fragment();
        // mBundle already holds the fragment arguments because onNewIntent ran before findViews.
        f10Menu.setArguments(mBundle);
        getChildFragmentManager().beginTransaction().add(R.id.ll_f10_body, f10Menu).commit();

    }

    @Override
    public void setListeners() {
        // Each view is registered with the controller under a numeric event code; both lists and
        // the F10 grid share one code, and both error layouts share another.
        registerListener(51, mRadioGroup,
                mController);
        registerListener(7974916, mNewsListview,
                mController);
        registerListener(7974916, mReportListview,
                mController);
        // The activity's scroll view is also routed to the controller, which is where scroll
        // positions for changeNewsTitleOnScroll can come from.
        registerListener(7974920, activity.getmCsvScroll(),
                mController);
        registerListener(7974913, mNewsError, mController);
        registerListener(7974913, mReportError, mController);
        registerListener(7974916, mGvF10, mController);

    }

    @Override
    public void initData() {
        // Adapters are attached before any data arrives, so setNewsData and setReportData only
        // need to fill them.
        mNewsListview.setAdapter(newsListViewAdapter);
        mReportListview.setAdapter(reportListViewAdapter);
        // On the first load hideRadioBtn may change mIndex, so it must run before switchPage uses
        // it.
        hideRadioBtn(mRadioGroup);
        switchPage(mIndex, true);
        // F10 data is requested whatever the starting tab is.
        loadF10NewsData();
    }

    /**
     * 按需求显示radioBtn
     * 
     * @param rg
     */
    private void hideRadioBtn( RadioGroup rg ) {
        // Splits the comma list, sorts it as strings and treats the first entry as the lowest tab.
        // Tabs before it become GONE, tabs after it INVISIBLE, and then every listed tab is made
        // VISIBLE. Example "1,2": child 0 GONE, child 2 INVISIBLE then VISIBLE, and mIndex becomes
        // 1.
        String str[] = new String[1];
        if( mShowRadioParam.indexOf(",") != -1 ){
            str = mShowRadioParam.split(",");
        } else if( mShowRadioParam.length() > 0 ){
            str[0] = mShowRadioParam;
        }
        try {
            // This is a string sort, not a numeric one, which is enough for the single-digit
            // indices used here.
            Arrays.sort(str);
            // For an empty parameter str[0] stays null, parseInt throws, and the catch falls back
            // to tab 0; visibility changes made before a failing entry are kept.
            int str_int = Integer.parseInt(str[0]);
            // 遍历所有的子控件
            for (int i = 0; i < rg.getChildCount(); i++) {
                if (i < str_int) {
                    rg.getChildAt(i).setVisibility(View.GONE);
                } else if (i > str_int) {
                    rg.getChildAt(i).setVisibility(View.INVISIBLE);
                }
            }
            for (String num : str) {
                int num_int = Integer.parseInt(num);
                rg.getChildAt(num_int).setVisibility(View.VISIBLE);
            }
            // Only the first call checks a button and sets mIndex; the floating bar's later call
            // only adjusts visibility.
            if (isFirstLoad) {
                mIndex = Integer.parseInt(str[0]);
                mRadioGroup.check(mRadioArray[mIndex].getId());
                isFirstLoad = false;
            }
        } catch (Exception e) {
            e.printStackTrace();
            if (isFirstLoad) {
                mIndex = 0;
                isFirstLoad = false;
            }
        }
    }

    /**
     * Hides every other body, shows the chosen one and stores it as mIndex; isLoadData decides
     * whether the tab's current page is requested too.
     */
    public void switchPage( int index, boolean isLoadData ) {

        for (int i = 0; i < mBodyLayout.length; i++) {
            if (index != i) {
                mBodyLayout[i].setVisibility(View.GONE);
            }
        }
        mBodyLayout[index].setVisibility(View.VISIBLE);
        mIndex = index;
        if (isLoadData) {
            LoadData();
        }
    }

    /**
     * 设置新闻的数据
     */
    public void setNewsData() {

        // Key matches the cacheName sent by LoadNewsDate.
        List<StkNewsInfo> list = (List<StkNewsInfo>) mCache
                .getCacheItem("StockDetailsActivityNews1Request");
        if (list != null && list.size() > 0) {
            // 设置数据列表
            mNewsLoading.setVisibility(View.GONE);
            mNewsError.setVisibility(View.GONE);
            mNewsLoadMore.setVisibility(View.GONE);
            mNewsListview.setVisibility(View.VISIBLE);
            // Page 1 replaces the list and later pages append. An empty later page leaves the list
            // as it was and only hides the footer.
            if (mCurrentPage[0] == 1) {
                // 第一页清空原有数据
                newsListViewAdapter.setDataList(list);
            } else {
                // 非第一页新数据加在原有数据之后
                newsListViewAdapter.appendDataList(list);
            }
            // 设置listview高度处理ScrollView显示不完整问题
            setListViewHeightBasedOnChildren(mNewsListview);
            // mState goes back to NORMAL only when rows arrived. After an empty page it stays
            // LOADING, so LoadMoreData requests no further pages for this tab.
            mState[0] = NORMAL;
        } else {
            if (mCurrentPage[0] == 1) {
                // 第一页没有数据则显示错误页,非第一页不做处理
                mNewsError.setVisibility(View.VISIBLE);
                // An empty first page swaps the list for the error layout; LoadMoreData then sees
                // a hidden list and does not page.
                mNewsListview.setVisibility(View.GONE);
            }
            mNewsLoading.setVisibility(View.GONE);
            mNewsLoadMore.setVisibility(View.GONE);
        }
    }

    /**
     * 设置公告的数据
     */
    public void setReportData() {

        // Key matches the cacheName sent by LoadReportDate; otherwise this mirrors setNewsData
        // using slot 1 of the state arrays.
        List<StkNewsInfo> list = (List<StkNewsInfo>) mCache
                .getCacheItem("StockDetailsActivityNews3Request");
        if (list != null && list.size() > 0) {
            // 设置数据列表
            mReportLoading.setVisibility(View.GONE);
            mReportError.setVisibility(View.GONE);
            mReportLoadMore.setVisibility(View.GONE);
            mReportListview.setVisibility(View.VISIBLE);
            if (mCurrentPage[1] == 1) {
                // 第一页清空原有数据
                reportListViewAdapter.setDataList(list);
            } else {
                // 非第一页新数据加在原有数据之后
                reportListViewAdapter.appendDataList(list);
            }
            // 设置listview高度处理ScrollView显示不完整问题
            setListViewHeightBasedOnChildren(mReportListview);
            mState[1] = NORMAL;
        } else {
            if (mCurrentPage[1] == 1) {
                // 第一页没有数据则显示错误页,非第一页不做处理
                mReportError.setVisibility(View.VISIBLE);
                mReportListview.setVisibility(View.GONE);
            }
            mReportLoadMore.setVisibility(View.GONE);
            mReportLoading.setVisibility(View.GONE);
        }
    }

    /**
     * Fixes the list height to the sum of its items so that it is not clipped inside the outer
     * scroll view. Each item is measured with measure(0, 0), an unspecified size. Example: three
     * 100px items and a 2px divider give 300 + 2 × 2 = 304.
     */
    public void setListViewHeightBasedOnChildren( ListView listView ) {
        // 获取listview的adapter
        StockActivityNewsInfoListAdapter listAdapter = (StockActivityNewsInfoListAdapter) listView
                .getAdapter();
        // The adapter must be a StockActivityNewsInfoListAdapter, or the cast above throws; only a
        // missing adapter returns early.
        if (listAdapter == null) {
            return;
        }
        // 固定listview的高度（多个item的总高度） 计算多个item的高度方法
        int totalHeight = 0;
        // getView builds a fresh item each time because no convertView is passed, so the cost
        // grows with every appended page.
        for (int i = 0; i < listAdapter.getCount(); i++) {
            // 获取 listview的每一个item
            View listItem = listAdapter.getView(i, null, listView);
            listItem.measure(0, 0);
            // 获取item的高度 并且相加
            totalHeight += listItem.getMeasuredHeight();
        }
        // 获取listview的布局参数 ViewGroup.LayoutParams
        ViewGroup.LayoutParams params = listView.getLayoutParams();
        // 设置高度
        params.height = totalHeight
                + (listView.getDividerHeight() * (listAdapter.getCount() - 1));
        // 设置margin
        ((ViewGroup.MarginLayoutParams) params).setMargins(10, 10, 10, 10); 
        // 把布局参数赋值给listView
        listView.setLayoutParams(params);
    }

    @Override
    public void onAttach( Activity activity ){
        // Stored before super.onAttach, so the typed activity is ready for everything later in the
        // lifecycle.
        this.activity = (StockFragmentActivity) activity;
        super.onAttach(activity);
    }

    @Override
    public void refreshData() {

    }

    /**
     * 加载新闻数据
     */
    private void LoadNewsDate() {
        // Sends the tab's current page with 20 rows per page. LoadData calls this only when mIndex
        // is 0, so mCurrentPage[mIndex] is the news page.
        Parameter param = new Parameter();
        param.addParameter("stock_code", mCode);
        param.addParameter("curpage", mCurrentPage[mIndex] + "");
        param.addParameter("rowofpage", "20");
        param.addParameter("funcNo", "200100");
        // The result is read back by setNewsData under this same key.
        param.addParameter("cacheName", "StockDetailsActivityNews1Request");
        startTask(new StockActivityNewsRequest(this, param, new PriceStockInfoAction(this)));
    }

    /**
     * 加载公告数据
     */
    private void LoadReportDate() {
        Parameter param = new Parameter();
        param.addParameter("stock_code", mCode);
        param.addParameter("curpage", mCurrentPage[mIndex] + "");
        param.addParameter("rowofpage", "20");
        param.addParameter("funcNo", "200102");
        // The result is read back by setReportData under this same key.
        param.addParameter("cacheName", "StockDetailsActivityNews3Request");
        startTask(new StockActivityNewsRequest(this, param, new PriceStockInfoAction(this)));
    }

    /**
     * 加载F10数据
     */
    public void loadF10NewsData() {
        // Sends no page or cacheName; initF10Views reads its result under a key prefixed with the
        // stock code.
        Parameter param = new Parameter();
        param.addParameter("funcNo", "200104");
        param.addParameter("stock_code", mCode);
        super.startTask(new StkMainF10ListRequest(this, param));

    }

    /**
     * 加载数据
     */
    private void LoadData() {
        // Tab 2 (F10) sends nothing here but is still marked LOADING below.
        switch (mIndex) {
            case 0:
                LoadNewsDate();
                break;
            case 1:
                LoadReportDate();
                break;
            default:
                break;
        }
        mState[mIndex] = LOADING;
    }

    /**
     * 重新加载数据
     */
    public void reLoadData() {
        
        // Shows the spinner in place of the error and list views, then requests page 1 again.
        // setNewsData or setReportData then replaces the list rather than appending to it.
        switch (mIndex) {
            case 0:
                mNewsError.setVisibility(View.GONE);
                mNewsLoading.setVisibility(View.VISIBLE);
                mNewsListview.setVisibility(View.GONE);
                break;
            case 1:
                mReportError.setVisibility(View.GONE);
                mReportLoading.setVisibility(View.VISIBLE);
                mReportListview.setVisibility(View.GONE);
                break;
            default:
                break;
        }
        mCurrentPage[mIndex] = 1;
        LoadData();
        mState[mIndex] = LOADING;
    }

    /**
     * 加载更多方法
     */
    public void LoadMoreData() {
        // Pages forward only when the tab's list is showing and no request is pending. Example:
        // news tab on page 1 in NORMAL moves to page 2, sends the request and stays LOADING until
        // rows arrive.
        switch (mIndex) {
            case 0:
                if (mNewsListview.getVisibility() == View.VISIBLE) {
                    mNewsLoadMore.setVisibility(View.VISIBLE);
                    if (mState[mIndex].equals(NORMAL)) {
                        mCurrentPage[mIndex]++;
                        LoadData();
                    }
                } else {
                    mNewsLoadMore.setVisibility(View.GONE);
                }
                break;
            case 1:
                if (mReportListview.getVisibility() == View.VISIBLE) {
                    mReportLoadMore.setVisibility(View.VISIBLE);
                    if (mState[mIndex].equals(NORMAL)) {
                        mCurrentPage[mIndex]++;
                        LoadData();
                    }
                } else {
                    mReportLoadMore.setVisibility(View.GONE);
                }
                break;
            default:
                break;
        }
        // Set even when nothing was requested, for example when the list is hidden or on the F10
        // tab.
        mState[mIndex] = LOADING;
    }

    /**
     * 初始化popuwindow
     */
    @SuppressWarnings ("deprecation")
    private void initPopuWindow() {
        // Builds the floating tab bar once from the same layout as the inline bar. It gets the
        // same visibility rules and the same controller registration, so either bar can switch
        // tabs.
        if (mNewsRadioGroupBarPopuWindow == null) {
            View view = activity.getLayoutInflater().inflate(
                    R.layout.stock_details_news_radiogroup_bar, null);
            mRadioGroupFloat = (RadioGroup) view
                    .findViewById(R.id.news_radiogroup);
            hideRadioBtn(mRadioGroupFloat);
            mNewsRadioGroupBarPopuWindow = new PopupWindow(view,
                    ViewGroup.LayoutParams.FILL_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            mNewsRadioGroupBarPopuWindow.update();
            registerListener(51,
                    mRadioGroupFloat, mController);

            // On dismiss, the tab picked in the floating bar is copied back to the inline bar so
            // both stay in step.
            mNewsRadioGroupBarPopuWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {

                @Override
                public void onDismiss() {
                    mRadioGroup.check(mRadioGroupFloat.getCheckedRadioButtonId());
                }
            });


        }
    }

    /**
     * 打开PopuWindow
     * 
     * @param underView
     */
    private void openPopuWindow( View underView ) {
        if (mNewsRadioGroupBarPopuWindow != null && underView != null
                && !isPopuWindowShow()) {
            // The floating bar first takes the inline bar's checked tab, then drops down under the
            // given view.
            mRadioGroupFloat.check(mRadioGroup.getCheckedRadioButtonId());
            mNewsRadioGroupBarPopuWindow.showAsDropDown(underView);
        }
    }

    /**
     * 关闭PopuWindow
     */
    private void closePopuWindow() {
        // Dismissing triggers the dismiss listener, which syncs the inline bar.
        if (mNewsRadioGroupBarPopuWindow != null && isPopuWindowShow()) {
            mNewsRadioGroupBarPopuWindow.dismiss();
        }
    }

    /**
     * 获取PopuWindow当前显示状态
     * 
     * @return
     */
    public boolean isPopuWindowShow() {
        return mNewsRadioGroupBarPopuWindow != null
                && mNewsRadioGroupBarPopuWindow.isShowing();
    }

    /**
     * 滚动scrollview改变新闻title栏目状态
     * 
     * @param x
     * @param y
     */
    public void changeNewsTitleOnScroll( float x, float y ) {
        // The threshold is the height of the two fragments above this one, plus 1, worked out once
        // both exist. Example: 400 + 300 + 1 = 701, so y of 701 or more opens the popup under the
        // title bar and smaller y closes it. If both views still measure 0, the threshold stays 1,
        // because a nonzero value is never recomputed.
        if (mFragmentheight == 0 && activity.mPanKouFragment != null
                && activity.mMiddleFragment !=null) {
            mFragmentheight = mFragmentheight
                    + activity.mPanKouFragment.getView().getHeight();
            mFragmentheight = mFragmentheight
                    + activity.mMiddleFragment.getView().getHeight();
            mFragmentheight = mFragmentheight + 1;
        }
        if (y >= mFragmentheight && !isPopuWindowShow()) {
            openPopuWindow(activity.mTitleBar);
        }
        if (y < mFragmentheight && isPopuWindowShow()) {
            closePopuWindow();
        }
    }

    /**
     * 测试用的F10栏目数据
     */
    private void initGridViewData() {
        // Eight fixed F10 entries, each with guid "-1"; they append to gridViewInfos, which
        // initF10Views overwrites.
        StkNewsInfo info = new StkNewsInfo();
        info.setTitle("公司简况");
        info.setGuid("-1");
        gridViewInfos.add(info);
        StkNewsInfo info1 = new StkNewsInfo();
        info1.setTitle("财务分析");
        info1.setGuid("-1");
        gridViewInfos.add(info1);
        StkNewsInfo info2 = new StkNewsInfo();
        info2.setTitle("经营分析");
        info2.setGuid("-1");
        gridViewInfos.add(info2);
        StkNewsInfo info3 = new StkNewsInfo();
        info3.setTitle("行业分析");
        info3.setGuid("-1");
        gridViewInfos.add(info3);
        StkNewsInfo info4 = new StkNewsInfo();
        info4.setTitle("股东情况");
        info4.setGuid("-1");
        gridViewInfos.add(info4);
        StkNewsInfo info5 = new StkNewsInfo();
        info5.setTitle("股本股改");
        info5.setGuid("-1");
        gridViewInfos.add(info5);
        StkNewsInfo info6 = new StkNewsInfo();
        info6.setTitle("分红扩股");
        info6.setGuid("-1");
        gridViewInfos.add(info6);
        StkNewsInfo info7 = new StkNewsInfo();
        info7.setTitle("价值分析");
        info7.setGuid("-1");
        gridViewInfos.add(info7);
    }
    
    public void initF10Views(){
        // The cache key is prefixed with the stock code, so each stock's F10 list is stored
        // separately.
        gridViewInfos = (List<StkNewsInfo>)mCache.getCacheItem(mCode+"|StockDetailsActivityNews3Request");
        
        if(gridViewInfos == null || gridViewInfos.size() == 0){
            // With no entries the grid is hidden and the ll_loadingf10_error layout is shown
            // instead.
            mGvF10.setVisibility(View.GONE);
            mF10Loading.setVisibility(View.VISIBLE);
        }else{
            mF10Loading.setVisibility(View.GONE);
            mGvF10.setVisibility(View.VISIBLE);
            // A new adapter is built on each call around the freshly read list.
            mF10GvAdapter = new StkActivityF10GridViewAdapter(activity , gridViewInfos);
            mGvF10.setAdapter(mF10GvAdapter);
        }
    }

    /**
     * Clears the unprefixed tab result keys so another instance starts from an empty cache; the
     * code-prefixed F10 entry is not among them.
     */
    private void removeCache() {
        mCache.remove("StockDetailsActivityNews1Request");
        mCache.remove("StockDetailsActivityNews2Request");
        mCache.remove("StockDetailsActivityNews3Request");
    }
    
    @Override
    public void onDestroy(){
        super.onDestroy();
        // Cache entries are cleared after super.onDestroy, when the view is being torn down.
        removeCache();
    }

    @Override
    public int getFragmentId() {
        // Returns a fixed id of 0 for the base fragment.
        return 0;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        
    }

   
}
