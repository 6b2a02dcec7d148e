/*
 * Implements a ListView whose header row stretches as the user drags down at the top and whose
 * footer row gains a bottom margin as they drag up at the end. onTouchEvent turns each move into a
 * third of the finger's travel and passes it to updateHeaderHeight or updateFooterMargin, which
 * also switch the hint between its pull and release texts. On release it compares the header
 * height with mHeaderHeight, or the margin with a 50 dp threshold, to decide whether to call
 * onRefresh or startLoadMore. The flags mPullRefreshing and mPullLoading stay set until
 * stopRefresh or stopLoadMore is called, and while set they block a second start. The header
 * exists from construction, but the footer exists only after setAdapter.
 */
package com.jalvirex.android.price.views.customlistview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.jalvirex.android.price.R;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * List with pull-down refresh and load-more. The header is always the list's first row (so data
 * row i is at position i + 1); the footer is added with the adapter and shown while loading more
 * is enabled. Pulling the top down past the header's height, or the bottom up past a margin, and
 * letting go calls the listener; so does a tap on the footer. The owner ends each load with
 * stopRefresh / stopLoadMore.
 */
public class CustomListView extends ListView {

    /**
     * Callbacks for the owner. onRefresh comes once per release past the full header height while
     * no refresh is running, and onLoadMore comes from startLoadMore.
     */
    public interface IXListViewListener {
        public void onRefresh();

        public void onLoadMore();
    }

    /**
     * Display states shared by header and footer. NORMAL shows the pull hint, READY shows the
     * release hint (the header arrow is turned 180 degrees), and LOADING shows the progress bar
     * instead of the arrow or footer hint.
     */
    private static final int STATE_NORMAL = 0;
    private static final int STATE_READY = 1;
    private static final int STATE_LOADING = 2;
    // the rows follow a third of the finger's way
    private static final float RATIO = 3f;
    // pull-up distance (dp) past which letting go loads more
    private static final int PULL_LOAD_MORE_DELTA = 50;

    private IXListViewListener mListViewListener;

    private View mHeaderContent;
    private ImageView mHeaderArrow;
    private ProgressBar mHeaderProgress;
    private TextView mHeaderHint;
    private TextView mHeaderTime;
    /**
     * The header's full height, taken from the inflated layout in init. It is both the release
     * threshold for a refresh and the height the header holds while refreshing.
     */
    private int mHeaderHeight;

    private View mFooterView;
    private View mFooterContent;
    private ProgressBar mFooterProgress;
    private TextView mFooterHint;

    private boolean mEnablePullRefresh = true;
    private boolean mPullRefreshing;
    private boolean mEnablePullLoad;
    private boolean mPullLoading;
    /**
     * Set on the first setAdapter, so the footer is added only once even when the adapter is later
     * replaced.
     */
    private boolean mIsFooterReady;
    /**
     * Raw Y of the previous touch event, or -1 between gestures. With -1, the first MOVE seen
     * without a DOWN starts from its own position and gives a delta of zero.
     */
    private float mLastY = -1;

    public CustomListView(Context context) {
        super(context);
        init(context);
    }

    public CustomListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View header = inflater.inflate(R.layout.customlistview_header, null);
        mHeaderContent = header.findViewById(R.id.ipowerlistview_header_content);
        mHeaderArrow = (ImageView) header.findViewById(R.id.xlistview_header_arrow);
        mHeaderProgress = (ProgressBar) header.findViewById(R.id.ipowerlistview_header_progressbar);
        mHeaderHint = (TextView) header.findViewById(R.id.ipowerlistview_header_hint_textview);
        mHeaderTime = (TextView) header.findViewById(R.id.xlistview_header_time);
        // This must be read before setHeaderVisibleHeight(0) below, which overwrites the same
        // layout height. The layout therefore needs a fixed pixel height for the header content.
        mHeaderHeight = mHeaderContent.getLayoutParams().height;
        setHeaderVisibleHeight(0);
        // The header is not selectable and carries no data. Because it is added before any
        // adapter, it is always row 0.
        addHeaderView(header, null, false);

