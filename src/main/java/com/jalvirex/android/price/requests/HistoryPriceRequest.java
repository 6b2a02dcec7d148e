/*
 * Fetches candlestick history for one security and chart type from the URL_HTTP server and turns
 * each row into OHLC and volume chart entities. It caches the result as a raw series and as the
 * series returned by StockUtil.qianFuQuan and StockUtil.houFuQuan. handler drives the flow: it
 * posts the request, checks errorNo, calls parseJson, writes the cache entries and sends a result
 * code through the MessageAction to a HistoryPriceAction built on mHandler. parseJson reads a
 * PriceInfo cached under StockActivityRequest plus market and stock code; it uses this to pick the
 * price divisor and, for day charts, to add today's bar. Every failure path sets
 * StockActivityError plus the type to 1 in the shared cache.
 */
package com.jalvirex.android.price.requests;

import android.os.Bundle;
import android.os.Handler;

import cn.garnobex.androidcharts.entity.ColoredStickEntity;
import cn.garnobex.androidcharts.entity.IStickEntity;
import cn.garnobex.androidcharts.entity.OHLCEntity;

import com.jalvirex.adf.core.CallBack;
import com.jalvirex.adf.core.MessageAction;
import com.jalvirex.adf.core.Parameter;
import com.jalvirex.adf.core.cache.DataCache;
import com.jalvirex.adf.core.cache.MemberCache;
import com.jalvirex.adf.invocation.http.HttpRequest;
import com.jalvirex.adf.log.Logger;
import com.jalvirex.adf.tools.ConfigStore;
import com.jalvirex.android.price.actions.HistoryPriceAction;
import com.jalvirex.android.price.beans.PriceInfo;
import com.jalvirex.android.price.utils.DateUtil;
import com.jalvirex.android.price.utils.StockTools;
import com.jalvirex.android.price.utils.StockUtil;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 获取历史价K线图请求数据的类
 */
public class HistoryPriceRequest implements CallBack.SchedulerCallBack {

    /**
     * 业务处理消息调度页面
     */
    protected Handler mHandler;
    /**数据缓存*/
    private MemberCache mCache = DataCache.getInstance().getCache();

    /**交易服务器*/
    private String mUrl = null;

    /**请求参数*/
    private Parameter mParam;

    /**获取服务器返回数据用字节数组型的*/
    private byte[] mBuff = null;

    /**获取服务器返回数据用字符型的*/
    private String mResult;



    /**
     * 构造
     *
     * @param param 参数对象
     */
    public HistoryPriceRequest(Parameter param) {
        mParam = param;
    }

    /**
     * 构造
     *
     * @param param   参数对象
     * @param handler 消息调度
     */
    public HistoryPriceRequest(Parameter param, Handler handler) {
        mParam = param;
        mHandler = handler;
    }

