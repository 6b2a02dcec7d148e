/*
 * Feeds a list view with one of two row sets: order-book levels held as SingleWuDangInfo rows
 * named 卖5 through 买5, or per-minute detail rows held as MinXiInfo. setSingleWuDangInfoList and
 * setMinXiInfos each empty the other source before notifying, so normally only one set is live.
 * getCount and getItem prefer the order-book list when it has rows, while getView checks the
 * minute list first. The yesterday close read from the first order-book row in setMinXiInfos
 * colors the minute prices, so order-book data should be set before minute data. Prices are red
 * above, green below and black equal to that close, and zero volumes show as "--".
 */
package com.jalvirex.android.price.adapters;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.jalvirex.adf.log.Logger;
import com.jalvirex.adf.tools.Utilities;
import com.jalvirex.android.price.R;
import com.jalvirex.android.price.beans.MinXiInfo;
import com.jalvirex.android.price.beans.SingleWuDangInfo;
import com.jalvirex.android.price.utils.DateUtil;
import com.jalvirex.android.price.utils.StockUtil;
import com.jalvirex.android.price.utils.Utility;

import java.util.ArrayList;
import java.util.List;

public class SingleWuDangAdapter1 extends BaseAdapter {

    /**
     * Minute detail rows. getView reads them back to front, so the last element appears in the
     * first row. This list is filled only through setMinXiInfos, which copies the caller's
     * elements into it.
     */
    protected List<MinXiInfo> mMXiInfos = new ArrayList<MinXiInfo>();
    protected Resources resource;
    /**
     * Order-book rows, one per level, matched in getView by item name rather than by position. It
     * holds either a copy made by setSingleWuDangInfoList or, after the two-argument constructor,
     * the caller's own list object.
     */
    private List<SingleWuDangInfo> singleWuDangInfoList = new ArrayList<SingleWuDangInfo>();
    private Context context;
    private LayoutInflater mInflater;
    /**
     * Text colors resolved once in each constructor from price_color9, price_color10 and
     * price_color16, then reused for every row bound: red for prices above the reference close,
     * green for below, black for equal prices, volumes and "--" placeholders.
     */
    protected ColorStateList red, green, black;
    /**
     * Scratch holder for the trade mark letter of the minute row being bound. It is overwritten on
     * every minute row, so its value only means something inside a single getView call.
     */
    protected String mTradeMark;
    /**
     * Reference close that the minute rows are colored against. setMinXiInfos takes it from the
     * first order-book row that has level data; until then it keeps the double default of 0.0.
     */
    protected double mYesterdayClose;

    /**
     * Starts with both row sets empty, so getCount returns 0 until one of the setters supplies
     * data.
     */
    public SingleWuDangAdapter1(Context context) {
        this.context = context;
        mInflater = LayoutInflater.from(context);
        resource = context.getResources();
        if (singleWuDangInfoList != null && singleWuDangInfoList.size() > 0) {
            SingleWuDangInfo singleWuDangInfo = singleWuDangInfoList.get(0);
            mYesterdayClose = singleWuDangInfo.getWuDangInfo().getYesterday();
        }

        // The colors are looked up here once because getView reuses these same objects for every
        // row it binds.
        red = resource.getColorStateList(R.color.price_color9);
        green = resource.getColorStateList(R.color.price_color10);
        black = resource.getColorStateList(R.color.price_color16);
    }

    /**
     * Keeps the given list by reference instead of copying it, so a later setMinXiInfos, which
     * clears this list, also empties the caller's list. A null list is accepted: getCount then
     * falls back to the minute rows, and every other method checks for null before using it.
     */
    public SingleWuDangAdapter1(List<SingleWuDangInfo> singleWuDangInfoList, Context context) {
        this.singleWuDangInfoList = singleWuDangInfoList;
        this.context = context;
        mInflater = LayoutInflater.from(context);
        resource = context.getResources();
        red = resource.getColorStateList(R.color.price_color9);
        green = resource.getColorStateList(R.color.price_color10);
        black = resource.getColorStateList(R.color.price_color16);
    }

