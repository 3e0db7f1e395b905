/*
 * Picks an SQLite file name for a storage scope and opens a greenDAO session on it for the base
 * manager. A constructor fixes the name, getDBFile adds the .db suffix, and connect builds the
 * helper, the writable database and the session in that order, filling the helper, db and
 * daoSession fields inherited from the base class.
 */
package com.uu.leasingcar.common.common.manager;

import android.database.sqlite.SQLiteOpenHelper;

import com.uu.foundation.application.AppContextUtils;
import com.uu.foundation.common.base.manager.BaseDataDBManager;
import com.uu.greendao.gen.DaoMaster;
import com.uu.greendao.gen.DaoSession;
import com.uu.leasingcar.login.model.LoginDataManager;

public class DataDBManager extends BaseDataDBManager<DaoSession> {


    private String dbFilePath = null;

    public DataDBManager(String key) {
        dbFilePath = "common";
    }

    public DataDBManager(String key, boolean isUserData) {
        String path = "private";
        if (isUserData) {
            // The uid is read once, at construction, so uid 42 gives 42_private.db, while a null
            // uid yields null_private.db.
            Long uidLong = LoginDataManager.getInstance().getLoginUid();
            path = uidLong + "_" + path;
        }

        dbFilePath = path;
    }

    @Override
    protected String getDBFile() {
        return dbFilePath + ".db";
    }

    @Override
    protected SQLiteOpenHelper getSQLiteOpenHelper() {
        return new DaoMaster.DevOpenHelper(AppContextUtils.getContext(),
                getDBFile(), null);
    }

    @Override
    protected void connect() {
        helper = getSQLiteOpenHelper();
        db = helper.getWritableDatabase();
        DaoMaster daoMaster = new DaoMaster(db);
        daoSession = daoMaster.newSession();
    }

}
