/*
 * Builds the pages of a stock chart pager: an intraday time-sharing page, a five-day time-sharing
 * page unless mType is -2, and day, week and month K-line pages. The constructor inflates every
 * page up front into viewList. Each time the pager asks for a page, instantiateItem loads the
 * cached quote into price and then redraws that page from the shared MemberCache.
 * drawTimeSharingPlan fills the time-sharing pages and, for some caller names, an order-book and
 * trade-tick list built by setWuDangAdapter. initKLine fills the K-line pages and passes the
 * chosen slice of data to bindData, which styles the chart and adds the moving-average lines.
 * Because getItemPosition returns POSITION_NONE, any data-set change rebuilds every page from
 * whatever the cache holds at that moment.
 */
package com.jalvirex.android.price.adapters;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.TextView;

import cn.garnobex.androidcharts.entity.DateValueEntity;
import cn.garnobex.androidcharts.entity.IStickEntity;
import cn.garnobex.androidcharts.entity.LineEntity;
import cn.garnobex.androidcharts.entity.ListChartData;

import com.jalvirex.adf.core.Parameter;
import com.jalvirex.adf.core.cache.DataCache;
import com.jalvirex.adf.core.cache.MemberCache;
import com.jalvirex.adf.log.Logger;
import com.jalvirex.android.price.R;
import com.jalvirex.android.price.activities.BigStockChartActivity;
import com.jalvirex.android.price.beans.MinXiInfo;
import com.jalvirex.android.price.beans.MinuteInfo;
import com.jalvirex.android.price.beans.PriceInfo;
import com.jalvirex.android.price.beans.SingleWuDangInfo;
import com.jalvirex.android.price.beans.WuDangInfo;
import com.jalvirex.android.price.utils.DateUtil;
import com.jalvirex.android.price.utils.DisplayUtil;
import com.jalvirex.android.price.utils.NetUtil;
import com.jalvirex.android.price.utils.StockTools;
import com.jalvirex.android.price.utils.StockUtil;
import com.jalvirex.android.price.utils.Utility;
import com.jalvirex.android.price.views.CustomWudangListView;
import com.jalvirex.android.price.views.KLineChartView_HTF;
import com.jalvirex.android.price.views.SingleStockView;

import java.util.ArrayList;
import java.util.List;

/**
 * Drawing shares instance fields across pages (price, date, minuteInfoList, wuDangInfo,
 * minXiInfoList, ssvSingleStockView). Click handlers read these fields when the click happens, so
 * they see whatever the most recently drawn time-sharing page left there.
 */
public class StockChartPagerAdapter extends PagerAdapter {
    private Context mContext;
    private String date;
    /**
     * Holds the intraday or the five-day list, whichever page was drawn last. The delisted and
     * snapshot branches of drawTimeSharingPlan can replace it with a padded list or a one-entry
     * list.
     */
    protected ArrayList<MinuteInfo> minuteInfoList;
    protected SingleStockView ssvSingleStockView;

    /**
     * Reloaded from the cache on every time-sharing draw. The wudang adapter shows this list when
     * mRbFlag is 1.
     */
    private ArrayList<MinXiInfo> minXiInfoList;//分笔数据集合
    protected SingleWuDangAdapter1 mWuDangAdapter;
    private WuDangInfo wuDangInfo;//五档
    /**
     * Kept across redraws, so a rebuilt intraday page reopens the five-level panel in the state
     * the user last chose.
     */
    protected boolean isWuDangShowing=true;
    /**
     * The ten order-book rows built by setWuDangAdapter. Stays null until cached wudang data has
     * been seen at least once.
     */
    private List<SingleWuDangInfo> singleWuDangInfoList1;
    /**
     * setWuDangAdapter also reads this flag, so a freshly built adapter starts on the list the
     * user last picked.
     */
    protected int mRbFlag=0;//0买盘，1成交，
    private String mActivityName;//从那个activity传来的名字
    private String mStockCode;//股票代码
    private String mMarket;//市场
    protected Handler handler;
    /**
     * Parsed from the bundle's "type" string. The value -2 drops the five-day page, which moves
     * each K-line page down one position.
     */
    protected Short mType;
    /**
     * Static, so each new adapter overwrites it for all instances. bindData reads the MA line
     * colours from it.
     */
    private static  Resources sResource;

    private  boolean tingPaiState;// 停牌状态
    /**
     * Every page reads its data from this singleton cache by string key. The only write the
     * adapter makes is removing "state" after it shows an error.
     */
    private MemberCache mCache = DataCache.getInstance().getCache();
    /**
     * Reassigned at the start of every instantiateItem, so drawTimeSharingPlan always works with
     * the quote that was cached at that call.
     */
    private PriceInfo price=null;

    /**
     * A K-line page stores one of these in its view tag. setTag boxes the short into a Short,
     * which is why initKLine compares through Number.intValue.
     */
    public final static short FQ_TYPE_BFQ = 1;//不复权
    public final static short FQ_TYPE_QFQ = 2;//前复权
    public final static short FQ_TYPE_HFQ = 3;//后复权

    /**
     * One inflated view per page, where the list index equals the pager position. destroyItem only
     * detaches a view, so the same view, with its listeners and tag, is reused on the next
     * instantiateItem.
     */
    private List<View> viewList;

