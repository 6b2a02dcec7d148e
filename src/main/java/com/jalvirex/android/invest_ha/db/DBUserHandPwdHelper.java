/*
 * Sets up the SQLite file handpwd.db with one table, t_handpwd, whose four columns are all varchar
 * text; SQLiteOpenHelper calls onCreate when the file is first created and onUpgrade when
 * DATABASEVERSION is higher than the stored version.
 */
package com.jalvirex.android.invest_ha.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class DBUserHandPwdHelper extends SQLiteOpenHelper {
    /**库名称**/
    private static final String DATABASENAME = "handpwd.db";
    /**库版本**/
    private static final int DATABASEVERSION = 1;
    /**建表语句**/
    private static final String CREATTABLESQL = "CREATE TABLE t_handpwd"
            +"(userid varchar(200),tradepwd varchar(200),handpwd varchar(200),enable varchar(200))";

    public DBUserHandPwdHelper(Context context) {
        super(context, DATABASENAME, null, DATABASEVERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL(CREATTABLESQL);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Upgrading drops the table and recreates it empty, so no stored rows survive a version
        // bump.
        db.execSQL("drop table if exists t_handpwd");
        onCreate(db);
    }
}