        mFooterView = inflater.inflate(R.layout.customlistview_footer, null);
        mFooterContent = mFooterView.findViewById(R.id.ipowerlistview_footer_content);
        mFooterProgress = (ProgressBar) mFooterView.findViewById(R.id.ipowerlistview_footer_progressbar);
        mFooterHint = (TextView) mFooterView.findViewById(R.id.ipowerlistview_footer_hint_textview);
        // A GONE view takes no taps, so tapping the footer loads more only while pull-load is
        // enabled.
        mFooterContent.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                startLoadMore();
            }
        });
        // Loading more starts disabled, so the footer content stays GONE until the owner enables
        // it.
        setPullLoadEnable(false);
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        // the footer goes in once, as the last row
        if (!mIsFooterReady) {
            mIsFooterReady = true;
            addFooterView(mFooterView, null, false);
        }
        super.setAdapter(adapter);
    }

    public void setXListViewListener(IXListViewListener listener) {
        mListViewListener = listener;
    }

    public void setPullRefreshEnable(boolean enable) {
        // Only the header content is hidden, and it keeps its space. The header still stretches
        // under a pull, but the release check below starts no refresh and it closes again.
        mEnablePullRefresh = enable;
        mHeaderContent.setVisibility(enable ? View.VISIBLE : View.INVISIBLE);
    }

    public void setPullLoadEnable(boolean enable) {
        mEnablePullLoad = enable;
        if (enable) {
            // Enabling clears a load still marked as running, so the next startLoadMore goes
            // through. Disabling leaves the flag as it is.
            mPullLoading = false;
            mFooterContent.setVisibility(View.VISIBLE);
            setFooterState(STATE_NORMAL);
        } else {
            mFooterContent.setVisibility(View.GONE);
        }
    }

    /** Shows the loading footer and asks the listener for the next page. */
    public void startLoadMore() {
        // A second request while a load is running is ignored until stopLoadMore clears the flag.
        if (mPullLoading) {
            return;
        }
        mPullLoading = true;
        setFooterState(STATE_LOADING);
        if (mListViewListener != null) {
            mListViewListener.onLoadMore();
        }
    }

    /** Shows the header as refreshing without calling the listener (the owner loads itself). */
    public void startRefresh() {
        // This flag makes stopRefresh act, and it keeps the header at full height when a later
        // pull ends.
        mPullRefreshing = true;
        setHeaderState(STATE_LOADING);
        setHeaderVisibleHeight(mHeaderHeight);
    }

    public void stopRefresh() {
        // This acts only while a refresh is running, so a repeated call does nothing. The time
        // label records when loading ended, as hours:minutes:seconds.
        if (mPullRefreshing) {
            mPullRefreshing = false;
            setHeaderState(STATE_NORMAL);
            setHeaderVisibleHeight(0);
            mHeaderTime.setText(getContext().getString(R.string.pull_refresh_last_time,
                    new SimpleDateFormat("HH:mm:ss").format(new Date())));
        }
    }

    public void stopLoadMore() {
        if (mPullLoading) {
            mPullLoading = false;
            setFooterState(STATE_NORMAL);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mLastY = ev.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                if (mLastY == -1) {
                    mLastY = ev.getRawY();
                }
                // Example: a finger 90 px lower than at the last event gives deltaY 30, so the
                // header grows by 30 px.
                float deltaY = (ev.getRawY() - mLastY) / RATIO;
                mLastY = ev.getRawY();
                // The header takes the move when the first row is at the top and either the header
                // is already open or the finger moves down. An open header therefore shrinks on
                // upward moves before the list scrolls.
                if (getFirstVisiblePosition() == 0 && (getHeaderVisibleHeight() > 0 || deltaY > 0)) {
                    updateHeaderHeight(deltaY);
                } else if (getLastVisiblePosition() == getCount() - 1 && (getFooterMargin() > 0 || deltaY < 0)) {
                    updateFooterMargin(-deltaY);
                }
                break;
            // UP, CANCEL and every other action end the gesture and reset mLastY.
            default:
                mLastY = -1;
                if (getHeaderVisibleHeight() > 0) {
                    // A refresh starts only if the header was pulled past its full height.
                    // Example: with a full height of 60, a release at 75 refreshes, while a
                    // release at 50 just closes.
                    if (mEnablePullRefresh && !mPullRefreshing && getHeaderVisibleHeight() > mHeaderHeight) {
                        mPullRefreshing = true;
                        setHeaderState(STATE_LOADING);
                        if (mListViewListener != null) {
                            mListViewListener.onRefresh();
                        }
                    }
                    // The header snaps to full height while refreshing, including a refresh
                    // started before this pull, and otherwise closes.
                    setHeaderVisibleHeight(mPullRefreshing ? mHeaderHeight : 0);
                }
                if (getFooterMargin() > 0) {
                    // Example: at density 2.0, dp(50) is 100 px, so a margin of 101 px loads more
                    // and 100 px does not.
                    if (mEnablePullLoad && getFooterMargin() > dp(PULL_LOAD_MORE_DELTA)) {
                        startLoadMore();
                    }
                    // The margin always returns to zero, even when loading starts, because the
                    // footer's progress bar shows the load.
                    setFooterMargin(0);
                }
                break;
        }
        // The base list still handles every event, so scrolling and taps on rows keep working
        // alongside the pull.
        return super.onTouchEvent(ev);
    }

    private void updateHeaderHeight(float delta) {
        setHeaderVisibleHeight((int) delta + getHeaderVisibleHeight());
        if (mEnablePullRefresh && !mPullRefreshing) {
            setHeaderState(getHeaderVisibleHeight() > mHeaderHeight ? STATE_READY : STATE_NORMAL);
        }
        // The header row is kept at the top while it grows, so the pull stretches it instead of
        // scrolling the list.
        setSelection(0);
    }

    private void updateFooterMargin(float delta) {
        setFooterMargin(getFooterMargin() + (int) delta);
        if (mEnablePullLoad && !mPullLoading) {
            // Hints change only while idle, so a running load keeps its loading display.
            setFooterState(getFooterMargin() > dp(PULL_LOAD_MORE_DELTA) ? STATE_READY : STATE_NORMAL);
        }
    }

    private int getHeaderVisibleHeight() {
        return mHeaderContent.getLayoutParams().height;
    }

    private void setHeaderVisibleHeight(int height) {
        ViewGroup.LayoutParams lp = mHeaderContent.getLayoutParams();
        // Clamped at zero, so pushing a closed header further up never stores a negative height.
        lp.height = Math.max(height, 0);
        mHeaderContent.setLayoutParams(lp);
    }

    private int getFooterMargin() {
        // The cast requires the footer content's parent in the footer layout to be a LinearLayout.
        return ((LinearLayout.LayoutParams) mFooterContent.getLayoutParams()).bottomMargin;
    }

    private void setFooterMargin(int margin) {
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) mFooterContent.getLayoutParams();
        lp.bottomMargin = Math.max(margin, 0);
        mFooterContent.setLayoutParams(lp);
    }

    private void setHeaderState(int state) {
        mHeaderArrow.setVisibility(state == STATE_LOADING ? View.GONE : View.VISIBLE);
        mHeaderProgress.setVisibility(state == STATE_LOADING ? View.VISIBLE : View.GONE);
        mHeaderArrow.setRotation(state == STATE_READY ? 180 : 0);
        mHeaderHint.setText(state == STATE_READY ? R.string.pull_refresh_release
                : (state == STATE_LOADING ? R.string.market_loading : R.string.pull_refresh_pull));
    }

    private void setFooterState(int state) {
        mFooterProgress.setVisibility(state == STATE_LOADING ? View.VISIBLE : View.GONE);
        mFooterHint.setVisibility(state == STATE_LOADING ? View.GONE : View.VISIBLE);
        mFooterHint.setText(state == STATE_READY ? R.string.market_release_to_load_more : R.string.market_load_more);
    }

    private int dp(int value) {
        // The result is rounded to the nearest pixel: 50 at density 1.5 gives 75.5, which becomes
        // 75.
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }
}
