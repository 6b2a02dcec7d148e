/*
 * Turns user input on the stock chart screen into calls on the hosting BigStockChartActivity.
 * register attaches the controller as a click, checked-change, radio-group or page-change
 * listener, depending on the id it is given. Chart-type buttons switch between the time-line and
 * K-line layouts. They then either draw the current stock's data from the shared cache or ask the
 * activity to query it. Price-adjustment buttons close the popup and change the K-line mode. The
 * radio group and the right-hand ViewPager are kept in step both ways, so the three buttons and
 * the pager must be set through their setters before any event arrives.
 */
package com.jalvirex.android.price.controllers;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.WindowManager;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.jalvirex.adf.core.cache.DataCache;
import com.jalvirex.adf.core.cache.MemberCache;
import com.jalvirex.adf.listeners.ListenerControllerAdapter;
import com.jalvirex.android.price.R;
import com.jalvirex.android.price.activities.BigStockChartActivity;
import com.jalvirex.android.price.beans.MinXiInfo;
import com.jalvirex.android.price.beans.MinuteInfo;
import com.jalvirex.android.price.beans.PriceInfo;
import com.jalvirex.android.price.beans.WuDangInfo;
import com.jalvirex.android.price.utils.DisplayUtil;
import com.jalvirex.android.price.views.SingleStockView;

import java.util.ArrayList;

