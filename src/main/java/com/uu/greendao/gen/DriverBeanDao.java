/*
 * Maps DriverBean rows to the seven-column DRIVER_BEAN table through greenDAO, with a Long id
 * primary key stored as _id. The other columns are TEXT or INTEGER, all nullable. DaoMaster calls
 * createTable and dropTable, bindValues fills insert and update statements, and readEntity turns
 * cursor rows back into entities. The order fixed by Properties must be kept in the DDL, the
 * 1-based bind indexes and the 0-based cursor offsets.
 */
package com.uu.greendao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.uu.leasingcar.driver.model.db.DriverBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "DRIVER_BEAN".
 */
public class DriverBeanDao extends AbstractDao<DriverBean, Long> {

    public static final String TABLENAME = "DRIVER_BEAN";

    /**
     * Properties of entity DriverBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each ordinal from 0 to 6 is the field's cursor offset from readEntity's offset:
         * update_time is ordinal 6, bound at index 7 and read at offset + 6.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Name = new Property(1, String.class, "name", false, "NAME");
        public final static Property Mobile = new Property(2, String.class, "mobile", false, "MOBILE");
        public final static Property Motorcade_id = new Property(3, Long.class, "motorcade_id", false, "MOTORCADE_ID");
        public final static Property Id_card = new Property(4, String.class, "id_card", false, "ID_CARD");
        public final static Property Driving_license = new Property(5, String.class, "driving_license", false, "DRIVING_LICENSE");
        public final static Property Update_time = new Property(6, Long.class, "update_time", false, "UPDATE_TIME");
    }

    public DriverBeanDao(DaoConfig config) {
        super(config);
    }

    public DriverBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // _id as INTEGER PRIMARY KEY aliases the rowid; no column has a NOT NULL or UNIQUE
        // constraint, so every field may be stored as NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"DRIVER_BEAN\" (" +
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"NAME\" TEXT," + // 1: name
                "\"MOBILE\" TEXT," + // 2: mobile
                "\"MOTORCADE_ID\" INTEGER," + // 3: motorcade_id
                "\"ID_CARD\" TEXT," + // 4: id_card
                "\"DRIVING_LICENSE\" TEXT," + // 5: driving_license
                "\"UPDATE_TIME\" INTEGER);"); // 6: update_time
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping an absent table fails instead of doing nothing.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"DRIVER_BEAN\"";
        db.execSQL(sql);
    }

    /**
     * @inheritdoc
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, DriverBean entity) {
        // clearBindings resets every parameter to NULL first, so fields left null on this entity
        // are written as NULL and not as a value bound for an earlier row.
        stmt.clearBindings();

        // An unbound id lets SQLite pick the rowid on insert; updateKeyAfterInsert then stores it
        // on the entity.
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

        Long motorcade_id = entity.getMotorcade_id();
        if (motorcade_id != null) {
            stmt.bindLong(4, motorcade_id);
        }

        String id_card = entity.getId_card();
        if (id_card != null) {
            stmt.bindString(5, id_card);
        }

        String driving_license = entity.getDriving_license();
        if (driving_license != null) {
            stmt.bindString(6, driving_license);
        }

        // update_time is bound as the integer it holds, with no unit conversion.
        Long update_time = entity.getUpdate_time();
        if (update_time != null) {
            stmt.bindLong(7, update_time);
        }
    }

    /**
     * @inheritdoc
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, DriverBean entity) {
        // Mirrors the DatabaseStatement overload for the platform statement type; any column
        // change must be made in both.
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

        Long motorcade_id = entity.getMotorcade_id();
        if (motorcade_id != null) {
            stmt.bindLong(4, motorcade_id);
        }

        String id_card = entity.getId_card();
        if (id_card != null) {
            stmt.bindString(5, id_card);
        }

        String driving_license = entity.getDriving_license();
        if (driving_license != null) {
            stmt.bindString(6, driving_license);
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
        // Only the key column at offset is read; NULL maps to null.
        return cursor.isNull(offset + 0) ? null : Long.valueOf(cursor.getLong(offset + 0));
    }

    /**
     * @inheritdoc
     */
    @Override
    public DriverBean readEntity(Cursor cursor, int offset) {
        // Constructor arguments follow column order exactly: motorcade_id is read from offset + 3
        // with getLong. NULL columns become null, not 0 or empty text.
        DriverBean entity = new DriverBean( //
                cursor.isNull(offset + 0) ? null : Long.valueOf(cursor.getLong(offset + 0)), // id
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // name
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // mobile
                cursor.isNull(offset + 3) ? null : Long.valueOf(cursor.getLong(offset + 3)), // motorcade_id
                cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // id_card
                cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // driving_license
                cursor.isNull(offset + 6) ? null : Long.valueOf(cursor.getLong(offset + 6)) // update_time
        );
        return entity;
    }

    /**
     * @inheritdoc
     */
    @Override
    public void readEntity(Cursor cursor, DriverBean entity, int offset) {
        // Overwrites all seven fields of an existing entity, setting to null each field whose
        // column is NULL.
        entity.setId(cursor.isNull(offset + 0) ? null : Long.valueOf(cursor.getLong(offset + 0)));
        entity.setName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setMobile(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setMotorcade_id(cursor.isNull(offset + 3) ? null : Long.valueOf(cursor.getLong(offset + 3)));
        entity.setId_card(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setDriving_license(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setUpdate_time(cursor.isNull(offset + 6) ? null : Long.valueOf(cursor.getLong(offset + 6)));
    }

    /**
     * @inheritdoc
     */
    @Override
    protected final Long updateKeyAfterInsert(DriverBean entity, long rowId) {
        // The rowid returned by the insert becomes the id, so an entity saved without an id gets
        // the generated one.
        entity.setId(rowId);
        return rowId;
    }

    /**
     * @inheritdoc
     */
    @Override
    public Long getKey(DriverBean entity) {
        // A null entity gives a null key.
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
    public boolean hasKey(DriverBean entity) {
        // True only once an id is present, as after an insert or a read.
        return entity.getId() != null;
    }

    /**
     * @inheritdoc
     */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
