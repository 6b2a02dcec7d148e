/*
 * Creates and versions the SQLite file for the quick menu. The first open builds one table with an
 * autoincrement id, a name, and an ischeck flag stored as text of up to 10 characters.
 */
package com.jalvirex.android.price.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Opens quickmenu.db at version 1, holding the quick menu entries and whether each is checked
 * (table quickmenu, read and written by DBQuickMenuManager).
 */
public class DBQuickMenuhelp extends SQLiteOpenHelper {
    // 数据库名称
    private static final String DATABASE_NAME = "quickmenu.db";
    // 数据库版本号
    private static final int DATABASE_VERSION = 1;

    public DBQuickMenuhelp(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("create table quickmenu(" +
                "id integer primary key autoincrement," +
                "name varchar(20)," +
                "ischeck varchar(10))");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        db.execSQL("drop table if exists quickmenu");
        // An upgrade discards every stored entry and its check state, and leaves the table empty.
        onCreate(db);
    }
}
