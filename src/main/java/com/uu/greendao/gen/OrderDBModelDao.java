/*
 * Maps OrderDBModel objects to rows of the ORDER_DBMODEL table and back for the greenDAO base
 * class. Properties fixes each field's ordinal and column name, and createTable lays the columns
 * out in that same order. The two bindValues methods write a field at bind index ordinal + 1, and
 * the readEntity methods read it from cursor column offset + ordinal, so all four must stay in
 * step. The _id column is the key: readKey, getKey and hasKey expose it, and updateKeyAfterInsert
 * copies the SQLite row id back into the entity after an insert.
 */
package com.uu.greendao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.uu.leasingcar.order.model.db.OrderDBModel;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "ORDER_DBMODEL".
 */
public class OrderDBModelDao extends AbstractDao<OrderDBModel, Long> {

    /**
     * Same name that createTable and dropTable write into their SQL, so all three must change
     * together.
     */
    public static final String TABLENAME = "ORDER_DBMODEL";

    /**
     * Properties of entity OrderDBModel.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Arguments are ordinal, Java type, field name, primary-key flag and column name. Id is
         * the only entry with the key flag set, and it maps to the column _id rather than ID.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Bus_category_id = new Property(1, Long.class, "bus_category_id", false, "BUS_CATEGORY_ID");
        public final static Property Price = new Property(2, Long.class, "price", false, "PRICE");
        public final static Property Type = new Property(3, Integer.class, "type", false, "TYPE");
        public final static Property Bus_num = new Property(4, Integer.class, "bus_num", false, "BUS_NUM");
        public final static Property Depart_city_id = new Property(5, Long.class, "depart_city_id", false, "DEPART_CITY_ID");
        public final static Property Depart_time = new Property(6, Long.class, "depart_time", false, "DEPART_TIME");
        /**
         * float.class rather than a wrapper, so days can never be null. The column is REAL NOT
         * NULL, it is bound unconditionally, and it is read without a null check.
         */
        public final static Property Days = new Property(7, float.class, "days", false, "DAYS");
        public final static Property Line = new Property(8, String.class, "line", false, "LINE");
        public final static Property Vendor_status = new Property(9, Integer.class, "vendor_status", false, "VENDOR_STATUS");
        public final static Property Update_time = new Property(10, Long.class, "update_time", false, "UPDATE_TIME");
        public final static Property DispatchString = new Property(11, String.class, "dispatchString", false, "DISPATCH_STRING");
        public final static Property Vendor_money = new Property(12, Long.class, "vendor_money", false, "VENDOR_MONEY");
        public final static Property Total_price = new Property(13, Long.class, "total_price", false, "TOTAL_PRICE");
        public final static Property Refund_status = new Property(14, Integer.class, "refund_status", false, "REFUND_STATUS");
    }

    /**
     * Builds the DAO without a session; the session-taking constructor below is the one DaoSession
     * uses.
     */
    public OrderDBModelDao(DaoConfig config) {
        super(config);
    }

    public OrderDBModelDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        // For example, ifNotExists true yields CREATE TABLE IF NOT EXISTS, which does nothing when
        // the table already exists; false makes SQLite fail on an existing table.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // Column order here follows the ordinal order in Properties. Because _id is INTEGER
        // PRIMARY KEY, SQLite treats it as the row id and fills it in when an insert leaves it
        // NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"ORDER_DBMODEL\" (" +
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"BUS_CATEGORY_ID\" INTEGER," + // 1: bus_category_id
                "\"PRICE\" INTEGER," + // 2: price
                "\"TYPE\" INTEGER," + // 3: type
                "\"BUS_NUM\" INTEGER," + // 4: bus_num
                "\"DEPART_CITY_ID\" INTEGER," + // 5: depart_city_id
                "\"DEPART_TIME\" INTEGER," + // 6: depart_time
                "\"DAYS\" REAL NOT NULL ," + // 7: days
                "\"LINE\" TEXT," + // 8: line
                "\"VENDOR_STATUS\" INTEGER," + // 9: vendor_status
                "\"UPDATE_TIME\" INTEGER," + // 10: update_time
                "\"DISPATCH_STRING\" TEXT," + // 11: dispatchString
                "\"VENDOR_MONEY\" INTEGER," + // 12: vendor_money
                "\"TOTAL_PRICE\" INTEGER," + // 13: total_price
                "\"REFUND_STATUS\" INTEGER);"); // 14: refund_status
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that does not exist makes SQLite report an error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"ORDER_DBMODEL\"";
        db.execSQL(sql);
    }

    /**
     * @inheritdoc
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, OrderDBModel entity) {
        // The statement is reused between entities, and SQLite keeps old bindings until they are
        // cleared. Without this, a null field would take the previous entity's value instead of
        // NULL.
        stmt.clearBindings();

        // Bind indexes are 1-based, one above each property's ordinal: id is ordinal 0 at index 1,
        // and price is ordinal 2 at index 3. A null id leaves index 1 NULL, so SQLite assigns a
        // new row id on insert.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        Long bus_category_id = entity.getBus_category_id();
        if (bus_category_id != null) {
            stmt.bindLong(2, bus_category_id);
        }

        Long price = entity.getPrice();
        if (price != null) {
            stmt.bindLong(3, price);
        }

        Integer type = entity.getType();
        if (type != null) {
            // Integer wrappers are widened to long for binding, and SQLite stores both as INTEGER.
            stmt.bindLong(4, type);
        }

        Integer bus_num = entity.getBus_num();
        if (bus_num != null) {
            stmt.bindLong(5, bus_num);
        }

        Long depart_city_id = entity.getDepart_city_id();
        if (depart_city_id != null) {
            stmt.bindLong(6, depart_city_id);
        }

        Long depart_time = entity.getDepart_time();
        if (depart_time != null) {
            stmt.bindLong(7, depart_time);
        }
        // days is a primitive float per Properties, so there is no null check; the value is
        // widened to double for the REAL column.
        stmt.bindDouble(8, entity.getDays());

        String line = entity.getLine();
        if (line != null) {
            stmt.bindString(9, line);
        }

        Integer vendor_status = entity.getVendor_status();
        if (vendor_status != null) {
            stmt.bindLong(10, vendor_status);
        }

        Long update_time = entity.getUpdate_time();
        if (update_time != null) {
            stmt.bindLong(11, update_time);
        }

        String dispatchString = entity.getDispatchString();
        if (dispatchString != null) {
            // dispatchString is ordinal 11, so it binds at index 12 into DISPATCH_STRING.
            stmt.bindString(12, dispatchString);
        }

        Long vendor_money = entity.getVendor_money();
        if (vendor_money != null) {
            stmt.bindLong(13, vendor_money);
        }

        Long total_price = entity.getTotal_price();
        if (total_price != null) {
            stmt.bindLong(14, total_price);
        }

        Integer refund_status = entity.getRefund_status();
        if (refund_status != null) {
            // refund_status is the last property, ordinal 14 at index 15, matching the fifteen
            // columns of createTable.
            stmt.bindLong(15, refund_status);
        }
    }

    /**
     * @inheritdoc
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, OrderDBModel entity) {
        // Same bindings as the DatabaseStatement variant above, but on the Android SQLiteStatement
        // type. The base class can call either method, so any column change must be made in both.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        Long bus_category_id = entity.getBus_category_id();
        if (bus_category_id != null) {
            stmt.bindLong(2, bus_category_id);
        }

        Long price = entity.getPrice();
        if (price != null) {
            stmt.bindLong(3, price);
        }

        Integer type = entity.getType();
        if (type != null) {
            stmt.bindLong(4, type);
        }

        Integer bus_num = entity.getBus_num();
        if (bus_num != null) {
            stmt.bindLong(5, bus_num);
        }

        Long depart_city_id = entity.getDepart_city_id();
        if (depart_city_id != null) {
            stmt.bindLong(6, depart_city_id);
        }

        Long depart_time = entity.getDepart_time();
        if (depart_time != null) {
            stmt.bindLong(7, depart_time);
        }
        stmt.bindDouble(8, entity.getDays());

        String line = entity.getLine();
        if (line != null) {
            stmt.bindString(9, line);
        }

        Integer vendor_status = entity.getVendor_status();
        if (vendor_status != null) {
            stmt.bindLong(10, vendor_status);
        }

        Long update_time = entity.getUpdate_time();
        if (update_time != null) {
            stmt.bindLong(11, update_time);
        }

        String dispatchString = entity.getDispatchString();
        if (dispatchString != null) {
            stmt.bindString(12, dispatchString);
        }

        Long vendor_money = entity.getVendor_money();
        if (vendor_money != null) {
            stmt.bindLong(13, vendor_money);
        }

        Long total_price = entity.getTotal_price();
        if (total_price != null) {
            stmt.bindLong(14, total_price);
        }

        Integer refund_status = entity.getRefund_status();
        if (refund_status != null) {
            stmt.bindLong(15, refund_status);
        }
    }

    /**
     * @inheritdoc
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is column offset + 0. isNull is checked first so that a NULL column yields a
        // null key rather than whatever getLong returns for NULL.
        return cursor.isNull(offset + 0) ? null : Long.valueOf(cursor.getLong(offset + 0));
    }

    /**
     * @inheritdoc
     */
    @Override
    public OrderDBModel readEntity(Cursor cursor, int offset) {
        // offset is the cursor column where this entity's columns begin; for example, with offset
        // 3, id comes from column 3 and price from column 5. Each nullable column is tested with
        // isNull so that NULL becomes null, while days is read directly because its column is NOT
        // NULL. The constructor's argument order must match the ordinals.
        OrderDBModel entity = new OrderDBModel( //
                cursor.isNull(offset + 0) ? null : Long.valueOf(cursor.getLong(offset + 0)), // id
                cursor.isNull(offset + 1) ? null : Long.valueOf(cursor.getLong(offset + 1)), // bus_category_id
                cursor.isNull(offset + 2) ? null : Long.valueOf(cursor.getLong(offset + 2)), // price
                cursor.isNull(offset + 3) ? null : Integer.valueOf(cursor.getInt(offset + 3)), // type
                cursor.isNull(offset + 4) ? null : Integer.valueOf(cursor.getInt(offset + 4)), // bus_num
                cursor.isNull(offset + 5) ? null : Long.valueOf(cursor.getLong(offset + 5)), // depart_city_id
                cursor.isNull(offset + 6) ? null : Long.valueOf(cursor.getLong(offset + 6)), // depart_time
                cursor.getFloat(offset + 7), // days
                cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // line
                cursor.isNull(offset + 9) ? null : Integer.valueOf(cursor.getInt(offset + 9)), // vendor_status
                cursor.isNull(offset + 10) ? null : Long.valueOf(cursor.getLong(offset + 10)), // update_time
                cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // dispatchString
                cursor.isNull(offset + 12) ? null : Long.valueOf(cursor.getLong(offset + 12)), // vendor_money
                cursor.isNull(offset + 13) ? null : Long.valueOf(cursor.getLong(offset + 13)), // total_price
                cursor.isNull(offset + 14) ? null : Integer.valueOf(cursor.getInt(offset + 14)) // refund_status
        );
        return entity;
    }

    /**
     * @inheritdoc
     */
    @Override
    public void readEntity(Cursor cursor, OrderDBModel entity, int offset) {
        // Overwrites the fields of an existing instance from the same column layout instead of
        // constructing a new one. Every field is replaced, so a NULL column sets that field to
        // null.
        entity.setId(cursor.isNull(offset + 0) ? null : Long.valueOf(cursor.getLong(offset + 0)));
        entity.setBus_category_id(cursor.isNull(offset + 1) ? null : Long.valueOf(cursor.getLong(offset + 1)));
        entity.setPrice(cursor.isNull(offset + 2) ? null : Long.valueOf(cursor.getLong(offset + 2)));
        entity.setType(cursor.isNull(offset + 3) ? null : Integer.valueOf(cursor.getInt(offset + 3)));
        entity.setBus_num(cursor.isNull(offset + 4) ? null : Integer.valueOf(cursor.getInt(offset + 4)));
        entity.setDepart_city_id(cursor.isNull(offset + 5) ? null : Long.valueOf(cursor.getLong(offset + 5)));
        entity.setDepart_time(cursor.isNull(offset + 6) ? null : Long.valueOf(cursor.getLong(offset + 6)));
        // days is read without an isNull check, which matches its NOT NULL column.
        entity.setDays(cursor.getFloat(offset + 7));
        entity.setLine(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setVendor_status(cursor.isNull(offset + 9) ? null : Integer.valueOf(cursor.getInt(offset + 9)));
        entity.setUpdate_time(cursor.isNull(offset + 10) ? null : Long.valueOf(cursor.getLong(offset + 10)));
        entity.setDispatchString(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setVendor_money(cursor.isNull(offset + 12) ? null : Long.valueOf(cursor.getLong(offset + 12)));
        entity.setTotal_price(cursor.isNull(offset + 13) ? null : Long.valueOf(cursor.getLong(offset + 13)));
        entity.setRefund_status(cursor.isNull(offset + 14) ? null : Integer.valueOf(cursor.getInt(offset + 14)));
    }

    /**
     * @inheritdoc
     */
    @Override
    protected final Long updateKeyAfterInsert(OrderDBModel entity, long rowId) {
        // _id is the SQLite row id, so the row id returned by the insert is the key. Writing it
        // back gives an entity inserted with a null id its new key; for example, row 42 sets id to
        // 42.
        entity.setId(rowId);
        return rowId;
    }

    /**
     * @inheritdoc
     */
    @Override
    public Long getKey(OrderDBModel entity) {
        // A null entity yields a null key, as does an entity that has not been inserted yet.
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
    public boolean hasKey(OrderDBModel entity) {
        // Unlike getKey, this calls getId directly, so the entity must not be null. A false result
        // means the entity has no key yet.
        return entity.getId() != null;
    }

    /**
     * @inheritdoc
     */
    @Override
    protected final boolean isEntityUpdateable() {
        // Reports to the base class that this entity type supports update operations.
        return true;
    }
}
