/*
 * Serves as click listener for the new stock subscription reminder page of the message box;
 * register wires views with one parser id, but onClick has an empty body, so those clicks have no
 * effect.
 */
package com.jalvirex.android.price.controllers;

import android.view.View;

import com.jalvirex.adf.listeners.ListenerControllerAdapter;
import com.jalvirex.android.price.fragments.MessageBoxNewStockAppointmentFragment;

/**
 * @Description: 个人中心：消息盒子--》新股申购提醒
 */
public class MessageBoxNewStockAppointmentFragmentControllers extends
		ListenerControllerAdapter implements View.OnClickListener {
	@SuppressWarnings("unused")
	private MessageBoxNewStockAppointmentFragment mFragment;

	@Override
	public void register(int parserId, View parser) {
		switch (parserId) {
		case 7974913:
			parser.setOnClickListener(this);
			break;
		default:
			break;
		}
	}

	@Override
	public void onClick(View v) {
	}
}
