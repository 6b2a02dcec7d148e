/*
 * Stores searched stocks as rows of a searchhistory table reached through DBHistoryHelper, mapping
 * each row to and from a PriceInfo. Numeric fields are written as text and parsed back with
 * Double.valueOf or Integer.valueOf when read. Every method except addSearchHistory runs inside a
 * transaction and closes the database in finally, so each call asks the helper for the database
 * again. The single-row lookups return only the first matching row, or null when it has no code.
 */
package com.jalvirex.android.price.db;

import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;

import com.jalvirex.android.price.beans.PriceInfo;

import java.util.ArrayList;
import java.util.List;

public class DBHistoryManager {
	
	private DBHistoryHelper dbOpenHelp;
	
	public DBHistoryManager(Context context){
		this.dbOpenHelp = new DBHistoryHelper(context);
	}
	
	public void addSearchHistory(PriceInfo priceInfo){
		SQLiteDatabase db = dbOpenHelp.getWritableDatabase();
		// No transaction and no close here; now, the change percent and open are turned into text
		// by appending "", so 12.5 is stored as "12.5" and read back as 12.5 by the find methods.
		db.execSQL("insert into searchhistory(name,market,code,now,zdf,sort,type,open) values(?,?,?,?,?,?,?,?)",
				new Object[] {priceInfo.getName(),priceInfo.getMarket(),priceInfo.getCode(),priceInfo.getNow()+"",
						priceInfo.getUppercent()+"",priceInfo.getSort(),priceInfo.getType(),priceInfo.getOpen()+""});
	}
	
	public void updateSearchHistory(PriceInfo priceInfo){
		SQLiteDatabase db = dbOpenHelp.getWritableDatabase(); 
		db.beginTransaction();  //手动设置开始事务
		try{  
		    // Every column is overwritten from priceInfo for the row whose id equals
		    // priceInfo.getId(), so the object should come from a find method that set its id.
		    db.execSQL("update searchhistory set name=?,market=?,code=?,now=?,zdf=?,sort=?,type=?,open=?where id=?",
		    		new Object[]{priceInfo.getName(),priceInfo.getMarket(),priceInfo.getCode(),
		    		priceInfo.getNow()+"",priceInfo.getUppercent()+"",priceInfo.getSort(),priceInfo.getType(),
		    		priceInfo.getOpen(),priceInfo.getId()});  
		    db.setTransactionSuccessful();  //设置事务处理成功，不设置会自动回滚不提交  
		}catch(SQLException e){  
			// An SQLException is printed and swallowed, so the caller gets no sign of failure; the
			// transaction then ends without being marked successful and rolls back.
			e.printStackTrace(); 
		}finally{  
		    db.endTransaction();  //处理完成
		    db.close();
		}  
	}
	
