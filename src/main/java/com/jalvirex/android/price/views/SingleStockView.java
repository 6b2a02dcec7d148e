/*
 * Every setter except setMinuteInfoList stores its value without calling invalidate, so set the
 * type, quote and halt state before the list. onDraw first draws the frame and the dashed quarter
 * grid. It then finds the previous close through yesterday() and builds a price range from it.
 * Last, it walks the minute list in steps of pointScale(), plotting at most slots() points with a
 * price segment, an average segment and a volume bar each.
 */
package com.jalvirex.android.price.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.jalvirex.android.price.beans.MinuteInfo;
import com.jalvirex.android.price.beans.PriceInfo;
import com.jalvirex.android.price.utils.DateFormatUtil;

import java.util.ArrayList;

/**
 * The small minute chart of the stock detail screen, for one day (240 minutes) or five days
 * (1200 minutes, one point in four): the price and average lines in the upper part, placed
 * symmetrically about the previous close, and the minute volumes below. A halted stock shows flat
 * lines at the previous close. Taps go to the click listener (the big chart opens).
 */
public class SingleStockView extends View {

    public static final String STOCK_TYPE_DAY = "STOCK_TYPE_DAY";
    public static final String STOCK_TYPE_FIVEDAY = "STOCK_TYPE_FIVEDAY";

    private static final int PRICE_LINE_COLOR = 0xff36A2F1;
    private static final int AVERAGE_PRICE_LINE_COLOR = 0xffFF7F00;
    private static final int BORDER_COLOR = 0xff888888;
    private static final int RISE_COLOR = 0xffD70B17;
    private static final int FALL_COLOR = 0xff339900;
    /** Share of the height taken by the price part. */
    private static final float PRICE_RATE = 0.72f;

    private String mStockType = STOCK_TYPE_DAY;
    private PriceInfo priceInfo;
    private ArrayList<MinuteInfo> minuteInfoList;
    /**
     * When true, the minute prices are ignored and only a flat line at the previous close is
     * drawn.
     */
    private boolean tingPaiState;
    private float textSize;

    public SingleStockView(Context context) {
        super(context);
        init(context);
    }

