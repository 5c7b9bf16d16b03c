/*
 * Creates one greenDAO session for the app database the first time getInstance is called and hands
 * out that same session afterwards.
 */
package com.android.providers.exchangrate.data;

import com.android.providers.exchangrate.app.ExchangRateApp;
import com.exchangrate.greendao.DaoMaster;
import com.exchangrate.greendao.DaoSession;

/**
 * Opens the app's greenDAO database once and hands out its session.
 */
public class GreenDaoHelper {
    private static final String DB_NAME = "exchangrate.db";
    private static GreenDaoHelper mGreenDaoHelper;
    private DaoSession mDaoSession;

    /**
     * Synchronized so that two threads calling first at once cannot open the database twice.
     */
    public synchronized static GreenDaoHelper getInstance() {
        if (null == mGreenDaoHelper)
            mGreenDaoHelper = new GreenDaoHelper();
        return mGreenDaoHelper;
    }

    private GreenDaoHelper() {
        // Needs ExchangRateApp.onCreate to have run, or getInstance() returns null here.
        DaoMaster.DevOpenHelper helper = new DaoMaster.DevOpenHelper(ExchangRateApp.getInstance(), DB_NAME);
        // getWritableDb opens or creates the database file on the calling thread.
        mDaoSession = new DaoMaster(helper.getWritableDb()).newSession();
    }

    public DaoSession getDaoSession() {
        return mDaoSession;
    }
}
