/*
 * Draws an intraday stock chart on a SurfaceView: a price line over a gradient fill, an
 * average-price line, volume bars, grid, axis labels and a legend, or flat lines at the previous
 * close when tingPaiState is set. Callers set priceInfo, stock type and mType, then call
 * setMinuteInfoList, which locks the surface and runs the drawing steps; surfaceCreated draws the
 * same way. Each pass recomputes layout and price scale, and drawPriceLine rebuilds pointInfoList,
 * which the average line, the volume scale and the crosshair then read. In landscape a
 * DrawIndicatorThread repaints the chart with a crosshair and detail panel while a touch has
 * selected a point.
 */
package com.jalvirex.android.price.views;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.PathEffect;
import android.graphics.PointF;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.widget.TextView;

import cn.garnobex.androidcharts.entity.TitleValueColorEntity;

import com.jalvirex.adf.log.Logger;
import com.jalvirex.adf.tools.Utilities;
import com.jalvirex.android.price.activities.BigStockChartActivity;
import com.jalvirex.android.price.beans.MinuteInfo;
import com.jalvirex.android.price.beans.PointInfo;
import com.jalvirex.android.price.beans.PriceInfo;
import com.jalvirex.android.price.utils.DateFormatUtil;
import com.jalvirex.android.price.utils.DateUtil;
import com.jalvirex.android.price.utils.Utility;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

/**
 * 分时图类
 */
public class SingleStockLargeView extends SurfaceView implements SurfaceHolder.Callback {


    /**
     * Top color of the gradient painted under the price line; drawPriceLine repeats the same value
     * in its gradient color array.
     */
    private static final int FILL_COLOR = 0xffA5DBF0;

    /**
     * Stroke color of the price line, also used for the 分时 legend dot.
     */
    private static final int PRICE_LINE_COLOR = 0xff36A2F1;
    protected static final int VALUME_GRAY = 0xffcccccc;

    /**
     * Color of the average-price line and its legend dot; the suspended chart also uses it for its
     * flat average line.
     */
    private static final int AVERAGE_PRICE_LINE_COLOR = 0xffFF7F00;

    /**
     * Gray for the borders, dashed grid lines, legend text, volume labels and the bottom axis
     * line.
     */
    private static final int BORDER_COLOR = 0xff888888;
    /**
     * The Y_TITLE_* colors mark price-axis labels above (red), at (gray) and below (green) the
     * previous close; the gray is also used for the time labels.
     */
    private static final int Y_TITLE_RED = 0xffFD2D11;
    private static final int Y_TITLE_GRAY = 0xff888888;
    private static final int Y_TITLE_GREEN = 0xff287F2A;
    /** 默认使用虚线效果 . */
    public static final PathEffect DEFAULT_DASH_EFFECT = new DashPathEffect(
            new float[] { 3, 3, 3, 3 }, 1);
    /**
     * 数值区左上右下边框的宽度 .
     */
    protected static final int borderWidth = 1;
    /**
     * Y显示坐标部分宽度 .
     */
    protected static int axisYTitleQuadrantWidth = 150;
    protected static final int axisXTitleQuadrantHeight = 16;
    /**
     * 背景颜色
     */
    private static final int VIEW_BG_COLOR = 0xffF6F6F6;
    /**
     * 绘制文字时，边缘补白 .
     */
    protected static final float textMargin = 8;
    /**
     * Step between sampled minute records: each drawn point and volume bar uses every
     * mPointScale-th record. initData sets 1 for a day chart and 4 for five days; any other stock
     * type keeps the last value.
     */
    protected int mPointScale = 4;

    //当前通信类型
    protected short mType = (short)-8;

    /**
     * Volume bar colors for a minute whose price is above or below the previous record's price; an
     * unchanged minute gets black.
     */
    private static final int VALUME_RED = 0xffCF211D;
    private static final int VALUME_GREEN = 0xff177738;

    /**
     * Stroke width of the price and average lines.
     */
    private static final float DEFAULT_LINE_WIDTH = 2;
    private static final float DEFAULT_LEFT_MARGIN = 80;
    private static final float DEFAULT_RIGHT_MARGIN = 20;
    private static final float DEFAULT_YLTEXT_MARGIN = 10;
    /**
     * Gap kept above the top price row; prices map into topRecHeight minus twice this margin, so
     * every y value is offset by it plus legendHight (8 + 60 = 68).
     */
    private static final float DEFAULT_YLINE_TOP_MARGIN = 8;
    /**
     * Baseline offset of the five price and percent labels below each row position, 5 px more than
     * the grid lines' offset.
     */
    private static final float DEFAULT_YTTEXT_MARGIN = 13;
    private static final float DEFAULT_TEXT_RIGHT_BORDER_MARGIN = 25;
    private static final float DEFAULT_FILL_LINE_BLANK = 1;
    /**
     * Distance from the bottom of the price area to the baseline of the time labels.
     */
    private static final float DEFAULT_XTEXT_TOP_MARGIN = 36;
    /**
     * Divisor applied to volumes before scaling; 1 leaves them as stored.
     */
    private static final int DEFAULT_UNIT = 1;
    /**
     * Colors that calcTitleColor returns for values above and below the previous close in the
     * detail panel.
     */
    public static final int DEFAULT_POSITIVE_STICK_FILL_COLOR = 0xffD70B17;
    public static final int DEFAULT_NEGATIVE_STICK_FILL_COLOR = 0xff339900;
    /**
     * Height of the legend strip at the top; the price area, its border and the grid all start
     * this many pixels down.
     */
    private static final int DEFAULT_LEGENDHIGHT = 60;
    private static final int DEFAULT_AVERAGE_TEXT_WIDTH = 120;
    private static final int DEFAULT_NOW_TEXT_WIDTH = 120;
    /**
     * Horizontal room reserved for each legend dot; the dot is centered in it, just left of its
     * text.
     */
    private static final int DEFAULT_AVERAGE_LEGEND_WIDTH = 30;
    private static final int DEFAULT_NOW_LEGEND_WIDTH = 30;
    /**
     * Vertical center and radius of the two legend dots.
     */
    private static final float DEFAULT_LEGEND_TOP_MARGIN = 20;
    private static final float DEFAULT_LEGENDRADIUS = 7;

    protected Context mContext;

    private boolean isFinish = true;

    protected boolean mFirstTouch = true;

    /**
     * Last touch position, set by refreshCrossLine on down and move and read by getSelectedIndex;
     * null until the first touch.
     */
    protected PointF mTouchPointF;

    /**
     * Left edge of the plot area; initData resets it to 150 in landscape and 0 in portrait on
     * every pass.
     */
    private float leftMargin = axisYTitleQuadrantWidth;

    /**
     * Either STOCK_TYPE_DAY or STOCK_TYPE_FIVEDAY; it selects the point count in initData and the
     * time labels in drawXData.
     */
    public String mStockType;
    /**
     * Right edge inset of the plot; landscape never assigns it and portrait sets it to 0.
     */
    private float rightMargin = 0;
    private PathEffect dashEffect = DEFAULT_DASH_EFFECT;
    private int textSize = 20;
    private float yLTextMargin = DEFAULT_YLTEXT_MARGIN;
    private float yLineTopMargin = DEFAULT_YLINE_TOP_MARGIN;
    private float yTTextMargin = DEFAULT_YTTEXT_MARGIN;
    private float yRTextMargin;
    private float xBTextMargin;
    /**
     * Prices of the five label rows from top to bottom, computed by initYData symmetric around the
     * previous close; the middle label prints priceInfo's yesterday value rather than a field.
     */
    private double topPrice;
    private double upperHalfPrice;
    private double lowerHalfPrice;
    private double bottomPrice;

    /**
     * Percent changes matching the five rows; centerPercent is always 0 and the outer pairs are
     * plus and minus the same magnitude.
     */
    private double topPercent;
    private double upperHalfPercent;
    private double centerPercent;
    private double lowerHalfPercent;
    private double bottomPercent;
    private SurfaceHolder surfaceHolder;
    private PriceInfo priceInfo;
    /**
     * Minute records passed to setMinuteInfoList, held by reference; getMinuteInfo can set volumes
     * to 0 in this list.
     */
    private ArrayList<MinuteInfo> minuteInfoList;
    /**
     * Screen points of the last price line, one per sampled record; cleared and refilled by each
     * drawPriceLine, then read by the average line, the volume maximum and the touch indicator.
     */
    private ArrayList<PointInfo> pointInfoList = new ArrayList<PointInfo>();
    /**
     * Sizes of the price area below the legend and of the volume area at the bottom, set in
     * initData to 62% and 20% of the view height.
     */
    private float topRecHeight;
    private float topRecWidth;
    private float bRecHeight;
    private float bRecWidth;
    /**
     * Spacing of the four vertical quarters and of the four price rows.
     */
    private float xLineBlank;
    private float yLineBlank;
    /**
     * Canvas currently locked from the surface; every draw method paints on it, so its caller must
     * lock it first and post it afterwards.
     */
    public Canvas canvas = null;
    /**
     * unit and scale turn the volume maximum into the top volume label: keduVolume = max / unit /
     * 1.4.
     */
    private int unit = DEFAULT_UNIT;
    private float scale = 1.4f;
    /**
     * Number of bar slots across the volume area; initData sets it equal to maxPointNum.
     */
    private int maxStickDataNum = 240;

    /**
     * Slots across the price area: 240 for a day, 330 for a day when mType is -2, 300 for five
     * days; the point step is topRecWidth / maxPointNum.
     */
    private int maxPointNum = 240;
    private TextView tvNow;
    private float currentX;
    private float currentY;
    /**
     * Percent distance of the scaled high and low from the previous close, and whichever of them
     * has the larger magnitude, the low winning ties.
     */
    private double zhangfu;
    private double diefu;
    private double zdfu;

