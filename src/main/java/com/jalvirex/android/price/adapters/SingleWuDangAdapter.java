/*
 * Fills the rows of a five-level order book. Each SingleWuDangInfo names its row (卖5 down to 卖1 on
 * the sell side, 买1 to 买5 on the buy side) and carries a quote object. getView takes the price and
 * volume for that level from the quote object. Prices are formatted by
 * DateFormatUtil.twoPointForDouble, and volumes are shown as whole numbers after an int cast. Sell
 * prices end up in price_color26 and buy prices in price_color34, whichever branch of the
 * comparison with yesterday's value runs. Any exception while binding is logged, and the view is
 * returned as it stands.
 */
package com.jalvirex.android.price.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.jalvirex.adf.log.Logger;
import com.jalvirex.adf.tools.Utilities;
import com.jalvirex.android.price.R;
import com.jalvirex.android.price.beans.SingleWuDangInfo;
import com.jalvirex.android.price.utils.DateFormatUtil;

import java.util.List;

public class SingleWuDangAdapter extends BaseAdapter {

    /**
     * The caller's list, held without copying, so the caller's later changes appear on the next
     * redraw.
     */
    private List<SingleWuDangInfo> singleWuDangInfoList;
    /**
     * Used on every bind to look up colour resources.
     */
    private Context context;

    private LayoutInflater mInflater;

    public SingleWuDangAdapter(List<SingleWuDangInfo> singleWuDangInfoList, Context context) {
        this.singleWuDangInfoList = singleWuDangInfoList;
        this.context = context;
        mInflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        // A null list is accepted and gives an empty list view.
        return (singleWuDangInfoList == null) ? 0 : singleWuDangInfoList.size();
    }

