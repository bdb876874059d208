/*
 * Wraps an SQLite database: it hands out the handle, closes it, and exposes the begin,
 * mark-successful and end transaction steps.
 */
package com.drabelio.android.app_services;

import android.database.sqlite.SQLiteDatabase;

public interface DBAppService extends AppService {
	public static final String serviceName = "databseService";
	public SQLiteDatabase getDB();
	public void close();
	public void beginTransaction();
	public void setTransactionSuccessful();
	public void endTransaction();
}
