/*
 * Wraps a JSON reply object as a Results. The constructor pulls out the error code, the error
 * message and the results array. Getters read named fields from the one row chosen by a cursor,
 * which next and reset move. getResult copies any row by index into a map. Rows are expected to be
 * JSON objects, and anything else reads as empty.
 */
package com.jalvirex.android.price.utils;

import com.jalvirex.adf.core.Results;
import com.jalvirex.adf.log.Logger;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * JSON类型Message匹配Results接口类
 * 本类读取的JSON必须是json object格式
 */
public class DefaultResults implements Results {
	
	/**
	 * JSON数组结果集<br>
	 * results<br>
	 * results[0]["xxx"]<br>
	 * results[0]["xxxx"]
	 */
	private JSONArray result = null;
	
	/**
	 * results当前下标移动用
	 */
	private int currentIndex = 0;
	
	/**
	 * 返回的错误信息
	 */
	private String errorMessage;
	
	/**
	 * 返回的错误码
	 */
	private int errorCode;
	
	/**
	 * 
	 * @param message JSON原始消息字符串
	 */
	public DefaultResults(String message){
		// errorNo/errorInfo are preferred, else error_no/error_info, and the message key is chosen
		// by whether errorNo exists. If parsing fails or both code keys are missing, the exception
		// is logged and errorCode stays 0 with a null message and no results. That reads as
		// success with size 0.
		try{
			JSONObject jsonOBJ = new JSONObject(message);
			if(jsonOBJ.has("errorNo")){
				this.errorCode = jsonOBJ.getInt("errorNo");
			}else{
				this.errorCode = jsonOBJ.getInt("error_no");
			}
			if(jsonOBJ.has("errorNo")){
				this.errorMessage = jsonOBJ.getString("errorInfo");
			}else{
				this.errorMessage = jsonOBJ.getString("error_info");
			}
			/**
			 * 解析results的JSON数组,不存在返回null
			 */
			if(jsonOBJ.has("results")){
				// optJSONArray yields null when results is not an array, so size() is then 0.
				this.result = jsonOBJ.optJSONArray("results");
			}
		}catch(JSONException jsonex){
			Logger.info(getClass(), "results无法解析为数组", jsonex);
		}
	}
	
	/**
	 * 取results指定下标JSONObject对象,返回空JSONObject
	 * @param index 当前results下表
	 * @return
	 */
	private JSONObject jsonObject(int index){
		// A negative index or missing results gives an empty object. An index out of range or a
		// non-object element also gives an empty object, so the getters return their defaults.
		JSONObject ojo = null;
		if(index < 0 || this.result == null){
			ojo = new JSONObject();
			return ojo;
		}
		try{
			ojo = this.result.getJSONObject(index);
		}catch(JSONException joex){
			Logger.info(getClass(), "该下标对应的值不存在", joex);
			ojo = new JSONObject();
		}
		return ojo;
	}
	
	@Override
	public String getString(String name) {
		// The one-argument getters fall back to an empty string here, -1 for numbers and false for
		// booleans.
		return jsonObject(this.currentIndex).optString(name, "");
	}

	@Override
	public String getString(String name, String defValue) {
		JSONObject jsonOBJ = jsonObject(this.currentIndex);
		return jsonOBJ.optString(name, defValue);
	}

	@Override
	public Integer getInteger(String name) {
		return jsonObject(this.currentIndex).optInt(name, -1);
	}

	@Override
	public Integer getInteger(String name, int defValue) {
		JSONObject jsonOBJ = jsonObject(this.currentIndex);
		return jsonOBJ.optInt(name, defValue);
	}

	@Override
	public Double getDouble(String name) {
		return jsonObject(this.currentIndex).optDouble(name, -1);
	}

	@Override
	public Double getDouble(String name, double defValue) {
		JSONObject jsonOBJ = jsonObject(this.currentIndex);
		return jsonOBJ.optDouble(name, defValue);
	}
	
	@Override
	public boolean getBoolean(String name){
		return jsonObject(this.currentIndex).optBoolean(name, false);
	}

	@Override
	public boolean getBoolean(String name, boolean defValue) {
		JSONObject jsonOBJ = jsonObject(this.currentIndex);
		return jsonOBJ.optBoolean(name, defValue);
	}

	@Override
	public Object getObject(String name) {
		// Returns null when the field is absent, otherwise the raw JSON value, such as a nested
		// object or JSONObject.NULL.
		return jsonObject(this.currentIndex).opt(name);
	}

	@Override
	public boolean next() {
		// The cursor moves before the check, so from index 0 the first call goes to row 1. With
		// three rows: 0 to 1 gives true, 1 to 2 gives true, then 3 is out of range, the cursor
		// becomes -1 and false is returned. Getters then give defaults until reset.
		currentIndex++;
		boolean hasNext = true;
		if(currentIndex < size()){
			hasNext = true;
		}else{
			currentIndex = -1;
			hasNext= false;
		}
		return hasNext;
	}

	@Override
	public int size() {
		return this.result==null?0:this.result.length();
	}

	@Override
	public Map<String, Object> getResult(int index) {
		// Reads the given index, not the cursor, and an out-of-range or non-object row gives an
		// empty map. Values are the raw JSON values, so a JSON null appears as JSONObject.NULL
		// rather than null.
		Map<String, Object> map = new HashMap<String, Object>();
        JSONObject jsonOBJ = jsonObject(index);
        Iterator<String> itera = jsonOBJ.keys();
        while(itera.hasNext()){
                String key = itera.next();
                map.put(key, jsonOBJ.opt(key));
        }
        return map;
	}

	@Override
	@Deprecated
	public Iterator iterator() {
		//TODO 目前JSON暂不支持此功能.
		return null;
	}

	@Override
	public String errorMessage() {
		return errorMessage;
	}

	@Override
	public int errorCode() {
		return errorCode;
	}

	@Override
	public void reset() {
		// Moves the cursor back to row 0, including after next has set it to -1.
		this.currentIndex = 0;
	}

}
