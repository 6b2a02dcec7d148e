/*
 * Turns the sorted menu definitions from Configuration into menu views: a RadioButton with text
 * and a top icon for button type 1, and an ImageView for type 2. All views share one weighted
 * layout, get consecutive ids from 100000, and carry their MenuButtonBean as a tag. Menu and
 * MainActivity later read that tag to map buttons to modules. Resource lookups fall back to
 * defaults, and a bean that throws while being built is logged and left out rather than stopping
 * the loop.
 */
package com.jalvirex.android.app_engine.engine;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.jalvirex.adf.log.Logger;
import com.jalvirex.adf.tools.Utilities;
import com.jalvirex.android.app_engine.beans.MenuButtonBean;
import com.jalvirex.android.app_engine.config.Configuration;
import com.jalvirex.android.app_engine.utils.CommonUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

/**
 * 菜单按钮
 */
public class MenuButton {
    private Context mContext = null;

    private HashMap<String, String> mMenuConfig;
    /**
     * Sorted in init; this order becomes the left-to-right order of the buttons.
     */
    private List<MenuButtonBean> mButtonConfigs;


    public MenuButton(Context context) {
        this.mContext = context;
        init();
    }

    private void init() {
        Configuration config = Configuration.getInstance(mContext);
        mMenuConfig = config.getEngineStyleConfig();
        mButtonConfigs = config.getMenuDefineConfig();
        // Requires MenuButtonBean to be Comparable; the list from Configuration is sorted in
        // place.
        Collections.sort(mButtonConfigs);
    }

