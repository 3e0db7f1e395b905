/*
 * Maps VehicleBean objects to rows of the VEHICLE_BEAN SQLite table by overriding the hooks that
 * greenDAO's AbstractDao calls during inserts, updates, loads and deletes. The column order is
 * fixed by the Properties ordinals, and four places depend on it. createTable declares the columns
 * in that order, both bindValues overloads fill statement parameters 1 to 12 from ordinals 0 to
 * 11, and both readEntity variants read cursor columns offset+0 to offset+11 in the same order, so
 * all four must change together. Every field is a nullable wrapper: null values are left unbound,
 * and NULL columns come back as null. The _id column holds the Long key, which is written back to
 * the entity after an insert.
 */
package com.uu.greendao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.uu.leasingcar.vehicle.model.db.VehicleBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "VEHICLE_BEAN".
 */
public class VehicleBeanDao extends AbstractDao<VehicleBean, Long> {

    /**
     * This is the same literal that createTable and dropTable embed in their SQL, so a rename has
     * to touch all three places.
     */
    public static final String TABLENAME = "VEHICLE_BEAN";

    /**
     * Properties of entity VehicleBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each Property holds its ordinal, Java type, field name, primary-key flag and column
         * name. The ordinal is the cursor column relative to offset and is one less than the bind
         * index. Only Id is the key, and it maps to the column "_id".
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Car_type = new Property(1, Integer.class, "car_type", false, "CAR_TYPE");
        public final static Property Is_self = new Property(2, Integer.class, "is_self", false, "IS_SELF");
        public final static Property Motorcade_id = new Property(3, Long.class, "motorcade_id", false, "MOTORCADE_ID");
        public final static Property Update_time = new Property(4, Long.class, "update_time", false, "UPDATE_TIME");
        public final static Property Car_num = new Property(5, String.class, "car_num", false, "CAR_NUM");
        public final static Property Vehicle_license = new Property(6, String.class, "vehicle_license", false, "VEHICLE_LICENSE");
        public final static Property Vehicle_license_deputy = new Property(7, String.class, "vehicle_license_deputy", false, "VEHICLE_LICENSE_DEPUTY");
        public final static Property Insurance = new Property(8, String.class, "insurance", false, "INSURANCE");
        public final static Property Transport_license = new Property(9, String.class, "transport_license", false, "TRANSPORT_LICENSE");
        public final static Property Status = new Property(10, Integer.class, "status", false, "STATUS");
        public final static Property Remark = new Property(11, String.class, "remark", false, "REMARK");
    }

    /**
     * Both constructors hand everything to AbstractDao. The second one also passes the DaoSession
     * on.
     */
    public VehicleBeanDao(DaoConfig config) {
        super(config);
    }