public class StockChartDetailActivityController extends
        ListenerControllerAdapter implements View.OnClickListener,
        CompoundButton.OnCheckedChangeListener, RadioGroup.OnCheckedChangeListener,
        ViewPager.OnPageChangeListener {
    /**
     * Listener ids accepted by register. These two select the radio-group and view-pager wiring,
     * while the click and compound-button cases use the literal ids 7974913 and 7974914.
     */
    public final static int ON_RADIO_BUTTON_CHECKED_CHANGE = 0x00000001;
    public final static int ON_PAGE_CHANGE = 0x00000002;
    /** 多日(五日)的信息 */
    protected ArrayList<MinuteInfo> mMinuteInfoListOfDays;
    private String mActivityName;
    private MemberCache mCache = DataCache.getInstance().getCache();
    private BigStockChartActivity mActivity;
    public LinearLayout fenShiDataLoading;
    private RadioButton mRbWudang;
    private RadioButton mRbMinxi;
    private RadioButton mRbFenjia;
    private ViewPager mVpSingleStockRight;
    /**
     * Refreshed from the cache on each time-division or five-day selection, and also settable from
     * outside; while it is null the cached chart is not drawn.
     */
    private PriceInfo priceInfo;
    //盘口信息
    private WuDangInfo wuDangInfo;
    //分时走势信息
    private ArrayList<MinuteInfo> minuteInfoList;
    //买卖明细信息
    private ArrayList<MinXiInfo> minXiInfoList;
    

    /**
     * Casts the view to the type the id implies, so a view of another type under
     * ON_RADIO_BUTTON_CHECKED_CHANGE, 7974914 or ON_PAGE_CHANGE throws ClassCastException; ids
     * with no case are ignored.
     */
    @Override
    public void register(int listenerId, View view) {
        switch (listenerId) {
            case 7974913:
                view.setOnClickListener(this);
                break;
            case ON_RADIO_BUTTON_CHECKED_CHANGE:
                RadioGroup rg = (RadioGroup) view;
                rg.setOnCheckedChangeListener(this);
                break;
            case 7974914:
                CompoundButton cb = (CompoundButton) view;
                cb.setOnCheckedChangeListener(this);
                break;
            case ON_PAGE_CHANGE:
                ViewPager pager = (ViewPager) view;
                pager.setOnPageChangeListener(this);
                break;
            default:
                break;
        }
    }

    /**
     * Both branches use the activity's popupWindow, so it must exist before these views can be
     * clicked; any other view id does nothing.
     */
    @Override
    public void onClick(View view) {
        mActivity = (BigStockChartActivity) this.getContext();
        if (view.getId() == R.id.tv_ex_right) {
        	// A tap on tv_ex_right toggles the popup: a showing popup is dismissed, otherwise it
        	// is anchored just below tvExRight.
        	if (mActivity.popupWindow.isShowing()) {
    			mActivity.popupWindow.dismiss();
    		} else {
    			WindowManager wm1 = mActivity.getWindowManager();
    			int windowHeight = wm1.getDefaultDisplay()
    					.getHeight();
    			int windowWidth = wm1.getDefaultDisplay().getWidth();
    			int mWidth = mActivity.popupWindow.getHeight();
    			int yOffset = windowHeight
    					- mWidth
    					- DisplayUtil.dip2px(
    							mActivity, 132.0f);
    			int xOffset = windowWidth
    					- mActivity.popupWindow.getWidth()
    					- DisplayUtil.dip2px(mActivity,
    							73.5f);
    			mActivity.popupWindow
    					.showAsDropDown(mActivity.tvExRight);
    		}
        } else if (view.getId() == R.id.iv_back) {
            // The popup is dismissed before finish so it is not left showing on the window of an
            // activity that is finishing.
            if (mActivity.popupWindow.isShowing()) {
    			mActivity.popupWindow.dismiss();
    		}
            mActivity.finish();
        }
    }

    /**
     * 在不同tab 中间切换
     * 
     * @param tabIndex
     *            中间tab 的序号
     */
    private void switchView(int tabIndex) {
        mActivity = (BigStockChartActivity) this.getContext();
        // Index 0 shows the time-line layout and hides the K-line one, index 1 does the reverse,
        // and any other index leaves both as they are.
        switch (tabIndex) {
        case 0:
            mActivity.vTimeLineLayout.setVisibility(View.VISIBLE);
            mActivity.vKLineLayout.setVisibility(View.GONE);
            break;
        case 1:
            mActivity.vTimeLineLayout.setVisibility(View.GONE);
            mActivity.vKLineLayout.setVisibility(View.VISIBLE);
            break;
        default:
            break;
        }
    }

    /**
     * Acts only when a button becomes checked, so the unchecked event from the button losing
     * selection is ignored. Chart-type branches pick the layout with switchView, then draw or
     * reload; the last three branches change the K-line mode.
     */
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        mActivity = (BigStockChartActivity) this.getContext();
        if(isChecked){
            if(buttonView.getId() == R.id.rb_time_division){
                switchView(0);
                // Cache keys are built as prefix + market + ":" + code, so cached data belongs to
                // one stock.
                minuteInfoList = (ArrayList<MinuteInfo>) mCache.getCacheItem("minuteInfoList"+mActivity.market+":"+mActivity.code);
                minXiInfoList = (ArrayList<MinXiInfo>) mCache.getCacheItem("minXiInfoList"+mActivity.market+":"+mActivity.code);
                wuDangInfo = (WuDangInfo) mCache.getCacheItem("wuDangInfo"+mActivity.market+":"+mActivity.code);
                priceInfo = (PriceInfo) mCache.getCacheItem("StockActivityRequest"+mActivity.market+":"+mActivity.code);
                // Draws from cache when both the minute list and price info are present, and asks
                // the activity to query when the list is missing; with the list cached but price
                // info absent, neither call is made.
                if (minuteInfoList != null&& priceInfo!=null) {
                	mActivity.initData(SingleStockView.STOCK_TYPE_DAY);
                } else if(minuteInfoList==null){
                	mActivity.queryFenShiData();
                }

            } else if(buttonView.getId() == R.id.rb_five_day){
            	switchView(0);

                // Same pattern as time division, keyed by STOCK_FIVEDAY_INFO_LIST plus market and
                // code, drawing with STOCK_TYPE_FIVEDAY or calling queryFiveDayData.
                mMinuteInfoListOfDays = (ArrayList<MinuteInfo>) mCache
                    .getCacheItem("STOCK_FIVEDAY_INFO_LIST"+mActivity.market+":"+mActivity.code);
                minXiInfoList = (ArrayList<MinXiInfo>) mCache.getCacheItem("minXiInfoList"+mActivity.market+":"+mActivity.code);
                priceInfo = (PriceInfo)mCache.getCacheItem("StockActivityRequest"+mActivity.market+":"+mActivity.code);
                if (mMinuteInfoListOfDays != null && priceInfo!=null) {
                	mActivity.initData(SingleStockView.STOCK_TYPE_FIVEDAY);
                } else if(mMinuteInfoListOfDays==null){
                	mActivity.queryFiveDayData();
                }
            } else if(buttonView.getId() == R.id.rb_day_k){
                switchView(1);
                // kLineType is stored on the activity before initKLine. bindData runs only when
                // the launching intent carried a "kline" extra, and postInvalidate then asks the
                // main K-line view to redraw. The week and month branches repeat this with their
                // own type string.
                mActivity.kLineType = "day";
                mActivity.initKLine(mActivity.getKlMain(), "day");
                if (mActivity.getIntent().getExtras().containsKey("kline")) {
                    mActivity.bindData();
                }
                mActivity.getKlMain().postInvalidate();
            } else if(buttonView.getId() == R.id.rb_month_k){
                switchView(1);
                mActivity.kLineType = "month";
                mActivity.initKLine(mActivity.getKlMain(), "month");
                if (mActivity.getIntent().getExtras().containsKey("kline")) {
                    mActivity.bindData();
                }
                mActivity.getKlMain().postInvalidate();
            } else if(buttonView.getId() == R.id.rb_week_k){
                switchView(1);
                mActivity.kLineType = "week";
                mActivity.initKLine(mActivity.getKlMain(), "week");
                if (mActivity.getIntent().getExtras().containsKey("kline")) {
                    mActivity.bindData();
                }
                mActivity.getKlMain().postInvalidate();
            } else if(buttonView.getId() == R.id.rb_qfq){
                // Each adjustment button closes the popup, forces the K-line layout and passes its
                // mode to switchKLine (rb_bfq 1, rb_qfq 2, rb_hfq 3), then refreshes the chart
                // title.
                mActivity.popupWindow.dismiss();
                switchView(1);
                mActivity.switchKLine((short) 2);
                mActivity.setKlineTitle(mActivity.getKlMain());
            } else if(buttonView.getId() == R.id.rb_bfq){
                mActivity.popupWindow.dismiss();
                switchView(1);
                mActivity.switchKLine((short) 1);
                mActivity.setKlineTitle(mActivity.getKlMain());
            } else if(buttonView.getId() == R.id.rb_hfq){
                mActivity.popupWindow.dismiss();
                switchView(1);
                mActivity.switchKLine((short) 3);
                mActivity.setKlineTitle(mActivity.getKlMain());
            }
        }
    }

    /**
     * Maps rb_wudang to pager page 0 and rb_minxi to page 1, checking the matching button as well;
     * other ids move nothing. Together with onPageSelected this keeps buttons and pages in step in
     * both directions.
     */
    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        if(checkedId == R.id.rb_wudang){
        	mRbWudang.setChecked(true);
        	mVpSingleStockRight.setCurrentItem(0);
        }
        if(checkedId == R.id.rb_minxi){
        	mRbMinxi.setChecked(true);
        	mVpSingleStockRight.setCurrentItem(1);
        }
    }

    public PriceInfo getPriceInfo() {
        return priceInfo;
    }

    public void setPriceInfo(PriceInfo priceInfo) {
        this.priceInfo = priceInfo;
    }

    public RadioButton getmRbWudang() {
        return mRbWudang;
    }

    public void setmRbWudang(RadioButton mRbWudang) {
        this.mRbWudang = mRbWudang;
    }

    public RadioButton getmRbMinxi() {
        return mRbMinxi;
    }

    public void setmRbMinxi(RadioButton mRbMinxi) {
        this.mRbMinxi = mRbMinxi;
    }

    public RadioButton getmRbFenjia() {
        return mRbFenjia;
    }

    public void setmRbFenjia(RadioButton mRbFenjia) {
        this.mRbFenjia = mRbFenjia;
    }

    public ViewPager getmVpSingleStockRight() {
        return mVpSingleStockRight;
    }

    public void setmVpSingleStockRight(ViewPager mVpSingleStockRight) {
        this.mVpSingleStockRight = mVpSingleStockRight;
    }

    /**
     * Page 2 checks mRbFenjia, which the radio-group handler has no branch for, so that button
     * only follows the pager; positions above 2 are ignored.
     */
    @Override
    public void onPageSelected(int position) {
        switch (position) {
        case 0:
            this.mRbWudang.setChecked(true);
            break;
        case 1:
            this.mRbMinxi.setChecked(true);
            break;
        case 2:
            this.mRbFenjia.setChecked(true);
            break;
        default:
            break;
        }
    }

    /**
     * Required by the interface and left empty; only page selection is handled.
     */
    @Override
    public void onPageScrolled(int arg0, float arg1, int arg2) {
    }

    @Override
    public void onPageScrollStateChanged(int arg0) {
    }

    public String getmActivityName() {
        return mActivityName;
    }

    public void setmActivityName(String mActivityName) {
        this.mActivityName = mActivityName;
    }

    public LinearLayout getFenShiDataLoading() {
        return fenShiDataLoading;
    }

    public void setFenShiDataLoading(LinearLayout fenShiDataLoading) {
        this.fenShiDataLoading = fenShiDataLoading;
    }

    public WuDangInfo getWuDangInfo() {
        return wuDangInfo;
    }

    public void setWuDangInfo(WuDangInfo wuDangInfo) {
        this.wuDangInfo = wuDangInfo;
    }

    public ArrayList<MinXiInfo> getMinXiInfoList() {
        return minXiInfoList;
    }

    public void setMinXiInfoList(ArrayList<MinXiInfo> minXiInfoList) {
        this.minXiInfoList = minXiInfoList;
    }
}