    public SingleStockView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        // Ten density-independent pixels, e.g. 20px at density 2. It sets the label size and also
        // the gap between the price and volume frames.
        textSize = 10 * context.getResources().getDisplayMetrics().density;
    }

    /** Minutes per point: 1 for one day, 4 for five days. */
    private int pointScale() {
        return STOCK_TYPE_FIVEDAY.equals(mStockType) ? 4 : 1;
    }

    /** Point slots across the chart: 240 for one day, 1200 / 4 for five days. */
    private int slots() {
        return STOCK_TYPE_FIVEDAY.equals(mStockType) ? 1200 / 4 : 240;
    }

    /** Previous close of the first minute, else of the quote, else the quote's open. */
    private double yesterday() {
        // Returns 0 only when no minute and no quote carries a usable price; onDraw then stops
        // after the grid.
        if (minuteInfoList != null) {
            for (MinuteInfo info : minuteInfoList) {
                if (info != null && info.getYesterday() > 0) {
                    return info.getYesterday();
                }
            }
        }
        if (priceInfo == null) {
            return 0;
        }
        return priceInfo.getYesterday() > 0 ? priceInfo.getYesterday() : priceInfo.getOpen();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float width = getWidth();
        float priceBottom = getHeight() * PRICE_RATE;
        // Example: height 200 at density 2 gives priceBottom 144 and volumeTop 144 + 20 + 4 = 168.
        float volumeTop = priceBottom + textSize + 4;
        float bottom = getHeight() - 1;

        Paint line = new Paint();
        line.setAntiAlias(true);
        line.setColor(BORDER_COLOR);
        line.setStyle(Paint.Style.STROKE);
        canvas.drawRect(0, 0, width - 1, priceBottom, line);
        canvas.drawRect(0, volumeTop, width - 1, bottom, line);
        Paint dash = new Paint(line);
        dash.setPathEffect(new DashPathEffect(new float[]{3, 3}, 0));
        // i runs 1..3, so only the three inner lines each way are drawn; the symmetric range puts
        // the previous close on the middle horizontal line.
        for (int i = 1; i < 4; i++) {
            canvas.drawLine(0, priceBottom * i / 4, width, priceBottom * i / 4, dash);
            canvas.drawLine(width * i / 4, 0, width * i / 4, priceBottom, dash);
        }

        double close = yesterday();
        // Without a quote, nothing more is drawn, even when the minutes supply a previous close.
        if (priceInfo == null || close <= 0) {
            return;
        }
        // the price range, symmetric about the previous close
        double range = 0;
        // Scans every minute, not only the sampled ones. Example: close 10 with prices 9.7 and
        // 10.2 gives range 0.3, top 10.3 and low 9.7.
        if (!tingPaiState && minuteInfoList != null) {
            for (MinuteInfo info : minuteInfoList) {
                if (info != null && info.getNow() > 0) {
                    range = Math.max(range, Math.abs(info.getNow() - close));
                }
            }
        }
        // Range stays 0 when halted, when there is no list, or when no price differs from the
        // close. The 1% fallback keeps top - low above zero for the y mapping below.
        if (range == 0) {
            range = close * 0.01;
        }
        double top = close + range;
        double low = close - range;

        Paint text = new Paint();
        text.setAntiAlias(true);
        text.setTextSize(textSize);
        text.setColor(RISE_COLOR);
        canvas.drawText(DateFormatUtil.twoPointForDouble(top), 2, textSize, text);
        text.setColor(FALL_COLOR);
        canvas.drawText(DateFormatUtil.twoPointForDouble(low), 2, priceBottom - 2, text);
        text.setColor(Color.GRAY);
        // Drawn just above the middle line, where the previous close sits.
        canvas.drawText(DateFormatUtil.twoPointForDouble(close), 2, priceBottom / 2 - 2, text);

        Paint price = new Paint();
        price.setAntiAlias(true);
        price.setStrokeWidth(2);
        // Halted, or no minutes yet: a flat line at the middle height marks the previous close.
        if (tingPaiState || minuteInfoList == null) {
            price.setColor(PRICE_LINE_COLOR);
            canvas.drawLine(0, priceBottom / 2, width, priceBottom / 2, price);
            return;
        }

        int scale = pointScale();
        // Example: width 480 gives 2px per minute for one day, and 480 / 300 = 1.6px per point for
        // five days.
        float step = width / slots();
        double maxVolume = 0;
        // Only the plotted minutes are considered, so bars are scaled to the tallest bar actually
        // drawn.
        for (int i = 0; i < minuteInfoList.size(); i += scale) {
            MinuteInfo info = minuteInfoList.get(i);
            if (info != null) {
                maxVolume = Math.max(maxVolume, info.getVolume());
            }
        }
        // A negative lastX means no earlier point, so the first valid point draws no segment.
        float lastX = -1;
        float lastY = 0;
        float lastAvgY = 0;
        // Starting at the close colours the first bar by comparison with the previous close.
        double lastNow = close;
        Paint average = new Paint(price);
        average.setColor(AVERAGE_PRICE_LINE_COLOR);
        price.setColor(PRICE_LINE_COLOR);
        Paint stick = new Paint();
        // For five days, minutes 0, 4, 8 and so on are plotted. A skipped entry leaves its slot
        // empty, and the next segment joins across the gap.
        for (int i = 0, point = 0; i < minuteInfoList.size() && point < slots(); i += scale, point++) {
            MinuteInfo info = minuteInfoList.get(i);
            if (info == null || info.getNow() <= 0) {
                continue;
            }
            float x = step * (point + 0.5f);
            // Linear map with top at 0 and low at priceBottom. Example: top 10.3, low 9.7,
            // priceBottom 144, price 10.0 gives 72.
            float y = (float) ((top - info.getNow()) / (top - low) * priceBottom);
            // A missing average price puts the average line on the price line.
            float avgY = info.getAvgPrice() > 0 ? (float) ((top - info.getAvgPrice()) / (top - low) * priceBottom) : y;
            if (lastX >= 0) {
                canvas.drawLine(lastX, lastY, x, y, price);
                canvas.drawLine(lastX, lastAvgY, x, avgY, average);
            }
            if (maxVolume > 0) {
                stick.setColor(info.getNow() >= lastNow ? RISE_COLOR : FALL_COLOR);
                // Example: half the largest volume in a 30px volume area gives a 15px bar.
                float h = (float) (info.getVolume() / maxVolume * (bottom - volumeTop));
                canvas.drawLine(x, bottom - h, x, bottom, stick);
            }
            lastX = x;
            lastY = y;
            lastAvgY = avgY;
            lastNow = info.getNow();
        }
    }

    /**
     * Any value other than STOCK_TYPE_FIVEDAY is drawn as one day.
     */
    public void setmStockType(String mStockType) {
        this.mStockType = mStockType;
    }

    public void setPriceInfo(PriceInfo priceInfo) {
        this.priceInfo = priceInfo;
    }

    public void setTingPaiState(boolean tingPaiState) {
        this.tingPaiState = tingPaiState;
    }

    /** A new list redraws the chart. */
    public void setMinuteInfoList(ArrayList<MinuteInfo> minuteInfoList) {
        this.minuteInfoList = minuteInfoList;
        invalidate();
    }
}
