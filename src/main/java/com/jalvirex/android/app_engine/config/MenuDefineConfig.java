/*
 * Reads the engine_menu_define XML resource into a list of MenuButtonBean objects in document
 * order. A button start tag opens a new bean, its child tags fill the bean's fields, and the
 * matching end tag appends it to the list. Child tags outside a button are skipped because no bean
 * is open. The list is returned unsorted; MenuButtonBean.compareTo orders it by position if a
 * caller sorts it.
 */
package com.jalvirex.android.app_engine.config;

import android.content.Context;

import com.jalvirex.adf.log.Logger;
import com.jalvirex.adf.tools.Utilities;
import com.jalvirex.android.app_engine.beans.MenuButtonBean;
import com.jalvirex.android.app_engine.utils.CommonUtil;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

/**
 * 自定义菜单配置
 * 
 */
public class MenuDefineConfig {

    private static final String RES_NAME_MENU_DEFINE = "engine_menu_define";

    private Context mContext;
    private int mMenuDefineResId;

    protected MenuDefineConfig(Context context) {
        mContext = context;
        mMenuDefineResId = Utilities.getResourceID(context, Configuration.RES_DIRECTORY, RES_NAME_MENU_DEFINE);
    }

    /**
     * 获取自定义菜单配置信息
     * 
     * @return 菜单按钮列表
     */
    public List<MenuButtonBean> parseMenuDefine() {
        // A missing resource id makes getXml throw Resources.NotFoundException instead of
        // returning null.
        XmlPullParser xmlParser = mContext.getResources().getXml(mMenuDefineResId);
        if (xmlParser == null) {
            Logger.info(Configuration.class, "\u83dc\u5355\u6309\u94ae\u914d\u7f6e\u6587\u4ef6\u4e0d\u5b58\u5728");
            return null;
        }

        List<MenuButtonBean> buttons = null;
        MenuButtonBean button = null;

        try {
            buttons = new ArrayList<MenuButtonBean>();
            // 第一个事件是START_DOCUMENT
            xmlParser.next();
            int eventType = xmlParser.getEventType();
            while (XmlPullParser.END_DOCUMENT != eventType) {
                String tagName = null;

                switch (eventType) {
                case XmlPullParser.START_TAG:
                    tagName = xmlParser.getName();
                    // A second button start tag before the first one closes replaces the open
                    // bean, so the earlier button never reaches the list.
                    if (tagName.equalsIgnoreCase(TAG_BUTTON)) {
                        button = new MenuButtonBean();
                    } else if (button != null) {
                        if (tagName.equalsIgnoreCase(TAG_POSITION)) { /* 位置 */
                            // nextText()可以取得开始标签到结束标签之间的字符串内容
                            button.setPosition(Short.valueOf(CommonUtil.clearString(xmlParser.nextText())));
                        } else if (tagName.equalsIgnoreCase(TAG_BUTTON_TYPE)) { /* 按钮类别：1：文本 2：图标 */
                            // Short.valueOf accepts only decimal text within -32768..32767. For
                            // example, "2" gives 2, while "two" throws NumberFormatException,
                            // which neither catch block below handles.
                            button.setButtonType(Short.valueOf(CommonUtil.clearString(xmlParser.nextText())));
                        } else if (tagName.equalsIgnoreCase(TAG_ICON_RES_NAME)) { /* 图片的资源名称 */
                            button.setIconSelectorResName(CommonUtil.clearString(xmlParser.nextText()));
                        } else if (tagName.equalsIgnoreCase(TAG_MODULE)) { /*跳转到的模块*/
                            button.setModule(CommonUtil.clearString(xmlParser.nextText()));
                        }  else if (tagName.equalsIgnoreCase(TAG_TEXT)) { /*按钮名称*/
                            button.setText(CommonUtil.clearString(xmlParser.nextText()));
                        } else if (tagName.equalsIgnoreCase(TAG_VISIBILITY)) {
                            // The visibility code is stored as a number with no range check. A
                            // button without this tag keeps the short default 0.
                            button.setVisibility(Short.valueOf(CommonUtil.clearString(xmlParser.nextText())));
                        }
                    }
                    break;
                case XmlPullParser.END_TAG:
                    tagName = xmlParser.getName();
                    // A button is added only when it closes, so a document that ends inside a
                    // button leaves that button out.
                    if (tagName.equalsIgnoreCase(TAG_BUTTON) && button != null) {
                        buttons.add(button);
                        button = null;
                    }
                    break;
                default:
                    break;
                }
                // 用next方法移到下一个事件
                eventType = xmlParser.next();
            }

        } catch (XmlPullParserException e) {
            // On a parse or read error the buttons already closed are returned, and the one still
            // open is lost.
            Logger.info(Configuration.class, "\u89e3\u6790\u83dc\u5355\u6309\u94ae\u914d\u7f6e\u5f02\u5e38\uff1a" + e.getMessage());
        } catch (IOException e) {
            Logger.info(Configuration.class, "\u89e3\u6790\u83dc\u5355\u6309\u94ae\u914d\u7f6e\u5f02\u5e38\uff1a" + e.getMessage());
        }

        return buttons;
    }

    /**
     * The tags are compared ignoring case, so <Button> and <BUTTON> also open a button.
     */
    public final static String TAG_BUTTON = "button";
    public final static String TAG_POSITION = "position";
    public final static String TAG_BUTTON_TYPE = "button-type";
    public final static String TAG_ICON_RES_NAME = "icon-res-name";
    public final static String TAG_TEXT = "text";
    public final static String TAG_MODULE = "module";
    public final static String TAG_VISIBILITY = "visibility";

}
