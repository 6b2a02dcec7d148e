/*
 * Creates and versions the SQLite file behind the search history. The first open builds one table
 * of stock rows with an autoincrement id, text columns for name, market, code, now, zdf, type and
 * open, and an integer sort column.
 */
package com.jalvirex.android.price.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Opens searchhistory.db at version 1, holding the stocks picked from search (table
 * searchhistory, read and written by DBHistoryManager).
 */
public class DBHistoryHelper extends SQLiteOpenHelper {
    // 数据库名称
    private static final String DATABASE_NAME = "searchhistory.db";
    // 数据库版本号
    private static final int DATABASE_VERSION = 1;

    public DBHistoryHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("create table searchhistory(" +
                "id integer primary key autoincrement," +
                "name varchar(20)," +
                "market varchar(20)," +
                "code varchar(20)," +
                "now varchar(20)," +
                "zdf varchar(20)," +
                "sort integer," +
                "type varchar(20)," +
                "open varchar(20))");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        db.execSQL("drop table if exists searchhistory");
        // Any version increase drops the table and rebuilds it empty, so every saved history row
        // is lost on upgrade.
        onCreate(db);
    }
}
