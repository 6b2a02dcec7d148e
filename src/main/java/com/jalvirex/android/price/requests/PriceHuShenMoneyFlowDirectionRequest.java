/*
 * Fetches a money-flow ranking over HTTP, turns each JSON result object into a
 * MoneyFlowDirectionInfo and stores the list in the shared member cache under the request type. It
 * then reports the outcome through the message action with a flag bundle. handler runs
 * synchronously in a fixed order: config lookup, post, decode, parse, cache, then transferAction,
 * so the cache is filled before the update action is dispatched. Paging is a separate helper that
 * slices an in-memory NewStockInfo list into one page.
 */
package com.jalvirex.android.price.requests;

import android.content.Context;
import android.os.Bundle;

import com.jalvirex.adf.core.CallBack;
import com.jalvirex.adf.core.MessageAction;
import com.jalvirex.adf.core.Parameter;
import com.jalvirex.adf.core.cache.DataCache;
import com.jalvirex.adf.core.cache.MemberCache;
import com.jalvirex.adf.invocation.http.HttpRequest;
import com.jalvirex.adf.tools.ConfigStore;
import com.jalvirex.android.price.baseclass.PriceBasicAction;
import com.jalvirex.android.price.beans.MoneyFlowDirectionInfo;
import com.jalvirex.android.price.beans.NewStockInfo;
import com.jalvirex.android.price.db.DBPriceListManager;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class PriceHuShenMoneyFlowDirectionRequest implements CallBack.SchedulerCallBack {

    private PriceBasicAction mAction;
    private Parameter mParam;
    private MemberCache mCache = null;
    private String mUrl = null;
    private String mResult;
    private byte[] mBuff;
    /**
     * Created once in the constructor and reused by every handler call on this instance, so keys
     * such as error_code put by an earlier failed call remain in it later.
     */
    private Bundle bundle;
    private DBPriceListManager mDb;

    public PriceHuShenMoneyFlowDirectionRequest(Parameter param, Context context, PriceBasicAction action) {
        mCache = DataCache.getInstance().getCache();
        mBuff = null;
        mUrl = null;
        bundle = new Bundle();
        mParam = param;
        mAction = action;
        mDb = DBPriceListManager.getInstance(context);
    }

    @Override
    public void handler(MessageAction message) {
        // The endpoint comes from the MONEYFLOW_URL_TEMP config key, and the function number is
        // added to the caller's own Parameter object before it is posted.
        mUrl = ConfigStore.getConfigValue("system", "MONEYFLOW_URL_TEMP");
        mParam.addParameter("funcNo", "200401");

        // requestType is read before the try block, so it must be set on the parameter; a type
        // matching neither branch leaves the bundle without a flag.
        if (mParam.getString("requestType").equals("PriceMoneyInRequest")) {
            bundle.putInt("flag", 5);
        } else if (mParam.getString("requestType").equals("PriceMoneyOutRequest")) {
            bundle.putInt("flag", 6);
        }
        try {
            HttpRequest request = new HttpRequest();
            mBuff = request.post(mUrl, mParam);
            if (mBuff != null) {
                // An unknown charset name in config throws here and is reported as code 2 by the
                // catch below.
                mResult = new String(mBuff, ConfigStore.getConfigValue("system",
                        "CHARSET"));
                JSONObject result = new JSONObject(mResult);
                // This endpoint uses snake_case error_no and error_info; a missing key throws and
                // also ends in code 2.
                int error_no = result.getInt("error_no");
                String error_info = result.getString("error_info");
                if (error_no == 0) {
                    ArrayList<MoneyFlowDirectionInfo> list = new ArrayList<MoneyFlowDirectionInfo>();
                    JSONArray array = result.getJSONArray("results");
                    if (array.length() > 0) {
                        for (int i = 0; i < array.length(); i++) {
                            JSONObject temp = array.getJSONObject(i);
                            MoneyFlowDirectionInfo moneyflowdirectioninfo = new MoneyFlowDirectionInfo();

                            moneyflowdirectioninfo.setStockname(temp.getString("stockname"));
                            moneyflowdirectioninfo.setStockcode(temp.getString("stockcode"));
                            // A missing key or non-numeric value in any row throws and aborts the
                            // whole list, so nothing is cached.
                            moneyflowdirectioninfo.setNet_money_flow(temp.getDouble("net_money_flow"));
                            moneyflowdirectioninfo.setMarket(temp.getString("market"));
                            moneyflowdirectioninfo.setCurpage(temp.getString("curpage"));
                            moneyflowdirectioninfo.setTotal_page(temp.getString("total_page"));
                            moneyflowdirectioninfo.setRowofpage(temp.getString("rowofpage"));
                            moneyflowdirectioninfo.setTotal_rows(temp.getString("total_rows"));
                            moneyflowdirectioninfo.setNow(temp.getDouble("now"));
                            moneyflowdirectioninfo.setUp(temp.getDouble("up"));
                            moneyflowdirectioninfo.setUppercent(temp.getDouble("uppercent"));
                            moneyflowdirectioninfo.setStktype(temp.getString("stktype"));

                            list.add(moneyflowdirectioninfo);
                        }
                    }
                    // The list is cached under a key equal to the request type; an empty results
                    // array still caches an empty list and reports success.
                    if (mParam.getString("requestType").equals("PriceMoneyInRequest")) {
                        mCache.addCacheItem("PriceMoneyInRequest", list);
                    } else if (mParam.getString("requestType").equals("PriceMoneyOutRequest")) {
                        mCache.addCacheItem("PriceMoneyOutRequest", list);
                    }
                    // Code 0 signals success, 1 a non-zero server error with its code and text in
                    // the bundle, and 2 a null response or any exception.
                    message.transferAction(0, bundle, mAction.update());
                } else {
                    bundle.putString("error_code", String.valueOf(error_no));
                    bundle.putString("error_info", error_info);
                    message.transferAction(1, bundle, mAction.update());
                }
            } else {
                message.transferAction(2, bundle, mAction.update());
            }

        } catch (Exception e) {
            message.transferAction(2, bundle, mAction.update());
        }
    }

    /**
     * Blank or null page arguments default to page 1 and 5 rows; non-numeric ones throw
     * NumberFormatException.
     */
    public ArrayList<NewStockInfo> Paging(String currentPage, String rowOfPage,
                                          ArrayList<NewStockInfo> list) {
        ArrayList<NewStockInfo> list_return = new ArrayList<NewStockInfo>();

        if(("").equals(currentPage)||currentPage==null) {
            currentPage = "1";
        }
        if(("").equals(rowOfPage)||rowOfPage==null) {
            rowOfPage = "5";
        }
        // Pages start at 1: page 2 with 5 rows gives first 5 and last 10, and with 7 items last is
        // clamped to 7, returning items 5 and 6.
        int first = (Integer.parseInt(currentPage) - 1) * Integer.parseInt(rowOfPage);
        int last = Integer.parseInt(currentPage) * Integer.parseInt(rowOfPage);
        if (last > list.size()) {
            last = list.size();
        }
        // Page 3 of the same 7 items gives first 10 and last 7, so first is pulled down to 7 and
        // subList returns an empty range instead of throwing.
        if (first > last) {
            first = last;
        }
        if (list.size() > 0) {
            list_return.addAll(list.subList(first, last));
        }
        return list_return;
    }
}
