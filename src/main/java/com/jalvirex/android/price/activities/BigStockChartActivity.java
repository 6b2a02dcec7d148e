/*
 * Full-screen chart screen for one stock. It shows either an intraday or five-day price view with
 * order-book and trade-detail lists beside it, or a daily, weekly or monthly K-line with moving
 * averages and three OHLC series (mBfqOhcls, mQfqOhcls, mHfqOhcls). onCreate reads code, market
 * and the optional "kline" and "type" extras, then loads the quote from the shared member cache.
 * It builds the views and wires them to the controller. Then it either draws the intraday view
 * from cache and requests fresh data, or draws the K-line from cache and requests history when the
 * cache is empty. Handler messages redraw from the cache. Chart touches arrive in notifyEvent,
 * which fills the header and the selected-bar panel.
 */
package com.jalvirex.android.price.activities;

import android.content.Intent;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.garnobex.androidcharts.entity.DateValueEntity;
import cn.garnobex.androidcharts.entity.IChartData;
import cn.garnobex.androidcharts.entity.IStickEntity;
import cn.garnobex.androidcharts.entity.LineEntity;
import cn.garnobex.androidcharts.entity.ListChartData;
import cn.garnobex.androidcharts.entity.OHLCEntity;
import cn.garnobex.androidcharts.entity.TitleValueColorEntity;

import com.jalvirex.adf.activitys.v4.BasicActivity;
import com.jalvirex.adf.core.Parameter;
import com.jalvirex.adf.core.cache.DataCache;
import com.jalvirex.adf.core.cache.MemberCache;
import com.jalvirex.adf.log.Logger;
import com.jalvirex.adf.tools.Utilities;
import com.jalvirex.android.price.R;
import com.jalvirex.android.price.adapters.MinXiAdapter;
import com.jalvirex.android.price.adapters.SingleStockVpAdapter;
import com.jalvirex.android.price.adapters.SingleWuDangAdapter1;
import com.jalvirex.android.price.beans.MinXiInfo;
import com.jalvirex.android.price.beans.MinuteInfo;
import com.jalvirex.android.price.beans.PriceInfo;
import com.jalvirex.android.price.beans.SingleWuDangInfo;
import com.jalvirex.android.price.beans.WuDangInfo;
import com.jalvirex.android.price.controllers.StockChartDetailActivityController;
import com.jalvirex.android.price.interfaces.ITouchEventResponseX;
import com.jalvirex.android.price.requests.HistoryPriceRequest;
import com.jalvirex.android.price.requests.MinXiRequest;
import com.jalvirex.android.price.requests.MinutePriceRequest;
import com.jalvirex.android.price.requests.StockFiveDayRequest;
import com.jalvirex.android.price.requests.WuDangRequest;
import com.jalvirex.android.price.utils.DateFormatUtil;
import com.jalvirex.android.price.utils.DateUtil;
import com.jalvirex.android.price.utils.DisplayUtil;
import com.jalvirex.android.price.utils.MinXiInfoUtil;
import com.jalvirex.android.price.utils.NetUtil;
import com.jalvirex.android.price.utils.StockTools;
import com.jalvirex.android.price.utils.StockUtil;
import com.jalvirex.android.price.utils.Utility;
import com.jalvirex.android.price.views.KLineChartView_HTF;
import com.jalvirex.android.price.views.SingleStockLargeView;
import com.jalvirex.android.price.views.SingleStockView;
import com.jalvirex.android.price.views.TwoXYGridChartView;
import com.umeng.analytics.MobclickAgent;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Implements ITouchEventResponseX so the K-line chart can report touches; onCreate adds this
 * activity to the chart's notify list, which routes them to notifyEvent.
 */
public class BigStockChartActivity extends BasicActivity implements ITouchEventResponseX
{
	/**
	 * Holds the most recently created instance, assigned in onCreate.
	 */
	private static BigStockChartActivity mActivity = null;
	/**
	 * Returns null until some instance has run onCreate; otherwise returns the last one assigned.
	 */
	public static BigStockChartActivity getInstance()
	{
		if(mActivity!=null)
		{
			return mActivity;
		}
		return null;
	}
	private Intent intent;
	/**
	 * Type codes for switchKLine: 1 selects mBfqOhcls, 2 selects mQfqOhcls and 3 selects
	 * mHfqOhcls.
	 */
	public final static short FQ_TYPE_BFQ = 1;
	public final static short FQ_TYPE_QFQ = 2;
	public final static short FQ_TYPE_HFQ = 3;
	public KLineChartView_HTF klMain;
	public LinearLayout	klineLoading;
	public LinearLayout llLoadingKline;
	public LinearLayout llLoadingKlineError;
	private TextView tvName;
	private TextView tvCode;
	private TextView tvNow;
	private TextView tvUp;
	private TextView tvUppercent;
	private TextView tvOpen;
	private TextView tvHigh;
	private TextView tvVolume;
	private TextView tvLow;
	private TextView tvHsl;
	private TextView tvFlux;
	/**
	 * onCreate shows exactly one of vTimeLineLayout and vKLineLayout, depending on whether the
	 * intent carries a "kline" extra.
	 */
	public LinearLayout vTimeLineLayout;
	public View vKLineLayout;
	private RadioButton mRbTimeDivision;//显示分时数据的按钮
	private RadioButton mRbDailyKLine;//日K
	private RadioButton mRbFiveDay;//五日线
	private RadioButton mRbWeeklyKLine;//周K
	private RadioButton mRbMonthlyKLine;//月K
	private RadioButton mRbWudang;
	private RadioButton mRbMinxi;
	private ViewPager mVpSingleStockRight;
	private ListView mLvSell;
	private ListView mLvBuy;
	private ListView mLvMinxi;
	private TextView mTvNowPrice;
	private RadioGroup mRgSingleStock;
	private ImageView mIbtnClose;//关闭Activity的按钮
	/**
	 * Receives the views and state handed over in setListener, and handles the events registered
	 * there.
	 */
	private StockChartDetailActivityController mController = new StockChartDetailActivityController();
	/**
	 * Shared cache that every chart, quote and list in this screen is read from; most keys are
	 * built from market and code.
	 */
	private MemberCache mCache = DataCache.getInstance().getCache();
	public LinearLayout fenShiDataLoading;
	protected View mllt_fenshi;
	protected FrameLayout mlltFenshiParent;//用于显示分时线或5日线的父容器
	protected ImageView mivRefresh;//刷新按钮
	private View llNoDataView;
	private RadioButton mRbQFQ;
	private RadioButton mRbBFQ;
	private RadioButton mRbHFQ;
	private SingleStockLargeView sslvSingleStockLargeView;//分时界面
	/**
	 * Assigned in onCreate in K-line mode; switchKLine reads it to build the volume cache key for
	 * the current period.
	 */
	public String kLineType;//显示K线的数据类型，day、week、month
	/**
	 * The four MA strings stay "--" until setKlineTitle computes them from the chart's lines.
	 */
	private String mMA5Value = "--";//当前MA5的值
	private String mMA10Value = "--";//当前MA10的值
	private String mMA20Value = "--";//当前MA20的值
	private String mMA30Value = "--";//当前MA30的值
	private String tvKLineDate = "--";//K线的日期
	private boolean isFinish = true;
	private TextView mTvMA5Value;
	private TextView mTvMA10Value;
	private TextView mTvMA20Value;
	private TextView mTvMA30Value;
	private TextView mTvKLineDate;
	public String code;//股票代码
	public String market;//市场标识
	public PopupWindow popupWindow;
	public TextView tvExRight;
	public ColorStateList red;
	public ColorStateList green;
	public ColorStateList gray;
	public ColorStateList blacklittle;
	/**
	 * Built in the constructor; request objects receive it so that completed queries can trigger a
	 * redraw.
	 */
	private Handler handler;
	/**
	 * Filled by initKLine from the cache, or derived there when missing; switchKLine swaps the
	 * chart between these three series.
	 */
	private ArrayList<IStickEntity> mQfqOhcls;
	private ArrayList<IStickEntity> mHfqOhcls;
	private ArrayList<IStickEntity> mBfqOhcls;
	private TextView mSelectedTurnOver;
	private TextView mSelectedOpen;
	private TextView mSelectedHigh;
	private TextView mSelectedLow;
	private TextView mSelectedClose;
	private TextView mSelectedVol;
	private TextView mSelectedTransaction;
	private TextView mSelectedZDF;
	private TextView mSelectedDate;
	/**
	 * Panel for the touched bar's values; notifyEvent shows it for a valid selection and hides it
	 * when nothing is selected.
	 */
	private View mSelectedKLineValueLayout;
	//activity名称，为“PRICE_TYPE_GEGU”时表示个股界面
	private String mActivityName;
	private View zhiShuView;
	/**
	 * Bar count of the unadjusted series, set in initKLine; setKlineTitle reads entry mSize - 1 of
	 * each MA line to get the latest values.
	 */
	private int mSize;
	public RelativeLayout klineTitleRelativeLayout;
	/**
	 * The Handler is created while the activity is constructed, on the main thread, so
	 * handleMessage runs on the UI thread and may touch views directly.
	 */
	public BigStockChartActivity()
	{
		
		// Minute data (10), the order book (20) and trade details (30) redraw whichever chart is
		// shown, five-day data (40) the five-day chart.
		handler = new Handler()
		{
			//数据请求完成后刷新分时图
			public void handleMessage(Message msg)
			{
				// Any other what value is ignored.
				switch(msg.what)
				{
				case 10:
				case 20:
				case 30:
					// Picking the five-day type when that radio is checked keeps the current mode
					// instead of switching back to the single-day view.
					initData(mRbFiveDay.isChecked() ? SingleStockLargeView.STOCK_TYPE_FIVEDAY : SingleStockLargeView.STOCK_TYPE_DAY);
					break;
				case 40:
					initData(SingleStockLargeView.STOCK_TYPE_FIVEDAY);
					break;
				}
			}
			
		};
	}