    /**
     * Order-book rows win whenever there is at least one; otherwise the count is the number of
     * minute rows. With 10 order-book rows and 30 minute rows the result is 10, and with 0 and 30
     * it is 30.
     */
    public int getCount() {
        return singleWuDangInfoList != null && singleWuDangInfoList.size() > 0 ? singleWuDangInfoList.size() : mMXiInfos.size();
    }

    /**
     * Makes the same choice as getCount, so any position from 0 to getCount() - 1 indexes the list
     * that getCount measured; a larger position throws from List.get.
     */
    public Object getItem(int position) {
        return singleWuDangInfoList != null && singleWuDangInfoList.size() > 0 ? singleWuDangInfoList.get(position) : mMXiInfos.get(position);
    }

    /**
     * 取得当前对象的id
     */
    public long getItemId(int position) {
        // Returns the position itself, so an id changes whenever rows are replaced and does not
        // identify a level or a minute across updates.
        return position;

    }

    /**
     * The rows are copied into this adapter's own list, so the caller may reuse its list
     * afterwards. A null argument makes the copy throw.
     */
    public void setSingleWuDangInfoList(List<SingleWuDangInfo> singleWuDangInfoList) {
        this.singleWuDangInfoList = new ArrayList<SingleWuDangInfo>(singleWuDangInfoList);
        // getView checks the minute list before the order-book list, so the minute rows must be
        // emptied here. Otherwise the view would keep drawing minute data while getCount counts
        // the new order-book rows, and the reversed minute index would be computed from the wrong
        // count.
        if (mMXiInfos != null) {
            mMXiInfos.clear();
            notifyDataSetInvalidated();
        }

        // Fires after the invalidation above so that attached views rebuild from the new
        // order-book rows.
        notifyDataSetChanged();
    }

    /**
     * Switches the adapter to minute rows. The yesterday close is read before the order-book list
     * is cleared because after the clear there is no row left to take it from. If no order-book
     * row with level data was set earlier, mYesterdayClose keeps whatever value it already had.
     */
    public void setMinXiInfos(List<MinXiInfo> minXiInfos) {
        if (singleWuDangInfoList != null) {
            if (singleWuDangInfoList.size() > 0 && singleWuDangInfoList.get(0).getWuDangInfo() != null) {
                mYesterdayClose = singleWuDangInfoList.get(0).getWuDangInfo().getYesterday();
            }
            // The clear is required because getCount prefers the order-book list; if rows
            // remained, it would report their number instead of the minute count. When the list
            // came through the two-argument constructor, this clears the caller's list as well.
            singleWuDangInfoList.clear();
            notifyDataSetInvalidated();
        }

        // A null or empty argument leaves the earlier minute rows in place, so the view keeps
        // showing them even though the order-book rows were already removed above.
        if (minXiInfos != null && minXiInfos.size() > 0) {
            mMXiInfos.clear();
            // The elements are copied into this adapter's own list, so later adds or removes on
            // the caller's list do not reach the view.
            mMXiInfos.addAll(minXiInfos);
        }

        notifyDataSetChanged();
    }

