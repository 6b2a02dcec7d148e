/*
 * Reads the engine_module_define XML resource into a map from module id to ModuleBean. Each module
 * element opens a bean, its id, type, class and category children fill it, and its end tag stores
 * it under its id. Fields outside a module are ignored. The constants at the end hold the ids that
 * mark the main window and the left and right menus.
 */
package com.jalvirex.android.app_engine.config;

import android.content.Context;

import com.jalvirex.adf.log.Logger;
import com.jalvirex.adf.tools.Utilities;
import com.jalvirex.android.app_engine.beans.ModuleBean;
import com.jalvirex.android.app_engine.utils.CommonUtil;

import java.io.IOException;
import java.util.HashMap;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

/**
 * 模块配置
 * 
 */
public class ModuleDefineConfig {

    private static final String RES_NAME_MODULE_CONFIG = "engine_module_define";

    private Context mContext;
    private int mModuleConfigResId;

    protected ModuleDefineConfig(Context context) {
        mContext = context;
        mModuleConfigResId = Utilities.getResourceID(context, Configuration.RES_DIRECTORY, RES_NAME_MODULE_CONFIG);
    }

    /**
     * 获取模块定义信息
     * 
     * @return 用HashMap对象返回，key是module的id，大小写敏感，value是每个module标签里的内容
     */
    public HashMap<String, ModuleBean> parseModuleDefine() {
        XmlPullParser xmlParser = mContext.getResources().getXml(mModuleConfigResId);
        if (xmlParser == null) {
            Logger.info(Configuration.class, "\u83dc\u5355\u6309\u94ae\u914d\u7f6e\u6587\u4ef6\u4e0d\u5b58\u5728");
            return null;
        }

        HashMap<String, ModuleBean> moduleMap = null;
        ModuleBean module = null;

        try {
            moduleMap = new HashMap<String, ModuleBean>();
            // 第一个事件是START_DOCUMENT
            xmlParser.next();
            int eventType = xmlParser.getEventType();
            while (XmlPullParser.END_DOCUMENT != eventType) {
                String tagName = null;

                switch (eventType) {
                case XmlPullParser.START_TAG:
                    tagName = xmlParser.getName();
                    // A module start tag that arrives while another module is still open discards
                    // the open bean.
                    if (tagName.equalsIgnoreCase(TAG_MODULE)) {
                        module = new ModuleBean();
                    } else if (module != null) {
                        if (tagName.equalsIgnoreCase(TAG_ID)) { /* id */
                            // This text later becomes the map key, which is matched exactly,
                            // unlike the tag names here, which are matched ignoring case.
                            module.setId(CommonUtil.clearString(xmlParser.nextText()));
                        } else if (tagName.equalsIgnoreCase(TAG_TYPE)) { /* 模块类型 */
                            // Type and category must be decimal text within short range; any other
                            // text throws NumberFormatException, which escapes this method.
                            module.setType(Short.valueOf(CommonUtil.clearString(xmlParser.nextText())));
                        } else if (tagName.equalsIgnoreCase(TAG_CLASS)) { /* 模块对应的类 */
                            module.setCls(CommonUtil.clearString(xmlParser.nextText()));
                        } else if (tagName.equalsIgnoreCase(TAG_CATEGORY)) { /*模块所属的类别类型 */
                            module.setCategory(Short.valueOf(CommonUtil.clearString(xmlParser.nextText())));
                        }
                    }
                    break;
                case XmlPullParser.END_TAG:
                    tagName = xmlParser.getName();
                    if (tagName.equalsIgnoreCase(TAG_MODULE) && module != null) {
                        // Two modules with the same id keep only the one that closes later,
                        // because put overwrites the earlier entry.
                        moduleMap.put(module.getId(), module);
                        module = null;
                    }
                    break;
                default:
                    break;
                }
                // 用next方法移到下一个事件
                eventType = xmlParser.next();
            }

        } catch (XmlPullParserException e) {
            // A parse or read error ends the loop, and the modules already closed are still
            // returned.
            Logger.info(Configuration.class, "\u89e3\u6790\u6a21\u5757\u5b9a\u4e49\u914d\u7f6e\u5f02\u5e38\uff1a" + e.getMessage());
        } catch (IOException e) {
            Logger.info(Configuration.class, "\u89e3\u6790\u6a21\u5757\u5b9a\u4e49\u914d\u7f6e\u5f02\u5e38\uff1a" + e.getMessage());
        }

        return moduleMap;
    }

    // module tag 内的标签
    public final static String TAG_MODULE = "module";
    /**
     * These names are matched ignoring case, so for example <ID> is read as the id.
     */
    public final static String TAG_ID = "id";
    public final static String TAG_TYPE = "type";
    public final static String TAG_CLASS = "class";
    public final static String TAG_CATEGORY = "category";

    // 主窗体标识
    public static final String MODULE_MAIN = "main-activity";
    // 左菜单标识
    public static final String MODULE_LEFT_MENU = "left-menu";
    // 右菜单标识
    public static final String MODULE_RIGHT_MENU = "right-menu";

}
