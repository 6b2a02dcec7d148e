/*
 * Shows the quote panel for one security: the current price, the change and percent change, and
 * detail cells such as open, previous close, volume, high, low, turnover and market value.
 * onCreateView inflates the layout once, loads the colours, reads the fragment arguments and
 * starts a network request, then binds the views. The request reports back through handler, and
 * its message 0 makes refreshData redraw the panel from the PriceInfo held in the inherited cache.
 * The PRICE_TYPE argument decides which request is sent and which cells are filled. While the
 * fragment is resumed, a timer task repeats initData every minute to fetch fresh data, and onPause
 * cancels that task.
 */
package com.jalvirex.android.price.fragments;

import android.app.Activity;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalvirex.adf.core.Parameter;
import com.jalvirex.android.price.R;
import com.jalvirex.android.price.activities.StockFragmentActivity;
import com.jalvirex.android.price.beans.PriceInfo;
import com.jalvirex.android.price.constants.ActivityConstant;
import com.jalvirex.android.price.requests.StockActivityRequest;
import com.jalvirex.android.price.requests.StockDetailsActivityRequest;
import com.jalvirex.android.price.utils.StockTools;
import com.jalvirex.android.price.utils.Utility;

import java.util.Timer;
import java.util.TimerTask;

/**
 * mActivity, mCache and startTask come from BaseFragment: mActivity is set in onAttach, mCache is
 * read under a market-and-code key, and startTask runs each download request.
 */
public class StockPanKouFragment extends BaseFragment{
    /**
     * Inflated once and kept, so later onCreateView calls return the same view without reading the
     * arguments again or restarting the download.
     */
    public View mRoot;
    /**
     * Replaced by a new daemon Timer on every initData call, including the calls made by the timer
     * task itself; initCtrl schedules on whichever instance is current.
     */
    private Timer mTimer;

    private TextView mNow;             //现价
    private TextView mUp;
    private TextView mUppercent;       //百分比

    private TextView mTodayPrice;      //今开
    private TextView mYesterdayPrice;  //昨收
    private TextView mVolume;          //成交量
    private TextView mZhenFu;          //振幅
    private TextView mHigh;            //最高
    private TextView mLow;             //最低
    private TextView mChengJiaoE;      //成交额
    private TextView mNeiPan;          //内盘
    private TextView mWaiPan;          //外盘
    private TextView mShiZhi;          //市值
    private TextView mShiYing;         //盈率(动)
    private TextView mHuanShou;        //换手
    private TextView mLiuTongShiZhi;   //流通市值

    private TextView mBiZhong;         //币种
    private TextView mMeiShou;         //每手(元)

    protected TextView mtvColumn2_4;
    private TextView mLiangBi;        //量比
    /**
     * Filled by init; red marks a value above its reference, green below, and gray or black equal.
     */
    private ColorStateList red, green, black, gray;
    private LinearLayout mTodayPriceLinearLayout;
    private LinearLayout mYesterdayPriceLinearLayout;
    private LinearLayout mVolumeLinearLayout;
    private LinearLayout mZhenFuLinearLayout;
    private LinearLayout mHighLinearLayout;
    private LinearLayout mLowLinearLayout;
    private LinearLayout mChengJiaoELinearLayout;
    private LinearLayout mNeiPanLinearLayout;
    private LinearLayout mWaiPanLinearLayout;
    private LinearLayout mShiZhiLinearLayout;
    private LinearLayout mShiYingLinearLayout;
    private LinearLayout mHuanShouLinearLayout;
    private LinearLayout mLiuTongShiZhiLinearLayout;
    private LinearLayout mBiZhongLinearLayout;
    private LinearLayout mMeiShouLinearLayout;
    private LinearLayout mLiangBiLinearLayout;

    private String mPriceType;
    /**
     * Prefix of the cache key; the full key is prefix + market + ":" + code, so market "sh" and
     * code "600000" give "StockActivityRequestsh:600000".
     */
    private String mPriceInfoCacheKey = "StockActivityRequest";

