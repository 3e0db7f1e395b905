/*
 * Maps ProductBean objects to rows of the PRODUCT_BEAN SQLite table and back, through hooks that
 * greenDAO's AbstractDao calls while it runs statements and queries. The Properties ordinals, the
 * CREATE TABLE text, the bind indices of both bindValues overloads and the cursor reads of readKey
 * and both readEntity methods all follow one column order. A column must therefore be added or
 * moved in all of them together. On insert, SQLite assigns a row id when id is null, and
 * updateKeyAfterInsert stores that id on the entity, where getKey and hasKey find it later.
 */
package com.uu.greendao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.uu.leasingcar.product.model.bean.ProductBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "PRODUCT_BEAN".
 */
public class ProductBeanDao extends AbstractDao<ProductBean, Long> {

    /**
     * Must stay equal to the quoted table name written into createTable and dropTable, which build
     * their SQL from literals rather than from this constant.
     */
    public static final String TABLENAME = "PRODUCT_BEAN";

    /**
     * Properties of entity ProductBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The first argument is the property's ordinal, which is also its column position: Id at 0
         * is bound at index 1 and read from cursor column offset+0. Id links the Java field id to
         * the column "_id" and is the only property flagged as primary key.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Vendor_id = new Property(1, Long.class, "vendor_id", false, "VENDOR_ID");
        public final static Property Bus_category_id = new Property(2, Long.class, "bus_category_id", false, "BUS_CATEGORY_ID");
        public final static Property Motorcade_id = new Property(3, Long.class, "motorcade_id", false, "MOTORCADE_ID");
        /**
         * Integer-typed properties such as Stock_quantity live in INTEGER columns: bindLong widens
         * them on write and getInt reads them back.
         */
        public final static Property Stock_quantity = new Property(4, Integer.class, "stock_quantity", false, "STOCK_QUANTITY");
        public final static Property Min_price = new Property(5, Long.class, "min_price", false, "MIN_PRICE");
        public final static Property Status = new Property(6, Integer.class, "status", false, "STATUS");
        public final static Property Online_status = new Property(7, Integer.class, "online_status", false, "ONLINE_STATUS");
        public final static Property Remark = new Property(8, String.class, "remark", false, "REMARK");
        public final static Property Create_time = new Property(9, Long.class, "create_time", false, "CREATE_TIME");
        public final static Property Update_time = new Property(10, Long.class, "update_time", false, "UPDATE_TIME");
        public final static Property SpecJsonString = new Property(11, String.class, "specJsonString", false, "SPEC_JSON_STRING");
    }

    public ProductBeanDao(DaoConfig config) {
        super(config);
    }

    public ProductBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        // With true, an existing table makes the statement a no-op; with false, SQLite rejects it
        // and execSQL throws.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // "_id" INTEGER PRIMARY KEY aliases SQLite's row id, so a NULL written there gets the next
        // free row id; every other column is nullable and has no default.
        db.execSQL("CREATE TABLE " + constraint + "\"PRODUCT_BEAN\" (" +
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"VENDOR_ID\" INTEGER," + // 1: vendor_id
                "\"BUS_CATEGORY_ID\" INTEGER," + // 2: bus_category_id
                "\"MOTORCADE_ID\" INTEGER," + // 3: motorcade_id
                "\"STOCK_QUANTITY\" INTEGER," + // 4: stock_quantity
                "\"MIN_PRICE\" INTEGER," + // 5: min_price
                "\"STATUS\" INTEGER," + // 6: status
                "\"ONLINE_STATUS\" INTEGER," + // 7: online_status
                "\"REMARK\" TEXT," + // 8: remark
                "\"CREATE_TIME\" INTEGER," + // 9: create_time
                "\"UPDATE_TIME\" INTEGER," + // 10: update_time
                "\"SPEC_JSON_STRING\" TEXT);"); // 11: specJsonString
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        // With true, dropping a table that is absent does nothing; with false, SQLite reports an
        // error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"PRODUCT_BEAN\"";
        db.execSQL(sql);
    }

    /**
     * @inheritdoc
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, ProductBean entity) {
        // Null fields below are skipped instead of bound, and bindings persist on a reused
        // statement, so clearing first is what turns a skipped field into NULL. Without it,
        // binding an entity with remark "x" and then one with remark null would write "x" for
        // both.
        stmt.clearBindings();

        // A null id stays unbound, so an insert writes NULL into "_id" and SQLite chooses the key;
        // a non-null id is inserted as given.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        Long vendor_id = entity.getVendor_id();
        if (vendor_id != null) {
            stmt.bindLong(2, vendor_id);
        }

        Long bus_category_id = entity.getBus_category_id();
        if (bus_category_id != null) {
            stmt.bindLong(3, bus_category_id);
        }

        Long motorcade_id = entity.getMotorcade_id();
        if (motorcade_id != null) {
            stmt.bindLong(4, motorcade_id);
        }

        Integer stock_quantity = entity.getStock_quantity();
        if (stock_quantity != null) {
            stmt.bindLong(5, stock_quantity);
        }

        Long min_price = entity.getMin_price();
        if (min_price != null) {
            stmt.bindLong(6, min_price);
        }

        Integer status = entity.getStatus();
        if (status != null) {
            stmt.bindLong(7, status);
        }

        Integer online_status = entity.getOnline_status();
        if (online_status != null) {
            stmt.bindLong(8, online_status);
        }

        // An empty remark is not null: it is bound as '' and reads back as '', not as null.
        String remark = entity.getRemark();
        if (remark != null) {
            stmt.bindString(9, remark);
        }

        Long create_time = entity.getCreate_time();
        if (create_time != null) {
            stmt.bindLong(10, create_time);
        }

        Long update_time = entity.getUpdate_time();
        if (update_time != null) {
            stmt.bindLong(11, update_time);
        }

        String specJsonString = entity.getSpecJsonString();
        if (specJsonString != null) {
            stmt.bindString(12, specJsonString);
        }
    }

    /**
     * @inheritdoc
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, ProductBean entity) {
        // Binds the same values at the same indices as the DatabaseStatement overload, but for the
        // platform SQLiteStatement. The two must stay identical, or stored rows would differ
        // depending on which statement type the base class holds.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        Long vendor_id = entity.getVendor_id();
        if (vendor_id != null) {
            stmt.bindLong(2, vendor_id);
        }

        Long bus_category_id = entity.getBus_category_id();
        if (bus_category_id != null) {
            stmt.bindLong(3, bus_category_id);
        }

        Long motorcade_id = entity.getMotorcade_id();
        if (motorcade_id != null) {
            stmt.bindLong(4, motorcade_id);
        }

        Integer stock_quantity = entity.getStock_quantity();
        if (stock_quantity != null) {
            stmt.bindLong(5, stock_quantity);
        }

        Long min_price = entity.getMin_price();
        if (min_price != null) {
            stmt.bindLong(6, min_price);
        }

        Integer status = entity.getStatus();
        if (status != null) {
            stmt.bindLong(7, status);
        }

        Integer online_status = entity.getOnline_status();
        if (online_status != null) {
            stmt.bindLong(8, online_status);
        }

        String remark = entity.getRemark();
        if (remark != null) {
            stmt.bindString(9, remark);
        }

        Long create_time = entity.getCreate_time();
        if (create_time != null) {
            stmt.bindLong(10, create_time);
        }

        Long update_time = entity.getUpdate_time();
        if (update_time != null) {
            stmt.bindLong(11, update_time);
        }

        String specJsonString = entity.getSpecJsonString();
        if (specJsonString != null) {
            stmt.bindString(12, specJsonString);
        }
    }

    /**
     * @inheritdoc
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this table's columns begin in the cursor row, so the key sits at
        // offset+0. A NULL key yields null rather than whatever getLong returns for NULL.
        return cursor.isNull(offset + 0) ? null : Long.valueOf(cursor.getLong(offset + 0));
    }

    /**
     * @inheritdoc
     */
    @Override
    public ProductBean readEntity(Cursor cursor, int offset) {
        // Property ordinal i is read from column offset+i; with offset 12, for example, vendor_id
        // comes from column 13. Each column is tested with isNull first, so a NULL number stays
        // null instead of becoming a primitive default such as 0.
        ProductBean entity = new ProductBean( //
                cursor.isNull(offset + 0) ? null : Long.valueOf(cursor.getLong(offset + 0)), // id
                cursor.isNull(offset + 1) ? null : Long.valueOf(cursor.getLong(offset + 1)), // vendor_id
                cursor.isNull(offset + 2) ? null : Long.valueOf(cursor.getLong(offset + 2)), // bus_category_id
                cursor.isNull(offset + 3) ? null : Long.valueOf(cursor.getLong(offset + 3)), // motorcade_id
                cursor.isNull(offset + 4) ? null : Integer.valueOf(cursor.getInt(offset + 4)), // stock_quantity
                cursor.isNull(offset + 5) ? null : Long.valueOf(cursor.getLong(offset + 5)), // min_price
                cursor.isNull(offset + 6) ? null : Integer.valueOf(cursor.getInt(offset + 6)), // status
                cursor.isNull(offset + 7) ? null : Integer.valueOf(cursor.getInt(offset + 7)), // online_status
                cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // remark
                cursor.isNull(offset + 9) ? null : Long.valueOf(cursor.getLong(offset + 9)), // create_time
                cursor.isNull(offset + 10) ? null : Long.valueOf(cursor.getLong(offset + 10)), // update_time
                cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11) // specJsonString
        );
        return entity;
    }

    /**
     * @inheritdoc
     */
    @Override
    public void readEntity(Cursor cursor, ProductBean entity, int offset) {
        // Overwrites every field of an existing instance, id included, using the same positions
        // and null checks as the constructor form, instead of allocating a new bean.
        entity.setId(cursor.isNull(offset + 0) ? null : Long.valueOf(cursor.getLong(offset + 0)));
        entity.setVendor_id(cursor.isNull(offset + 1) ? null : Long.valueOf(cursor.getLong(offset + 1)));
        entity.setBus_category_id(cursor.isNull(offset + 2) ? null : Long.valueOf(cursor.getLong(offset + 2)));
        entity.setMotorcade_id(cursor.isNull(offset + 3) ? null : Long.valueOf(cursor.getLong(offset + 3)));
        entity.setStock_quantity(cursor.isNull(offset + 4) ? null : Integer.valueOf(cursor.getInt(offset + 4)));
        entity.setMin_price(cursor.isNull(offset + 5) ? null : Long.valueOf(cursor.getLong(offset + 5)));
        entity.setStatus(cursor.isNull(offset + 6) ? null : Integer.valueOf(cursor.getInt(offset + 6)));
        entity.setOnline_status(cursor.isNull(offset + 7) ? null : Integer.valueOf(cursor.getInt(offset + 7)));
        entity.setRemark(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setCreate_time(cursor.isNull(offset + 9) ? null : Long.valueOf(cursor.getLong(offset + 9)));
        entity.setUpdate_time(cursor.isNull(offset + 10) ? null : Long.valueOf(cursor.getLong(offset + 10)));
        entity.setSpecJsonString(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
    }

    /**
     * @inheritdoc
     */
    @Override
    protected final Long updateKeyAfterInsert(ProductBean entity, long rowId) {
        // Stores the row id SQLite returned for the insert as the entity's id and returns it as
        // the key, so hasKey is true afterwards. For example, a first insert with id null into an
        // empty table usually receives row id 1.
        entity.setId(rowId);
        return rowId;
    }

    /**
     * @inheritdoc
     */
    @Override
    public Long getKey(ProductBean entity) {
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
    public boolean hasKey(ProductBean entity) {
        // Unlike getKey, this expects a non-null entity. Only a null id counts as missing, so an
        // id of 0 still has a key.
        return entity.getId() != null;
    }

    /**
     * @inheritdoc
     */
    @Override
    protected final boolean isEntityUpdateable() {
        // Always true here; the bean exposes a setter for every column, and updateKeyAfterInsert
        // and the in-place readEntity use those setters.
        return true;
    }
}
