/*
 * Adds a pull-to-refresh header to a ScrollView whose content is a LinearLayout. addHeadView must
 * be called with that layout before pulling does anything, since every header step checks for or
 * uses mHeadView. onTouchEvent turns a downward drag from scroll position 0 into a header top
 * padding and a state, changeHeadView shows the state, and releasing when fully pulled calls the
 * refresh listener directly. The callbacks to OnScrollChangeListener run apart from the header,
 * whether or not one was added.
 */
package com.jalvirex.android.price.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import com.jalvirex.android.price.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * ScrollView with a pull-down refresh header: addHeadView puts the header (layout
 * scrollview_header) at the top of the scroll content, hidden above it. Pulling the content down
 * from the top shows it; releasing once it is fully shown calls OnRefreshListener.onRefresh, and
 * onRefreshComplete hides it again. OnScrollChangeListener hears finger down and up, every scroll
 * change, and reaching the top (onScrollStart) or the bottom (onScrollEnd).
 */
public class CustomScrollView extends ScrollView {

    public interface OnRefreshListener {
        void onRefresh();
    }

    /**
     * Gets the finger position on down and up and the scroll offsets on each change; onScrollStart
     * and onScrollEnd are called from onScrollChanged when the top or the bottom is reached.
     */
    public interface OnScrollChangeListener {
        void onHandDown(float x, float y);

        void onHandUp(float x, float y);

        void onScroll(float l, float t);

        void onScrollEnd(float l, float t);

        void onScrollStart(float l, float t);
    }

    /** 头部状态: 隐藏, 下拉中, 松开可刷新, 刷新中 */
    private static final int DONE = 0;
    private static final int PULL_TO_REFRESH = 1;
    private static final int RELEASE_TO_REFRESH = 2;
    private static final int REFRESHING = 3;

    /** 头部移动的距离是手指移动距离的一半 */
    private static final int RATIO = 2;

    private LinearLayout mHeadView;
    private ImageView mArrowImageView;
    private ProgressBar mProgressBar;
    private TextView mTipsTextView;
    private TextView mLastUpdatedTextView;
    /**
     * Natural height of the header, measured in addHeadView; it stays 0 until then.
     */
    private int mHeadHeight;
    private int mState = DONE;
    /** 下拉起点, 没有在顶部按下时为 -1 */
    private float mStartY = -1;

    private OnRefreshListener mRefreshListener;
    private OnScrollChangeListener mScrollChangeListener;

    public CustomScrollView(Context context) {
        super(context);
    }

