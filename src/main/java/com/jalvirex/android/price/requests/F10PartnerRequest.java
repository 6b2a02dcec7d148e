/*
 * Fetches shareholder data for one stock and reports the outcome through the MessageAction passed
 * to handler. Each run reads INFO_URL and CHARSET from ConfigStore, posts mParam, decodes and
 * parses the body, and fills three collections that go into the shared cache, keyed by mParam's
 * stock_code. It then calls transferAction with mAction.update(). The status is 0 on success,
 * including an empty result set, 1 for a nonzero error_no or a missing body, and 2 for any
 * exception while posting or parsing.
 */
package com.jalvirex.android.price.requests;

import android.os.Bundle;

import com.jalvirex.adf.core.CallBack;
import com.jalvirex.adf.core.MessageAction;
import com.jalvirex.adf.core.Parameter;
import com.jalvirex.adf.core.cache.DataCache;
import com.jalvirex.adf.core.cache.MemberCache;
import com.jalvirex.adf.invocation.http.HttpRequest;
import com.jalvirex.adf.log.Logger;
import com.jalvirex.adf.tools.ConfigStore;
import com.jalvirex.android.price.baseclass.PriceBasicAction;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Scheduler callback that posts the configured INFO_URL request with the caller's parameters,
 * caches six summary fields under "SocketMsg", the share structure under "shareholder" and the ten
 * largest holders under "TenShareholder", each plus the stock code, and notifies the action with
 * a status code.
 */
public class F10PartnerRequest implements CallBack.SchedulerCallBack {
    protected String mTag;
    protected Class mClass;
    protected PriceBasicAction mAction;
    private Parameter mParam;
    /**
     * Shared cache from the DataCache singleton, taken when the object is built. Parsed data
     * leaves this class only through this cache; the bundles sent with each status carry nothing.
     */
    private MemberCache mCache = DataCache.getInstance().getCache();
    /**
     * Per-call state: URL, raw body and decoded text of the latest request. Each handler run
     * overwrites all three.
     */
    private String mUrl = null;
    private byte[] mBuff = null;
    private String mResult;

    public F10PartnerRequest(Parameter param, PriceBasicAction action) {
        mParam = param;
        mAction = action;
        mTag = getClass().getName();
        // Log messages in handler are tagged with BaseRequest, not with this class.
        mClass = BaseRequest.class;
    }

    @Override
    public void handler(MessageAction messageaction) {
        // Read on every call, so a changed config value applies to the next request.
        mUrl = ConfigStore.getConfigValue("system", "INFO_URL");

        try {
            HttpRequest hr = new HttpRequest();
            mBuff = hr.post(mUrl, mParam);

            if (mBuff != null) {
                // An unsupported CHARSET name throws here and ends in code 2.
                mResult = new String(mBuff, ConfigStore.getConfigValue("system", "CHARSET"));
                Logger.info("news========" + mResult);
                JSONObject result = new JSONObject(mResult);
                // getInt throws JSONException when error_no is absent, which also ends in code 2.
                int error_no = result.getInt("error_no");
                ArrayList<String> list = new ArrayList<>();
                ArrayList<String> structure = new ArrayList<>();
                ArrayList<HashMap<String, String>> holders = new ArrayList<>();
                String infopubldate = null;
                // A nonzero error_no caches nothing and reports code 1.
                if (error_no == 0) {
                    // getJSONArray throws if results is absent, so that case reports 2, not the
                    // empty-result 0.
                    JSONArray results = result.getJSONArray("results");

                    // No result rows: notify the action with code 0 and stop without caching
                    if (results == null || results.length() <= 0) {
                        messageaction.transferAction(0, new Bundle(), mAction.update());
                        return;
                    }

                    // The six summary values come from the top-level object, not from a results
                    // row. They sit at positions 0 to 5 in this order, so readers must index by
                    // position.
                    infopubldate = result.getString("infopubldate");
                    list.add(infopubldate);

                    String holdsum = result.getString("holdsum");
                    list.add(holdsum);

                    String afloats = result.getString("afloats");
                    list.add(afloats);

                    String restrictedAfloatshares = result.getString("restrictedafloatshares");
                    list.add(restrictedAfloatshares);

                    String shnum = result.getString("shnum");
                    list.add(shnum);

                    String averageholdsum = result.getString("averageholdsum");
                    list.add(averageholdsum);

                    // Share structure in the order of its titles: total, float, restricted shares.
                    JSONObject obj = results.getJSONObject(0);
                    // Only the first results row and the first entry of its shareholder array are
                    // read; later entries are ignored.
                    JSONObject shares = obj.getJSONArray("shareholder").getJSONObject(0);
                    structure.add(shares.getString("totalshares"));
                    structure.add(shares.getString("afloats"));
                    structure.add(shares.getString("restrictedafloatshares"));
                    // Ten largest holders as rows of the three-column table: name, shares, ratio.
                    JSONArray ten = obj.getJSONArray("TenShareholder");
                    // Rows keep the server's order and every entry is taken, so the table has ten
                    // rows only if the server sends ten.
                    for (int i = 0; i < ten.length(); i++) {
                        HashMap<String, String> row = new HashMap<>();
                        row.put("column0", ten.getJSONObject(i).getString("shholdername"));
                        row.put("column1", ten.getJSONObject(i).getString("holdsum"));
                        row.put("column2", ten.getJSONObject(i).getString("pctoftotalshares"));
                        holders.add(row);
                    }
                } else {
                    messageaction.transferAction(1, new Bundle(), mAction.update());
                    return;
                }
                Bundle bundle = new Bundle();
                // Example key: stock_code "000001" gives "SocketMsg000001". All three items are
                // stored only after every field above has parsed, so a JSON error writes none of
                // them.
                mCache.addCacheItem("SocketMsg" + mParam.getString("stock_code"), list);
                mCache.addCacheItem("shareholder" + mParam.getString("stock_code"), structure);
                mCache.addCacheItem("TenShareholder" + mParam.getString("stock_code"), holders);
                // Success sends an empty Bundle; the data is reachable only through the cache
                // keys.
                messageaction.transferAction(0, bundle, mAction.update());
            } else {
                // Code 1 also means the HTTP post returned no body.
                Bundle bundle = new Bundle();
                Logger.info(mClass, "获取数据失败");
                messageaction.transferAction(1, bundle, mAction.update());
            }

        } catch (JSONException je) {
            // Missing keys or malformed JSON end here with code 2, before anything is cached.
            Logger.info(mClass, "JSONException异常", je);
            Bundle bundle = new Bundle();
            messageaction.transferAction(2, bundle, mAction.update());
        } catch (Exception e) {
            // Network, charset and other runtime failures also give code 2, so the code alone does
            // not separate them from JSON errors.
            Logger.info(mClass, "Exception异常", e);
            Bundle bundle = new Bundle();
            messageaction.transferAction(2, bundle, mAction.update());
        }
    }
}
