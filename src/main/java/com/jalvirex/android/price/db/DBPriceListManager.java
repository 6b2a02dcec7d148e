/*
 * Caches quote lists in one SQLite table, t_pricelist_info, where the pair of selecttype and
 * groupposition marks a group that can be replaced or read back on its own. Callers share one
 * instance from getInstance. updateDataList clears a group and then writes the new list one row
 * per item, and queryDataList rebuilds beans of a chosen class from a group, reading columns by
 * name through CursorHelper. Four bean types share the table, and each writes and reads only its
 * own columns. Each statement runs in its own transaction, and the database is closed after every
 * call.
 */
package com.jalvirex.android.price.db;

import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;

import com.jalvirex.android.price.beans.BondsInfo;
import com.jalvirex.android.price.beans.MoneyFlowDirectionInfo;
import com.jalvirex.android.price.beans.PlateInfo;
import com.jalvirex.android.price.beans.PriceInfo;
import com.jalvirex.android.price.utils.StockUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class DBPriceListManager {

	/**
	 * Created on the first getInstance call; the Context passed then is the one the helper is
	 * built with.
	 */
	private static DBPriceListManager mManager = null;
	private DBPriceListHelper dbhelper = null;
	
	private DBPriceListManager(Context context) {
		if (null == dbhelper) {
			dbhelper = new DBPriceListHelper(context);
		}
	}
	
	/**
	 * Later calls return the existing manager and ignore their context argument.
	 */
	public static DBPriceListManager getInstance(Context context) {
		if (null == mManager) {
			mManager = new DBPriceListManager(context);
		}
		return mManager;
	}
	
	/**
	 * 插入一条行情信息
	 */
	private void insert(String insertcols, String insertvalues, Object[] param) {
		// insertcols and insertvalues are joined straight into the SQL, so the column count, the
		// count of ? marks and param.length must all match. A failed insert is printed and
		// swallowed, so the caller cannot tell that the row is missing.
		SQLiteDatabase db = dbhelper.getWritableDatabase();
		String sql = "insert into " + "t_pricelist_info"
				+ " ("
				+ insertcols
				+ ") "
				+ "values (" + insertvalues + ")";
		// Each row gets its own transaction, so a list of n items means n separate commits.
		db.beginTransaction();
		try {
			db.execSQL(sql, param);
			db.setTransactionSuccessful();
		} catch (SQLException e) {
			e.printStackTrace();
		} finally {
			// If setTransactionSuccessful was skipped because execSQL threw, endTransaction rolls
			// the insert back.
			db.endTransaction();
			try {
				// Closing here means the next call reopens the database through
				// getWritableDatabase.
				db.close();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
	
	/**
	 * 更新一组行情数据列表
	 */
	@SuppressWarnings("rawtypes")
	public synchronized void updateDataList(List datalist, String selecttype, String groupposition) {
		// A null list leaves the stored group untouched, while an empty list clears it and inserts
		// nothing.
		if (null != datalist) {
			// 插入数据到数据库之前删除当前组表内数据
			deleteDataList(selecttype, groupposition);
			// The delete and every insert commit separately, so if an insert fails after the
			// delete, the group keeps only the rows that succeeded.
			insertDataList(datalist, selecttype, groupposition);
		}
	}
	
	/**
	 * 循环插入一组行情到数据库
	 */
	@SuppressWarnings("rawtypes")
	public synchronized void insertDataList(List datalist, String selecttype, String groupposition) {
		// The date stamp has eight digits in year, month, day order, and the same formatter is
		// then switched to a time pattern.
		SimpleDateFormat formatter = new SimpleDateFormat("yyyyMMdd");
		String nowdate = formatter.format(new Date());
		formatter.applyPattern("HH:mm:ss");
		String nowtime = formatter.format(new Date());
		// Each item is matched on its own, so mixed lists work. Items of any other type are
		// skipped without notice.
		for (Object obj : datalist) {
			if (obj instanceof PriceInfo) {
				PriceInfo priceinfo = (PriceInfo)obj;
				// The columns are listed in the same order as the param array below, and the 13
				// columns match 13 placeholders.
				String insertcols = "_stock_code,_stock_name,_market,_type,_now,_up,_uppercent,_hsl,_upaccumulativetotal,_selecttype,_groupposition,_updatedate,_updatetime";
				String insertvalues = "?,?,?,?,?,?,?,?,?,?,?,?,?";
				Object[] param = {priceinfo.getCode(),//code
								priceinfo.getName(),//name
								priceinfo.getMarket(),//market
								priceinfo.getType(),//type
								priceinfo.getNow(),//now
								priceinfo.getUp(),//up
								priceinfo.getUppercent(),//uppercent
								priceinfo.getHsl(),//hsl
								priceinfo.getUpAccumulativeTotal(),//upaccumulativetotal
								selecttype,//selecttype
								groupposition,//groupposition
								nowdate,//updatedate
								nowtime};//updatetime
				insert(insertcols, insertvalues, param);
			} else if (obj instanceof PlateInfo) {
				PlateInfo plateinfo = (PlateInfo)obj;
				// Plate rows fill the _plate* columns and none of the stock columns, and the 15
				// columns match 15 placeholders.
				String insertcols = "_platename,_platecode,_platemarket,_platenow,_plateup,_plateuppercent,_plateupleaderstockname,_plateupleaderstockcode,_plateupleaderstockuppercent,_plateupleaderstockup,_plateupleaderstocknow,_selecttype,_groupposition,_updatedate,_updatetime";
				String insertvalues = "?,?,?,?,?,?,?,?,?,?,?,?,?,?,?";
				Object[] param = {plateinfo.getPlateName(),//platename
								plateinfo.getPlateCode(),//platecode
								plateinfo.getPlateMarket(),//platemarket
								plateinfo.getPlateNow(),//platenow
								plateinfo.getPlateUpAndDown(),//plateup
								plateinfo.getPlateChangeRatio(),//plateuppercent
								plateinfo.getUpLeaderStockName(),//plateupleaderstockname
								plateinfo.getUpLeaderStockCode(),//plateupleaderstockcode
								plateinfo.getUpLeaderStockChangeRatio(),//plateupleaderstockuppercent
								plateinfo.getUpLeaderStockUpAndDown(),//plateupleaderstockup
								plateinfo.getUpLeaderStockNow(),//plateupleaderstocknow
								selecttype,//selecttype
								groupposition,//groupposition
								nowdate,//updatedate
								nowtime};//updatetime
				insert(insertcols, insertvalues, param);
			} else if (obj instanceof BondsInfo) {
				BondsInfo bondinfo = (BondsInfo)obj;
				// Bonds reuse the shared stock columns, but name comes before code here, so the
				// param array follows that order.
				String insertcols = "_stock_name,_stock_code,_market,_now,_up,_uppercent,_dayyield,_type,_selecttype,_groupposition,_updatedate,_updatetime";
				String insertvalues = "?,?,?,?,?,?,?,?,?,?,?,?";
				Object[] param = {bondinfo.getName(),//name
								bondinfo.getCode(),//code
								bondinfo.getMarketCode(),//market
								bondinfo.getNow(),//now
								bondinfo.getUps_and_downs(),//up
								bondinfo.getUps_and_downs_amount(),//uppercent
								bondinfo.getUporyield(),//dayyield
								bondinfo.getType(),//type
								selecttype,//selecttype
								groupposition,//groupposition
								nowdate,//updatedate
								nowtime};//updatetime
				insert(insertcols, insertvalues, param);
			} else if (obj instanceof MoneyFlowDirectionInfo) {
				MoneyFlowDirectionInfo moneyflow = (MoneyFlowDirectionInfo)obj;
				// Money-flow rows share the stock columns and add _netmoneyflow, with 12 columns
				// and 12 placeholders.
				String insertcols = "_stock_name,_stock_code,_market,_now,_up,_uppercent,_netmoneyflow,_type,_selecttype,_groupposition,_updatedate,_updatetime";
				String insertvalues = "?,?,?,?,?,?,?,?,?,?,?,?";
				Object[] param = {moneyflow.getStockname(),//name
								moneyflow.getStockcode(),//code
								moneyflow.getMarket(),//market
								moneyflow.getNow(),//now
								moneyflow.getUp(),//up
								moneyflow.getUppercent(),//uppercent
								moneyflow.getNet_money_flow(),//netmoneyflow
								moneyflow.getStktype(),//type
								selecttype,//selecttype
								groupposition,//groupposition
								nowdate,//updatedate
								nowtime};//updatetime
				insert(insertcols, insertvalues, param);
			}
		}
	}
	
	/**
	 * 删除一组行情
	 */
	public synchronized void deleteDataList(String selecttype, String groupposition) {
		// Removes every row of the group, whatever bean type wrote it.
		SQLiteDatabase db = dbhelper.getWritableDatabase();
		String sql = "delete "
				+ "from t_pricelist_info"
				+ " where _selecttype=? "
				+ "and _groupposition=?";
		Object[] param = {selecttype, groupposition};
		db.beginTransaction();
		try {
			db.execSQL(sql, param);
			db.setTransactionSuccessful();
		} catch (SQLException e) {
			e.printStackTrace();
		} finally {
			db.endTransaction();
			try {
				db.close();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
	
	/**
	 * 查询一组行情
	 */
	@SuppressWarnings({"rawtypes", "unchecked"})
	public synchronized ArrayList queryDataList(String selecttype, String groupposition, String limitRow, Class clz) {
		// limitRow is joined into the SQL as text, so it must be a valid LIMIT value such as "20".
		ArrayList list = new ArrayList();
		// This instance is built only so the instanceof checks below can choose which columns to
		// read. A class that is none of the four types yields an empty list.
		Object obj = StockUtil.getJavaBean(clz);
		SQLiteDatabase db = dbhelper.getReadableDatabase();
		String sql = "select * "
				+ "from t_pricelist_info"
				+ " where _selecttype=? "
				+ "and _groupposition=? limit " + limitRow;
		String[] param = {selecttype, groupposition};
		db.beginTransaction();
		try {
			Cursor cursor = db.rawQuery(sql, param);
			CursorHelper curhelper = new CursorHelper(cursor);
			while (cursor.moveToNext()) {
				if (obj instanceof PriceInfo) {
					PriceInfo priceinfo = new PriceInfo();
					priceinfo.setName(curhelper.getString("_stock_name"));
					priceinfo.setCode(curhelper.getString("_stock_code"));
					priceinfo.setMarket(curhelper.getString("_market"));
					priceinfo.setType(curhelper.getString("_type"));
					priceinfo.setUp(curhelper.getDouble("_up"));
					priceinfo.setUppercent(curhelper.getDouble("_uppercent"));
					priceinfo.setHsl(curhelper.getDouble("_hsl"));
					priceinfo.setUpAccumulativeTotal(curhelper.getDouble("_upaccumulativetotal"));
					priceinfo.setNow(curhelper.getDouble("_now"));
					list.add(priceinfo);
				} else if (obj instanceof PlateInfo) {
					PlateInfo plateinfo = new PlateInfo();
					plateinfo.setPlateName(curhelper.getString("_platename"));
					plateinfo.setPlateCode(curhelper.getString("_platecode"));
					plateinfo.setPlateMarket(curhelper.getString("_platemarket"));
					plateinfo.setPlateNow(curhelper.getDouble("_platenow"));
					plateinfo.setPlateUpAndDown(curhelper.getDouble("_plateup"));
					plateinfo.setPlateChangeRatio(curhelper.getDouble("_plateuppercent"));
					plateinfo.setUpLeaderStockName(curhelper.getString("_plateupleaderstockname"));
					plateinfo.setUpLeaderStockCode(curhelper.getString("_plateupleaderstockcode"));
					plateinfo.setUpLeaderStockChangeRatio(curhelper.getDouble("_plateupleaderstockuppercent"));
					plateinfo.setUpLeaderStockUpAndDown(curhelper.getDouble("_plateupleaderstockup"));
					plateinfo.setUpLeaderStockNow(curhelper.getDouble("_plateupleaderstocknow"));
					list.add(plateinfo);
				} else if (obj instanceof BondsInfo) {
					BondsInfo bondsinfo = new BondsInfo();
					bondsinfo.setName(curhelper.getString("_stock_name"));
					bondsinfo.setCode(curhelper.getString("_stock_code"));
					bondsinfo.setMarketCode(curhelper.getString("_market"));
					// BondsInfo setters take strings, so the numeric columns are read back as text
					// rather than through getDouble.
					bondsinfo.setNow(curhelper.getString("_now"));
					bondsinfo.setUps_and_downs(curhelper.getString("_up"));
					bondsinfo.setUps_and_downs_amount(curhelper.getString("_uppercent"));
					bondsinfo.setUporyield(curhelper.getString("_dayyield"));
					bondsinfo.setType(curhelper.getString("_type"));
					list.add(bondsinfo);
				} else if (obj instanceof MoneyFlowDirectionInfo) {
					MoneyFlowDirectionInfo moneyflow = new MoneyFlowDirectionInfo();
					moneyflow.setStockname(curhelper.getString("_stock_name"));
					moneyflow.setStockcode(curhelper.getString("_stock_code"));
					moneyflow.setMarket(curhelper.getString("_market"));
					moneyflow.setNow(curhelper.getDouble("_now"));
					moneyflow.setUp(curhelper.getDouble("_up"));
					moneyflow.setUppercent(curhelper.getDouble("_uppercent"));
					moneyflow.setNet_money_flow(curhelper.getDouble("_netmoneyflow"));
					moneyflow.setStktype(curhelper.getString("_type"));
					list.add(moneyflow);
				}
			}
			db.setTransactionSuccessful();
		} catch (Exception e) {
			// On any exception the rows built so far are still returned.
			e.printStackTrace();
		} finally {
			db.endTransaction();
			try {
				db.close();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return list;
	}
	
	/**
	 * Reads a column of the cursor's current row by name. If the read throws, it prints the error
	 * and returns a default: "" for strings, 0 for int and 0.0 for double.
	 */
	private class CursorHelper {
		private Cursor mCursor;
		
		public CursorHelper(Cursor cursor) {
			mCursor = cursor;
		}
		
		public String getString(String name) {
			String result = "";
			if (null != mCursor) {
				try {
					// getColumnIndex returns -1 for an unknown name, and the read that follows
					// throws, so the caller gets the default.
					result = mCursor.getString(mCursor.getColumnIndex(name));
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			return result;
		}
		
		public int getInt(String name) {
			int result = 0;
			if (null != mCursor) {
				try {
					result = mCursor.getInt(mCursor.getColumnIndex(name));
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			return result;
		}
		
		public double getDouble(String name) {
			double result = 0.0;
			if (null != mCursor) {
				try {
					result = mCursor.getDouble(mCursor.getColumnIndex(name));
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			return result;
		}
	}

}
