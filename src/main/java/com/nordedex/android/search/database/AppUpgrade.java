/*
 * Creates the one-column AppUpgradeTable and seeds it with a single row whose isAskforFirstSync is
 * 1, after calling IApp.resetSession. execSQL throws if the table already exists.
 */
package com.nordedex.android.search.database;

import android.database.sqlite.SQLiteDatabase;

import com.nordedex.android.search.IApp;

/**
 * @Build 创建应用升级数据表 class
 */
public final class AppUpgrade
{

	/**
	 * 创建应用升级数据表
	 * @param db
	 */
	public static void createAppUpgradeTable(SQLiteDatabase db)
	{
		IApp.resetSession();
		String str = "create table AppUpgradeTable(isAskforFirstSync int );";
		db.execSQL(str);
		db.execSQL("insert into AppUpgradeTable(isAskforFirstSync) values (?)", new String[] { "1" });
	}
}
