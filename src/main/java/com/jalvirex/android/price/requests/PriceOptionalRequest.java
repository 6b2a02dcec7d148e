/*
 * Requests quotes from the HTTP price service with function 20000. It parses each row into a
 * PriceInfo, rounding price and percent change to two decimals. The list goes to whichever
 * activity or fragment created the request so it can be saved to the database. The list is also
 * cached under ZXG_LATEST_PRICE, and the outcome goes through the MessageAction with flag 4,
 * targeting a new PriceOptionAction's update.
 */
package com.jalvirex.android.price.requests;

import android.os.Bundle;

import com.jalvirex.adf.core.CallBack;
import com.jalvirex.adf.core.MessageAction;
import com.jalvirex.adf.core.Parameter;
import com.jalvirex.adf.core.cache.DataCache;
import com.jalvirex.adf.core.cache.MemberCache;
import com.jalvirex.adf.invocation.http.HttpRequest;
import com.jalvirex.adf.tools.ConfigStore;
import com.jalvirex.android.price.actions.PriceOptionAction;
import com.jalvirex.android.price.activities.ZXGActivity;
import com.jalvirex.android.price.beans.PriceInfo;
import com.jalvirex.android.price.fragments.PriceOptionStockFragment;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONObject;

public class PriceOptionalRequest implements CallBack.SchedulerCallBack{

    private MemberCache mCache = DataCache.getInstance().getCache();
    
    private byte mBuff[] = null;
    private String mUrl = null;
    private Parameter mParam = null;
    private String mResult = null;
    /**
     * At most one of the activity and fragment is set, depending on the constructor used; handler
     * checks the fragment first, and with neither set the quotes are only cached.
     */
    private ZXGActivity mZXGActivity;
    private PriceOptionStockFragment mFragment;
    
    
    public PriceOptionalRequest(Parameter param){
        this.mParam=param;
    }
    
    public PriceOptionalRequest(ZXGActivity activity,Parameter param){
        super();
        this.mParam=param;
        this.mZXGActivity=activity;
    }
    public PriceOptionalRequest(PriceOptionStockFragment fragment,Parameter param){
    	mParam = param;
    	mFragment = fragment;
    }

    public void handler(MessageAction action) {
        
        mUrl = ConfigStore.getConfigValue("system", "URL_HTTP");
        
        mParam.addParameter("funcno", "20000");
        
        // Supplies the update target passed with every transferAction call below, whatever the
        // outcome.
        PriceOptionAction opt = new PriceOptionAction();
        
        try {
            HttpRequest request = new HttpRequest();
            this.mBuff = request.post(mUrl, this.mParam); // 发送请求
            if (this.mBuff != null) {
                this.mResult = new String(this.mBuff,
                        ConfigStore.getConfigValue("system", "CHARSET"));
                JSONObject jsobjRet = new JSONObject(mResult);
                int iRetNo = jsobjRet.getInt("errorNo");
                String strInfo = jsobjRet.getString("errorInfo");
                if (iRetNo == 0) {
                    List<PriceInfo> list = new ArrayList<PriceInfo>();
                    JSONArray datarows = jsobjRet.getJSONArray("results");
                    if (datarows.length() > 0) {
                        for (int i = 0; i < datarows.length(); i++) {
                            // Columns are positional: name, market, code, price, change ratio,
                            // type, open, change, and the value stored with setZsz.
                            JSONArray datarow = datarows.getJSONArray(i);
                            PriceInfo priceinfo = new PriceInfo();
                            priceinfo.setName(datarow.getString(0));
                            priceinfo.setMarket(datarow.getString(1));
                            priceinfo.setCode(datarow.getString(2));
                            priceinfo.setNow(format(datarow.getDouble(3)));
                            // The server sends the change as a ratio; multiplying by 100 turns,
                            // say, 0.0123 into 1.23 after rounding.
                            priceinfo.setUppercent(format(datarow.getDouble(4)*100));
                            priceinfo.setType(datarow.getString(5));
                            priceinfo.setOpen(datarow.getDouble(6));
                            priceinfo.setUp(datarow.getDouble(7));
                            priceinfo.setZsz(datarow.getString(8));
                            
                            list.add(priceinfo);
                        }
                    }
                    //保存查询最新行情数据到数据库
                    if(mFragment!=null){
                    	mFragment.saveLatestDataToDB(list);
                    }else if(mZXGActivity!=null){
                    	mZXGActivity.saveLatestDataToDB(list);
                    }
                    mCache.addCacheItem("ZXG_LATEST_PRICE", list);
                    Bundle bundle = new Bundle();
                    bundle.putInt("flag", 4);
                    // Errors put the server text under msg, not error_info as in the new-stock
                    // requests; code 2 covers both a null body and any exception.
                    action.transferAction(0, bundle, opt.update());
                } else {
                    Bundle bundle = new Bundle();

                    bundle.putString("error_code", String.valueOf(iRetNo));
                    bundle.putString("msg", strInfo);
                    bundle.putInt("flag", 4);
                    action.transferAction(1, bundle, opt.update());
                }
            } else {
                Bundle bundle = new Bundle();
                bundle.putInt("flag", 4);
                action.transferAction(2, bundle, opt.update());
            }
        } catch (Exception ex) {
            Bundle bundle = new Bundle();
            bundle.putInt("flag", 4);
            action.transferAction(2, bundle, opt.update());
        }
    }

    
    /**
     * 格式化小数
     * @param dbNum 原小数
     * @return      格式化后的小数
     */
    public double format(double dbNum){
        
        // Rounds to two decimals through text: 3.14159 formats as 3.14 and parses back to 3.14.
        // The US symbols keep the separator a dot, so Double.valueOf can parse it under any
        // default locale. A value below one formats without a leading zero, such as .50, which
        // still parses.
        DecimalFormat df = new DecimalFormat("#.00", new DecimalFormatSymbols(Locale.US));
        
        return  Double.valueOf(df.format(dbNum));
        
    }
    
}