    /**
     * Result codes sent through messageAction: 0 with a chartType bundle once the raw vols and
     * OHLC lists are cached; 1 with error_code and msg when errorNo is non-zero; 2 with no bundle
     * when the post returns null; 5 with no bundle when anything throws, including a key missing
     * from the reply.
     */
    @Override
    public void handler(MessageAction messageAction) {
        this.mUrl = ConfigStore.getConfigValue("system", "URL_HTTP");
        this.mParam.addParameter("funcno", "20009");
        HistoryPriceAction action = new HistoryPriceAction(mHandler);
        try {
            HttpRequest http = new HttpRequest();
            this.mBuff = http.post(this.mUrl, this.mParam);
            if (this.mBuff != null) {
                this.mResult = new String(this.mBuff, ConfigStore.getConfigValue("system", "CHARSET"));
                JSONObject jsonObject = new JSONObject(this.mResult);
                int errorNo = jsonObject.getInt("errorNo");
                String errorInfo = jsonObject.getString("errorInfo");
                if (errorNo == 0) {
                    JSONArray jsonArray = jsonObject.getJSONArray("results");
                    if ("day".equals(mParam.getString("type"))) {
                    }
                    // An empty week or month result raises the error flag but does not stop the
                    // flow: parseJson then yields two empty lists, which are cached and reported
                    // with code 0.
                    if ("week".equals(mParam.getString("type"))) {
                        //个股周k线数据量特有
                        if (jsonArray == null || jsonArray.length() <= 0) {
                            mCache.addCacheItem("StockActivityError" + mParam.getString("type"), 1);
                        }
                    }
                    if ("month".equals(mParam.getString("type"))) {
                        //个股月k线数据量特有
                        if (jsonArray == null || jsonArray.length() <= 0) {
                            mCache.addCacheItem("StockActivityError" + mParam.getString("type"), 1);
                        }
                    }
                    // The market, stock_code and type parameters form the cache keys, so the same
                    // security and type overwrite the earlier entry.
                    Bundle bundle = parseJson(jsonArray, mParam.getString("type"));
                    mCache.addCacheItem(mParam.getString("market") + ":" + mParam.getString("stock_code") + "|vols|" + mParam.getString("type"), bundle.getSerializable("vols"));
                    mCache.addCacheItem(mParam.getString("market") + ":" + mParam.getString("stock_code") + "|OHLC|" + mParam.getString("type"), bundle.getSerializable("OHLC"));
                    Bundle bundle1 = new Bundle();
                    bundle1.putString("chartType", mParam.getString("type"));
                    // The update is sent before the two adjusted series are written. Each adjusted
                    // series is computed from the result of StockUtil.deepClone on the bundle's
                    // OHLC list rather than from that list directly.
                    messageAction.transferAction(0, bundle1, action.update());
                    mCache.addCacheItem(mParam.getString("market") + ":" + mParam.getString("stock_code") + "|QFQ_OHLC|" + mParam.getString("type"), StockUtil.qianFuQuan(StockUtil.deepClone((ArrayList) bundle.getSerializable("OHLC"))));
                    mCache.addCacheItem(mParam.getString("market") + ":" + mParam.getString("stock_code") + "|HFQ_OHLC|" + mParam.getString("type"), StockUtil.houFuQuan(StockUtil.deepClone((ArrayList) bundle.getSerializable("OHLC"))));
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putString("error_code", String.valueOf(errorNo));
                    bundle.putString("msg", errorInfo);
                    mCache.addCacheItem("StockActivityError" + mParam.getString("type"), 1);
                    messageAction.transferAction(1, bundle, action.update());
                }
            } else {
                mCache.addCacheItem("StockActivityError" + mParam.getString("type"), 1);
                Logger.info(HistoryPriceRequest.class, "获取数据失败");
                messageAction.transferAction(2, null, action.update());
            }
        } catch (Exception e) {
            // Any exception ends here as code 5. This includes a NumberFormatException from a
            // non-numeric PriceInfo type inside parseJson, since parseJson catches only
            // JSONException.
            mCache.addCacheItem("StockActivityError" + mParam.getString("type"), 1);
            Logger.info(HistoryPriceRequest.class, "异常", e);
            messageAction.transferAction(5, null, action.update());

        }
    }


