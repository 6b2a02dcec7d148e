/*
 * Builds the bottom menu as a horizontal RadioGroup filled with the views created by MenuButton,
 * with a background taken from the engine style config. While adding the buttons it maps each
 * module name to its button's id, and it records which module is current. createMenu must run
 * before the getters or setButtonCheckedByModule are used, because the bar, the button list and
 * the id map are all created there.
 */
package com.jalvirex.android.app_engine.engine;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import com.jalvirex.adf.tools.Utilities;
import com.jalvirex.android.app_engine.beans.MenuButtonBean;
import com.jalvirex.android.app_engine.config.Configuration;

import java.util.HashMap;
import java.util.List;

/**
 * 菜单
 */
public class Menu {
    private Context mContext = null;

    private RadioGroup mMenuBar;
    private MenuButton mMenuButton;
    private List<View> mButtonViews;
    private HashMap<String, String> mMenuConfig;
    /**
     * Module name to button id; null until createMenu runs.
     */
    private HashMap<String, Integer> mModuleViewIdMap;

    private String mCurrentModule = ""; //当前处于显示状态的模块

    public Menu(Context context) {
        this.mContext = context;
        init();
    }

    private void init() {
        Configuration config = Configuration.getInstance(mContext);
        mMenuConfig = config.getEngineStyleConfig();

        mMenuButton = new MenuButton(this.mContext);
    }

    /**
     * 创建菜单
     *
     * @return
     */
    public RadioGroup createMenu() {
        // Rebuilt on every createMenu call, so ids from an earlier menu are dropped.
        mModuleViewIdMap = new HashMap<String, Integer>();

        //设置菜单背景色
        int bgResId = android.R.color.black;
        // If getResourceID throws NumberFormatException, the default black background is kept.
        try {
            bgResId = Utilities.getResourceID(mContext, "drawable", mMenuConfig.get("menu-background"));
        } catch (NumberFormatException e) {
            //配置无效时使用默认背景
        }

        mMenuBar = new RadioGroup(mContext);
        mMenuBar.setBackgroundResource(bgResId);
        mMenuBar.setOrientation(LinearLayout.HORIZONTAL);

        // 创建菜单按钮
        mButtonViews = mMenuButton.createButtons();
        // When MenuButton returns null or an empty list, the bar stays empty and the current
        // module stays as it was.
        if (mButtonViews != null && mButtonViews.size() >= 1) {
            for (View button : mButtonViews) {
                mMenuBar.addView(button);

                MenuButtonBean bean = (MenuButtonBean) button.getTag();
                if (bean != null) {
                    mModuleViewIdMap.put(bean.getModule(), button.getId());
                }
            }

            // The first button's module becomes current. This assumes the first view carries a
            // MenuButtonBean tag, which MenuButton sets on every view it returns.
            mCurrentModule = ((MenuButtonBean) mButtonViews.get(0).getTag()).getModule();
        }

        return mMenuBar;
    }

    /**
     * 根据模块来设菜单按钮选中状态
     */
    public void setButtonCheckedByModule(String module) {
        //判断传入的模块名称参数是否有效
        if (Utilities.isEmptyAsString(module)) {
            return;
        }

        //判断配置的菜单项中是否存在此模块配置
        if (!mModuleViewIdMap.containsKey(module)) {
            return;
        }

        //显示对应模块，并更新菜单正常和选中状态
        int viewId = mModuleViewIdMap.get(module);
        // Button ids start at 100000, so every mapped id passes this check.
        if (viewId > 0) {
            mCurrentModule = module;
            // check() fires the OnCheckedChangeListener attached in MainActivity, which switches
            // the visible module.
            mMenuBar.check(viewId);
        }
    }

    public void setCurrentModule(String currentModule) {
        this.mCurrentModule = currentModule;
    }

    public String getCurrentModule() {
        return mCurrentModule;
    }

    public RadioGroup getMenuBar() {
        return mMenuBar;
    }

    public List<View> getButtonViews() {
        return mButtonViews;
    }

    public HashMap<String, Integer> getModuleViewIdMap() {
        return mModuleViewIdMap;
    }
}
