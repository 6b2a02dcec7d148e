/*
 * Keeps a local catalogue of stocks in the t_stock_info table and maps its rows to PriceInfo
 * objects. Each method fetches the database from the helper again and closes it in its finally
 * block, so the db field holds only the connection of the latest call. insertList avoids
 * duplicates by calling query(market, code) before each insert. clearTableData empties the
 * catalogue by dropping and recreating the table. Every lookup uses the same column-to-field
 * mapping and parses the text column _open into a double.
 */
package com.jalvirex.android.price.db;

import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.jalvirex.android.price.beans.PriceInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * 股票信息dao
 *
 */
public class StockInfoDao {

    private SQLiteDatabase db;
    private DBOpenHelper helper;
    // 插入失败后是否已重试
    private boolean isSuccess = false;

    public StockInfoDao(Context context) {
        super();
        helper = new DBOpenHelper(context);
        db = helper.getWritableDatabase();
    }

    /**
     * 插入一个股票
     *
     * @param stock
     */
    public void insert(PriceInfo stock) {
        // Reopened here because the previous call, including the first attempt of a retried
        // insert, closed the database.
        db = helper.getWritableDatabase();
        try {
            // _open is stored as text: an open price of 12.5 is written as "12.5" and parsed back
            // with Double.valueOf when read. No duplicate check happens here.
            db.execSQL("insert into t_stock_info(_stock_code,_stock_name,_market_code,_type,_abbreviation,_open) values(?,?,?,?,?,?)",
                    new Object[]{stock.getCode(), stock.getName(), stock.getMarket(), stock.getType(), stock.getPyname(),stock.getOpen()+""});
        } catch (SQLException e) {
            Log.e("", "插入股票失败：" + stock.getName() + stock.getCode());
            // After the first failure the flag is set and insert runs once more. Inside that
            // nested call the flag is still true, so a second failure is only logged. Both the
            // nested finally and this one clear the flag again.
            if (!isSuccess) {
                isSuccess = true;
                this.insert(stock);
            }
        } catch (Exception e) {
            Log.e("", "插入股票失败：" + stock.getName() + stock.getCode());
            if (!isSuccess) {
                isSuccess = true;
                this.insert(stock);
            }
        } finally {
            isSuccess = false;
            db.close();
        }
    }

    /**
     * Inserts only the stocks that query(market, code) does not find, so a stock already stored
     * under the same market and code is skipped. Each lookup and each insert opens and closes the
     * database by itself, so the list is not written in one transaction.
     */
    public void insertList(List<PriceInfo> stocks) {
        for (PriceInfo stock : stocks) {
            PriceInfo temp = this.query(stock.getMarket(), stock.getCode());
            if (temp == null) {
                this.insert(stock);
            }
        }
    }

    /**
     * 更新表结构,清空股票数据
     */
    public void clearTableData() {
        // The drop and the create run in one transaction. If either throws SQLException, the
        // transaction is not marked successful, and endTransaction rolls both back, leaving the
        // old table in place.
        db = helper.getWritableDatabase();
        db.beginTransaction();
        try {
            db.execSQL("DROP TABLE IF EXISTS t_stock_info");
            db.execSQL("create table t_stock_info(" + "id integer primary key autoincrement,"
                    + "_stock_code varchar(10)," + "_stock_name varchar(50)," + "_market_code varchar(50),"
                    + "_type varchar(20)," + "_abbreviation varchar(20),"
                    + "_open varchar(20))");
            db.setTransactionSuccessful();
        } catch (SQLException e) {
            e.printStackTrace();
        } finally {
            db.endTransaction();
            db.close();
        }
    }

    /**
     * 通过sql语句和参数拼接从数据库取出数据
     *
     * @param sql
     */
    private ArrayList<PriceInfo> query(String sql, String[] strings) {

        // Shared reader for the list queries: runs sql with the bound strings and converts each
        // row. If a row fails to convert, for example because _open is NULL or not numeric, the
        // exception is caught and the rows read before it are still returned.
        db = helper.getWritableDatabase();
        db.beginTransaction();
        ArrayList<PriceInfo> list = new ArrayList<PriceInfo>();
        Cursor cursor = null;
        try {
            cursor = db.rawQuery(sql, strings);
            while (cursor.moveToNext()) {
                PriceInfo stock = new PriceInfo();
                stock.setCode(cursor.getString(cursor.getColumnIndex("_stock_code")));
                stock.setName(cursor.getString(cursor.getColumnIndex("_stock_name")));
                stock.setMarket(cursor.getString(cursor.getColumnIndex("_market_code")));
                stock.setPyname(cursor.getString(cursor.getColumnIndex("_abbreviation")));
                stock.setType(cursor.getString(cursor.getColumnIndex("_type")));
                stock.setOpen(Double.valueOf(cursor.getString(cursor.getColumnIndex("_open"))));

                list.add(stock);
            }

            db.setTransactionSuccessful();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            cursor.close();
            db.endTransaction();
            db.close();
        }

        return list;
    }

