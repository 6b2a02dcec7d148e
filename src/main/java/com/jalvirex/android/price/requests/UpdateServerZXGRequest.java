/*
 * Uploads the locally stored watchlist (自选股) to the login server. handler builds one Parameter.
 * When the cached userInfo is empty, the device id is sent under funcNo 802308. Otherwise
 * client_name and cust_code from userInfo are sent under 802301. Both forms carry the packed list
 * as stockcode. doUpdate posts it and succeeds only on error_no 0. handler retries failed posts
 * back to back and reports nothing to the MessageAction.
 */
package com.jalvirex.android.price.requests;

import android.content.Context;

import com.jalvirex.adf.core.CallBack;
import com.jalvirex.adf.core.MessageAction;
import com.jalvirex.adf.core.Parameter;
import com.jalvirex.adf.core.cache.DataCache;
import com.jalvirex.adf.core.cache.MemberCache;
import com.jalvirex.adf.invocation.http.HttpRequest;
import com.jalvirex.adf.log.Logger;
import com.jalvirex.adf.tools.ConfigStore;
import com.jalvirex.adf.tools.Utilities;
import com.jalvirex.android.price.beans.PriceInfo;
import com.jalvirex.android.price.db.ZXGDBManager;
import com.jalvirex.android.price.utils.GetUDIDUtil;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * @类描述：自选股更新服务器自选股请求类
 */

public class UpdateServerZXGRequest implements CallBack.SchedulerCallBack {

    private MemberCache mCache = DataCache.getInstance().getCache();
    private String mUrl = null;
    private byte[] mBuff = null;
    private HttpRequest mRequest;
    // 远程访问结果
    private String mResult;
    private ZXGDBManager mDbManager;
    private Context mContext;

    public UpdateServerZXGRequest(Context context) {
        mContext = context;
    }

    @Override
    public void handler(MessageAction messageAction) {
        mUrl = ConfigStore.getConfigValue("system", "URL_HTTP_LOGIN");
        mRequest = new HttpRequest();
        // Built on each call from the context given to the constructor.
        mDbManager = new ZXGDBManager(mContext);
        Parameter mParam = new Parameter();
        String codestrs = packStocks();
        // packStocks returns null when the database yields no rows; stockcode is then still sent,
        // as an empty value.
        if (codestrs == null) {
            codestrs = "";
        }

        String userInfo = mCache.getStringCacheItem("userInfo");

        JSONObject json;

        if (Utilities.isEmptyAsString(userInfo)) {
            String udid = GetUDIDUtil.getUdid(mContext);
            mParam.addParameter("funcNo", "802308");
            mParam.addParameter("hardsn", udid);

        } else {

            mParam.addParameter("funcNo", "802301");

            // If userInfo is not valid JSON or lacks a key, the trace is printed and the request
            // still goes out under 802301. Any client field added before the failure stays in the
            // Parameter.
            try {
                json = new JSONObject(userInfo);
                mParam.addParameter("clientname", json.getString("client_name"));
                mParam.addParameter("clientid", json.getString("cust_code"));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        mParam.addParameter("stockcode", codestrs);

        // 失败时重试
        int num = 0;
        // At most five posts. num is tested before it is incremented, so failures at num 0, 1, 2
        // and 3 continue, and the fifth failure (num 4) stops the loop, with no pause between
        // tries.
        while (true) {
            boolean result = doUpdate(mParam);
            if (result) {
                break;
            }
            if (num++ > 3) {
                break;
            }
        }

    }

    private String packStocks() {
        String codestrs = null;
        // Reads every row from offset 0. count() is turned into an int through its string form.
        List<PriceInfo> list = mDbManager.findAllDataForSort(0, Integer
                .valueOf(mDbManager.count() + ""));
        if (list != null && list.size() >= 1) {
            StringBuffer sb = new StringBuffer();
            int i = 0;
            for (PriceInfo info : list) {
                // Each entry is market|code|name, and entries are joined by commas with none
                // trailing, e.g. two rows give "m1|c1|n1,m2|c2|n2".
                sb.append(info.getMarket()).append("|");
                sb.append(info.getCode()).append("|");
                sb.append(info.getName());
                i++;
                if (i < list.size()) {
                    sb.append(",");
                }
            }
            codestrs = sb.toString();
        }
        return codestrs;
    }

    private boolean doUpdate(Parameter mParam) {
        try {
            mBuff = mRequest.post(mUrl, mParam);

            if (mBuff != null) {
                // 转换结果
                mResult = new String(mBuff,
                        ConfigStore.getConfigValue("system", "CHARSET"));

                JSONObject js = new JSONObject(mResult);
                // This response uses error_no and error_info, not the errorNo of the quote
                // requests. A missing key throws, and that counts as a failed try; the error_info
                // lookup on the next line does the same even though its value is unused.
                int error_no = js.getInt("error_no");
                js.getString("error_info");
                if (error_no == 0) {
                    // 通知成功，进入下一事件
                    return true;
                }
            } else {
                Logger.info(UpdateServerZXGRequest.class, "获取数据失败");
            }
        } catch (Exception e) {
            Logger.info(UpdateServerZXGRequest.class, "异常", e);
        }
        // Reached on a nonzero error_no, a null body or any exception, each of which lets the loop
        // in handler try again.
        return false;
    }

}