	/**
	 * These three framework hooks are left empty; setup runs from onCreate through
	 * initPopupWindow, findViews and setListener instead.
	 */
	@Override
	protected void initViews() {
		
	}
	
	@Override
	protected void initData() {
		
	}
	
	@Override
	protected void setListeners() {

		
	}
	
	/**
	 * 设置K线图的样式、K线数据、成交量数据及均线
	 */
	public void bindData(KLineChartView_HTF view, ArrayList<IStickEntity> vols, ArrayList<IStickEntity> ohlcs)
	{
		// All grid, axis and border lines share one color; only the font colors differ.
		view.setAxisXColor(resource.getColor(R.color.price_color31));
		view.setAxisYColor(resource.getColor(R.color.price_color31));
		view.setLatitudeColor(resource.getColor(R.color.price_color31));
		view.setLongitudeColor(resource.getColor(R.color.price_color31));
		view.setBorderColor(resource.getColor(R.color.price_color31));
		view.setLongitudeFontColor(resource.getColor(R.color.price_color13));
		view.setLatitudeFontColor(Color.BLACK);
		view.setLongitudeFontSize(DisplayUtil.dip2px(this, 8));
		view.setLatitudeFontSize(DisplayUtil.dip2px(this, 12));
		view.setAxisXTitleQuadrantHeight(DisplayUtil.dip2px(this, 10));
		view.setAxisYTitleQuadrantWidth(DisplayUtil.dip2px(this, 70));
		view.setLatitudeNum(4);
		//根据数据条数决定经线数量
		if(ohlcs.size() < 20)
		{
			view.setLongitudeNum(1);
		} else if(ohlcs.size() < 50)
		{
			view.setLongitudeNum(2);
		} else if(ohlcs.size() < 80)
		{
			view.setLongitudeNum(4);
		} else
		{
			view.setLongitudeNum(5);
		}
		//最多显示最近的80条数据
		if(ohlcs.size() > 80)
		{
			view.setDisplayFrom(ohlcs.size() - 80);
			view.setDisplayNumber(80);
		} else
		{
			view.setDisplayFrom(0);
			view.setDisplayNumber(ohlcs.size());
		}
		// The zoom limit is one bar, and the stick limit is the full series length, so the user
		// can zoom between a single bar and every bar.
		view.setMinDisplayNumber(1);
		view.setZoomBaseLine(0);
		view.setResponseTouchEvent(true);
		view.setDisplayCrossXOnTouch(true);
		view.setAxisXPosition(1);
		view.setAxisYPosition(4);
		// Volume and price data are wrapped in fresh ListChartData objects on every call, so a new
		// call fully replaces what the chart held.
		view.setMaxSticksNum(ohlcs.size());
		view.setVolStickData(new ListChartData<IStickEntity>(vols));
		view.setStickData(new ListChartData<IStickEntity>(ohlcs));
		try
		{
			// Share count is the quote's ltsz divided by the current price: ltsz "1200000000" with
			// now 12 gives 100000000. Only a non-numeric ltsz is caught; the chart then keeps its
			// previous share count.
			view.setTotalSharesIssued(Double.parseDouble(priceInfo.getLtsz()) * 1.0 / priceInfo.getNow());
		} catch(NumberFormatException e)
		{
			e.printStackTrace();
		}
		//K线均线
		List<LineEntity<DateValueEntity>> lines = new ArrayList<LineEntity<DateValueEntity>>();
		// Lines are added in the order MA5, MA10, MA20, MA30. setKlineTitle and notifyEvent read
		// them by position 0 to 3, so this order must not change.
		LineEntity<DateValueEntity> ma5 = new LineEntity<DateValueEntity>();
		ma5.setTitle("MA5");
		ma5.setLineColor(resource.getColor(R.color.price_color30));
		ma5.setLineData(StockUtil.calcMA(ohlcs, 5));
		lines.add(ma5);
		LineEntity<DateValueEntity> ma10 = new LineEntity<DateValueEntity>();
		ma10.setTitle("MA10");
		ma10.setLineColor(resource.getColor(R.color.price_color28));
		ma10.setLineData(StockUtil.calcMA(ohlcs, 10));
		lines.add(ma10);
		LineEntity<DateValueEntity> ma20 = new LineEntity<DateValueEntity>();
		ma20.setTitle("MA20");
		ma20.setLineColor(resource.getColor(R.color.price_color21));
		ma20.setLineData(StockUtil.calcMA(ohlcs, 20));
		lines.add(ma20);
		LineEntity<DateValueEntity> ma30 = new LineEntity<DateValueEntity>();
		ma30.setTitle("MA30");
		ma30.setLineColor(resource.getColor(R.color.price_color20));
		ma30.setLineData(StockUtil.calcMA(ohlcs, 30));
		lines.add(ma30);
		view.setLinesData(lines);
		//成交量均线
		List<LineEntity<DateValueEntity>> volLines = new ArrayList<LineEntity<DateValueEntity>>(4);
		LineEntity<DateValueEntity> volMa5 = new LineEntity<DateValueEntity>();
		volMa5.setTitle("MA5");
		volMa5.setLineColor(resource.getColor(R.color.price_color30));
		volMa5.setLineData(StockUtil.calcMAForVol(vols, 5));
		volLines.add(volMa5);
		LineEntity<DateValueEntity> volMa10 = new LineEntity<DateValueEntity>();
		volMa10.setTitle("MA10");
		volMa10.setLineColor(resource.getColor(R.color.price_color28));
		volMa10.setLineData(StockUtil.calcMAForVol(vols, 10));
		volLines.add(volMa10);
		LineEntity<DateValueEntity> volMa20 = new LineEntity<DateValueEntity>();
		volMa20.setTitle("MA20");
		volMa20.setLineColor(resource.getColor(R.color.price_color21));
		volMa20.setLineData(StockUtil.calcMAForVol(vols, 20));
		volLines.add(volMa20);
		LineEntity<DateValueEntity> volMa30 = new LineEntity<DateValueEntity>();
		volMa30.setTitle("MA30");
		volMa30.setLineColor(resource.getColor(R.color.price_color20));
		volMa30.setLineData(StockUtil.calcMAForVol(vols, 30));
		volLines.add(volMa30);
		view.setVolMALinesData(volLines);
	}
	
