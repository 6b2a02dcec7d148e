/*
 * Creates and versions zxg.db, whose single table t_zxg backs ZXGDBManager.
 */
package com.jalvirex.android.price.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class ZXGDBHelper extends SQLiteOpenHelper {
    // 数据库名称
    private static final String DATABASE_NAME = "zxg.db";
    // 数据库版本号
    private static final int DATABASE_VERSION = 1;

    public ZXGDBHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    /**
     * The factory and version arguments are not passed on, so this constructor opens the same name
     * at version 1 as the one above.
     */
    public ZXGDBHelper(Context context, SQLiteDatabase.CursorFactory factory, int version) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // Runs only when zxg.db does not exist yet. ZXGDBManager.clearTableData repeats this
        // schema, so the two must change together.
        db.execSQL("create table t_zxg(" +
                "\tid integer primary key autoincrement," +
                "name varchar(20)," +
                "market varchar(20)," +
                "code varchar(20)," +
                "now double," +
                "zdf double," +
                "sort integer," +
                "type String," +
                "open double," +
                "up double," +
                "zsz double)" +
                "");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Any version change drops t_zxg with all its rows and recreates it empty.
        db.execSQL("drop table if exists t_zxg");
        onCreate(db);
    }
}
