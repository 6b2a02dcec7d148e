/*
 * Declares the resume and stop hooks that concrete services must implement.
 */
package com.jalvirex.adf.bll;

public abstract class BasicServiceImpl {

	public abstract void onResume();
	
	public abstract void onStop();
}