	/**
	 * Shows the latest MA values: the entry at mSize - 1 of each of the first four lines. Each
	 * line therefore needs at least mSize entries and at least four lines must exist; a null line
	 * list leaves the texts unchanged.
	 */
	public void setKlineTitle(KLineChartView_HTF klMain){
		List<LineEntity<DateValueEntity>> lineList = klMain.getLinesData();
		if(lineList != null){
			LineEntity<DateValueEntity> lineEntity = lineList.get(0);
			LineEntity<DateValueEntity> lineEntity1 = lineList.get(1);
			LineEntity<DateValueEntity> lineEntity2 = lineList.get(2);
			LineEntity<DateValueEntity> lineEntity3 = lineList.get(3);
			mMA5Value = Utility.formatDouble2PointTwo(lineEntity.getLineData().get(mSize - 1).getValue());
			mMA10Value = Utility.formatDouble2PointTwo(lineEntity1.getLineData().get(mSize - 1).getValue());
			mMA20Value = Utility.formatDouble2PointTwo(lineEntity2.getLineData().get(mSize - 1).getValue());
			mMA30Value = Utility.formatDouble2PointTwo(lineEntity3.getLineData().get(mSize - 1).getValue());
			mTvMA10Value.setText(mMA10Value);
			mTvMA20Value.setText(mMA20Value);
			mTvMA5Value.setText(mMA5Value);
			mTvMA30Value.setText(mMA30Value);
			mTvKLineDate.setText(tvKLineDate);
		}
	}
	
	private ArrayList<MinXiInfo> minXiInfoList;
	private WuDangInfo wuDangInfo;
	private List<SingleWuDangInfo> sellWuDangList;
	private List<SingleWuDangInfo> buyWuDangList;
	private static WindowManager windowManager;
	private static Resources resource;
	