    /**
     * Volume range of the bar chart; drawTurnoverData fills both before drawValume reads them.
     */
    private double maxVolumeNum;

    private double minVolumeNum;

    /**
     * Tap counter and timestamps used by doDoubleClick and reset by clear.
     */
    private int mCount;

    private long mFirstClick;/*用来记录第1次点击的时间*/

    private long mLastClick;/*用来记录第2次点击的时间*/

    private int mFirstId;
    private TextView tvUp;
    private TextView tvUppercent;
    private TextView tvVolume;
    private int legendHight = DEFAULT_LEGENDHIGHT;
    /**
     * Text passed to DateUtil.getStringDate for the legend.
     */
    private String date = "";
    private double keduVolume;
    /**
     * Pixel width covered by the data drawn so far; getAxisXGraduate divides a touch offset by it
     * to get a fraction.
     */
    private float widthLength;
    /**
     * Text colors for rises and falls in the bound TextViews.
     */
    protected int red = 0xffff7575;
    protected int green = 0xff6FFF6F;
    /**
     * When true, drawData draws the flat suspended chart and onTouchEvent ignores touches.
     */
    private boolean tingPaiState;
    private int averageTextWidth = DEFAULT_AVERAGE_TEXT_WIDTH;
    private int nowTextWidth = DEFAULT_NOW_TEXT_WIDTH;
    private int averageLegendWidth = DEFAULT_AVERAGE_LEGEND_WIDTH;
    private int nowLegendWidth = DEFAULT_NOW_LEGEND_WIDTH;
    private float lengendRadius = DEFAULT_LEGENDRADIUS;
    private float lengendTopMargin = DEFAULT_LEGEND_TOP_MARGIN;
    private int startMinute = 9*60+30;
    private int circleRadius = 16;
    /**
     * Half of this is subtracted from a point's x so the crosshair time text sits roughly centered
     * over the vertical line.
     */
    private int indicatorTextWidth = 50;
    /**
     * Added to each x step; together with the -1 in the step it keeps consecutive points exactly
     * topRecWidth / maxPointNum apart.
     */
    protected int pointsSpacing = 1;
    /**
     * Set by drawIndicator and cleared on finger up; while set, drawIndicator also paints the
     * detail panel.
     */
    protected boolean isDisplaySelectedItemDetails = false;

    /**
     * Count of sampled points, minuteInfoList.size() / mPointScale, set in initData; selected
     * indices are clamped below it.
     */
    protected int displayNumber;
    private float fillLineBlank = DEFAULT_FILL_LINE_BLANK;

    /**
     * Selected point index, or -1 for none; the indicator thread only repaints while it is 0 or
     * more.
     */
    protected int mIndex = -1;
    /**
     * Time of the indicator thread's last repaint.
     */
    protected long mLastClickTime = 0;
    private float clickPostX;
    private float clickPostY;

    /**
     * 是否为竖屏
     */
    protected boolean mIsOrientationPortrait = false;
    /**
     * Point last selected by touch or shown in the detail panel.
     */
    protected PointInfo mPointInfoCurrent;

    /**主要是用于画面的刷新**/
    protected DrawIndicatorThread mDrawIndicatorThread = null;
    /**
     * Indicator thread's sleep and minimum repaint gap in ms: 100 at start, 10 while touching, 500
     * after release.
     */
    protected long mThreadSleepTime = 100;
    /**
     * Values compared with mStockType; the check in initData is case-sensitive while drawXData
     * ignores case.
     */
    public static String STOCK_TYPE_DAY = "STOCK_TYPE_DAY";
    public static String STOCK_TYPE_FIVEDAY = "STOCK_TYPE_FIVEDAY";
    /**
     * Scratch field: the last point built by drawPriceLine, then the point drawn by drawIndicator.
     */
    protected PointInfo pointInfo;
    /**
     * Bounds of the detail panel, recreated by each drawSelectedDataDetail.
     */
    protected Rect mDetailRect = null;
    /**
     * Scratch record reused by the loops in drawAveragePriceLine, drawValume and getMaxVolume.
     */
    protected MinuteInfo mMinuteInfoTmp;

    /**
     * Package-private; registers this view for surface callbacks so surfaceCreated and
     * surfaceDestroyed drive the first frame and the indicator thread.
     */
    SingleStockLargeView(Context context) {
        super(context);
        this.mContext = context;
        surfaceHolder = this.getHolder();
        surfaceHolder.addCallback(this);
        surfaceHolder.setFormat(-2);
        this.setFocusable(true);
    }

