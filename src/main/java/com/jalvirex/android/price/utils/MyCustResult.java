/*
 * Wraps a JSON reply holding errorNo, errorInfo and a results array whose elements are themselves
 * arrays, and exposes it as a cursor over those rows. The constructor parses the error code, the
 * message and the rows once. getResult turns one row into a map keyed by column position. The
 * typed getters read the row at currentIndex, which next() advances and reset() sets back to 0.
 * Columns are therefore named by a numeric string such as "1" and not by a field name.
 */
package com.jalvirex.android.price.utils;

import com.jalvirex.adf.core.Results;
import com.jalvirex.adf.tools.Utilities;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 解析JSON字符串为JSONResult的类
 */
public class MyCustResult implements Results
{
	private JSONArray result=null;
	private int errorCode;
	private String errorMessage;
	/**
	 * Row that the typed getters read; it starts at 0, next() moves it, and it becomes -1 once
	 * next() moves past the last row.
	 */
	private int currentIndex=0;

	@Override
	public void reset()
	{
		currentIndex=0;
	}

	public MyCustResult(String json)
	{
		try
		{
			this.errorCode=-1;
			JSONObject jsonOBJ=new JSONObject(json);
			// Invalid JSON or a missing "errorNo" leaves errorCode at -1; a later missing key stops
			// parsing at that point, leaving later fields unset; without "results" size() is 0.
			this.errorCode=jsonOBJ.getInt("errorNo");
			this.errorMessage=jsonOBJ.getString("errorInfo");
			this.result = jsonOBJ.getJSONArray("results");
		}
		catch (JSONException e)
		{
			e.printStackTrace();
		}
	}

	// 获取JSONObject ，n为列ID ，如果<0，返回一个新的JSONObject
	private JSONObject jsonObject(int n)
	{
		JSONObject ojo = null;
		if (n < 0)
		{
			ojo = new JSONObject();
		}
		else
		{
			if (this.result != null)
			{
				try
				{
					ojo = this.result.getJSONObject(n);
				}
				catch (JSONException e)
				{
					e.printStackTrace();
				}
			}
		}
		return ojo;
	}

	@Override
	@Deprecated
	public Iterator iterator()
	{
		return null;
	}

	@Override
	public int errorCode()
	{
		return this.errorCode;
	}

	@Override
	public boolean getBoolean(String name)
	{
		Map<String, Object> map = getResult(currentIndex);
		// Returns false without reading the map when Utilities.isInteger rejects name; otherwise
		// the stored value is cast to Boolean.
		return Utilities.isInteger(name)&&(name!=null)?(Boolean) map.get(name):false;
	}

	@Override
	@Deprecated
	public boolean getBoolean(String name, boolean defaultValue)
	{
		return false;
	}

	@Override
	public Double getDouble(String name)
	{
		Map<String, Object> map = getResult(currentIndex);
		// The value is parsed from its text, so column "1" of row ["a", 4.5] yields 4.5.
		return Utilities.isInteger(name)&&(name!=null)?Double.parseDouble(map.get(name).toString()):null;
	}

	@Override
	@Deprecated
	public Double getDouble(String name, double defaultValue)
	{
		return null;
	}

	@Override
	public String errorMessage()
	{

		return this.errorMessage;
	}

	@Override
	public Integer getInteger(String name)
	{
		Map<String, Object> map = getResult(currentIndex);
		return Utilities.isInteger(name)&&(name!=null)?Integer.parseInt(map.get(name).toString()):null;
	}

	@Override
	@Deprecated
	public Integer getInteger(String name, int defaultValue)
	{
		return null;
	}

	@Override
	public Object getObject(String name)
	{
		Map<String, Object> map = getResult(currentIndex);
		return Utilities.isInteger(name)&&(name!=null)?map.get(name):null;
	}

	@Override
	public String getString(String name)
	{
		Map<String, Object> map = getResult(currentIndex);
		return (name!=null) && Utilities.isInteger(name)?map.get(name)
				.toString():null;
	}

	@Override
	@Deprecated
	public String getString(String name, String defaultValue)
	{
		return null;
	}

	@Override
	public boolean next()
	{
		boolean next = true;
		// The index moves before the check, so the flag says whether the new position is a row:
		// with 3 rows, calls from index 0 return true, true, then false and leave -1.
		this.currentIndex++;
		if (this.currentIndex < this.size())
		{
			next = true;
		} else
		{
			this.currentIndex = -1;
			next = false;
		}
		return next;
	}

	@Override
	public int size()
	{
		return this.result == null ? 0 : this.result.length();
	}

	@Override
	public Map<String, Object> getResult(int n)
	{
		HashMap<String, Object> map = new HashMap<String, Object>();
		JSONArray jsonOBJ = null;
		try
		{
			// Each row is read as an array of column values.
			jsonOBJ=this.result.getJSONArray(n);
		}
		catch (JSONException e)
		{
			e.printStackTrace();
		}

		// 以列序号的字符串形式作为键
		for (int i = 0; i < jsonOBJ.length(); i++)
		{
			String key = i +"";
			// Values whose text Utilities.isEmptyAsString reports as empty are stored as ""; for
			// example, row ["a", 3] maps to {"0": "a", "1": 3}.
			if (Utilities.isEmptyAsString(jsonOBJ.opt(i).toString()))
				map.put(key, "");
			else
				map.put(key, jsonOBJ.opt(i));
		}
		return map;
	}

}