    public CustomScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * 在滚动内容 root 的最上面加入下拉刷新的头部
     */
    public void addHeadView(Context context, LinearLayout root) {
        // Inflated against root without attaching it, so it takes root's layout params; it is then
        // inserted as root's first child.
        mHeadView = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.scrollview_header, root, false);
        mArrowImageView = (ImageView) mHeadView.findViewById(R.id.head_arrowImageView);
        mProgressBar = (ProgressBar) mHeadView.findViewById(R.id.head_progressBar);
        mTipsTextView = (TextView) mHeadView.findViewById(R.id.head_tipsTextView);
        mLastUpdatedTextView = (TextView) mHeadView.findViewById(R.id.head_lastUpdatedTextView);
        int spec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        mHeadView.measure(spec, spec);
        mHeadHeight = mHeadView.getMeasuredHeight();
        // Starts hidden: a top padding of minus its height moves its content above the top of
        // root.
        setHeadTop(-mHeadHeight);
        root.addView(mHeadView, 0);
    }

    public void setonRefreshListener(OnRefreshListener listener) {
        mRefreshListener = listener;
    }

    public void setOnScrollChangeListener(OnScrollChangeListener listener) {
        mScrollChangeListener = listener;
    }

    /**
     * 刷新结束: 收起头部, 记下更新时间
     */
    public void onRefreshComplete() {
        // The state is reset even when no header was added, so a later addHeadView starts from
        // DONE.
        mState = DONE;
        if (mHeadView == null) {
            return;
        }
        mLastUpdatedTextView.setText(getContext().getString(R.string.scrollview_header_last_time)
                + new SimpleDateFormat("HH:mm:ss", Locale.CHINA).format(new Date()));
        changeHeadView();
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
        case MotionEvent.ACTION_DOWN:
            // Only a touch that lands while the content is scrolled to the top gets a start point;
            // -1 marks every other touch.
            mStartY = getScrollY() == 0 ? ev.getY() : -1;
            if (mScrollChangeListener != null) {
                mScrollChangeListener.onHandDown(ev.getX(), ev.getY());
            }
            break;
        case MotionEvent.ACTION_MOVE:
            // If the view reaches the top during the drag, the pull is measured from that point.
            if (mStartY < 0 && getScrollY() == 0) {
                mStartY = ev.getY();
            }
            if (mHeadView != null && mState != REFRESHING && mStartY >= 0) {
                // With an 80 px header, a 100 px drag gives pulled 50, PULL_TO_REFRESH and padding
                // -30; a 240 px drag gives 120, RELEASE_TO_REFRESH and padding +40, so the header
                // sits 40 px below the top.
                int pulled = (int) (ev.getY() - mStartY) / RATIO;
                if (pulled > 0) {
                    mState = pulled >= mHeadHeight ? RELEASE_TO_REFRESH : PULL_TO_REFRESH;
                    changeHeadView();
                    setHeadTop(pulled - mHeadHeight);
                    // Consuming the move keeps ScrollView from scrolling while the header is being
                    // pulled.
                    return true;
                }
                // Dragging back above the start point hides the header and lets ScrollView handle
                // the move.
                if (mState != DONE) {
                    mState = DONE;
                    changeHeadView();
                }
            }
            break;
        case MotionEvent.ACTION_UP:
        case MotionEvent.ACTION_CANCEL:
            // The start point is dropped on every lift, so each gesture has to start at the top
            // again.
            mStartY = -1;
            // A full pull goes straight to REFRESHING here; onRefreshComplete is the only way back
            // to DONE from it.
            if (mState == RELEASE_TO_REFRESH) {
                mState = REFRESHING;
                changeHeadView();
                if (mRefreshListener != null) {
                    mRefreshListener.onRefresh();
                }
            } else if (mState == PULL_TO_REFRESH) {
                mState = DONE;
                changeHeadView();
            }
            // onHandUp comes after the header state has changed, and the up event still reaches
            // ScrollView.
            if (mScrollChangeListener != null) {
                mScrollChangeListener.onHandUp(ev.getX(), ev.getY());
            }
            break;
        default:
            break;
        }
        return super.onTouchEvent(ev);
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (mScrollChangeListener == null) {
            return;
        }
        mScrollChangeListener.onScroll(l, t);
        View content = getChildAt(0);
        // onScroll has already fired for this change; t <= 0 means the top, and t plus the visible
        // height reaching the content height means the bottom: with 2000 px of content in an 800
        // px view, t = 1200 gives onScrollEnd.
        if (t <= 0) {
            mScrollChangeListener.onScrollStart(l, t);
        } else if (content != null && t + getHeight() >= content.getMeasuredHeight()) {
            mScrollChangeListener.onScrollEnd(l, t);
        }
    }

    private void setHeadTop(int top) {
        mHeadView.setPadding(0, top, 0, 0);
    }

    /**
     * PULL and RELEASE only change the arrow, progress bar and tip, since their padding comes from
     * onTouchEvent; REFRESHING and DONE set the padding themselves.
     */
    private void changeHeadView() {
        switch (mState) {
        case PULL_TO_REFRESH:
            mArrowImageView.setVisibility(View.VISIBLE);
            mProgressBar.setVisibility(View.GONE);
            mTipsTextView.setText(R.string.scrollview_header_pull);
            break;
        case RELEASE_TO_REFRESH:
            mArrowImageView.setVisibility(View.VISIBLE);
            mProgressBar.setVisibility(View.GONE);
            mTipsTextView.setText(R.string.scrollview_header_release);
            break;
        case REFRESHING:
            setHeadTop(0);
            mArrowImageView.setVisibility(View.GONE);
            mProgressBar.setVisibility(View.VISIBLE);
            mTipsTextView.setText(R.string.scrollview_header_refreshing);
            break;
        default:
            setHeadTop(-mHeadHeight);
            mArrowImageView.setVisibility(View.VISIBLE);
            mProgressBar.setVisibility(View.GONE);
            mTipsTextView.setText(R.string.scrollview_header_pull);
            break;
        }
    }
}