	public void deleteSearchHistory(Integer personId){
		SQLiteDatabase db = dbOpenHelp.getWritableDatabase(); 
		db.beginTransaction();  //手动设置开始事务
		try{  
		    // Deletes the rows whose id equals personId; a null personId throws
		    // NullPointerException, which is not caught here, but finally still ends the
		    // transaction and closes the database.
		    db.execSQL("delete from searchhistory where id=?",new Object[]{personId.toString()}); 
		    db.setTransactionSuccessful();  //设置事务处理成功，不设置会自动回滚不提交  
		}catch(SQLException e){  
			e.printStackTrace(); 
		}finally{  
		    db.endTransaction();  //处理完成
		    db.close();
		}  
	}
public void deleteSearchHistor(String name, String market, String code){
		
		SQLiteDatabase db = dbOpenHelp.getWritableDatabase(); 
		db.beginTransaction();  //手动设置开始事务
		try{  
		    // Removes every row matching all three values, so duplicate entries for the same stock
		    // go together; any null argument throws NullPointerException from toString.
		    db.execSQL("delete from searchhistory where name=? and market=? and code=?",new Object[]{name.toString(),
		    		market.toString(),code.toString()}); 
		    db.setTransactionSuccessful();  //设置事务处理成功，不设置会自动回滚不提交  
		}catch(SQLException e){  
			e.printStackTrace(); 
		}finally{  
		    db.endTransaction();  //处理完成
		    db.close();
		}  
	}
	public PriceInfo findSearchHistor(Integer personId){
		Cursor cursor = null;
		PriceInfo priceInfo = new PriceInfo();
		SQLiteDatabase db = dbOpenHelp.getReadableDatabase();
		db.beginTransaction();  //手动设置开始事务
		try{
		    cursor = db.rawQuery("select * from searchhistory where id=?",new String[]{personId.toString()});
		// Only the first row is read; with no match the fields stay unset and the null-code check
		// below turns the result into null.
		if(cursor.moveToFirst()) {
			  priceInfo.setMarket(cursor.getString(cursor.getColumnIndex("market")));
			  priceInfo.setName(cursor.getString(cursor.getColumnIndex("name")));
			  priceInfo.setCode(cursor.getString(cursor.getColumnIndex("code")));
			  // A null stored in a numeric column makes valueOf throw, which is not an
			  // SQLException and so passes through to the caller after finally runs.
			  priceInfo.setNow(Double.valueOf(cursor.getString(cursor.getColumnIndex("now"))));
			  priceInfo.setUppercent(Double.valueOf(cursor.getString(cursor.getColumnIndex("zdf"))));
			  priceInfo.setId(Integer.valueOf(cursor.getString(cursor.getColumnIndex("id"))));
			  priceInfo.setSort(Integer.valueOf(cursor.getString(cursor.getColumnIndex("sort"))));
			  priceInfo.setType(cursor.getString(cursor.getColumnIndex("type")));
			  priceInfo.setOpen(Double.valueOf((cursor.getString(cursor.getColumnIndex("open")))));
		}
		db.setTransactionSuccessful();  //设置事务处理成功，不设置会自动回滚不提交  
		}catch(SQLException e){  
			e.printStackTrace();  
		}finally{  
		    cursor.close();
		    db.endTransaction();  //处理完成
		    db.close();
		}
		// Null comes back both when no row matched and when the matched row has no code.
		if(priceInfo==null||priceInfo.getCode()==null){
			return null;
		}
		return priceInfo;
	}
	/**
	 * Same mapping as the id lookup, but keyed by name, market and code; with duplicate rows for
	 * one stock only the first is returned.
	 */
	public PriceInfo findSearchHistor(String name, String market, String code){
		Cursor cursor = null;
		PriceInfo priceInfo = new PriceInfo();
		SQLiteDatabase db = dbOpenHelp.getReadableDatabase();
		db.beginTransaction();  //手动设置开始事务
		try{
		    cursor = db.rawQuery("select * from searchhistory where name=? and market=? and code=?",
		    		new String[]{name.toString(),market.toString(),code.toString()});
		if(cursor.moveToFirst()) {
			  priceInfo.setMarket(cursor.getString(cursor.getColumnIndex("market")));
			  priceInfo.setName(cursor.getString(cursor.getColumnIndex("name")));
			  priceInfo.setCode(cursor.getString(cursor.getColumnIndex("code")));
			  priceInfo.setNow(Double.valueOf(cursor.getString(cursor.getColumnIndex("now"))));
			  priceInfo.setUppercent(Double.valueOf(cursor.getString(cursor.getColumnIndex("zdf"))));
			  priceInfo.setId(Integer.valueOf(cursor.getString(cursor.getColumnIndex("id"))));
			  priceInfo.setSort(Integer.valueOf(cursor.getString(cursor.getColumnIndex("sort"))));
			  priceInfo.setType(cursor.getString(cursor.getColumnIndex("type")));
			  priceInfo.setOpen(Double.valueOf((cursor.getString(cursor.getColumnIndex("open")))));
		}
		db.setTransactionSuccessful();  //设置事务处理成功，不设置会自动回滚不提交  
		}catch(SQLException e){  
			e.printStackTrace();  
		}finally{  
		    cursor.close();
		    db.endTransaction();  //处理完成
		    db.close();
		}
		if(priceInfo==null||priceInfo.getCode()==null){
			return null;
		}
		return priceInfo;
	}
	
