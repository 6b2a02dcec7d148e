/*
 * Checks that DBUserHandPwdManager keeps a trade password encrypted on disk. It saves a
 * UserPwdBean through the manager, reads the raw tradepwd column of handpwd.db directly, and then
 * reads the record back through queryUserPwd. The static mManager field is cleared first, so
 * getInstance builds a manager bound to the current test's application.
 */
package com.jalvirex.android.invest_ha.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.jalvirex.android.invest_ha.pojo.UserPwdBean;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class DBUserHandPwdManagerTest {

    @Before
    public void newProcess() {
        // Robolectric gives each test a new application, so a manager kept from an earlier test
        // would still point at the old application's database.
        ReflectionHelpers.setStaticField(DBUserHandPwdManager.class, "mManager", null);
    }

    @Test
    public void tradePasswordIsStoredEncryptedAndComesBackDecrypted() {
        // the singleton may still hold an earlier test's app (engine tests start the trade module)
        org.robolectric.util.ReflectionHelpers.setStaticField(DBUserHandPwdManager.class, "mManager", null);
        UserPwdBean bean = new UserPwdBean();
        bean.setUserid("13812345678");
        bean.setTradepwd("901234");
        bean.setHandpwd("0125");
        bean.setEnable("true");
        DBUserHandPwdManager.getInstance(RuntimeEnvironment.getApplication()).updateDataList(bean);

        // Opening the file read-only, outside the manager, shows the column exactly as it was
        // written, before any decryption.
        SQLiteDatabase db = SQLiteDatabase.openDatabase(RuntimeEnvironment.getApplication()
                .getDatabasePath("handpwd.db").getPath(), null, SQLiteDatabase.OPEN_READONLY);
        Cursor c = db.rawQuery("select tradepwd from t_handpwd", null);
        c.moveToFirst();
        assertNotEquals("901234", c.getString(0));
        db.close();

        UserPwdBean stored = DBUserHandPwdManager.getInstance(RuntimeEnvironment.getApplication())
                .queryUserPwd("13812345678");
        assertEquals("901234", stored.getTradepwd());
    }
}
