package com.jalvirex.android.app_engine.config;

import android.content.Context;

import com.jalvirex.android.app_engine.beans.MenuButtonBean;
import com.jalvirex.android.app_engine.beans.ModuleBean;

import java.util.HashMap;
import java.util.List;

/**
 * Loads the engine's three XML configurations once and keeps them for the app: the style map, the
 * menu button list and the module map keyed by id. getInstance builds the single instance on its
 * first call with whatever Context it is given, then returns that instance and ignores later
 * contexts. Any of the three values is null if its parser came back null.
 */
public class Configuration {
    private static Configuration sInstance = null;
    private Context mContext;
    private HashMap<String, String> mEngineStyleConfig;
    private HashMap<String, ModuleBean> mModuleConfig;
    private List<MenuButtonBean> mMenuDefineConfig;

    public static final String RES_DIRECTORY = "xml";

    private Configuration(Context context) {
        mContext = context;
        // The three parses run in this order inside the constructor, so the first getInstance call
        // pays for reading all three resources.
        mEngineStyleConfig = new EngineStyleConfig(context).parseMenuStyleDefine();
        mMenuDefineConfig = new MenuDefineConfig(context).parseMenuDefine();
        mModuleConfig = new ModuleDefineConfig(context).parseModuleDefine();
    }

    public static Configuration getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new Configuration(context);
        }
        return sInstance;
    }

    public HashMap<String, String> getEngineStyleConfig() {
        return mEngineStyleConfig;
    }

    public HashMap<String, ModuleBean> getModuleConfig() {
        return mModuleConfig;
    }

    public List<MenuButtonBean> getMenuDefineConfig() {
        return mMenuDefineConfig;
    }
}
