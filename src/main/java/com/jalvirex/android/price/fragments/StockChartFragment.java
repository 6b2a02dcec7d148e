/*
 * Shows a stock's chart pages in a ViewPager and keeps them fed with quote data for the stock
 * named in the fragment's arguments. Views are built once, after the arguments are read, and the
 * first requests go out as setup finishes. A timer task then polls while the time-division button
 * is checked, running between onResume and onPause. Every request reports to the shared handler,
 * which reloads the cached PriceInfo for this market and code and tells the pager adapter to
 * redraw.
 */
package com.jalvirex.android.price.fragments;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;

import com.jalvirex.adf.core.Parameter;
import com.jalvirex.android.price.R;
import com.jalvirex.android.price.adapters.StockChartPagerAdapter;
import com.jalvirex.android.price.beans.PriceInfo;
import com.jalvirex.android.price.constants.ActivityConstant;
import com.jalvirex.android.price.constants.StaticFinal;
import com.jalvirex.android.price.controllers.PriceChartFragmentController;
import com.jalvirex.android.price.requests.HistoryPriceRequest;
import com.jalvirex.android.price.requests.MinXiRequest;
import com.jalvirex.android.price.requests.MinutePriceRequest;
import com.jalvirex.android.price.requests.StockFiveDayRequest;
import com.jalvirex.android.price.requests.WuDangRequest;

import java.util.Timer;
import java.util.TimerTask;

public class StockChartFragment extends BaseFragment {
	public View mView;
	public String code;
	public String name;
	public String market;
	public String type;
	public String mCategory;
	private PriceInfo priceInfo;
	public RadioGroup rg_drawitem;
	private ViewPager vpChart;
	protected Activity mActivity;
	public StockChartPagerAdapter stockChartAdapter;
	protected FenShiTimerTask fenShiTimerTask;
	protected Timer timer;
	private PriceChartFragmentController mController;
	protected String mPriceType;

	private Bundle mBundle = new Bundle();
	public static StockChartFragment middleFragment;
	private String mPriceinfoCacheKey = "StockActivityRequest";