    /**
     * mType is unboxed in the -2 comparisons, so the bundle has to carry a numeric "type".
     * Short.parseShort throws NumberFormatException on text that is not a number.
     */
    public StockChartPagerAdapter(Context context, Handler handler, Bundle bundle,String activityName) {
        sResource = context.getResources();
        mContext = context;
        this.handler = handler;
        this.mActivityName = activityName;
        if (bundle != null) {
            mStockCode = bundle.getString("code");
            mMarket = bundle.getString("market");
            mType = Short.parseShort(bundle.getString("type"));
        }
        // The page order here has to match the position switches in instantiateItem: time-sharing
        // first, five-day next when present, then day, week and month K-lines.
        viewList = new ArrayList<View>();
        LayoutInflater inflater = LayoutInflater.from(context);
        //分时
        viewList.add(LayoutInflater.from(context).inflate(R.layout.singlestockpage, null));
        // For example, mType -2 gives four pages (positions 0 to 3); any other value gives five.
        if (-2 != mType) {
            //五日分时
            viewList.add(LayoutInflater.from(context).inflate(R.layout.singlestockpage, null));
        }
        //K线
        viewList.add(inflater.inflate(R.layout.stock_chart, null));
        viewList.add(inflater.inflate(R.layout.stock_chart, null));
        viewList.add(inflater.inflate(R.layout.stock_chart, null));

    }


