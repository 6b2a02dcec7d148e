/*
 * Loads money-flow figures for one stock, turns them into eight labelled chart entries and caches
 * them under "orderData" for the action passed in. handler posts to MONEYFLOW_URL_TEMP and checks
 * error_no, then runs getOrderFromJson and getMapListFromOrder in that order before transferring
 * code 0. A server error gives code 1 with error_code and msg, a null response gives code 2, and
 * any exception gives code 5.
 */
package com.jalvirex.android.price.requests;

import android.os.Bundle;

import cn.garnobex.androidcharts.entity.TitleValueColorEntity;

import com.jalvirex.adf.core.CallBack;
import com.jalvirex.adf.core.MessageAction;
import com.jalvirex.adf.core.Parameter;
import com.jalvirex.adf.core.cache.DataCache;
import com.jalvirex.adf.core.cache.MemberCache;
import com.jalvirex.adf.invocation.http.HttpRequest;
import com.jalvirex.adf.log.Logger;
import com.jalvirex.adf.tools.ConfigStore;
import com.jalvirex.android.price.baseclass.PriceBasicAction;
import com.jalvirex.android.price.beans.Order;
import com.jalvirex.android.price.utils.Utility;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class OrderRequest implements CallBack.SchedulerCallBack {
	private Parameter mParam;
	private String mResult;
	private MemberCache mCache =  DataCache.getInstance().getCache();
	private String mUrl = null;									// 请求地址
	private byte[] mBuff = null;    								// 返回的byte数组
	protected PriceBasicAction action;
	/**
	 * Scratch holder reused by getMapListFromOrder; after each call it points at the last entry
	 * built.
	 */
	protected TitleValueColorEntity mTitleValueColorEntity;
	
	/**
	 * The action's update() is called for every outcome, so the action must not be null.
	 */
	public OrderRequest(Parameter param,PriceBasicAction action) {
		this.mParam = param;
		this.action=action;
	}
	
	@Override
	public void handler(MessageAction messageAction) {
		mUrl = ConfigStore.getConfigValue("system", "MONEYFLOW_URL_TEMP");

		try {
			HttpRequest httpRequest = new HttpRequest();
			mBuff = httpRequest.post(mUrl, this.mParam);
			if(null != mBuff) {
				mResult = new String(mBuff,
						ConfigStore.getConfigValue("system", "CHARSET"));
				JSONObject jsonObject = new JSONObject(mResult);
				int errorCode = jsonObject.getInt("error_no");
				String errorMessage = jsonObject.getString("error_info");

				if(errorCode == 0) {
					//将json转换为Order对象
					Order order = getOrderFromJson(jsonObject);
					
					List<TitleValueColorEntity> mapList = getMapListFromOrder(order);
					
					// Each success replaces the single "orderData" entry, so only the entries for
					// the last requested stock are kept.
					mCache.addCacheItem("orderData", mapList);

					messageAction.transferAction(0, null, action.update());
				} else {
					Bundle bundle = new Bundle();
					bundle.putString("error_code", String.valueOf(errorCode));
					bundle.putString("msg", errorMessage);
					messageAction.transferAction(1, bundle, action.update());
				}
			} else {
				Logger.info(OrderRequest.class, "获取数据失败");
				messageAction.transferAction(2, null, action.update());
			}
		} catch (Exception e) {
			Logger.info(OrderRequest.class, "异常", e);
			// Exceptions, including a NumberFormatException that escapes getOrderFromJson, report
			// code 5 rather than the code 2 used for a null response.
			messageAction.transferAction(5, null, action.update());
		}
	
	}
	
	
	/**
	 * 功能: 将json转换为Order对象
	 * @param jo
	 * @return
	 */
	public Order getOrderFromJson(JSONObject jo){
		// If results is missing or a key is absent, the JSONException is printed and the order is
		// returned with only the fields set before that point.
		Order order = new Order();
		// 解析json
		try {
			// Only the first element of results is read. Each figure arrives as a JSON string and
			// is parsed with Double.valueOf, so text such as "1.5e4" is accepted, but a
			// non-numeric value throws NumberFormatException, which this catch does not handle and
			// which reaches handler.
			JSONObject jsonObj = jo.getJSONArray("results").getJSONObject(0);
			String str = jsonObj.getString("stockcode");
			order.setStockCode(str);
			order.setBiggestBillBuy(Double.valueOf(jsonObj.getString("biggest_bill_buy")));
			order.setBigBillBuy(Double.valueOf(jsonObj.getString("big_bill_buy")));
			order.setMiddleBillBuy(Double.valueOf(jsonObj.getString("middle_bill_buy")));
			order.setSmallBillBuy(Double.valueOf(jsonObj.getString("small_bill_buy")));
			
			order.setBiggestBillBuyPer(Double.valueOf(jsonObj.getString("biggest_bill_buy_per")));
			order.setBigBillBuyPer(Double.valueOf(jsonObj.getString("big_bill_buy_per")));
			order.setMiddleBillBuyPer(Double.valueOf(jsonObj.getString("middle_bill_buy_per")));
			order.setSmallBillBuyPer(Double.valueOf(jsonObj.getString("small_bill_buy_per")));
			
			order.setBiggestBillSell(Double.valueOf(jsonObj.getString("biggest_bill_sell")));
			order.setBigBillSell(Double.valueOf(jsonObj.getString("big_bill_sell")));
			order.setMiddleBillSell(Double.valueOf(jsonObj.getString("middle_bill_sell")));
			order.setSmallBillSell(Double.valueOf(jsonObj.getString("small_bill_sell")));
			
			order.setBiggestBillSellPer(Double.valueOf(jsonObj.getString("biggest_bill_sell_per")));
			order.setBigBillSellPer(Double.valueOf(jsonObj.getString("big_bill_sell_per")));
			order.setMiddleBillSellPer(Double.valueOf(jsonObj.getString("middle_bill_sell_per")));
			order.setSmallBillSellPer(Double.valueOf(jsonObj.getString("small_bill_sell_per")));
			
		} catch (JSONException e) {
			e.printStackTrace();
		}

		return order;
	}
	
	/**
	 * 将Order对象填充到 List<TitleValueColorEntity> list中
	 * @param order
	 * @return
	 */
	public List<TitleValueColorEntity> getMapListFromOrder(Order order){
		// Entries are added buy side first, from biggest order to small, then sell side from small
		// to biggest. The list index therefore fixes the slot: 0 to 3 are buys and 4 to 7 are
		// sells.
		List<TitleValueColorEntity> mapList = new ArrayList<TitleValueColorEntity>();
		//特大单买
		mTitleValueColorEntity=new TitleValueColorEntity("特大", Utility.formatLtsz(order.getBiggestBillBuy()),Utility.formatdouble2Point(order.getBiggestBillBuyPer()),-7012352);
		mapList.add(mTitleValueColorEntity);
		//大单买
		mTitleValueColorEntity=new TitleValueColorEntity("大单", Utility.formatLtsz(order.getBigBillBuy()),Utility.formatdouble2Point(order.getBigBillBuyPer()),-2752256);
		mapList.add(mTitleValueColorEntity);
		//中单买
		mTitleValueColorEntity=new TitleValueColorEntity("中单", Utility.formatLtsz(order.getMiddleBillBuy()),Utility.formatdouble2Point(order.getMiddleBillBuyPer()),-53237);
		mapList.add(mTitleValueColorEntity);
		//小单买
		mTitleValueColorEntity=new TitleValueColorEntity("小单", Utility.formatLtsz(order.getSmallBillBuy()),Utility.formatdouble2Point(order.getSmallBillBuyPer()),-40654);
		mapList.add(mTitleValueColorEntity);
		
		//小单卖
		mTitleValueColorEntity=new TitleValueColorEntity("小单", Utility.formatLtsz(order.getSmallBillSell()),Utility.formatdouble2Point(order.getSmallBillSellPer()),-8200187);
		mapList.add(mTitleValueColorEntity);
		//中单卖
		mTitleValueColorEntity=new TitleValueColorEntity("中单", Utility.formatLtsz(order.getMiddleBillSell()),Utility.formatdouble2Point(order.getMiddleBillSellPer()),-9913596);
		mapList.add(mTitleValueColorEntity);
		//大单卖
		mTitleValueColorEntity=new TitleValueColorEntity("大单", Utility.formatLtsz(order.getBigBillSell()),Utility.formatdouble2Point(order.getBigBillSellPer()),-11561469);
		mapList.add(mTitleValueColorEntity);
		//特大单卖
		mTitleValueColorEntity=new TitleValueColorEntity("特大", Utility.formatLtsz(order.getBiggestBillSell()),Utility.formatdouble2Point(order.getBiggestBillSellPer()),-13274878);
		mapList.add(mTitleValueColorEntity);
		return mapList;
		
	
	}
}
