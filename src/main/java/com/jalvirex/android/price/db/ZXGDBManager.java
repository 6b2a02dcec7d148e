/*
 * Stores a list of chosen stocks as PriceInfo rows in t_zxg and reads them back in pages. add
 * skips a stock whose name, market and code are already stored, and gives each new row a sort
 * value one above the current maximum. Ordering by sort descending therefore lists the most
 * recently added stock first. update and delete(Integer) work by row id, which the query and
 * findAllDataForSort methods fill in from the table, so a caller reads a row before changing it.
 * Each method runs in its own transaction and leaves the helper's connection open.
 */
package com.jalvirex.android.price.db;

import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;

import com.jalvirex.android.price.beans.PriceInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * 自选股数据库访问实现
 */
public class ZXGDBManager{
    /**
     * Every method asks this helper for the database and none closes it, so the helper's cached
     * connection is reused across calls.
     */
    private ZXGDBHelper mDBHelper;

    public ZXGDBManager(Context context){
        mDBHelper = new ZXGDBHelper(context);
    }
    /**
     * 更新表结构,清空自选股数据
     */
    public void clearTableData() {
        // Drops and recreates t_zxg in one transaction, so if either statement fails,
        // endTransaction rolls both back. The columns must match ZXGDBHelper.onCreate, because the
        // reads below look them up by name.
        SQLiteDatabase db = mDBHelper.getWritableDatabase();
        db.beginTransaction();
        try {
            db.execSQL("DROP TABLE IF EXISTS t_zxg");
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
            db.setTransactionSuccessful();
        } catch (SQLException e) {
            e.printStackTrace();
        } finally {
            db.endTransaction();
        }
    }

    /**
     * 添加自选股信息
     * @param priceInfo
     */
    public void add(PriceInfo priceInfo){

        // The duplicate check needs name, market and code all to match. If the stock is already
        // stored, nothing is written and the caller's sort value is left as it was.
        PriceInfo temp = query(priceInfo.getName(),priceInfo.getMarket(),priceInfo.getCode());
        if(null == temp){
            //如果数据库中没有，按照最大的序号加+1赋值;
            int maxSort = queryMaxSortValue();
            priceInfo.setSort(maxSort+1);

            SQLiteDatabase db=mDBHelper.getReadableDatabase();
            db.beginTransaction();
            try {
                // now and uppercent are bound as text. The double columns have REAL affinity, so
                // numeric text such as "3.25" is stored as a number.
                db.execSQL("insert into t_zxg(name,market,code,now,zdf,sort,type,open,up,zsz) values(?,?,?,?,?,?,?,?,?,?)",
                        new Object[] {priceInfo.getName(),priceInfo.getMarket(),priceInfo.getCode(),priceInfo.getNow()+"",priceInfo.getUppercent()+"",priceInfo.getSort(),priceInfo.getType(),priceInfo.getOpen(),priceInfo.getUp(),priceInfo.getZsz()});
                db.setTransactionSuccessful();
            } catch (SQLException e) {
                e.printStackTrace();
            } finally {
                db.endTransaction();
            }
        }
    }

    /**
     * 修改自选股信息
     * @param priceInfo
     */
    public void update(PriceInfo priceInfo){
        // Overwrites every column of the row with this id, sort included. An id that matches no
        // row changes nothing and raises no error.
        SQLiteDatabase db=mDBHelper.getReadableDatabase();
        db.beginTransaction();
        try {
            db.execSQL("update t_zxg set name=?,market=?,code=?,now=?,zdf=?,sort=?,type=?,open=?,up=?,zsz=? where id=?",
                    new Object[] {priceInfo.getName(),priceInfo.getMarket(),priceInfo.getCode(),priceInfo.getNow()+"",priceInfo.getUppercent()+"",priceInfo.getSort(),priceInfo.getType(),priceInfo.getOpen(),priceInfo.getUp(),priceInfo.getZsz(),priceInfo.getId()});
            db.setTransactionSuccessful();
        } catch (SQLException e) {
            e.printStackTrace();
        } finally {
            db.endTransaction();
        }
    }


    /**
     * 删除自选股信息
     * @param id
     */
    public void delete(Integer id){
        SQLiteDatabase db=mDBHelper.getReadableDatabase();
        db.beginTransaction();
        try {
            // A missing id deletes nothing. A null id throws NullPointerException from toString,
            // which the SQLException handler does not catch.
            db.execSQL("delete from t_zxg where id=?", new Object[]{id.toString()});
            db.setTransactionSuccessful();
        } catch (SQLException e) {
            e.printStackTrace();
        } finally {
            db.endTransaction();
        }
    }

    /**
     * 删除自选股信息
     * @param code
     */
    public void delete(String name,String market,String code){
        SQLiteDatabase db=mDBHelper.getReadableDatabase();
        db.beginTransaction();
        try {
            // Removes every row matching all three values.
            db.execSQL("delete from t_zxg where name=? and market=? and code=?", new Object[]{name.toString(),market.toString(),code.toString()});
            db.setTransactionSuccessful();
        } catch (SQLException e) {
            e.printStackTrace();
        } finally {
            db.endTransaction();
        }
    }

