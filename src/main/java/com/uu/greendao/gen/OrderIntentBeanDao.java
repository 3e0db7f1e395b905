/*
 * Maps OrderIntentBean objects to rows of the ORDER_INTENT_BEAN SQLite table for greenDAO's
 * AbstractDao, which runs inserts, loads and updates through the hooks defined here. createTable
 * and dropTable issue the DDL, bindValues writes the entity's eleven fields into a prepared
 * statement, and the two readEntity methods rebuild or refill an entity from a cursor row. The
 * eleven columns mix Long, String, Float and Integer fields, stored as SQLite INTEGER, TEXT and
 * REAL, and each Java type has its own bind and read call. Column order is shared by the
 * Properties ordinals, the CREATE TABLE text, the 1-based bind indices and the cursor offsets, so
 * they must change together. The Long id in _id is the key; a null id on insert is filled with the
 * row id SQLite generates.
 */
package com.uu.greendao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.uu.leasingcar.order.model.db.OrderIntentBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "ORDER_INTENT_BEAN".
 */
public class OrderIntentBeanDao extends AbstractDao<OrderIntentBean, Long> {

    /**
     * Must equal the quoted table name in createTable and dropTable.
     */
    public static final String TABLENAME = "ORDER_INTENT_BEAN";

    /**
     * Properties of entity OrderIntentBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinals 0 to 10 follow the table's column order; each bind index is ordinal plus one,
         * e.g. Update_time is ordinal 10, cursor column offset+10 and bind index 11.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Bus_category_id = new Property(1, Long.class, "bus_category_id", false, "BUS_CATEGORY_ID");
        public final static Property Depart_time = new Property(2, Long.class, "depart_time", false, "DEPART_TIME");
        public final static Property Depart_city_id = new Property(3, Long.class, "depart_city_id", false, "DEPART_CITY_ID");
        public final static Property Departure = new Property(4, String.class, "departure", false, "DEPARTURE");
        public final static Property Arrival = new Property(5, String.class, "arrival", false, "ARRIVAL");
        /**
         * The only Float property; it maps to a REAL column and is bound with bindDouble and read
         * with getFloat.
         */
        public final static Property Days = new Property(6, Float.class, "days", false, "DAYS");
        /**
         * The three Integer properties below are stored in INTEGER columns, bound with bindLong
         * and read with getInt.
         */
        public final static Property Bus_num = new Property(7, Integer.class, "bus_num", false, "BUS_NUM");
        public final static Property Is_bid = new Property(8, Integer.class, "is_bid", false, "IS_BID");
        public final static Property Status = new Property(9, Integer.class, "status", false, "STATUS");
        public final static Property Update_time = new Property(10, Long.class, "update_time", false, "UPDATE_TIME");
    }

    /**
     * Creates the DAO without a DaoSession; the overload below passes the session through to the
     * base class.
     */
    public OrderIntentBeanDao(DaoConfig config) {
        super(config);
    }

    public OrderIntentBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        // Passing true produces CREATE TABLE IF NOT EXISTS "ORDER_INTENT_BEAN" (...), so repeated
        // creation leaves an existing table alone instead of failing.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // _id is declared INTEGER PRIMARY KEY, SQLite's rowid alias, so the database supplies a
        // value when none is bound.
        db.execSQL("CREATE TABLE " + constraint + "\"ORDER_INTENT_BEAN\" (" +
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"BUS_CATEGORY_ID\" INTEGER," + // 1: bus_category_id
                "\"DEPART_TIME\" INTEGER," + // 2: depart_time
                "\"DEPART_CITY_ID\" INTEGER," + // 3: depart_city_id
                "\"DEPARTURE\" TEXT," + // 4: departure
                "\"ARRIVAL\" TEXT," + // 5: arrival
                "\"DAYS\" REAL," + // 6: days
                "\"BUS_NUM\" INTEGER," + // 7: bus_num
                "\"IS_BID\" INTEGER," + // 8: is_bid
                "\"STATUS\" INTEGER," + // 9: status
                "\"UPDATE_TIME\" INTEGER);"); // 10: update_time
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        // ifExists false makes the statement fail with an SQL error if the table is absent.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"ORDER_INTENT_BEAN\"";
        db.execSQL(sql);
    }

    /**
     * @inheritdoc
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, OrderIntentBean entity) {
        // The statement is reused across entities; without this, a null field would keep the value
        // bound for the previous entity instead of becoming NULL.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            // Index 1 is _id; an unbound id lets SQLite pick the key, which updateKeyAfterInsert
            // then copies back.
            stmt.bindLong(1, id);
        }

        Long bus_category_id = entity.getBus_category_id();
        if (bus_category_id != null) {
            // The three Long fields, including depart_time, are bound at indices 2 to 4 as plain
            // 64-bit integers; nothing here converts their values.
            stmt.bindLong(2, bus_category_id);
        }

        Long depart_time = entity.getDepart_time();
        if (depart_time != null) {
            stmt.bindLong(3, depart_time);
        }

        Long depart_city_id = entity.getDepart_city_id();
        if (depart_city_id != null) {
            stmt.bindLong(4, depart_city_id);
        }

        String departure = entity.getDeparture();
        if (departure != null) {
            stmt.bindString(5, departure);
        }

        String arrival = entity.getArrival();
        if (arrival != null) {
            stmt.bindString(6, arrival);
        }

        Float days = entity.getDays();
        if (days != null) {
            // The Float widens to double for the REAL column; widening is exact, so 2.5f binds as
            // 2.5 and is read back as 2.5f.
            stmt.bindDouble(7, days);
        }

        Integer bus_num = entity.getBus_num();
        if (bus_num != null) {
            // The Integer fields at indices 8 to 10 widen to long; values written this way fit in
            // int, so getInt returns them unchanged on read.
            stmt.bindLong(8, bus_num);
        }

        Integer is_bid = entity.getIs_bid();
        if (is_bid != null) {
            stmt.bindLong(9, is_bid);
        }

        Integer status = entity.getStatus();
        if (status != null) {
            stmt.bindLong(10, status);
        }

        Long update_time = entity.getUpdate_time();
        if (update_time != null) {
            stmt.bindLong(11, update_time);
        }
    }

    /**
     * @inheritdoc
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, OrderIntentBean entity) {
        // Same field order and null handling as the DatabaseStatement overload; the two must be
        // edited together.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        Long bus_category_id = entity.getBus_category_id();
        if (bus_category_id != null) {
            stmt.bindLong(2, bus_category_id);
        }

        Long depart_time = entity.getDepart_time();
        if (depart_time != null) {
            stmt.bindLong(3, depart_time);
        }

        Long depart_city_id = entity.getDepart_city_id();
        if (depart_city_id != null) {
            stmt.bindLong(4, depart_city_id);
        }

        String departure = entity.getDeparture();
        if (departure != null) {
            stmt.bindString(5, departure);
        }

        String arrival = entity.getArrival();
        if (arrival != null) {
            stmt.bindString(6, arrival);
        }

        Float days = entity.getDays();
        if (days != null) {
            stmt.bindDouble(7, days);
        }

        Integer bus_num = entity.getBus_num();
        if (bus_num != null) {
            stmt.bindLong(8, bus_num);
        }

        Integer is_bid = entity.getIs_bid();
        if (is_bid != null) {
            stmt.bindLong(9, is_bid);
        }

        Integer status = entity.getStatus();
        if (status != null) {
            stmt.bindLong(10, status);
        }

        Long update_time = entity.getUpdate_time();
        if (update_time != null) {
            stmt.bindLong(11, update_time);
        }
    }

    /**
     * @inheritdoc
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads only _id at offset, null when the column is NULL.
        return cursor.isNull(offset + 0) ? null : Long.valueOf(cursor.getLong(offset + 0));
    }

    /**
     * @inheritdoc
     */
    @Override
    public OrderIntentBean readEntity(Cursor cursor, int offset) {
        // Reads eleven columns starting at offset; with offset 4, departure is column 8 and
        // update_time column 14.
        OrderIntentBean entity = new OrderIntentBean( //
                cursor.isNull(offset + 0) ? null : Long.valueOf(cursor.getLong(offset + 0)), // id
                cursor.isNull(offset + 1) ? null : Long.valueOf(cursor.getLong(offset + 1)), // bus_category_id
                cursor.isNull(offset + 2) ? null : Long.valueOf(cursor.getLong(offset + 2)), // depart_time
                cursor.isNull(offset + 3) ? null : Long.valueOf(cursor.getLong(offset + 3)), // depart_city_id
                cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // departure
                cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // arrival
                cursor.isNull(offset + 6) ? null : Float.valueOf(cursor.getFloat(offset + 6)), // days
                cursor.isNull(offset + 7) ? null : Integer.valueOf(cursor.getInt(offset + 7)), // bus_num
                cursor.isNull(offset + 8) ? null : Integer.valueOf(cursor.getInt(offset + 8)), // is_bid
                cursor.isNull(offset + 9) ? null : Integer.valueOf(cursor.getInt(offset + 9)), // status
                cursor.isNull(offset + 10) ? null : Long.valueOf(cursor.getLong(offset + 10)) // update_time
        );
        return entity;
    }

    /**
     * @inheritdoc
     */
    @Override
    public void readEntity(Cursor cursor, OrderIntentBean entity, int offset) {
        // Replaces every field of the given instance, id included, from the row at offset; NULL
        // columns become null fields.
        entity.setId(cursor.isNull(offset + 0) ? null : Long.valueOf(cursor.getLong(offset + 0)));
        entity.setBus_category_id(cursor.isNull(offset + 1) ? null : Long.valueOf(cursor.getLong(offset + 1)));
        entity.setDepart_time(cursor.isNull(offset + 2) ? null : Long.valueOf(cursor.getLong(offset + 2)));
        entity.setDepart_city_id(cursor.isNull(offset + 3) ? null : Long.valueOf(cursor.getLong(offset + 3)));
        entity.setDeparture(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setArrival(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        // Uses getFloat, like the constructor path, so a value bound from a Float reads back
        // equal.
        entity.setDays(cursor.isNull(offset + 6) ? null : Float.valueOf(cursor.getFloat(offset + 6)));
        entity.setBus_num(cursor.isNull(offset + 7) ? null : Integer.valueOf(cursor.getInt(offset + 7)));
        entity.setIs_bid(cursor.isNull(offset + 8) ? null : Integer.valueOf(cursor.getInt(offset + 8)));
        entity.setStatus(cursor.isNull(offset + 9) ? null : Integer.valueOf(cursor.getInt(offset + 9)));
        entity.setUpdate_time(cursor.isNull(offset + 10) ? null : Long.valueOf(cursor.getLong(offset + 10)));
    }

    /**
     * @inheritdoc
     */
    @Override
    protected final Long updateKeyAfterInsert(OrderIntentBean entity, long rowId) {
        // rowId is the id SQLite gave the new row; setting it lets later updates and deletes of
        // this instance find that row.
        entity.setId(rowId);
        return rowId;
    }

    /**
     * @inheritdoc
     */
    @Override
    public Long getKey(OrderIntentBean entity) {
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
    public boolean hasKey(OrderIntentBean entity) {
        // Requires a non-null entity; true as soon as id holds a value.
        return entity.getId() != null;
    }

    /**
     * @inheritdoc
     */
    @Override
    protected final boolean isEntityUpdateable() {
        // Reports to the base class that OrderIntentBean instances may be modified in place.
        return true;
    }
}
