/*
 * A static store of configuration sections, filled by initialize from an XML pull parser. Readers
 * fall back to "" or 0 for anything missing. Every access locks the same map, so a reader running
 * during initialize waits until parsing ends and never sees a half-built state.
 */
package com.jalvirex.adf.tools;

import com.jalvirex.adf.log.Logger;

import java.util.HashMap;
import java.util.Map;

import org.xmlpull.v1.XmlPullParser;

/**
 * Settings read once from res/xml/configuration.xml: each child of the root element is a section,
 * and each of its items is {@code <item name="KEY" value="VALUE"/>}.
 */
public class ConfigStore {

    private static final Map<String, Map<String, String>> sSections = new HashMap<String, Map<String, String>>();

    private ConfigStore() {
    }

    public static void initialize(XmlPullParser parser) {
        synchronized (sSections) {
            // Clearing first means calling initialize again replaces all sections instead of
            // merging into them.
            sSections.clear();
            try {
                Map<String, String> section = null;
                // depth counts the open tags: the root is 1, sections are 2 and items are 3.
                // Deeper tags only change the count.
                int depth = 0;
                for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
                    if (event == XmlPullParser.START_TAG) {
                        // Example: in <cfg><net><item name="a" value="1"/></net></cfg>, net opens
                        // at depth 2 and becomes a section, and item opens at depth 3 and adds a=1
                        // to it.
                        depth++;
                        if (depth == 2) {
                            section = new HashMap<String, String>();
                            // A repeated section name replaces the earlier section's map.
                            sSections.put(parser.getName(), section);
                        } else if (depth == 3 && section != null) {
                            // A missing name or value attribute gives a null key or null value. A
                            // repeated name keeps the last value.
                            section.put(parser.getAttributeValue(null, "name"), parser.getAttributeValue(null, "value"));
                        }
                    } else if (event == XmlPullParser.END_TAG) {
                        depth--;
                    }
                }
            } catch (Exception e) {
                // A parse error is logged, and the sections read before the error are kept.
                Logger.info(ConfigStore.class, "配置文件解析失败", e);
            }
        }
    }

    /**
     * The value of key in section, or "" when either is not configured.
     */
    public static String getConfigValue(String section, String key) {
        synchronized (sSections) {
            Map<String, String> items = sSections.get(section);
            String value = items == null ? null : items.get(key);
            // This never returns null, so callers can call string methods on the result directly.
            return value == null ? "" : value;
        }
    }

    /**
     * The value as a number, or 0 when it is missing or not a number.
     */
    public static int getIntConfigValue(String section, String key) {
        try {
            // " 42 " trims to 42, while "" and "4.5" fall through to 0, so a configured 0 looks
            // the same as a missing key.
            return Integer.parseInt(getConfigValue(section, key).trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
