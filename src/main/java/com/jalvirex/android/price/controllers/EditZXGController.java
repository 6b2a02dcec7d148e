/*
 * Routes taps on the watchlist edit screen to its activity. register wires this controller as
 * click listener, or for a ListView as item-click listener, depending on the parser id. onClick
 * then gets the hosting EditZXGActivity through getContext and asks it to save. Either the order
 * is kept and the screen closes, or the chosen entries are deleted.
 */
package com.jalvirex.android.price.controllers;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.jalvirex.adf.core.cache.DataCache;
import com.jalvirex.adf.core.cache.MemberCache;
import com.jalvirex.adf.listeners.ListenerControllerAdapter;
import com.jalvirex.android.price.R;
import com.jalvirex.android.price.activities.EditZXGActivity;

/**
 * @Description: 编辑自选股
 */
public class EditZXGController extends ListenerControllerAdapter implements
        View.OnClickListener, AdapterView.OnItemClickListener {
    private EditZXGActivity mActivity;
    private MemberCache mCache = DataCache.getInstance().getCache();


    /**
     * The parser id picks which listener interface is attached; ids matched by neither case get no
     * listener.
     */
    @Override
    public void register(int parserId, View parser) {
        switch (parserId) {
            case 7974913:
                parser.setOnClickListener(this);
                break;
            case 7974916:
                ((ListView) parser).setOnItemClickListener(this);
                break;

            default:
                break;
        }
    }

    @Override
    public void onClick(View v) {
        // The activity is looked up on every click, so the controller's context must be an
        // EditZXGActivity by then; any other context makes this cast throw ClassCastException.
        mActivity = (EditZXGActivity) getContext();
        if (v.getId() == R.id.btn_finish_edit) {
            /**
             * 保存修改的自选股顺序，完成编辑返回
             */
            mActivity.saveEdit(false);
            // finish comes after saveEdit(false), so the save call reaches the activity before it
            // is closed.
            mActivity.finish();

        } else if (v.getId() == R.id.iv_delete_zxgs) {
            /**
             * 删除自选股
             */
            mActivity.saveEdit(true);
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
            long id) {
        mActivity = (EditZXGActivity) getContext();
    }
}
