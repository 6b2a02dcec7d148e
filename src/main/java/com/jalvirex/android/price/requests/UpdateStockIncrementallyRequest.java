/*
 * Fetches stock code records from the HTTP endpoint configured as system/URL_HTTP and stores them
 * through StockInfoDao. request first posts function 21003 with a start date. If that returns no
 * bytes or a non-zero error code, it posts function 30008 on the same Parameter object instead. In
 * each path every result row becomes a PriceInfo, the whole list is inserted, and the callback
 * gets code 0 with an empty map only when at least one row was read. The url and buff fields hold
 * the latest call's values, and param keeps every parameter added to it.
 */
package com.jalvirex.android.price.requests;

import android.content.Context;

import com.jalvirex.adf.core.Parameter;
import com.jalvirex.adf.core.cache.DataCache;
import com.jalvirex.adf.core.cache.MemberCache;
import com.jalvirex.adf.invocation.http.HttpRequest;
import com.jalvirex.adf.log.Logger;
import com.jalvirex.adf.tools.ConfigStore;
import com.jalvirex.android.price.baseclass.PriceBasicCallBack;
import com.jalvirex.android.price.beans.PriceInfo;
import com.jalvirex.android.price.db.StockInfoDao;
import com.jalvirex.android.price.utils.MyCustResult;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class UpdateStockIncrementallyRequest {
    DataCache cache = DataCache.getInstance();
    MemberCache memberCache = cache.getCache();
    private Parameter param = new Parameter();
    private String url = null;
    private byte[] buff = null;
    /**
     * Passed to a new StockInfoDao before each insert.
     */
    private Context mContext;
    /**
     * Receives callback(0, empty map) only after a non-empty insert; failures and empty results
     * never reach it.
     */
    private PriceBasicCallBack mCallback;

    public UpdateStockIncrementallyRequest(Context context, PriceBasicCallBack callback) {
        mContext = context;
        mCallback = callback;
    }

    /**
     * Runs on the calling thread and blocks it until every post, parse and insert has finished.
     */
    public void request(String startDate) {
        try {
            HttpRequest request = new HttpRequest();
            url = ConfigStore.getConfigValue("system", "URL_HTTP");
            // Function 21003 is sent with version 1 and startDate. The fallback call below reuses
            // this same Parameter object.
            param.addParameter("funcno", "21003");
            param.addParameter("version", "1");
            param.addParameter("startDate", startDate);
            buff = request.post(url, param);
            if (buff != null) {
                // The body is decoded with the charset named in system/CHARSET. An unknown name
                // throws UnsupportedEncodingException, which is only logged, so no insert or
                // callback follows.
                MyCustResult myCustResult = new MyCustResult(new String(buff, ConfigStore.getConfigValue("system", "CHARSET")));
                int errorCode = myCustResult.errorCode();
                String errorMessage = myCustResult.errorMessage();
                if (errorCode == 0) {
                    List<PriceInfo> priceInfoList = new ArrayList<PriceInfo>();
                    if (myCustResult != null && myCustResult.size() > 0) {
                        for (int i = 0; i < myCustResult.size(); i++) {
                            Map<String, Object> dataResult = myCustResult.getResult(i);
                            PriceInfo priceInfo = new PriceInfo();
                            // Columns are read by string key: 0 pyname, 1 name, 2 market, 3 type,
                            // 5 code; key 4 is not read. If a key yields null, toString throws and
                            // the generic catch ends the request before anything is inserted.
                            priceInfo.setName(dataResult.get("1").toString());
                            priceInfo.setCode(dataResult.get("5").toString());
                            priceInfo.setMarket(dataResult.get("2").toString());
                            priceInfo.setPyname(dataResult.get("0").toString());
                            priceInfo.setType(dataResult.get("3").toString());
                            priceInfoList.add(priceInfo);
                        }
                    }
                    // The insert runs even for an empty list; only the callback depends on the row
                    // count.
                    StockInfoDao infoDao = new StockInfoDao(mContext);
                    infoDao.insertList(priceInfoList);
                    if (priceInfoList.size()!=0) {
                        mCallback.callback(0, new HashMap<String, Object>());
                    }
                } else {
                    // A non-zero error code falls back to function 30008, sent on the param object
                    // that already received startDate above.
                    url = ConfigStore.getConfigValue("system", "URL_HTTP");
                    param.addParameter("funcno", "30008");
                    param.addParameter("version", "1");
                    buff = request.post(url, param);
                    if (buff != null) {
                        MyCustResult myCustTWResult = new MyCustResult(new String(buff, ConfigStore.getConfigValue("system", "CHARSET")));
                        int errorCodeTW = myCustTWResult.errorCode();
                        String errorMessageTW = myCustTWResult.errorMessage();
                        // A non-zero code here, or a null body, ends the request with no insert
                        // and no callback.
                        if (errorCodeTW == 0) {
                            List<PriceInfo> priceTWInfoList = new ArrayList<PriceInfo>();
                            if (myCustTWResult != null && myCustTWResult.size() > 0) {
                                for (int i = 0; i < myCustTWResult.size(); i++) {
                                    Map<String, Object> dataResult = myCustTWResult.getResult(i);
                                    PriceInfo priceInfo = new PriceInfo();
                                    // The 30008 rows have the same columns as the incremental ones.
                                    priceInfo.setCode(dataResult.get("5").toString());
                                    priceInfo.setMarket(dataResult.get("2").toString());
                                    priceInfo.setName(dataResult.get("1").toString());
                                    priceInfo.setPyname(dataResult.get("0").toString());
                                    priceInfo.setType(dataResult.get("3").toString());
                                    priceTWInfoList.add(priceInfo);
                                }
                            }
                            StockInfoDao infoDao = new StockInfoDao(mContext);
                            infoDao.insertList(priceTWInfoList);
                            if (priceTWInfoList.size()!=0) {
                                mCallback.callback(0, new HashMap<String, Object>());
                            }
                        }
                    }
                }
            } else {
                // A null response from 21003 takes the same 30008 path as an error code, with the
                // same mapping, insert and callback rule.
                url = ConfigStore.getConfigValue("system", "URL_HTTP");
                param.addParameter("funcno", "30008");
                param.addParameter("version", "1");
                buff = request.post(url, param);
                if (buff != null) {
                    MyCustResult myCustTWResult = new MyCustResult(new String(buff, ConfigStore.getConfigValue("system", "CHARSET")));
                    int errorCodeTW = myCustTWResult.errorCode();
                    String errorMessageTW = myCustTWResult.errorMessage();
                    if (errorCodeTW == 0) {
                        List<PriceInfo> priceTWInfoList = new ArrayList<PriceInfo>();
                        if (myCustTWResult != null && myCustTWResult.size() > 0) {
                            for (int i = 0; i < myCustTWResult.size(); i++) {
                                Map<String, Object> dataResult = myCustTWResult.getResult(i);
                                PriceInfo priceInfo = new PriceInfo();
                                priceInfo.setCode(dataResult.get("5").toString());
                                priceInfo.setMarket(dataResult.get("2").toString());
                                priceInfo.setName(dataResult.get("1").toString());
                                priceInfo.setPyname(dataResult.get("0").toString());
                                priceInfo.setType(dataResult.get("3").toString());
                                priceTWInfoList.add(priceInfo);
                            }
                        }
                        StockInfoDao infoDao = new StockInfoDao(mContext);
                        infoDao.insertList(priceTWInfoList);
                        if (priceTWInfoList.size()!=0) {
                            mCallback.callback(0, new HashMap<String, Object>());
                        }
                    }
                }
            }
        } catch (UnsupportedEncodingException e) {
            // Only a charset failure is logged. Any other exception is caught just below and ends
            // the request silently with no callback.
            Logger.info(UpdateStockIncrementallyRequest.class, "将JSON字符编码转换成gbk格式时出现异常", e);
        } catch (Exception e) {

        }
    }
}