    /**
     * 依据id查询自选股信息
     * @param id
     */
    public PriceInfo query(Integer id){
        // The object starts empty and is filled only if a row with this id exists, so a missing
        // row leaves its code null.
        PriceInfo priceInfo = new PriceInfo();
        Cursor cursor = null;

        SQLiteDatabase db=mDBHelper.getReadableDatabase();
        db.beginTransaction();
        try {
            cursor = db.rawQuery("select * from t_zxg where id=?",new String[] {id.toString()});
            if (cursor.moveToFirst()) {
                priceInfo.setMarket(cursor.getString(cursor.getColumnIndex("market")));
                priceInfo.setName(cursor.getString(cursor.getColumnIndex("name")));
                priceInfo.setCode(cursor.getString(cursor.getColumnIndex("code")));
                priceInfo.setNow(cursor.getDouble(cursor.getColumnIndex("now")));
                // The zdf column feeds uppercent, the same field that add and update write into
                // it.
                priceInfo.setUppercent(cursor.getDouble(cursor.getColumnIndex("zdf")));
                priceInfo.setId(cursor.getInt(cursor.getColumnIndex("id")));
                priceInfo.setSort(cursor.getInt(cursor.getColumnIndex("sort")));
                priceInfo.setType(cursor.getString(cursor.getColumnIndex("type")));
                priceInfo.setOpen(cursor.getDouble(cursor.getColumnIndex("open")));
                priceInfo.setUp(cursor.getDouble(cursor.getColumnIndex("up")));
                priceInfo.setZsz(cursor.getString(cursor.getColumnIndex("zsz")));
            }
            db.setTransactionSuccessful();
        } catch (SQLException e) {
            e.printStackTrace();
        } finally {
            if(cursor!=null) {
                cursor.close();
            }
            db.endTransaction();
        }
        // A missing row, or a row whose code column is NULL, is returned as null.
        if(null == priceInfo || null == priceInfo.getCode()){
            priceInfo = null;
        }
        return priceInfo;
    }

    /**
     *  依据名称市场代码查询股票信息
     * @param name,market,code
     */
    public PriceInfo query(String name,String market,String code){
        PriceInfo priceInfo = new PriceInfo();
        Cursor cursor = null;

        SQLiteDatabase db=mDBHelper.getReadableDatabase();
        db.beginTransaction();
        try {
            // Only the first row matching all three values is read.
            cursor = db.rawQuery("select * from t_zxg where name=? and market=? and code=?",new String[] {name.toString(),market.toString(),code.toString()});
            if (cursor.moveToFirst()) {
                priceInfo.setMarket(cursor.getString(cursor.getColumnIndex("market")));
                priceInfo.setName(cursor.getString(cursor.getColumnIndex("name")));
                priceInfo.setCode(cursor.getString(cursor.getColumnIndex("code")));
                priceInfo.setNow(cursor.getDouble(cursor.getColumnIndex("now")));
                priceInfo.setUppercent(cursor.getDouble(cursor.getColumnIndex("zdf")));
                priceInfo.setId(cursor.getInt(cursor.getColumnIndex("id")));
                priceInfo.setSort(cursor.getInt(cursor.getColumnIndex("sort")));
                priceInfo.setType(cursor.getString(cursor.getColumnIndex("type")));
                priceInfo.setOpen(cursor.getDouble(cursor.getColumnIndex("open")));
                priceInfo.setUp(cursor.getDouble(cursor.getColumnIndex("up")));
                priceInfo.setZsz(cursor.getString(cursor.getColumnIndex("zsz")));
            }
            db.setTransactionSuccessful();
        } catch (SQLException e) {
            e.printStackTrace();
        } finally {
            if(cursor!=null) {
                cursor.close();
            }
            db.endTransaction();
        }
        // add treats this null as "the stock is not stored yet".
        if(null == priceInfo || null == priceInfo.getCode()){
            priceInfo = null;
        }
        return priceInfo;
    }

    /**
     * 计算自选股数据条数
     */
    public int count(){
        Cursor cursor = null;
        int count = 0;
        SQLiteDatabase db=mDBHelper.getReadableDatabase();
        db.beginTransaction();
        try {
            cursor = db.rawQuery("select count(*) from t_zxg",null);
            if (cursor.moveToFirst()) {
                // count(*) is read as a long and narrowed to int. The result is 0 if the query
                // fails.
                count = (int)cursor.getLong(0);
            }
            db.setTransactionSuccessful();
        } catch (SQLException e) {
            e.printStackTrace();
        } finally {
            if(cursor!=null) {
                cursor.close();
            }
            db.endTransaction();
        }
        return count;
    }