    /**
     * 解析Json字符串
     */
    private Bundle parseJson(JSONArray jsonarr, String type) {
        // Returns a bundle whose vols and OHLC entries are parallel lists, one entry per chart
        // bar. A JSONException leaves the bundle with neither key, so handler then caches null for
        // both.
        Bundle bundle = new Bundle();
        try {
            ArrayList<IStickEntity> dataOHLC = new ArrayList<IStickEntity>();
            ArrayList<IStickEntity> vols = new ArrayList<IStickEntity>();
            int i = 0;
            IStickEntity entity = null;
            ColoredStickEntity volsStickEntity = null;
            // Security info cached under StockActivityRequest plus market:code. When it is absent,
            // prices use the default divisor 100, volumes are not divided and no today's bar is
            // built.
            PriceInfo mPriceInfo1 = (PriceInfo) mCache.getCacheItem("StockActivityRequest"
                    + mParam.getString("market") + ":"
                    + mParam.getString("stock_code")
            );
            // 价格放大倍数，由股票类型决定
            int beishu=100;
            // Price divisor example: type 9 is found as :9: in the wrapped list, so beishu is 100
            // and a raw open of 1234 becomes 12.34. Type 19 matches no entry, so beishu is 1000
            // and 1234 becomes 1.234.
            if (mPriceInfo1!=null){
                String type1=mPriceInfo1.getType();
                String stockTypes = "-2:0:1:2:6:9:7:14:15:18";
                // Both sides are wrapped in ":" so that only a whole entry of the list matches.
                if (type1 != null && (":" + stockTypes + ":").indexOf(":" + type1 + ":") >= 0) {
                    beishu = 100;
                } else {
                    beishu = 1000;
                }
            }

            if (jsonarr != null && jsonarr.length() > 0) {
                for (i = 0; i < jsonarr.length(); i++) {
                    JSONArray mJsonArray = jsonarr.getJSONArray(i);
                    int color;
                    // Bar color is the first value when column 1 is greater than column 3 and the
                    // second otherwise, so equal values take the second color.
                    if (mJsonArray.getDouble(1) > mJsonArray.getDouble(3)) {
                        color = -13395712;
                    } else {
                        color = -2684137;
                    }
                    // Each row is read by index. Column 0 is the int date, and columns 1, 2, 4 and
                    // 3 are passed to OHLCEntity in that order, each divided by beishu. Column 5
                    // is the volume and column 6 the transaction value, which is never scaled.
                    entity = new OHLCEntity(mJsonArray.getDouble(1) / beishu,
                            mJsonArray.getDouble(2) / beishu, mJsonArray.getDouble(4) / beishu, mJsonArray.getDouble(3) / beishu,
                            mJsonArray.getInt(0));
                    // Column 5 is divided by 100 only when a PriceInfo exists and
                    // StockUtil.analyzeStockType of its type is not PRICE_TYPE_ZHISHU.
                    // Integer.valueOf throws on a non-numeric type, and that exception leaves
                    // parseJson.
                    if (mPriceInfo1 != null && !"PRICE_TYPE_ZHISHU".equals(StockUtil.analyzeStockType(Integer.valueOf(mPriceInfo1.getType())))) {
                        volsStickEntity = new ColoredStickEntity(
                                mJsonArray.getDouble(5) / 100d, 0, mJsonArray.getInt(0), color);
                        volsStickEntity.setTransaction(mJsonArray.getDouble(6));
                    } else {
                        volsStickEntity = new ColoredStickEntity(
                                mJsonArray.getDouble(5), 0, mJsonArray.getInt(0), color);
                        volsStickEntity.setTransaction(mJsonArray.getDouble(6));
                    }
                    dataOHLC.add(entity);
                    vols.add(volsStickEntity);
                }
                // i equals the row count here, so this drops the last server row from both lists;
                // for 5 rows, 4 remain. entity and volsStickEntity still refer to that dropped
                // row.
                if (i >= 1) {
                    dataOHLC.remove(i - 1);
                    vols.remove(i - 1);
                }
            }
            //日线添加当天的收市数据
            if (mParam.getString("type").equals("day")) {
                // Today's bar is built only when open and now are both positive; otherwise the
                // lists change only through the append below.
                if (mPriceInfo1 != null && mPriceInfo1.getOpen() > 0 && mPriceInfo1.getNow() > 0) {
                    boolean isdelist = StockTools.isDelist(mPriceInfo1);
                    if (isdelist) {//退市的股票不显示today柱体
                        // For a delisted security this removes the last remaining row as well, and
                        // the append below puts back the row dropped after the loop. Server rows 1
                        // to 5 therefore end as 1, 2, 3 and 5.
                        dataOHLC.remove(dataOHLC.size() - 1);
                        vols.remove(vols.size() - 1);
                    } else {
                        int todayZHZT;
                        if (mPriceInfo1.getOpen() > mPriceInfo1.getNow()) {
                            todayZHZT = -13395712;
                        } else {
                            todayZHZT = -2684137;
                        }
                        // Today's bar takes the PriceInfo values as they are, without beishu, and
                        // is dated by parsing DateUtil.getDate(3) as an int. Its color compares
                        // open with now, as the column 1 versus column 3 test does for server
                        // rows.
                        entity = new OHLCEntity(mPriceInfo1.getOpen(), mPriceInfo1.getHigh(), mPriceInfo1.getLow(), mPriceInfo1.getNow(), Integer.parseInt(DateUtil.getDate(3)));
                        volsStickEntity = new ColoredStickEntity(Double.valueOf(mPriceInfo1.getVolume()), 0, Integer.parseInt(DateUtil.getDate(3)), todayZHZT);
                        volsStickEntity.setTransaction(Double.valueOf(mPriceInfo1.getAmount()));
                    }
                }
                // Appends today's bar, or else puts back the last server bar dropped above; with no
                // rows and no today's bar there is nothing to append.
                if (entity != null) {
                    dataOHLC.add(entity);
                    vols.add(volsStickEntity);
                }
            }
            bundle.putSerializable("vols", vols);
            bundle.putSerializable("OHLC", dataOHLC);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return bundle;
    }
}