    @Override
    public Object getItem(int position) {
        return singleWuDangInfoList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        // The whole bind is wrapped so that a failure in any getter or resource lookup, such as a
        // null quote object, is logged instead of stopping the list.
        try {

            ViewHolder holder;
            // The layout is inflated only for new rows; its three text views are cached in the tag
            // so recycled rows skip findViewById.
            if (view == null) {
                view = mInflater.inflate(R.layout.single_wudang_item, null);
                holder = new ViewHolder();

                holder.tvName = (TextView) view.findViewById(R.id.tv_name);
                holder.tvValue1 = (TextView) view.findViewById(R.id.tv_value1);
                holder.tvValue2 = (TextView) view.findViewById(R.id.tv_value2);
                view.setTag(holder);
            } else {
                holder = (ViewHolder) view.getTag();
            }


            // Indexed directly from the held list, so position must stay below getCount at the
            // moment of the call.
            SingleWuDangInfo singleWuDangInfo = singleWuDangInfoList.get(position);

            // A null entry or blank label skips all binding, so a recycled view keeps whatever
            // name, price and volume it showed last.
            if (singleWuDangInfo != null && !Utilities.isEmptyAsString(singleWuDangInfo.getItemName())) {

                holder.tvName.setText(singleWuDangInfo.getItemName());
                // Labels are matched as exact strings. A label outside the ten handled here sets
                // only the name and leaves both value columns unchanged.
                if ("卖5".equals(singleWuDangInfo.getItemName())) {

                    // The price is turned into a string before the emptiness check; when it
                    // passes, the formatted price goes into the first value column.
                    if (!Utilities.isEmptyAsString("" + singleWuDangInfo.getWuDangInfo().getSell5())) {

                        holder.tvValue1.setText(DateFormatUtil.twoPointForDouble(singleWuDangInfo.getWuDangInfo().getSell5()));

                        // Three cases are told apart: above yesterday's value, exactly zero, and
                        // the rest. Each one sets price_color26, so the sell price colour does not
                        // vary with the comparison.
                        if (singleWuDangInfo.getWuDangInfo().getSell5() > singleWuDangInfo.getWuDangInfo().getYesterday()) {
                            holder.tvValue1.setTextColor(context.getResources().getColor(R.color.price_color26));

                        } else if (singleWuDangInfo.getWuDangInfo().getSell5() == 0) {
                            holder.tvValue1.setTextColor(context.getResources().getColor(R.color.price_color26));
                        } else {
                            holder.tvValue1.setTextColor(context.getResources().getColor(R.color.price_color26));
                        }

                    }

                    if (!Utilities.isEmptyAsString("" + singleWuDangInfo.getWuDangInfo().getSellValume5())) {
                        // The cast truncates toward zero, so a volume of 1500.7 shows as 1500;
                        // values beyond the int range become Integer.MAX_VALUE or MIN_VALUE.
                        holder.tvValue2.setText("" + (int) singleWuDangInfo.getWuDangInfo().getSellValume5());
                    }

                } else if ("卖4".equals(singleWuDangInfo.getItemName())) {
                    // 卖4 follows the same steps as 卖5, reading getSell4 for the price and
                    // getSellValume4 for the volume.
                    if (!Utilities.isEmptyAsString("" + singleWuDangInfo.getWuDangInfo().getSell4())) {
                        holder.tvValue1.setText(DateFormatUtil.twoPointForDouble(singleWuDangInfo.getWuDangInfo().getSell4()));

                        if (singleWuDangInfo.getWuDangInfo().getSell4() > singleWuDangInfo.getWuDangInfo().getYesterday()) {
                            holder.tvValue1.setTextColor(context.getResources().getColor(R.color.price_color26));

                        } else if (singleWuDangInfo.getWuDangInfo().getSell4() == 0) {
                            holder.tvValue1.setTextColor(context.getResources().getColor(R.color.price_color26));
                        } else {
                            holder.tvValue1.setTextColor(context.getResources().getColor(R.color.price_color26));
                        }


                    }
                    if (!Utilities.isEmptyAsString("" + singleWuDangInfo.getWuDangInfo().getSellValume4())) {
                        holder.tvValue2.setText("" + (int) singleWuDangInfo.getWuDangInfo().getSellValume4());
                    }


                } else if ("卖3".equals(singleWuDangInfo.getItemName())) {
                    // 卖3 repeats the sell pattern with getSell3 and getSellValume3; price text is
                    // set before colour, as on every sell row.
                    if (!Utilities.isEmptyAsString("" + singleWuDangInfo.getWuDangInfo().getSell3())) {
                        holder.tvValue1.setText(DateFormatUtil.twoPointForDouble(singleWuDangInfo.getWuDangInfo().getSell3()));

                        if (singleWuDangInfo.getWuDangInfo().getSell3() > singleWuDangInfo.getWuDangInfo().getYesterday()) {
                            holder.tvValue1.setTextColor(context.getResources().getColor(R.color.price_color26));

                        } else if (singleWuDangInfo.getWuDangInfo().getSell3() == 0) {
                            holder.tvValue1.setTextColor(context.getResources().getColor(R.color.price_color26));
                        } else {
                            holder.tvValue1.setTextColor(context.getResources().getColor(R.color.price_color26));
                        }


                    }
                    if (!Utilities.isEmptyAsString("" + singleWuDangInfo.getWuDangInfo().getSellValume3())) {
                        holder.tvValue2.setText("" + (int) singleWuDangInfo.getWuDangInfo().getSellValume3());
                    }

                } else if ("卖2".equals(singleWuDangInfo.getItemName())) {
                    // 卖2 repeats the sell pattern with getSell2 and getSellValume2; the same
                    // price_color26 results in all three cases.
                    if (!Utilities.isEmptyAsString("" + singleWuDangInfo.getWuDangInfo().getSell2())) {
                        holder.tvValue1.setText(DateFormatUtil.twoPointForDouble(singleWuDangInfo.getWuDangInfo().getSell2()));

                        if (singleWuDangInfo.getWuDangInfo().getSell2() > singleWuDangInfo.getWuDangInfo().getYesterday()) {
                            holder.tvValue1.setTextColor(context.getResources().getColor(R.color.price_color26));

                        } else if (singleWuDangInfo.getWuDangInfo().getSell2() == 0) {
                            holder.tvValue1.setTextColor(context.getResources().getColor(R.color.price_color26));
                        } else {
                            holder.tvValue1.setTextColor(context.getResources().getColor(R.color.price_color26));
                        }

                    }
                    if (!Utilities.isEmptyAsString("" + singleWuDangInfo.getWuDangInfo().getSellValume2())) {
                        holder.tvValue2.setText("" + (int) singleWuDangInfo.getWuDangInfo().getSellValume2());
                    }


                } else if ("卖1".equals(singleWuDangInfo.getItemName())) {
                    // 卖1 is the last sell level shown and uses getSell1 and getSellValume1 the
                    // same way.
                    if (!Utilities.isEmptyAsString("" + singleWuDangInfo.getWuDangInfo().getSell1())) {
                        holder.tvValue1.setText(DateFormatUtil.twoPointForDouble(singleWuDangInfo.getWuDangInfo().getSell1()));

                        if (singleWuDangInfo.getWuDangInfo().getSell1() > singleWuDangInfo.getWuDangInfo().getYesterday()) {
                            holder.tvValue1.setTextColor(context.getResources().getColor(R.color.price_color26));
                        } else if (singleWuDangInfo.getWuDangInfo().getSell1() == 0) {
                            holder.tvValue1.setTextColor(context.getResources().getColor(R.color.price_color26));
                        } else {
                            holder.tvValue1.setTextColor(context.getResources().getColor(R.color.price_color26));
                        }


                    }
                    if (!Utilities.isEmptyAsString("" + singleWuDangInfo.getWuDangInfo().getSellValume1())) {
                        holder.tvValue2.setText("" + (int) singleWuDangInfo.getWuDangInfo().getSellValume1());
                    }

                } else if ("买1".equals(singleWuDangInfo.getItemName())) {
                    // Buy rows follow the sell pattern but use price_color34 in every case and set
                    // the colour before the text; both are applied before the row is drawn, so the
                    // order makes no visible difference.
                    if (!Utilities.isEmptyAsString("" + singleWuDangInfo.getWuDangInfo().getBuy1())) {

                        if (singleWuDangInfo.getWuDangInfo().getBuy1() > singleWuDangInfo.getWuDangInfo().getYesterday()) {
                            holder.tvValue1.setTextColor(context.getResources().getColor(R.color.price_color34));
                        } else if (singleWuDangInfo.getWuDangInfo().getBuy1() == 0) {
                            holder.tvValue1.setTextColor(context.getResources().getColor(R.color.price_color34));
                        } else {
                            holder.tvValue1.setTextColor(context.getResources().getColor(R.color.price_color34));
                        }

                        holder.tvValue1.setText(DateFormatUtil.twoPointForDouble(singleWuDangInfo.getWuDangInfo().getBuy1()));
                    }
                    if (!Utilities.isEmptyAsString("" + singleWuDangInfo.getWuDangInfo().getBuyValume1())) {
                        // Same truncating cast as the sell volumes, so 800.9 shows as 800.
                        holder.tvValue2.setText("" + (int) singleWuDangInfo.getWuDangInfo().getBuyValume1());
                    }

                } else if ("买2".equals(singleWuDangInfo.getItemName())) {
                    // 买2 repeats the buy pattern with getBuy2 and getBuyValume2.
                    if (!Utilities.isEmptyAsString("" + singleWuDangInfo.getWuDangInfo().getBuy2())) {
                        if (singleWuDangInfo.getWuDangInfo().getBuy2() > singleWuDangInfo.getWuDangInfo().getYesterday()) {
                            holder.tvValue1.setTextColor(context.getResources().getColor(R.color.price_color34));
                        } else if (singleWuDangInfo.getWuDangInfo().getBuy2() == 0) {
                            holder.tvValue1.setTextColor(context.getResources().getColor(R.color.price_color34));
                        } else {
                            holder.tvValue1.setTextColor(context.getResources().getColor(R.color.price_color34));
                        }

                        holder.tvValue1.setText(DateFormatUtil.twoPointForDouble(singleWuDangInfo.getWuDangInfo().getBuy2()));
                    }
                    if (!Utilities.isEmptyAsString("" + singleWuDangInfo.getWuDangInfo().getBuyValume2())) {
                        holder.tvValue2.setText("" + (int) singleWuDangInfo.getWuDangInfo().getBuyValume2());
                    }

                } else if ("买3".equals(singleWuDangInfo.getItemName())) {
                    // 买3 repeats the buy pattern with getBuy3 and getBuyValume3.
                    if (!Utilities.isEmptyAsString("" + singleWuDangInfo.getWuDangInfo().getBuy3())) {
                        if (singleWuDangInfo.getWuDangInfo().getBuy3() > singleWuDangInfo.getWuDangInfo().getYesterday()) {
                            holder.tvValue1.setTextColor(context.getResources().getColor(R.color.price_color34));
                        } else if (singleWuDangInfo.getWuDangInfo().getBuy3() == 0) {
                            holder.tvValue1.setTextColor(context.getResources().getColor(R.color.price_color34));
                        } else {
                            holder.tvValue1.setTextColor(context.getResources().getColor(R.color.price_color34));
                        }

                        holder.tvValue1.setText(DateFormatUtil.twoPointForDouble(singleWuDangInfo.getWuDangInfo().getBuy3()));
                    }
                    if (!Utilities.isEmptyAsString("" + singleWuDangInfo.getWuDangInfo().getBuyValume3())) {
                        holder.tvValue2.setText("" + (int) singleWuDangInfo.getWuDangInfo().getBuyValume3());
                    }

                } else if ("买4".equals(singleWuDangInfo.getItemName())) {
                    // 买4 repeats the buy pattern with getBuy4 and getBuyValume4.
                    if (!Utilities.isEmptyAsString("" + singleWuDangInfo.getWuDangInfo().getBuy4())) {
                        if (singleWuDangInfo.getWuDangInfo().getBuy4() > singleWuDangInfo.getWuDangInfo().getYesterday()) {
                            holder.tvValue1.setTextColor(context.getResources().getColor(R.color.price_color34));
                        } else if (singleWuDangInfo.getWuDangInfo().getBuy4() == 0) {
                            holder.tvValue1.setTextColor(context.getResources().getColor(R.color.price_color34));
                        } else {
                            holder.tvValue1.setTextColor(context.getResources().getColor(R.color.price_color34));
                        }

                        holder.tvValue1.setText(DateFormatUtil.twoPointForDouble(singleWuDangInfo.getWuDangInfo().getBuy4()));
                    }
                    if (!Utilities.isEmptyAsString("" + singleWuDangInfo.getWuDangInfo().getBuyValume4())) {
                        holder.tvValue2.setText("" + (int) singleWuDangInfo.getWuDangInfo().getBuyValume4());
                    }

                } else if ("买5".equals(singleWuDangInfo.getItemName())) {
                    // 买5 is the last buy level and uses getBuy5 and getBuyValume5; any further
                    // label falls through with only its name set.
                    if (!Utilities.isEmptyAsString("" + singleWuDangInfo.getWuDangInfo().getBuy5())) {
                        if (singleWuDangInfo.getWuDangInfo().getBuy5() > singleWuDangInfo.getWuDangInfo().getYesterday()) {
                            holder.tvValue1.setTextColor(context.getResources().getColor(R.color.price_color34));
                        } else if (singleWuDangInfo.getWuDangInfo().getBuy5() == 0) {
                            holder.tvValue1.setTextColor(context.getResources().getColor(R.color.price_color34));
                        } else {
                            holder.tvValue1.setTextColor(context.getResources().getColor(R.color.price_color34));
                        }

                        holder.tvValue1.setText(DateFormatUtil.twoPointForDouble(singleWuDangInfo.getWuDangInfo().getBuy5()));
                    }
                    if (!Utilities.isEmptyAsString("" + singleWuDangInfo.getWuDangInfo().getBuyValume5())) {
                        holder.tvValue2.setText("" + (int) singleWuDangInfo.getWuDangInfo().getBuyValume5());
                    }

                }


            }

        } catch (Exception e) {
            // Logged at info level with the exception attached; the list keeps drawing, and the
            // row keeps whatever it held before the failure.
            Logger.info(getClass(), "AddGroupInfoAdapter异常!", e);
        }
        // Returned outside the try so that a row which failed partway through binding is still
        // given back to the list.
        return view;

    }

    /**
     * Cached in each row's tag: tvName holds the level label, tvValue1 the price and tvValue2 the
     * volume.
     */
    class ViewHolder {

        TextView tvName;
        TextView tvValue1;
        TextView tvValue2;


    }
}
