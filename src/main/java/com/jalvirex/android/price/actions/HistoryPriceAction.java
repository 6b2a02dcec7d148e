/*
 * Supplies a message callback for the large stock chart screen. Each incoming type first goes to
 * the optional handler as an empty message of the same value. Then, if the context is the chart
 * activity, type 0 reloads and redraws the main K-line view, and types 1, 2 and 5 switch the
 * K-line loading area to its error view. Other types reach only the handler.
 */
package com.jalvirex.android.price.actions;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import com.jalvirex.adf.core.CallBack;
import com.jalvirex.adf.core.cache.DataCache;
import com.jalvirex.adf.core.cache.MemberCache;
import com.jalvirex.android.price.activities.BigStockChartActivity;
import com.jalvirex.android.price.constants.ActionConstant;

public class HistoryPriceAction implements ActionConstant {
    private MemberCache mCache;
    protected Handler mHandler;

    /**
     * With this constructor there is no handler, so messages drive only the chart activity
     * updates.
     */
    public HistoryPriceAction() {
        this.mCache = DataCache.getInstance().getCache();
    }

    public HistoryPriceAction(Handler handler) {
        this.mCache = DataCache.getInstance().getCache();
        this.mHandler = handler;
    }

    public CallBack.MessageCallBack update() {
        CallBack.MessageCallBack call = new CallBack.MessageCallBack() {
            @Override
            public void handler(Context context, int type, Bundle bundle) {
                // The null check is what makes the no-argument constructor usable; the forwarding
                // happens before the switch, for every type.
                if (mHandler != null) {
                    mHandler.sendEmptyMessage(type);
                }
                switch (type) {
                    case 0:
                        if (context instanceof BigStockChartActivity) {
                            BigStockChartActivity act = (BigStockChartActivity) context;
                            // Loads the K-line data into the main chart using the activity's
                            // current kLineType, then postInvalidate requests a redraw; unlike
                            // invalidate, postInvalidate may be called from a non-UI thread.
                            act.initKLine(act.getKlMain(), act.kLineType);
                            act.getKlMain().postInvalidate();
                        }
                        break;
                    case 1:
                        if (context instanceof BigStockChartActivity) {
                            BigStockChartActivity act = (BigStockChartActivity) context;
                            // Keeps the outer loading container visible but hides its progress
                            // view and shows the error view in its place.
                            act.klineLoading.setVisibility(View.VISIBLE);
                            act.llLoadingKline.setVisibility(View.GONE);
                            act.llLoadingKlineError.setVisibility(View.VISIBLE);
                        }
                        break;
                    case 2:
                        if (context instanceof BigStockChartActivity) {
                            BigStockChartActivity act = (BigStockChartActivity) context;
                            act.klineLoading.setVisibility(View.VISIBLE);
                            act.llLoadingKline.setVisibility(View.GONE);
                            act.llLoadingKlineError.setVisibility(View.VISIBLE);
                        }
                        break;
                    case 5:
                        if (context instanceof BigStockChartActivity) {
                            BigStockChartActivity act = (BigStockChartActivity) context;
                            act.klineLoading.setVisibility(View.VISIBLE);
                            act.llLoadingKline.setVisibility(View.GONE);
                            act.llLoadingKlineError.setVisibility(View.VISIBLE);
                        }
                        break;
                }
            }
        };

        return call;
    }
}
