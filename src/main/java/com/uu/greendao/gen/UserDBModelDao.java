/*
 * Maps UserDBModel objects to rows of the USER_DBMODEL SQLite table and back, through hooks that
 * greenDAO's AbstractDao calls when it inserts, updates and reads. Fourteen columns, id first and
 * freeze_money last, follow one order across several places: the Properties ordinals, the CREATE
 * TABLE text, the 1-based bind indices of both bindValues overloads and the cursor positions of
 * readKey and both readEntity methods. Adding or moving a column means editing all of them. Null
 * fields are written as NULL and read back as null, and a null id is replaced after insert by the
 * row id SQLite assigns.
 */
package com.uu.greendao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.uu.leasingcar.user.model.db.UserDBModel;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "USER_DBMODEL".
 */
public class UserDBModelDao extends AbstractDao<UserDBModel, Long> {

    /**
     * Equal to the literal quoted in createTable and dropTable; those methods do not use the
     * constant.
     */
    public static final String TABLENAME = "USER_DBMODEL";

    /**
     * Properties of entity UserDBModel.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal i is bind index i+1 and cursor column offset+i. Id maps field id to "_id" and is
         * the only primary key.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Vendor_id = new Property(1, Long.class, "vendor_id", false, "VENDOR_ID");
        public final static Property Role_id = new Property(2, Long.class, "role_id", false, "ROLE_ID");
        public final static Property City_id = new Property(3, Long.class, "city_id", false, "CITY_ID");
        public final static Property Name = new Property(4, String.class, "name", false, "NAME");
        /**
         * Mobile, like the other String properties, sits in a TEXT column and is stored verbatim,
         * with no numeric conversion.
         */
        public final static Property Mobile = new Property(5, String.class, "mobile", false, "MOBILE");
        public final static Property Avatar = new Property(6, String.class, "avatar", false, "AVATAR");
        public final static Property Company = new Property(7, String.class, "company", false, "COMPANY");
        public final static Property Vendor_type = new Property(8, Integer.class, "vendor_type", false, "VENDOR_TYPE");
        public final static Property Status = new Property(9, Integer.class, "status", false, "STATUS");
        public final static Property Remark = new Property(10, String.class, "remark", false, "REMARK");
        /**
         * Receive_intent_order, Vendor_type and Status are Integer properties in INTEGER columns:
         * bindLong widens them and getInt reads them back.
         */
        public final static Property Receive_intent_order = new Property(11, Integer.class, "receive_intent_order", false, "RECEIVE_INTENT_ORDER");
        /**
         * Withdraw_money and Freeze_money are Long, so they are stored and read as 64-bit integers
         * with no conversion.
         */
        public final static Property Withdraw_money = new Property(12, Long.class, "withdraw_money", false, "WITHDRAW_MONEY");
        public final static Property Freeze_money = new Property(13, Long.class, "freeze_money", false, "FREEZE_MONEY");
    }

    /**
     * The two-argument constructor also hands the DaoSession to AbstractDao.
     */
    public UserDBModelDao(DaoConfig config) {
        super(config);
    }

    public UserDBModelDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        // true makes re-creating an existing table a no-op; false lets SQLite reject it, and
        // execSQL throws.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // "_id" INTEGER PRIMARY KEY aliases the row id, so inserting NULL lets SQLite pick the
        // key; none of the other columns has a default or NOT NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"USER_DBMODEL\" (" +
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"VENDOR_ID\" INTEGER," + // 1: vendor_id
                "\"ROLE_ID\" INTEGER," + // 2: role_id
                "\"CITY_ID\" INTEGER," + // 3: city_id
                "\"NAME\" TEXT," + // 4: name
                "\"MOBILE\" TEXT," + // 5: mobile
                "\"AVATAR\" TEXT," + // 6: avatar
                "\"COMPANY\" TEXT," + // 7: company
                "\"VENDOR_TYPE\" INTEGER," + // 8: vendor_type
                "\"STATUS\" INTEGER," + // 9: status
                "\"REMARK\" TEXT," + // 10: remark
                "\"RECEIVE_INTENT_ORDER\" INTEGER," + // 11: receive_intent_order
                "\"WITHDRAW_MONEY\" INTEGER," + // 12: withdraw_money
                "\"FREEZE_MONEY\" INTEGER);"); // 13: freeze_money
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        // true ignores a missing table; false lets SQLite report it.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"USER_DBMODEL\"";
        db.execSQL(sql);
    }

    /**
     * @inheritdoc
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, UserDBModel entity) {
        // Null fields are skipped rather than bound, and bindings survive reuse of the statement,
        // so this clear is what makes each skipped field NULL. Without it, a user with a null
        // avatar would inherit the avatar of the entity bound before.
        stmt.clearBindings();

        // Left unbound when null, so the insert stores NULL in "_id" and SQLite allocates the id.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        Long vendor_id = entity.getVendor_id();
        if (vendor_id != null) {
            stmt.bindLong(2, vendor_id);
        }

        Long role_id = entity.getRole_id();
        if (role_id != null) {
            stmt.bindLong(3, role_id);
        }

        Long city_id = entity.getCity_id();
        if (city_id != null) {
            stmt.bindLong(4, city_id);
        }

        String name = entity.getName();
        if (name != null) {
            stmt.bindString(5, name);
        }

        String mobile = entity.getMobile();
        if (mobile != null) {
            stmt.bindString(6, mobile);
        }

        String avatar = entity.getAvatar();
        if (avatar != null) {
            stmt.bindString(7, avatar);
        }

        String company = entity.getCompany();
        if (company != null) {
            stmt.bindString(8, company);
        }

        // Integer values widen through bindLong; a vendor_type of 2 binds as 2L at index 9.
        Integer vendor_type = entity.getVendor_type();
        if (vendor_type != null) {
            stmt.bindLong(9, vendor_type);
        }

        Integer status = entity.getStatus();
        if (status != null) {
            stmt.bindLong(10, status);
        }

        String remark = entity.getRemark();
        if (remark != null) {
            stmt.bindString(11, remark);
        }

        Integer receive_intent_order = entity.getReceive_intent_order();
        if (receive_intent_order != null) {
            stmt.bindLong(12, receive_intent_order);
        }

        // Index 13 is ordinal 12 plus one; freeze_money follows at 14, the last placeholder.
        Long withdraw_money = entity.getWithdraw_money();
        if (withdraw_money != null) {
            stmt.bindLong(13, withdraw_money);
        }

        Long freeze_money = entity.getFreeze_money();
        if (freeze_money != null) {
            stmt.bindLong(14, freeze_money);
        }
    }

    /**
     * @inheritdoc
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, UserDBModel entity) {
        // Mirrors the DatabaseStatement overload for the platform SQLiteStatement; both must keep
        // the same indices and null skipping.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        Long vendor_id = entity.getVendor_id();
        if (vendor_id != null) {
            stmt.bindLong(2, vendor_id);
        }

        Long role_id = entity.getRole_id();
        if (role_id != null) {
            stmt.bindLong(3, role_id);
        }

        Long city_id = entity.getCity_id();
        if (city_id != null) {
            stmt.bindLong(4, city_id);
        }

        String name = entity.getName();
        if (name != null) {
            stmt.bindString(5, name);
        }

        String mobile = entity.getMobile();
        if (mobile != null) {
            stmt.bindString(6, mobile);
        }

        String avatar = entity.getAvatar();
        if (avatar != null) {
            stmt.bindString(7, avatar);
        }

        String company = entity.getCompany();
        if (company != null) {
            stmt.bindString(8, company);
        }

        Integer vendor_type = entity.getVendor_type();
        if (vendor_type != null) {
            stmt.bindLong(9, vendor_type);
        }

        Integer status = entity.getStatus();
        if (status != null) {
            stmt.bindLong(10, status);
        }

        String remark = entity.getRemark();
        if (remark != null) {
            stmt.bindString(11, remark);
        }

        Integer receive_intent_order = entity.getReceive_intent_order();
        if (receive_intent_order != null) {
            stmt.bindLong(12, receive_intent_order);
        }

        Long withdraw_money = entity.getWithdraw_money();
        if (withdraw_money != null) {
            stmt.bindLong(13, withdraw_money);
        }

        Long freeze_money = entity.getFreeze_money();
        if (freeze_money != null) {
            stmt.bindLong(14, freeze_money);
        }
    }

    /**
     * @inheritdoc
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset marks where this table's columns start in the row, so the key is column offset+0;
        // NULL yields null.
        return cursor.isNull(offset + 0) ? null : Long.valueOf(cursor.getLong(offset + 0));
    }

    /**
     * @inheritdoc
     */
    @Override
    public UserDBModel readEntity(Cursor cursor, int offset) {
        // Ordinal i is read from column offset+i; with offset 0, mobile is column 5 and
        // freeze_money column 13. Numeric columns are checked with isNull first, so a NULL does
        // not turn into 0.
        UserDBModel entity = new UserDBModel( //
                cursor.isNull(offset + 0) ? null : Long.valueOf(cursor.getLong(offset + 0)), // id
                cursor.isNull(offset + 1) ? null : Long.valueOf(cursor.getLong(offset + 1)), // vendor_id
                cursor.isNull(offset + 2) ? null : Long.valueOf(cursor.getLong(offset + 2)), // role_id
                cursor.isNull(offset + 3) ? null : Long.valueOf(cursor.getLong(offset + 3)), // city_id
                cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // name
                cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // mobile
                cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // avatar
                cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // company
                cursor.isNull(offset + 8) ? null : Integer.valueOf(cursor.getInt(offset + 8)), // vendor_type
                cursor.isNull(offset + 9) ? null : Integer.valueOf(cursor.getInt(offset + 9)), // status
                cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // remark
                cursor.isNull(offset + 11) ? null : Integer.valueOf(cursor.getInt(offset + 11)), // receive_intent_order
                cursor.isNull(offset + 12) ? null : Long.valueOf(cursor.getLong(offset + 12)), // withdraw_money
                cursor.isNull(offset + 13) ? null : Long.valueOf(cursor.getLong(offset + 13)) // freeze_money
        );
        return entity;
    }

    /**
     * @inheritdoc
     */
    @Override
    public void readEntity(Cursor cursor, UserDBModel entity, int offset) {
        // Overwrites all fourteen fields of an existing instance, id included, from the same
        // positions the constructor form reads.
        entity.setId(cursor.isNull(offset + 0) ? null : Long.valueOf(cursor.getLong(offset + 0)));
        entity.setVendor_id(cursor.isNull(offset + 1) ? null : Long.valueOf(cursor.getLong(offset + 1)));
        entity.setRole_id(cursor.isNull(offset + 2) ? null : Long.valueOf(cursor.getLong(offset + 2)));
        entity.setCity_id(cursor.isNull(offset + 3) ? null : Long.valueOf(cursor.getLong(offset + 3)));
        entity.setName(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setMobile(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setAvatar(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setCompany(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setVendor_type(cursor.isNull(offset + 8) ? null : Integer.valueOf(cursor.getInt(offset + 8)));
        entity.setStatus(cursor.isNull(offset + 9) ? null : Integer.valueOf(cursor.getInt(offset + 9)));
        entity.setRemark(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setReceive_intent_order(cursor.isNull(offset + 11) ? null : Integer.valueOf(cursor.getInt(offset + 11)));
        entity.setWithdraw_money(cursor.isNull(offset + 12) ? null : Long.valueOf(cursor.getLong(offset + 12)));
        entity.setFreeze_money(cursor.isNull(offset + 13) ? null : Long.valueOf(cursor.getLong(offset + 13)));
    }

    /**
     * @inheritdoc
     */
    @Override
    protected final Long updateKeyAfterInsert(UserDBModel entity, long rowId) {
        // The row id SQLite returned for the insert is stored as the entity's id and returned as
        // its key, so hasKey is true afterwards.
        entity.setId(rowId);
        return rowId;
    }

    /**
     * @inheritdoc
     */
    @Override
    public Long getKey(UserDBModel entity) {
        // A null entity yields a null key instead of an exception.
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
    public boolean hasKey(UserDBModel entity) {
        // Requires a non-null entity. An id of 0 counts as present; only null counts as missing.
        return entity.getId() != null;
    }

    /**
     * @inheritdoc
     */
    @Override
    protected final boolean isEntityUpdateable() {
        // Constant true; every column has a setter, and updateKeyAfterInsert and the in-place
        // readEntity call those setters.
        return true;
    }
}
