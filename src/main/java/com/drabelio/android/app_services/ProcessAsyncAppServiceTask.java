/*
 * Callbacks for a background task: pre and post hooks, an exception hook, and a Boolean work step.
 */
package com.drabelio.android.app_services;

import android.content.Context;

public interface ProcessAsyncAppServiceTask {
	
	public void onPreExecute();
	public void onPostExecute(Boolean result);
	public void onException(Context ctx, Exception e);
	public Boolean executeInBackground();
}
