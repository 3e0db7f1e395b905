/*
 * Ties the greenDAO schema together: it registers each DAO class with the database, creates and
 * drops all their tables as a set, and opens DaoSession objects built from the shared per-DAO
 * configuration. OpenHelper creates the tables when the database is first made. DevOpenHelper
 * drops and recreates them on a version change, so stored rows are lost. A DAO added here must
 * appear in createAllTables, dropAllTables and the constructor alike.
 */
package com.uu.greendao.gen;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteDatabase.CursorFactory;
import android.util.Log;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.StandardDatabase;
import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

/**
 * Master of DAO (schema version 1): knows all DAOs.
 */
public class DaoMaster extends AbstractDaoMaster {
    /**
     * Passed to the helper as the database version; raising it triggers onUpgrade on devices
     * holding an older database.
     */
    public static final int SCHEMA_VERSION = 1;

    /** Creates underlying database table using DAOs. */
    public static void createAllTables(Database db, boolean ifNotExists) {
        // ifNotExists is passed unchanged to each of the thirteen DAOs.
        OrderIntentBeanDao.createTable(db, ifNotExists);
        OrderDBModelDao.createTable(db, ifNotExists);
        RouteSpecDBModelDao.createTable(db, ifNotExists);
        VehicleBeanDao.createTable(db, ifNotExists);
        VehicleCategoryBeanDao.createTable(db, ifNotExists);
        DriverBeanDao.createTable(db, ifNotExists);
        UserDBModelDao.createTable(db, ifNotExists);
        ProductBeanDao.createTable(db, ifNotExists);
        ManagerBeanDao.createTable(db, ifNotExists);
        CityBeanDao.createTable(db, ifNotExists);
        TagBeanDao.createTable(db, ifNotExists);
        PeakDBModelDao.createTable(db, ifNotExists);
        FleetBeanDao.createTable(db, ifNotExists);
    }

    /** Drops underlying database table using DAOs. */
    public static void dropAllTables(Database db, boolean ifExists) {
        OrderIntentBeanDao.dropTable(db, ifExists);
        OrderDBModelDao.dropTable(db, ifExists);
        RouteSpecDBModelDao.dropTable(db, ifExists);
        VehicleBeanDao.dropTable(db, ifExists);
        VehicleCategoryBeanDao.dropTable(db, ifExists);
        DriverBeanDao.dropTable(db, ifExists);
        UserDBModelDao.dropTable(db, ifExists);
        ProductBeanDao.dropTable(db, ifExists);
        ManagerBeanDao.dropTable(db, ifExists);
        CityBeanDao.dropTable(db, ifExists);
        TagBeanDao.dropTable(db, ifExists);
        PeakDBModelDao.dropTable(db, ifExists);
        FleetBeanDao.dropTable(db, ifExists);
    }

    public DaoMaster(SQLiteDatabase db) {
        this(new StandardDatabase(db));
    }

    /**
     * Each registration puts a DaoConfig for that DAO into daoConfigMap, which every session
     * opened below receives.
     */
    public DaoMaster(Database db) {
        super(db, SCHEMA_VERSION);
        registerDaoClass(OrderIntentBeanDao.class);
        registerDaoClass(OrderDBModelDao.class);
        registerDaoClass(RouteSpecDBModelDao.class);
        registerDaoClass(VehicleBeanDao.class);
        registerDaoClass(VehicleCategoryBeanDao.class);
        registerDaoClass(DriverBeanDao.class);
        registerDaoClass(UserDBModelDao.class);
        registerDaoClass(ProductBeanDao.class);
        registerDaoClass(ManagerBeanDao.class);
        registerDaoClass(CityBeanDao.class);
        registerDaoClass(TagBeanDao.class);
        registerDaoClass(PeakDBModelDao.class);
        registerDaoClass(FleetBeanDao.class);
    }

    /**
     * The Session identity scope caches loaded entities per session, so loading the same key twice
     * returns the same object.
     */
    public DaoSession newSession() {
        return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }

    /**
     * Lets the caller choose the identity scope, for example IdentityScopeType.None to skip entity
     * caching.
     */
    public DaoSession newSession(IdentityScopeType type) {
        return new DaoSession(db, type, daoConfigMap);
    }

    /**
     * Calls {@link #createAllTables(Database, boolean)} in {@link #onCreate(Database)} -
     */
    public static abstract class OpenHelper extends DatabaseOpenHelper {
        public OpenHelper(Context context, String name, CursorFactory factory) {
            // Ties the helper's version to SCHEMA_VERSION, against which onCreate or onUpgrade is
            // chosen.
            super(context, name, factory, SCHEMA_VERSION);
        }

        @Override
        public void onCreate(Database db) {
            Log.i("greenDAO", "Creating tables for schema version " + SCHEMA_VERSION);
            // A freshly created database has no tables, so plain CREATE TABLE without IF NOT
            // EXISTS is expected to succeed.
            createAllTables(db, false);
        }
    }

    /** WARNING: Drops all table on Upgrade! Use only during development. */
    public static class DevOpenHelper extends OpenHelper {
        public DevOpenHelper(Context context, String name, CursorFactory factory) {
            super(context, name, factory);
        }

        @Override
        public void onUpgrade(Database db, int oldVersion, int newVersion) {
            Log.i("greenDAO", "Upgrading schema from version " + oldVersion + " to " + newVersion + " by dropping all tables");
            // ifExists is true, so an old database that lacks some table still upgrades.
            dropAllTables(db, true);
            // Recreating through onCreate gives the upgraded database the same schema as a fresh
            // install.
            onCreate(db);
        }
    }
}