    /**
     * Replaced by getArguments() in initData, so this initial empty Bundle is never read.
     */
    private Bundle mBundle = new Bundle();
    /**
     * Read from the arguments; type is passed to every Utility formatting call, so it controls how
     * each number is formatted.
     */
    public String code, name, type;
    public String market;
    /**
     * Last PriceInfo read from the cache; if mPriceType matches no branch of initStaticData, the
     * previous value stays and is recoloured.
     */
    public PriceInfo mPriceInfo;

    /**
     * Message 0 is the only code that triggers a redraw. It also ends the host's pull-to-refresh
     * and refresh spinner and refreshes its five-level quote before the cached data is rendered
     * again. Any other code (a failure) only ends the pull-to-refresh and the spinner.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            int result = msg.what;
            switch (result) {
                case 0:
                    // The cast is guarded, so a host of any other type gets only the redraw below.
                    if (mActivity instanceof StockFragmentActivity) {
                        ((StockFragmentActivity) mActivity).getmCsvScroll().onRefreshComplete();
                        ((StockFragmentActivity) mActivity).showHeadProgressbar(false);
                        ((StockFragmentActivity) mActivity).getmMiddleFragment().refreshWudang();
                    }
                    refreshData();
                    break;
                default:
                    if (mActivity instanceof StockFragmentActivity) {
                        ((StockFragmentActivity) mActivity).getmCsvScroll().onRefreshComplete();
                        ((StockFragmentActivity) mActivity).showHeadProgressbar(false);
                    }
                    break;
            }
        }
    };
    /**
     * Task currently scheduled on mTimer; a new one is created on each onResume.
     */
    private MyTimerTask myTimerTask;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Only the first call builds the view, which keeps the colours, the arguments and the
        // initial download from being redone.
        if (mRoot == null) {
            mRoot = inflater.inflate(R.layout.stock_main_body_head, null);
            init();
            // initData starts the download before findViews binds the text views; the views are
            // only used when the handler later calls refreshData.
            initData();
            findViews(mRoot);
            setListeners();
        }
        return mRoot;
    }

    /**
     * Must run before textColorSetting or delistStock, which apply these colour lists to the
     * views.
     */
    public void init() {
        Resources resource = getResources();
        red = resource.getColorStateList(R.color.price_color9);
        green = resource.getColorStateList(R.color.price_color10);
        black = resource.getColorStateList(R.color.price_color41);
        gray = resource.getColorStateList(R.color.price_color26);
    }

    /**
     * Binds each value view and its row container from the inflated root; the row containers are
     * only stored here.
     */
    public void findViews(View v) {
        mNow = (TextView) v.findViewById(R.id.stock_now);
        mUp = (TextView) v.findViewById(R.id.stock_up);
        mUppercent = (TextView) v.findViewById(R.id.stock_uppercent);
        mTodayPrice = (TextView) v.findViewById(R.id.jinkai_value);
        mYesterdayPrice = (TextView) v.findViewById(R.id.zuoshou_value);
        mVolume = (TextView) v.findViewById(R.id.chengjiaoliang_value);
        mZhenFu = (TextView) v.findViewById(R.id.zhenfu_value);
        mHigh = (TextView) v.findViewById(R.id.zuigao_value);
        mLow = (TextView) v.findViewById(R.id.zuidi_value);
        mChengJiaoE = (TextView) v.findViewById(R.id.chengjiaoe_value);
        mNeiPan = (TextView) v.findViewById(R.id.neipan_value);
        mWaiPan = (TextView) v.findViewById(R.id.waipan_value);
        mShiZhi = (TextView) v.findViewById(R.id.shizhi_value);
        mShiYing = (TextView) v.findViewById(R.id.shiying_value);
        mHuanShou = (TextView) v.findViewById(R.id.huanshou_value);
        mLiuTongShiZhi = (TextView) v.findViewById(R.id.liutongshizhi_value);
        mBiZhong = (TextView) v.findViewById(R.id.bizhong_value);
        mMeiShou = (TextView) v.findViewById(R.id.meishou_value);
        mLiangBi = (TextView) v.findViewById(R.id.liangbi_value);


        mTodayPriceLinearLayout = (LinearLayout) v.findViewById(R.id.jinkai);
        mYesterdayPriceLinearLayout = (LinearLayout) v.findViewById(R.id.zuoshou);
        mVolumeLinearLayout = (LinearLayout) v.findViewById(R.id.chengjiaoliang);
        mZhenFuLinearLayout = (LinearLayout) v.findViewById(R.id.zhenfu);
        mHighLinearLayout = (LinearLayout) v.findViewById(R.id.zuigao);
        mLowLinearLayout = (LinearLayout) v.findViewById(R.id.zuidi);
        mChengJiaoELinearLayout = (LinearLayout) v.findViewById(R.id.chengjiaoe);
        mNeiPanLinearLayout = (LinearLayout) v.findViewById(R.id.neipan);
        mWaiPanLinearLayout = (LinearLayout) v.findViewById(R.id.neipan);
        mWaiPanLinearLayout = (LinearLayout) v.findViewById(R.id.waipan);
        mShiZhiLinearLayout = (LinearLayout) v.findViewById(R.id.shizhi);
        mShiYingLinearLayout = (LinearLayout) v.findViewById(R.id.shiying);
        mHuanShouLinearLayout = (LinearLayout) v.findViewById(R.id.huanshou);
        mLiuTongShiZhiLinearLayout = (LinearLayout) v.findViewById(R.id.liutongshizhi);
        mBiZhongLinearLayout = (LinearLayout) v.findViewById(R.id.bizhong);
        mMeiShouLinearLayout = (LinearLayout) v.findViewById(R.id.meishou);
        mLiangBiLinearLayout = (LinearLayout) v.findViewById(R.id.liangbi);

    }

    public void setListeners() {

    }

    /**
     * Clears the detail cells to "--", fills them from the cached PriceInfo chosen by mPriceType,
     * then recolours. mPriceType must be non-null because equals is called on it. When the cache
     * holds nothing for the key, the cells stay "--" and no colour changes, since textColorSetting
     * acts only on a non-null PriceInfo. mNow, mUp and mUppercent are not reset, so they keep
     * their earlier text until overwritten.
     */
    public void initStaticData() {
        resetTextView();
        if (mPriceType.equals("PRICE_TYPE_GEGU") ||
                mPriceType.equals("PRICE_TYPE_TRADDE")) {
            mPriceInfoCacheKey = "StockActivityRequest";
            mPriceInfo = (PriceInfo) mCache.getCacheItem(mPriceInfoCacheKey + market + ":" + code);
            if (mPriceInfo != null) {
                // For a delisted stock, only the placeholders and colours set by delistStock are
                // shown, and the change views stay hidden.
                if (StockTools.isDelist(mPriceInfo)) {
                    //退市股票需要特殊处理
                    delistStock();
                    // Returning here also skips textColorSetting, so the only colour applied is
                    // mNow's gray from delistStock.
                    return;
                }
                //现价
                mNow.setText(Utility.formatNumAccordingToType(type, mPriceInfo.getNow()));
                //涨跌幅
                String up = Utility.formatNumAccordingToType(type, mPriceInfo.getUp());
                String uppercent = Utility.format(mPriceInfo.getUppercent()) + "%";
                // Only a positive change gets a "+" before both the change and the percent text; a
                // change of 0 is shown unsigned.
                if (mPriceInfo.getUp() > 0) {
                    up = "+" + up;
                    uppercent = "+" + uppercent;
                }
                mUp.setText(up);
                mUppercent.setText(uppercent);

                //今开
                mTodayPrice.setText("" + Utility.formatNumAccordingToType(type, mPriceInfo.getOpen()));
                //昨收
                mYesterdayPrice.setText("" + Utility.formatNumAccordingToType(type, mPriceInfo.getYesterday()));
                //成交量
                mVolume.setText(Utility.formatLtsz(type, Double.valueOf(mPriceInfo.getVolume())));
                //振幅
                mZhenFu.setText(Utility.formatNumAccordingToType(type, mPriceInfo.getFlux()) + "%");
                //最高
                mHigh.setText("" + Utility.formatNumAccordingToType(type, mPriceInfo.getHigh()));
                //最低
                mLow.setText("" + Utility.formatNumAccordingToType(type, mPriceInfo.getLow()));
                //市盈
                mShiYing.setText("" + Utility.formatNumAccordingToType(type, mPriceInfo.getPrg()));
                //外盘
                double outside = Double.valueOf(mPriceInfo.getOutside());
                // Counts below 10000 are shown as a whole number rounded down, so 9876.6 shows as
                // "9876"; from 10000 up, formatLtsz formats the value.
                if (outside < 10000) {
                    mWaiPan.setText("" + (int)Math.floor(outside));
                } else {
                    mWaiPan.setText(Utility.formatLtsz(type, outside));
                }
                //内盘
                double inside = Double.valueOf(mPriceInfo.getInside());
                // Same rule as the outer count: 4321.9 shows as "4321", and 10000 or more goes
                // through formatLtsz.
                if (inside < 10000) {
                    mNeiPan.setText("" + (int)Math.floor(inside));
                } else {
                    mNeiPan.setText(Utility.formatLtsz(type, inside));
                }
                //成交额
                mChengJiaoE.setText(Utility.formatLtsz(type, Double.valueOf(mPriceInfo.getAmount())));
                //市值
                mShiZhi.setText(Utility.formatLtsz(type, Double.valueOf(mPriceInfo.getZsz())));
                //流通市值
                mLiuTongShiZhi.setText(Utility.formatLtsz(type, Double.valueOf(mPriceInfo.getLtsz())));
                //量比
                mLiangBi.setText(Utility.format(mPriceInfo.getVolrate()));
                //币种
                mBiZhong.setText("RMB");
                //每手
                mMeiShou.setText("100");
                //换手
                mHuanShou.setText(mPriceInfo.getHsl() + "%");
            }
        } else if (mPriceType.equals("PRICE_TYPE_ZHISHU") ||
                mPriceType.equals("PRICE_TYPE_BOND")) {
            // The index and bond branch fills fewer cells and has no delisting check; the outer
            // and inner counts, market value, float value, turnover rate, currency and lot size
            // keep the "--" set by resetTextView.
            mPriceInfoCacheKey = "StockActivityRequest";
            mPriceInfo = (PriceInfo) mCache.getCacheItem(mPriceInfoCacheKey + market + ":" + code);
            if (mPriceInfo != null) {
                //现价
                mNow.setText(Utility.formatNumAccordingToType(type, mPriceInfo.getNow()));
                //涨跌幅
                String up = Utility.formatNumAccordingToType(type, mPriceInfo.getUp());
                String uppercent = Utility.format(mPriceInfo.getUppercent()) + "%";
                if (mPriceInfo.getUp() > 0) {
                    up = "+" + up;
                    uppercent = "+" + uppercent;
                }
                mUp.setText(up);
                mUppercent.setText(uppercent);
                //今开
                mTodayPrice.setText("" + Utility.formatNumAccordingToType(type, mPriceInfo.getOpen()));
                //昨收
                mYesterdayPrice.setText("" + Utility.formatNumAccordingToType(type, mPriceInfo.getYesterday()));
                //成交量
                mVolume.setText(Utility.formatLtsz(type, Double.valueOf(mPriceInfo.getVolume())));
                //振幅
                mZhenFu.setText(Utility.formatNumAccordingToType(type, mPriceInfo.getFlux()) + "%");
                //最高
                mHigh.setText("" + Utility.formatNumAccordingToType(type, mPriceInfo.getHigh()));
                //最低
                mLow.setText("" + Utility.formatNumAccordingToType(type, mPriceInfo.getLow()));
                //成交额
                mChengJiaoE.setText(Utility.formatLtsz(type, Double.valueOf(mPriceInfo.getAmount())));
                //市盈
                mShiYing.setText("" + Utility.formatNumAccordingToType(type, mPriceInfo.getPrg()));
                //量比
                mLiangBi.setText(Utility.format(mPriceInfo.getVolrate()));
            }
        }

        // Runs after either branch, and also when the cache held nothing or the type matched no
        // branch.
        textColorSetting();
    }

    /**
     * 文本颜色
     */
    private void textColorSetting() {
        // Red means above the reference value, green means below, and gray or black means equal.
        // High, low and open are compared with yesterday's close through Utility.compare, and only
        // the results 1, -1 and 0 are acted on.
        if (mPriceInfo != null) {

            //mNow
            if (mPriceInfo.getUp() > 0) {
                mUp.setTextColor(red);
                mUppercent.setTextColor(red);
                mNow.setTextColor(red);
            } else if (mPriceInfo.getUp() < 0) {
                mUppercent.setTextColor(green);
                mUp.setTextColor(green);
                mNow.setTextColor(green);
            } else if (mPriceInfo.getUp() == 0) {
                mUppercent.setTextColor(gray);
                mUp.setTextColor(gray);
                mNow.setTextColor(gray);
            }

            //mHigh
            if (Utility.compare(mPriceInfo.getHigh(), mPriceInfo.getYesterday()) == 1) {
                mHigh.setTextColor(red);
            } else if (Utility.compare(mPriceInfo.getHigh(), mPriceInfo.getYesterday()) == -1) {
                mHigh.setTextColor(green);
            } else if (Utility.compare(mPriceInfo.getHigh(), mPriceInfo.getYesterday()) == 0) {
                mHigh.setTextColor(black);
            }

            //mLow
            if (Utility.compare(mPriceInfo.getLow(), mPriceInfo.getYesterday()) == 1) {
                mLow.setTextColor(red);
            } else if (Utility.compare(mPriceInfo.getLow(), mPriceInfo.getYesterday()) == -1) {
                mLow.setTextColor(green);
            } else if (Utility.compare(mPriceInfo.getLow(), mPriceInfo.getYesterday()) == 0) {
                mLow.setTextColor(black);
            }
            //今开
            if (Utility.compare(mPriceInfo.getOpen(), mPriceInfo.getYesterday()) == 1) {
                mTodayPrice.setTextColor(red);
            } else if (Utility.compare(mPriceInfo.getOpen(), mPriceInfo.getYesterday()) == -1) {
                mTodayPrice.setTextColor(green);
            } else if (Utility.compare(mPriceInfo.getOpen(), mPriceInfo.getYesterday()) == 0) {
                mTodayPrice.setTextColor(black);
            }
        }
    }

    /**
     * 退市股票需要特殊处理
     */
    private void delistStock() {
        // Hides the change views but still sets their text to "--"; only the previous close and
        // the total market value come from the data, and the other cells keep what resetTextView
        // set.
        mUp.setVisibility(View.GONE);
        mUppercent.setVisibility(View.GONE);
        mNow.setText("--");
        mNow.setTextColor(gray);
        mUp.setText("--");
        mUppercent.setText("--");

        mTodayPrice.setText("--");
        mYesterdayPrice.setText("" + Utility.formatNumAccordingToType(type, mPriceInfo.getYesterday()));
        mHigh.setText("--");
        mLow.setText("--");
        mVolume.setText("--");
        // mPriceInfo is non-null here because initStaticData calls this method only after its null
        // check.
        mShiZhi.setText(Utility.formatLtsz(type, Double.valueOf(mPriceInfo.getZsz())));
    }

    /**
     * 重置
     */
    private void resetTextView() {
        // Leaves mNow, mUp and mUppercent alone; the header values are only overwritten when data
        // is present.
        mTodayPrice.setText("--");
        mYesterdayPrice.setText("--");
        mVolume.setText("--");
        mZhenFu.setText("--");
        mHigh.setText("--");
        mLow.setText("--");
        mChengJiaoE.setText("--");
        mNeiPan.setText("--");
        mWaiPan.setText("--");
        mWaiPan.setText("--");
        mShiZhi.setText("--");
        mShiYing.setText("--");
        mHuanShou.setText("--");
        mLiuTongShiZhi.setText("--");
        mBiZhong.setText("--");
        mMeiShou.setText("--");
        mLiangBi.setText("--");
    }
    @Override
    public void initData() {
        // The arguments must exist and hold PRICE_TYPE, since equals is called on it below; the
        // other keys may be missing and are then null.
        mBundle = getArguments();
        code = mBundle.getString("code");
        name = mBundle.getString("name");
        market = mBundle.getString("market");
        type = mBundle.getString("type");
        mPriceType = mBundle.getString("PRICE_TYPE");


        // A daemon Timer thread does not keep the process alive on its own.
        mTimer = new Timer(true);
        // GEGU and TRADDE both go through downLoadGeGuDate, ZHISHU and BOND through
        // downLoadZhiShuData, and any other value sends no request.
        if (mPriceType.equals("PRICE_TYPE_GEGU")) {
            downLoadGeGuDate();
        } else if (mPriceType.equals("PRICE_TYPE_ZHISHU") ||
                mPriceType.equals("PRICE_TYPE_BOND")) {

            downLoadZhiShuData();
        } else if (mPriceType.equals("PRICE_TYPE_TRADDE")) {
            downLoadGeGuDate();
        }
    }
    @Override
    public void refreshData() {
        // Redraws only from the cache; new data arrives through the requests started in initData.
        initStaticData();
    }

    public void downLoadGeGuDate() {
        // Asks for one security named as market:code, with the field list as one colon-separated
        // string, and passes the activity and the handler so the result comes back as a handler
        // message.
        Parameter parameter = new Parameter();
        parameter.addParameter("version", "1");
        parameter.addParameter("stock_list", market + ":" + code);
        parameter.addParameter("field", "22:23:24:2:3:1:9:12:14:16:10:11:6:18:19:31:13:27:8:21:32");
        startTask(new StockActivityRequest(parameter, mActivity, handler));
    }

    public void downLoadZhiShuData() {
        // Same request shape with a shorter field list, sent through StockDetailsActivityRequest,
        // which is given the handler but not the activity.
        Parameter parameter = new Parameter();
        parameter.addParameter("version", "1");
        parameter.addParameter("stock_list", market + ":" + code);
        parameter.addParameter("field", "22:23:24:2:3:1:9:12:14:16:10:11:6:8:21:13:15:31:27");
        startTask(new StockDetailsActivityRequest(parameter, handler));
    }

    public void downLoadTradeData() {
        // Builds the same parameters and the same request type as downLoadZhiShuData.
        Parameter parameter = new Parameter();
        parameter.addParameter("version", "1");
        parameter.addParameter("stock_list", market + ":" + code);
        parameter.addParameter("field", "22:23:24:2:3:1:9:12:14:16:10:11:6:8:21:13:15:31:27");
        startTask(new StockDetailsActivityRequest(parameter, handler));
    }

    @Override
    public int getFragmentId() {
        // Identifies this fragment to BaseFragment and its host by a constant from
        // ActivityConstant.
        return ActivityConstant.STOCKHEAD_FRAGMENT_ID;
    }

    @Override
    public void onResume() {
        // Each resume schedules a fresh task, and onPause cancels it, so at most one task from
        // this pairing runs while the fragment is visible.
        initCtrl();
        super.onResume();
    }

    @Override
    public void onPause() {
        // Stops the periodic refresh while the fragment is not in the foreground.
        stopTimer();
        super.onPause();
    }

    /**
     * 开启定时刷新
     */
    private void initCtrl() {
        myTimerTask = new MyTimerTask();
        if (mTimer != null){
            // The first run comes one minute (60000 ms) after resume, then one every minute;
            // nothing is scheduled if initData has not yet created a Timer.
            mTimer.schedule(myTimerTask, 1 * 1000 * 60, 1 * 1000 * 60);
        }
    }

    // 停止定时
    protected void stopTimer() {
        // Cancelling the task stops its future runs; the Timer thread itself is left running.
        if (myTimerTask != null)
            myTimerTask.cancel();
    }

    public class MyTimerTask extends TimerTask {
        @Override
        public void run() {
            // Runs on the Timer's background thread: it reads the arguments again, replaces mTimer
            // and sends a new request, and the result reaches the views through the handler.
            initData();
        }

    }

    @Override
    public void onAttach(Activity activity) {
        // Set before super.onAttach so that the handler and StockActivityRequest already have the
        // host activity.
        mActivity = activity;
        super.onAttach(activity);
    }
}