	public PriceInfo findPerson(String personId){
		Cursor cursor = null;
		PriceInfo priceInfo = new PriceInfo();
		SQLiteDatabase db = dbOpenHelp.getReadableDatabase();
		db.beginTransaction();  //手动设置开始事务
		try{
		// The argument is matched against the name column, so this finds the first history row for
		// a stock name.
		cursor = db.query("searchhistory",null,"name=?",new String[] {personId.toString()}, null,null, null);
		if(cursor.moveToFirst()) {
			  priceInfo.setMarket(cursor.getString(cursor.getColumnIndex("market")));
			  priceInfo.setName(cursor.getString(cursor.getColumnIndex("name")));
			  priceInfo.setCode(cursor.getString(cursor.getColumnIndex("code")));
			  priceInfo.setNow(Double.valueOf(cursor.getString(cursor.getColumnIndex("now"))));
			  priceInfo.setUppercent(Double.valueOf(cursor.getString(cursor.getColumnIndex("zdf"))));
			  priceInfo.setId(Integer.valueOf(cursor.getString(cursor.getColumnIndex("id"))));
			  priceInfo.setSort(Integer.valueOf(cursor.getString(cursor.getColumnIndex("sort"))));
			  priceInfo.setType(cursor.getString(cursor.getColumnIndex("type")));
			  priceInfo.setOpen(Double.valueOf((cursor.getString(cursor.getColumnIndex("open")))));
		}
		db.setTransactionSuccessful();  //设置事务处理成功，不设置会自动回滚不提交  
		}catch(SQLException e){  
			e.printStackTrace();
		}finally{  
		    cursor.close();
		    db.endTransaction();  //处理完成
		    db.close();
		}
		if(priceInfo==null||priceInfo.getCode()==null){
			return null;
		}
		return priceInfo;
	}
	
	public List<PriceInfo> findDataForPage(int first, int max) {
		List<PriceInfo> persons = new ArrayList<PriceInfo>();
		Cursor cursor = null;
		SQLiteDatabase db = dbOpenHelp.getReadableDatabase();
		db.beginTransaction();  //手动设置开始事务
		try{
			// SQLite reads limit a,b as offset a and count b, so first=20, max=10 returns the 21st
			// to 30th rows, and an offset past the end gives an empty list; with no order by,
			// pages follow SQLite's own row order.
			cursor = db.rawQuery("select * from searchhistory limit?,?", new String[]{ String.valueOf(first),
					String.valueOf(max) });
			while(cursor.moveToNext()) {
				PriceInfo priceInfo = new PriceInfo();
				priceInfo.setMarket(cursor.getString(cursor.getColumnIndex("market")));
				priceInfo.setName(cursor.getString(cursor.getColumnIndex("name")));
				priceInfo.setCode(cursor.getString(cursor.getColumnIndex("code")));
				priceInfo.setNow(Double.valueOf(cursor.getString(cursor.getColumnIndex("now"))));
				priceInfo.setUppercent(Double.valueOf(cursor.getString(cursor.getColumnIndex("zdf"))));
				priceInfo.setId(Integer.valueOf(cursor.getString(cursor.getColumnIndex("id"))));
				priceInfo.setSort(Integer.valueOf(cursor.getString(cursor.getColumnIndex("sort"))));
				priceInfo.setType(cursor.getString(cursor.getColumnIndex("type")));
				priceInfo.setOpen(Double.valueOf((cursor.getString(cursor.getColumnIndex("open")))));
				persons.add(priceInfo);
			}
			db.setTransactionSuccessful();  //设置事务处理成功，不设置会自动回滚不提交  
		}catch(SQLException e){  
			e.printStackTrace(); 
	   }finally{
			cursor.close();
		    db.endTransaction();  //处理完成
		    db.close();
	   }
		return persons;
	}
	
	public int countSearchHistory(){
		Cursor cursor = null;
		SQLiteDatabase db = dbOpenHelp.getReadableDatabase();
		int count=0;
		db.beginTransaction();  //手动设置开始事务
		try{
		    // count(*) always yields exactly one row, so moveToFirst needs no check; count stays 0
		    // only when the query fails.
		    cursor = db.rawQuery("select count(*) from searchhistory", null);
		    cursor.moveToFirst();
		    count=cursor.getInt(0);
			db.setTransactionSuccessful();  //设置事务处理成功，不设置会自动回滚不提交  
			}catch(SQLException e){  
				e.printStackTrace();
		    }finally{  
		    	cursor.close();
			    db.endTransaction();  //处理完成
			    db.close();
		    }
		return count;
	}
	
}
