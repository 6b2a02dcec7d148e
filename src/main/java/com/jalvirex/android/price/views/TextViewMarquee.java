/*
 * A single-line TextView that scrolls overflowing text as a marquee. Each constructor sets marquee
 * ellipsizing and single-line mode, which a marquee needs. isFocused always reports true, because
 * the marquee only runs while the view counts as focused, so the text scrolls even when another
 * view holds focus.
 */
package com.jalvirex.android.price.views;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.TextView;

public class TextViewMarquee extends TextView {
    public TextViewMarquee(Context context) {
        super(context);
        setEllipsize(TextUtils.TruncateAt.MARQUEE); // 这是文本框滚动的设置
        setSingleLine(true);
    }

    public TextViewMarquee(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setEllipsize(TextUtils.TruncateAt.MARQUEE); // 这是文本框滚动的设置
        setSingleLine(true);
    }

    public TextViewMarquee(Context context, AttributeSet attrs) {
        super(context, attrs);
        setEllipsize(TextUtils.TruncateAt.MARQUEE); // 这是文本框滚动的设置
        setSingleLine(true);
    }

    @Override
    public boolean isFocused() {
        return true; // 这一句是关键，返回一个true，把他伪装成想获取焦点的状态
    }
}