    /**
     * 根据配置文件创建菜单按钮
     *
     * @return
     */
    public List<View> createButtons() {
        //检查菜单配置是否有效
        if (mButtonConfigs == null || mButtonConfigs.size() < 1) {
            // Null rather than an empty list; Menu checks for both.
            return null;
        }

        // The items below all share one params object with width 0 and weight 1, so visible
        // buttons split the bar evenly; four visible buttons each get a quarter of the width.
        List<View> buttonViews = new ArrayList<View>(mButtonConfigs.size());

        // 定义菜单按钮布局
        RadioGroup.LayoutParams itemLayoutParams = new RadioGroup.LayoutParams(
                0,
                RadioGroup.LayoutParams.MATCH_PARENT,
                1.0f
        );

        //获取菜单中按钮的背景资源
        int buttonBgResId = android.R.color.darker_gray;
        try {
            // If the lookup throws NumberFormatException, the default gray background stays.
            buttonBgResId = Utilities.getResourceID(mContext, "drawable", mMenuConfig.get("button-background"));
        } catch (NumberFormatException e) {
            //配置无效时使用默认背景
        }

        //获取配置的按钮文本颜色
        int textColorSelector = android.R.color.white;
        try {
            // The text colour is looked up as a "drawable" resource name and later loaded with
            // getColorStateList.
            textColorSelector = Utilities.getResourceID(mContext, "drawable", mMenuConfig.get("button-text-color"));
        } catch (NumberFormatException e) {
            //配置无效时使用默认颜色
        }

        //获取资源对象
        Resources res = mContext.getResources();

        //创建菜单按钮控件
        int buttonId = 100000;
        // Each created view takes the next id, so the first button is 100000 and the second
        // 100001.
        for (MenuButtonBean bean : mButtonConfigs) {
            // Only types 1 and 2 produce a view; a bean of any other type is skipped and uses no
            // id.
            if (1 == bean.getButtonType()) {
                // 定义菜单按钮
                RadioButton button = new RadioButton(mContext);
                try {
                    // The id is used up even if a later step drops this bean, so the following
                    // button still gets the next number.
                    button.setId(buttonId++);
                    button.setText(bean.getText());
                    button.setTextSize(12f);
                    button.setGravity(Gravity.CENTER_HORIZONTAL); //设置居中显示
                    button.setLayoutParams(itemLayoutParams);     //设置布局参数
                    // A transparent button drawable hides the radio circle, leaving only the icon
                    // and the text.
                    button.setButtonDrawable(android.R.color.transparent);
                    button.setPadding(0, CommonUtil.dip2px(mContext, 7), 0, 0); //调整间距

                    //获取图标位图数据（支持单个位图和位图选择器两种方式）
                    int selectorResId = Utilities.getResourceID(mContext, "drawable", bean.getIconSelectorResName());
                    try {
                        Drawable iconDrawable = res.getDrawable(selectorResId);
                        iconDrawable.setBounds(0, CommonUtil.dip2px(mContext, 15), iconDrawable.getIntrinsicWidth(), iconDrawable.getIntrinsicHeight() - 5);
                        button.setCompoundDrawables(null, iconDrawable, null, null);
                        // Bounds are set to the icon's intrinsic size, replacing the bounds set
                        // two lines above.
                        button.setCompoundDrawablesWithIntrinsicBounds(null, iconDrawable, null, null); //设置到上边
                    } catch (Resources.NotFoundException e) {
                        // The bean is skipped with continue only if logging the missing icon
                        // itself throws; otherwise the button is kept without an icon.
                        try {
                            Logger.info(MenuButton.class, "配置的菜单按钮的图标资源未找到：" + e.getMessage());
                        } catch (Exception exp) {
                            Logger.info(MenuButton.class, "配置的菜单按钮值存在错误：" + exp.getMessage());
                            continue;
                        }
                    } catch (Exception e) {
                        Logger.info(MenuButton.class, "配置的菜单按钮的图标资源错误：" + e.getMessage());
                    }

                    try {
                        //设置按钮文字颜色
                        try {
                            // A missing colour resource leaves the default text colour but keeps
                            // the button.
                            button.setTextColor(res.getColorStateList(textColorSelector));
                        } catch (Resources.NotFoundException e) {
                            try {
                                Logger.info(MenuButton.class, "配置的菜单按钮的字体颜色资源未找到：" + e.getMessage());
                            } catch (Exception exp) {
                                Logger.info(MenuButton.class, "配置的菜单按钮值存在错误：" + exp.getMessage());
                                continue;
                            }
                        } catch (Exception e) {
                            Logger.info(MenuButton.class, "配置的菜单按钮的字体颜色资源错误：" + e.getMessage());
                        }

                        //设置按钮背景
                        if (buttonBgResId > 0) {
                            button.setBackgroundResource(buttonBgResId);
                        }

                        button.setTag(bean);
                        // A visibility of 0 hides the button with GONE but still adds it, so it
                        // keeps its map entry and can still be checked.
                        if (bean.getVisibility() == 0) {
                            button.setVisibility(View.GONE);
                        }

                        buttonViews.add(button);
                    } catch (Exception e) {
                        Logger.info(MenuButton.class, "配置的菜单按钮值存在错误：" + e.getMessage());
                    }
                } catch (Exception e) {
                    Logger.info(MenuButton.class, "配置的菜单按钮值存在错误：" + e.getMessage());
                }
            } else if (2 == bean.getButtonType()) {
                // An image-only item with no check state, so MainActivity attaches no listener to
                // it.
                ImageView button = new ImageView(mContext);
                try {
                    button.setId(buttonId++);
                    button.setLayoutParams(itemLayoutParams); //设置布局参数

                    //获取图标位图数据（支持单个位图和位图选择器两种方式）
                    int selectorResId = Utilities.getResourceID(mContext, "drawable", bean.getIconSelectorResName());
                    button.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
                    // A failed resource lookup here is caught below and the item is dropped.
                    button.setImageDrawable(res.getDrawable(selectorResId));

                    //设置按钮背景
                    button.setBackgroundResource(buttonBgResId);

                    button.setTag(bean);

                    buttonViews.add(button);
                } catch (Exception e) {
                    Logger.info(MenuButton.class, "配置的菜单按钮值存在错误：" + e.getMessage());
                }
            }
        }

        // Empty if every bean failed or had an unknown type.
        return buttonViews;
    }
}
