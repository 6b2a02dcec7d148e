/*
 * Provides a SQLite database that ships in the app's assets: on first use the file named by the
 * database/DATABASE_FILE_NAME config entry is copied from assets/db into the app's files
 * directory, then opened and cached. Before that copy, other .db files in the directory whose
 * names contain gpcx are deleted. getWritableDatabase and getReadableDatabase both return the same
 * cached handle, reopening it if it was closed. The stock table name, column names and create
 * statement are public constants.
 */
package com.jalvirex.android.price.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.jalvirex.adf.tools.ConfigStore;

import java.io.File;
import java.io.FileFilter;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

public class DBOpenHelper {

	private File mDbFile = null;
	private SQLiteDatabase mDb = null;
	private Context mContext = null;
	private String mFilesPath;
	private String mDbName;

	// 数据表的字段
	public static final String TABLE_STOCK_INFO = "t_stock_info"; // 行情表
	public static final String STOCK_CODE = "_stock_code"; // 股票代码
	public static final String STOC_KNAME = "_stock_name"; // 股票名称
	public static final String MARKET_CODE = "_market_code"; // 市场ID
	public static final String TYPE = "_type"; // 类型
	public static final String ABBREVIATION = "_abbreviation"; // 拼音简写
	public static final String OPEN = "_open";

	public static final String SQL_CREATE_TABLE_STOCK_INFO = "create table " + TABLE_STOCK_INFO
			+ "(id integer primary key autoincrement," + STOCK_CODE + " varchar(10)," + STOC_KNAME
			+ " varchar(50)," + MARKET_CODE + " varchar(50)," + TYPE + " varchar(20)," + ABBREVIATION
			+ " varchar(20)," + OPEN + " varchar(20))";

	public DBOpenHelper(Context context) {
		this.mContext = context;
		this.mFilesPath = context.getFilesDir().getAbsolutePath();
		this.mDbName = ConfigStore.getConfigValue("database", "DATABASE_FILE_NAME");
	}

	private SQLiteDatabase getDBInstance() {

		if (null == mDbFile) {
			mDbFile = new File(mFilesPath, mDbName);
		}
		// 检查数据库文件是否存在,不存在则从assets中复制
		if (!mDbFile.exists()) {
			// The target file is missing at this point, so only other matching .db files are
			// removed before the fresh copy is written.
			deleteHistoryDbFiles();
			copyDBToSystemDocumentFromAsset();
		}
		// The cached handle is reused while open; if a caller closes it, the next call opens the
		// file again.
		if (null == mDb || !mDb.isOpen()) {
			mDb = SQLiteDatabase.openOrCreateDatabase(mDbFile, null);
		}
		return mDb;
	}

	private void deleteHistoryDbFiles() {

		List<String> listpath = searchFile(mFilesPath, "gpcx", ".db");
		for (String path : listpath) {
			deleteFile(path);
		}
	}

	// 从assets拷贝文件到应用的特定目录中
	private void copyDBToSystemDocumentFromAsset() {

		FileOutputStream fos = null;
		try {
			fos = new FileOutputStream(mDbFile);
		} catch (FileNotFoundException e1) {
			e1.printStackTrace();
		}
		InputStream is = null;
		try {
			is = mContext.getAssets().open("db" + File.separator + mDbName);
		} catch (IOException e) {
			e.printStackTrace();
		}
		byte[] bt = new byte[1024];
		try {
			int len = 0;
			// Reads in 1024-byte chunks and writes only len bytes, since the last read can be
			// short: a 2500-byte asset is written as 1024, 1024 and 452 bytes.
			while ((len = is.read(bt)) != -1) {
				fos.write(bt, 0, len);
			}
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			if (is != null) {
				try {
					is.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
			if (fos != null) {
				try {
					fos.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
	}

	// 删除本地数据库
	public boolean deleteFile(String filepath) {
		// Returns true only when the path names an existing regular file; directories and missing
		// paths return false without deleting anything.
		boolean flag = false;
		File file = new File(filepath);
		if (file.isFile() && file.exists()) {
			file.delete();
			flag = true;
		}
		return flag;
	}

	/**
	 * 该方法根据指定的文件目录路径||文件名和文件扩展名搜索所有适合的文件. Search files by file name fragment and
	 * filenameExtension in the directory path.<br>
	 * 如果根据的文件名搜索,参数filenameExtension为""<br>
	 * If search file by file name,the filenameExtension is "".
	 * 
	 * @param dirPath
	 *            根据路径名搜索(dirPath为文件的父目录).
	 * @param fuzzyName
	 *            根据文件名片段搜索文件.
	 * @param filenameExtension
	 *            根据文件扩展名搜索文件.
	 * @return 返回符合条件的文件路径列表.
	 */
	public List<String> searchFile(String dirPath, final String fuzzyName,
									final String filenameExtension) {
		List<String> list = new ArrayList<String>();
		// An empty dirPath gives an empty list; otherwise a trailing separator is added before
		// listing.
		if (!"".equals(dirPath)) {// 判断路径是否为空.
			if (!dirPath.endsWith(File.separator)) {// 判断路径是否为File.separator结尾，否则补上
				dirPath = dirPath + File.separator;
			}
			File dirfile = new File(dirPath);
			/* 过滤文件名或文件名和文件扩展名. */
			FileFilter filter = new FileFilter() {

				@Override
				public boolean accept(File file) {
					// A name matches when it ends with the extension and contains the fragment
					// anywhere, so with gpcx and .db, old_gpcx2.db matches and gpcx.db-journal
					// does not.
					return (file.getName().endsWith(filenameExtension) && file.getName().contains(
							fuzzyName));
				}
			};
			File[] fileArray = dirfile.listFiles(filter);
			for (File file : fileArray) {
				list.add(file.getAbsolutePath());
			}
		}
		return list;
	}

	/**
	 * create a writable database
	 * 
	 * @return SQLiteDatabase
	 */
	public SQLiteDatabase getWritableDatabase() {

		// No read-only handle exists; this and getReadableDatabase share getDBInstance and its
		// cached handle.
		return getDBInstance();
	}

	/**
	 * create a readable database
	 * 
	 * @return SQLiteDatabase
	 */
	public SQLiteDatabase getReadableDatabase() {

		return getDBInstance();
	}

}
