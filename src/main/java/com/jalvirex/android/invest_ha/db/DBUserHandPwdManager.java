/*
 * Stores rows of userid, encrypted trade password, hand password and enable flag in t_handpwd
 * through one shared instance. updateDataList deletes any row for the bean's userid and then
 * inserts a fresh one, so rows saved that way stay one per userid. Each write and query gets the
 * database from the helper, runs one statement inside a transaction, and closes the database in
 * finally, so no connection is kept between calls. Trade passwords pass through encrypt on the way
 * in and decrypt on the way out; the other columns are stored as given, with the flag kept as the
 * text "true" or "false".
 */
package com.jalvirex.android.invest_ha.db;

import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;

import com.jalvirex.android.invest_ha.pojo.UserPwdBean;
import com.jalvirex.android.invest_ha.security.SecurityHelper;

public class DBUserHandPwdManager {
    /**
     * Shared instance, created lazily by getInstance; the helper keeps the Context from whichever
     * call created it.
     */
    private static DBUserHandPwdManager mManager = null;
    private  DBUserHandPwdHelper dbhelper=null;

    private DBUserHandPwdManager(Context c) {

        if(dbhelper==null){
            dbhelper = new DBUserHandPwdHelper(c);

        }
    }


    /**
     * 单例，避免重复申请内存
     * @param c
     * @return
     */
    public static DBUserHandPwdManager getInstance(Context c) {
        // Once the instance exists, later calls return it and their Context argument is not used.
        if (mManager == null) {

            mManager = new DBUserHandPwdManager(c);
        }
        return mManager;
    }




    /**
     * 存储/更新数据
     */
    public synchronized void updateDataList(UserPwdBean bean) {

        // A null bean is ignored here; the delete and insert below both call its getters.
        if (bean==null) {

            return;
        }
        // Deleting first means a save replaces any earlier row for the same userid instead of
        // adding a second one; both calls lock this same object, and Java monitors are re-entrant,
        // so calling them from this synchronized method does not block.
        deleteDataList(bean);
        insertDataList(bean);
    }


