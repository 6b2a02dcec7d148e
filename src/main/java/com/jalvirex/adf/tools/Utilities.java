/*
 * Static helpers: resource ids looked up by name at run time, and text checks that treat the
 * literal "null" as empty.
 */
package com.jalvirex.adf.tools;

import android.content.Context;

/**
 * Resource lookup by name and text checks.
 */
public class Utilities {

    private Utilities() {
    }

    /**
     * The id of the named resource of the given type ("layout", "id", "xml", ...) in the app's
     * package, or 0 when there is none.
     */
    public static int getResourceID(Context context, String type, String name) {
        // getIdentifier takes name, type, package in that order. A wrong type or name gives 0
        // instead of throwing.
        return context.getResources().getIdentifier(name, type, context.getPackageName());
    }

    /**
     * True for null, blank text and the text "null" (what a null gives when joined to a string).
     */
    public static boolean isEmptyAsString(Object value) {
        if (value == null) {
            return true;
        }
        String text = value.toString().trim();
        // For example, " NULL " trims to "NULL" and counts as empty, while "nil" does not.
        return text.length() == 0 || text.equalsIgnoreCase("null");
    }

    public static boolean isNotEmptyAsString(Object value) {
        return !isEmptyAsString(value);
    }

    /**
     * True when the text is a whole number, with an optional sign.
     */
    public static boolean isInteger(String value) {
        // " -7 " passes after trimming, while "1.0" and "" do not. There is no range check, so
        // digits beyond int range still pass.
        return value != null && value.trim().matches("[+-]?\\d+");
    }
}
