/*
 * Maps ManagerBean objects to rows of the MANAGER_BEAN SQLite table for greenDAO's AbstractDao,
 * which calls the hooks here whenever it inserts, loads or updates a row. createTable and
 * dropTable run the DDL; bindValues writes the entity's seven fields into a prepared statement,
 * and the readEntity overloads read a cursor row into either a new instance or an existing one.
 * Column order is fixed jointly by the Properties ordinals, the CREATE TABLE text, the 1-based
 * bind indices and the cursor offsets, so changing one means changing all. The Long id in _id is
 * the key, and a null id on insert is replaced by the row id SQLite generates.
 */
package com.uu.greendao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.uu.leasingcar.manager.model.bean.ManagerBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "MANAGER_BEAN".
 */
public class ManagerBeanDao extends AbstractDao<ManagerBean, Long> {

    /**
     * Must match the quoted name used in createTable and dropTable.
     */
    public static final String TABLENAME = "MANAGER_BEAN";

    /**
     * Properties of entity ManagerBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinals run 0 to 6 in table column order; bind indices are ordinal plus one, so
         * Role_id, ordinal 3, binds at index 4 and is read from cursor column offset+3.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Name = new Property(1, String.class, "name", false, "NAME");
        public final static Property Mobile = new Property(2, String.class, "mobile", false, "MOBILE");
        /**
         * Typed Integer, so role_id is read with getInt and bound with bindLong.
         */
        public final static Property Role_id = new Property(3, Integer.class, "role_id", false, "ROLE_ID");
        public final static Property Motorcade_ids = new Property(4, String.class, "motorcade_ids", false, "MOTORCADE_IDS");
        public final static Property City_ids = new Property(5, String.class, "city_ids", false, "CITY_IDS");
        public final static Property Update_time = new Property(6, Long.class, "update_time", false, "UPDATE_TIME");
    }

    /**
     * Single-argument form creates the DAO with no DaoSession attached; the next constructor
     * passes one to the base class.
     */
    public ManagerBeanDao(DaoConfig config) {
        super(config);
    }

    public ManagerBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        // ifNotExists true yields CREATE TABLE IF NOT EXISTS "MANAGER_BEAN" (...), which leaves an
        // existing table untouched instead of raising an error.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // _id INTEGER PRIMARY KEY aliases SQLite's rowid, which is what lets inserts with a null
        // id receive a generated key.
        db.execSQL("CREATE TABLE " + constraint + "\"MANAGER_BEAN\" (" +
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"NAME\" TEXT," + // 1: name
                "\"MOBILE\" TEXT," + // 2: mobile
                "\"ROLE_ID\" INTEGER," + // 3: role_id
                "\"MOTORCADE_IDS\" TEXT," + // 4: motorcade_ids
                "\"CITY_IDS\" TEXT," + // 5: city_ids
                "\"UPDATE_TIME\" INTEGER);"); // 6: update_time
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        // Without IF EXISTS, dropping a table that is not there raises an SQL error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"MANAGER_BEAN\"";
        db.execSQL(sql);
    }

    /**
     * @inheritdoc
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, ManagerBean entity) {
        // Clears values left from the last entity bound to this reused statement, so a null field
        // here ends up as NULL.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            // Bind index 1 is the _id column; leaving it unbound when id is null lets SQLite
            // choose the key.
            stmt.bindLong(1, id);
        }

        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }

        String mobile = entity.getMobile();
        if (mobile != null) {
            stmt.bindString(3, mobile);
        }

        Integer role_id = entity.getRole_id();
        if (role_id != null) {
            // bindLong widens the Integer to long; values written this way fit in int, so getInt
            // on read returns them unchanged.
            stmt.bindLong(4, role_id);
        }

        String motorcade_ids = entity.getMotorcade_ids();
        if (motorcade_ids != null) {
            stmt.bindString(5, motorcade_ids);
        }

        String city_ids = entity.getCity_ids();
        if (city_ids != null) {
            stmt.bindString(6, city_ids);
        }

        Long update_time = entity.getUpdate_time();
        if (update_time != null) {
            stmt.bindLong(7, update_time);
        }
    }

    /**
     * @inheritdoc
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, ManagerBean entity) {
        // Mirrors the DatabaseStatement overload for SQLiteStatement; any column change must be
        // made in both bodies.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }

        String mobile = entity.getMobile();
        if (mobile != null) {
            stmt.bindString(3, mobile);
        }

        Integer role_id = entity.getRole_id();
        if (role_id != null) {
            stmt.bindLong(4, role_id);
        }

        String motorcade_ids = entity.getMotorcade_ids();
        if (motorcade_ids != null) {
            stmt.bindString(5, motorcade_ids);
        }

        String city_ids = entity.getCity_ids();
        if (city_ids != null) {
            stmt.bindString(6, city_ids);
        }

        Long update_time = entity.getUpdate_time();
        if (update_time != null) {
            stmt.bindLong(7, update_time);
        }
    }

    /**
     * @inheritdoc
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Returns just the _id value at offset, null when the column is NULL.
        return cursor.isNull(offset + 0) ? null : Long.valueOf(cursor.getLong(offset + 0));
    }

    /**
     * @inheritdoc
     */
    @Override
    public ManagerBean readEntity(Cursor cursor, int offset) {
        // Columns are read relative to offset; with offset 0, role_id is column 3 and update_time
        // column 6.
        ManagerBean entity = new ManagerBean( //
                cursor.isNull(offset + 0) ? null : Long.valueOf(cursor.getLong(offset + 0)), // id
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // name
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // mobile
                cursor.isNull(offset + 3) ? null : Integer.valueOf(cursor.getInt(offset + 3)), // role_id
                cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // motorcade_ids
                cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // city_ids
                cursor.isNull(offset + 6) ? null : Long.valueOf(cursor.getLong(offset + 6)) // update_time
        );
        return entity;
    }

    /**
     * @inheritdoc
     */
    @Override
    public void readEntity(Cursor cursor, ManagerBean entity, int offset) {
        // Refills an existing instance from the row, replacing every field including id; NULL
        // columns set the field to null.
        entity.setId(cursor.isNull(offset + 0) ? null : Long.valueOf(cursor.getLong(offset + 0)));
        entity.setName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setMobile(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setRole_id(cursor.isNull(offset + 3) ? null : Integer.valueOf(cursor.getInt(offset + 3)));
        entity.setMotorcade_ids(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setCity_ids(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setUpdate_time(cursor.isNull(offset + 6) ? null : Long.valueOf(cursor.getLong(offset + 6)));
    }

    /**
     * @inheritdoc
     */
    @Override
    protected final Long updateKeyAfterInsert(ManagerBean entity, long rowId) {
        // Copies the SQLite-assigned rowId into the entity so it refers to the row just inserted.
        entity.setId(rowId);
        return rowId;
    }

    /**
     * @inheritdoc
     */
    @Override
    public Long getKey(ManagerBean entity) {
        // Null entity maps to a null key; no exception is thrown.
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /**
     * @inheritdoc
     */
    @Override
    public boolean hasKey(ManagerBean entity) {
        // Unlike getKey, this does not guard against a null entity; it is true once id is
        // non-null.
        return entity.getId() != null;
    }

    /**
     * @inheritdoc
     */
    @Override
    protected final boolean isEntityUpdateable() {
        // Declares to the base class that ManagerBean instances can be updated in place.
        return true;
    }
}