    public VehicleBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, the statement becomes CREATE TABLE IF NOT EXISTS "VEHICLE_BEAN"
        // (...), so a repeated call on an existing table does nothing. With false, execSQL fails
        // if the table already exists.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // Declaring "_id" as INTEGER PRIMARY KEY makes it SQLite's rowid alias, so a row inserted
        // with the id unbound gets a generated key. The other columns carry no constraints, so any
        // of them may hold NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"VEHICLE_BEAN\" (" +
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"CAR_TYPE\" INTEGER," + // 1: car_type
                "\"IS_SELF\" INTEGER," + // 2: is_self
                "\"MOTORCADE_ID\" INTEGER," + // 3: motorcade_id
                "\"UPDATE_TIME\" INTEGER," + // 4: update_time
                "\"CAR_NUM\" TEXT," + // 5: car_num
                "\"VEHICLE_LICENSE\" TEXT," + // 6: vehicle_license
                "\"VEHICLE_LICENSE_DEPUTY\" TEXT," + // 7: vehicle_license_deputy
                "\"INSURANCE\" TEXT," + // 8: insurance
                "\"TRANSPORT_LICENSE\" TEXT," + // 9: transport_license
                "\"STATUS\" INTEGER," + // 10: status
                "\"REMARK\" TEXT);"); // 11: remark
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that is not there makes execSQL fail; with true,
        // the call is a no-op.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"VEHICLE_BEAN\"";
        db.execSQL(sql);
    }

    /**
     * @inheritdoc
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, VehicleBean entity) {
        // Statements are reused across entities, so without clearing, a parameter skipped for a
        // null field would keep the previous entity's value. After clearBindings, a skipped
        // parameter binds as SQL NULL.
        stmt.clearBindings();

        // Each field goes to bind index ordinal+1, so id binds at 1 and remark at 12, and only
        // non-null values are bound. An unbound id on insert lets SQLite choose the key.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        Integer car_type = entity.getCar_type();
        if (car_type != null) {
            // The Integer is unboxed and widened to long for bindLong. readEntity reads it back
            // with getInt, so the value round-trips unchanged.
            stmt.bindLong(2, car_type);
        }

        Integer is_self = entity.getIs_self();
        if (is_self != null) {
            stmt.bindLong(3, is_self);
        }

        Long motorcade_id = entity.getMotorcade_id();
        if (motorcade_id != null) {
            stmt.bindLong(4, motorcade_id);
        }

        Long update_time = entity.getUpdate_time();
        if (update_time != null) {
            stmt.bindLong(5, update_time);
        }

        String car_num = entity.getCar_num();
        if (car_num != null) {
            stmt.bindString(6, car_num);
        }

        String vehicle_license = entity.getVehicle_license();
        if (vehicle_license != null) {
            stmt.bindString(7, vehicle_license);
        }

        String vehicle_license_deputy = entity.getVehicle_license_deputy();
        if (vehicle_license_deputy != null) {
            stmt.bindString(8, vehicle_license_deputy);
        }

        String insurance = entity.getInsurance();
        if (insurance != null) {
            stmt.bindString(9, insurance);
        }

        String transport_license = entity.getTransport_license();
        if (transport_license != null) {
            stmt.bindString(10, transport_license);
        }

        Integer status = entity.getStatus();
        if (status != null) {
            stmt.bindLong(11, status);
        }

        String remark = entity.getRemark();
        if (remark != null) {
            stmt.bindString(12, remark);
        }
    }

    /**
     * @inheritdoc
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, VehicleBean entity) {
        // This is the same mapping as the DatabaseStatement overload, written for the platform
        // SQLiteStatement. The two bodies must keep identical indices and order, or rows written
        // through one path would differ from rows written through the other.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        Integer car_type = entity.getCar_type();
        if (car_type != null) {
            stmt.bindLong(2, car_type);
        }

        Integer is_self = entity.getIs_self();
        if (is_self != null) {
            stmt.bindLong(3, is_self);
        }

        Long motorcade_id = entity.getMotorcade_id();
        if (motorcade_id != null) {
            stmt.bindLong(4, motorcade_id);
        }

        Long update_time = entity.getUpdate_time();
        if (update_time != null) {
            stmt.bindLong(5, update_time);
        }

        String car_num = entity.getCar_num();
        if (car_num != null) {
            stmt.bindString(6, car_num);
        }

        String vehicle_license = entity.getVehicle_license();
        if (vehicle_license != null) {
            stmt.bindString(7, vehicle_license);
        }

        String vehicle_license_deputy = entity.getVehicle_license_deputy();
        if (vehicle_license_deputy != null) {
            stmt.bindString(8, vehicle_license_deputy);
        }

        String insurance = entity.getInsurance();
        if (insurance != null) {
            stmt.bindString(9, insurance);
        }

        String transport_license = entity.getTransport_license();
        if (transport_license != null) {
            stmt.bindString(10, transport_license);
        }

        Integer status = entity.getStatus();
        if (status != null) {
            stmt.bindLong(11, status);
        }

        String remark = entity.getRemark();
        if (remark != null) {
            stmt.bindString(12, remark);
        }
    }

    /**
     * @inheritdoc
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads only the key column at offset. The isNull check returns null for a NULL _id,
        // because getLong alone could not tell NULL apart from 0.
        return cursor.isNull(offset + 0) ? null : Long.valueOf(cursor.getLong(offset + 0));
    }

    /**
     * @inheritdoc
     */
    @Override
    public VehicleBean readEntity(Cursor cursor, int offset) {
        // The twelve constructor arguments are positional, in ordinal order. Swapping two columns
        // of the same type, such as two of the String licence columns, would still compile but
        // would load values into the wrong fields. Example: with offset 3, car_num is read from
        // cursor column 8 and remark from column 14.
        VehicleBean entity = new VehicleBean( //
                cursor.isNull(offset + 0) ? null : Long.valueOf(cursor.getLong(offset + 0)), // id
                cursor.isNull(offset + 1) ? null : Integer.valueOf(cursor.getInt(offset + 1)), // car_type
                cursor.isNull(offset + 2) ? null : Integer.valueOf(cursor.getInt(offset + 2)), // is_self
                cursor.isNull(offset + 3) ? null : Long.valueOf(cursor.getLong(offset + 3)), // motorcade_id
                cursor.isNull(offset + 4) ? null : Long.valueOf(cursor.getLong(offset + 4)), // update_time
                cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // car_num
                cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // vehicle_license
                cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // vehicle_license_deputy
                cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // insurance
                cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // transport_license
                cursor.isNull(offset + 10) ? null : Integer.valueOf(cursor.getInt(offset + 10)), // status
                cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11) // remark
        );
        return entity;
    }

    /**
     * @inheritdoc
     */
    @Override
    public void readEntity(Cursor cursor, VehicleBean entity, int offset) {
        // Refreshes an existing instance in place, using the same column-to-field mapping as the
        // constructor path. Every field is overwritten, including with null where the column is
        // NULL.
        entity.setId(cursor.isNull(offset + 0) ? null : Long.valueOf(cursor.getLong(offset + 0)));
        entity.setCar_type(cursor.isNull(offset + 1) ? null : Integer.valueOf(cursor.getInt(offset + 1)));
        entity.setIs_self(cursor.isNull(offset + 2) ? null : Integer.valueOf(cursor.getInt(offset + 2)));
        entity.setMotorcade_id(cursor.isNull(offset + 3) ? null : Long.valueOf(cursor.getLong(offset + 3)));
        entity.setUpdate_time(cursor.isNull(offset + 4) ? null : Long.valueOf(cursor.getLong(offset + 4)));
        entity.setCar_num(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setVehicle_license(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setVehicle_license_deputy(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setInsurance(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setTransport_license(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setStatus(cursor.isNull(offset + 10) ? null : Integer.valueOf(cursor.getInt(offset + 10)));
        entity.setRemark(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
    }

    /**
     * @inheritdoc
     */
    @Override
    protected final Long updateKeyAfterInsert(VehicleBean entity, long rowId) {
        // The rowId is either the key SQLite generated or the id that was already bound. Storing
        // it in the entity makes hasKey return true, so a later update targets this row.
        entity.setId(rowId);
        return rowId;
    }

    /**
     * @inheritdoc
     */
    @Override
    public Long getKey(VehicleBean entity) {
        // Gives null both for a null entity and for an entity whose id is not set yet.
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
    public boolean hasKey(VehicleBean entity) {
        // Unlike getKey, this dereferences the entity directly, so it expects a non-null argument.
        return entity.getId() != null;
    }

    /**
     * @inheritdoc
     */
    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true tells AbstractDao that rows of this table may be updated in place, not
        // only inserted and deleted.
        return true;
    }
}
