/*
 * Switches the stock chart pager between the intraday, five-day, day, week and month pages when a
 * tab is checked. It asks the fragment to fetch data only when the matching cache entry is
 * missing. The CompoundButton callback and the RadioGroup callback run the same logic for each
 * tab, chosen by the checked view's id. Cache keys join a prefix or type suffix with the market
 * and code captured at construction. For the day K-line tab, cached history is patched with the
 * latest quote and written back.
 */
package com.jalvirex.android.price.controllers;

import android.app.Activity;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.RadioGroup;

import cn.garnobex.androidcharts.entity.ColoredStickEntity;
import cn.garnobex.androidcharts.entity.IStickEntity;
import cn.garnobex.androidcharts.entity.OHLCEntity;

import com.jalvirex.adf.core.cache.DataCache;
import com.jalvirex.adf.core.cache.MemberCache;
import com.jalvirex.adf.listeners.ListenerControllerAdapter;
import com.jalvirex.android.price.R;
import com.jalvirex.android.price.beans.MinXiInfo;
import com.jalvirex.android.price.beans.MinuteInfo;
import com.jalvirex.android.price.beans.PriceInfo;
import com.jalvirex.android.price.beans.StkStateDateInFo;
import com.jalvirex.android.price.beans.WuDangInfo;
import com.jalvirex.android.price.fragments.BaseFragment;
import com.jalvirex.android.price.fragments.StockChartFragment;
import com.jalvirex.android.price.utils.DateUtil;
import com.jalvirex.android.price.utils.Utility;

import java.util.ArrayList;

public class PriceChartFragmentController extends ListenerControllerAdapter implements CompoundButton.OnCheckedChangeListener, RadioGroup.OnCheckedChangeListener{

	private Activity mActivity;
	private StockChartFragment mFragment;
	public String code;
	protected String market;
	public String type;
	protected String name;
	protected BaseFragment baseFragment;
	/**
	 * These hold the results of the latest cache lookups. Only whether each one is null decides if
	 * the fragment is asked to query.
	 */
	private ArrayList<MinuteInfo> minuteInfoList;
	private ArrayList<MinXiInfo> minXiInfoList;
	private WuDangInfo wuDangInfo;
	/**
	 * Every cache lookup, write and removal in this class goes through this cache, which is taken
	 * from DataCache's instance.
	 */
	private MemberCache mCache = DataCache.getInstance().getCache();
	
	public PriceChartFragmentController(Activity activity, StockChartFragment fragment) {
		super();
		this.mActivity = activity;
		this.mFragment = fragment;
		// Code and market are copied once here and never refreshed. Every cache key keeps using
		// these values, even after mFragment is replaced in a callback.
		this.code = fragment.code;
		this.market = fragment.market;
	}
	