    /**
     * 存储数据
     */
    public synchronized void insertDataList(UserPwdBean bean) {
        // Only the empty string is rejected for userid or trade password; in that case no row is
        // written and the method returns silently.
        if ("".equals(bean.getUserid())||"".equals(bean.getTradepwd())){
            return;
        }
        SQLiteDatabase db = dbhelper.getWritableDatabase();
        String sql = "insert into t_handpwd (userid,tradepwd,handpwd,enable) VALUES (?,?,?,?)";
        // Only the trade password is encrypted; if encryption throws, encrypt returns "" and that
        // empty text is what gets stored.
        Object[] param = new Object[]{bean.getUserid(),encrypt(bean.getTradepwd()),bean.getHandpwd(),bean.getEnable()};
        // An SQLException is printed and swallowed, so setTransactionSuccessful is skipped,
        // endTransaction rolls the insert back, and the caller gets no sign of the failure.
        db.beginTransaction();
        try {
            db.execSQL(sql, param);
            db.setTransactionSuccessful();

        } catch (SQLException e) {
            e.printStackTrace();

        }finally{
            // endTransaction has to run before close; the database is closed after every call and
            // the helper reopens it on the next one.
            db.endTransaction();
            try {
                db.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * 删除数据,按userid
     * @param bean
     */
    public synchronized void deleteDataList(UserPwdBean bean) {

        SQLiteDatabase db = dbhelper.getWritableDatabase();
        // Removes every row with this userid, not just the first.
        String sql = "delete from t_handpwd where userid=?";
        Object[] param = new Object[]{bean.getUserid()};
        db.beginTransaction();
        try {
            db.execSQL(sql, param);
            db.setTransactionSuccessful();

        } catch (SQLException e) {
            e.printStackTrace();

        }finally{
            db.endTransaction();
            try {
                db.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public synchronized void modifyPwdEnable(String userid,boolean isEnable) {
        SQLiteDatabase db = dbhelper.getWritableDatabase();
        String sql = "update t_handpwd set enable=? where userid=?";
        Object[] param = new Object[2];
        // The flag is written as text, matching the strings that queryUserPwd(boolean) searches
        // for.
        if(isEnable){
            param[0] = "true";
        }else{
            param[0] = "false";
        }
        param[1] = userid;
        db.beginTransaction();
        try {
            db.execSQL(sql, param);
            db.setTransactionSuccessful();

        } catch (SQLException e) {
            e.printStackTrace();

        }finally{
            db.endTransaction();
            try {
                db.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 查询数据，按userid
     *
     * @param pwd
     * @return
     */
    public synchronized UserPwdBean queryUserPwd(String pwd) {
        // The argument is compared against the userid column. Only the first matching row is read
        // and null is returned when none matches; if something in the read throws, the exception
        // is printed and whatever bean had been built so far is returned.
        SQLiteDatabase db = dbhelper.getReadableDatabase();
        String sql = "select * from t_handpwd where userid=?";
        String[] param = new String[]{pwd};
        UserPwdBean bean = null;
        db.beginTransaction();
        try {
            int countrow = 0;
            Cursor c = db.rawQuery(sql, param);
            countrow = c.getCount();
            if (countrow > 0) {
                // A new cursor sits before the first row, so one moveToNext lands on the first
                // match.
                c.moveToNext();
                CursorHelper ch = new CursorHelper(c);
                bean = new UserPwdBean();
                bean.setUserid(ch.getString("userid"));
                // The stored trade password is decrypted back to plain text; if decryption fails,
                // the field gets "".
                bean.setTradepwd(decrypt(ch.getString("tradepwd")));
                bean.setHandpwd(ch.getString("handpwd"));
                bean.setEnable(ch.getString("enable"));
            }
            db.setTransactionSuccessful();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            db.endTransaction();
            try {
                db.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return bean;
    }


    /**
     * Returns the first row whose enable text equals "true" or "false", as requested, or null when
     * none matches. The query has no ORDER BY, so which row comes first is up to SQLite.
     */
    public synchronized UserPwdBean queryUserPwd(boolean isHandpwdEnable) {
        SQLiteDatabase db = dbhelper.getReadableDatabase();
        String sql = "select * from t_handpwd where enable=?";
        String[] param = new String[1];
        if(isHandpwdEnable){
            param[0] = "true";
        }else{
            param[0] = "false";
        }
        UserPwdBean bean = null;
        db.beginTransaction();
        try {
            int countrow = 0;
            Cursor c = db.rawQuery(sql, param);
            countrow = c.getCount();
            if (countrow > 0) {
                c.moveToNext();
                CursorHelper ch = new CursorHelper(c);
                bean = new UserPwdBean();
                bean.setUserid(ch.getString("userid"));
                bean.setTradepwd(decrypt(ch.getString("tradepwd")));
                bean.setHandpwd(ch.getString("handpwd"));
                bean.setEnable(ch.getString("enable"));
            }
            db.setTransactionSuccessful();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            db.endTransaction();
            try {
                db.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return bean;
    }



    /**
     * Reads columns by name from a cursor already on a row. Each getter returns its default ("",
     * 0, 0.0 or null) when the cursor is null or the lookup or read throws, so a bad column name
     * does not escape as an exception.
     */
    private class CursorHelper
    {
        private Cursor mCursor;
        public CursorHelper(Cursor cursor){
            mCursor = cursor;
        }

        public String getString(String key)
        {
            String ret = "";
            if (mCursor != null)
            {
                try
                {
                    // getColumnIndex returns -1 for an unknown name; any exception from the read
                    // is printed and ret keeps its default.
                    ret = mCursor.getString(mCursor.getColumnIndex(key));
                }
                catch (Exception e)
                {
                    e.printStackTrace();
                }
            }
            return ret;
        }

        public int getInt(String key)
        {
            int ret = 0;
            if (mCursor != null)
            {
                try
                {
                    ret = mCursor.getInt(mCursor.getColumnIndex(key));
                }
                catch (Exception e)
                {
                    e.printStackTrace();
                }
            }
            return ret;
        }
        public double getDouble(String key)
        {
            double ret = 0;
            if (mCursor != null)
            {
                try
                {
                    ret = mCursor.getDouble(mCursor.getColumnIndex(key));
                }
                catch (Exception e)
                {
                    e.printStackTrace();
                }
            }
            return ret;
        }


        public byte[] getBlob(String key)
        {
            byte[] ret = null;
            if (mCursor != null)
            {
                try
                {
                    ret = mCursor.getBlob(mCursor.getColumnIndex(key));
                }
                catch (Exception e)
                {
                    e.printStackTrace();
                }
            }
            return ret;
        }
    }

    /**
     * 字符串数据进行加密处理
     *
     * @param input 待进行加密处理的字符串数据
     * @return String
     */
    public String encrypt(String input)
    {
        // Starts as "" so that a failure in SecurityHelper.encrypt returns an empty string instead
        // of throwing.
        String encryptStr = "";

        try
        {
            encryptStr = SecurityHelper.encrypt(input);
        }
        catch (Exception e)
        {

            e.printStackTrace();
        }

        return encryptStr;
    }

    /**
     * 字符串数据进行解密处理
     *
     * @param input 待进行解密处理的字符串数据
     * @return String
     */
    public String decrypt(String input)
    {
        // Starts as "" so that a failure in SecurityHelper.decrypt returns an empty string instead
        // of throwing.
        String decryptStr = "";

        try
        {
            decryptStr = SecurityHelper.decrypt(input);
        }
        catch (Exception e)
        {

            e.printStackTrace();
        }

        return decryptStr;
    }


}