    /**
     * Binds one row. The minute branch runs whenever minute rows exist; otherwise the order-book
     * branch matches the row's item name against the ten level names. Any exception raised while
     * binding, such as a number that fails to parse, is logged at the end and the view is returned
     * as far as it was filled.
     */
    public View getView(int position, View convertView, ViewGroup parent) {
        try {
            ViewHolder holder;
            if (convertView == null) {
                // Inflated with a null parent, so the inflater does not apply layout parameters
                // from the item layout's root. The holder built here is stored as the view's tag
                // so that recycled views skip the findViewById lookups.
                convertView = mInflater.inflate(R.layout.single_wudang_item1, null);
                holder = new ViewHolder();
                holder.tvName = (TextView) convertView.findViewById(R.id.tv_name);
                holder.tvValue1 = (TextView) convertView.findViewById(R.id.tv_value1);
                holder.tvValue2 = (TextView) convertView.findViewById(R.id.tv_value2);
                holder.viewDivider = convertView.findViewById(R.id.view_divider);
                convertView.setTag(holder);
            } else {
                // A recycled view keeps the text and colors of the row it showed last, and each
                // branch below overwrites only the fields it sets.
                holder = (ViewHolder) convertView.getTag();
            }
            // 分钟明细数据
            if (mMXiInfos != null && mMXiInfos.size() > 0) {
                // The divider is hidden first because a recycled view may come from the 卖1
                // order-book row, which shows it. Rows are then read back to front: when the
                // order-book list is empty, getCount equals the minute count, so with 5 minute
                // rows position 0 shows element 4 and position 4 shows element 0.
                holder.viewDivider.setVisibility(View.GONE);
                // 根据index设置显示数据
                MinXiInfo minXiInfo = mMXiInfos.get(getCount() - position - 1);
                // The minute field is parsed as an integer and the deal volume as a double; text
                // that does not parse throws NumberFormatException, which the catch at the end
                // turns into a log entry, leaving the row only partly filled.
                holder.tvName.setText(DateUtil.getTimeByMinute(Integer.parseInt(minXiInfo.getMinute())));
                holder.tvValue1.setText(Utility.formatDouble2PointTwo(minXiInfo.getNow()));
                // The price and mYesterdayClose go to StockUtil.isRisingRelativeYeserday: true
                // picks red and false picks green, and unlike the order-book rows there is no
                // black case. A null Boolean result would throw on booleanValue and be caught
                // below.
                holder.tvValue1.setTextColor(StockUtil.isRisingRelativeYeserday(minXiInfo.getNow(), mYesterdayClose).booleanValue() ? red : green);
                holder.tvValue2.setText(Utility.formatVolume2(Double.parseDouble(minXiInfo.getThedeal())));
                // A trade mark suffix is appended after the formatted volume: "0" adds a red B,
                // "1" a green S, and any other value, null included, a gray "--".
                mTradeMark = minXiInfo.getTradeMark();
                if ("0".equals(mTradeMark)) {
                    mTradeMark = "B";
                    holder.tvValue2.append(Html.fromHtml("<font color=\"red\">" + mTradeMark + "</font>"));
                } else if ("1".equals(mTradeMark)) {
                    mTradeMark = "S";
                    holder.tvValue2.append(Html.fromHtml("<font color=\"green\">" + mTradeMark + "</font>"));
                } else {
                    mTradeMark = "--";
                    holder.tvValue2.append(Html.fromHtml("<font color=\"gray\">" + mTradeMark + "</font>"));
                }
            } else if (singleWuDangInfoList != null && singleWuDangInfoList.size() > 0) {
                // Order-book branch. Each level name selects the matching price and volume getters
                // of the row's WuDangInfo, and the coloring and placeholder rules are the same for
                // all ten levels.
                holder.viewDivider.setVisibility(View.GONE);
                SingleWuDangInfo singleWuDangInfo = singleWuDangInfoList.get(position);
                if (singleWuDangInfo.getWuDangInfo() != null) {
                    if (!Utilities.isEmptyAsString(singleWuDangInfo.getItemName())) {
                        holder.tvName.setText(singleWuDangInfo.getItemName());

                        // Price coloring against yesterday's close, e.g. with a close of 10.00:
                        // 9.80 is green, 10.00 black, 10.20 red, and 0 becomes a black "--". A
                        // zero price reaches the "--" case only when it is below the close, so
                        // with a close of 0 it counts as equal and keeps its formatted text in
                        // black.
                        if ("卖5".equals(singleWuDangInfo.getItemName())) {
                            if (!Utilities.isEmptyAsString("" + singleWuDangInfo.getWuDangInfo().getSell5())) {
                                holder.tvValue1.setText(Utility.formatDouble2PointTwo(singleWuDangInfo.getWuDangInfo().getSell5()));
                                if (singleWuDangInfo.getWuDangInfo().getSell5() < singleWuDangInfo.getWuDangInfo().getYesterday()) {
                                    if (singleWuDangInfo.getWuDangInfo().getSell5() == 0) {
                                        holder.tvValue1.setTextColor(black);
                                        holder.tvValue1.setText("--");
                                    } else
                                        holder.tvValue1.setTextColor(green);
                                } else if (singleWuDangInfo.getWuDangInfo().getSell5() == singleWuDangInfo.getWuDangInfo().getYesterday()) {
                                    holder.tvValue1.setTextColor(black);
                                } else {
                                    holder.tvValue1.setTextColor(red);
                                }
                            }
                            // Volumes in the order-book rows are drawn in black, and a zero volume
                            // replaces the formatted text with "--".
                            if (!Utilities.isEmptyAsString("" + singleWuDangInfo.getWuDangInfo().getSellValume5())) {
                                holder.tvValue2.setTextColor(black);
                                // This level casts the volume to int instead of calling
                                // Utility.formatFiveVolume as the other nine levels do, so 1234.7
                                // shows as 1234.
                                holder.tvValue2.setText("" + (int) singleWuDangInfo.getWuDangInfo().getSellValume5());
                                if (singleWuDangInfo.getWuDangInfo().getSellValume5() == 0)
                                    holder.tvValue2.setText("--");
                            }
                        } else if ("卖4".equals(singleWuDangInfo.getItemName())) {
                            // Fourth sell level, with the same price rules as 卖5; its volume goes
                            // through Utility.formatFiveVolume.
                            if (!Utilities.isEmptyAsString("" + singleWuDangInfo.getWuDangInfo().getSell4())) {
                                holder.tvValue1.setText(Utility.formatDouble2PointTwo(singleWuDangInfo.getWuDangInfo().getSell4()));
                                if (singleWuDangInfo.getWuDangInfo().getSell4() < singleWuDangInfo.getWuDangInfo().getYesterday()) {
                                    if (singleWuDangInfo.getWuDangInfo().getSell4() == 0) {
                                        holder.tvValue1.setTextColor(black);
                                        holder.tvValue1.setText("--");
                                    } else
                                        holder.tvValue1.setTextColor(green);
                                } else if (singleWuDangInfo.getWuDangInfo().getSell4() == singleWuDangInfo.getWuDangInfo().getYesterday()) {
                                    holder.tvValue1.setTextColor(black);
                                } else {
                                    holder.tvValue1.setTextColor(red);
                                }
                            }
                            if (!Utilities.isEmptyAsString("" + singleWuDangInfo.getWuDangInfo().getSellValume4())) {
                                holder.tvValue2.setTextColor(black);
                                holder.tvValue2.setText(Utility.formatFiveVolume(singleWuDangInfo.getWuDangInfo().getSellValume4()));
                                if (singleWuDangInfo.getWuDangInfo().getSellValume4() == 0)
                                    holder.tvValue2.setText("--");
                            }
                        } else if ("卖3".equals(singleWuDangInfo.getItemName())) {
                            // Third sell level; here the "--" text is set before the black color,
                            // which gives the same result as the other order.
                            if (!Utilities.isEmptyAsString("" + singleWuDangInfo.getWuDangInfo().getSell3())) {
                                holder.tvValue1.setText(Utility.formatDouble2PointTwo(singleWuDangInfo.getWuDangInfo().getSell3()));
                                if (singleWuDangInfo.getWuDangInfo().getSell3() < singleWuDangInfo.getWuDangInfo().getYesterday()) {
                                    if (singleWuDangInfo.getWuDangInfo().getSell3() == 0) {
                                        holder.tvValue1.setText("--");
                                        holder.tvValue1.setTextColor(black);
                                    } else
                                        holder.tvValue1.setTextColor(green);
                                } else if (singleWuDangInfo.getWuDangInfo().getSell3() == singleWuDangInfo.getWuDangInfo().getYesterday()) {
                                    holder.tvValue1.setTextColor(black);
                                } else {
                                    holder.tvValue1.setTextColor(red);
                                }
                            }
                            if (!Utilities.isEmptyAsString("" + singleWuDangInfo.getWuDangInfo().getSellValume3())) {
                                holder.tvValue2.setTextColor(black);
                                holder.tvValue2.setText(Utility.formatFiveVolume(singleWuDangInfo.getWuDangInfo().getSellValume3()));
                                if (singleWuDangInfo.getWuDangInfo().getSellValume3() == 0)
                                    holder.tvValue2.setText("--");
                            }
                        } else if ("卖2".equals(singleWuDangInfo.getItemName())) {
                            // Second sell level, same price and volume rules as the levels above.
                            if (!Utilities.isEmptyAsString("" + singleWuDangInfo.getWuDangInfo().getSell2())) {
                                holder.tvValue1.setText(Utility.formatDouble2PointTwo(singleWuDangInfo.getWuDangInfo().getSell2()));
                                if (singleWuDangInfo.getWuDangInfo().getSell2() < singleWuDangInfo.getWuDangInfo().getYesterday()) {
                                    if (singleWuDangInfo.getWuDangInfo().getSell2() == 0) {
                                        holder.tvValue1.setTextColor(black);
                                        holder.tvValue1.setText("--");
                                    } else
                                        holder.tvValue1.setTextColor(green);
                                } else if (singleWuDangInfo.getWuDangInfo().getSell2() == singleWuDangInfo.getWuDangInfo().getYesterday()) {
                                    holder.tvValue1.setTextColor(black);
                                } else {
                                    holder.tvValue1.setTextColor(red);
                                }
                            }
                            if (!Utilities.isEmptyAsString("" + singleWuDangInfo.getWuDangInfo().getSellValume2())) {
                                holder.tvValue2.setTextColor(black);
                                holder.tvValue2.setText(Utility.formatFiveVolume(singleWuDangInfo.getWuDangInfo().getSellValume2()));
                                if (singleWuDangInfo.getWuDangInfo().getSellValume2() == 0)
                                    holder.tvValue2.setText("--");
                            }
                        } else if ("卖1".equals(singleWuDangInfo.getItemName())) {
                            // First sell level, handled like the others except that it also turns
                            // the divider on.
                            if (!Utilities.isEmptyAsString("" + singleWuDangInfo.getWuDangInfo().getSell1())) {
                                holder.tvValue1.setText(Utility.formatDouble2PointTwo(singleWuDangInfo.getWuDangInfo().getSell1()));
                                if (singleWuDangInfo.getWuDangInfo().getSell1() < singleWuDangInfo.getWuDangInfo().getYesterday()) {
                                    if (singleWuDangInfo.getWuDangInfo().getSell1() == 0) {
                                        holder.tvValue1.setTextColor(black);
                                        holder.tvValue1.setText("--");
                                    } else
                                        holder.tvValue1.setTextColor(green);
                                } else if (singleWuDangInfo.getWuDangInfo().getSell1() == singleWuDangInfo.getWuDangInfo().getYesterday()) {
                                    holder.tvValue1.setTextColor(black);
                                } else {
                                    holder.tvValue1.setTextColor(red);
                                }
                            }
                            if (!Utilities.isEmptyAsString("" + singleWuDangInfo.getWuDangInfo().getSellValume1())) {
                                holder.tvValue2.setTextColor(black);
                                holder.tvValue2.setText(Utility.formatFiveVolume(singleWuDangInfo.getWuDangInfo().getSellValume1()));
                                if (singleWuDangInfo.getWuDangInfo().getSellValume1() == 0)
                                    holder.tvValue2.setText("--");
                            }

                            // Only the 卖1 level turns the divider back on; the hide at the start
                            // of this branch keeps it off for every other row, including recycled
                            // ones.
                            holder.viewDivider.setVisibility(View.VISIBLE);

                        } else if ("买1".equals(singleWuDangInfo.getItemName())) {
                            // Buy levels use the Buy and BuyValume getters with the same price
                            // coloring and zero placeholders as the sell levels.
                            if (!Utilities.isEmptyAsString("" + singleWuDangInfo.getWuDangInfo().getBuy1())) {
                                holder.tvValue1.setText(Utility.formatDouble2PointTwo(singleWuDangInfo.getWuDangInfo().getBuy1()));
                                if (singleWuDangInfo.getWuDangInfo().getBuy1() < singleWuDangInfo.getWuDangInfo().getYesterday()) {
                                    if (singleWuDangInfo.getWuDangInfo().getBuy1() == 0) {
                                        holder.tvValue1.setTextColor(black);
                                        holder.tvValue1.setText("--");
                                    } else
                                        holder.tvValue1.setTextColor(green);
                                } else if (singleWuDangInfo.getWuDangInfo().getBuy1() == singleWuDangInfo.getWuDangInfo().getYesterday()) {
                                    holder.tvValue1.setTextColor(black);
                                } else {
                                    holder.tvValue1.setTextColor(red);
                                }
                            }

                            if (!Utilities.isEmptyAsString("" + singleWuDangInfo.getWuDangInfo().getBuyValume1())) {
                                holder.tvValue2.setTextColor(black);
                                holder.tvValue2.setText(Utility.formatFiveVolume(singleWuDangInfo.getWuDangInfo().getBuyValume1()));
                                if (singleWuDangInfo.getWuDangInfo().getBuyValume1() == 0)
                                    holder.tvValue2.setText("--");
                            }
                        } else if ("买2".equals(singleWuDangInfo.getItemName())) {
                            // Second buy level, same rules as 买1.
                            if (!Utilities.isEmptyAsString("" + singleWuDangInfo.getWuDangInfo().getBuy2())) {
                                holder.tvValue1.setText(Utility.formatDouble2PointTwo(singleWuDangInfo.getWuDangInfo().getBuy2()));
                                if (singleWuDangInfo.getWuDangInfo().getBuy2() < singleWuDangInfo.getWuDangInfo().getYesterday()) {
                                    if (singleWuDangInfo.getWuDangInfo().getBuy2() == 0) {
                                        holder.tvValue1.setTextColor(black);
                                        holder.tvValue1.setText("--");
                                    } else
                                        holder.tvValue1.setTextColor(green);
                                } else if (singleWuDangInfo.getWuDangInfo().getBuy2() == singleWuDangInfo.getWuDangInfo().getYesterday()) {
                                    holder.tvValue1.setTextColor(black);
                                } else {
                                    holder.tvValue1.setTextColor(red);
                                }
                            }

                            if (!Utilities.isEmptyAsString("" + singleWuDangInfo.getWuDangInfo().getBuyValume2())) {
                                holder.tvValue2.setTextColor(black);
                                holder.tvValue2.setText(Utility.formatFiveVolume(singleWuDangInfo.getWuDangInfo().getBuyValume2()));
                                if (singleWuDangInfo.getWuDangInfo().getBuyValume2() == 0)
                                    holder.tvValue2.setText("--");
                            }
                        } else if ("买3".equals(singleWuDangInfo.getItemName())) {
                            // Third buy level, same rules as 买1.
                            if (!Utilities.isEmptyAsString("" + singleWuDangInfo.getWuDangInfo().getBuy3())) {
                                holder.tvValue1.setText(Utility.formatDouble2PointTwo(singleWuDangInfo.getWuDangInfo().getBuy3()));
                                if (singleWuDangInfo.getWuDangInfo().getBuy3() < singleWuDangInfo.getWuDangInfo().getYesterday()) {
                                    if (singleWuDangInfo.getWuDangInfo().getBuy3() == 0) {
                                        holder.tvValue1.setTextColor(black);
                                        holder.tvValue1.setText("--");
                                    } else
                                        holder.tvValue1.setTextColor(green);
                                } else if (singleWuDangInfo.getWuDangInfo().getBuy3() == singleWuDangInfo.getWuDangInfo().getYesterday()) {
                                    holder.tvValue1.setTextColor(black);
                                } else {
                                    holder.tvValue1.setTextColor(red);
                                }
                            }

                            if (!Utilities.isEmptyAsString("" + singleWuDangInfo.getWuDangInfo().getBuyValume3())) {
                                holder.tvValue2.setTextColor(black);
                                holder.tvValue2.setText(Utility.formatFiveVolume(singleWuDangInfo.getWuDangInfo().getBuyValume3()));
                                if (singleWuDangInfo.getWuDangInfo().getBuyValume3() == 0)
                                    holder.tvValue2.setText("--");
                            }
                        } else if ("买4".equals(singleWuDangInfo.getItemName())) {
                            // Fourth buy level, same rules as 买1.
                            if (!Utilities.isEmptyAsString("" + singleWuDangInfo.getWuDangInfo().getBuy4())) {
                                holder.tvValue1.setText(Utility.formatDouble2PointTwo(singleWuDangInfo.getWuDangInfo().getBuy4()));
                                if (singleWuDangInfo.getWuDangInfo().getBuy4() < singleWuDangInfo.getWuDangInfo().getYesterday()) {
                                    if (singleWuDangInfo.getWuDangInfo().getBuy4() == 0) {
                                        holder.tvValue1.setTextColor(black);
                                        holder.tvValue1.setText("--");
                                    } else
                                        holder.tvValue1.setTextColor(green);
                                } else if (singleWuDangInfo.getWuDangInfo().getBuy4() == singleWuDangInfo.getWuDangInfo().getYesterday()) {
                                    holder.tvValue1.setTextColor(black);
                                } else {
                                    holder.tvValue1.setTextColor(red);
                                }
                            }

                            if (!Utilities.isEmptyAsString("" + singleWuDangInfo.getWuDangInfo().getBuyValume4())) {
                                holder.tvValue2.setTextColor(black);
                                holder.tvValue2.setText(Utility.formatFiveVolume(singleWuDangInfo.getWuDangInfo().getBuyValume4()));
                                if (singleWuDangInfo.getWuDangInfo().getBuyValume4() == 0)
                                    holder.tvValue2.setText("--");
                            }
                        } else if ("买5".equals(singleWuDangInfo.getItemName())) {
                            // Fifth buy level. Unlike 卖5 its volume is formatted with
                            // Utility.formatFiveVolume.
                            if (!Utilities.isEmptyAsString("" + singleWuDangInfo.getWuDangInfo().getBuy5())) {
                                holder.tvValue1.setText(Utility.formatDouble2PointTwo(singleWuDangInfo.getWuDangInfo().getBuy5()));
                                if (singleWuDangInfo.getWuDangInfo().getBuy5() < singleWuDangInfo.getWuDangInfo().getYesterday()) {
                                    if (singleWuDangInfo.getWuDangInfo().getBuy5() == 0) {
                                        holder.tvValue1.setTextColor(black);
                                        holder.tvValue1.setText("--");
                                    } else
                                        holder.tvValue1.setTextColor(green);
                                } else if (singleWuDangInfo.getWuDangInfo().getBuy5() == singleWuDangInfo.getWuDangInfo().getYesterday()) {
                                    holder.tvValue1.setTextColor(black);
                                } else {
                                    holder.tvValue1.setTextColor(red);
                                }
                            }

                            if (!Utilities.isEmptyAsString("" + singleWuDangInfo.getWuDangInfo().getBuyValume5())) {
                                holder.tvValue2.setTextColor(black);
                                holder.tvValue2.setText(Utility.formatFiveVolume(singleWuDangInfo.getWuDangInfo().getBuyValume5()));
                                if (singleWuDangInfo.getWuDangInfo().getBuyValume5() == 0)
                                    holder.tvValue2.setText("--");
                            }
                        }


                    }
                } else if (!Utilities.isEmptyAsString(singleWuDangInfo.getItemName())) {
                    // A named row without level data shows its name with both value fields as
                    // black "--" placeholders, so a level with no quote still keeps its slot in
                    // the list.
                    holder.tvName.setText(singleWuDangInfo.getItemName());
                    holder.tvValue1.setTextColor(black);
                    holder.tvValue1.setText("--");
                    holder.tvValue2.setTextColor(black);
                    holder.tvValue2.setText("--");
                } else if ("卖4".equals(singleWuDangInfo.getItemName())) {
                    holder.tvName.setText(singleWuDangInfo.getItemName());
                    holder.tvValue1.setTextColor(black);
                    holder.tvValue1.setText("--");
                    holder.tvValue2.setTextColor(black);
                    holder.tvValue2.setText("--");
                } else if ("卖3".equals(singleWuDangInfo.getItemName())) {
                    holder.tvName.setText(singleWuDangInfo.getItemName());
                    holder.tvValue1.setTextColor(black);
                    holder.tvValue1.setText("--");
                    holder.tvValue2.setTextColor(black);
                    holder.tvValue2.setText("--");
                } else if ("卖2".equals(singleWuDangInfo.getItemName())) {
                    holder.tvName.setText(singleWuDangInfo.getItemName());
                    holder.tvValue1.setTextColor(black);
                    holder.tvValue1.setText("--");
                    holder.tvValue2.setTextColor(black);
                    holder.tvValue2.setText("--");
                } else if ("卖1".equals(singleWuDangInfo.getItemName())) {
                    holder.tvName.setText(singleWuDangInfo.getItemName());
                    holder.tvValue1.setTextColor(black);
                    holder.tvValue1.setText("--");
                    holder.tvValue2.setTextColor(black);
                    holder.tvValue2.setText("--");
                } else if ("买1".equals(singleWuDangInfo.getItemName())) {
                    holder.tvName.setText(singleWuDangInfo.getItemName());
                    holder.tvValue1.setTextColor(black);
                    holder.tvValue1.setText("--");
                    holder.tvValue2.setTextColor(black);
                    holder.tvValue2.setText("--");
                } else if ("买2".equals(singleWuDangInfo.getItemName())) {
                    holder.tvName.setText(singleWuDangInfo.getItemName());
                    holder.tvValue1.setTextColor(black);
                    holder.tvValue1.setText("--");
                    holder.tvValue2.setTextColor(black);
                    holder.tvValue2.setText("--");
                } else if ("买3".equals(singleWuDangInfo.getItemName())) {
                    holder.tvName.setText(singleWuDangInfo.getItemName());
                    holder.tvValue1.setTextColor(black);
                    holder.tvValue1.setText("--");
                    holder.tvValue2.setTextColor(black);
                    holder.tvValue2.setText("--");
                } else if ("买4".equals(singleWuDangInfo.getItemName())) {
                    holder.tvName.setText(singleWuDangInfo.getItemName());
                    holder.tvValue1.setTextColor(black);
                    holder.tvValue1.setText("--");
                    holder.tvValue2.setTextColor(black);
                    holder.tvValue2.setText("--");
                } else if ("买5".equals(singleWuDangInfo.getItemName())) {
                    holder.tvName.setText(singleWuDangInfo.getItemName());
                    holder.tvValue1.setTextColor(black);
                    holder.tvValue1.setText("--");
                    holder.tvValue2.setTextColor(black);
                    holder.tvValue2.setText("--");
                }


            }
        } catch (Exception e) {
            // Any failure while binding ends up here; the exception is logged and the partly bound
            // view is still returned. If inflation itself threw, convertView is still null at the
            // return below.
            Logger.info(getClass(), "AddGroupInfoAdapter异常!", e);
        }
        return convertView;
    }

    /**
     * Per-row cache of the child views, filled once at inflation and kept as the row view's tag.
     * getView casts the tag back to this type, so nothing else may be stored as the tag of these
     * row views.
     */
    protected static class ViewHolder {

        TextView tvName;
        TextView tvValue1;
        TextView tvValue2;
        View viewDivider;
    }
}
