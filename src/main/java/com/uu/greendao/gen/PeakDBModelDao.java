/*
 * Maps PeakDBModel objects to rows of the four-column PEAK_DBMODEL SQLite table for greenDAO's
 * AbstractDao, which calls these hooks to insert, load and update rows. createTable and dropTable
 * run the DDL, bindValues copies the entity's fields into a prepared statement, and the readEntity
 * overloads fill a new or an existing entity from a cursor row. Properties ordinals, CREATE TABLE
 * column order, 1-based bind indices and cursor offsets all follow one order and must change
 * together. The Long id in _id is the key; a null id on insert is replaced by the row id SQLite
 * assigns.
 */
package com.uu.greendao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.uu.leasingcar.peak.model.db.PeakDBModel;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "PEAK_DBMODEL".
 */
public class PeakDBModelDao extends AbstractDao<PeakDBModel, Long> {

    /**
     * Must match the quoted table name in createTable and dropTable.
     */
    public static final String TABLENAME = "PEAK_DBMODEL";

    /**
     * Properties of entity PeakDBModel.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinals 0 to 3 give each column's position after offset in a cursor, and ordinal plus
         * one is its bind index, so Update_time binds at 4.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Name = new Property(1, String.class, "name", false, "NAME");
        /**
         * Kept as one TEXT column; this DAO stores and returns the string exactly as given and
         * never parses it.
         */
        public final static Property Date_slot_jsonString = new Property(2, String.class, "date_slot_jsonString", false, "DATE_SLOT_JSON_STRING");
        public final static Property Update_time = new Property(3, Long.class, "update_time", false, "UPDATE_TIME");
    }

    /**
     * Builds the DAO with no DaoSession; the two-argument constructor also supplies one to the
     * base class.
     */
    public PeakDBModelDao(DaoConfig config) {
        super(config);
    }

    public PeakDBModelDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        // True gives CREATE TABLE IF NOT EXISTS "PEAK_DBMODEL" (...), which does nothing when the
        // table is already present.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // _id INTEGER PRIMARY KEY is SQLite's rowid alias, so an insert without an id gets a
        // generated key.
        db.execSQL("CREATE TABLE " + constraint + "\"PEAK_DBMODEL\" (" +
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"NAME\" TEXT," + // 1: name
                "\"DATE_SLOT_JSON_STRING\" TEXT," + // 2: date_slot_jsonString
                "\"UPDATE_TIME\" INTEGER);"); // 3: update_time
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        // Without IF EXISTS the drop raises an SQL error when no such table exists.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"PEAK_DBMODEL\"";
        db.execSQL(sql);
    }

    /**
     * @inheritdoc
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, PeakDBModel entity) {
        // Clears values left on this reused statement by the last entity, so each null field here
        // is stored as NULL.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            // Index 1 is _id; leaving it unbound for a null id lets SQLite choose the key.
            stmt.bindLong(1, id);
        }

        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }

        String date_slot_jsonString = entity.getDate_slot_jsonString();
        if (date_slot_jsonString != null) {
            stmt.bindString(3, date_slot_jsonString);
        }

        Long update_time = entity.getUpdate_time();
        if (update_time != null) {
            stmt.bindLong(4, update_time);
        }
    }

    /**
     * @inheritdoc
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, PeakDBModel entity) {
        // Mirrors the DatabaseStatement overload for SQLiteStatement; both need the same change
        // when a column changes.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }

        String date_slot_jsonString = entity.getDate_slot_jsonString();
        if (date_slot_jsonString != null) {
            stmt.bindString(3, date_slot_jsonString);
        }

        Long update_time = entity.getUpdate_time();
        if (update_time != null) {
            stmt.bindLong(4, update_time);
        }
    }

    /**
     * @inheritdoc
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads just the _id column at offset, null when it is NULL.
        return cursor.isNull(offset + 0) ? null : Long.valueOf(cursor.getLong(offset + 0));
    }

    /**
     * @inheritdoc
     */
    @Override
    public PeakDBModel readEntity(Cursor cursor, int offset) {
        // With offset 0, name is column 1, date_slot_jsonString column 2 and update_time column 3.
        PeakDBModel entity = new PeakDBModel( //
                cursor.isNull(offset + 0) ? null : Long.valueOf(cursor.getLong(offset + 0)), // id
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // name
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // date_slot_jsonString
                cursor.isNull(offset + 3) ? null : Long.valueOf(cursor.getLong(offset + 3)) // update_time
        );
        return entity;
    }

    /**
     * @inheritdoc
     */
    @Override
    public void readEntity(Cursor cursor, PeakDBModel entity, int offset) {
        // Overwrites all four fields of the given instance, id included; NULL columns set them to
        // null.
        entity.setId(cursor.isNull(offset + 0) ? null : Long.valueOf(cursor.getLong(offset + 0)));
        entity.setName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setDate_slot_jsonString(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setUpdate_time(cursor.isNull(offset + 3) ? null : Long.valueOf(cursor.getLong(offset + 3)));
    }

    /**
     * @inheritdoc
     */
    @Override
    protected final Long updateKeyAfterInsert(PeakDBModel entity, long rowId) {
        // Writes SQLite's generated rowId into the entity so it now identifies the inserted row.
        entity.setId(rowId);
        return rowId;
    }

    /**
     * @inheritdoc
     */
    @Override
    public Long getKey(PeakDBModel entity) {
        // Null entity yields a null key instead of an exception.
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
    public boolean hasKey(PeakDBModel entity) {
        // Expects a non-null entity; true once id is set.
        return entity.getId() != null;
    }

    /**
     * @inheritdoc
     */
    @Override
    protected final boolean isEntityUpdateable() {
        // Tells the base class that PeakDBModel instances may be modified in place.
        return true;
    }
}
