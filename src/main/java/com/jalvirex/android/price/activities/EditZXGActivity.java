/*
 * Lets the user reorder and delete saved price entries kept in a local database table, shown in a
 * drag-sort list. initData loads every row in stored order and clears each row's check flag. The
 * drop listener moves an entry and rewrites every row's sort value. saveEdit deletes the checked
 * rows, then reloads and renumbers the list, and onStop renumbers without deleting.
 */
package com.jalvirex.android.price.activities;

import android.os.Bundle;
import android.widget.Button;
import android.widget.ImageView;

import com.jalvirex.adf.activitys.BasicActivity;
import com.jalvirex.android.price.R;
import com.jalvirex.android.price.adapters.DragSortListViewAdapter;
import com.jalvirex.android.price.beans.PriceInfo;
import com.jalvirex.android.price.controllers.EditZXGController;
import com.jalvirex.android.price.db.ZXGDBManager;
import com.jalvirex.android.price.views.dragsortlist.DragSortListView;

import java.util.ArrayList;
import java.util.List;

public class EditZXGActivity extends BasicActivity
{

	/**
	 * 删除按钮
	 */
	private ImageView mDelete;
	/**
	 * 完成按钮
	 */
	private Button mFinishEdit;
	
	/**
	 * 排序列表
	 */
	private DragSortListView mDragSortListView;

	/**
	 * 自选股列表数据源
	 */
	private List<PriceInfo> mDataList;

	private DragSortListViewAdapter mAdapter;

	/**
	 * 自选股数据库
	 */
	private ZXGDBManager mZXGDBManager;
	
	private EditZXGController mController = new EditZXGController();

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_edit_zxg);
		// initData runs before findViews because it only builds the adapter; initViews then
		// attaches that adapter to the list found by findViews.
		initData();
		findViews();
		setListeners();
		initViews();
	}

	@Override
	public void findViews()
	{
		mDragSortListView = (DragSortListView) findViewById(R.id.dslv_zxg_list);
		mFinishEdit = (Button) findViewById(R.id.btn_finish_edit);
		mDelete = (ImageView) findViewById(R.id.iv_delete_zxgs);
	}

	@Override
	public void setListeners()
	{
		// 设置DragListView的拖动监听
		mDragSortListView.setDropListener(mDragListener);

		// 完成按钮的点击事件监听
		registerListener(7974913, mFinishEdit, mController);

		// 删除图片的点击事件侦听
		registerListener(7974913, mDelete, mController);

		// 拖动ListView获取焦点的事件侦听
		registerListener(7974916, mDragSortListView,
				mController);
	}

	@Override
	public void initData()
	{
		mZXGDBManager = new ZXGDBManager(this);
		mDataList = new ArrayList<PriceInfo>();
		// Loads every row, from offset 0 for count() rows, in the order findAllDataForSort returns
		// them; this list is what the adapter is built on.
		mDataList = mZXGDBManager.findAllDataForSort(0, mZXGDBManager.count());
		if (!mDataList.isEmpty())
		{
			for (int i = 0; i < mDataList.size(); i ++)
			{
				// Starts every entry unchecked, so saveEdit(true) only removes rows that were
				// ticked on this screen.
				mDataList.get(i).setCheckBoxBooean(false);
			}
		}
		mAdapter = new DragSortListViewAdapter(EditZXGActivity.this,
				R.layout.dslv_item_edit_zxg, mDataList);
	}

	@Override
	public void initViews()
	{
		// 设置 DragListView 的适配器
		mDragSortListView.setAdapter(mAdapter);
	}

	
	
	private DragSortListView.DropListener mDragListener = new DragSortListView.DropListener()
	{

		@Override
		public void drop(int from, int to)
		{
			// Dropping an item onto its own position changes nothing, so the adapter, the check
			// states and the database are left alone.
			if (from != to)
			{
				PriceInfo item = mAdapter.getItem(from);
				mAdapter.remove(item);
				mAdapter.insert(item, to);
				// Moves the check state with the item so that ticks stay on the same entries after
				// a drag.
				mDragSortListView.moveCheckState(from, to);
				updateSortValue();
			}
		}
	};

	@Override
	protected void onStop()
	{
		super.onStop();
		// Passing false skips deletion, so stopping the screen only saves the current order.
		saveEdit(false);
	}

	/**
	 * Writes descending sort values from the list order and saves each row: with three entries,
	 * positions 0, 1 and 2 get 3, 2 and 1, so the top item holds the highest value.
	 */
	public void updateSortValue()
	{
		int size = mDataList.size();

		PriceInfo priceInfo = null;
		for (int i = 0; i < size; i++)
		{
			priceInfo = mDataList.get(i);
			priceInfo.setSort(size - i);
			mZXGDBManager.update(priceInfo);
		}

	}

	/**
	 * 保存编辑内容到数据库中, 并更新数据
	 */
	public void saveEdit(boolean isDelete)
	{
		boolean haveDelete = false;
		for (int i = 0; i < mDataList.size(); i++)
		{
			// With isDelete false no row matches, so haveDelete stays false and only the
			// renumbering below runs.
			if (isDelete && mDataList.get(i).isCheckBoxBooean())
			{
				mZXGDBManager.delete(Integer.valueOf(mDataList.get(i).getId()));
				haveDelete = true;
			}
		}
		// After any delete, the list is refilled in place from the database so the adapter sees
		// only the remaining rows; every row is then renumbered.
		if (haveDelete)
		{
			mDataList.clear();
			mDataList
					.addAll(mZXGDBManager.findAllDataForSort(0, mZXGDBManager.count()));
			mAdapter.notifyDataSetChanged();
		}
		updateSortValue();
	}
	public DragSortListView getDragSortListView()
	{
		return mDragSortListView;
	}
	
	public List<PriceInfo> getDataList()
	{
		return mDataList;
	}
	
}
