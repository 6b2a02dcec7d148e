/*
 * Reads values from a named ConfigStore store and returns them either as the raw string or parsed
 * as an int.
 */
package com.jalvirex.android.app_engine.impl;

import com.jalvirex.adf.tools.ConfigStore;
import com.jalvirex.android.app_engine.interfaces.IAppConfig;

public class AppConfigImpl implements IAppConfig {

    public int getIntValue(String storeName, String key) {
        // The result stays -1 when the value is not a decimal integer, and also when it is
        // missing, because parseInt throws NumberFormatException for null. A stored "-1" looks the
        // same to the caller.
        int intvalue = -1;
        try {
            intvalue = Integer.parseInt(ConfigStore.getConfigValue(storeName, key));
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        return intvalue;
    }

    public String getStrValue(String storeName, String key) {
        return ConfigStore.getConfigValue(storeName, key);
    }
}