    /**
     * 查询最大排序值
     */
    private int queryMaxSortValue(){
        Cursor cursor = null;
        int count = 0;
        SQLiteDatabase db=mDBHelper.getReadableDatabase();
        db.beginTransaction();
        try {
            // Used only by add. For an empty table max(sort) is NULL, which the cursor reads as 0.
            // A failed query also leaves 0.
            cursor = db.rawQuery("select max(sort) from t_zxg",null);
            if (cursor.moveToFirst()) {
                count = (int)cursor.getLong(0);
            }
            db.setTransactionSuccessful();
        } catch (SQLException e) {
            e.printStackTrace();
        } finally {
            if(cursor!=null) {
                cursor.close();
            }
            db.endTransaction();
        }
        return count;
    }

    /**
     * 通过排序分页查询
     * @param firstPosition 　开始查询的数据索引
     * @param maxResult 查询的最大结果
     */
    public List<PriceInfo> findAllDataForSort(int firstPosition, int maxResult){
        List<PriceInfo> priceInfos = new ArrayList<PriceInfo>();

        Cursor cursor = null;
        SQLiteDatabase db=mDBHelper.getReadableDatabase();
        db.beginTransaction();
        try {
            // LIMIT takes offset then count: firstPosition 20 with maxResult 10 returns the 21st
            // to 30th rows, highest sort first. Rows with equal sort come back in no fixed order.
            cursor = db.rawQuery("SELECT * FROM t_zxg ORDER BY sort DESC limit?,?",
                    new String[]{String.valueOf(firstPosition),String.valueOf(maxResult)});
            // Each row becomes a new PriceInfo carrying its id, so results can be passed to update
            // or delete(Integer).
            while(cursor.moveToNext()){
                PriceInfo priceInfo = new PriceInfo();
                priceInfo.setMarket(cursor.getString(cursor.getColumnIndex("market")));
                priceInfo.setName(cursor.getString(cursor.getColumnIndex("name")));
                priceInfo.setCode(cursor.getString(cursor.getColumnIndex("code")));
                priceInfo.setNow(cursor.getDouble(cursor.getColumnIndex("now")));
                priceInfo.setUppercent(cursor.getDouble(cursor.getColumnIndex("zdf")));
                priceInfo.setId(cursor.getInt(cursor.getColumnIndex("id")));
                priceInfo.setSort(cursor.getInt(cursor.getColumnIndex("sort")));
                priceInfo.setType(cursor.getString(cursor.getColumnIndex("type")));
                priceInfo.setOpen(cursor.getDouble(cursor.getColumnIndex("open")));
                priceInfo.setUp(cursor.getDouble(cursor.getColumnIndex("up")));
                priceInfo.setZsz(cursor.getString(cursor.getColumnIndex("zsz")));
                priceInfos.add(priceInfo);
            }
            db.setTransactionSuccessful();
        } catch (SQLException e) {
            e.printStackTrace();
        } finally {
            if(cursor!=null) {
                cursor.close();
            }
            db.endTransaction();
        }
        return priceInfos;
    }

    /**
     * Same paging as the overload above, but with an order chosen by the caller. field and
     * order_type are written into the SQL text rather than bound, so field must be a t_zxg column
     * such as zdf or now. order_type must be ASC, DESC or empty.
     */
    public  List<PriceInfo> findAllDataForSort(int firstPosition, int maxResult, String field, String order_type) {

        List<PriceInfo> priceInfos = new ArrayList<PriceInfo>();
        Cursor cursor = null;
        SQLiteDatabase db=mDBHelper.getReadableDatabase();
        db.beginTransaction();
        try {
            cursor = db.rawQuery("SELECT * FROM t_zxg ORDER BY " + field + " " + order_type + " limit?,?",
                    new String[]{String.valueOf(firstPosition),String.valueOf(maxResult)});
            while(cursor.moveToNext()){
                PriceInfo priceInfo = new PriceInfo();
                priceInfo.setMarket(cursor.getString(cursor.getColumnIndex("market")));
                priceInfo.setName(cursor.getString(cursor.getColumnIndex("name")));
                priceInfo.setCode(cursor.getString(cursor.getColumnIndex("code")));
                priceInfo.setNow(cursor.getDouble(cursor.getColumnIndex("now")));
                priceInfo.setUppercent(cursor.getDouble(cursor.getColumnIndex("zdf")));
                priceInfo.setId(cursor.getInt(cursor.getColumnIndex("id")));
                priceInfo.setSort(cursor.getInt(cursor.getColumnIndex("sort")));
                priceInfo.setType(cursor.getString(cursor.getColumnIndex("type")));
                priceInfo.setOpen(cursor.getDouble(cursor.getColumnIndex("open")));
                priceInfo.setUp(cursor.getDouble(cursor.getColumnIndex("up")));
                priceInfo.setZsz(cursor.getString(cursor.getColumnIndex("zsz")));
                priceInfos.add(priceInfo);
            }
            db.setTransactionSuccessful();
        } catch (SQLException e) {
            e.printStackTrace();
        } finally {
            if(cursor!=null) {
                cursor.close();
            }
            db.endTransaction();
        }
        return priceInfos;
    }


}
