/*
 * Maps VehicleCategoryBean objects to rows of the VEHICLE_CATEGORY_BEAN SQLite table through the
 * hooks of greenDAO's AbstractDao. The Properties ordinals 0 to 6 fix the order used in three
 * places: the CREATE TABLE columns, bind indices 1 to 7, and cursor columns offset+0 to offset+6.
 * These must stay in step. Fields are nullable wrappers, and the Boolean status is stored as an
 * INTEGER 1 or 0. The _id column is the Long key, assigned back to the entity after an insert.
 */
package com.uu.greendao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.uu.leasingcar.vehicle.model.db.VehicleCategoryBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "VEHICLE_CATEGORY_BEAN".
 */
public class VehicleCategoryBeanDao extends AbstractDao<VehicleCategoryBean, Long> {

    /**
     * Matches the literal embedded in createTable and dropTable.
     */
    public static final String TABLENAME = "VEHICLE_CATEGORY_BEAN";

    /**
     * Properties of entity VehicleCategoryBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The ordinal is the zero-based cursor column relative to offset and one less than the
         * bind index. Status is typed Boolean even though its column is INTEGER.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Name = new Property(1, String.class, "name", false, "NAME");
        public final static Property Desc = new Property(2, String.class, "desc", false, "DESC");
        public final static Property Rank = new Property(3, Integer.class, "rank", false, "RANK");
        public final static Property Sort = new Property(4, Integer.class, "sort", false, "SORT");
        public final static Property Status = new Property(5, Boolean.class, "status", false, "STATUS");
        public final static Property Update_time = new Property(6, Long.class, "update_time", false, "UPDATE_TIME");
    }

    public VehicleCategoryBeanDao(DaoConfig config) {
        super(config);
    }

    public VehicleCategoryBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        // With the flag set, creating a table that already exists is a no-op instead of an execSQL
        // failure.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // Column names are double-quoted, which lets DESC, an SQL keyword, serve as a column name.
        // _id as INTEGER PRIMARY KEY makes it SQLite's rowid alias, so an unbound id on insert
        // gets a generated key.
        db.execSQL("CREATE TABLE " + constraint + "\"VEHICLE_CATEGORY_BEAN\" (" +
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"NAME\" TEXT," + // 1: name
                "\"DESC\" TEXT," + // 2: desc
                "\"RANK\" INTEGER," + // 3: rank
                "\"SORT\" INTEGER," + // 4: sort
                "\"STATUS\" INTEGER," + // 5: status
                "\"UPDATE_TIME\" INTEGER);"); // 6: update_time
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that does not exist makes execSQL fail.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"VEHICLE_CATEGORY_BEAN\"";
        db.execSQL(sql);
    }

    /**
     * @inheritdoc
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, VehicleCategoryBean entity) {
        // Clearing first turns every parameter skipped for a null field into SQL NULL. Without it,
        // the parameter would keep a value from an earlier use of the reused statement.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }

        String desc = entity.getDesc();
        if (desc != null) {
            stmt.bindString(3, desc);
        }

        Integer rank = entity.getRank();
        if (rank != null) {
            stmt.bindLong(4, rank);
        }

        Integer sort = entity.getSort();
        if (sort != null) {
            stmt.bindLong(5, sort);
        }

        Boolean status = entity.getStatus();
        if (status != null) {
            // The Boolean is encoded as 1 for true and 0 for false, and a null status leaves index
            // 6 as NULL. readEntity reverses this with getShort != 0.
            stmt.bindLong(6, status ? 1L : 0L);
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
    protected final void bindValues(SQLiteStatement stmt, VehicleCategoryBean entity) {
        // This must mirror the DatabaseStatement overload index for index, so that rows are the
        // same whichever statement type AbstractDao uses.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }

        String desc = entity.getDesc();
        if (desc != null) {
            stmt.bindString(3, desc);
        }

        Integer rank = entity.getRank();
        if (rank != null) {
            stmt.bindLong(4, rank);
        }

        Integer sort = entity.getSort();
        if (sort != null) {
            stmt.bindLong(5, sort);
        }

        Boolean status = entity.getStatus();
        if (status != null) {
            stmt.bindLong(6, status ? 1L : 0L);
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
        // Returns null for a NULL _id rather than the 0 that getLong would give.
        return cursor.isNull(offset + 0) ? null : Long.valueOf(cursor.getLong(offset + 0));
    }

    /**
     * @inheritdoc
     */
    @Override
    public VehicleCategoryBean readEntity(Cursor cursor, int offset) {
        // Status decodes as true for any nonzero value, so a stored 1 reads true, 0 reads false,
        // and NULL stays null. The other arguments follow the ordinals positionally, so name and
        // desc, both Strings, must not be swapped.
        VehicleCategoryBean entity = new VehicleCategoryBean( //
                cursor.isNull(offset + 0) ? null : Long.valueOf(cursor.getLong(offset + 0)), // id
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // name
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // desc
                cursor.isNull(offset + 3) ? null : Integer.valueOf(cursor.getInt(offset + 3)), // rank
                cursor.isNull(offset + 4) ? null : Integer.valueOf(cursor.getInt(offset + 4)), // sort
                cursor.isNull(offset + 5) ? null : cursor.getShort(offset + 5) != 0, // status
                cursor.isNull(offset + 6) ? null : Long.valueOf(cursor.getLong(offset + 6)) // update_time
        );
        return entity;
    }

    /**
     * @inheritdoc
     */
    @Override
    public void readEntity(Cursor cursor, VehicleCategoryBean entity, int offset) {
        // Overwrites every field of the given instance in place, using the same mapping and
        // Boolean decoding as the constructor path.
        entity.setId(cursor.isNull(offset + 0) ? null : Long.valueOf(cursor.getLong(offset + 0)));
        entity.setName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setDesc(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setRank(cursor.isNull(offset + 3) ? null : Integer.valueOf(cursor.getInt(offset + 3)));
        entity.setSort(cursor.isNull(offset + 4) ? null : Integer.valueOf(cursor.getInt(offset + 4)));
        entity.setStatus(cursor.isNull(offset + 5) ? null : cursor.getShort(offset + 5) != 0);
        entity.setUpdate_time(cursor.isNull(offset + 6) ? null : Long.valueOf(cursor.getLong(offset + 6)));
    }

    /**
     * @inheritdoc
     */
    @Override
    protected final Long updateKeyAfterInsert(VehicleCategoryBean entity, long rowId) {
        // Setting the id from the rowId makes hasKey true, so later updates and deletes address
        // this row.
        entity.setId(rowId);
        return rowId;
    }

    /**
     * @inheritdoc
     */
    @Override
    public Long getKey(VehicleCategoryBean entity) {
        // Returns null for a null entity as well as for one not yet inserted.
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
    public boolean hasKey(VehicleCategoryBean entity) {
        // Dereferences the entity, so the argument must not be null.
        return entity.getId() != null;
    }

    /**
     * @inheritdoc
     */
    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true lets AbstractDao update existing rows of this table.
        return true;
    }
}