    /**
     * Used when the view is inflated from a layout; sets up the same holder and callbacks as the
     * one-argument constructor.
     */
    public SingleStockLargeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context;
        surfaceHolder = this.getHolder();
        surfaceHolder.addCallback(this);
        surfaceHolder.setFormat(-2);
        this.setFocusable(true);
    }

    /**
     * Calls only super: mContext stays unset, no callback is registered and surfaceHolder stays
     * null, so the null checks in refresh, drawTimeSharingPlan and clearCavas skip drawing.
     */
    public SingleStockLargeView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }


    /**
     * Draws the first frame once the surface exists and, only in landscape at that moment, starts
     * the indicator thread; in portrait touches still select points but no crosshair is painted.
     */
    @Override
    public void surfaceCreated(SurfaceHolder surfaceHolder) {
        drawTimeSharingPlan();
        if(getResources().getConfiguration().orientation== Configuration.ORIENTATION_LANDSCAPE){
            // The null check keeps one thread per surface; surfaceDestroyed clears the field so
            // the next surfaceCreated starts a fresh thread.
            if(mDrawIndicatorThread == null){
                mDrawIndicatorThread = new DrawIndicatorThread();
                mDrawIndicatorThread.start();
            }
        }
    }

    /**
     * Read by initData on the next draw, so set it before setMinuteInfoList for the first pass to
     * use the right point count.
     */
    public void setmStockType(String mStockType) {
        this.mStockType = mStockType;
    }

    /**
     * Size changes need no work here: each pass re-reads getWidth and getHeight in initData.
     */
    @Override
    public void surfaceChanged(SurfaceHolder surfaceHolder, int format, int width,
                               int height) {
    }

    /**
     * Synchronized on the view, like drawData. It calls drawNomalFenShi directly, so it always
     * draws the normal chart, even while suspended, and without drawData's exception handling.
     */
    protected synchronized void refresh(){
        if(surfaceHolder!=null){
            canvas = surfaceHolder.lockCanvas();
            // lockCanvas returns null while no surface is available; returning here avoids posting
            // a canvas that was never locked.
            if(canvas == null){
                return;
            }
            drawNomalFenShi(0);
            surfaceHolder.unlockCanvasAndPost(canvas);
        }
    }

    /**
     * Interrupting makes the thread's sleep throw, which ends its loop; clearing the field lets
     * surfaceCreated start a new one later.
     */
    @Override
    public void surfaceDestroyed(SurfaceHolder surfaceHolder) {

        if(mDrawIndicatorThread != null){
            mDrawIndicatorThread.interrupt();

            mDrawIndicatorThread = null;
        }

    }

    /**
     * Full redraw through drawData, which picks the suspended or normal chart; surfaceCreated uses
     * it for the first frame.
     */
    public void drawTimeSharingPlan() {
        if (surfaceHolder != null) {
            canvas = surfaceHolder.lockCanvas();

            drawData(0);

            surfaceHolder.unlockCanvasAndPost(canvas);
        }
    }


    /**
     * Synchronized on the view. Any exception from a drawing step is logged and swallowed, so the
     * caller still posts whatever part of the frame was drawn.
     */
    private synchronized void drawData(int drawType) {
        try{
            if (tingPaiState == true) {
                drawTingPaiFenShi();
            } else {
                drawNomalFenShi(drawType);
            }
        }catch (Exception e){
            Logger.info(this.getClass(),"画分时图异常!");
        }

    }

    /**
     * Order matters: initData sets layout and point counts; initYData sets the scale used by
     * drawPriceLine and drawYlineValue; drawPriceLine rebuilds pointInfoList for
     * drawAveragePriceLine and drawTurnoverData; drawTurnoverData sets the volume range drawValume
     * uses. Nothing is drawn while priceInfo is null. drawType 0 adds the legend, and every caller
     * here passes 0.
     */
    private void drawNomalFenShi(int drawType) {
        if (priceInfo != null) {
            initData();
            drawSurfaceViewBg();
            if(drawType == 0){
                drawLegend();
            }

            drawBorder();
            initYData();
            drawPriceLine();
            drawYlineValue();
            drawXData();
            drawYDataLine();
            drawAveragePriceLine();
            drawTurnoverData();
            drawTimeShare();
            drawValume();
        }

    }

    /**
     * Suspended chart: grid and time labels as usual, then flat price and average lines across the
     * middle row and all labels at the previous close with 0%, because initTingPai collapses the
     * scale; no legend or volume bars.
     */
    private void drawTingPaiFenShi() {
        if (priceInfo != null) {
            initData();
            drawSurfaceViewBg();
            drawBorder();
            drawXData();
            drawYDataLine();
            drawYThreeDataLine();
            drawTimeShare();
            drawTingPaiPrice();
            drawTingPaiAverage();
            drawTingBaiData();
        }
    }

    /**
     * Recomputes layout from the current size and orientation on every pass. Example in landscape
     * with a 1151 x 800 view: data starts at x 151, topRecWidth 1000, topRecHeight 496, yLineBlank
     * (496 - 16) / 4 = 120, xLineBlank 250, bRecHeight 160 and time labels at y 496 + 60 + 36 =
     * 592.
     */
    public void initData() {
        if(getResources().getConfiguration().orientation== Configuration.ORIENTATION_PORTRAIT){
            // Portrait drops the side label columns; axisYTitleQuadrantWidth is static, so this
            // also changes it for every other instance of the view.
            rightMargin = 0;
            leftMargin = 0;
            axisYTitleQuadrantWidth = 0;
            mIsOrientationPortrait = true;
        }else{
            axisYTitleQuadrantWidth = 150;
            leftMargin = axisYTitleQuadrantWidth;
        }
        topRecWidth = getWidth() - getDataQuadrantPaddingStartX() - rightMargin;
        topRecHeight = getHeight() * (float) 0.62;

        yRTextMargin = getWidth() - rightMargin + DEFAULT_TEXT_RIGHT_BORDER_MARGIN;
        xLineBlank = topRecWidth / 4;
        yLineBlank = (topRecHeight - yLineTopMargin * 2) / 4;
        xBTextMargin = topRecHeight + legendHight + DEFAULT_XTEXT_TOP_MARGIN;
        bRecHeight = getHeight() * (float) 0.2;
        bRecWidth = topRecWidth;
        // These label positions are only starting values; drawYlineValue and drawTurnoverData
        // replace them with measured ones.
        yLTextMargin = getDataQuadrantPaddingStartX() - 50;
        yRTextMargin = getWidth() - 55 - rightMargin;
        // Day charts use every record, with 240 slots, or 330 when mType is -2. Five-day charts
        // take every fourth record out of 1200, giving 300 slots.
        if(STOCK_TYPE_DAY.equals(mStockType)){
            mPointScale = 1;

            if((short)-2==mType){
                maxPointNum = 330;
            }else{
                maxPointNum = 240;
            }


        }else  if(STOCK_TYPE_FIVEDAY.equals(mStockType)){
            mPointScale = 4;
            maxPointNum = 1200/mPointScale;
        }

        maxStickDataNum = maxPointNum;

        // Example: 120 records on a day chart give displayNumber 120 and widthLength 1000 / 240 *
        // 120 = 500 px, half the plot width. A null or empty list keeps the previous displayNumber
        // and widthLength.
        if(minuteInfoList!=null && minuteInfoList.size()>0){
            displayNumber = minuteInfoList.size()/mPointScale;
            setWidthLength(bRecWidth/maxPointNum*displayNumber);
        }



    }

    /**
     * Width between two 150-px label columns minus 1; for a 1151-px view, 1151 - 300 - 1 = 850.
     */
    protected float getDataQuadrantWidth() {
        return super.getWidth() -
                axisYTitleQuadrantWidth * 2 - 1;
    }

    /**
     * Builds a price scale symmetric around the previous close. Example: close 10, high 10.5,
     * lowest nonzero price 9.8: the larger gap, 0.5, wins, giving 10.5 and 9.5, so the rows read
     * 10.5, 10.25, 10, 9.75, 9.5 and 5%, 2.5%, 0%, -2.5%, -5%.
     */
    public void initYData() {
        if ((priceInfo != null) && (minuteInfoList != null)) {
            // Sorts a shallow clone so minuteInfoList keeps its original order for drawing.
            ArrayList<MinuteInfo> tempMinuteInfoList = (ArrayList<MinuteInfo>) minuteInfoList.clone();
            // Sorts by price, highest first; a pair with a null element compares as equal.
            Collections.sort(tempMinuteInfoList, new Comparator<MinuteInfo>() {
                @Override
                public int compare(MinuteInfo lhs, MinuteInfo rhs) {
                    int compare = 0;
                    if ((lhs != null) && (rhs != null)) {
                        if ((lhs.getNow() - rhs.getNow()) > 0) {
                            compare = -1;
                        } else if ((lhs.getNow() - rhs.getNow()) < 0) {
                            compare = 1;
                        }
                    }
                    return compare;
                }
            });
            if (tempMinuteInfoList.size() > 0) {
                double zuigao = tempMinuteInfoList.get(0).getNow();
                double zuidi = tempMinuteInfoList.get(tempMinuteInfoList.size() - 1).getNow();

                // 昨收为0时以开盘价代替
                double zuoshou = minuteInfoList.get(0).getYesterday();
                if (zuoshou == 0) {
                    zuoshou = priceInfo.getOpen();
                }


                // Zero prices sort to the end, below any positive price, so the low is taken from
                // the last nonzero entry scanning backward; if every price is 0 the low stays 0.
                for (int i = tempMinuteInfoList.size() - 1; i >= 0; i--) {
                    if (tempMinuteInfoList.get(i).getNow() != 0) {
                        zuidi = tempMinuteInfoList.get(i).getNow();
                        break;
                    }
                }

                // Whichever side of the close lies farther sets the half-range, and the other side
                // is mirrored to match it.
                if ((zuigao - zuoshou) > (zuoshou - zuidi)) {
                    zuigao = zuoshou + (zuigao - zuoshou);
                    zuidi = zuoshou - (zuigao - zuoshou);
                } else {
                    zuigao = zuoshou + (zuoshou - zuidi);
                    zuidi = zuoshou - (zuoshou - zuidi);
                }

                zhangfu = ((zuigao - zuoshou) / zuoshou) * 100;
                diefu = ((zuidi - zuoshou) / zuoshou) * 100;

                // After mirroring the two magnitudes match up to rounding, and either branch below
                // yields the same symmetric rows.
                if (Math.abs(zhangfu) > Math.abs(diefu)) {
                    zdfu = zhangfu;
                } else {
                    zdfu = diefu;
                }


                if (zdfu > 0) {
                    topPercent = zdfu;
                    upperHalfPercent = topPercent / 2;
                    centerPercent = 0;
                    lowerHalfPercent = -upperHalfPercent;
                    bottomPercent = -topPercent;
                } else {
                    bottomPercent = zdfu;
                    lowerHalfPercent = bottomPercent / 2;
                    centerPercent = 0;
                    upperHalfPercent = Math.abs(lowerHalfPercent);
                    topPercent = Math.abs(bottomPercent);
                }

                // Turns each percent back into a price: e.g. 2.5 * 10 / 100 + 10 = 10.25.
                topPrice = topPercent * zuoshou / 100 + zuoshou;
                upperHalfPrice = upperHalfPercent * zuoshou / 100 + zuoshou;

                lowerHalfPrice = lowerHalfPercent * zuoshou / 100 + zuoshou;

                bottomPrice = bottomPercent * zuoshou / 100 + zuoshou;
            }
        }
    }


    /**
     * Paints the whole view white before anything else in the pass, so nothing from earlier frames
     * shows under the new drawing.
     */
    public void drawSurfaceViewBg() {
        Paint paint = new Paint();
        paint.setColor(0xffffffff);
        paint.setAntiAlias(true);
        int left = 0;
        int top = 0;
        int right = getWidth();
        int bottom = getHeight();
        canvas.drawRect(left, top, right, bottom, paint);
    }

    /**
     * Draws the date at the left and, packed from the right edge, 均线 with the latest average price
     * and 分时 with priceInfo's current price, each preceded by a colored dot. Positions are
     * measured right to left: average text, its dot slot, price text, its dot slot. Text baselines
     * sit at y 30 and dots at y 20.
     */
    private void drawLegend(){
        Paint paint = new Paint();
        paint.setColor(BORDER_COLOR);
        paint.setAntiAlias(true);
        paint.setTextSize(textSize);
        canvas.drawText(DateUtil.getStringDate(date), leftMargin, legendHight/2, paint);
        String averagePrice;
        // The average comes from the last minute record; with no records the legend shows 0.00.
        if(minuteInfoList!=null && minuteInfoList.size()>0){
            int indexLength = minuteInfoList.size()-1;
            MinuteInfo info = minuteInfoList.get(indexLength );
            averagePrice = DateFormatUtil.twoPointForDouble(info.getAvgPrice());
        }else{
            averagePrice="0.00";
        }

        float averageLength = paint.measureText(" 均线 "+averagePrice);
        float nowLength = paint.measureText(" 分时 "+DateFormatUtil.twoPointForDouble(priceInfo.getNow()));


        canvas.drawText(" 均线 "+averagePrice,getWidth() - rightMargin -averageLength ,legendHight/2,paint);
        Paint averagePricePaint = new Paint();
        averagePricePaint.setColor(AVERAGE_PRICE_LINE_COLOR);
        averagePricePaint.setAntiAlias(true);
        canvas.drawCircle(getWidth() - rightMargin - averageLength - averageLegendWidth/2 ,lengendTopMargin,lengendRadius,averagePricePaint);

        canvas.drawText(" 分时 "+DateFormatUtil.twoPointForDouble(priceInfo.getNow()),getWidth() - rightMargin-averageLength - averageLegendWidth- nowLength ,legendHight/2,paint);
        Paint nowPricePaint = new Paint();
        nowPricePaint.setColor(PRICE_LINE_COLOR );
        nowPricePaint.setAntiAlias(true);
        canvas.drawCircle(getWidth() - rightMargin-averageLength - averageLegendWidth- nowLength - nowLegendWidth/2 ,lengendTopMargin,lengendRadius,nowPricePaint);

    }

    /**
     * Horizontal lines at the top of the price area (y = legendHight) and at its bottom
     * (topRecHeight + legendHight); no vertical edges are drawn.
     */
    public void drawBorder() {
        Paint paint = new Paint();
        paint.setColor(BORDER_COLOR);
        paint.setAntiAlias(true);

        canvas.drawLine(leftMargin, topRecHeight + legendHight, getWidth() - rightMargin, topRecHeight + legendHight,
                paint);

        canvas.drawLine(leftMargin, legendHight, getWidth() - rightMargin,  legendHight, paint);
    }

    /**
     * Left column: prices placed so the widest, measured as the top price plus '+%', ends 8 px
     * before the data start. Right column: percents ending near the right edge, measured the same
     * way. Rows sit at legendHight + 13 + k * yLineBlank for k from 0 to 4, e.g. 73, 193, 313,
     * 433, 553 with the 120-px example.
     */
    private void drawYlineValue() {
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setTextSize(textSize);
        yLTextMargin = getDataQuadrantPaddingStartX() - paint.measureText(DateFormatUtil.twoPointForDouble(this.topPrice) + "+%") - 8f;

        yRTextMargin = getWidth() - rightMargin - paint.measureText(DateFormatUtil.twoPointForDouble(topPercent) + "+%");

        // Suspended: every label is gray except the two lower percents, which use the green field
        // color.
        if (tingPaiState == true) {
            paint.setColor(Y_TITLE_GRAY);
            canvas.drawText(DateFormatUtil.twoPointForDouble(this.topPrice), yLTextMargin, yTTextMargin + legendHight, paint);
            canvas.drawText(DateFormatUtil.twoPointForDouble(this.upperHalfPrice), yLTextMargin, yTTextMargin + legendHight + yLineBlank, paint);
            canvas.drawText(DateFormatUtil.twoPointForDouble(priceInfo.getYesterday()), yLTextMargin, yTTextMargin + legendHight + yLineBlank * 2, paint);
            canvas.drawText(DateFormatUtil.twoPointForDouble(this.lowerHalfPrice), yLTextMargin, yTTextMargin + legendHight + yLineBlank * 3, paint);
            canvas.drawText(DateFormatUtil.twoPointForDouble(this.bottomPrice), yLTextMargin, yTTextMargin + legendHight + yLineBlank * 4, paint);

            canvas.drawText(DateFormatUtil.twoPointForDouble(topPercent) + "%", yRTextMargin, yTTextMargin + legendHight, paint);
            canvas.drawText(DateFormatUtil.twoPointForDouble(upperHalfPercent) + "%", yRTextMargin, yTTextMargin + legendHight + yLineBlank, paint);
            canvas.drawText(DateFormatUtil.twoPointForDouble(centerPercent) + "%", yRTextMargin, yTTextMargin + legendHight + yLineBlank * 2, paint);
            paint.setColor(green);
            canvas.drawText(DateFormatUtil.twoPointForDouble(lowerHalfPercent) + "%", yRTextMargin, yTTextMargin + legendHight + yLineBlank * 3, paint);
            canvas.drawText(DateFormatUtil.twoPointForDouble(bottomPercent) + "%", yRTextMargin, yTTextMargin + legendHight + yLineBlank * 4, paint);

        } else {
            // Red above, gray at the close, green below, in both columns.
            paint.setColor(Y_TITLE_RED);
            canvas.drawText(DateFormatUtil.twoPointForDouble(this.topPrice), yLTextMargin, yTTextMargin + legendHight, paint);
            canvas.drawText(DateFormatUtil.twoPointForDouble(this.upperHalfPrice), yLTextMargin, yTTextMargin + legendHight + yLineBlank, paint);
            paint.setColor(Y_TITLE_GRAY);
            canvas.drawText(DateFormatUtil.twoPointForDouble(priceInfo.getYesterday()), yLTextMargin, yTTextMargin + legendHight + yLineBlank * 2, paint);
            paint.setColor(Y_TITLE_GREEN);
            canvas.drawText(DateFormatUtil.twoPointForDouble(this.lowerHalfPrice), yLTextMargin, yTTextMargin + legendHight + yLineBlank * 3, paint);
            canvas.drawText(DateFormatUtil.twoPointForDouble(this.bottomPrice), yLTextMargin, yTTextMargin + legendHight + yLineBlank * 4, paint);

            paint.setColor(Y_TITLE_RED);
            canvas.drawText(DateFormatUtil.twoPointForDouble(topPercent) + "%", yRTextMargin, yTTextMargin + legendHight, paint);
            canvas.drawText(DateFormatUtil.twoPointForDouble(upperHalfPercent) + "%", yRTextMargin, yTTextMargin + legendHight + yLineBlank, paint);
            paint.setColor(Y_TITLE_GRAY);
            canvas.drawText(DateFormatUtil.twoPointForDouble(centerPercent) + "%", yRTextMargin, yTTextMargin + legendHight + yLineBlank * 2, paint);
            paint.setColor(Y_TITLE_GREEN);
            canvas.drawText(DateFormatUtil.twoPointForDouble(lowerHalfPercent) + "%", yRTextMargin, yTTextMargin + legendHight + yLineBlank * 3, paint);
            canvas.drawText(DateFormatUtil.twoPointForDouble(bottomPercent) + "%", yRTextMargin, yTTextMargin + legendHight + yLineBlank * 4, paint);

        }


    }

    /**
     * Time labels at xBTextMargin below the price area. Day charts show start, midday break and
     * close at the left edge, middle and right edge, shifted left by fixed pixel offsets to keep
     * the text inside. Five-day charts show five labels from DateUtil.getDate with offsets 4 down
     * to 0, centered on the quarter lines by half the measured width of the sample text '10-16';
     * the last one is pulled in 12 px more.
     */
    public void drawXData() {
        Paint paint = new Paint();
        paint.setColor(Y_TITLE_GRAY);
        paint.setTextSize(textSize);
        paint.setAntiAlias(true);

        if(STOCK_TYPE_DAY.equalsIgnoreCase(mStockType)){
            if((short)-2==mType){
                canvas.drawText("09:00", leftMargin, xBTextMargin, paint);
                canvas.drawText("11:30/13:00", leftMargin + xLineBlank * 2 - 44, xBTextMargin, paint);
                canvas.drawText("16:00", leftMargin + xLineBlank * 4 - 40, xBTextMargin, paint);
            }else{
                canvas.drawText("09:30", leftMargin, xBTextMargin, paint);
                canvas.drawText("11:30/13:00", leftMargin + xLineBlank * 2 - 44, xBTextMargin, paint);
                canvas.drawText("15:00", leftMargin + xLineBlank * 4 - 40, xBTextMargin, paint);
            }


        }else if(STOCK_TYPE_FIVEDAY.equalsIgnoreCase(mStockType)){
            float textLength = paint.measureText("10-16");

            Date date = new Date();

            Logger.info(SingleStockView.class,""+textLength);
            textLength = textLength/2;
            canvas.drawText(DateUtil.getDate(date,4), leftMargin, xBTextMargin, paint);
            canvas.drawText(DateUtil.getDate(date,3), leftMargin + xLineBlank - textLength, xBTextMargin, paint);
            canvas.drawText(DateUtil.getDate(date,2), leftMargin + xLineBlank * 2-textLength, xBTextMargin, paint);
            canvas.drawText(DateUtil.getDate(date,1), leftMargin + xLineBlank * 3-textLength, xBTextMargin, paint);
            canvas.drawText(DateUtil.getDate(date,0), leftMargin + xLineBlank * 4 - textLength - 12, xBTextMargin, paint);
        }


    }

    /**
     * Dashed lines at the three inner price rows; in the example they sit at y 188, 308 and 428, 5
     * px above the matching label baselines.
     */
    public void drawYDataLine() {
        Paint paint = new Paint();
        paint.setColor(BORDER_COLOR);
        paint.setAntiAlias(true);
        paint.setPathEffect(dashEffect);
        paint.setStrokeWidth(1);
        canvas.drawLine(leftMargin, yLineTopMargin + legendHight + yLineBlank, getWidth() - rightMargin, yLineTopMargin + legendHight + yLineBlank, paint);
        canvas.drawLine(leftMargin, yLineTopMargin + legendHight + yLineBlank * 2, getWidth() - rightMargin, yLineTopMargin + legendHight + yLineBlank * 2, paint);
        canvas.drawLine(leftMargin, yLineTopMargin + legendHight + yLineBlank * 3, getWidth() - rightMargin, yLineTopMargin + legendHight + yLineBlank * 3, paint);
    }

    public void drawYThreeDataLine() {
    }


    /**
     * Dashed vertical lines at the three inner quarters, from the top of the price area to its
     * bottom.
     */
    public void drawXDataLine() {
        Paint paint = new Paint();
        paint.setColor(BORDER_COLOR);
        paint.setAntiAlias(true);
        paint.setPathEffect(dashEffect);
        paint.setStrokeWidth(2);

        canvas.drawLine(leftMargin + xLineBlank, legendHight, leftMargin + xLineBlank,  topRecHeight + legendHight, paint);
        canvas.drawLine(leftMargin + xLineBlank * 2, legendHight, leftMargin + xLineBlank * 2,  topRecHeight + legendHight, paint);
        canvas.drawLine(leftMargin + xLineBlank * 3, legendHight, leftMargin + xLineBlank * 3,  topRecHeight + legendHight, paint);
    }

    /**
     * Returns the record at index. If its price is 0, it steps back mPointScale records at a time
     * until a priced one is found. The search stops once index is 4 or less. Every record it steps
     * over with a price of 0 has its volume set to 0 in the shared list.
     */
    public MinuteInfo getMinuteInfo(int index) {
        MinuteInfo minuteInfo = this.minuteInfoList.get(index);

        // With mPointScale 4, a zero price at index 20 falls back to 16, 12 and so on; because
        // steps are 1 or 4 and start only above 4, the index never drops below 1.
        while(index>4 && minuteInfo.getNow()==0){
            index = index - mPointScale;
            minuteInfo = this.minuteInfoList.get(index);
            if(minuteInfo.getNow()==0){
                minuteInfo.setVolume(0);
            }
        }
        return minuteInfo;
    }

    /**
     * Maps each sampled record to a point and joins them. The step is topRecWidth / maxPointNum,
     * e.g. 1000 / 240 = 4.17 px, and the first point sits at leftMargin + (4.17 - 1) / 2. y = (1 -
     * (now - bottom) / (top - bottom)) * (topRecHeight - 16) + 68; with the example scale a price
     * of 10.25 lands at 0.25 * 480 + 68 = 188, on the upper dashed line.
     */
    public void drawPriceLine() {
        if(minuteInfoList != null){
            Paint priceLinePaint = new Paint();
            priceLinePaint.setColor(PRICE_LINE_COLOR);
            priceLinePaint.setStrokeWidth(DEFAULT_LINE_WIDTH);
            priceLinePaint.setStrokeJoin(Paint.Join.ROUND);
            priceLinePaint.setStrokeCap(Paint.Cap.ROUND);
            priceLinePaint.setStyle(Paint.Style.STROKE);
            priceLinePaint.setAntiAlias(true);
            priceLinePaint.setDither(true);
            float startX = topRecWidth/maxPointNum -1;
            float startY = 0;
            startX = leftMargin+startX/2;
            PointF ptFirst = null;
            pointInfoList.clear();
            MinuteInfo minuteInfo;

            // Sample i reads record i * mPointScale, and getMinuteInfo substitutes an earlier
            // priced record for a zero price.
            int size = minuteInfoList.size()/mPointScale;

            for (int i = 0; i < size; i++) {
                minuteInfo = getMinuteInfo(i*mPointScale);
                // A null record ends the line early, leaving pointInfoList with only the points
                // before it.
                if (minuteInfo == null) {
                    return;
                }

                // With a flat scale (top equal to bottom) y is not recomputed and keeps the
                // previous value, starting from 0, which the clamp lifts to the top row.
                if (this.topPrice - this.bottomPrice != 0) {
                    startY = (float) ((1 - (minuteInfo.getNow() - this.bottomPrice) / (this.topPrice - this.bottomPrice)) * (topRecHeight - 2 * yLineTopMargin)) + yLineTopMargin+legendHight;
                }


                // Clamps y between the top row and topRecHeight below it.
                if (startY < yLineTopMargin+legendHight) {
                    startY = yLineTopMargin+legendHight;
                }
                if (startY > yLineTopMargin+legendHight+topRecHeight) {
                    startY = yLineTopMargin+legendHight+topRecHeight;
                }

                //填充
                LinearGradient lg = new LinearGradient(startX, startY, startX, topRecHeight + legendHight-1, new int[]{0xffA5DBF0, 0xffE1F3FA,0xffffffff}, new float[]{0f, 0.8f, 1f},
                        Shader.TileMode.CLAMP);
                // Each point gets a 4-px gradient column from the line down to just above the
                // price-area bottom, fading to white; the shader is cleared afterwards so the line
                // itself is drawn solid.
                priceLinePaint.setShader(lg);
                priceLinePaint.setColor(FILL_COLOR);
                canvas.drawRect(startX-2, startY, startX + 2, topRecHeight + legendHight-1, priceLinePaint);
                priceLinePaint.setShader(null);
                priceLinePaint.setColor(PRICE_LINE_COLOR);

                // The first sample also gets a flat segment from the left edge to its x.
                if (i == 0) {
                    canvas.drawLine(leftMargin, startY, startX,  startY, priceLinePaint);
                } else if (i > 0) {
                    canvas.drawLine(ptFirst.x, ptFirst.y, startX,  startY, priceLinePaint);
                }

                ptFirst = new PointF(startX, startY);
                pointInfo = new PointInfo(ptFirst.x, ptFirst.y, minuteInfo);
                pointInfoList.add(pointInfo);
                // pointsSpacing 1 plus (4.17 - 1) keeps the step at exactly 4.17 px per point.
                startX = startX + pointsSpacing + topRecWidth/maxPointNum-1;

            }

        }
    }

    /**
     * Paints an 8-px gradient column with MIRROR tiling under every point already in
     * pointInfoList, so it needs drawPriceLine to have run in the same pass.
     */
    private void drawFill() {
       if(pointInfoList!=null && pointInfoList.size()>0){
           Paint paint = new Paint();
           paint.setColor(0xffA5DBF0);

           float startX = topRecWidth/maxPointNum-pointsSpacing;
           paint.setStrokeWidth(startX+1);
           paint.setStrokeCap(Paint.Cap.ROUND);
           paint.setStyle(Paint.Style.FILL);
           paint.setDither(true);
           paint.setAntiAlias(true);
           float startY;
           int size1 = pointInfoList.size();

           for (int i = 0; i < size1; i++) {
               PointInfo pointInfo1 = pointInfoList.get(i);
               startX = pointInfo1.getStartX();
               startY = pointInfo1.getValueY();
               //填充
                LinearGradient lg = new LinearGradient(startX, startY, startX, topRecHeight + legendHight-1, new int[]{0xffA5DBF0, 0xffE1F3FA,0xffffffff}, new float[]{0, 0.8f, 1f},
                        Shader.TileMode.MIRROR);

           paint.setShader(lg);

           canvas.drawRect(startX-4, startY, startX + 4,  topRecHeight + legendHight-1, paint);
           }
       }
    }

    /**
     * Collapses the scale for a suspended stock: all percents become 0 and all row prices the
     * previous close. Each suspended drawing step calls it, so values left by a normal pass are
     * overwritten.
     */
    private void initTingPai() {
        if (priceInfo != null) {
            zdfu = 0;
            this.topPercent = zdfu;
            this.upperHalfPercent = zdfu;
            this.centerPercent = zdfu;
            this.lowerHalfPercent = zdfu;
            this.bottomPercent = zdfu;
            this.topPrice = priceInfo.getYesterday();
            this.upperHalfPrice = priceInfo.getYesterday();
            this.lowerHalfPrice = priceInfo.getYesterday();
            this.bottomPrice = priceInfo.getYesterday();
        }
    }

    /**
     * Flat price line across the middle row, at y = 68 + 2 * yLineBlank.
     */
    private void drawTingPaiPrice() {
        initTingPai();
        Paint paint = new Paint();
        paint.setColor(PRICE_LINE_COLOR);
        paint.setStrokeWidth(DEFAULT_LINE_WIDTH);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setAntiAlias(true);
        canvas.drawLine(leftMargin, yLineTopMargin + legendHight + yLineBlank * 2, getWidth() - rightMargin, yLineTopMargin + legendHight + yLineBlank * 2, paint);
    }


    /**
     * The same line in the average color; it is drawn after the price line and covers it.
     */
    private void drawTingPaiAverage() {
        initTingPai();
        Paint paint = new Paint();
        paint.setColor(AVERAGE_PRICE_LINE_COLOR);
        paint.setStrokeWidth(DEFAULT_LINE_WIDTH);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setAntiAlias(true);
        canvas.drawLine(leftMargin, yLineTopMargin + legendHight + yLineBlank * 2, getWidth() - rightMargin, yLineTopMargin + legendHight + yLineBlank * 2, paint);
    }

    /**
     * Converts the touch x into a point index. Example: widthLength 500, displayNumber 120, touch
     * at x 401: (401 - 151) / 500 = 0.5, floor(120 * 0.5) = 60. Touches past the data clamp to
     * displayNumber - 1 and those left of it to 0; with displayNumber 0 the first clamp yields -1.
     * The result is also stored in mIndex.
     */
    public int getSelectedIndex() {
        PointF selectedPoint = getTouchPoint();
        int selectedIndex = -1;
        if (selectedPoint == null) {
            selectedIndex = -1;
        } else {
            String strAxisXGraduate = getAxisXGraduate(selectedPoint.x);
            float axisXGraduate = Float.valueOf(strAxisXGraduate);
            double spanValue = Math.floor(displayNumber * axisXGraduate);
            selectedIndex = ((int) spanValue) ;
            if (selectedIndex >= displayNumber) {
                selectedIndex = displayNumber-1;
            } else if (selectedIndex < 0) {
                selectedIndex = 0;
            }

            mIndex = selectedIndex;

        }
        return selectedIndex;
    }

    /**
     * Returns the fraction of the plotted width at that x as a string, which the caller parses
     * back; the argument must be a Float or the cast throws.
     */
    public String getAxisXGraduate(Object axisXValue) {
        float newValue = (Float) axisXValue - getDataQuadrantPaddingStartX() ;

        return String.valueOf(newValue / (getWidthLength()));

    }

    public PointF getTouchPoint() {
        return mTouchPointF;
    }

    /**
     * Collapses the scale, then draws the row labels in the suspended colors.
     */
    public void drawTingBaiData() {
        initTingPai();
        drawYlineValue();
    }

    public float getWidthLength() {
        return widthLength;
    }

    public void setWidthLength(float widthLength) {
        this.widthLength = widthLength;
    }

    /**
     * Joins the average prices of the points in pointInfoList with the same y mapping as the price
     * line. Points whose average is 0 or less are skipped, and x advances only for drawn points. y
     * is clamped between 68 and 68 + 4 * yLineBlank.
     */
    public void drawAveragePriceLine() {
        Paint paint = new Paint();
        paint.setColor(AVERAGE_PRICE_LINE_COLOR);
        paint.setStrokeWidth(DEFAULT_LINE_WIDTH);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setAntiAlias(true);
        float startX = topRecWidth/maxPointNum-1;

        startX = leftMargin+startX/2;
        float startY = 0;
        PointF ptFirst = null;
        if (pointInfoList != null) {
            int size = pointInfoList.size();


            for (int i = 0; i < size; i++) {
                mMinuteInfoTmp = pointInfoList.get(i).getMinuteInfo();
                double avagePrice = mMinuteInfoTmp.getAvgPrice();
                if (avagePrice > 0) {
                    // With a flat scale y keeps its previous value.
                    if (topPrice - bottomPrice != 0) {

                        startY = (float) ((1 - (avagePrice - bottomPrice) / (topPrice - bottomPrice)) * (topRecHeight - 2 * yLineTopMargin)) + yLineTopMargin+legendHight;


                    }
                    if (startY < yLineTopMargin+legendHight) {

                        startY = yLineTopMargin+legendHight;

                    }
                    if (startY > yLineTopMargin+legendHight + 4 * yLineBlank) {
                        startY = yLineTopMargin+legendHight + 4 * yLineBlank;
                    }
                    if (i == 0) {
                        canvas.drawLine(leftMargin, startY, startX,  startY, paint);
                    } else if (i > 0) {
                        // When sample 0 was skipped, the first drawn point has no segment leading
                        // into it.
                        if (ptFirst != null) {
                            canvas.drawLine(ptFirst.x, ptFirst.y, startX,  startY, paint);
                        }
                    }
                    ptFirst = new PointF(startX, startY);

                    startX = 1+startX + topRecWidth/maxPointNum-1;

                }
            }
        }
    }

    /**
     * Draws one bar per sampled record in the bottom 20% of the view. Bar width is bRecWidth /
     * maxStickDataNum - 1, e.g. 1000 / 240 - 1 = 3.17 px, plus a 1-px gap. Top = (1 - (volume -
     * min) / (max - min)) * bRecHeight + height - bRecHeight + 2; with height 800, bRecHeight 160,
     * max 5000 and volume 2500 the bar runs from 722 to 800.
     */
    public void drawValume() {
        float stickWidth = bRecWidth/maxStickDataNum-1;
        float stickX = 0;
        float htopDis = this.getHeight() - bRecHeight + 2;

        int size = 0;
        stickX = leftMargin + 1;
        Paint mPaintStick = new Paint();


        if(minuteInfoList!=null){
            size = minuteInfoList.size();
            double nowPrice = 0;
            double volume = 0;
            MinuteInfo minuteInfo = null;
            for (int i = 0; i < size; i += mPointScale) {
                mMinuteInfoTmp = minuteInfoList.get(i);
                nowPrice = mMinuteInfoTmp.getNow();

                volume = mMinuteInfoTmp.getVolume() / unit;
                minVolumeNum = minVolumeNum/unit;
                htopDis = (float) ((1 - (volume - minVolumeNum) / (maxVolumeNum - minVolumeNum)) * bRecHeight) + this.getHeight() - bRecHeight +2;
                // A volume above the maximum would rise past the top of the volume area; it is
                // held 2 px below that top instead.
                if (htopDis < (this.getHeight() - bRecHeight)) {

                    htopDis = this.getHeight() - bRecHeight+2;
                }

                double zuoshou = 0;

                // 上柱的高 Y坐标
                float viewTop = htopDis;

                float viewDown = this.getHeight();
                // The color compares with the previous record in the list (i - 1, not the previous
                // sample) or, for the first, with the previous close: up is red, down green,
                // unchanged black.
                if (i == 0) {
                    zuoshou = priceInfo.getYesterday();
                } else {
                    minuteInfo = minuteInfoList.get(i - 1);
                    zuoshou = minuteInfo.getNow();
                }


                if (nowPrice > zuoshou) {
                    // 红色
                    mPaintStick.setColor(VALUME_RED);

                } else if (nowPrice < zuoshou) {
                    // 绿色

                    mPaintStick.setColor(VALUME_GREEN);
                } else {
                    //黑色
                    mPaintStick.setColor(0xff000000);
                }
                // Bars narrower than 2 px are drawn as single lines.
                if ((stickWidth) >= 2) {
                    canvas.drawRect(stickX,Math.abs(viewTop) , stickX + stickWidth , Math.abs(viewDown) , mPaintStick);
                } else {
                    canvas.drawLine(stickX, Math.abs(viewTop), stickX , Math.abs(viewDown) , mPaintStick);
                }
                stickX = stickX + stickWidth +1;

            }
        }
    }

    /**
     * Bottom axis line along the view's bottom edge, across the plot width.
     */
    public void drawTimeShare() {

        Paint paint = new Paint();
        paint.setColor(BORDER_COLOR);
        paint.setAntiAlias(true);
        canvas.drawLine(leftMargin, getHeight(), getWidth() - rightMargin, getHeight(), paint);
    }

    /**
     * Sets the volume range, then labels the volume area: the top label is max / unit / 1.4 and
     * the middle label half of that, with a dashed line through the middle label's baseline.
     * Example: max 5000 gives 3571.43 and 1785.71 before formatting. Must run after drawPriceLine,
     * which fills pointInfoList, and before drawValume, which reads maxVolumeNum.
     */
    private void drawTurnoverData() {
        Paint paint = new Paint();
        paint.setColor(BORDER_COLOR);
        paint.setTextSize(textSize);
        paint.setAntiAlias(true);
        getMaxVolume();
        getMinVolume();
        keduVolume = maxVolumeNum / unit / scale;
        double volumewan = maxVolumeNum / 10000 / scale;
        String topVolume = Utility.formatVolume2(keduVolume);
        String middleVolume = Utility.formatVolume2(keduVolume / 2);
        float middleY = getHeight() - bRecHeight / 2 + 14;
        // Labels end 8 px before the data start, measured on the middle label; this leaves
        // yLTextMargin at that x for drawIndicator as well.
        yLTextMargin = getDataQuadrantPaddingStartX() - paint.measureText(middleVolume)- 8f;
        canvas.drawText(topVolume, yLTextMargin, getHeight() - bRecHeight + 14, paint);
        canvas.drawText(middleVolume, yLTextMargin, middleY, paint);
        paint.setPathEffect(dashEffect);
        paint.setStrokeWidth(1);
        canvas.drawLine(getDataQuadrantPaddingStartX(), middleY, getWidth() - rightMargin, middleY, paint);

    }


    /**
     * Volume-area labels for a suspended stock: '0' at the top and the unit 手 near the bottom, at
     * the current yLTextMargin.
     */
    private void drawTingPaiValue() {
        Paint paint = new Paint();
        paint.setColor(Y_TITLE_GRAY);
        paint.setTextSize(textSize);
        paint.setAntiAlias(true);
        canvas.drawText("0", yLTextMargin, getHeight() - bRecHeight + 14, paint);
        canvas.drawText("手", yLTextMargin + 2, getHeight() - 5, paint);

    }


    /**
     * Largest volume among the drawn points. With exactly one point it reads the first list record
     * instead; with none, maxVolumeNum keeps its previous value.
     */
    private void getMaxVolume() {
        List<Double> maxValue = new ArrayList<Double>();
        if (pointInfoList != null) {
            int size = pointInfoList.size();
            for (int i = 0; i < size; i++) {
                mMinuteInfoTmp = pointInfoList.get(i).getMinuteInfo();
                maxValue.add(mMinuteInfoTmp.getVolume());
            }
        }
        if (maxValue.size() > 1) {
            maxVolumeNum = Collections.max(maxValue);
        } else if (maxValue.size() == 1) {
            maxVolumeNum = minuteInfoList.get(0).getVolume();
        }


    }

    /**
     * The bar scale always starts at zero volume.
     */
    private void getMinVolume() {
        minVolumeNum = 0;

    }

    /**
     * Ignored while suspended. Down falls through to move: store the point, pick the index and let
     * the indicator thread repaint every 10 ms. Up and cancel redraw the chart without the
     * crosshair and restore the TextViews, and up also hides the detail panel. Returns true so the
     * rest of the gesture keeps arriving here.
     */
    @Override
    public boolean onTouchEvent(MotionEvent motionEvent) {
        if(tingPaiState != true){
            int eventaction = motionEvent.getAction(); //获取触发动作
            int downX = (int) motionEvent.getX();
            int downY = (int) motionEvent.getY();

            switch (eventaction) {
                case MotionEvent.ACTION_DOWN:
                    //屏幕由非触屏状态变为触屏状态所触发的动作
                case MotionEvent.ACTION_MOVE:
                    refreshCrossLine(motionEvent);
                    currentX = downX;
                    currentY = downY;
                    mIndex = getSelectedIndex();
                    mThreadSleepTime = 10;
                    // mPointInfoCurrent is only updated for indices above 0.
                    if(mIndex>0 && mIndex<pointInfoList.size()){
                        mPointInfoCurrent = pointInfoList.get(mIndex);
                    }
                    break;
                case MotionEvent.ACTION_UP:
                    isDisplaySelectedItemDetails = false;
                    clearCavas();
                    reSetData();
                    break;
                case MotionEvent.ACTION_CANCEL:
                    clearCavas();
                    reSetData();
                    break;
            }
        }

        return true;
    }

    /**
     * Resets the double-tap state used by doDoubleClick.
     */
    private void clear() {
        mCount = 0;
        mFirstClick = 0;
        mLastClick = 0;
        mFirstId = 0;
    }

    /**
     * Counts taps: a first tap more than 300 ms old restarts the count, and a second tap within
     * 300 ms of the first finishes the host activity, which must be a BigStockChartActivity or the
     * cast throws. The restart check also needs mFirstId, taken from getId, to be nonzero.
     */
    private void doDoubleClick() {
        long currentTime;
        if ((mFirstClick != 0) && (mFirstId != 0)) {
            currentTime = System.currentTimeMillis();
            if ((currentTime - mFirstClick) > 300) {
                mCount = 0;
                mFirstId = 0;
            }
        }
        mCount++;
        if (mCount == 1) {

            mFirstClick = System.currentTimeMillis();
            mFirstId = this.getId();
        } else if (mCount == 2) {

            mLastClick = System.currentTimeMillis();
            //两次点击小于300ms 也就是连续点击
            if (mLastClick - mFirstClick < 300) {
                ((BigStockChartActivity) getContext()).finish();

            }
        }


    }

    /**
     * Crosshair for mIndex: a vertical line at the point's x, a horizontal one at its y, the price
     * on the left, the change from the previous close on the right and the time in the legend
     * strip. The paint uses CLEAR mode, so these strokes and texts clear pixels to transparent
     * instead of painting black. It sets isDisplaySelectedItemDetails itself, so the detail panel
     * is always drawn as well.
     */
    private void drawIndicator(){
        isDisplaySelectedItemDetails = true;
        Paint paint = new Paint();
        paint.setColor(Color.BLACK);
        paint.setAntiAlias(true);
        paint.setStrokeWidth(2);
        paint.setTextSize(textSize);

        // With no points or no selection, only the chart already painted by drawData remains.
        if(pointInfoList==null || pointInfoList.size()<=0 || mIndex<0){
            return;
        }

        pointInfo = pointInfoList.get(mIndex);
        paint.setXfermode(new PorterDuffXfermode(
                PorterDuff.Mode.CLEAR));
        canvas.drawLine(pointInfo.getStartX(), legendHight, pointInfo.getStartX(), getHeight(), paint);

        //绘制横线
        canvas.drawLine(leftMargin, pointInfo.getValueY() , getWidth() - rightMargin, pointInfo.getValueY(), paint);
        // yLTextMargin here is the x that drawTurnoverData left, since drawData runs just before
        // this method.
        canvas.drawText(DateFormatUtil.twoPointForDouble(pointInfo.getMinuteInfo().getNow()), yLTextMargin, pointInfo.getValueY() + yTTextMargin / 2, paint);
        // Example: a price of 10.25 against a close of 10 gives 2.5%.
        double zdf = ((pointInfo.getMinuteInfo().getNow() - priceInfo.getYesterday()) / priceInfo.getYesterday()) * 100;
        canvas.drawText(DateFormatUtil.twoPointForDouble(zdf) + "%", yRTextMargin, pointInfo.getValueY() + yTTextMargin / 2, paint);
        String strTime = DateUtil.getTimeByMinute(pointInfo.getMinuteInfo().getMinute());
        // Shifts the time text 25 px left so it sits roughly centered on the vertical line, at y
        // 35 in the legend strip.
        float startX = pointInfo.getStartX() - indicatorTextWidth / 2;
        paint.setColor(Color.BLACK);
        canvas.drawText(strTime , startX, legendHight / 2+5, paint);

        paint.setXfermode(new PorterDuffXfermode(
                PorterDuff.Mode.SRC));

        if(this.isDisplaySelectedItemDetails){
            drawSelectedDataDetail(canvas, pointInfo);
        }
    }

    /**
     * 初始化选中点的详细数据.
     */
    protected  List<TitleValueColorEntity> initSelectedData(PointInfo point) {
        List<TitleValueColorEntity> result = null;

        MinuteInfo minuteInfo = point.getMinuteInfo();

        if(minuteInfo!=null){
            // Five entries in this order: time (minute stored as a float), price, average, change
            // percent and minute volume; drawSelectedDataDetail formats them by matching these
            // exact title strings.
            result = new ArrayList<TitleValueColorEntity>(4);
            int fontColor = 0xff000000;


            TitleValueColorEntity timeData = new TitleValueColorEntity("时间",Float.valueOf(minuteInfo.getMinute()),fontColor);
            result.add(timeData);

            // Price, average and change share the color from comparing the price with the previous
            // close.
            int titleColor = calcTitleColor(minuteInfo.getNow(),priceInfo.getYesterday());

            // 现价
            TitleValueColorEntity nowData = new TitleValueColorEntity("现价", Float.valueOf((float) minuteInfo.getNow()),titleColor);
            result.add(nowData);

            //均价
            TitleValueColorEntity averData = new TitleValueColorEntity("均价", Float.valueOf((float) minuteInfo.getAvgPrice()),titleColor);
            result.add(averData);

            // Example: price 9.8 with close 10 gives -2.0 and the title 跌幅; exactly 0 counts as
            // 涨幅.
            float changePercent = (float) ((minuteInfo.getNow() - priceInfo.getYesterday()) / priceInfo.getYesterday() * 100);
            String strChangeTitle;
            if(changePercent >= 0.0f){
                strChangeTitle = "涨幅";
            }else{
                strChangeTitle = "跌幅";
            }
            TitleValueColorEntity changePercentData = new TitleValueColorEntity(strChangeTitle, changePercent,titleColor);
            result.add(changePercentData);


            TitleValueColorEntity volumeData = new TitleValueColorEntity("分时量", Float.valueOf((float) minuteInfo.getVolume()),fontColor);
            result.add(volumeData);
        }
        return result;
    }

    /**
     * 返回数据数据部分的绘制起始点横坐标值
     * @return 绘制起始点横坐标值
     */
    protected int getDataQuadrantPaddingStartX() {
        // 151 in landscape and 1 in portrait, following axisYTitleQuadrantWidth.
        return axisYTitleQuadrantWidth + 1;
    }


    /**
     * 画选中区的详细数据
     * @param canvas 画布
     * @param pointInfo 选中的点
     */
    private void drawSelectedDataDetail(Canvas canvas,PointInfo pointInfo) {

        this.mPointInfoCurrent = pointInfo;
        List<TitleValueColorEntity> data = initSelectedData(pointInfo);


        if(data!=null){
            int bgColor = 0xffAACDEE;
            //calc height of item
            float totalHeight = super.getHeight()-5;
            // One band per entry: with height 800 and five entries each band is 159 px, giving a
            // title size of 159 / 4 - 2 = 37 and a value size of 34.
            float itemHeight = totalHeight / (float) (data.size());
            Paint titlePaint = new Paint();
            Paint valuePaint = new Paint();

            int titleFondSize =(int)(itemHeight)/4-2;
            int valueFontSize =titleFondSize-3 ;
            Paint bgPaint = new Paint();
            bgPaint.setColor(bgColor);
            bgPaint.setAntiAlias(true);

            titlePaint.setColor(Color.WHITE);
            titlePaint.setAntiAlias(true);
            titlePaint.setTextSize(titleFondSize);

            valuePaint.setAntiAlias(true);
            valuePaint.setTextSize(valueFontSize);

            // The panel covers the left label column, from x 0 to the data start, over the full
            // height.
            mDetailRect = new Rect(0, 0, getDataQuadrantPaddingStartX(), super.getHeight());

            canvas.drawRect(mDetailRect,bgPaint);

            float startX = 10;
            float startY = itemHeight / 2;

            // Each band holds its title at its middle and its value half a band lower,
            // right-aligned 10 px inside the label column; the last value moves up 5 px to stay
            // inside the view.
            for (int i = 0; i < data.size(); i++) {
                TitleValueColorEntity entity = data.get(i);
                valuePaint.setColor(entity.getColor());
                canvas.drawText(entity.getTitle(), startX, startY, titlePaint);
                startY += itemHeight /2;
                String strValue;

                String entityTitle = entity.getTitle();
                // The time entry is turned back into an int minute for DateUtil.getTimeByMinute,
                // change entries get a '%' suffix, and every other value is formatted by
                // Utility.formatDouble2PointTwo.
                if (entityTitle.equals("时间")) {
                    String strTime = String.valueOf(Float.valueOf(entity.getValue()).intValue()) ;
                    int minute = Integer.parseInt(strTime);
                    strValue = DateUtil.getTimeByMinute(minute);
                } else if (entityTitle.equals("涨幅") || entityTitle.equals("跌幅")) {
                    strValue = Utility.formatDouble2PointTwo(entity.getValue()) + "%";
                } else {
                    if (entityTitle.equals("分时量")) {
                        strValue = Utility.formatDouble2PointTwo(entity.getValue());
                    } else {
                        strValue = Utility.formatDouble2PointTwo(entity.getValue()) ;
                    }
                }

                if (strValue != null) {
                    float w_value = valuePaint.measureText(strValue);
                    if (i == data.size() - 1) {
                        startY -= 5;
                    }
                    canvas.drawText(strValue, axisYTitleQuadrantWidth - w_value - 10, startY, valuePaint);

                    startY += itemHeight / 2;
                }
            }
        }


    }

    /**
     * 根据所选时间点的数据值与昨收价比较得出颜色值
     * @param value 选中时间点的数据值
     * @param yesterdayClose 昨收价格
     * @return 颜色值
     */
    private int calcTitleColor(double value, double yesterdayClose) {
        int color = 0;
        if (value > yesterdayClose) {
            //红色
            color = DEFAULT_POSITIVE_STICK_FILL_COLOR;
        }else if(value < yesterdayClose){
            //绿色
            color = DEFAULT_NEGATIVE_STICK_FILL_COLOR;

        }else{
            //黑色
            color = 0xff000000;
        }

        return color;
    }

    /**
     * Copies a selected point into the bound TextViews: price, change and percent, red with a '+'
     * when above the close and green otherwise, and volume in 手 below 10000 or in 万手 divided by
     * 10000 (25000 gives 2.5 before formatting). postInvalidate allows calling it off the UI
     * thread.
     */
    private void changeData(PointInfo pointInfo) {
        if (pointInfo != null) {

            tvNow.setText(DateFormatUtil.twoPointForDouble(pointInfo.getMinuteInfo().getNow()));

            double zdf = ((pointInfo.getMinuteInfo().getNow() - priceInfo.getYesterday()) / priceInfo.getYesterday()) * 100;
            double zd = pointInfo.getMinuteInfo().getNow() - priceInfo.getYesterday();
            if (zdf > 0) {
                tvNow.setTextColor(red);
                tvUp.setTextColor(red);
                tvUp.setText("+" + DateFormatUtil.twoPointForDouble(zd));
            } else {
                tvNow.setTextColor(green);
                tvUp.setTextColor(green);
                tvUp.setText(DateFormatUtil.twoPointForDouble(zd));
            }
            if (zdf > 0) {
                tvUppercent.setTextColor(red);
                tvUppercent.setText("+" + DateFormatUtil.twoPointForDouble(zdf) + "%");
            } else {
                tvUppercent.setTextColor(green);
                tvUppercent.setText(DateFormatUtil.twoPointForDouble(zdf) + "%");
            }
            double value = pointInfo.getMinuteInfo().getVolume();
            if (value < 10000) {
                tvVolume.setText((int) (value) + "手");
            } else {
                tvVolume.setText(DateFormatUtil.twoPointForDouble(value / 10000) + "万手");
            }
            tvNow.postInvalidate();
            tvUp.postInvalidate();
            tvUppercent.postInvalidate();
            tvVolume.postInvalidate();


        }

    }

    /**
     * Saves the event position as the touch point read by getSelectedIndex; onTouchEvent calls it
     * before computing the index.
     */
    protected void refreshCrossLine(MotionEvent event) {
        clickPostX = event.getX();
        clickPostY = event.getY();
        this.mTouchPointF = new PointF(clickPostX, clickPostY);

    }

    /**
     * Ends the selection: mIndex -1 idles the indicator thread, which now polls every 500 ms. If
     * the TextViews are bound it shows priceInfo's latest values; tvUp and tvUppercent are first
     * set from the computed change, then replaced by the formatted getUp and getUppercent whenever
     * their string form is not empty.
     */
    private void reSetData() {
        mIndex = -1;
        mThreadSleepTime = 500;

        // Only tvUp is checked, so the other three views must be set whenever tvUp is.
        if (tvUp != null) {

            if (priceInfo != null) {

                tvNow.setText(DateFormatUtil.twoPointForDouble(priceInfo.getNow()));

                double zdf = ((priceInfo.getNow() - priceInfo.getYesterday()) / priceInfo.getYesterday()) * 100;
                double zd = priceInfo.getNow() - priceInfo.getYesterday();
                if (zdf > 0) {
                    tvNow.setTextColor(red);
                    tvUp.setTextColor(red);
                    tvUppercent.setTextColor(red);
                    tvUp.setText("+" + zd);
                    tvUppercent.setText("+" + zdf);
                } else {
                    tvNow.setTextColor(green);
                    tvUp.setTextColor(green);
                    tvUppercent.setTextColor(green);
                    tvUp.setText("-" + zd);
                    tvUppercent.setText("" + zdf);
                }

                // The total volume arrives as a string and is parsed, then split into 手 or 万手 as
                // in changeData.
                double value = Double.parseDouble(priceInfo.getVolume());
                if (value < 10000) {
                    tvVolume.setText((int) (value) + "手");
                } else {
                    tvVolume.setText(DateFormatUtil.twoPointForDouble(value / 10000) + "万手");
                }
                if (!Utilities.isEmptyAsString(priceInfo.getUp() + "")) {
                    if (priceInfo.getUp() > 0) {
                        tvUp.setText("+" + DateFormatUtil.twoPointForDouble(priceInfo.getUp()));
                    } else {
                        tvUp.setText(DateFormatUtil.twoPointForDouble(priceInfo.getUp()));
                    }
                }
                if (!Utilities.isEmptyAsString(priceInfo.getUppercent() + "")) {
                    if (priceInfo.getUppercent() > 0) {
                        tvUppercent.setText("+" + DateFormatUtil.twoPointForDouble(priceInfo.getUppercent()) + "%");
                    } else {
                        tvUppercent.setText(DateFormatUtil.twoPointForDouble(priceInfo.getUppercent()) + "%");
                    }
                }
            }


            tvNow.invalidate();
            tvUp.invalidate();
            tvUppercent.invalidate();
            tvVolume.invalidate();
        }
    }

    /**
     * Dark 30-px bands behind the left and right label columns at a point's y, sized for the
     * crosshair price and percent texts.
     */
    private void drawLineBac(PointInfo pointInfo) {
        Paint paint = new Paint();
        paint.setColor(0xff303131);
        paint.setAntiAlias(true);
        canvas.drawRect(0, pointInfo.getValueY() - 15, leftMargin, pointInfo.getValueY() + 15, paint);
        canvas.drawRect(getWidth() - rightMargin, pointInfo.getValueY() - 15, getWidth(), pointInfo.getValueY() + 15, paint);
    }

    /**
     * Dark box in the legend strip spanning x - 20 to x + 60, sized for a crosshair time label.
     */
    private void drawTimeBacRec(float startX, PointInfo pointInfo) {
        Paint paint = new Paint();
        paint.setColor(0xff303131);
        paint.setAntiAlias(true);
        canvas.drawRect(startX - 20, -5, startX + 60, legendHight - 5, paint);
    }

    /**
     * Redraws the whole chart through drawData, which removes the crosshair and detail panel from
     * the surface.
     */
    private void clearCavas() {
        if (surfaceHolder != null) {
            canvas = surfaceHolder.lockCanvas();

            drawData(0);

            surfaceHolder.unlockCanvasAndPost(canvas);
        }


    }

    public ArrayList<MinuteInfo> getMinuteInfoList() {
        return minuteInfoList;
    }

    /**
     * Stores the list by reference and redraws at once through refresh, which draws only when
     * priceInfo is already set; a null list is stored without redrawing.
     */
    public void setMinuteInfoList(ArrayList<MinuteInfo> minuteInfoList) {
        this.minuteInfoList = minuteInfoList;
        if(minuteInfoList!=null){
            refresh();
        }
    }

    public PriceInfo getPriceInfo() {
        return priceInfo;
    }

    /**
     * Does not redraw; set it before setMinuteInfoList, whose refresh needs a non-null priceInfo.
     */
    public void setPriceInfo(PriceInfo priceInfo) {
        this.priceInfo = priceInfo;
    }

    public String getDate() {
        return date;
    }

    /**
     * Shown in the legend on the next draw.
     */
    public void setDate(String date) {
        this.date = date;
    }

    public SurfaceHolder getSurfaceHolder() {
        return surfaceHolder;
    }

    /**
     * Replaces the holder used for locking; the indicator thread synchronizes on whichever holder
     * is set when each loop pass begins.
     */
    public void setSurfaceHolder(SurfaceHolder surfaceHolder) {
        this.surfaceHolder = surfaceHolder;
    }

    public TextView getTvNow() {
        return tvNow;
    }

    public void setTvNow(TextView tvNow) {
        this.tvNow = tvNow;
    }

    public TextView getTvUp() {
        return tvUp;
    }

    public void setTvUp(TextView tvUp) {
        this.tvUp = tvUp;
    }

    public TextView getTvUppercent() {
        return tvUppercent;
    }

    public void setTvUppercent(TextView tvUppercent) {
        this.tvUppercent = tvUppercent;
    }

    public TextView getTvVolume() {
        return tvVolume;
    }

    public void setTvVolume(TextView tvVolume) {
        this.tvVolume = tvVolume;
    }



    public boolean isTingPaiState() {
        return tingPaiState;
    }

    /**
     * Read by the next drawData and by onTouchEvent; nothing is redrawn here.
     */
    public void setTingPaiState(boolean tingPaiState) {
        this.tingPaiState = tingPaiState;
    }

    /**
     * Text size for the legend, axis labels, volume labels and crosshair texts.
     */
    public void setTextSize(int textSize) {
        this.textSize = textSize;
    }

    /**
     * Unboxed into the short field, so a null argument throws. With STOCK_TYPE_DAY, -2 selects the
     * 330-slot layout and the 09:00 to 16:00 labels.
     */
    public void setmType(Short mType) {
        this.mType = mType;
    }
    /**
     * Background repaint loop for the crosshair, started in landscape by surfaceCreated and
     * stopped by interrupt in surfaceDestroyed. Each pass holds the surfaceHolder monitor; when a
     * point is selected and more than mThreadSleepTime has passed since the last paint, it draws
     * the chart and the indicator into one locked canvas, then sleeps mThreadSleepTime.
     */
    class DrawIndicatorThread extends Thread{
        int count = 0;
        @Override
        public void run(){
            while(true){
                synchronized (surfaceHolder) {
                    if(mIndex>=0){
                        if(System.currentTimeMillis()-mLastClickTime>mThreadSleepTime){
                            // A null canvas, as when no surface is available, skips this pass.
                            canvas = surfaceHolder.lockCanvas();
                            if(canvas != null){
                            if(!isDisplaySelectedItemDetails){
                            }
                            //重新背景
                            drawData(0);
                            canvas.save();
                            drawIndicator();
                            canvas.restore();
                            // Stamped after drawing, so the next repaint waits at least
                            // mThreadSleepTime.
                            mLastClickTime = System.currentTimeMillis();
                            surfaceHolder.unlockCanvasAndPost(canvas);
                            }
                        }
                    }
                    try {
                        Thread.sleep(mThreadSleepTime);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                        // surfaceDestroyed interrupts this thread to stop it
                        return;
                    }
                }
            }
        }
    }
}
