/*
 * An ordered key–value store for request parameters. Both add and set overwrite, and a
 * LinkedHashMap keeps the first insertion position, so adding a, b and then a again iterates as a,
 * b with the last value of a.
 */
package com.jalvirex.adf.core;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Named request parameters, kept in the order they were added.
 */
public class Parameter {

    private Map<String, Object> mParams = new LinkedHashMap<String, Object>();

    public void addParameter(String key, Object value) {
        mParams.put(key, value);
    }

    public void setParameter(String key, Object value) {
        mParams.put(key, value);
    }

    public void removeParameter(String key) {
        mParams.remove(key);
    }

    public boolean isExistKey(String key) {
        return mParams.containsKey(key);
    }

    public Object getObject(String key) {
        return mParams.get(key);
    }

    /**
     * The value as text, or null when the key is absent or holds null.
     */
    public String getString(String key) {
        Object value = mParams.get(key);
        // Values that are not strings use their toString: a stored Integer 5 comes back as "5".
        return value == null ? null : String.valueOf(value);
    }

    public boolean isEmpty() {
        return mParams.isEmpty();
    }

    /**
     * The iterator is live, so removing through it removes the parameter. Changing the map in any
     * other way while iterating makes the iterator fail.
     */
    public Iterator<String> keys() {
        return mParams.keySet().iterator();
    }

    @Override
    public String toString() {
        // Uses the map's own format, for example {a=1, b=2}.
        return mParams.toString();
    }
}
