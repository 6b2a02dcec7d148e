/*
 * Puts the same pull-to-refresh header on an ExpandableListView: init measures and adds the
 * header, onTouchEvent maps the finger's pull to a state and a padding, and setState is the one
 * place that shows a state. Touches are only tracked while a refresh listener is set. Every event
 * still reaches ExpandableListView afterwards, so the list's own scrolling and clicks run
 * alongside the pull. The public isRecored flag is shared with the owning page, which may reset it
 * between gestures.
 */
package com.jalvirex.android.price.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.jalvirex.android.price.R;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Expandable list of the market pages with a pull-down refresh header: pulling the list down from
 * its top past the header's height and letting go (or a call to onRefresh) shows the refreshing
 * header and calls the listener; the page calls onRefreshComplete when its data is in.
 */
public class CustomRefreshExpandableView extends ExpandableListView {

    /**
     * Header states kept in mState; setState turns each into what the header shows.
     */
    private static final int RELEASE_TO_REFRESH = 0;
    private static final int PULL_TO_REFRESH = 1;
    private static final int REFRESHING = 2;
    private static final int DONE = 3;
    // the header moves a third of the finger's way
    private static final int RATIO = 3;

    /** True while a pull has its start point recorded; the market page clears it on a page switch. */
    public boolean isRecored;

    private LinearLayout mHeadView;
    private ImageView mArrowView;
    private ProgressBar mProgressBar;
    private TextView mTipsView;
    private TextView mLastUpdatedView;
    /**
     * Measured once in init; it is both the hidden padding (negated) and the pull distance at
     * which releasing starts a refresh.
     */
    private int mHeadHeight;
    /**
     * Y of the touch where the pull started, in whole pixels.
     */
    private int mStartY;
    private int mState = DONE;
    private OnRefreshListener mRefreshListener;

    public interface OnRefreshListener {
        public void onRefresh();
    }

    public CustomRefreshExpandableView(Context context) {
        super(context);
        init(context);
    }

    public CustomRefreshExpandableView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        mHeadView = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.pull_refresh_header, null);
        mArrowView = (ImageView) mHeadView.findViewById(R.id.head_arrowImageView);
        mProgressBar = (ProgressBar) mHeadView.findViewById(R.id.head_progressBar);
        mTipsView = (TextView) mHeadView.findViewById(R.id.head_tipsTextView);
        mLastUpdatedView = (TextView) mHeadView.findViewById(R.id.head_lastUpdatedTextView);
        int unspecified = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        mHeadView.measure(unspecified, unspecified);
        mHeadHeight = mHeadView.getMeasuredHeight();
        addHeaderView(mHeadView, null, false);
        setState(DONE);
    }

    public void setonRefreshListener(OnRefreshListener listener) {
        mRefreshListener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mRefreshListener != null) {
            int y = (int) event.getY();
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    // A touch that starts with the header row at the top records its start point;
                    // if isRecored is still set from before, the old start point is kept.
                    if (getFirstVisiblePosition() == 0 && !isRecored) {
                        isRecored = true;
                        mStartY = y;
                    }
                    break;
                case MotionEvent.ACTION_MOVE:
                    // A gesture that starts lower down begins recording once the list is back at
                    // its top.
                    if (!isRecored && getFirstVisiblePosition() == 0) {
                        isRecored = true;
                        mStartY = y;
                    }
                    if (isRecored && mState != REFRESHING) {
                        // With a 60 px header, a 150 px drag gives pulled 50, PULL_TO_REFRESH and
                        // padding -10; a 180 px drag gives 60 and RELEASE_TO_REFRESH; dragging
                        // back above the start gives DONE, which setState hides.
                        int pulled = (y - mStartY) / RATIO;
                        setState(pulled >= mHeadHeight ? RELEASE_TO_REFRESH : (pulled > 0 ? PULL_TO_REFRESH : DONE));
                        // DONE already got its hidden padding from setState, so only the pull
                        // states take the padding driven by the finger.
                        if (mState != DONE) {
                            mHeadView.setPadding(0, pulled - mHeadHeight, 0, 0);
                        }
                    }
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    // Releasing a full pull starts a refresh and a short one hides the header;
                    // isRecored is cleared after either, so the next touch records afresh.
                    if (mState == RELEASE_TO_REFRESH) {
                        onRefresh();
                    } else if (mState == PULL_TO_REFRESH) {
                        setState(DONE);
                    }
                    isRecored = false;
                    break;
            }
        }
        return super.onTouchEvent(event);
    }

    /** Shows the refreshing header and asks the listener for fresh data. */
    public void onRefresh() {
        setState(REFRESHING);
        if (mRefreshListener != null) {
            mRefreshListener.onRefresh();
        }
    }

    /** Hides the header again and notes the time of this update. */
    public void onRefreshComplete() {
        // The time is written after the header is hidden, with a short month-day format in the
        // default locale.
        setState(DONE);
        mLastUpdatedView.setText(getContext().getString(R.string.pull_refresh_last_time,
                new SimpleDateFormat("MM-dd HH:mm").format(new Date())));
    }

    /**
     * Besides the icons and text, setState sets the padding only for REFRESHING (fully shown) and
     * DONE (hidden); the pull states keep whatever padding onTouchEvent gives them.
     */
    private void setState(int state) {
        mState = state;
        mArrowView.setVisibility(state == REFRESHING ? View.GONE : View.VISIBLE);
        mProgressBar.setVisibility(state == REFRESHING ? View.VISIBLE : View.GONE);
        mArrowView.setRotation(state == RELEASE_TO_REFRESH ? 180 : 0);
        if (state == RELEASE_TO_REFRESH) {
            mTipsView.setText(R.string.pull_refresh_release);
        } else if (state == REFRESHING) {
            mTipsView.setText(R.string.pull_refresh_refreshing);
            mHeadView.setPadding(0, 0, 0, 0);
        } else {
            mTipsView.setText(R.string.pull_refresh_pull);
            if (state == DONE) {
                mHeadView.setPadding(0, -mHeadHeight, 0, 0);
            }
        }
    }
}
