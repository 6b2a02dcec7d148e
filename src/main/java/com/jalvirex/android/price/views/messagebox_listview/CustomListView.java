package com.jalvirex.android.price.views.messagebox_listview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.jalvirex.android.price.R;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * The message box list. A header above the rows opens as the first row is pulled down, turns to
 * "release to refresh" once fully shown, and when let go there stays open with a progress bar and
 * calls IXListViewListener.onRefresh until stopRefresh closes it. A footer under the rows, shown
 * only while pull-load is enabled, calls onLoadMore when tapped.
 */
public class CustomListView extends ListView {

    public interface IXListViewListener {
        void onRefresh();

        void onLoadMore();
    }

    /**
     * The finger moves this much for each pixel the header opens.
     */
    private static final float OFFSET_RATIO = 1.8f;

    private IXListViewListener mListener;

    private LinearLayout mHeaderContent;
    private TextView mHeaderHint;
    private ProgressBar mHeaderProgress;
    private TextView mHeaderTime;
    private int mHeaderHeight;
    private boolean mRefreshing;

    private View mFooterContent;
    private boolean mPullLoadEnable;

    private float mLastY = -1;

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
        LayoutInflater inflater = LayoutInflater.from(context);

        // the header's content is shown through a holder whose height follows the pull
        LinearLayout header = new LinearLayout(context);
        mHeaderContent = (LinearLayout) inflater.inflate(R.layout.messagebox_list_header, null);
        mHeaderHint = (TextView) mHeaderContent.findViewById(R.id.messagebox_list_header_hint);
        mHeaderProgress = (ProgressBar) mHeaderContent.findViewById(R.id.messagebox_list_header_progressbar);
        mHeaderTime = (TextView) mHeaderContent.findViewById(R.id.messagebox_list_header_time);
        mHeaderContent.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
                MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        mHeaderHeight = mHeaderContent.getMeasuredHeight();
        header.addView(mHeaderContent, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, 0));
        addHeaderView(header, null, false);

        View footer = inflater.inflate(R.layout.messagebox_list_footer, null);
        mFooterContent = footer.findViewById(R.id.messagebox_list_footer_content);
        mFooterContent.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mPullLoadEnable && mListener != null) {
                    mListener.onLoadMore();
                }
            }
        });
        addFooterView(footer, null, false);
        setPullLoadEnable(false);
    }

    public void setXListViewListener(IXListViewListener listener) {
        mListener = listener;
    }

    /**
     * Shows or hides the "load more" footer.
     */
    public void setPullLoadEnable(boolean enable) {
        mPullLoadEnable = enable;
        mFooterContent.setVisibility(enable ? View.VISIBLE : View.GONE);
    }

    /**
     * Shows the header as refreshing, without calling the listener (the owner loads itself).
     */
    public void startRefresh() {
        mRefreshing = true;
        mHeaderHint.setText(R.string.messagebox_list_refreshing);
        mHeaderProgress.setVisibility(View.VISIBLE);
        setHeaderHeight(mHeaderHeight);
    }

    /**
     * Closes the header after a refresh and notes the time.
     */
    public void stopRefresh() {
        if (mRefreshing) {
            mRefreshing = false;
            mHeaderTime.setText(getContext().getString(R.string.messagebox_list_last_time,
                    new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date())));
            setHeaderHeight(0);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mLastY = ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                if (mLastY < 0) {
                    mLastY = ev.getY();
                }
                float deltaY = ev.getY() - mLastY;
                mLastY = ev.getY();
                int shown = mHeaderContent.getLayoutParams().height;
                if (!mRefreshing && getFirstVisiblePosition() == 0 && (shown > 0 || deltaY > 0)) {
                    setHeaderHeight(Math.max(0, shown + (int) (deltaY / OFFSET_RATIO)));
                    mHeaderHint.setText(mHeaderContent.getLayoutParams().height >= mHeaderHeight
                            ? R.string.messagebox_list_release : R.string.messagebox_list_pull);
                    setSelection(0);
                    return true;
                }
                break;
            default:
                mLastY = -1;
                if (!mRefreshing && mHeaderContent.getLayoutParams().height > 0) {
                    if (mHeaderContent.getLayoutParams().height >= mHeaderHeight) {
                        startRefresh();
                        if (mListener != null) {
                            mListener.onRefresh();
                        }
                    } else {
                        setHeaderHeight(0);
                    }
                    // the pull is no tap on a row
                    ev.setAction(MotionEvent.ACTION_CANCEL);
                    super.onTouchEvent(ev);
                    return true;
                }
                break;
        }
        return super.onTouchEvent(ev);
    }

    private void setHeaderHeight(int height) {
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) mHeaderContent.getLayoutParams();
        lp.height = height;
        mHeaderContent.setLayoutParams(lp);
        if (!mRefreshing) {
            mHeaderProgress.setVisibility(View.GONE);
        }
    }
}