	/**
	 * Returns the instance last stored by initData, or null before any view has been built.
	 */
	public static StockChartFragment getInstance() {
		if (middleFragment != null) {
			return middleFragment;
		} else {
			return null;
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// The view is kept across onDestroyView, so a re-created view hierarchy reuses it and
		// skips setup. onNewIntent must run first because findViews hands mBundle and mPriceType
		// to the adapter, and setListeners needs the views that findViews looks up.
		if (mView == null) {
			mView = inflater.inflate(R.layout.stock_main_body_middle,
					null);
			onNewIntent();
			findViews(mView);
			initData();
			setListeners();
			refreshData();
		}
		return mView;
	}

	@Override
	public void onAttach(Activity activity) {
		// Stored here because findViews, setListeners and most requests use this activity.
		this.mActivity = activity;
		super.onAttach(activity);
	}

	@Override
	public void findViews(View v) {
		rg_drawitem = (RadioGroup) v.findViewById(R.id.rg_drawitem);
		vpChart = (ViewPager) v.findViewById(R.id.vp_chart);
		stockChartAdapter = new StockChartPagerAdapter(mActivity, handler,
				mBundle, mPriceType);
		vpChart.setAdapter(stockChartAdapter);
		vpChart.setCurrentItem(0);

	}

	@Override
	public void onResume() {
		refreshAdapter();
		// A fresh task is scheduled on every resume, since a TimerTask cancelled in onPause cannot
		// be scheduled again.
		initTimer();
		super.onResume();
	}

	@Override
	public void onPause() {
		stopTimer();
		super.onPause();
	}

	public void refreshAdapter() {
		if (stockChartAdapter != null) {
			stockChartAdapter.notifyDataSetChanged();
		}
	}

	public void refreshWudang() {
		// Only redraws while the time-division button is checked; otherwise the call does nothing.
		if (rg_drawitem.getCheckedRadioButtonId() == R.id.rb_time_division) {
			refreshAdapter();
		}
	}

	@Override
	public void setListeners() {
		mController = new PriceChartFragmentController(mActivity, this);
		// Registers one controller for both the radio group and the pager.
		registerListener(51, rg_drawitem, mController);
		registerListener(52, vpChart, mController);
	}

	// 获得分时K线切换RadioGroup
	public RadioGroup getRg_drawitem() {
		return rg_drawitem;
	}

	// 获取viewpager
	public ViewPager getVpChart() {
		return vpChart;
	}

	@Override
	public void initData() {
		this.middleFragment = this;
		// A daemon timer, so it never keeps the process alive; onDestroyView cancels it and
		// initTimer creates a new one when needed.
		timer = new Timer(true);
		// These are the initial requests; onCreateView then calls refreshData, which sends the
		// minute-price and WuDang requests again.
		queryFenShiData();
		queryWuDang();
		queryMinXi();
	}

	@Override
	public void refreshData() {
		queryFenShiData();
		queryWuDang();
	}

	@Override
	public int getFragmentId() {
		return ActivityConstant.STOCKMIDDLE_FRAGMENT_ID;
	}

	protected void initTimer() {
		fenShiTimerTask = new FenShiTimerTask();
		if (timer == null) {
			timer = new Timer(true);
		}
		if (fenShiTimerTask != null) {
			// The first run comes after one second, then every FENSHI_REFRESH_TIME milliseconds on
			// the timer's own thread.
			timer.schedule(fenShiTimerTask, 1000, StaticFinal.FENSHI_REFRESH_TIME);
		}
	}

	protected void stopTimer() {
		// Cancels only the task; the timer thread stays for the next initTimer.
		if (fenShiTimerTask != null) {
			fenShiTimerTask.cancel();
		}
	}

	public class FenShiTimerTask extends TimerTask {

		@Override
		public void run() {
			// Runs on the timer thread, so polling is skipped, not stopped, while another chart
			// button is checked.
			if (rg_drawitem.getCheckedRadioButtonId() == R.id.rb_time_division) {
				queryFenShiData();
				queryWuDang();
				queryMinXi();
			}
		}
	}

	public void queryFenShiData() {
		Parameter parameter = new Parameter();
		parameter.addParameter("funcno", "20001");
		parameter.addParameter("version", "1");
		// Appending an empty string turns a missing code into the text "null"; market is sent as
		// is.
		parameter.addParameter("stock_code", code + "");
		parameter.addParameter("market", market);
		parameter.addParameter("start", "");
		startTask(new MinutePriceRequest(parameter, mActivity, handler));
	}

	public void queryMinXi() {
		Parameter parameter = new Parameter();
		parameter.addParameter("funcno", "20005");
		parameter.addParameter("version", "1");
		parameter.addParameter("stock_code", code + "");
		parameter.addParameter("market", market);
		parameter.addParameter("start", "");
		startTask(new MinXiRequest(parameter, mActivity, handler));
	}

	public void queryFiveDayData() {
		Parameter parameter = new Parameter();
		parameter.addParameter("funcno", "30002");
		parameter.addParameter("version", "1");
		parameter.addParameter("stock_code", code + "");
		parameter.addParameter("market", market);
		parameter.addParameter("start", "");
		startTask(new StockFiveDayRequest(parameter, mActivity, handler));
	}

	public void queryWuDang() {
		Parameter p = new Parameter();
		p.addParameter("funcno", "20003");
		p.addParameter("version", "1");
		// Joined as market:code, so market SH and code 600000 give SH:600000.
		p.addParameter("stock_list", market + ":" + code);
		startTask(new WuDangRequest(p, getActivity(), handler));
	}

	/**
	 * The type argument hides the field of the same name; 200 bars of that type are asked for, and
	 * the request gets no activity.
	 */
	public void getHistoryPriceBy(String type) {
		Parameter param = new Parameter();
		param.addParameter("version", "1");
		param.addParameter("stock_code", code);
		param.addParameter("market", market);
		param.addParameter("count", "200");
		param.addParameter("type", type);
		super.startTask(new HistoryPriceRequest(param, handler));
	}

	@Override
	public void onDestroyView() {
		if (fenShiTimerTask != null) {
			fenShiTimerTask.cancel();
		}
		// Cancels the whole timer and drops it, so initTimer creates a new one before polling
		// resumes.
		if (timer != null) {
			timer.cancel();
			timer = null;
		}
		super.onDestroyView();
	}

	protected void onNewIntent() {
		// Requires an arguments bundle; if getArguments returned null, the getString calls would
		// throw.
		mBundle = getArguments();
		code = mBundle.getString("code");
		name = mBundle.getString("name");
		market = mBundle.getString("market");
		type = mBundle.getString("type");
		mCategory = mBundle.getString("mCategory");
		mPriceType = mBundle.getString("PRICE_TYPE");
	}

	/**
	 * Built with no Looper argument, so it runs on the thread that constructs the fragment.
	 */
	public Handler handler = new Handler() {

		@Override
		public void handleMessage(Message msg) {

			// What codes 0, 10, 20 and 40 all reload the PriceInfo cached under
			// StockActivityRequest plus market:code, such as StockActivityRequestSH:600000, and
			// redraw only when it is present; other codes are ignored.
			switch (msg.what) {
			case 0:
				priceInfo = (PriceInfo) mCache.getCacheItem(mPriceinfoCacheKey
						+ market + ":" + code);
				if (priceInfo != null) {
					stockChartAdapter.notifyDataSetChanged();
				}
				break;
			case 10:
				priceInfo = (PriceInfo) mCache.getCacheItem(mPriceinfoCacheKey
						+ market + ":" + code);
				if (priceInfo != null) {
					stockChartAdapter.notifyDataSetChanged();
				}
				break;
			case 20:
				priceInfo = (PriceInfo) mCache.getCacheItem(mPriceinfoCacheKey
						+ market + ":" + code);
				if (priceInfo != null) {
					stockChartAdapter.notifyDataSetChanged();
				}
				break;
			case 40:
				priceInfo = ((PriceInfo) mCache
						.getCacheItem(mPriceinfoCacheKey + market + ":" + code));
				if (priceInfo != null) {
					stockChartAdapter.notifyDataSetChanged();
				}
				break;

			default:
				break;
			}
		}
	};

	/**
	 * Returns the same radio group as getRg_drawitem.
	 */
	public RadioGroup getRadioGroup() {
		return rg_drawitem;
	}

}
