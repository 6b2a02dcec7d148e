/*
 * Declares a serializable contract for reading results. It covers a size, an error code and
 * message, typed getters by property name (each with an overload taking a fallback value), row
 * maps by index, and next, reset and iterator for walking rows.
 */
package com.jalvirex.adf.core;

import java.io.Serializable;
import java.util.Iterator;
import java.util.Map;

public interface Results extends Serializable {

	public int size();

	public String errorMessage();

	public int errorCode();

	public Integer getInteger(String propertyName);

	public Integer getInteger(String propertyName, int missingValue);

	public String getString(String propertyName);

	public String getString(String propertyName, String missingValue);

	public boolean getBoolean(String propertyName);

	public boolean getBoolean(String propertyName, boolean missingValue);

	public Object getObject(String propertyName);

	public Double getDouble(String propertyName);
	
	public Double getDouble(String propertyName, double missingValue);
	
	public Map<String, Object> getResult(int index);
	
	public boolean next();
	
	public void reset();
	
	public Iterator iterator();
}
