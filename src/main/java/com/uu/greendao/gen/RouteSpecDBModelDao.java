/*
 * Maps RouteSpecDBModel objects to rows of the ROUTE_SPEC_DBMODEL SQLite table and back, through
 * hooks that greenDAO's AbstractDao calls when it writes entities and reads cursors. Twelve
 * columns, id first and update_time last, follow one order across several places: the Properties
 * ordinals, the CREATE TABLE column list, the bind indices of both bindValues overloads and the
 * cursor positions in readKey and both readEntity methods. Any change must be made in all of them
 * together. Every column is nullable, and a null id on insert is replaced through
 * updateKeyAfterInsert by the row id SQLite assigns.
 */
package com.uu.greendao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.uu.leasingcar.route.model.db.RouteSpecDBModel;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "ROUTE_SPEC_DBMODEL".
 */
public class RouteSpecDBModelDao extends AbstractDao<RouteSpecDBModel, Long> {

    /**
     * Kept equal to the quoted name in createTable and dropTable, which spell it out rather than
     * use this constant.
     */
    public static final String TABLENAME = "ROUTE_SPEC_DBMODEL";

    /**
     * Properties of entity RouteSpecDBModel.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal i means statement index i+1 and cursor column offset+i. Id is the only
         * primary-key property and maps field id to column "_id".
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Name = new Property(1, String.class, "name", false, "NAME");
        public final static Property Type = new Property(2, Integer.class, "type", false, "TYPE");
        /**
         * The column is named DESC, an SQL keyword; it is accepted because createTable quotes it,
         * so hand-written SQL against this table has to quote "DESC" too.
         */
        public final static Property Desc = new Property(3, String.class, "desc", false, "DESC");
        /**
         * Min_time and Max_time are plain strings in TEXT columns, so SQL comparisons and ORDER BY
         * on them are textual: "9" sorts after "10".
         */
        public final static Property Min_time = new Property(4, String.class, "min_time", false, "MIN_TIME");
        public final static Property Max_time = new Property(5, String.class, "max_time", false, "MAX_TIME");
        /**
         * Is_half_day is a Float stored in a REAL column: bindDouble widens it exactly and
         * getFloat narrows it back, so a value such as 0.5f round-trips unchanged.
         */
        public final static Property Is_half_day = new Property(6, Float.class, "is_half_day", false, "IS_HALF_DAY");
        public final static Property All_day_km = new Property(7, Integer.class, "all_day_km", false, "ALL_DAY_KM");
        public final static Property All_day_hour = new Property(8, Integer.class, "all_day_hour", false, "ALL_DAY_HOUR");
        public final static Property Half_day_km = new Property(9, Integer.class, "half_day_km", false, "HALF_DAY_KM");
        public final static Property Half_day_hour = new Property(10, Integer.class, "half_day_hour", false, "HALF_DAY_HOUR");
        public final static Property Update_time = new Property(11, Long.class, "update_time", false, "UPDATE_TIME");
    }

    public RouteSpecDBModelDao(DaoConfig config) {
        super(config);
    }

    public RouteSpecDBModelDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        // true makes the call a no-op when the table exists; false lets SQLite reject it, and
        // execSQL then throws.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // "_id" INTEGER PRIMARY KEY aliases the row id, so inserting NULL there lets SQLite choose
        // the id; no other column has a default or NOT NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"ROUTE_SPEC_DBMODEL\" (" +
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"NAME\" TEXT," + // 1: name
                "\"TYPE\" INTEGER," + // 2: type
                "\"DESC\" TEXT," + // 3: desc
                "\"MIN_TIME\" TEXT," + // 4: min_time
                "\"MAX_TIME\" TEXT," + // 5: max_time
                "\"IS_HALF_DAY\" REAL," + // 6: is_half_day
                "\"ALL_DAY_KM\" INTEGER," + // 7: all_day_km
                "\"ALL_DAY_HOUR\" INTEGER," + // 8: all_day_hour
                "\"HALF_DAY_KM\" INTEGER," + // 9: half_day_km
                "\"HALF_DAY_HOUR\" INTEGER," + // 10: half_day_hour
                "\"UPDATE_TIME\" INTEGER);"); // 11: update_time
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        // true tolerates a missing table; false lets SQLite report one.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"ROUTE_SPEC_DBMODEL\"";
        db.execSQL(sql);
    }

    /**
     * @inheritdoc
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, RouteSpecDBModel entity) {
        // Null fields are skipped instead of bound, and earlier bindings outlive a statement's
        // reuse, so clearing first is what makes a skipped field NULL. Otherwise a null desc would
        // keep the previous entity's desc.
        stmt.clearBindings();

        // An unbound null id makes the insert store NULL in "_id", so SQLite assigns the key.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }

        Integer type = entity.getType();
        if (type != null) {
            stmt.bindLong(3, type);
        }

        String desc = entity.getDesc();
        if (desc != null) {
            stmt.bindString(4, desc);
        }

        String min_time = entity.getMin_time();
        if (min_time != null) {
            stmt.bindString(5, min_time);
        }

        String max_time = entity.getMax_time();
        if (max_time != null) {
            stmt.bindString(6, max_time);
        }

        // The column is REAL, so the Float goes through bindDouble; 0.5f binds as 0.5.
        Float is_half_day = entity.getIs_half_day();
        if (is_half_day != null) {
            stmt.bindDouble(7, is_half_day);
        }

        Integer all_day_km = entity.getAll_day_km();
        if (all_day_km != null) {
            stmt.bindLong(8, all_day_km);
        }

        Integer all_day_hour = entity.getAll_day_hour();
        if (all_day_hour != null) {
            stmt.bindLong(9, all_day_hour);
        }

        Integer half_day_km = entity.getHalf_day_km();
        if (half_day_km != null) {
            stmt.bindLong(10, half_day_km);
        }

        Integer half_day_hour = entity.getHalf_day_hour();
        if (half_day_hour != null) {
            stmt.bindLong(11, half_day_hour);
        }

        Long update_time = entity.getUpdate_time();
        if (update_time != null) {
            stmt.bindLong(12, update_time);
        }
    }

    /**
     * @inheritdoc
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, RouteSpecDBModel entity) {
        // Uses the same indices, conversions and null skipping as the DatabaseStatement overload,
        // but for the platform SQLiteStatement. Keep both in step so stored rows do not depend on
        // which statement type the base class holds.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }

        Integer type = entity.getType();
        if (type != null) {
            stmt.bindLong(3, type);
        }

        String desc = entity.getDesc();
        if (desc != null) {
            stmt.bindString(4, desc);
        }

        String min_time = entity.getMin_time();
        if (min_time != null) {
            stmt.bindString(5, min_time);
        }

        String max_time = entity.getMax_time();
        if (max_time != null) {
            stmt.bindString(6, max_time);
        }

        Float is_half_day = entity.getIs_half_day();
        if (is_half_day != null) {
            stmt.bindDouble(7, is_half_day);
        }

        Integer all_day_km = entity.getAll_day_km();
        if (all_day_km != null) {
            stmt.bindLong(8, all_day_km);
        }

        Integer all_day_hour = entity.getAll_day_hour();
        if (all_day_hour != null) {
            stmt.bindLong(9, all_day_hour);
        }

        Integer half_day_km = entity.getHalf_day_km();
        if (half_day_km != null) {
            stmt.bindLong(10, half_day_km);
        }

        Integer half_day_hour = entity.getHalf_day_hour();
        if (half_day_hour != null) {
            stmt.bindLong(11, half_day_hour);
        }

        Long update_time = entity.getUpdate_time();
        if (update_time != null) {
            stmt.bindLong(12, update_time);
        }
    }

    /**
     * @inheritdoc
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads only the key at offset+0, where offset is the first column of this table in the
        // row; NULL gives null, not a numeric default.
        return cursor.isNull(offset + 0) ? null : Long.valueOf(cursor.getLong(offset + 0));
    }

    /**
     * @inheritdoc
     */
    @Override
    public RouteSpecDBModel readEntity(Cursor cursor, int offset) {
        // Property ordinal i comes from column offset+i; with offset 0, half_day_km is column 9
        // and update_time column 11. Numbers are null-checked first, so a NULL never becomes 0.
        RouteSpecDBModel entity = new RouteSpecDBModel( //
                cursor.isNull(offset + 0) ? null : Long.valueOf(cursor.getLong(offset + 0)), // id
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // name
                cursor.isNull(offset + 2) ? null : Integer.valueOf(cursor.getInt(offset + 2)), // type
                cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // desc
                cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // min_time
                cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // max_time
                cursor.isNull(offset + 6) ? null : Float.valueOf(cursor.getFloat(offset + 6)), // is_half_day
                cursor.isNull(offset + 7) ? null : Integer.valueOf(cursor.getInt(offset + 7)), // all_day_km
                cursor.isNull(offset + 8) ? null : Integer.valueOf(cursor.getInt(offset + 8)), // all_day_hour
                cursor.isNull(offset + 9) ? null : Integer.valueOf(cursor.getInt(offset + 9)), // half_day_km
                cursor.isNull(offset + 10) ? null : Integer.valueOf(cursor.getInt(offset + 10)), // half_day_hour
                cursor.isNull(offset + 11) ? null : Long.valueOf(cursor.getLong(offset + 11)) // update_time
        );
        return entity;
    }

    /**
     * @inheritdoc
     */
    @Override
    public void readEntity(Cursor cursor, RouteSpecDBModel entity, int offset) {
        // Refreshes an existing instance field by field, id included, from the same positions as
        // the constructor form.
        entity.setId(cursor.isNull(offset + 0) ? null : Long.valueOf(cursor.getLong(offset + 0)));
        entity.setName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setType(cursor.isNull(offset + 2) ? null : Integer.valueOf(cursor.getInt(offset + 2)));
        entity.setDesc(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setMin_time(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setMax_time(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setIs_half_day(cursor.isNull(offset + 6) ? null : Float.valueOf(cursor.getFloat(offset + 6)));
        entity.setAll_day_km(cursor.isNull(offset + 7) ? null : Integer.valueOf(cursor.getInt(offset + 7)));
        entity.setAll_day_hour(cursor.isNull(offset + 8) ? null : Integer.valueOf(cursor.getInt(offset + 8)));
        entity.setHalf_day_km(cursor.isNull(offset + 9) ? null : Integer.valueOf(cursor.getInt(offset + 9)));
        entity.setHalf_day_hour(cursor.isNull(offset + 10) ? null : Integer.valueOf(cursor.getInt(offset + 10)));
        entity.setUpdate_time(cursor.isNull(offset + 11) ? null : Long.valueOf(cursor.getLong(offset + 11)));
    }

    /**
     * @inheritdoc
     */
    @Override
    protected final Long updateKeyAfterInsert(RouteSpecDBModel entity, long rowId) {
        // The row id from the insert becomes the entity's id and is returned as its key;
        // afterwards hasKey reports true.
        entity.setId(rowId);
        return rowId;
    }

    /**
     * @inheritdoc
     */
    @Override
    public Long getKey(RouteSpecDBModel entity) {
        // Returns null for a null entity rather than throwing.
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
    public boolean hasKey(RouteSpecDBModel entity) {
        // Requires a non-null entity. An id of 0 still counts as a key; only null does not.
        return entity.getId() != null;
    }

    /**
     * @inheritdoc
     */
    @Override
    protected final boolean isEntityUpdateable() {
        // Constant true; every column has a setter, and updateKeyAfterInsert and the in-place
        // readEntity use those setters.
        return true;
    }
}
