/*
 * Reads the engine_style XML resource into a map of style settings. The resource id is resolved
 * once in the constructor. parseMenuStyleDefine then walks the pull parser events and keeps each
 * recognized tag's text, passed through CommonUtil.clearString, under that tag's constant name.
 * All other tags are ignored.
 */
package com.jalvirex.android.app_engine.config;

import android.content.Context;

import com.jalvirex.adf.log.Logger;
import com.jalvirex.adf.tools.Utilities;
import com.jalvirex.android.app_engine.utils.CommonUtil;

import java.io.IOException;
import java.util.HashMap;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

/**
 * 引擎样式配置
 * 
 */
public class EngineStyleConfig {

    private static final String RES_NAME_MENU_STYLE = "engine_style"; /* 菜单样式配置文件 */

    private Context mContext;
    private int mMenuStyleResId;

    protected EngineStyleConfig(Context context) {
        mContext = context;
        // Looks up, by name, the resource called engine_style in the xml resource type.
        mMenuStyleResId = Utilities.getResourceID(context, Configuration.RES_DIRECTORY, RES_NAME_MENU_STYLE);
    }

    /**
     * 获取菜单样式配置信息
     * 
     * @return 用HashMap 对象返回，key是每个tag，value是每个标签里的内容
     */
    public HashMap<String, String> parseMenuStyleDefine() {
        // If the id does not exist, getXml throws Resources.NotFoundException, which this method
        // does not catch. The null check only covers a parser that comes back null.
        XmlPullParser xmlParser = mContext.getResources().getXml(mMenuStyleResId);
        if (xmlParser == null) {
            Logger.info(Configuration.class, "\u83dc\u5355\u6837\u5f0f\u914d\u7f6e\u6587\u4ef6\u4e0d\u5b58\u5728");
            return null;
        }

        HashMap<String, String> engineStyleMap = null;
        try {
            engineStyleMap = new HashMap<String, String>();
            // 第一个事件是START_DOCUMENT
            xmlParser.next();
            // After the first next() the parser sits on the event following START_DOCUMENT,
            // normally the root start tag, which the loop examines like any other tag.
            int eventType = xmlParser.getEventType();
            while (XmlPullParser.END_DOCUMENT != eventType) {
                String tagName = null;

                switch (eventType) {
                case XmlPullParser.START_TAG:
                    tagName = xmlParser.getName();
                    // Tag names match ignoring case but are stored under the lowercase constants,
                    // so <Launch-Img> and <launch-img> both land under "launch-img". A repeated
                    // tag overwrites the earlier value. A wrapping element such as menu-style
                    // matches no branch, so only its child tags are stored.
                    if (tagName.equalsIgnoreCase(TAG_MENU_BACKGROUND)) {
                        // nextText()可以取得开始标签到结束标签之间的字符串内容
                        engineStyleMap.put(TAG_MENU_BACKGROUND, CommonUtil.clearString(xmlParser.nextText()));
                    } else if (tagName.equalsIgnoreCase(TAG_BUTTON_BACKGROUND)) {
                        engineStyleMap.put(TAG_BUTTON_BACKGROUND, CommonUtil.clearString(xmlParser.nextText()));
                    } else if (tagName.equalsIgnoreCase(TAG_BUTTON_TEXT_COLOR)) {
                        engineStyleMap.put(TAG_BUTTON_TEXT_COLOR, CommonUtil.clearString(xmlParser.nextText()));
                    } else if (tagName.equalsIgnoreCase(TAG_LAUNCH_IMG)) {
                        engineStyleMap.put(TAG_LAUNCH_IMG, CommonUtil.clearString(xmlParser.nextText()));
                    } else if (tagName.equalsIgnoreCase(TAG_LAUNCH_STYLE)) {
                        engineStyleMap.put(TAG_LAUNCH_STYLE, CommonUtil.clearString(xmlParser.nextText()));
                    }else if (tagName.equalsIgnoreCase(TAG_ENABLE_HORIZONTAL_SLIDE_INTERCEPT)) {
                        engineStyleMap.put(TAG_ENABLE_HORIZONTAL_SLIDE_INTERCEPT,CommonUtil.clearString(xmlParser.nextText()));
                    }
                    break;
                default:
                    break;
                }
                // 用next方法移到下一个事件
                eventType = xmlParser.next();
            }

        } catch (XmlPullParserException e) {
            // A parse or read error ends the loop, but the map is still returned with every value
            // read before the error.
            Logger.info(Configuration.class, "\u89e3\u6790\u83dc\u5355\u6309\u94ae\u914d\u7f6e\u5f02\u5e38\uff1a" + e.getMessage());
        } catch (IOException e) {
            Logger.info(Configuration.class, "\u89e3\u6790\u83dc\u5355\u6309\u94ae\u914d\u7f6e\u5f02\u5e38\uff1a" + e.getMessage());
        }

        return engineStyleMap;
    }

    public final static String TAG_MENU_STYLE = "menu-style"; /* 菜单样式定义 */
    public final static String TAG_MENU_BACKGROUND = "menu-background"; /* 菜单背景 */
    public final static String TAG_BUTTON_BACKGROUND = "button-background"; /* 按钮背景 */
    public final static String TAG_BUTTON_TEXT_COLOR = "button-text-color"; /* 按钮文本颜色 */
    public final static String TAG_LAUNCH_IMG = "launch-img"; /* 应用程序启动界面图片 */
    public final static String TAG_LAUNCH_STYLE = "launch-style"; /* 应用程序启动界面图片样式 */
    /**
     * The value is kept as text; turning it into a boolean is left to whoever reads the map.
     */
    public final static String TAG_ENABLE_HORIZONTAL_SLIDE_INTERCEPT = "enable-horizontal-slide-intercept" ; /*是否拦截系统的横滑动 */

}
