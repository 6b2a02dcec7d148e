/*
 * Runs a four-state pull gesture (DONE, PULL_TO_REFRESH, RELEASE_TO_REFRESH, REFRESHING) over a
 * header that init inflates and measures once. onTouchEvent turns the finger's drop since the
 * start point into a header top padding, from -mHeadHeight (hidden) up past zero, and picks the
 * state from that distance. showState is the single place that maps a state to the arrow, progress
 * bar and tip text, and it also sets the padding for DONE and REFRESHING. While REFRESHING, moves
 * are ignored until onRefreshComplete or onErrorComplete returns the state to DONE.
 */
package com.jalvirex.android.price.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.jalvirex.android.price.R;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Pull-down-to-refresh list. A header row sits above the data (so data rows start at position 1)
 * and stays hidden above the top edge; pulling the first row down draws it in, and letting go
 * once it is fully shown starts a refresh: the header shows a progress bar and the
 * OnRefreshListener is called. The owner ends the refresh with onRefreshComplete (which notes the
 * time of the update) or onErrorComplete.
 */
public class CustomListView extends ListView {

    /**
     * Called when a refresh starts, by a pull or by onRefresh.
     */
    public interface OnRefreshListener {
        void onRefresh();
    }

    /**
     * States of the header; mState holds one of them and only showState turns it into what the
     * header shows.
     */
    private static final int DONE = 0;
    private static final int PULL_TO_REFRESH = 1;
    private static final int RELEASE_TO_REFRESH = 2;
    private static final int REFRESHING = 3;

    /**
     * The finger moves this many pixels for each pixel the header comes down.
     */
    private static final int RATIO = 3;

    private LinearLayout mHeadView;
    private ImageView mArrowImageView;
    private ProgressBar mProgressBar;
    private TextView mTipsTextView;
    private TextView mLastUpdatedTextView;

    /**
     * Natural height of the header, taken in init; the hidden padding is its negative, and a pull
     * reaches RELEASE_TO_REFRESH once the pulled distance equals it.
     */
    private int mHeadHeight;
    private int mState = DONE;

    /**
     * Whether the current gesture started with the first row shown, so that it may pull.
     */
    private boolean mRecording;
    /**
     * Y of the touch where the pull began; the pulled distance is measured from here.
     */
    private float mStartY;

    private OnRefreshListener mRefreshListener;

    public CustomListView(Context context) {
        super(context);
        init(context);
    }

    public CustomListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public CustomListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    private void init(Context context) {
        mHeadView = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.pull_refresh_header, null);
        mArrowImageView = (ImageView) mHeadView.findViewById(R.id.head_arrowImageView);
        mProgressBar = (ProgressBar) mHeadView.findViewById(R.id.head_progressBar);
        mTipsTextView = (TextView) mHeadView.findViewById(R.id.head_tipsTextView);
        mLastUpdatedTextView = (TextView) mHeadView.findViewById(R.id.head_lastUpdatedTextView);

        // the header's height is known before the first layout, so it can be hidden at once
        mHeadView.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
                MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        mHeadHeight = mHeadView.getMeasuredHeight();
        // Added as a non-selectable header with no data, so it is row 0 and can't be clicked or
        // focused as an item.
        addHeaderView(mHeadView, null, false);
        showState();
    }

    public void setonRefreshListener(OnRefreshListener listener) {
        mRefreshListener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Only a gesture that begins with row 0 (the header) in view may pull, and its
                // start point is taken here.
                mRecording = getFirstVisiblePosition() == 0;
                mStartY = ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                // A gesture that started further down begins recording once the list scrolls back
                // to the top, so the pull is measured from that point rather than from the first
                // touch.
                if (!mRecording && getFirstVisiblePosition() == 0) {
                    mRecording = true;
                    mStartY = ev.getY();
                }
                if (mRecording && mState != REFRESHING) {
                    // The header moves a third of the finger's way: with a 60 px header, a 90 px
                    // drag gives pulled 30, PULL_TO_REFRESH and padding -30; a 180 px drag gives
                    // 60, RELEASE_TO_REFRESH and padding 0. A longer drag makes the padding
                    // positive and pushes the header lower.
                    int pulled = (int) ((ev.getY() - mStartY) / RATIO);
                    if (pulled > 0) {
                        mState = pulled >= mHeadHeight ? RELEASE_TO_REFRESH : PULL_TO_REFRESH;
                        showState();
                        mHeadView.setPadding(0, pulled - mHeadHeight, 0, 0);
                        // Keeps the list at its first row so the growing header is what moves;
                        // returning true stops ListView from scrolling with the same move.
                        setSelection(0);
                        return true;
                    } else if (mState != DONE) {
                        mState = DONE;
                        showState();
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mRecording = false;
                // Releasing after a pull either starts the refresh (header fully shown) or hides
                // the header again (short pull); the event is consumed in both cases.
                if (mState == RELEASE_TO_REFRESH || mState == PULL_TO_REFRESH) {
                    if (mState == RELEASE_TO_REFRESH) {
                        onRefresh();
                    } else {
                        mState = DONE;
                        showState();
                    }
                    // the pull is no tap on a row
                    ev.setAction(MotionEvent.ACTION_CANCEL);
                    super.onTouchEvent(ev);
                    return true;
                }
                break;
            default:
                break;
        }
        return super.onTouchEvent(ev);
    }

    /**
     * Starts a refresh: shows the header with its progress bar and calls the listener.
     */
    public void onRefresh() {
        mState = REFRESHING;
        showState();
        if (mRefreshListener != null) {
            mRefreshListener.onRefresh();
        }
    }

    /**
     * Ends a refresh that brought data: hides the header and notes the time.
     */
    public void onRefreshComplete() {
        // Writes the current time, in the default locale, into the header's last-updated line
        // before hiding the header.
        mLastUpdatedTextView.setText(getContext().getString(R.string.pull_refresh_last_time,
                new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date())));
        mState = DONE;
        showState();
    }

    /**
     * Ends a refresh that failed: hides the header and keeps the time of the last update.
     */
    public void onErrorComplete() {
        mState = DONE;
        showState();
    }

    /**
     * PULL and RELEASE leave the padding to onTouchEvent, which sets it from the finger;
     * REFRESHING pins the header fully in view at padding 0 and DONE hides it above the top.
     */
    private void showState() {
        switch (mState) {
            case PULL_TO_REFRESH:
            case RELEASE_TO_REFRESH:
                mProgressBar.setVisibility(View.GONE);
                mArrowImageView.setVisibility(View.VISIBLE);
                mArrowImageView.setRotation(mState == RELEASE_TO_REFRESH ? 180 : 0);
                mTipsTextView.setText(mState == RELEASE_TO_REFRESH ? R.string.pull_refresh_release
                        : R.string.pull_refresh_pull);
                break;
            case REFRESHING:
                mHeadView.setPadding(0, 0, 0, 0);
                mProgressBar.setVisibility(View.VISIBLE);
                mArrowImageView.setVisibility(View.GONE);
                mTipsTextView.setText(R.string.pull_refresh_refreshing);
                break;
            default:
                mHeadView.setPadding(0, -mHeadHeight, 0, 0);
                mProgressBar.setVisibility(View.GONE);
                mArrowImageView.setVisibility(View.VISIBLE);
                mArrowImageView.setRotation(0);
                mTipsTextView.setText(R.string.pull_refresh_pull);
                break;
        }
    }
}
