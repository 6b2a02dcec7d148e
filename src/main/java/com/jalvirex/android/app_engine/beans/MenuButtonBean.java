/*
 * Describes one menu button read from the menu definition XML: its type, position, label, icon
 * resource name, target module and a visibility code. compareTo orders buttons by position when a
 * list of them is sorted.
 */
package com.jalvirex.android.app_engine.beans;

/**
 * 菜单按钮实体对象
 */
public class MenuButtonBean implements Comparable<MenuButtonBean> {

    /**
     * Stays 1 (text) when the definition has no button-type tag, because the parser only sets it
     * when that tag appears.
     */
    private short buttonType = 1; // 按钮的类别 1：文本 2：图片
    private short position;
    private String text;
    private String iconSelectorResName;
    private String module;
    private short visibility;

    public short getVisibility() {
        return visibility;
    }

    public void setVisibility(short visibility) {
        this.visibility = visibility;
    }

    public String getModule() {
        return module;
    }

    public void setModule(String module) {
        this.module = module;
    }

    public short getPosition() {
        return position;
    }

    public void setPosition(short position) {
        this.position = position;
    }

    public short getButtonType() {
        return buttonType;
    }

    public void setButtonType(short buttonType) {
        this.buttonType = buttonType;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getIconSelectorResName() {
        return iconSelectorResName;
    }

    public void setIconSelectorResName(String iconSelectorResName) {
        this.iconSelectorResName = iconSelectorResName;
    }

    @Override
    public int compareTo(MenuButtonBean another) {
        // Both positions are shorts, so their int difference cannot overflow. Positions 3 and 1
        // give 2, which puts 3 after 1, and equal positions compare as 0.
        return (this.position - another.getPosition());
    }
}