    /**
     * 根据股票代码和市场代码进行查询
     *
     * @param code
     */
    public PriceInfo query(String market, String code) {

        // Stays null when market or code is null or when no row matches. If several rows share the
        // code and market, each one overwrites stock, so the last row read wins.
        PriceInfo stock = null;
        if (market != null && code != null) {
            db = helper.getWritableDatabase();
            db.beginTransaction();
            Cursor cursor = null;
            String sql = "select * from t_stock_info where _stock_code=? and _market_code=?";
            try {
                cursor = db.rawQuery(sql, new String[]{code, market});
                while (cursor.moveToNext()) {
                    stock = new PriceInfo();
                    stock.setCode(cursor.getString(cursor.getColumnIndex("_stock_code")));
                    stock.setName(cursor.getString(cursor.getColumnIndex("_stock_name")));
                    stock.setMarket(cursor.getString(cursor.getColumnIndex("_market_code")));
                    stock.setPyname(cursor.getString(cursor.getColumnIndex("_abbreviation")));
                    stock.setType(cursor.getString(cursor.getColumnIndex("_type")));
                    stock.setOpen(Double.valueOf(cursor.getString(cursor.getColumnIndex("_open"))));

                }

                db.setTransactionSuccessful();
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                cursor.close();
                db.endTransaction();
                db.close();
            }
        }
        return stock;
    }




    /**
     * 根据多个股票代码进行查询
     */
    public ArrayList<PriceInfo> queryStock(String[] codes) {

        StringBuilder builder = new StringBuilder(256);
        for (int i = 0; i < codes.length; i++) {
            // 转义单引号，避免拼接后的SQL被篡改
            String code = String.valueOf(codes[i]).replace("'", "''");
            // The first code is appended twice: {"600000","000001"} gives
            // '600000','600000','000001'. A value repeated in an IN list matches the same rows, so
            // rows are not repeated.
            if (i == 0) {
                builder.append("'" + code + "'");
            }
            builder.append(",'" + code + "'");
        }

        String sql = "select * from t_stock_info where _stock_code in (" + builder.toString() + ")";

        return query(sql, new String[]{});
    }

    /**
     * 得到所有股票信息
     */
    public ArrayList<PriceInfo> queryAllStock() {
        String sql = "select * from  t_stock_info";
        return query(sql, new String[]{});
    }

    /**
     * 根据关键字查询信息 模糊查询
     *
     * @param code
     */
    public ArrayList<PriceInfo> queryStockByCode(String code) {

        // Substring match on code, name or abbreviation, capped at 500 rows. For example, the
        // keyword 60 matches 600000 and 000060. A % or _ inside the keyword also acts as a LIKE
        // wildcard.
        String sql = "select * from t_stock_info where _stock_code   like ? or _stock_name like ? or _abbreviation like ? limit 500";
        return query(sql, new String[]{"%" + code + "%", "%" + code + "%", "%" + code + "%"});

    }

    /**
     * 获取数据库中股票总数
     */
    public int getStockCount() {
        // Returns 0 when the table is empty or the query fails.
        db = helper.getWritableDatabase();
        db.beginTransaction();
        Cursor cursor = null;
        int count = 0;
        try {
            cursor = db.rawQuery(" select count(*) from t_stock_info",null);
            if (cursor.moveToFirst()) {
                count = cursor.getInt(0);
            }
            db.setTransactionSuccessful();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            cursor.close();
            db.endTransaction();
            db.close();
        }
        return count;
    }

    /**
     * Takes the code first and reads only the first matching row. It never returns null: with no
     * match it returns a PriceInfo whose fields were never set.
     */
    public PriceInfo queryStockInfoByStockAndMarket(String code, String market){

        db = helper.getReadableDatabase();
        db.beginTransaction();
        PriceInfo stockInfo = new PriceInfo();
        Cursor cursor = null;
        try {

            String sql = "select * from t_stock_info where _stock_code=? and _market_code=?";
            cursor = db.rawQuery(sql,new String[]{code, market});
            if (cursor.moveToNext()) {

                stockInfo.setCode(cursor.getString(cursor.getColumnIndex("_stock_code")));
                stockInfo.setName(cursor.getString(cursor.getColumnIndex("_stock_name")));
                stockInfo.setMarket(cursor.getString(cursor.getColumnIndex("_market_code")));
                stockInfo.setPyname(cursor.getString(cursor.getColumnIndex("_abbreviation")));
                stockInfo.setType(cursor.getString(cursor.getColumnIndex("_type")));
                stockInfo.setOpen(Double.valueOf(cursor.getString(cursor.getColumnIndex("_open"))));
            }

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            db.endTransaction();
            db.close();
        }
        return stockInfo;

    }
}
