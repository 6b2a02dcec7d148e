/*
 * Registers no listeners: register accepts any id and view and ignores both, since its switch has
 * only a default case.
 */
package com.jalvirex.android.price.controllers;

import android.view.View;

import com.jalvirex.adf.listeners.ListenerControllerAdapter;

public class StockNewsFragmentController extends ListenerControllerAdapter{

    @Override
    public void register(int listenerId, View view) {
        switch(listenerId){
            default:
                break;
        }
    }
}