	@Override
	public void register(int event, View view) {
		switch(event) {
		// Event 7974914 attaches the check listener only to CompoundButton views. Any other view
		// is ignored.
		case 7974914:
			if(view instanceof CompoundButton) {
				((CompoundButton)view).setOnCheckedChangeListener(this);
			}
			break;
		// Event 51 casts the view to RadioGroup without checking, so any other view type throws
		// ClassCastException.
		case 51:
			((RadioGroup)view).setOnCheckedChangeListener(this);
			break;
		}
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		// Replaces the fragment given to the constructor with the current StockChartFragment
		// instance, so each callback acts on whichever instance getInstance returns.
		mFragment = StockChartFragment.getInstance();
		// Only a newly checked button acts. The unchecked event from the button losing selection
		// is ignored, so each tab switch runs its branch once.
		if (isChecked) {
			// 分时线
			if (buttonView.getId() == R.id.rb_time_division) {
				// The intraday, five-day, day and week tabs remove all three error entries before
				// switching pages. The month tab skips this step.
				mCache.remove("StockActivityErrormonth");
				mCache.remove("StockActivityErrorday");
				mCache.remove("StockActivityErrorweek");
				
				// Pager page indexes follow the order of these branches: 0 intraday, 1 five-day, 2
				// day, 3 week, 4 month.
				mFragment.getVpChart().setCurrentItem(0);
				// Cache keys here are prefix + market + ":" + code.
				minuteInfoList = (ArrayList<MinuteInfo>) mCache.getCacheItem("minuteInfoList" + market + ":" + code);
				wuDangInfo =  (WuDangInfo) mCache.getCacheItem("wuDangInfo" + market + ":" + code);
				minXiInfoList = (ArrayList<MinXiInfo>) mCache.getCacheItem("minXiInfoList" + market + ":" + code);
				// Each missing list triggers its own query. A cached list suppresses the request,
				// however old it is.
				if (null == minuteInfoList) {
		   			if(null!=mFragment) {
		   				mFragment.queryFenShiData();
		   			}
		   		}
		   		if (null == minXiInfoList) {
		   			if(null!=mFragment) {
		   				mFragment.queryMinXi();
		   			}
		   		}
				
			}
			// 五日线
			if (buttonView.getId() == R.id.rb_five_day) {
				mCache.remove("StockActivityErrormonth");
				mCache.remove("StockActivityErrorday");
				mCache.remove("StockActivityErrorweek");
				
				mFragment.getVpChart().setCurrentItem(1);
				// Five-day data has its own cache key but is read into the same minuteInfoList
				// field the intraday tab uses.
				minuteInfoList = (ArrayList<MinuteInfo>) mCache.getCacheItem("STOCK_FIVEDAY_INFO_LIST" + market + ":" + code);
		   		if (null == minuteInfoList) {
		   			if(null!=mFragment) {
		   				mFragment.queryFiveDayData();
		   			}
		   		}
			}
			// 日K线,缓存的k线
			if (buttonView.getId() == R.id.rb_day_k) {
				mCache.remove("StockActivityErrormonth");
				mCache.remove("StockActivityErrorday");
				mCache.remove("StockActivityErrorweek");
				
				mFragment.getVpChart().setCurrentItem(2);
				String newType = "day";
				ArrayList<IStickEntity> vols = (ArrayList<IStickEntity>) mCache.getCacheItem(getVolsCacheKey(mActivity,newType));
				ArrayList<IStickEntity> ohcls=  (ArrayList<IStickEntity>) mCache.getCacheItem(getOhclsCacheKey(mActivity,newType));
				// If either list is absent or empty, history is fetched. Both lists must be
				// present and non-empty for the cached data to be used.
				if (vols==null||ohcls==null||vols.size()<1||ohcls.size()<1) {
					mFragment.getHistoryPriceBy(newType);
				} else {
					 // Patching uses the quote cached for this market and code. With no quote, the
					 // cached lists are neither changed nor written back.
					 PriceInfo priceInfo = (PriceInfo) mCache.getCacheItem("StockActivityRequest"+market + ":" +code);
					// 行情全为0且有昨收时不更新当日K线
					if (priceInfo!=null && !("0.00".equals(Utility.format(priceInfo.getNow())+"")&&"0.00".equals(Utility.format(priceInfo.getUp())+"")&&"0.00".equals(Utility.format(priceInfo.getUppercent())+"")&&"0.00".equals(Utility.format(priceInfo.getHigh())+"")&&"0.00".equals(Utility.format(priceInfo.getLow())+"")&&priceInfo.getYesterday()>0)) {
						// Reaching here means a quote exists and is not the all-zero case with a
						// previous close. For example, now, up, uppercent, high and low all
						// formatting to 0.00 with yesterday at 9.80 would skip this block.
						String open = "-48077";//涨
						
						// When open exceeds now, for example open 10.50 and now 10.20, the second
						// value replaces the default. If open equals now, the first value is kept.
						if (priceInfo.getOpen()>priceInfo.getNow()) {
							open = "-13457870";//跌
						}
						StkStateDateInFo stkStateDate = (StkStateDateInFo) mCache.getCacheItem("stkStateDateRequest");
						
						// Today's bar is swapped in only when the quote date equals the first
						// eight characters of the server date. Otherwise the lists are written
						// back unchanged.
						if (stkStateDate != null && stkStateDate.getHqDate() != null && stkStateDate.getServerDate() != null
								&& stkStateDate.getHqDate().equals(stkStateDate.getServerDate().substring(0, 8))) {
							// Both entities take their date from DateUtil.getDate(3) parsed as an
							// int, so parseInt throws NumberFormatException if that string is not
							// numeric.
							OHLCEntity tickEntity = new OHLCEntity(priceInfo.getOpen(), priceInfo.getHigh(), priceInfo.getLow(),
									priceInfo.getNow(), Integer.parseInt(DateUtil.getDate(3))); // 封装实体
							
							ColoredStickEntity volStickEntity = new ColoredStickEntity(Double.valueOf(priceInfo.getVolume()), 0d,
									Integer.parseInt(DateUtil.getDate(3)),Integer.parseInt(open)); // 封装实体
							// The else branch guarantees both lists hold at least one element, so
							// size()-1 is a valid index. Each list drops its last element and
							// gains today's, so each keeps its length.
							ohcls.remove(ohcls.size()-1);
							vols.remove(vols.size()-1);
							ohcls.add(tickEntity);
							vols.add(volStickEntity);
						} 
						
						// Both lists are stored again under the keys they were read from, whether
						// or not the last bar was replaced.
						mCache.addCacheItem(getVolsCacheKey(mActivity,newType), vols);
						mCache.addCacheItem(getOhclsCacheKey(mActivity,newType), ohcls);
					}
				}
			}
			// 周K线，缓存的k线
			if (buttonView.getId() == R.id.rb_week_k) {
				mCache.remove("StockActivityErrormonth");
				mCache.remove("StockActivityErrorday");
				mCache.remove("StockActivityErrorweek");
				
				mFragment.getVpChart().setCurrentItem(3);
				String newType = "week";
				ArrayList<IStickEntity> vols = (ArrayList<IStickEntity>) mCache.getCacheItem(getVolsCacheKey(mActivity,newType));
				ArrayList<IStickEntity> ohcls=  (ArrayList<IStickEntity>) mCache.getCacheItem(getOhclsCacheKey(mActivity,newType));
				// Week and month history is only fetched when missing. Cached history is shown
				// without patching it from the live quote.
				if (vols==null||ohcls==null||vols.size()<1||ohcls.size()<1) {
					
					mFragment.getHistoryPriceBy(newType);
				} 
			}
			// 月K线,缓存的k线
			if (buttonView.getId() == R.id.rb_month_k) {
				
				mFragment.getVpChart().setCurrentItem(4);
				String newType = "month";
				ArrayList<IStickEntity> vols = (ArrayList<IStickEntity>) mCache.getCacheItem(getVolsCacheKey(mActivity,newType));
				ArrayList<IStickEntity> ohcls=  (ArrayList<IStickEntity>) mCache.getCacheItem(getOhclsCacheKey(mActivity,newType));
				if (vols==null||ohcls==null||vols.size()<1||ohcls.size()<1) {
					mFragment.getHistoryPriceBy(newType);
				}
			}
		}
	}
	
