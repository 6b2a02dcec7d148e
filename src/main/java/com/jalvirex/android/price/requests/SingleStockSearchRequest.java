/*
 * Posts a stock search to the configured HTTP endpoint and turns the reply, read through
 * MyCustResult, into a PriceInfo list. When "save_to_db" is among the parameters, the list
 * replaces the local stock table through StockInfoDao and no outcome is sent. Otherwise outcome 0
 * goes to a SingleStockSearchAction update, and the list itself is not stored anywhere.
 */
package com.jalvirex.android.price.requests;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import com.jalvirex.adf.core.CallBack;
import com.jalvirex.adf.core.MessageAction;
import com.jalvirex.adf.core.Parameter;
import com.jalvirex.adf.core.cache.DataCache;
import com.jalvirex.adf.core.cache.MemberCache;
import com.jalvirex.adf.invocation.http.HttpRequest;
import com.jalvirex.adf.log.Logger;
import com.jalvirex.adf.tools.ConfigStore;
import com.jalvirex.android.price.actions.SingleStockSearchAction;
import com.jalvirex.android.price.beans.PriceInfo;
import com.jalvirex.android.price.db.StockInfoDao;
import com.jalvirex.android.price.utils.MyCustResult;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class SingleStockSearchRequest implements CallBack.SchedulerCallBack {
	 DataCache cache = DataCache.getInstance();
	 MemberCache memberCache = cache.getCache();
	private Parameter param = null;
	private String url = null;
	private String data;
	private byte[] buff = null;
	private Context mContext;
	
	public SingleStockSearchRequest(Parameter param) {
		this.param = param;
	}

	@Override
	public void handler(MessageAction action) {
		url = ConfigStore.getConfigValue("system", "URL_HTTP");
		param.addParameter("funcno", "20007");
		// In database mode the Context is kept in mContext and removed from param before the post,
		// so it is not among the posted parameters.
		if(param.isExistKey("save_to_db")){
			mContext=(Context) param.getObject("context");
			param.removeParameter("context");
		}
		SingleStockSearchAction mAction=new SingleStockSearchAction();
		try {
			HttpRequest request = new HttpRequest();
			buff = request.post(url, param);
			if (buff != null) {
				data = new String(buff, ConfigStore.getConfigValue("system", "CHARSET"));
				MyCustResult myCustResult = new MyCustResult(data);
				int errorcode = myCustResult.errorCode();
				String msg = myCustResult.errorMessage();
				if (errorcode == 0) {
					List<PriceInfo> list=new ArrayList<PriceInfo>();
					PriceInfo dataItem=null;
					if(myCustResult!=null && myCustResult.size()>0){
						for(int i=0;i<myCustResult.size();i++){
							// Result fields are keyed by position as strings: "0" name, "1"
							// market, "2" code, "3" pyname, "4" type, "5" open parsed as a Double.
							// A missing key throws and becomes outcome 2.
							Map<String, Object> map=myCustResult.getResult(i);
							dataItem=new PriceInfo();
							dataItem.setName(map.get("0").toString());
							dataItem.setCode(map.get("2").toString());
							dataItem.setMarket(map.get("1").toString());
							dataItem.setPyname(map.get("3").toString());
							dataItem.setType(map.get("4").toString());
							dataItem.setOpen(Double.valueOf(map.get("5").toString()));
							list.add(dataItem);
						}
					}
					if(param.isExistKey("save_to_db")){
						StockInfoDao dao=new StockInfoDao(mContext);
						// The table is emptied before the insert, so the local copy holds exactly
						// this reply's list.
						dao.clearTableData();
						dao.insertList(list);
						Log.e("stock_name_sql", "---表创建完成---over");
					}else{
						action.transferAction(0, null, mAction.update());
					}
				} else {
					// These two error codes are reported as outcome 2 with no details, like a
					// missing body; any other non-zero code goes as outcome 1 with its code and
					// message.
					if(errorcode==-110 || errorcode==-111){
						action.transferAction(2, null, mAction.update());
					}else{
						Bundle bundle = new Bundle();
						bundle.putString("error_code", String.valueOf(errorcode));
						bundle.putString("msg", msg);
						action.transferAction(1, bundle, mAction.update());
					}
				}
			} else {
				action.transferAction(2, null, mAction.update());
			}
		} catch (UnsupportedEncodingException e) {
			Logger.info(SingleStockSearchRequest.class, "将JSON字符编码转换成gbk格式时出现异常", e);
		} catch (Exception e) {
			action.transferAction(2, null, mAction.update());
		}
	}
}
