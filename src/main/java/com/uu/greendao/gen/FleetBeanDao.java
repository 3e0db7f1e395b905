/*
 * Maps FleetBean objects to rows of the FLEET_BEAN SQLite table for greenDAO's AbstractDao, which
 * drives inserts, loads and updates through the hooks defined here. createTable and dropTable
 * issue the table's DDL, bindValues copies an entity's six fields into a prepared statement, and
 * the two readEntity methods copy a cursor row back into a new or an existing object. One column
 * order is shared by the Properties ordinals, the CREATE TABLE text, the 1-based bind indices and
 * the cursor offsets, so a column added or moved must change in all four places together. The key
 * is the nullable Long id kept in _id; when it is null on insert, updateKeyAfterInsert stores the
 * generated row id in the entity.
 */
package com.uu.greendao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.uu.leasingcar.fleet.model.db.FleetBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "FLEET_BEAN".
 */
public class FleetBeanDao extends AbstractDao<FleetBean, Long> {

    /**
     * Must equal the quoted table name in createTable and dropTable; a rename has to change all
     * three.
     */
    public static final String TABLENAME = "FLEET_BEAN";

    /**
     * Properties of entity FleetBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 marks the primary key; each ordinal is the column's position after offset in a
         * cursor, and its bind index is ordinal plus one, e.g. Name is ordinal 1, cursor column
         * offset+1, bind index 2.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Name = new Property(1, String.class, "name", false, "NAME");
        public final static Property Contact = new Property(2, String.class, "contact", false, "CONTACT");
        public final static Property Contact_mobile = new Property(3, String.class, "contact_mobile", false, "CONTACT_MOBILE");
        public final static Property District_ids = new Property(4, String.class, "district_ids", false, "DISTRICT_IDS");
        public final static Property Update_time = new Property(5, Long.class, "update_time", false, "UPDATE_TIME");
    }

    /**
     * Builds the DAO without a session; the two-argument form also hands the base class its
     * DaoSession.
     */
    public FleetBeanDao(DaoConfig config) {
        super(config);
    }

    public FleetBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement reads CREATE TABLE IF NOT EXISTS "FLEET_BEAN" (...),
        // so running it where the table already exists does nothing instead of failing.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // _id is INTEGER PRIMARY KEY, which SQLite treats as the rowid, so an insert with no id
        // bound gets a fresh value from SQLite.
        db.execSQL("CREATE TABLE " + constraint + "\"FLEET_BEAN\" (" +
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"NAME\" TEXT," + // 1: name
                "\"CONTACT\" TEXT," + // 2: contact
                "\"CONTACT_MOBILE\" TEXT," + // 3: contact_mobile
                "\"DISTRICT_IDS\" TEXT," + // 4: district_ids
                "\"UPDATE_TIME\" INTEGER);"); // 5: update_time
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false the drop raises an SQL error when the table is absent.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"FLEET_BEAN\"";
        db.execSQL(sql);
    }

    /**
     * @inheritdoc
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, FleetBean entity) {
        // The statement is reused across entities; clearing first makes a null field leave its
        // parameter NULL instead of keeping the previous entity's value.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            // A null id stays unbound, so SQLite assigns the row id and updateKeyAfterInsert
            // copies it back.
            stmt.bindLong(1, id);
        }

        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }

        String contact = entity.getContact();
        if (contact != null) {
            stmt.bindString(3, contact);
        }

        String contact_mobile = entity.getContact_mobile();
        if (contact_mobile != null) {
            stmt.bindString(4, contact_mobile);
        }

        String district_ids = entity.getDistrict_ids();
        if (district_ids != null) {
            stmt.bindString(5, district_ids);
        }

        Long update_time = entity.getUpdate_time();
        if (update_time != null) {
            stmt.bindLong(6, update_time);
        }
    }

    /**
     * @inheritdoc
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, FleetBean entity) {
        // Same binding as the DatabaseStatement overload, for the plain Android statement type;
        // the two bodies have to stay identical.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }

        String contact = entity.getContact();
        if (contact != null) {
            stmt.bindString(3, contact);
        }

        String contact_mobile = entity.getContact_mobile();
        if (contact_mobile != null) {
            stmt.bindString(4, contact_mobile);
        }

        String district_ids = entity.getDistrict_ids();
        if (district_ids != null) {
            stmt.bindString(5, district_ids);
        }

        Long update_time = entity.getUpdate_time();
        if (update_time != null) {
            stmt.bindLong(6, update_time);
        }
    }

    /**
     * @inheritdoc
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads only the key column, so a NULL _id gives null rather than a number.
        return cursor.isNull(offset + 0) ? null : Long.valueOf(cursor.getLong(offset + 0));
    }

    /**
     * @inheritdoc
     */
    @Override
    public FleetBean readEntity(Cursor cursor, int offset) {
        // offset is the cursor index of _id; with offset 2, name comes from column 3 and
        // update_time from column 7.
        FleetBean entity = new FleetBean( //
                cursor.isNull(offset + 0) ? null : Long.valueOf(cursor.getLong(offset + 0)), // id
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // name
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // contact
                cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // contact_mobile
                cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // district_ids
                cursor.isNull(offset + 5) ? null : Long.valueOf(cursor.getLong(offset + 5)) // update_time
        );
        return entity;
    }

    /**
     * @inheritdoc
     */
    @Override
    public void readEntity(Cursor cursor, FleetBean entity, int offset) {
        // Overwrites every field of an existing instance in place, id included, with the same
        // offsets as the constructor path; NULL columns become null fields.
        entity.setId(cursor.isNull(offset + 0) ? null : Long.valueOf(cursor.getLong(offset + 0)));
        entity.setName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setContact(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setContact_mobile(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setDistrict_ids(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setUpdate_time(cursor.isNull(offset + 5) ? null : Long.valueOf(cursor.getLong(offset + 5)));
    }

    /**
     * @inheritdoc
     */
    @Override
    protected final Long updateKeyAfterInsert(FleetBean entity, long rowId) {
        // rowId is the id SQLite assigned to the new row; storing it lets later updates and
        // deletes of this instance find that row.
        entity.setId(rowId);
        return rowId;
    }

    /**
     * @inheritdoc
     */
    @Override
    public Long getKey(FleetBean entity) {
        // A null entity gives a null key rather than an exception.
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
    public boolean hasKey(FleetBean entity) {
        // Expects a non-null entity; true once an id has been set or written back after insert.
        return entity.getId() != null;
    }

    /**
     * @inheritdoc
     */
    @Override
    protected final boolean isEntityUpdateable() {
        // Tells the base class that instances of this entity may be modified in place.
        return true;
    }
}
