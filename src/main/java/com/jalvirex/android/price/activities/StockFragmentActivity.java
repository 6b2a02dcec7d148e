/*
 * Shows the detail screen for one security, identified by the name, code, type and market intent
 * extras. onCreate copies those extras into fields and into one shared Bundle. That Bundle then
 * becomes the arguments of the three fragments (head panel, chart, info) and of the controller
 * that handles every footer and title click. onResume rebuilds the market-state subtitle from a
 * cached state date. For individual stocks it also subscribes to pushed prices and registers a
 * receiver that routes "SocketMsg" broadcasts to the head and chart fragments; onPause undoes
 * both. Pull-to-refresh and refresh() reload the head and chart data on demand.
 */
package com.jalvirex.android.price.activities;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.FragmentManager;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jalvirex.adf.activitys.v4.BasicActivity;
import com.jalvirex.adf.core.Parameter;
import com.jalvirex.adf.core.cache.DataCache;
import com.jalvirex.adf.core.cache.MemberCache;
import com.jalvirex.android.price.R;
import com.jalvirex.android.price.beans.PriceInfo;
import com.jalvirex.android.price.beans.StkStateDateInFo;
import com.jalvirex.android.price.constants.MyDate;
import com.jalvirex.android.price.controllers.StockActivityController;
import com.jalvirex.android.price.db.ZXGDBManager;
import com.jalvirex.android.price.fragments.StockChartFragment;
import com.jalvirex.android.price.fragments.StockInfoFragment;
import com.jalvirex.android.price.fragments.StockPanKouFragment;
import com.jalvirex.android.price.requests.XRStockPriceRequest;
import com.jalvirex.android.price.utils.StockTools;
import com.jalvirex.android.price.utils.StockUtil;
import com.jalvirex.android.price.utils.Utility;
import com.jalvirex.android.price.views.CustomScrollView;
import com.jalvirex.android.socket.PricePushService;
import com.jalvirex.android.socket.utils.SubscribePrice;

import java.util.ArrayList;
import java.util.List;

/**
 * 股票详细资料
 */
