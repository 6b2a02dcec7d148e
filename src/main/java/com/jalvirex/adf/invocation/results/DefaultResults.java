/*
 * Parses a JSON response string into an error code, an error message and an array of row objects,
 * then serves typed field reads from one row at a time. A cursor picks the row that the getters
 * read; next moves it forward and reset returns it to the first row. Every read goes through
 * jsonObject, which turns a missing array, a negative cursor or a bad index into an empty object,
 * so getters return their defaults instead of throwing.
 */
package com.jalvirex.adf.invocation.results;

import com.jalvirex.adf.core.Results;
import com.jalvirex.adf.log.Logger;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 结果集,代表本次请求的返回内容
 */
public class DefaultResults implements Results {
	/**
	 * 错误代码
	 */
    private int errorCode;

    /**
     * 错误信息
     */
    private String errorMessage;

    /**
     * 本次结果集
     */
    private JSONArray result = null;

    /**
     * 结果集指针游标(0开始)
     */
    private int currentIndex = 0;
    
    /**
     *
     * 传入服务器返回的结果字符串，该字符串必须按照以下格式：
     * <pre>
     *     {
     *          "errorNo"       :   "0",
     *          "errorInfo"     :   "",
     *          "results"       :   [
     *              {...}
     *          ]
     *      }
     * </pre>
     * 其中，errorNo为必须项，其值为0时代表查询成功；errorInfo为errorNo!=0时的错误信息；results
     * 为数据结果集。可调用{@link #next()}遍历。
     *
     * @param result
     */
    public DefaultResults(String result) {
        // Any JSONException, from bad syntax or from a missing error key, lands in the catch and
        // marks the whole response as failed.
        try {
            JSONObject jsonOBJ = new JSONObject(result);
            // Either the camel-case key or the underscore key is accepted; getInt throws when
            // neither exists and also accepts a numeric string such as "0".
            if(!jsonOBJ.has("errorNo")){
            	errorCode = jsonOBJ.getInt("error_no");
            }else{
            	errorCode = jsonOBJ.getInt("errorNo");
            }
            if(!jsonOBJ.has("errorInfo")){
            	errorMessage = jsonOBJ.getString("error_info");
            }else{
            	errorMessage = jsonOBJ.getString("errorInfo");
            }
            // A missing or non-array results value leaves result null, which size reports as 0
            // rows.
            if(jsonOBJ.has("results")){
            	this.result = jsonOBJ.optJSONArray("results");
            }
        } catch (JSONException e) {
            // Overrides any code or message read before the failure, so a parse error reports -1
            // with this message.
            this.errorCode = -1;
            this.errorMessage = "解析结果集失败";
            Logger.info(getClass(), "results无法解析为数组",e);
        }
    }


    /**
     * 获取当前索引值下的数据，如果该索引值所对应的值不存在，将返回空对象；
     * 索引为负数或结果集为空时返回空对象
     * @param index
     * @return
     */
    private JSONObject jsonObject(int index){
    	JSONObject ojo = null;
    	// The cursor is -1 after next runs past the end, so this branch also covers reads made
    	// after iteration finished.
    	if (index >= 0&&result!=null) {
			try {
				// An out-of-range index or a non-object element is only logged and yields an
				// empty object, so callers such as getString return their defaults.
				ojo = result.getJSONObject(index);
			} catch (JSONException e) {
				//该下标对应的值不存在
				Logger.info(getClass(),"该下标对应的值不存在",e);
				ojo = new JSONObject();
			}
		}else{
			ojo = new JSONObject();
		}

         return ojo;
     }

    @Override
    public String getString(String name) {
        return jsonObject(currentIndex).optString(name, "");
    }

    @Override
    public String getString(String name, String defValue) {
        JSONObject jsonOBJ = jsonObject(currentIndex);
        return jsonOBJ.optString(name, defValue);
    }

    
    @Override
    public Integer getInteger(String name) {
        // A missing or non-numeric field yields -1, the same as a stored -1; the overload with a
        // default tells them apart.
        return jsonObject(currentIndex).optInt(name,-1);
    }
    
    

    @Override
    public Integer getInteger(String name, int defValue) {
        JSONObject jsonOBJ = jsonObject(currentIndex);
        return jsonOBJ.optInt(name, defValue);
    }
    
    

    @Override
    public Double getDouble(String name) {
    	return jsonObject(currentIndex).optDouble(name,-1);
    }

    @Override
    public Double getDouble(String name, double defValue) {
        JSONObject jsonOBJ = jsonObject(currentIndex);
        return jsonOBJ.optDouble(name, defValue);
    }
    
    
    
    @Override
    public boolean getBoolean(String name) {
        return jsonObject(currentIndex).optBoolean(name, false);
    }

    @Override
    public boolean getBoolean(String name, boolean defValue) {
        JSONObject jsonOBJ = jsonObject(currentIndex);
        return jsonOBJ.optBoolean(name, defValue);
    }
    
    
    @Override
    public Object getObject(String name) {
        return jsonObject(currentIndex).opt(name);
    }


    @Override
    public boolean next() {
        // The cursor starts at row 0, so the first row is readable before any call; next advances
        // and then checks the bound. With 3 rows: 0→1 true, 1→2 true, 2→3 false and the cursor
        // becomes -1.
        currentIndex++;
        boolean  hasNext = true;
        if (currentIndex < size()){
            
        }else{
            // Parking at -1 makes later reads return defaults until reset is called.
            currentIndex = -1;
            hasNext = false;
        }
        return hasNext;
    }
    

    
    @Override
    public int size() {
        return null == result ? 0 : result.length();
    }


    @Override
    public Map<String, Object> getResult(int index) {
        // Reads the given index directly and leaves the cursor untouched; an out-of-range index
        // gives an empty map.
        Map<String,Object> map = new HashMap<String,Object>();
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
        // TODO 迭代器功能暂时为实现，需要后期优化
        return null;
    }

    @Override
    public String errorMessage() {
        return this.errorMessage;
    }
    
    
    @Override
    public int errorCode() {
        return this.errorCode;
    }

    @Override
    public void reset() {
        // Rewinds to the first row so the rows can be walked again with next.
        this.currentIndex = 0;
    }
}