    /**
     * Configures the chart axes and fonts, installs the stick and volume data, and adds four price
     * MA lines and four volume MA lines. The display and maximum stick counts are set to
     * ohlcs.size(), so the whole list passed in is shown. initKLine therefore trims the lists
     * before calling here.
     */
    public void bindData(final KLineChartView_HTF kLineChartView, final ArrayList<IStickEntity> vols, final ArrayList<IStickEntity> ohlcs) {

        // 设置Y轴数值量纲的宽度
        kLineChartView.setAxisYTitleQuadrantWidth(DisplayUtil.dip2px(mContext, 50));
        // 设置经度轴线下方的文字的字体大小
        kLineChartView.setLongitudeFontSize(DisplayUtil.dip2px(mContext, 8));
        // 设置纬度轴线左方的文字字体大小
        kLineChartView.setLatitudeFontSize(DisplayUtil.dip2px(mContext, 10));
        // 设置X轴的高度
        kLineChartView.setAxisXTitleQuadrantHeight(DisplayUtil.dip2px(mContext, 10));
        kLineChartView.setLatitudeFontColor(Color.BLACK);

        kLineChartView.setAxisXColor(Color.GRAY);
        kLineChartView.setAxisYColor(Color.GRAY);
        kLineChartView.setLatitudeColor(Color.GRAY);
        kLineChartView.setLongitudeColor(Color.GRAY);
        kLineChartView.setBorderColor(Color.GRAY);

        kLineChartView.setLongitudeFontColor(Color.GRAY);
        // 设置经度的行数
        if (ohlcs.size() < 20) {
            kLineChartView.setLongitudeNum(1);
        } else if (ohlcs.size() < 30) {
            kLineChartView.setLongitudeNum(2);
        } else {
            kLineChartView.setLongitudeNum(3);
        }
        // 设置默认显示的实体数
        kLineChartView.setDefaultNumber(50);
        // 设置显示的实体数
        kLineChartView.setDisplayNumber(ohlcs.size());

        // 设置缩放时基准线的类型
        kLineChartView.setZoomBaseLine(0);

        // 设置X轴的启始位置
        kLineChartView.setAxisXPosition(1);
        // 设置Y轴的启始位置
        kLineChartView.setAxisYPosition(4);

        kLineChartView.setMaxSticksNum(ohlcs.size());

        //显示成交量柱图
        kLineChartView.setVolStickData(new ListChartData<IStickEntity>(vols));
        //设置数据
        kLineChartView.setStickData(new ListChartData<IStickEntity>(ohlcs));
        // The MA periods 5, 10, 20 and 30 are computed over the same sticks being drawn. On a
        // 50-stick slice, the first MA values therefore lack the earlier history.
        List<LineEntity<DateValueEntity>> lines = new ArrayList<LineEntity<DateValueEntity>>();
        LineEntity<DateValueEntity> line = new LineEntity<DateValueEntity>();
        line.setTitle("MA5");
        // Each period uses the same colour resource for its price line and its volume line, so the
        // two charts match by colour.
        line.setLineColor(sResource.getColor(R.color.price_color30));
        line.setLineData(StockUtil.calcMA(ohlcs, 5));
        lines.add(line);

        LineEntity<DateValueEntity> line2 = new LineEntity<DateValueEntity>();
        line2.setTitle("MA10");
        line2.setLineColor(sResource.getColor(R.color.price_color28));
        line2.setLineData(StockUtil.calcMA(ohlcs, 10));
        lines.add(line2);

        LineEntity<DateValueEntity> line3 = new LineEntity<DateValueEntity>();
        line3.setTitle("MA20");
        line3.setLineColor(sResource.getColor(R.color.price_color21));
        line3.setLineData(StockUtil.calcMA(ohlcs, 20));
        lines.add(line3);
        
        LineEntity<DateValueEntity> line4 = new LineEntity<DateValueEntity>();
        line4.setTitle("MA30");
        line4.setLineColor(sResource.getColor(R.color.price_color20));
        line4.setLineData(StockUtil.calcMA(ohlcs, 30));
        lines.add(line4);
        // 设置MA线
        kLineChartView.setLinesData(lines);

        // Four volume averages are built in the same period order as the price lines, with
        // capacity 4 for exactly these entries.
        List<LineEntity<DateValueEntity>> volLines = new ArrayList<LineEntity<DateValueEntity>>(4);
        LineEntity<DateValueEntity> volLine1 = new LineEntity<DateValueEntity>();
        volLine1.setTitle("MA5");
        volLine1.setLineColor(sResource.getColor(R.color.price_color30));
        volLine1.setLineData(StockUtil.calcMAForVol(vols, 5));
        volLines.add(volLine1);

        LineEntity<DateValueEntity> volLine2 = new LineEntity<DateValueEntity>();
        volLine2.setTitle("MA10");
        volLine2.setLineColor(sResource.getColor(R.color.price_color28));
        volLine2.setLineData(StockUtil.calcMAForVol(vols, 10));
        volLines.add(volLine2);

        LineEntity<DateValueEntity> volLine3 = new LineEntity<DateValueEntity>();
        volLine3.setTitle("MA20");
        volLine3.setLineColor(sResource.getColor(R.color.price_color21));
        volLine3.setLineData(StockUtil.calcMAForVol(vols, 20));
        volLines.add(volLine3);
        
        LineEntity<DateValueEntity> volLine4 = new LineEntity<DateValueEntity>();
        volLine4.setTitle("MA30");
        volLine4.setLineColor(sResource.getColor(R.color.price_color20));
        volLine4.setLineData(StockUtil.calcMAForVol(vols, 30));
        volLines.add(volLine4);

        // 设置成交量MA线
        kLineChartView.setVolMALinesData(volLines);
    }


    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Only detaches the view. viewList still holds it for reuse.
        container.removeView((View) object);
    }


    /*
     * 1.instantiateItem调用的时候就redraw
     */
    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // Key example: market "A" and code "123" give "StockActivityRequestA:123". A missing entry
        // leaves price null, which the time-sharing code checks for.
        price = (PriceInfo) mCache.getCacheItem("StockActivityRequest" + mMarket + ":" + mStockCode);
        // The switch maps the position to page content. It has to agree with the order in which
        // the constructor filled viewList.
        if (-2 != mType) {
            switch (position) {
                case 0://分时图
                    drawTimeSharingPlan(viewList.get(position), SingleStockView.STOCK_TYPE_DAY);
                    break;
                case 1://五日分时图
                    drawTimeSharingPlan(viewList.get(position), SingleStockView.STOCK_TYPE_FIVEDAY);
                    break;
                case 2:
                    initKLine(viewList.get(position), "day");// 初始化KLine;
                    break;
                case 3:
                    initKLine(viewList.get(position), "week");// 初始化KLine;
                    break;
                case 4:
                    initKLine(viewList.get(position), "month");// 初始化KLine;
                    break;
                default:
                    break;
            }
        } else {
            // Without the five-day page, the day, week and month K-lines sit at positions 1 to 3.
            switch (position) {
                case 0://分时图
                    drawTimeSharingPlan(viewList.get(position), SingleStockView.STOCK_TYPE_DAY);
                    break;
                case 1:
                    initKLine(viewList.get(position), "day");// 初始化KLine;
                    break;
                case 2:
                    initKLine(viewList.get(position), "week");// 初始化KLine;
                    break;
                case 3:
                    initKLine(viewList.get(position), "month");// 初始化KLine;
                    break;
                default:
                    break;
            }
        }
        // The view added to the container is also returned as the page key, which is what the
        // identity check in isViewFromObject relies on.
        container.addView(viewList.get(position));
        return viewList.get(position);
    }

    @Override
    public int getItemPosition(Object object) {
        // Makes the pager treat every page as changed on notifyDataSetChanged. Each page is then
        // destroyed and rebuilt through instantiateItem, which redraws it from the cache.
        return POSITION_NONE;
    }

    @Override
    public int getCount() {
        // Five pages normally, four when mType is -2.
        return viewList.size();
    }

    @Override
    public boolean isViewFromObject(View arg0, Object arg1) {
        // Holds because instantiateItem returns the page view itself as its key.
        return arg0 == arg1;
    }

    /**
     * 初始化KLine
     *
     * @param view
     */
    private void initKLine(final View view, final String type) {
        try {

            // Filled from the cache key that matches the page's current price-adjustment tag. It
            // stays null if the tag holds any other value.
            ArrayList<IStickEntity> ohcls = null;
            // Key example: market "A", code "123" and type "week" give "A:123|vols|week". The OHLC
            // keys differ only in the segment between the bars.
            ArrayList<IStickEntity> vols = (ArrayList<IStickEntity>) mCache.getCacheItem(mMarket + ":" + mStockCode + "|vols|" + type);

            // 页面的tag记录当前复权类型
            if (view.getTag() == null || ((Number) view.getTag()).intValue() == FQ_TYPE_BFQ) {
                ohcls = (ArrayList<IStickEntity>) mCache.getCacheItem(mMarket + ":" + mStockCode + "|OHLC|" + type);
            } else if (((Number) view.getTag()).intValue() == FQ_TYPE_QFQ) {
                ohcls = (ArrayList<IStickEntity>) mCache.getCacheItem(mMarket + ":" + mStockCode + "|QFQ_OHLC|" + type);
            } else if (((Number) view.getTag()).intValue() == FQ_TYPE_HFQ) {
                ohcls = (ArrayList<IStickEntity>) mCache.getCacheItem(mMarket + ":" + mStockCode + "|HFQ_OHLC|" + type);
            }
            // The volume list read at setup time. The radio listener below slices this list rather
            // than rereading the cache, except in its under-50 path.
            final ArrayList<IStickEntity> fqVols = vols;
            final KLineChartView_HTF kLineChartView = (KLineChartView_HTF) view.findViewById(R.id.kl_chart);

            final TextView tvMA5Value = (TextView) view.findViewById(R.id.tv_ma5_value);
            final TextView tvMA10Value = (TextView) view.findViewById(R.id.tv_ma10_value);
            final TextView tvMA20Value = (TextView) view.findViewById(R.id.tv_ma20_value);
            final TextView tvMA30Value= (TextView) view.findViewById(R.id.tv_ma30_value);
            final LinearLayout llKLineTitle = (LinearLayout) view.findViewById(R.id.ll_Kline_title);
            final RadioGroup rgCQ = (RadioGroup) view.findViewById(R.id.rg_cq);
            TextView tvExRight = (TextView) view.findViewById(R.id.tv_ex_right);
            final View llExRight = view.findViewById(R.id.ll_ex_right);

            // A new Handler is made for each draw on the thread calling instantiateItem. It posts
            // the delayed hiding of the ex-right panel.
            final Handler handler = new Handler();
            final Runnable runnable = new Runnable() {
                @Override
                public void run() {
                    llExRight.setVisibility(View.GONE);
                }
            };

            tvExRight.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Cancelling first stops a hide left pending from an earlier open from closing
                    // a panel that was just reopened.
                    handler.removeCallbacks(runnable);
                    if (llExRight.getVisibility() == View.VISIBLE) {
                        llExRight.setVisibility(View.GONE);
                    } else {
                        llExRight.setVisibility(View.VISIBLE);
                        // An opened panel closes itself after 2000 ms unless the user taps again.
                        handler.postDelayed(runnable, 2000);
                    }
                }
            });

            // Switches the chart between the unadjusted, forward-adjusted and backward-adjusted
            // OHLC lists. It recomputes the MA labels and rebinds the chart. Each branch also
            // toggles the ex-right panel.
            rgCQ.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(RadioGroup radioGroup, int radioButtonId) {
                    if (radioButtonId == R.id.rb_qfq) {
                        if (llExRight.getVisibility() == View.VISIBLE) {
                            llExRight.setVisibility(View.GONE);
                        } else {
                            llExRight.setVisibility(View.VISIBLE);
                        }
                        // The tag is set before the data check, so a rebuilt page opens with this
                        // choice even when the cache has no data for it yet.
                        view.setTag(FQ_TYPE_QFQ);
                        ArrayList<IStickEntity> qfqOhcls = (ArrayList<IStickEntity>) mCache.getCacheItem(mMarket + ":" + mStockCode + "|QFQ_OHLC|" + type);
                        // With no cached data for this adjustment, the chart keeps its previous
                        // sticks and only the tag changes.
                        if (qfqOhcls == null || qfqOhcls.size() == 0) {
                        } else {
                            final List<DateValueEntity> ma5 = StockUtil.calcMA(qfqOhcls, 5);
                            final List<DateValueEntity> ma10 = StockUtil.calcMA(qfqOhcls, 10);
                            final List<DateValueEntity> ma20 = StockUtil.calcMA(qfqOhcls, 20);
                            final List<DateValueEntity> ma30 = StockUtil.calcMA(qfqOhcls, 30);
                            
                            
                            // The MA labels read index size-1, which assumes calcMA returns one
                            // value per stick. For 80 sticks, that is index 79.
                            String MA5Value = Utility.formatDouble2PointTwo(ma5.get(qfqOhcls.size() - 1).getValue());
                            String MA10Value = Utility.formatDouble2PointTwo(ma10.get(qfqOhcls.size() - 1).getValue());
                            String MA20Value = Utility.formatDouble2PointTwo(ma20.get(qfqOhcls.size() - 1).getValue());
                            String MA30Value = Utility.formatDouble2PointTwo(ma30.get(qfqOhcls.size() - 1).getValue());
                            tvMA10Value.setText(MA10Value);
                            tvMA20Value.setText(MA20Value);
                            tvMA30Value.setText(MA30Value);
                            tvMA5Value.setText(MA5Value);
                            ArrayList<IStickEntity> vols1 = new ArrayList<IStickEntity>();
                            ArrayList<IStickEntity> ohcls1 = new ArrayList<IStickEntity>();
                            // For longer histories, the last 50 sticks are taken. With 120
                            // entries, i runs from 70 to 119. The volume and OHLC lists are read
                            // with the same index, so they are expected to have the same length.
                            if (qfqOhcls.size() > 50) {
                                for (int i = fqVols.size() - 50; i < fqVols.size(); i++) {
                                    vols1.add(fqVols.get(i));
                                    ohcls1.add(qfqOhcls.get(i));
                                }
                                kLineChartView.setStickData(new ListChartData<IStickEntity>(ohcls1));
                                bindData(kLineChartView, vols1, ohcls1);
                            } else {
                                // At 50 sticks or fewer, the full lists are used, with volumes
                                // reread from the cache for this page's type.
                                bindData(kLineChartView, (ArrayList<IStickEntity>) mCache.getCacheItem(mMarket + ":" + mStockCode + "|vols|" + type), qfqOhcls);
                            }

                            // postInvalidate queues a redraw of the chart after the rebinding.
                            kLineChartView.postInvalidate();
                        }
                    } else if (radioButtonId == R.id.rb_bfq) {
                        if (llExRight.getVisibility() == View.VISIBLE) {
                            llExRight.setVisibility(View.GONE);
                        } else {
                            llExRight.setVisibility(View.VISIBLE);
                        }
                        // Unadjusted data comes from the plain OHLC key, the same list used when
                        // the page is first drawn.
                        view.setTag(FQ_TYPE_BFQ);
                        ArrayList<IStickEntity> bfqOhcls = (ArrayList<IStickEntity>) mCache.getCacheItem(mMarket + ":" + mStockCode + "|OHLC|" + type);
                        if (bfqOhcls == null || bfqOhcls.size() == 0) {
                        } else {

                            final List<DateValueEntity> ma5 = StockUtil.calcMA(bfqOhcls, 5);
                            final List<DateValueEntity> ma10 = StockUtil.calcMA(bfqOhcls, 10);
                            final List<DateValueEntity> ma20 = StockUtil.calcMA(bfqOhcls, 20);
                            final List<DateValueEntity> ma30 = StockUtil.calcMA(bfqOhcls, 30);
                            String MA5Value = Utility.formatDouble2PointTwo(ma5.get(bfqOhcls.size() - 1).getValue());
                            String MA10Value = Utility.formatDouble2PointTwo(ma10.get(bfqOhcls.size() - 1).getValue());
                            String MA20Value = Utility.formatDouble2PointTwo(ma20.get(bfqOhcls.size() - 1).getValue());
                            String MA30Value = Utility.formatDouble2PointTwo(ma30.get(bfqOhcls.size() - 1).getValue());
                            tvMA10Value.setText(MA10Value);
                            tvMA20Value.setText(MA20Value);
                            tvMA30Value.setText(MA30Value);
                            tvMA5Value.setText(MA5Value);
                            ArrayList<IStickEntity> vols1 = new ArrayList<IStickEntity>();
                            ArrayList<IStickEntity> ohcls1 = new ArrayList<IStickEntity>();
                            if (bfqOhcls.size() > 50) {
                                for (int i = fqVols.size() - 50; i < fqVols.size(); i++) {
                                    vols1.add(fqVols.get(i));
                                    ohcls1.add(bfqOhcls.get(i));
                                }
                                kLineChartView.setStickData(new ListChartData<IStickEntity>(ohcls1));
                                bindData(kLineChartView, vols1, ohcls1);

                            } else {
                                bindData(kLineChartView, (ArrayList<IStickEntity>) mCache.getCacheItem(mMarket + ":" + mStockCode + "|vols|" + type), bfqOhcls);
                            }

                            kLineChartView.postInvalidate();
                        }
                    } else if (radioButtonId == R.id.rb_hfq) {
                        if (llExRight.getVisibility() == View.VISIBLE) {
                            llExRight.setVisibility(View.GONE);
                        } else {
                            llExRight.setVisibility(View.VISIBLE);
                        }
                        // Backward-adjusted data follows the same slice-and-bind steps as the
                        // other two branches, using the HFQ_OHLC key.
                        view.setTag(FQ_TYPE_HFQ);
                        ArrayList<IStickEntity> hfqOhcls = (ArrayList<IStickEntity>) mCache.getCacheItem(mMarket + ":" + mStockCode + "|HFQ_OHLC|" + type);
                        if (hfqOhcls == null || hfqOhcls.size() == 0) {
                        } else {
                            final List<DateValueEntity> ma5 = StockUtil.calcMA(hfqOhcls, 5);
                            final List<DateValueEntity> ma10 = StockUtil.calcMA(hfqOhcls, 10);
                            final List<DateValueEntity> ma20 = StockUtil.calcMA(hfqOhcls, 20);
                            final List<DateValueEntity> ma30 = StockUtil.calcMA(hfqOhcls, 30);
                            String MA5Value = Utility.formatDouble2PointTwo(ma5.get(hfqOhcls.size() - 1).getValue());
                            String MA10Value = Utility.formatDouble2PointTwo(ma10.get(hfqOhcls.size() - 1).getValue());
                            String MA20Value = Utility.formatDouble2PointTwo(ma20.get(hfqOhcls.size() - 1).getValue());
                            String MA30Value = Utility.formatDouble2PointTwo(ma30.get(hfqOhcls.size() - 1).getValue());
                            tvMA10Value.setText(MA10Value);
                            tvMA20Value.setText(MA20Value);
                            tvMA30Value.setText(MA30Value);
                            tvMA5Value.setText(MA5Value);
                            ArrayList<IStickEntity> vols1 = new ArrayList<IStickEntity>();
                            ArrayList<IStickEntity> ohcls1 = new ArrayList<IStickEntity>();
                            if (hfqOhcls.size() > 50) {
                                for (int i = fqVols.size() - 50; i < fqVols.size(); i++) {
                                    vols1.add(fqVols.get(i));
                                    ohcls1.add(hfqOhcls.get(i));
                                }
                                kLineChartView.setStickData(new ListChartData<IStickEntity>(ohcls1));
                                bindData(kLineChartView, vols1, ohcls1);
                            } else {

                                bindData(kLineChartView, (ArrayList<IStickEntity>) mCache.getCacheItem(mMarket + ":" + mStockCode + "|vols|" + type), hfqOhcls);
                            }

                            kLineChartView.postInvalidate();
                        }
                    }
                }

            });

            // The chart starts hidden with the loading view shown. The code below changes this
            // only when data or an error flag is present.
            kLineChartView.setVisibility(View.GONE);
            final View loading = view.findViewById(R.id.ll_data_loading);
            loading.setVisibility(View.VISIBLE);
            final View loadingError = view.findViewById(R.id.ll_data_loading_error);
            loadingError.setVisibility(View.GONE);
            //点击k线，k线变大

            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(mContext, BigStockChartActivity.class);
                    intent.putExtra("kline", type);
                    intent.putExtra("code", mStockCode);
                    intent.putExtra("market", mMarket);
                    intent.putExtra("mActivityName", mActivityName);
                    mContext.startActivity(intent);
                }
            });
            // The chart is shown only when both volumes and OHLC data are cached and non-empty.
            if (vols != null && vols.size() > 0 && ohcls != null && ohcls.size() > 0) {
                final List<DateValueEntity> ma5 = StockUtil.calcMA(ohcls, 5);
                final List<DateValueEntity> ma10 = StockUtil.calcMA(ohcls, 10);
                final List<DateValueEntity> ma20 = StockUtil.calcMA(ohcls, 20);
                final List<DateValueEntity> ma30 = StockUtil.calcMA(ohcls, 30);
                String MA5Value = Utility.formatDouble2PointTwo(ma5.get(ohcls.size() - 1).getValue());
                String MA10Value = Utility.formatDouble2PointTwo(ma10.get(ohcls.size() - 1).getValue());
                String MA20Value = Utility.formatDouble2PointTwo(ma20.get(ohcls.size() - 1).getValue());
                String MA30Value = Utility.formatDouble2PointTwo(ma30.get(ohcls.size() - 1).getValue());
                tvMA10Value.setText(MA10Value);
                tvMA20Value.setText(MA20Value);
                tvMA30Value.setText(MA30Value);
                tvMA5Value.setText(MA5Value);
                ArrayList<IStickEntity> vols1 = new ArrayList<IStickEntity>();
                ArrayList<IStickEntity> ohcls1 = new ArrayList<IStickEntity>();
                // Same 50-stick trim as the listener. For example, 300 cached days keep indexes
                // 250 to 299.
                if (ohcls.size() > 50) {
                    for (int i = vols.size() - 50; i < vols.size(); i++) {
                        vols1.add(vols.get(i));
                        ohcls1.add(ohcls.get(i));
                    }
                    bindData(kLineChartView, vols1, ohcls1);
                } else {
                    bindData(kLineChartView, vols, ohcls);
                }
                loading.setVisibility(View.GONE);
                kLineChartView.setVisibility(View.VISIBLE);
                llKLineTitle.setVisibility(View.VISIBLE);
            } else {
                // With no data, an error flag of 1 under "StockActivityError" plus the type swaps
                // the loading view for the error view. Any other value leaves the loading view
                // showing.
                int state = mCache.getIntegerCacheItem("StockActivityError" + type);
                if (state == 1) {
                    loading.setVisibility(View.GONE);
                    loadingError.setVisibility(View.VISIBLE);
                    kLineChartView.setVisibility(View.GONE);

                }
            }
        } catch (Exception e) {
            // Any exception leaves the page with whatever visibility and data had been set up to
            // that point.
            e.printStackTrace();
        }
    }

    /**
     * 画分时图
     */
    private void drawTimeSharingPlan(final View view, final String type) {
        try {
            // Trade ticks are loaded for both page types. The click handler and the wudang adapter
            // read them from the field.
            minXiInfoList = (ArrayList<MinXiInfo>) mCache.getCacheItem("minXiInfoList" + mMarket + ":" + mStockCode);//分笔数据
            //得到分时数据和五档数据
            if (SingleStockView.STOCK_TYPE_DAY.equals(type)) {
                // The intraday page also takes the shared "date" entry and the five-level quote,
                // which the big-chart intent carries.
                minuteInfoList = (ArrayList<MinuteInfo>) mCache.getCacheItem("minuteInfoList" + mMarket + ":" + mStockCode);
                date = mCache.getStringCacheItem("date");
                wuDangInfo = (WuDangInfo) mCache.getCacheItem("wuDangInfo" + mMarket + ":" + mStockCode);
            } else {
                // The five-day page clears wuDangInfo. A five-day draw therefore does not trigger
                // the wudang visibility block below, and a later click sends a null quote.
                wuDangInfo=null;
                minuteInfoList = (ArrayList<MinuteInfo>) mCache.getCacheItem("STOCK_FIVEDAY_INFO_LIST" + mMarket + ":" + mStockCode);
            }

            Logger.info("drawTimeSharingPlan=====minuteInfoList==" + (minuteInfoList == null));

            // A missing "state" entry counts as 0, so none of the delisted-or-error branches below
            // that test state fire.
            int state;
            if (mCache.getCacheItem("state") == null) {
                state = 0;
            } else {
                state = mCache.getIntegerCacheItem("state");
            }

            final View loadingView = view.findViewById(R.id.ll_data_loading);
            final View llNoDataView = view.findViewById(R.id.ll_no_data);
            final  View llt_part_wudang=view.findViewById(R.id.llt_part_wudang);
            final View  scrollV_fenshi=view.findViewById(R.id.scrollV_fenshi);

            // The field points at the chart of the page being drawn, so it ends up on the last
            // time-sharing page that was drawn.
            ssvSingleStockView = (SingleStockView) view.findViewById(R.id.ssv_single_stock_view);
            ssvSingleStockView.setmStockType(type);
            ssvSingleStockView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The extras are read when the tap happens, not when the page was drawn, so
                    // they reflect the shared fields at that moment.
                    Intent intent = new Intent(mContext, BigStockChartActivity.class);
                    intent.putExtra("date", date);
                    intent.putExtra("type", type);
                    intent.putExtra("code", mStockCode);
                    intent.putExtra("market", mMarket);
                    intent.putExtra("mActivityName", mActivityName);
                    intent.putExtra("wuDangInfo" + mMarket + ":" + mStockCode, wuDangInfo);
                    intent.putParcelableArrayListExtra("minuteInfoList" + mMarket + ":" + mStockCode, minuteInfoList);
                    intent.putParcelableArrayListExtra("minXiInfoList", minXiInfoList);
                    mContext.startActivity(intent);
                }
            });


            // The | operators bind tighter than &&, so this reads as (any of the three caller
            // names) && intraday page. Unlike ||, | evaluates all three equals calls.
            if ("PRICE_TYPE_GEGU".equals(mActivityName) | "PRICE_TYPE_BOND".equals(mActivityName) | "PRICE_TYPE_TRADDE".equals(mActivityName)
                    && SingleStockView.STOCK_TYPE_DAY.equals(type)) {
                //中间那部分五档展示
                llt_part_wudang.setVisibility(View.GONE);


                CustomWudangListView lvWudangSell;//五档listview
                LinearLayout llt_lv;//点击切换按钮布局
                final Button bt_move_to_wudang;//点击切换五档按钮
                final RadioGroup mRadioGroup;//切换买卖按钮集合父view

                lvWudangSell = (CustomWudangListView) view.findViewById(R.id.lv_wudang_sell);
                llt_lv = (LinearLayout) view.findViewById(R.id.llt_lv);


                bt_move_to_wudang= (Button) view.findViewById(R.id.bt_move_to_wudang);//点击切换五档
                mRadioGroup = (RadioGroup) view.findViewById(R.id.rg_wudang);//切换买盘和成交按钮
                // Restores the panel and its toggle icon from isWuDangShowing, because the view is
                // rebuilt on every redraw.
                if(isWuDangShowing){
                    bt_move_to_wudang.setBackgroundResource(R.drawable.btn_show_wudang_close);
                    llt_part_wudang.setVisibility(View.VISIBLE);
                }else{
                    llt_part_wudang.setVisibility(View.GONE);
                    bt_move_to_wudang.setBackgroundResource(R.drawable.btn_show_wudang_open);
                }

                // The adapter is built only once quote data exists. Before that, mWuDangAdapter
                // may be null, and the list-area click below skips the adapter update then.
                if(wuDangInfo!=null){
                    // Rebuilds the ten-row adapter from the current quote on each draw that has
                    // wudang data.
                    setWuDangAdapter(wuDangInfo, lvWudangSell);
                }

                // A tap on the list area switches the adapter's list based on mRbFlag. Starting
                // from 0, it shows the trade ticks, marks radio child 1 as selected, and resets
                // the flag to 0.
                llt_lv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mRbFlag == 0 && mWuDangAdapter != null) {
                            mWuDangAdapter.setMinXiInfos(minXiInfoList);

                        } else if (mRbFlag == 1 && mWuDangAdapter != null) {
                            mWuDangAdapter.setSingleWuDangInfoList(singleWuDangInfoList1);

                        }
                        mRbFlag++;
                        mRadioGroup.getChildAt(mRbFlag).setSelected(true);
                        if (mRbFlag >= 1) {
                            mRbFlag = 0;
                        }
                    }
                });
                //点击显示或隐藏五档
                bt_move_to_wudang.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Reads the real visibility first, so the toggle stays correct even if the
                        // field and the view have fallen out of step.
                        isWuDangShowing=llt_part_wudang.getVisibility() == View.VISIBLE;
                        isWuDangShowing=!isWuDangShowing;
                        if(isWuDangShowing){
                            bt_move_to_wudang.setBackgroundResource(R.drawable.btn_show_wudang_close);
                            llt_part_wudang.setVisibility(View.VISIBLE);
                        }else{

                            llt_part_wudang.setVisibility(View.GONE);
                            bt_move_to_wudang.setBackgroundResource(R.drawable.btn_show_wudang_open);
                        }
                    }
                });


                //切换买卖盘和分笔
                mRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(RadioGroup radioGroup, int radioButtonId) {
                        // Keeps mRbFlag in step with the checked button, so a rebuilt adapter in
                        // setWuDangAdapter opens on the same list.
                        if (radioButtonId == R.id.rb_buy) {
                            mRbFlag = 0;
                            if (mWuDangAdapter != null) {

                                mWuDangAdapter.setSingleWuDangInfoList(singleWuDangInfoList1);
                            }

                        } else if (radioButtonId == R.id.rb_cj) {
                            mRbFlag = 1;
                            if (mWuDangAdapter != null) {
                                mWuDangAdapter.setMinXiInfos(minXiInfoList);
                            }

                        }
                    }
                });

            }


            // A delisted quote or state 4 switches the chart into its suspended mode and replaces
            // the cached minute list.
            if (price != null && (StockTools.isDelist(price) || state == 4)) {// 未上市或者退市
                tingPaiState = true;
                minuteInfoList = new ArrayList<MinuteInfo>();
                // Whether 240 null placeholder entries are added depends on two
                // Utility.compareDate checks against fixed clock strings. Otherwise, the chart
                // gets an empty list.
                if (!Utility.compareDate(" 09:10:00") || (Utility.compareDate(" 09:28:00"))) {
                    for (int i = 0; i < 240; i++) {

                        minuteInfoList.add(null);
                    }
                }
                ssvSingleStockView.setPriceInfo(price);
                ssvSingleStockView.setTingPaiState(true);
                ssvSingleStockView.setMinuteInfoList(minuteInfoList);
                loadingView.setVisibility(View.GONE);
                llNoDataView.setVisibility(View.GONE);
                scrollV_fenshi.setVisibility(View.VISIBLE);
            }

            // Having wudang data alone is enough to show the page content and hide the loading and
            // no-data views.
            if(wuDangInfo!=null){
                scrollV_fenshi.setVisibility(View.VISIBLE);
                loadingView.setVisibility(View.GONE);
                llNoDataView.setVisibility(View.GONE);
            }


            // The minute chart is fed only when a minute list exists and the quote has a non-zero
            // current price. The blocks run in order, so later blocks override the visibility set
            // here.
            if (minuteInfoList != null && price != null && 0 != price.getNow()) {
                scrollV_fenshi.setVisibility(View.VISIBLE);
                loadingView.setVisibility(View.GONE);// 隐藏loadingview；
                llNoDataView.setVisibility(View.GONE);
                ssvSingleStockView.setPriceInfo(price);
                ssvSingleStockView.setMinuteInfoList(minuteInfoList);

            }


            // Outside trading-time state, with no minute list but a quote showing price and
            // volume, a one-entry list is built from the snapshot so the chart has something to
            // draw.
            if (!StockTools.isTimeState() && minuteInfoList == null && price != null && price.getNow() > 0.0 && Double.valueOf(price.getVolume()) > 0.0) {
                minuteInfoList = new ArrayList<MinuteInfo>();
                double fJunJia = 0.0;
                double fNew = price.getNow();
                double fVolume = Double.valueOf(price.getVolume());
                double fShiJia = Double.valueOf(price.getAmount()) / Double.valueOf(price.getVolume());
                String date = DateUtil.getDate(3);
                // The single entry uses the current price, 0.0 as the average, and the cached
                // volume adjusted by the constant shown, with the date from DateUtil.getDate(3).
                MinuteInfo minuteInfo = new MinuteInfo(date, 570, fNew, fJunJia, fVolume + 13000);
                minuteInfoList.add(minuteInfo);
                ssvSingleStockView.setPriceInfo(price);
                ssvSingleStockView.setMinuteInfoList(minuteInfoList);
            }

            // States 1, 2 and 3 end with the no-data message showing and the chart hidden,
            // whatever earlier blocks set.
            if (state == 1 || state == 2 || state == 3) {
                loadingView.setVisibility(View.VISIBLE);
                llNoDataView.setVisibility(View.GONE);
                scrollV_fenshi.setVisibility(View.GONE);
                if (!NetUtil.isNetworkAvailable(mContext)) {
                }
                TextView tvNoDataInfo = (TextView) view.findViewById(R.id.tv_no_data_info);
                tvNoDataInfo.setText("暂时无法获取数据");
                // Removing the entry makes the next draw read state as 0, so the error shows once
                // per stored state.
                mCache.remove("state");
                loadingView.setVisibility(View.GONE);
                // These final settings override the loading state set a few lines above, so the
                // error view is what stays on screen.
                llNoDataView.setVisibility(View.VISIBLE);
                scrollV_fenshi.setVisibility(View.GONE);

            }
        } catch (Exception e) {
            e.printStackTrace();
            // Failures are printed and logged, and the page keeps the visibility it had reached.
            Logger.info(getClass(), "画五日分时图异常!", e);
        }
    }

    /**
     * Builds ten order-book rows from one WuDangInfo, sets them on a new adapter, and attaches the
     * adapter to the list view. The adapter field is replaced on every call, so listeners always
     * act on the newest one.
     */
    private void setWuDangAdapter(WuDangInfo wuDangInfo, ListView lvWudangSell) {
        singleWuDangInfoList1 = new ArrayList<>();
        // The rows run from sell 5 down to sell 1, then buy 1 to buy 5. Each row shares the same
        // quote and is told its level by its label.
        SingleWuDangInfo singleWuDangInfo1 = new SingleWuDangInfo("卖5", wuDangInfo);
        SingleWuDangInfo singleWuDangInfo2 = new SingleWuDangInfo("卖4", wuDangInfo);
        SingleWuDangInfo singleWuDangInfo3 = new SingleWuDangInfo("卖3", wuDangInfo);
        SingleWuDangInfo singleWuDangInfo4 = new SingleWuDangInfo("卖2", wuDangInfo);
        SingleWuDangInfo singleWuDangInfo5 = new SingleWuDangInfo("卖1", wuDangInfo);
        SingleWuDangInfo singleWuDangInfo6 = new SingleWuDangInfo("买1", wuDangInfo);
        SingleWuDangInfo singleWuDangInfo7 = new SingleWuDangInfo("买2", wuDangInfo);
        SingleWuDangInfo singleWuDangInfo8 = new SingleWuDangInfo("买3", wuDangInfo);
        SingleWuDangInfo singleWuDangInfo9 = new SingleWuDangInfo("买4", wuDangInfo);
        SingleWuDangInfo singleWuDangInfo10 = new SingleWuDangInfo("买5", wuDangInfo);
        singleWuDangInfoList1.add(singleWuDangInfo1);
        singleWuDangInfoList1.add(singleWuDangInfo2);
        singleWuDangInfoList1.add(singleWuDangInfo3);
        singleWuDangInfoList1.add(singleWuDangInfo4);
        singleWuDangInfoList1.add(singleWuDangInfo5);
        singleWuDangInfoList1.add(singleWuDangInfo6);
        singleWuDangInfoList1.add(singleWuDangInfo7);
        singleWuDangInfoList1.add(singleWuDangInfo8);
        singleWuDangInfoList1.add(singleWuDangInfo9);
        singleWuDangInfoList1.add(singleWuDangInfo10);
        mWuDangAdapter = new SingleWuDangAdapter1(mContext);
        Logger.info(isWuDangShowing+"====mRbFlag======"+mRbFlag);
        mWuDangAdapter.setSingleWuDangInfoList(singleWuDangInfoList1);
        // If the user had last picked trades, the new adapter also receives the trade ticks, so it
        // opens on that list.
        if (mRbFlag == 1) {
            mWuDangAdapter.setMinXiInfos(minXiInfoList);
        }
        lvWudangSell.setAdapter(mWuDangAdapter);
    }


    class RefreshDataClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            try {
                Parameter minuteParameter = (Parameter) mCache.getCacheItem("minuteParameter");
                if (minuteParameter != null) {
                    if ("PRICE_TYPE_GEGU".equals(mActivityName)) {
                        Parameter minxiParameter = (Parameter) mCache.getCacheItem("minxiParameter");
                        Parameter wudangParameter = (Parameter) mCache.getCacheItem("wudangParameter");
                    }
                }
            } catch (Exception e) {
                Logger.info(StockChartPagerAdapter.class, "");
            }
        }

    }

    class OnLvItemClickListener implements AdapterView.OnItemClickListener {
        private  Intent intent;

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        }
    }
}
