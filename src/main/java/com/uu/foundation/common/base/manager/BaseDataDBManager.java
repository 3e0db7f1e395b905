package com.uu.foundation.common.base.manager;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Holds one database connection; subclasses open it in connect(), which runs on the first
 * getDaoSession().
 */
public abstract class BaseDataDBManager<S> {
    protected SQLiteOpenHelper helper;
    protected SQLiteDatabase db;
    protected S daoSession;

    protected abstract String getDBFile();

    protected abstract SQLiteOpenHelper getSQLiteOpenHelper();

    protected abstract void connect();

    public synchronized S getDaoSession() {
        // connect() must set daoSession, or every call connects again.
        if (daoSession == null) {
            connect();
        }
        return daoSession;
    }

    public synchronized void close() {
        // daoSession is kept after closing, so getDaoSession() does not call connect() again.
        if (helper != null) {
            helper.close();
        }
    }
}
