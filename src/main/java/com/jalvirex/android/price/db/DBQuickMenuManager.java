/*
 * Stores quick-menu entries in the quickmenu table as id, name and ischeck. Each method gets the
 * database from its DBQuickMenuhelp, runs its statement inside a transaction and closes the
 * database before returning. SQL errors are printed and swallowed, so callers get no row, an
 * unchanged row, an empty list or a null count.
 */
package com.jalvirex.android.price.db;

import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;

import com.jalvirex.android.price.beans.QuickMenuInFo;

import java.util.ArrayList;
import java.util.List;

/**
 * 访问SQLite数据库的核心类
 */
public class DBQuickMenuManager {

	private DBQuickMenuhelp dbOpenHelp;

	/**
	 * Each manager builds its own helper.
	 */
	public DBQuickMenuManager(Context context) {
		dbOpenHelp = new DBQuickMenuhelp(context);
	}

	/**
	 * 添加一条数据到快捷菜单表
	 */
	public void addSearchHistor(QuickMenuInFo QuickMenuInFo) {
		SQLiteDatabase db = dbOpenHelp.getWritableDatabase();
		db.beginTransaction();
		try {
			// Only name and ischeck are written, and id is not supplied by this code.
			db.execSQL("insert into quickmenu(name,ischeck) values(?,?)",
					new Object[] { QuickMenuInFo.getMenuName(),QuickMenuInFo.getIscheck() });
			db.setTransactionSuccessful();
		} catch (SQLException e) {
			e.printStackTrace();
		} finally {
			db.endTransaction();
			db.close();
		}
	}

	/**
	 * 更新快捷菜单表里面的一条数据
	 */
	public void updateQuickMenu(QuickMenuInFo QuickMenuInFo) {
		SQLiteDatabase db = dbOpenHelp.getWritableDatabase();
		db.beginTransaction();
		try {
			// The row is chosen by id, and an id that matches no row changes nothing.
			db.execSQL("update quickmenu set name=?,ischeck=? where id=?",
					new Object[] { QuickMenuInFo.getMenuName(), QuickMenuInFo.getIscheck(),Integer.valueOf(QuickMenuInFo.getId()) });
			db.setTransactionSuccessful();
		} catch (SQLException e) {
			e.printStackTrace();
		} finally {
			db.endTransaction();
			db.close();
		}
	}

	/**
	 * 按id顺序查询快捷菜单表里的数据，带分页功能
	 */
	public List<QuickMenuInFo> findAllDataForId(int offset, int maxResult) {
		List<QuickMenuInFo> QuickMenuInFos = new ArrayList<QuickMenuInFo>();
		SQLiteDatabase db = dbOpenHelp.getReadableDatabase();
		db.beginTransaction();
		Cursor cursor = null;
		try {
			// SQLite reads LIMIT a,b as offset then count. For example, offset 10 and maxResult 5
			// return the 11th to 15th rows by ascending id.
			cursor = db.rawQuery(
					"SELECT * FROM quickmenu ORDER BY id ASC limit?,?",
					new String[] { String.valueOf(offset),
							String.valueOf(maxResult) });
			QuickMenuInFo QuickMenuInFo;
			while (cursor.moveToNext()) {
				QuickMenuInFo = new QuickMenuInFo();
				QuickMenuInFo.setMenuName(cursor.getString(cursor
						.getColumnIndex("name")));
				QuickMenuInFo.setIscheck(cursor.getString(cursor
						.getColumnIndex("ischeck")));
				// The id is read as text and parsed back to an integer.
				QuickMenuInFo.setId(Integer.valueOf(cursor.getString(cursor
						.getColumnIndex("id"))));
				QuickMenuInFos.add(QuickMenuInFo);
			}
			db.setTransactionSuccessful();
		} catch (SQLException e) {
			e.printStackTrace();
		} finally {
			cursor.close();
			db.endTransaction();
			db.close();
		}
		return QuickMenuInFos;
	}

	/**
	 * 统计快捷菜单表里的数据条数
	 */
	public Long countQuickMenu() {
		SQLiteDatabase db = dbOpenHelp.getReadableDatabase();
		db.beginTransaction();
		Cursor cursor = null;
		// Stays null if the count query throws.
		Long count = null;
		try {
			cursor = db.rawQuery("select count(*) from quickmenu", null);
			cursor.moveToFirst();
			count = cursor.getLong(0);
			db.setTransactionSuccessful();

		} catch (SQLException e) {
			e.printStackTrace();
		} finally {
			cursor.close();
			db.endTransaction();
			db.close();
		}
		cursor.close();
		return count;
	}

}