	/**
	 * The activity argument is unused; the key depends only on market, code and type, for example
	 * "SH:600000|vols|day".
	 */
	private String getVolsCacheKey(Activity activity,String type)
	{
			return market + ":" + code + "|vols|" + type;
	}
	private String getOhclsCacheKey(Activity activity,String type)
	{
		// This key has the same layout as the volume key with an OHLC segment, for example
		// "SH:600000|OHLC|week".
		return market + ":" + code + "|OHLC|" + type;
	}

	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		// This mirrors the CompoundButton callback but has no isChecked guard, since the group
		// reports only the newly checked id.
		mFragment = StockChartFragment.getInstance();
		// 分时线
		if (checkedId == R.id.rb_time_division) {
			mCache.remove("StockActivityErrormonth");
			mCache.remove("StockActivityErrorday");
			mCache.remove("StockActivityErrorweek");
			
			mFragment.getVpChart().setCurrentItem(0);
			minuteInfoList = (ArrayList<MinuteInfo>) mCache.getCacheItem("minuteInfoList" + market + ":" + code);
			wuDangInfo =  (WuDangInfo) mCache.getCacheItem("wuDangInfo" + market + ":" + code);
			minXiInfoList = (ArrayList<MinXiInfo>) mCache.getCacheItem("minXiInfoList" + market + ":" + code);
			if (null == minuteInfoList) {
	   			if(null!=mFragment) {
	   				mFragment.queryFenShiData();
	   			}
	   		}
	   		if (null == minXiInfoList) {
	   			if(null!=mFragment) {
	   				mFragment.queryMinXi();
	   			}
	   		}
		}
		// 五日线
		if (checkedId == R.id.rb_five_day) {
			mCache.remove("StockActivityErrormonth");
			mCache.remove("StockActivityErrorday");
			mCache.remove("StockActivityErrorweek");
			
			mFragment.getVpChart().setCurrentItem(1);
			minuteInfoList = (ArrayList<MinuteInfo>) mCache.getCacheItem("STOCK_FIVEDAY_INFO_LIST" + market + ":" + code);
	   		if (null == minuteInfoList) {
	   			if(null!=mFragment) {
	   				mFragment.queryFiveDayData();
	   			}
	   		}
		}
		// 日K线,缓存的k线
		if (checkedId == R.id.rb_day_k) {
			mCache.remove("StockActivityErrormonth");
			mCache.remove("StockActivityErrorday");
			mCache.remove("StockActivityErrorweek");
			
			mFragment.getVpChart().setCurrentItem(2);
			String newType = "day";
			ArrayList<IStickEntity> vols = (ArrayList<IStickEntity>) mCache.getCacheItem(getVolsCacheKey(mActivity,newType));
			ArrayList<IStickEntity> ohcls=  (ArrayList<IStickEntity>) mCache.getCacheItem(getOhclsCacheKey(mActivity,newType));
			if (vols==null||ohcls==null||vols.size()<1||ohcls.size()<1) {
				mFragment.getHistoryPriceBy(newType);
			} else {
				 PriceInfo priceInfo = (PriceInfo) mCache.getCacheItem("StockActivityRequest"+market + ":" +code);
				// 行情全为0且有昨收时不更新当日K线
				if (priceInfo!=null && !("0.00".equals(Utility.format(priceInfo.getNow())+"")&&"0.00".equals(Utility.format(priceInfo.getUp())+"")&&"0.00".equals(Utility.format(priceInfo.getUppercent())+"")&&"0.00".equals(Utility.format(priceInfo.getHigh())+"")&&"0.00".equals(Utility.format(priceInfo.getLow())+"")&&priceInfo.getYesterday()>0)) {
					String open = "-48077";//涨
					
					if (priceInfo.getOpen()>priceInfo.getNow()) {
						open = "-13457870";//跌
					}
					StkStateDateInFo stkStateDate = (StkStateDateInFo) mCache.getCacheItem("stkStateDateRequest");
					
					if (stkStateDate != null && stkStateDate.getHqDate() != null && stkStateDate.getServerDate() != null
							&& stkStateDate.getHqDate().equals(stkStateDate.getServerDate().substring(0, 8))) {
						OHLCEntity tickEntity = new OHLCEntity(priceInfo.getOpen(), priceInfo.getHigh(), priceInfo.getLow(),
								priceInfo.getNow(), Integer.parseInt(DateUtil.getDate(3))); // 封装实体
						
						ColoredStickEntity volStickEntity = new ColoredStickEntity(Double.valueOf(priceInfo.getVolume()), 0d,
								Integer.parseInt(DateUtil.getDate(3)),Integer.parseInt(open)); // 封装实体
						// This is the same last-element swap as in the CompoundButton path. Any
						// change to the day-bar patching has to be made in both methods.
						ohcls.remove(ohcls.size()-1);
						vols.remove(vols.size()-1);
						ohcls.add(tickEntity);
						vols.add(volStickEntity);
					} 
					
					mCache.addCacheItem(getVolsCacheKey(mActivity,newType), vols);
					mCache.addCacheItem(getOhclsCacheKey(mActivity,newType), ohcls);
				}
			}
		}
		// 周K线，缓存的k线
		if (checkedId == R.id.rb_week_k) {
			mCache.remove("StockActivityErrormonth");
			mCache.remove("StockActivityErrorday");
			mCache.remove("StockActivityErrorweek");
			
			mFragment.getVpChart().setCurrentItem(3);
			String newType = "week";
			ArrayList<IStickEntity> vols = (ArrayList<IStickEntity>) mCache.getCacheItem(getVolsCacheKey(mActivity,newType));
			ArrayList<IStickEntity> ohcls=  (ArrayList<IStickEntity>) mCache.getCacheItem(getOhclsCacheKey(mActivity,newType));
			if (vols==null||ohcls==null||vols.size()<1||ohcls.size()<1) {
				
				mFragment.getHistoryPriceBy(newType);
			} 
		}
		// 月K线,缓存的k线
		if (checkedId == R.id.rb_month_k) {
			
			mFragment.getVpChart().setCurrentItem(4);
			String newType = "month";
			ArrayList<IStickEntity> vols = (ArrayList<IStickEntity>) mCache.getCacheItem(getVolsCacheKey(mActivity,newType));
			ArrayList<IStickEntity> ohcls=  (ArrayList<IStickEntity>) mCache.getCacheItem(getOhclsCacheKey(mActivity,newType));
			if (vols==null||ohcls==null||vols.size()<1||ohcls.size()<1) {
				mFragment.getHistoryPriceBy(newType);
			}
		}
	
	}
}
