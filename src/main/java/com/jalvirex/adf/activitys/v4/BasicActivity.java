package com.jalvirex.adf.activitys.v4;

import android.support.v4.app.FragmentActivity;
import android.os.Bundle;
import android.view.View;

import com.jalvirex.adf.core.CallBack;
import com.jalvirex.adf.core.CoreApplication;
import com.jalvirex.adf.listeners.ListenerController;

/**
 * The FragmentActivity twin of activitys.BasicActivity. Every instance registers itself with
 * CoreApplication in onCreate, leaves it in onDestroy and becomes its current context in onStart;
 * the application object must be a CoreApplication or the cast fails.
 */
public abstract class BasicActivity extends FragmentActivity {

	protected abstract void initData();
	
	protected abstract void findViews();

	protected abstract void setListeners();

	protected abstract void initViews();
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		((CoreApplication) getApplication()).addActivity(this);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		((CoreApplication) getApplication()).removeActivity(this);
	}
	
	private CoreApplication.TaskScheduler getTaskScheduler()
	{
		return ((CoreApplication)getApplication()).getScheduler();
	}
	
	public void startTask(CallBack.SchedulerCallBack run)
	{
		getTaskScheduler().start(run, this);
	}
	
	/**
	 * Gives the controller the shared scheduler before it registers on the view, and this activity
	 * as its context after.
	 */
	public void registerListener(int resourceID, View view, ListenerController listenerController)
	{
		listenerController.setTaskScheduler(getTaskScheduler());
		listenerController.register(resourceID, view);
		listenerController.setContext(this);
	}

	
	/**
	 * Runs on every start, so the activity last brought to front is the context passed to message
	 * callbacks of tasks that no activity started.
	 */
	@Override
	protected void onStart() {
		super.onStart();
		((CoreApplication)getApplication()).setMe(this);
	}
}