public class StockFragmentActivity extends BasicActivity implements
        Handler.Callback {
    private FragmentManager mFragmentManager;
    protected ZXGDBManager mZxgdbManager;
    public String mCode;
    public String mType;
    public String mName;
    public String mMarket;
    protected String mPriceType;
    /**
     * Starts empty but is replaced in initData by the intent extras, then extended with "showbtn"
     * and "PRICE_TYPE"; the same instance is later handed to all three fragments and to the
     * controller.
     */
    private Bundle mBundle = new Bundle();

    private CustomScrollView mCsvScroll;
    public RelativeLayout mTitleBar;
    public StockPanKouFragment mPanKouFragment;
    public StockInfoFragment mButtomFragment;
    public StockChartFragment mMiddleFragment;
    public LinearLayout mLlBuy;
    public LinearLayout mLlAddOptional;
    public TextView mTvAddOptional;
    public ImageView mIvAddOptional;
    public LinearLayout mLlSell;
    private LinearLayout mLlScrollViewRoot;
    protected LinearLayout mLltHead;
    private ImageView mIvBack;
    private ImageView mIvRefresh;
    protected ProgressBar mProgressBar;
    private TextView mTvTitle;
    private TextView mTvHalfTitle;
    /**
     * Re-read from the shared cache on each resume; while it is null, setStateTime leaves the
     * subtitle at its market and code text.
     */
    private StkStateDateInFo mStkStateDateInFo;
    public StockActivityController mController;
    /**
     * Shared cache from the DataCache singleton; this class writes the "type" key and reads
     * "stkStateDateRequest".
     */
    private MemberCache mCache = DataCache.getInstance().getCache();
    /**
     * Assigned in findViews, so getInstance returns the most recently created activity of this
     * class.
     */
    private static StockFragmentActivity mActivity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.stock_details_root);
        // Order matters: initData fills mBundle before initViews passes it to the fragments and
        // before setListeners gives it to the controller.
        findViews();
        initData();
        initViews();
        setListeners();
        getXRStockDate();
        // The push service is started on every create, before any subscription is sent from
        // onResume.
        Intent it = new Intent(this, PricePushService.class);
        startService(it);
    }


    @Override
    protected void onResume() {
        super.onResume();
        mStkStateDateInFo = (StkStateDateInFo) mCache.getCacheItem("stkStateDateRequest");
        setStateTime();

        // Only individual stocks register for pushed prices. onPause unregisters under the same
        // type check, so the registration stays paired with each resume and pause.
        if ("PRICE_TYPE_GEGU".equals(mPriceType)) {
            // The subscription key is market followed by code, e.g. market "A" and code "123" give
            // "A123"; the receiver compares "fenshi" extras against the same concatenation.
            List<String> mRequestLists = new ArrayList<String>();
            mRequestLists.add(mMarket + mCode);
            if (mRequestLists != null) {
                SubscribePrice.sendSubRequest(mRequestLists);
                registerBoradcastReceiver();
            }
        }
    }


    @Override
    public void findViews() {
        mActivity = this;
        mFragmentManager = getSupportFragmentManager();
        mCsvScroll = (CustomScrollView) findViewById(R.id.scrollview);
        mTitleBar = (RelativeLayout) findViewById(R.id.stock_detial_title);
        mProgressBar = (ProgressBar) findViewById(R.id.pb_refresh);
        mTvTitle = (TextView) findViewById(R.id.topbar_title);
        mTvHalfTitle = (TextView) findViewById(R.id.state_time);
        mIvBack = (ImageView) findViewById(R.id.stock_details_goback);
        mIvRefresh = (ImageView) findViewById(R.id.stock_details_refresh);
        mLlScrollViewRoot = (LinearLayout) findViewById(R.id.llt_stock_detail_parent);
        mLltHead = (LinearLayout) findViewById(R.id.llt_stock_detail_head);
        // Gives the custom scroll view the root layout it should treat as its head.
        mCsvScroll.addHeadView(this, mLlScrollViewRoot);
        mLlBuy = (LinearLayout) findViewById(R.id.ll_buy);
        mLlAddOptional = (LinearLayout) findViewById(R.id.ll_add_optional);
        mTvAddOptional = (TextView) findViewById(R.id.tv_add_optional);
        mIvAddOptional = (ImageView) findViewById(R.id.iv_add_optional);
        mLlSell = (LinearLayout) findViewById(R.id.ll_sell);
    }


    @Override
    public void setListeners() {
        mCsvScroll.setonRefreshListener(mOnRefreshListener);

        // Built here rather than in initViews because it needs the Bundle already filled by
        // initData.
        mController = new StockActivityController(this, mBundle);
        // All five clickable views register with the same id and the same controller, so the
        // controller tells them apart.
        registerListener(7974913, mIvBack, mController);
        registerListener(7974913, mIvRefresh, mController);
        registerListener(7974913, mLlBuy, mController);
        registerListener(7974913, mLlSell, mController);
        registerListener(7974913, mLlAddOptional, mController);
    }


    @Override
    public void initData() {
        // The extras replace the empty Bundle, so later puts also go into the intent's extras
        // object.
        mBundle = getIntent().getExtras();
        mName = mBundle.getString("name");
        mCode = mBundle.getString("code");
        mType = mBundle.getString("type");
        mMarket = mBundle.getString("market");
        // The type extra must be an integer string; the resulting price type decides the button
        // set, footer visibility and push subscription.
        mPriceType = StockUtil.analyzeStockType(Integer.parseInt(mType));
        if (mType != null) {
            mCache.addCacheItem("type", mType);
        }
        // Index types get showbtn "0"; individual stocks, bonds, "PRICE_TYPE_XGRL_DETAIL" and
        // "PRICE_TYPE_TRADDE" get "0,1,2"; any other type gets no showbtn key at all.
        if (mPriceType.equals("PRICE_TYPE_ZHISHU")) {
            mBundle.putString("showbtn", "0");
        } else if (mPriceType.equals("PRICE_TYPE_GEGU") || "PRICE_TYPE_BOND".equals(mPriceType)) {
            mBundle.putString("showbtn", "0,1,2");
        } else if ("PRICE_TYPE_XGRL_DETAIL".equals(mPriceType)) {
            mBundle.putString("showbtn", "0,1,2");
        } else if (mPriceType.equals("PRICE_TYPE_TRADDE")) {
            mBundle.putString("showbtn", "0,1,2");
        }
        mBundle.putString("name", mName);
        mBundle.putString("code", mCode);
        mBundle.putString("type", mType);
        mBundle.putString("market", mMarket);
        // Storing the classified type lets the fragments and controller read it without parsing
        // the type again.
        mBundle.putString("PRICE_TYPE", mPriceType);
    }


    @Override
    public void initViews() {

        // Created before initFooter, which queries it through isOptional to pick the add or remove
        // label.
        mZxgdbManager = new ZXGDBManager(this);

        mPanKouFragment = new StockPanKouFragment();

        mMiddleFragment = new StockChartFragment();

        mButtomFragment = new StockInfoFragment();


        initTitle();

        initFragmentOnThread();

        initFooter();
    }


    /**
     * Each fragment receives the same Bundle instance, so a change made by one fragment is visible
     * to the others; the three commits fill the head, middle and bottom containers separately.
     */
    protected void initFragmentOnThread() {
        mPanKouFragment.setArguments(mBundle);
        mMiddleFragment.setArguments(mBundle);
        mButtomFragment.setArguments(mBundle);
        mFragmentManager.beginTransaction().
                replace(R.id.llt_stock_detail_head, mPanKouFragment).commit();
        mFragmentManager.beginTransaction().
                replace(R.id.llt_stock_detail_middle, mMiddleFragment).commit();
        mFragmentManager.beginTransaction().
                replace(R.id.llt_stock_detail_buttom, mButtomFragment).commit();

        // Asks the scroll view to bring the head panel fragment's view into focus.
        getmCsvScroll().requestChildFocus(mPanKouFragment.getView(), null);
    }

    private void initTitle() {
        mTvTitle.setText(mName);
        // Placeholder subtitle; setStateTime overwrites it on resume once cached state info
        // exists.
        mTvHalfTitle.setText(mMarket + " " + mCode);

    }

    private void initFooter() {
        // Index types cannot be bought or sold, so both trade buttons are hidden.
        if (mPriceType.equals("PRICE_TYPE_ZHISHU")) {
            mLlBuy.setVisibility(View.GONE);
            mLlSell.setVisibility(View.GONE);
        }

        // The label and icon reflect whether the stock is currently stored in the optional-list
        // database.
        if (!isOptional()) {
            mTvAddOptional.setText("添加自选");
            mIvAddOptional.setImageResource(R.drawable.add_optional);
        } else {
            mTvAddOptional.setText("取消自选");
            mIvAddOptional.setImageResource(R.drawable.delect_optional);
        }
    }

    @Override
    protected void onPause() {
        // Mirrors the type check in onResume, so unregistering happens only for individual stocks,
        // which are the ones that registered.
        if ("PRICE_TYPE_GEGU".equals(mPriceType)) {
            //	取消订阅逻辑
            if (mBroadcastReceiver != null) {
                SubscribePrice.cancelRequest();
            }
            unregisterReceiver(mBroadcastReceiver);
        }
        super.onPause();
    }

    /**
     * True swaps the refresh icon for the progress bar and false swaps it back; refresh() shows
     * it.
     */
    public void showHeadProgressbar(boolean flag) {
        if (flag) {
            mIvRefresh.setVisibility(View.GONE);
            mProgressBar.setVisibility(View.VISIBLE);
        } else {
            mIvRefresh.setVisibility(View.VISIBLE);
            mProgressBar.setVisibility(View.GONE);
        }
    }

    @Override
    public boolean handleMessage(Message msg) {
        return false;
    }

    /**
     * Reloads head data plus the chart's time-share and five-level quotes; the bottom info
     * fragment is not reloaded.
     */
    public void refresh() {
        showHeadProgressbar(true);
        mPanKouFragment.initData();
        mMiddleFragment.queryFenShiData();
        mMiddleFragment.queryWuDang();
    }


    @Override
    public void overridePendingTransition(int enterAnim, int exitAnim) {
        // Both arguments are ignored, so every caller gets the slide-left pair of animations.
        super.overridePendingTransition(R.anim.slide_left_in, R.anim.slide_left_out);
    }

    public void setStateTime() {
        if (mStkStateDateInFo != null) {
            // zmDate must hold at least 14 characters; positions 4-5, 6-7, 8-9, 10-11 and 12-13
            // are formatted as "MM-dd HH:mm:ss".
            String time = mStkStateDateInFo.getZmDate().substring(4, 6)
                    + "-"
                    + mStkStateDateInFo.getZmDate().substring(6, 8)
                    + " "
                    + mStkStateDateInFo.getZmDate().substring(8, 10)
                    + ":"
                    + mStkStateDateInFo.getZmDate().substring(10, 12)
                    + ":"
                    + mStkStateDateInFo.getZmDate().substring(12, 14);
            // Inside this branch, each block tests compareDate against a lower bound and negates
            // it against the next bound, so the windows follow one another; a later matching block
            // overwrites the text set by an earlier one. Closed windows show the cached time,
            // while the others show the current time from MyDate.
            if (StockTools.isTradeState() || (Utility.compareDate(" 09:00:00") && !Utility.compareDate(" 09:28:00"))) {
                if (Utility.compareDate(" 00:00:00") && !Utility.compareDate(" 08:00:00")) {
                    mTvHalfTitle.setText("已休市 " + time);
                }
                if (Utility.compareDate(" 08:00:00") && !Utility.compareDate(" 09:15:00")) {
                    mTvHalfTitle.setText("未开盘 " + MyDate.getDateAndTime());
                }
                if (Utility.compareDate(" 09:15:00") && !Utility.compareDate(" 09:28:00")) {
                    mTvHalfTitle.setText("集合竞价 " + MyDate.getDateAndTime());
                }
                if (Utility.compareDate(" 09:28:00") && !Utility.compareDate(" 11:32:00")) {
                    mTvHalfTitle.setText("交易中 " + MyDate.getDateAndTime());
                }

                if (Utility.compareDate(" 11:32:00") && !Utility.compareDate(" 12:58:00")) {
                    mTvHalfTitle.setText("午间休市 " + MyDate.getDateAndTime());
                }

                if (Utility.compareDate(" 12:58:00") && !Utility.compareDate(" 15:04:00")) {
                    mTvHalfTitle.setText("交易中 " + MyDate.getDateAndTime());
                }

                if (Utility.compareDate(" 15:04:00") && !Utility.compareDate(" 23:59:59")) {
                    mTvHalfTitle.setText("已休市 " + time);
                }
            } else {
                //	更改收盘样式
                mTvHalfTitle.setText("已休市 " + time);
            }
        }
    }

    /**
     * 权益查询接口
     */
    private void getXRStockDate() {
        // The market and code identify the security; startTask from the base activity runs the
        // request.
        Parameter params = new Parameter();
        params.addParameter("version", "1");
        params.addParameter("market", mMarket);
        params.addParameter("code", mCode);
        startTask(new XRStockPriceRequest(params));
    }


    /**
     * 注册广播
     */
    public void registerBoradcastReceiver() {
        // The action name must match the one checked in onReceive.
        IntentFilter myIntentFilter = new IntentFilter();
        myIntentFilter.addAction("SocketMsg");
        //注册广播
        if (Build.VERSION.SDK_INT >= 33) {
            registerReceiver(mBroadcastReceiver, myIntentFilter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(mBroadcastReceiver, myIntentFilter);
        }
    }

    /**
     * 广播接收
     */
    private BroadcastReceiver mBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals("SocketMsg")) {
                Log.i("StockActivity", "3.11处理action名字相对应的广播=====" + "3.11PriceOptionalActivity");
                // A "fenshi" extra carries a market+code key, and only a key matching this screen
                // redraws the chart. A "priceinfo" extra refreshes the head panel and five-level
                // quote without checking any code.
                if (intent.getExtras().containsKey("fenshi")) {
                    String code = intent.getStringExtra("fenshi");
                    if (code.equals(mMarket + mCode)) {
                        mMiddleFragment.refreshAdapter();
                    }
                } else if (intent.getExtras().containsKey("priceinfo")) {
                    mPanKouFragment.refreshData();
                    mMiddleFragment.refreshWudang();
                }

            }
        }
    };

    public CustomScrollView getmCsvScroll() {
        return mCsvScroll;
    }

    public StockChartFragment getmMiddleFragment() {
        return mMiddleFragment;
    }

    /**
     * Returns the instance stored by findViews, or null if none has been created in this process.
     */
    public static StockFragmentActivity getInstance() {
        if (mActivity != null) {
            return mActivity;
        }
        return null;
    }

    /**
     * The database is queried only when it holds at least one row, and the stored name must equal
     * mName. A record with the same market and code but a different name therefore counts as not
     * optional.
     */
    private boolean isOptional() {
        boolean isZxg = false;
        if (mZxgdbManager == null) {
            mZxgdbManager = new ZXGDBManager(this);
        }

        int count = mZxgdbManager.count();
        if (count > 0) {
            PriceInfo priceInfo = mZxgdbManager.query(mName, mMarket, mCode);
            if ((priceInfo != null) && (priceInfo.getName().equals(mName))) {
                isZxg = true;
            }
        }
        return isZxg;
    }

    /**
     * Pull-to-refresh from the custom scroll view triggers the same reload as the refresh button
     * path.
     */
    private CustomScrollView.OnRefreshListener mOnRefreshListener = new CustomScrollView.OnRefreshListener() {

        @Override
        public void onRefresh() {
            refresh();
        }

    };
}