	private long mFirstClick;
	private long mLastClick;
	private int mCount;
	private int mFirstId;
	
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		// requestWindowFeature must come before setContentView, which findViews calls a few lines
		// later.
		super.onCreate(savedInstanceState);
		//先去掉标题栏，后设置全屏
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN , WindowManager.LayoutParams.FLAG_FULLSCREEN);
		
		// Static fields are refreshed on each creation, so static users see the newest window
		// manager and resources.
		mActivity = this;
		mInflater = LayoutInflater.from(this);
		windowManager = this.getWindowManager();
		resource = getResources();
		red = resource.getColorStateList(R.color.price_color44);
		green = resource.getColorStateList(R.color.price_color43);
		gray = resource.getColorStateList(R.color.price_color4);
		blacklittle = resource.getColorStateList(R.color.price_color4);
		// code, market and the activity name come from the intent; the quote is then looked up
		// under "StockActivityRequest" plus market:code. A missing quote leaves priceInfo null,
		// and initData, setHeadData and bindData then draw nothing.
		code = getIntent().getStringExtra("code");
		market = getIntent().getStringExtra("market");
		mActivityName = getIntent().getStringExtra("mActivityName");
		priceInfo = (PriceInfo) mCache.getCacheItem("StockActivityRequest" + market + ":" + code);
		//初始化popupWindow
		initPopupWindow();
		findViews();
		setListener();
		// The presence of a "kline" extra selects K-line mode. Without it, the "type" extra picks
		// the single-day or five-day intraday view.
		if(!getIntent().getExtras().containsKey("kline"))
		{
			mRbTimeDivision.setChecked(true);
			vTimeLineLayout.setVisibility(View.VISIBLE);
			vKLineLayout.setVisibility(View.GONE);
			String type = getIntent().getStringExtra("type");
			// Draws whatever is already cached, then requests the order book and trade details;
			// their replies reach handler, whose cases redraw through initData.
			initData(type);
			queryWuDang();
			queryMinXi();
			if(SingleStockView.STOCK_TYPE_DAY.equals(type))
			{
				mRbTimeDivision.setChecked(true);
			} else if(SingleStockView.STOCK_TYPE_FIVEDAY.equals(type))
			{
				mRbFiveDay.setChecked(true);
			}
		} else
		{
			vTimeLineLayout.setVisibility(View.GONE);
			vKLineLayout.setVisibility(View.VISIBLE);
			String type = getIntent().getStringExtra("kline");
			kLineType = type;
			// "day" and "week" are chained, while "month" is tested separately. Any other value
			// draws no chart but still fills the header through bindData.
			if(type.equals("day"))
			{
				initKLine(klMain, "day");
				mRbDailyKLine.setChecked(true);
			} else if(type.equals("week"))
			{
				initKLine(klMain, "week");
				mRbWeeklyKLine.setChecked(true);
			}
			if(type.equals("month"))
			{
				initKLine(klMain, "month");
				mRbMonthlyKLine.setChecked(true);
			}
			// Fills the header from the quote and refreshes the MA titles from the chart, if the
			// chart already has lines.
			bindData();
		}
		// Registering itself in the chart's notify list is what makes chart touches reach
		// notifyEvent.
		ArrayList<ITouchEventResponseX> mNotifyList=new ArrayList<ITouchEventResponseX>();
		mNotifyList.add(this);
		klMain.setNotifyList(mNotifyList);
	}
	
	@Override
	protected void onResume()
	{
		super.onResume();
		// The header is rewritten from the cached quote on every resume, not only at creation.
		setHeadData();
		// Analytics onResume and onPause are called as a pair, matching the activity's own
		// lifecycle calls.
		MobclickAgent.onResume(this) ;
	}
	
	@Override
	protected void onPause()
	{
		super.onPause();
		MobclickAgent.onPause(this);
	}
	
	/**
	 * 初始化视图
	 */
	@Override
	public void findViews()
	{
		// Sets the content view here, so any view lookup must come after this line.
		setContentView(R.layout.activity_big_stock_chart);
		tvName = (TextView) findViewById(R.id.tv_name);
		tvCode = (TextView) findViewById(R.id.tv_code);
		tvNow = (TextView) findViewById(R.id.tv_now);
		tvUp = (TextView) findViewById(R.id.tv_up);
		tvUppercent = (TextView) findViewById(R.id.tv_uppercent);
		tvOpen = (TextView) findViewById(R.id.tv_open);
		tvHigh = (TextView) findViewById(R.id.tv_high);
		tvVolume = (TextView) findViewById(R.id.tv_volume);
		tvLow = (TextView) findViewById(R.id.tv_low);
		tvHsl = (TextView) findViewById(R.id.tv_hsl);
		tvFlux = (TextView) findViewById(R.id.tv_flux);
		klineTitleRelativeLayout = (RelativeLayout) findViewById(R.id.kline_title_layout);
		vTimeLineLayout = (LinearLayout) findViewById(R.id.ll_time_line);
		layoutInflater = LayoutInflater.from(this);
		// The large intraday layout is inflated separately and added to vTimeLineLayout, filling
		// it; the intraday widgets below are looked up inside singleStockView, not the activity.
		singleStockView = layoutInflater.inflate(R.layout.single_stock_large_view, null);
		vTimeLineLayout.addView(singleStockView, new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT));
		//大分时图
		sslvSingleStockLargeView =(SingleStockLargeView) singleStockView.findViewById(R.id.sslv_single_stock_large_view);
		sslvSingleStockLargeView.setTextSize(DisplayUtil.dip2px(this, 10));
		mlltFenshiParent = (FrameLayout) singleStockView.findViewById(R.id.llt_fenshi_parent);
		mllt_fenshi = (LinearLayout) singleStockView.findViewById(R.id.llt_fenshi);
		fenShiDataLoading = (LinearLayout) singleStockView.findViewById(R.id.fenshi_data_loading);
		llNoDataView = singleStockView.findViewById(R.id.ll_no_data);
		
		mRgSingleStock = (RadioGroup) singleStockView.findViewById(R.id.rg_single_stock);
		mRbWudang = (RadioButton) singleStockView.findViewById(R.id.rb_wudang);
		mRbMinxi = (RadioButton) singleStockView.findViewById(R.id.rb_minxi);
		mVpSingleStockRight = (ViewPager) singleStockView.findViewById(R.id.vp_single_stock_right);
		mWuDangPage = layoutInflater.inflate(R.layout.single_stock_large_wudang_page, null);
		mMinXiPage = layoutInflater.inflate(R.layout.single_stock_large_minxi_page, null);
		mFenJiaPage = layoutInflater.inflate(R.layout.single_large_stock_fenjia_page, null);
		// Pager order is order book first, trade details second.
		singleVpViewList = new ArrayList<View>();
		singleVpViewList.add(mWuDangPage);
		singleVpViewList.add(mMinXiPage);
		singleStockVpAdapter = new SingleStockVpAdapter(singleVpViewList);
		mVpSingleStockRight.setAdapter(singleStockVpAdapter);
		mLvSell = (ListView) mWuDangPage.findViewById(R.id.lv_sell);
		mLvBuy = (ListView) mWuDangPage.findViewById(R.id.lv_buy);
		mTvNowPrice = (TextView) mWuDangPage.findViewById(R.id.tv_now_price);
		mLvMinxi = (ListView) mMinXiPage.findViewById(R.id.lv_minxi);
		// The same double-tap listener is attached to both order-book lists, the trade list and
		// the price text, so two quick taps on any of them close the screen.
		mLvMinxi.setOnTouchListener(mListener);
		mLvBuy.setOnTouchListener(mListener);
		mLvSell.setOnTouchListener(mListener);
		mTvNowPrice.setOnTouchListener(mListener);
		klMain = (KLineChartView_HTF) findViewById(R.id.kline_main);
		vKLineLayout = findViewById(R.id.ll_kline_chart);
		mRbTimeDivision = (RadioButton) findViewById(R.id.rb_time_division);
		mRbFiveDay = (RadioButton) findViewById(R.id.rb_five_day);
		mRbDailyKLine = (RadioButton) findViewById(R.id.rb_day_k);
		mRbMonthlyKLine = (RadioButton) findViewById(R.id.rb_month_k);
		mRbWeeklyKLine = (RadioButton) findViewById(R.id.rb_week_k);
		mIbtnClose = (ImageView) findViewById(R.id.iv_back);
		mivRefresh = (ImageView) findViewById(R.id.iv_refresh);
		mTvMA10Value = (TextView) findViewById(R.id.tv_ma10_value);
		mTvMA5Value = (TextView) findViewById(R.id.tv_ma5_value);
		mTvMA20Value = (TextView) findViewById(R.id.tv_ma20_value);
		mTvMA30Value = (TextView) findViewById(R.id.tv_ma30_value);
		mTvKLineDate = (TextView) findViewById(R.id.tv_kline_date);
		klineLoading = (LinearLayout) findViewById(R.id.kline_data_loading);
		llLoadingKlineError = (LinearLayout) findViewById(R.id.loading_kline_data_error);
		llLoadingKline = (LinearLayout) findViewById(R.id.loading_kline_data);
		tvExRight = (TextView) findViewById(R.id.tv_ex_right);
		// These three radio buttons live in the popup's view, so mPopupWindowView must already
		// exist.
		mRbQFQ = (RadioButton) mPopupWindowView.findViewById(R.id.rb_qfq);
		mRbBFQ = (RadioButton) mPopupWindowView.findViewById(R.id.rb_bfq);
		mRbHFQ = (RadioButton) mPopupWindowView.findViewById(R.id.rb_hfq);
		mSelectedKLineValueLayout = findViewById(R.id.ll_selected_value);
		mSelectedTurnOver = (TextView) findViewById(R.id.tv_selected_turn_over);
		mSelectedOpen = (TextView) findViewById(R.id.tv_selected_open);
		mSelectedHigh = (TextView) findViewById(R.id.tv_selected_high);
		mSelectedLow = (TextView) findViewById(R.id.tv_selected_low);
		mSelectedClose = (TextView) findViewById(R.id.tv_selected_close);
		mSelectedVol = (TextView) findViewById(R.id.tv_selected_vol);
		mSelectedTransaction = (TextView) findViewById(R.id.tv_selected_transaction);
		mSelectedZDF = (TextView) findViewById(R.id.tv_selected_zdf);
		mSelectedDate = (TextView) findViewById(R.id.tv_selected_date);
	}
	
	/**
	 * 给从布局文件中查找到的视图添加监听器.
	 */
	private void setListener()
	{
		// Called from onCreate after findViews, so every view handed to the controller already
		// exists.
		mController.setPriceInfo(priceInfo);
		mController.setmRbWudang(mRbWudang);
		mController.setmRbMinxi(mRbMinxi);
		mController.setmVpSingleStockRight(mVpSingleStockRight);
		mController.setmActivityName(mActivityName);
		mController.setFenShiDataLoading(fenShiDataLoading);
		mController.setWuDangInfo(wuDangInfo);
		mController.setMinXiInfoList(minXiInfoList);
		// Radio buttons, including the three in the popup, are registered under one event code.
		// The close, refresh and ex-right views are registered under another. All go to
		// mController.
		registerListener(7974914, mRbTimeDivision, mController);//分时图按钮监听
		registerListener(7974914, mRbFiveDay, mController);//5日线按钮监听
		registerListener(7974914, mRbDailyKLine, mController);//K线日按钮按钮监听
		registerListener(7974914, mRbMonthlyKLine, mController);//K线月按钮按钮监听
		registerListener(7974914, mRbWeeklyKLine, mController);//K线周按钮按钮监听
		registerListener(7974913, mIbtnClose, mController);//关闭按钮监听
		registerListener(7974913, mivRefresh, mController);//刷新按钮监听
		registerListener(7974913, tvExRight, mController);//除权除息按钮监听
		registerListener(7974914, mRbQFQ, mController);//前复权按钮监听
		registerListener(7974914, mRbBFQ, mController);//不复权按钮监听
		registerListener(7974914, mRbHFQ, mController);//后复权按钮监听
		//若Activity名称为“PRICE_TYPE_GEGU”说明默认请求个股
		if("PRICE_TYPE_GEGU".equals(mActivityName)){
			registerListener(StockChartDetailActivityController.ON_RADIO_BUTTON_CHECKED_CHANGE, mRgSingleStock, mController);//个股模块，分时图右侧五档和明细切换按钮监听
			registerListener(StockChartDetailActivityController.ON_PAGE_CHANGE, mVpSingleStockRight, mController);//个股模块，五档明细ViewPager切换监听
		}
	}
	
	/**
	 * 查询5日线
	 */
	public void queryFiveDayData()
	{
		// Shows only the first child of the intraday parent frame before the request goes out.
		showWhichView(0);
		Parameter param = new Parameter();
		param.addParameter("funcno", "30002");
		param.addParameter("version", "1");
		param.addParameter("stock_code", code + "");
		param.addParameter("market", market);
		param.addParameter("start", "");
		// The handler passed here is the one whose case 40 redraws the five-day chart.
		startTask(new StockFiveDayRequest(param, this, handler));
	}
	
	/**
	 * 查询分时数据
	 */
	public void queryFenShiData()
	{
		// With no network, no request is sent. The loading indicator and the chart are hidden and
		// the no-data panel shows its message instead; queryWuDang and queryMinXi follow the same
		// pattern.
		if(!NetUtil.isNetworkAvailable(this))
		{
			fenShiDataLoading.setVisibility(View.GONE);
			mllt_fenshi.setVisibility(View.GONE);
			llNoDataView.setVisibility(View.VISIBLE);
			TextView tvNoDataInfo = (TextView) llNoDataView.findViewById(R.id.tv_no_data_info);
			tvNoDataInfo.setText("暂时无法获取数据");
		} else
		{
			Parameter param = new Parameter();
			param.addParameter("funcno", "20001");
			param.addParameter("version", "1");
			param.addParameter("stock_code", code);
			param.addParameter("market", market);
			param.addParameter("start", "");
			startTask(new MinutePriceRequest(param, this, handler));
		}
	}
	
	/**
	 * 查询五档数据
	 */
	public void queryWuDang()
	{
		if(!NetUtil.isNetworkAvailable(this))
		{
			mllt_fenshi.setVisibility(View.GONE);
			fenShiDataLoading.setVisibility(View.GONE);
			llNoDataView.setVisibility(View.VISIBLE);
			TextView tvNoDataInfo = (TextView) llNoDataView.findViewById(R.id.tv_no_data_info);
			tvNoDataInfo.setText("暂时无法获取数据");
		} else
		{
			Parameter param = new Parameter();
			param.addParameter("funcno", "20003");
			param.addParameter("version", "1");
			// The order book request names the stock as one "market:code" entry in stock_list,
			// while the other queries send stock_code and market separately.
			param.addParameter("stock_list", market + ":" + code);
			startTask(new WuDangRequest(param, this, handler));
		}
	}
	
	/**
	 * 查询明细数据
	 */
	public void queryMinXi()
	{
		if(!NetUtil.isNetworkAvailable(this))
		{
			mllt_fenshi.setVisibility(View.GONE);
			fenShiDataLoading.setVisibility(View.GONE);
			llNoDataView.setVisibility(View.VISIBLE);
			TextView tvNoDataInfo = (TextView) llNoDataView.findViewById(R.id.tv_no_data_info);
			tvNoDataInfo.setText("暂时无法获取数据");
		} else
		{
			Parameter param = new Parameter();
			param.addParameter("funcno", "20005");
			param.addParameter("version", "1");
			param.addParameter("stock_code", code + "");
			param.addParameter("market", market);
			param.addParameter("start", "");
			startTask(new MinXiRequest(param, this, handler));
		}
	}
	
	/**
	 * 初始化分时图数据
	 * @param stockType
	 */
	public void initData(String stockType)
	{
		// Does nothing when priceInfo is null; otherwise the whole body runs inside one try, so
		// any failure, including a bad cast of a cache entry, is only logged.
		if(priceInfo != null)
		{
			try
			{
				ArrayList<MinuteInfo> minuteInfoList;
				String date;
				// Order book and trade details are re-read from the cache on every call, so a
				// handler redraw picks up newly stored replies.
				minXiInfoList = (ArrayList<MinXiInfo>) mCache.getCacheItem("minXiInfoList" + market + ":" + code);
				wuDangInfo = (WuDangInfo) mCache.getCacheItem("wuDangInfo" + market + ":" + code);
				// Only the single-day type reads the per-stock minute list. Any other value,
				// including null, reads the five-day list. The "date" key is shared by all stocks.
				if(SingleStockView.STOCK_TYPE_DAY.equals(stockType))
				{
					minuteInfoList = (ArrayList<MinuteInfo>) mCache.getCacheItem("minuteInfoList" + market + ":" + code);
					date = mCache.getStringCacheItem("date");
				} else
				{
					date = mCache.getStringCacheItem("date");
					minuteInfoList = (ArrayList<MinuteInfo>) mCache.getCacheItem("STOCK_FIVEDAY_INFO_LIST" + market + ":" + code);
				}
				//如果没有数据时，先显示加载中
				if(minuteInfoList == null)
				{
					fenShiDataLoading.setVisibility(View.VISIBLE);
					mllt_fenshi.setVisibility(View.GONE);
					llNoDataView.setVisibility(View.GONE);
				}
				//当前不是交易状态且没有分时数据时，用行情数据生成一个分时点
				if(!StockTools.isTimeState())
				{
					if(minuteInfoList == null && priceInfo != null)
					{
						if(priceInfo.getNow() > 0 && Double.valueOf(priceInfo.getVolume()) > 0)
						{
							minuteInfoList = new ArrayList<MinuteInfo>();
							double now = priceInfo.getNow();
							double volume = Double.valueOf(priceInfo.getVolume());
							double mPriceperVolumeValue = Double.valueOf(priceInfo.getAmount()) / Double.valueOf(priceInfo.getVolume());
							String date1 = DateUtil.getDate(3);
							MinuteInfo info = new MinuteInfo(date1, 570, now, 0, volume + 13000);
							minuteInfoList.add(info);
							mllt_fenshi.setVisibility(View.VISIBLE);
							fenShiDataLoading.setVisibility(View.GONE);
							llNoDataView.setVisibility(View.GONE);
							
							sslvSingleStockLargeView.setPriceInfo(priceInfo);
							sslvSingleStockLargeView.setDate(date);
							sslvSingleStockLargeView.setTvNow(tvNow);
							sslvSingleStockLargeView.setTvUp(tvUp);
							sslvSingleStockLargeView.setTvUppercent(tvUppercent);
							sslvSingleStockLargeView.setTvVolume(tvVolume);
							sslvSingleStockLargeView.setmStockType(stockType);
							sslvSingleStockLargeView.setMinuteInfoList(minuteInfoList);
						}
					}
					// The header is filled here as well, because this branch may return data
					// without reaching the main path's views.
					setHeadData();
				}
				// The main path needs the quote, a non-empty date and a minute list; the one-point
				// list built above also qualifies, as long as date is non-empty.
				if(priceInfo != null && !Utilities.isEmptyAsString(date)
						&& minuteInfoList != null)
				{
					// The order book is only bound when cached; otherwise the lists keep their
					// previous adapters.
					if(wuDangInfo != null) setWuDangAdapter(wuDangInfo);
					mllt_fenshi.setVisibility(View.VISIBLE);
					fenShiDataLoading.setVisibility(View.GONE);
					llNoDataView.setVisibility(View.GONE);
					sslvSingleStockLargeView.setPriceInfo(priceInfo);
					sslvSingleStockLargeView.setDate(date);
					sslvSingleStockLargeView.setTvNow(tvNow);
					sslvSingleStockLargeView.setTvUp(tvUp);
					sslvSingleStockLargeView.setTvUppercent(tvUppercent);
					sslvSingleStockLargeView.setTvVolume(tvVolume);
					sslvSingleStockLargeView.setmStockType(stockType);
					sslvSingleStockLargeView.setMinuteInfoList(minuteInfoList);
				} else
				{
					// Fallback when data is missing: the cached "state" decides what to show, and
					// an offline device counts as state 3. States 1, 2 and 3 show the no-data
					// message and remove "state", so the next call reads a fresh value. State 4
					// draws the view with setTingPaiState(true). Any other state leaves the
					// loading indicator visible.
					int state = mCache.getIntegerCacheItem("state");
					if(!NetUtil.isNetworkAvailable(this))
					{
						state = 3;
					}
					TextView tvNoDataInfo = (TextView) llNoDataView.findViewById(R.id.tv_no_data_info);
					fenShiDataLoading.setVisibility(View.VISIBLE);
					llNoDataView.setVisibility(View.GONE);
					if(state == 1 || state == 2 || state == 3)
					{
						tvNoDataInfo.setText("暂时无法获取数据");
						mCache.remove("state");
						fenShiDataLoading.setVisibility(View.GONE);
						llNoDataView.setVisibility(View.VISIBLE);
					} else if(state == 4)
					{
						fenShiDataLoading.setVisibility(View.GONE);
						llNoDataView.setVisibility(View.GONE);
						sslvSingleStockLargeView.setPriceInfo(priceInfo);
						sslvSingleStockLargeView.setDate(date);
						sslvSingleStockLargeView.setTvNow(tvNow);
						sslvSingleStockLargeView.setTvUp(tvUp);
						sslvSingleStockLargeView.setTvUppercent(tvUppercent);
						sslvSingleStockLargeView.setTvVolume(tvVolume);
						sslvSingleStockLargeView.setTingPaiState(true);
						sslvSingleStockLargeView.setmStockType(stockType);
						sslvSingleStockLargeView.setMinuteInfoList(minuteInfoList);
						setWuDangAdapter(wuDangInfo);
					}
				}
				// The header is refreshed once more at the end, whichever branch ran.
				setHeadData();
			} catch(Exception e)
			{
				Logger.info(BigStockChartActivity.class, "初始化分时图界面异常!", e);
			}
		}
	}
	
	/**
	 * 对头部数据赋值
	 */
	private void setHeadData(){
		// Up, down and flat values are colored red, green and black. Positive change and percent
		// get a leading "+"; flux gets "+" when positive, and no sign is added for zero.
		if(priceInfo != null){
			if(!Utilities.isEmptyAsString(priceInfo.getName()))
				{
					tvName.setText(priceInfo.getName());
				}
				if(!Utilities.isEmptyAsString(priceInfo.getCode() + ""))
				{
					tvCode.setText(priceInfo.getMarket() + priceInfo.getCode());
				}
				if(!Utilities.isEmptyAsString(priceInfo.getNow() + ""))
				{
					tvNow.setText(DateFormatUtil.twoPointForDouble(priceInfo.getNow()));
				}
				if(!Utilities.isEmptyAsString(priceInfo.getUppercent() + ""))
				{
					if(priceInfo.getUppercent() > 0)
					{
						tvNow.setTextColor(red);
						tvUppercent.setTextColor(red);
						tvUppercent.setText("+" + DateFormatUtil.twoPointForDouble(priceInfo.getUppercent()) + "%");
					} else if(priceInfo.getUppercent() == 0)
					{
						tvNow.setTextColor(Color.BLACK);
						tvUppercent.setTextColor(Color.BLACK);
						tvUppercent.setText(DateFormatUtil.twoPointForDouble(priceInfo.getUppercent()) + "%");
					} else
					{
						tvNow.setTextColor(green);
						tvUppercent.setTextColor(green);
						tvUppercent.setText(DateFormatUtil.twoPointForDouble(priceInfo.getUppercent()) + "%");
					}
				}
				if(!Utilities.isEmptyAsString(priceInfo.getUp() + ""))
				{
					if(priceInfo.getUp() > 0)
					{
						tvUp.setTextColor(red);
						tvUp.setText("+" + DateFormatUtil.twoPointForDouble(priceInfo.getUp()));
					} else if(priceInfo.getUp() == 0)
					{
						tvUp.setTextColor(Color.BLACK);
						tvUp.setText(DateFormatUtil.twoPointForDouble(priceInfo.getUp()));
					} else
					{
						tvUp.setTextColor(green);
						tvUp.setText(DateFormatUtil.twoPointForDouble(priceInfo.getUp()));
					}
				}
				if(!Utilities.isEmptyAsString(priceInfo.getOpen() + ""))
				{
					tvOpen.setText(DateFormatUtil.twoPointForDouble(priceInfo.getOpen()));
				}
				if(!Utilities.isEmptyAsString(priceInfo.getHigh() + ""))
				{
					tvHigh.setText(DateFormatUtil.twoPointForDouble(priceInfo.getHigh()));
				}
				if(!Utilities.isEmptyAsString(priceInfo.getVolume()))
				{
					// Volume below 10000 is printed as the raw double plus "手": 5000 shows
					// "5000.0手" and 0 shows "0手". From 10000 up it is divided by 10000, so 25000
					// passes 2.5 to twoPointForDouble before "万手" is appended.
					double volume = Double.parseDouble(priceInfo.getVolume());
					if(volume < 10000)
					{
						if(0 == volume)
						{
							tvVolume.setText("0手");
						} else
						{
							tvVolume.setText(volume + "手");
						}
					} else
					{
						tvVolume.setText(DateFormatUtil.twoPointForDouble(volume * 1.0 / 10000) + "万手");
					}
				}
				if(!Utilities.isEmptyAsString(priceInfo.getLow() + ""))
				{
					tvLow.setText(DateFormatUtil.twoPointForDouble(priceInfo.getLow()));
				}
				if(!Utilities.isEmptyAsString(priceInfo.getHsl() + ""))
				{
					tvHsl.setText(DateFormatUtil.twoPointForDouble(priceInfo.getHsl()) + "%");
				}
				if(!Utilities.isEmptyAsString(priceInfo.getFlux() + ""))
				{
					if(priceInfo.getFlux() > 0)
					{
						tvFlux.setText("+" + DateFormatUtil.twoPointForDouble(priceInfo.getFlux()) + "%");
					} else
					{
						tvFlux.setText(DateFormatUtil.twoPointForDouble(priceInfo.getFlux()) + "%");
					}
				}
		}
	}
	
	public void initKLine(KLineChartView_HTF view, String type)
	{
		try
		{
			// The cache keys combine market, code and type; the volume list and the
			// unadjusted OHLC list must both be non-empty for the chart to be drawn.
			ArrayList<IStickEntity> mVols = (ArrayList<IStickEntity>) mCache.getCacheItem(market + ":" + code + "|vols|" + type);
			ArrayList<IStickEntity> ohcls = (ArrayList<IStickEntity>) mCache.getCacheItem(market + ":" + code + "|OHLC|" + type);
			// The unadjusted series is the cached list itself. Missing adjusted series are
			// computed from a copy made by StockUtil.deepClone instead of from ohcls directly.
			mBfqOhcls = ohcls;
			mQfqOhcls = (ArrayList<IStickEntity>) mCache.getCacheItem(market + ":" + code + "|QFQ_OHLC|" + type);
			mHfqOhcls = (ArrayList<IStickEntity>) mCache.getCacheItem(market + ":" + code + "|HFQ_OHLC|" + type);
			if(mVols != null && mVols.size() > 0 && ohcls != null && ohcls.size() > 0)
			{
				if(mQfqOhcls == null || mQfqOhcls.size() == 0)
				{
					ArrayList<IStickEntity> temp = StockUtil.deepClone(ohcls);
					mQfqOhcls = StockUtil.qianFuQuan(temp);
				}
				if(mHfqOhcls == null || mHfqOhcls.size() == 0)
				{
					ArrayList<IStickEntity> temp = StockUtil.deepClone(ohcls);
					mHfqOhcls = StockUtil.houFuQuan(temp);
				}
				// mSize must be set before setKlineTitle runs below, because it indexes each MA
				// line at mSize - 1.
				mSize = ohcls.size();
				// The title shows the first and last bar dates as "yyyy-MM-dd ~ yyyy-MM-dd" via
				// DateToString.
				tvKLineDate = DateToString( ohcls.get(0).getDate() ) + " ~ " + DateToString( ohcls.get(ohcls.size() - 1).getDate() );
				mTvKLineDate.setText(tvKLineDate);
				klineLoading.setVisibility(View.GONE);
				klineTitleRelativeLayout.setVisibility(View.VISIBLE);
				klMain.setVisibility(View.VISIBLE);
				// The chart always starts on the unadjusted series; switchKLine changes it later.
				bindData(view, mVols, ohcls);
				setKlineTitle(klMain);
			} else
			{
				// Without cached bars nothing is drawn now: the loading panel is shown, the chart
				// is hidden and a history request for this period is sent.
				klineLoading.setVisibility(View.VISIBLE);
				llLoadingKline.setVisibility(View.VISIBLE);
				llLoadingKlineError.setVisibility(View.GONE);
				klMain.setVisibility(View.GONE);
				klineTitleRelativeLayout.setVisibility(View.GONE);
				getHistoryPriceBy(type);
			}
		} catch(Exception e)
		{
			e.printStackTrace();
		}
	}
	/**
	 * Reads an int in yyyyMMdd form and returns it as yyyy-MM-dd. The parser is lenient by
	 * default, and a parse failure is printed and yields an empty string.
	 */
	public static String DateToString(int datestr)
	{
		SimpleDateFormat toFormat = new SimpleDateFormat("yyyy-MM-dd");
		SimpleDateFormat fromFormat = new SimpleDateFormat("yyyyMMdd");
		Date date;
		String result = "";
		try
		{
			date = fromFormat.parse(String.valueOf(datestr));
			result = toFormat.format(date);
		} catch(Exception e)
		{
			e.printStackTrace();
		}
		return result;
	}
	/**
	 * 获取历史数据
	 */
	public void getHistoryPriceBy(String kLineType)
	{
		// 发送历史数据请求
		Log.i("getHistoryPriceBy", "getHistoryPriceBy");
		// Asks for 200 bars of the given period. The request is built from parameters alone, with
		// no handler passed to it.
		Parameter param = new Parameter();
		param.addParameter("version", "1");
		param.addParameter("stock_code", code);
		param.addParameter("market", market);
		param.addParameter("count", "200");
		param.addParameter("type", kLineType);
		// 发送请求
		super.startTask(new HistoryPriceRequest(param));
	}
	public String getCode()
	{
		return code;
	}
	public KLineChartView_HTF getKlMain()
	{
		return klMain;
	}
	public String getMarket()
	{
		return market;
	}

	/**
	 * Loaded once in onCreate from the cache; a null value disables initData, setHeadData and
	 * bindData.
	 */
	private PriceInfo priceInfo;
	/**
	 * Selected bar index from the chart; -1 means no bar is selected.
	 */
	protected int index = -1;
	/**
	 * K线触摸选中时显示选中点的数据
	 * 
	 * @param chart
	 */
	@Override
	public void notifyEvent(TwoXYGridChartView chart)
	{
		// The adjustment popup is closed on every chart touch event.
		popupWindow.dismiss();
		KLineChartView_HTF kline = (KLineChartView_HTF) chart;
		index = kline.getSelectedIndex();
		IChartData<IStickEntity> ohclData = kline.getStickData();
		IChartData<IStickEntity> volata = kline.getVolStickData();
		List<LineEntity<DateValueEntity>> lines = kline.getLinesData();
		List<TitleValueColorEntity> selectedData = kline.getSelectedValue();
		// Without price bars or MA lines there is nothing to read, so the panel is hidden and the
		// method returns.
		if(ohclData == null || lines == null){
			mSelectedKLineValueLayout.setVisibility(View.GONE);
			return;
		}
		// When the selection clears, the header and MA titles go back to the quote and latest
		// values; the range check below then skips the rest.
		if(-1 == index)
		{
			mSelectedKLineValueLayout.setVisibility(View.GONE);
			bindData();
		}
		// index may equal ohclData.size(); it is clamped to the last bar before any read.
		if(index >= 0 && index <= ohclData.size())
		{
			if(index >= ohclData.size())
				index = ohclData.size() - 1;
			OHLCEntity e = (OHLCEntity) ohclData.get(index);
			OHLCEntity e1;
			// The first bar has no predecessor, so it is compared with itself.
			if(index > 0)
			{
				e1 = (OHLCEntity) ohclData.get(index - 1);
			} else
			{
				e1 = e;
			}
			double up = e1.getClose();
			tvOpen.setText(DateFormatUtil.twoPointForDouble(e.getOpen()));
			tvHigh.setText(DateFormatUtil.twoPointForDouble(e.getHigh()));
			tvLow.setText(DateFormatUtil.twoPointForDouble(e.getLow()));
			// The date is shown as the raw int, not converted by DateToString.
			mTvKLineDate.setText(String.valueOf( e.getDate()) );
			String mUppercentString = DateFormatUtil.twoPointForDouble(e.getClose());
			// Volume is read from the high of the volume stick at the same index as the price bar.
			double vol = volata.get(index).getHigh();
			tvVolume.setText(Utility.formatVolume(vol));
			// Turnover and flux only exist for the live quote, so they show "--" while a bar is
			// selected.
			tvHsl.setText("--");
			tvFlux.setText("--");
			// MA values are read at the bar's index, so each MA line must be aligned with the bar
			// series.
			LineEntity<DateValueEntity> lineEntity = lines.get(0);
			LineEntity<DateValueEntity> lineEntity1 = lines.get(1);
			LineEntity<DateValueEntity> lineEntity2 = lines.get(2);
			LineEntity<DateValueEntity> lineEntity3 = lines.get(3);
			mTvMA10Value.setText(Utility.formatDouble2PointTwo(lineEntity1.getLineData().get(index).getValue()));
			mTvMA20Value.setText(Utility.formatDouble2PointTwo(lineEntity2.getLineData().get(index).getValue()));
			mTvMA5Value.setText(Utility.formatDouble2PointTwo(lineEntity.getLineData().get(index).getValue()));
			mTvMA30Value.setText(Utility.formatDouble2PointTwo(lineEntity3.getLineData().get(index).getValue()));
			mSelectedKLineValueLayout.setVisibility(View.VISIBLE);
			// selectedData is read by position: 0 date title, 1 open, 2 high, 3 low, 4 close, 5
			// volume, 6 amount, 7 turnover and 8 change. It must therefore hold at least nine
			// entries.
			if(selectedData != null){
				DecimalFormat df = new DecimalFormat();
				TitleValueColorEntity entity0 = selectedData.get(0);
				mSelectedDate.setText(entity0.getTitle());
				Logger.info( "data    index: " + index + "    mSelectedDate.setText: " + entity0.getTitle());
				TitleValueColorEntity entity1 = selectedData.get(1);
				mSelectedOpen.setText(Utility.formatDouble2PointTwo(entity1.getValue()));
				mSelectedOpen.setTextColor(entity1.getColor());
				TitleValueColorEntity entity2 = selectedData.get(2);
				mSelectedHigh.setText(Utility.formatDouble2PointTwo(entity2.getValue()));
				mSelectedHigh.setTextColor(entity2.getColor());
				TitleValueColorEntity entity3 = selectedData.get(3);
				mSelectedLow.setText(Utility.formatDouble2PointTwo(entity3.getValue()));
				mSelectedLow.setTextColor(entity3.getColor());
				TitleValueColorEntity entity4 = selectedData.get(4);
				mSelectedClose.setText(Utility.formatDouble2PointTwo(entity4.getValue()));
				mSelectedClose.setTextColor(entity4.getColor());
				TitleValueColorEntity entity5 = selectedData.get(5);
				mSelectedVol.setText(Utility.formatVolume(entity5.getValue()));
				TitleValueColorEntity entity6 = selectedData.get(6);
				mSelectedTransaction.setText(Utility.formatLtsz(entity6.getValue()));
				TitleValueColorEntity entity7 = selectedData.get(7);
				// A turnover value above 100 shows "--". Otherwise it is multiplied by 10000 and
				// shown with at most two fraction digits, so 0.00012345 becomes "1.23%".
				if(entity7.getValue() <= 100){
				df.setMaximumFractionDigits(2);
				mSelectedTurnOver.setText(df.format(entity7.getValue() * 10000) + "%");
				} else {
					mSelectedTurnOver.setText("--");
				}
				TitleValueColorEntity entity8 = selectedData.get(8);
				// The change ratio is scaled to percent before formatting: 0.0123 is passed as
				// 1.23, then "%" is appended.
				mSelectedZDF.setText(Utility.formatDouble2PointTwo(entity8.getValue() * 100) + "%");
				mSelectedZDF.setTextColor(entity8.getColor());
			}
		}
	}
	
	/**
	 * 用当前行情数据填充头部信息
	 */
	public void bindData()
	{
		if(priceInfo != null)
		{
			if(!Utilities.isEmptyAsString(priceInfo.getVolume()))
			{
				this.tvVolume.setText(Utility.formatVolume(Double.valueOf(priceInfo.getVolume())));
			}
			this.tvNow.setText(DateFormatUtil.twoPointForDouble(priceInfo.getNow()));
			this.tvHsl.setText(priceInfo.getHsl() + "%");
			this.tvCode.setText(priceInfo.getMarket() + priceInfo.getCode());
			this.tvFlux.setText(priceInfo.getFlux() + "%");
			this.tvHigh.setText(String.valueOf(priceInfo.getHigh()));
			this.tvLow.setText(String.valueOf(priceInfo.getLow()));
			this.tvName.setText(priceInfo.getName());
			this.tvOpen.setText(String.valueOf(priceInfo.getOpen()));
			if(priceInfo.getUp() > 0)
			{
				this.tvUp.setText("+" + priceInfo.getUp());
				this.tvUppercent.setText("+" + priceInfo.getUppercent() + "%");
				this.tvUp.setTextColor(red);
				this.tvUppercent.setTextColor(red);
				this.tvNow.setTextColor(red);
			} else if(priceInfo.getUp() < 0)
			{
				this.tvUp.setText(priceInfo.getUp() + "");
				this.tvUppercent.setText(priceInfo.getUppercent() + "%");
				this.tvUppercent.setTextColor(green);
				this.tvUp.setTextColor(green);
				this.tvNow.setTextColor(green);
			} else if(priceInfo.getUp() == 0)
			{
				this.tvUp.setText(priceInfo.getUp() + "");
				this.tvUppercent.setText(priceInfo.getUppercent() + "%");
				this.tvUppercent.setTextColor(blacklittle);
				this.tvUp.setTextColor(blacklittle);
				this.tvNow.setTextColor(blacklittle);
			}
			// Restores the latest MA values in the title, which notifyEvent replaces with the
			// selected bar's values.
			setKlineTitle(klMain);
		}
	}
	
	private LayoutInflater mInflater;
	private View mPopupWindowView;
	/**
	 * 添加五档和明细对应的数据到ListView里面
	 */
	private void setWuDangAdapter(WuDangInfo wuDangInfo) {
		//生成五档数据
		sellWuDangList = new ArrayList<SingleWuDangInfo>();
		buyWuDangList = new ArrayList<SingleWuDangInfo>();
		SingleWuDangInfo singleWuDangInfo01 = new SingleWuDangInfo("卖5",wuDangInfo);
		SingleWuDangInfo singleWuDangInfo02 = new SingleWuDangInfo("卖4",wuDangInfo);
		SingleWuDangInfo singleWuDangInfo03 = new SingleWuDangInfo("卖3",wuDangInfo);
		SingleWuDangInfo singleWuDangInfo04 = new SingleWuDangInfo("卖2",wuDangInfo);
		SingleWuDangInfo singleWuDangInfo05 = new SingleWuDangInfo("卖1",wuDangInfo);
		//添加卖档数据
		sellWuDangList.add(singleWuDangInfo01);
		sellWuDangList.add(singleWuDangInfo02);
		sellWuDangList.add(singleWuDangInfo03);
		sellWuDangList.add(singleWuDangInfo04);
		sellWuDangList.add(singleWuDangInfo05);
		SingleWuDangInfo singleWuDangInfo06 = new SingleWuDangInfo("买1",wuDangInfo);
		SingleWuDangInfo singleWuDangInfo07 = new SingleWuDangInfo("买2",wuDangInfo);
		SingleWuDangInfo singleWuDangInfo08 = new SingleWuDangInfo("买3",wuDangInfo);
		SingleWuDangInfo singleWuDangInfo09 = new SingleWuDangInfo("买4",wuDangInfo);
		SingleWuDangInfo singleWuDangInfo10 = new SingleWuDangInfo("买5",wuDangInfo);
		//添加买档数据
		buyWuDangList.add(singleWuDangInfo06);
		buyWuDangList.add(singleWuDangInfo07);
		buyWuDangList.add(singleWuDangInfo08);
		buyWuDangList.add(singleWuDangInfo09);
		buyWuDangList.add(singleWuDangInfo10);
		SingleWuDangAdapter1 sellAdapter = new SingleWuDangAdapter1(sellWuDangList, this);
		SingleWuDangAdapter1 buyAdapter = new SingleWuDangAdapter1(buyWuDangList, this);
		mLvSell.setAdapter(sellAdapter);
		mLvBuy.setAdapter(buyAdapter);
		mTvNowPrice.setText("当前价（元）:" + DateFormatUtil.twoPointForDouble(wuDangInfo.getNow()));
		// Trade details come from minXiInfoList, which initData reloads from the cache just before
		// this method is called. The sorted result is copied into a new list for the adapter.
		List<MinXiInfo> minXiInfoList2 = MinXiInfoUtil.sortMinXiInfoList(minXiInfoList);
		MinXiAdapter minXiAdapter = new MinXiAdapter(new ArrayList<MinXiInfo>(minXiInfoList2), this);
		mLvMinxi.setAdapter(minXiAdapter);
		minXiAdapter.notifyDataSetChanged();
	}
	
	private LayoutInflater layoutInflater;
	private View singleStockView;
	private List<View> singleVpViewList;
	private View mWuDangPage;
	private View mMinXiPage;
	private View mFenJiaPage;
	private SingleStockVpAdapter singleStockVpAdapter;

	public void initPopupWindow(){
		// The popup view is clickable, 70 dp wide and as tall as its content; passing false makes
		// the popup non-focusable.
		mPopupWindowView = mInflater.inflate(R.layout.ex_right, null);
		mPopupWindowView.setClickable(true);
		popupWindow = new PopupWindow(mPopupWindowView, DisplayUtil.dip2px(this, 70), LayoutParams.WRAP_CONTENT, false);
	}
	
	/**
	 * 根据参数展示对应的view，其余子view隐藏
	 * @param count
	 */
	protected void showWhichView(int count)
	{
		// count must be a valid child index of the frame. Every child is hidden first, then only
		// that one is shown: with three children, 0 shows the first.
		int size = mlltFenshiParent.getChildCount();

		for(int i = 0;i < size;i++)
		{
			mlltFenshiParent.getChildAt(i).setVisibility(View.GONE);
		}
		mlltFenshiParent.getChildAt(count).setVisibility(View.VISIBLE);
	}
	
	/**
	 * Volumes come from the key of the current kLineType. Each case does nothing when its series
	 * is null.
	 */
	public void switchKLine(short type){
		// Each case both sets the stick data and calls bindData, which rebuilds the display window
		// and recomputes the MAs from the chosen series. Volumes come from the cache key of the
		// current kLineType.
		switch(type){
		case FQ_TYPE_BFQ:
			if(mBfqOhcls != null)
			{
				klMain.setStickData(new ListChartData<IStickEntity>(mBfqOhcls));
				bindData(klMain, (ArrayList<IStickEntity>) mCache.getCacheItem(market + ":" + code + "|vols|" + kLineType), mBfqOhcls);
			}
			break;
		case FQ_TYPE_QFQ:
			if(mQfqOhcls != null)
			{
				klMain.setStickData(new ListChartData<IStickEntity>(mQfqOhcls));
				bindData(klMain, (ArrayList<IStickEntity>) mCache.getCacheItem(market + ":" + code + "|vols|" + kLineType), mQfqOhcls);
			}
			break;
		case FQ_TYPE_HFQ:
			if(mHfqOhcls != null)
			{
				klMain.setStickData(new ListChartData<IStickEntity>(mHfqOhcls));
				bindData(klMain, (ArrayList<IStickEntity>) mCache.getCacheItem(market + ":" + code + "|vols|" + kLineType), mHfqOhcls);
			}
			break;
		}
		
		// A redraw is requested even for an unknown type or a null series.
		klMain.postInvalidate();
	}

	//ViewPager右侧ListView监听,快速点击两次，关闭Activity
	private ViewOnTouchListener mListener = new ViewOnTouchListener();
	/**
	 * Two ACTION_DOWN events less than 300 ms apart close the activity. Taps at 0 ms and 200 ms
	 * finish it. With taps at 0 ms and 500 ms, the second tap first resets the count and then
	 * starts a new pair.
	 */
	private class ViewOnTouchListener implements View.OnTouchListener
	{
		@Override
		public boolean onTouch(View v, MotionEvent event)
		{
			if(event.getAction() == android.view.MotionEvent.ACTION_DOWN)
			{
				// A first tap older than 300 ms is discarded before the new tap is counted, so a
				// late tap becomes the first of a new pair.
				if(mFirstClick != 0 && mFirstId != 0 && (System.currentTimeMillis() - mFirstClick) > 300)
				{
					mCount = 0;
					mFirstId = 0;
				}
				mCount++;
				if(mCount == 1)
				{
					mFirstClick = System.currentTimeMillis();
					// The second tap may land on a different registered view; the stored id only
					// takes part in the reset check above.
					mFirstId = v.getId();
				} else if(mCount == 2)
				{
					mLastClick = System.currentTimeMillis();
					if(mLastClick - mFirstClick < 300)
					{
						BigStockChartActivity.this.finish();
					}
					// The state is cleared after every second tap, whether or not it closed the
					// screen.
					clear();
				}
			}
			// Returning false lets the lists keep their normal scrolling and clicks.
			return false;
		}
		private void clear(){
			mCount = 0;
			mFirstClick = 0;
			mLastClick = 0;
			mFirstId = 0;
		}
	}
	
}
