/*
 * Drives an editable stock list in which each row has a drag handle, a name, a code, a pin-to-top
 * icon and a delete checkbox. The checked state lives on each PriceInfo, so click handlers flip
 * that flag and call notifyDataSetChanged, and the rebind in getView copies it into the CheckBox.
 * Pinning moves the item to index 0 of the backing list. When the hosting context is
 * EditZXGActivity, pinning also has its drag-sort list move the check state along and then updates
 * the sort value.
 */
package com.jalvirex.android.price.adapters;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.jalvirex.android.price.R;
import com.jalvirex.android.price.activities.EditZXGActivity;
import com.jalvirex.android.price.beans.PriceInfo;

import java.util.List;

/**
 * 拖拽排序适配器
 */
public class DragSortListViewAdapter extends ArrayAdapter<PriceInfo>{
    private LayoutInflater mInflater;
    private Context mContext;
    /**
     * The same list reference given to the ArrayAdapter super constructor, so the super class's
     * remove and insert also change what this field holds at each position.
     */
    private List<PriceInfo> mDataList;
    private int mResourceId;

    public DragSortListViewAdapter(Context context, int resourceId, List<PriceInfo> entities) {
        super(context, resourceId, entities);
        mInflater = LayoutInflater.from(context);
        this.mResourceId = resourceId;
        this.mDataList = entities;
        mContext = context;
    }

    public final class ViewHolder {
        public ImageView drag;//拖动图标
        public TextView text;//股票名
        public TextView code;//股票代码
        public ImageView setTop;//置顶（图标）
        public CheckBox checkBox;//是否选中 删除
        public View clickArea;
        public RelativeLayout checkHotArea;//点击区域
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = mInflater.inflate(mResourceId, null);
            holder.drag = (ImageView) convertView.findViewById(R.id.iv_drag);
            holder.text = (TextView) convertView.findViewById(R.id.tv_stock_name);
            holder.code = (TextView) convertView.findViewById(R.id.tv_stock_code);
            holder.setTop = (ImageView) convertView.findViewById(R.id.iv_set_top);
            holder.checkBox = (CheckBox) convertView.findViewById(R.id.cb_check);
            holder.checkHotArea = (RelativeLayout) convertView.findViewById(R.id.rl_code_name);
            holder.clickArea = convertView.findViewById(R.id.click_area);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Listeners are created on each bind so that they capture the current position; setting
        // them on a recycled row replaces the ones bound to its previous position.
        holder.clickArea.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Toggles the checked flag of the item at the captured position; a null entry is
                // skipped and nothing is refreshed.
                PriceInfo mPriceInfo = mDataList.get(position);
                if (mPriceInfo != null){
                    if(mPriceInfo.isCheckBoxBooean()){
                        mPriceInfo.setCheckBoxBooean(false);
                    }else{
                        mPriceInfo.setCheckBoxBooean(true);
                    }
                    notifyDataSetChanged();
                }
            }
        });
        // Shared by the checkbox and the name/code area, so tapping either one flips the same
        // flag; the two branches together invert the current value.
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (DragSortListViewAdapter.this.mDataList.get(position).isCheckBoxBooean()){
                    DragSortListViewAdapter.this.mDataList.get(position).setCheckBoxBooean(false);
                }else if(!DragSortListViewAdapter.this.mDataList.get(position).isCheckBoxBooean()){
                    DragSortListViewAdapter.this.mDataList.get(position).setCheckBoxBooean(true);
                }
                notifyDataSetChanged();
            }
        };
        holder.checkBox.setOnClickListener(listener);
        holder.checkHotArea.setOnClickListener(listener);

        // Syncs the CheckBox with the model flag on every bind, because a recycled row still shows
        // the checked state of its previous item.
        holder.checkBox.setChecked(getItem(position).isCheckBoxBooean());

        holder.text.setText(getItem(position).getName());
        holder.code.setText(getItem(position).getCode());
        holder.setTop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Toast toast = Toast.makeText(mContext, getItem(position).getName() + "置顶成功", Toast.LENGTH_SHORT);
                toast.setGravity(Gravity.CENTER, 0, 0);
                toast.show();
                PriceInfo priceInfo = getItem(position);
                // Removing before inserting at 0 moves the item instead of duplicating it; an item
                // at position 3 ends at 0, and the items that were at 0 to 2 shift to 1 to 3.
                remove(priceInfo);
                insert(priceInfo, 0);
                // The check-state move and sort update run only when the context is
                // EditZXGActivity; with any other context only the list order changes.
                if (mContext instanceof EditZXGActivity) {
                    ((EditZXGActivity)mContext).getDragSortListView().moveCheckState(position, 0);
                    ((EditZXGActivity)mContext).updateSortValue();
                }

            }
        });

        return convertView;
    }

    /**
     * These overrides only delegate to ArrayAdapter and leave its behavior as it is.
     */
    @Override
    public Context getContext() {
        return super.getContext();
    }

    @Override
    public int getCount() {
        return super.getCount();
    }

    @Override
    public PriceInfo getItem(int position) {
        return super.getItem(position);
    }

    @Override
    public void insert(PriceInfo object, int index) {
        super.insert(object, index);
    }

    @Override
    public void remove(PriceInfo object) {
        super.remove(object);
    }

    @Override
    public int getPosition(PriceInfo item) {
        return super.getPosition(item);
    }
}
