/*
 * Creates and upgrades pricelist.db, holding one t_pricelist_info table whose columns, prices and
 * dates included, are all text. SQLiteOpenHelper calls onCreate when the file is first created and
 * onUpgrade when DATABASEVERSION is higher than the stored version.
 */
package com.jalvirex.android.price.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class DBPriceListHelper extends SQLiteOpenHelper {
    private static final String DATABASENAME = "pricelist.db";
    private static final int DATABASEVERSION = 1;
    private static final String CREATTABLESQL = "CREATE TABLE t_pricelist_info(_stock_code varchar(10),_stock_name varchar(50)," +
            "_market varchar(20),_type varchar(20),_now varchar(20),_up varchar(20)," +
            "_uppercent varchar(20),_hsl varchar(20),_upaccumulativetotal varchar(20)," +
            "_startdate varchar(20),_issueprice varchar(20)," +
            "_platename varchar(50),_platecode varchar(20),_platemarket varchar(20)," +
            "_platenow varchar(20),_plateup varchar(20),_plateuppercent varchar(20)," +
            "_plateupleaderstockname varchar(50),_plateupleaderstockcode varchar(50)," +
            "_plateupleaderstockuppercent varchar(20),_plateupleaderstockup varchar(20)," +
            "_plateupleaderstocknow varchar(20),_dayyield varchar(20),_netmoneyflow varchar(20)," +
            "_onmarketflag varchar(20),_selecttype varchar(100),_groupposition varchar(20)," +
            "_updatedate varchar(50),_updatetime varchar(50))";

    public DBPriceListHelper(Context context) {
        super(context, DATABASENAME, null, DATABASEVERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL(CREATTABLESQL);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // An upgrade drops both tables, the optional table included, and recreates only
        // t_pricelist_info, so any stored rows are lost.
        db.execSQL("drop table if exists optional");
        db.execSQL("drop table if exists t_pricelist_info");
        onCreate(db);
    }
}
