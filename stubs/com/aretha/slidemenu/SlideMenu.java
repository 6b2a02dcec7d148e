/*
 * Stand-in for the slide-menu library that the app engine embeds (not served by any registry):
 * a ViewGroup holding content and a left (primary) or right (secondary) menu by layout role,
 * opened and closed by calls, telling a listener of state and offset changes. Only the members
 * the app calls; no drag gestures.
 */
package com.aretha.slidemenu;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

public class SlideMenu extends ViewGroup {

    public static final int STATE_CLOSE = 1;
    public static final int STATE_OPEN_LEFT = 2;
    public static final int STATE_OPEN_RIGHT = 4;

    private int mSlideState = STATE_CLOSE;
    private OnSlideStateChangeListener mListener;

    public SlideMenu(Context context) {
        super(context);
    }

    public SlideMenu(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnSlideStateChangeListener(OnSlideStateChangeListener listener) {
        mListener = listener;
    }

    /**
     * Opens the right menu when isSlideLeft (the content slides left), else the left menu. There
     * is no animation: the state changes at once.
     */
    public void open(boolean isSlideLeft, boolean isAnimated) {
        int role = isSlideLeft ? LayoutParams.ROLE_SECONDARY_MENU : LayoutParams.ROLE_PRIMARY_MENU;
        if (findByRole(role) != null) {
            setSlideState(isSlideLeft ? STATE_OPEN_RIGHT : STATE_OPEN_LEFT);
        }
    }

    /**
     * isAnimated is ignored here too and the menu closes at once; the real SlideMenu scrolls the
     * content back when it is true.
     */
    public void close(boolean isAnimated) {
        setSlideState(STATE_CLOSE);
    }

    private void setSlideState(int state) {
        if (state == mSlideState) {
            return;
        }
        mSlideState = state;
        requestLayout();
        if (mListener != null) {
            // Only the end offset, 0, 1 or -1, is reported once per change, where the real
            // SlideMenu reports the offset at each step while the content moves.
            mListener.onSlideOffsetChange(state == STATE_CLOSE ? 0f : state == STATE_OPEN_LEFT ? 1f : -1f);
            mListener.onSlideStateChange(state);
        }
    }

    private View findByRole(int role) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (((LayoutParams) child.getLayoutParams()).role == role) {
                return child;
            }
        }
        return null;
    }

    /** A menu is as wide as it asks to be, at most four fifths of the width. */
    private int menuWidth(View menu) {
        return Math.min(menu.getMeasuredWidth(), getMeasuredWidth() * 4 / 5);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        setMeasuredDimension(width, height);
        int childHeight = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            boolean content = ((LayoutParams) child.getLayoutParams()).role == LayoutParams.ROLE_CONTENT;
            child.measure(MeasureSpec.makeMeasureSpec(width * (content ? 5 : 4) / 5,
                    content ? MeasureSpec.EXACTLY : MeasureSpec.AT_MOST), childHeight);
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int width = r - l;
        int height = b - t;
        View primary = findByRole(LayoutParams.ROLE_PRIMARY_MENU);
        View secondary = findByRole(LayoutParams.ROLE_SECONDARY_MENU);
        int offset = 0;
        if (mSlideState == STATE_OPEN_LEFT && primary != null) {
            offset = menuWidth(primary);
        } else if (mSlideState == STATE_OPEN_RIGHT && secondary != null) {
            offset = -menuWidth(secondary);
        }
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int role = ((LayoutParams) child.getLayoutParams()).role;
            if (role == LayoutParams.ROLE_CONTENT) {
                child.layout(offset, 0, offset + width, height);
            } else if (role == LayoutParams.ROLE_PRIMARY_MENU) {
                child.setVisibility(mSlideState == STATE_OPEN_LEFT ? VISIBLE : INVISIBLE);
                child.layout(0, 0, menuWidth(child), height);
            } else {
                child.setVisibility(mSlideState == STATE_OPEN_RIGHT ? VISIBLE : INVISIBLE);
                child.layout(width - menuWidth(child), 0, width, height);
            }
        }
    }

    @Override
    protected boolean checkLayoutParams(ViewGroup.LayoutParams p) {
        return p instanceof LayoutParams;
    }

    @Override
    protected ViewGroup.LayoutParams generateLayoutParams(ViewGroup.LayoutParams p) {
        // With no override that takes an AttributeSet, children inflated from XML also end up here
        // and all get ROLE_CONTENT; the real SlideMenu takes each child's role from its
        // layout_role attribute.
        return new LayoutParams(p.width, p.height, LayoutParams.ROLE_CONTENT);
    }

    @Override
    protected ViewGroup.LayoutParams generateDefaultLayoutParams() {
        return new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, LayoutParams.ROLE_CONTENT);
    }

    public static class LayoutParams extends ViewGroup.LayoutParams {
        public static final int ROLE_CONTENT = 0;
        public static final int ROLE_PRIMARY_MENU = 1;
        public static final int ROLE_SECONDARY_MENU = 2;

        public int role;

        public LayoutParams(int width, int height, int role) {
            super(width, height);
            this.role = role;
        }
    }

    public interface OnSlideStateChangeListener {
        void onSlideStateChange(int slideState);

        void onSlideOffsetChange(float offsetPercent);
    }
}
