/*
 * Maps CityBean objects to the eight-column CITY_BEAN table through greenDAO, keyed by a Long id
 * stored as SQLite's _id. Properties give each field its column index and name, and DaoMaster runs
 * the DDL in createTable and dropTable. The two bindValues methods write an entity into insert or
 * update statements. readKey and readEntity rebuild values from a cursor row starting at an
 * offset. Column order must agree across Properties, the DDL, the bind indexes and the cursor
 * offsets.
 */
package com.uu.greendao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.uu.leasingcar.common.city.model.db.CityBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "CITY_BEAN".
 */
public class CityBeanDao extends AbstractDao<CityBean, Long> {

    /**
     * Must match the quoted table name in createTable and dropTable.
     */
    public static final String TABLENAME = "CITY_BEAN";

    /**
     * Properties of entity CityBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinals 0 to 7 are the cursor offsets read in readEntity; the bind indexes are one
         * higher because SQLite parameters start at 1.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Full_name = new Property(1, String.class, "full_name", false, "FULL_NAME");
        public final static Property Simple_name = new Property(2, String.class, "simple_name", false, "SIMPLE_NAME");
        public final static Property Parent_id = new Property(3, Long.class, "parent_id", false, "PARENT_ID");
        public final static Property Level = new Property(4, Integer.class, "level", false, "LEVEL");
        public final static Property Full_spell = new Property(5, String.class, "full_spell", false, "FULL_SPELL");
        public final static Property Simple_spell = new Property(6, String.class, "simple_spell", false, "SIMPLE_SPELL");
        public final static Property Short_spell = new Property(7, String.class, "short_spell", false, "SHORT_SPELL");
    }

    public CityBeanDao(DaoConfig config) {
        super(config);
    }

    public CityBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists the statement does nothing on an existing table; without it, creating
        // the table twice fails.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // _id as INTEGER PRIMARY KEY becomes the rowid, so SQLite assigns one when the id is left
        // unbound on insert.
        db.execSQL("CREATE TABLE " + constraint + "\"CITY_BEAN\" (" +
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"FULL_NAME\" TEXT," + // 1: full_name
                "\"SIMPLE_NAME\" TEXT," + // 2: simple_name
                "\"PARENT_ID\" INTEGER," + // 3: parent_id
                "\"LEVEL\" INTEGER," + // 4: level
                "\"FULL_SPELL\" TEXT," + // 5: full_spell
                "\"SIMPLE_SPELL\" TEXT," + // 6: simple_spell
                "\"SHORT_SPELL\" TEXT);"); // 7: short_spell
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        // ifExists decides whether dropping an absent table is skipped or fails.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"CITY_BEAN\"";
        db.execSQL(sql);
    }

    /**
     * @inheritdoc
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, CityBean entity) {
        // Statements are reused, and a null field is simply not bound; clearing first makes that
        // parameter NULL instead of the previous entity's value.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String full_name = entity.getFull_name();
        if (full_name != null) {
            stmt.bindString(2, full_name);
        }

        String simple_name = entity.getSimple_name();
        if (simple_name != null) {
            stmt.bindString(3, simple_name);
        }

        Long parent_id = entity.getParent_id();
        if (parent_id != null) {
            stmt.bindLong(4, parent_id);
        }

        Integer level = entity.getLevel();
        if (level != null) {
            // The Integer level is bound through bindLong, widening 3 to 3L; readEntity reads it
            // back with getInt.
            stmt.bindLong(5, level);
        }

        String full_spell = entity.getFull_spell();
        if (full_spell != null) {
            stmt.bindString(6, full_spell);
        }

        String simple_spell = entity.getSimple_spell();
        if (simple_spell != null) {
            stmt.bindString(7, simple_spell);
        }

        String short_spell = entity.getShort_spell();
        if (short_spell != null) {
            stmt.bindString(8, short_spell);
        }
    }

    /**
     * @inheritdoc
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, CityBean entity) {
        // Same bindings as the DatabaseStatement overload, for the platform SQLiteStatement; keep
        // the two in step when columns change.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String full_name = entity.getFull_name();
        if (full_name != null) {
            stmt.bindString(2, full_name);
        }

        String simple_name = entity.getSimple_name();
        if (simple_name != null) {
            stmt.bindString(3, simple_name);
        }

        Long parent_id = entity.getParent_id();
        if (parent_id != null) {
            stmt.bindLong(4, parent_id);
        }

        Integer level = entity.getLevel();
        if (level != null) {
            stmt.bindLong(5, level);
        }

        String full_spell = entity.getFull_spell();
        if (full_spell != null) {
            stmt.bindString(6, full_spell);
        }

        String simple_spell = entity.getSimple_spell();
        if (simple_spell != null) {
            stmt.bindString(7, simple_spell);
        }

        String short_spell = entity.getShort_spell();
        if (short_spell != null) {
            stmt.bindString(8, short_spell);
        }
    }

    /**
     * @inheritdoc
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads only the id column at offset; a NULL id gives null rather than 0.
        return cursor.isNull(offset + 0) ? null : Long.valueOf(cursor.getLong(offset + 0));
    }

    /**
     * @inheritdoc
     */
    @Override
    public CityBean readEntity(Cursor cursor, int offset) {
        // Builds a new CityBean from eight consecutive columns starting at offset: with offset 3
        // the id is at column 3 and short_spell at column 10. Each SQL NULL becomes a Java null,
        // not 0 or empty text.
        CityBean entity = new CityBean( //
                cursor.isNull(offset + 0) ? null : Long.valueOf(cursor.getLong(offset + 0)), // id
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // full_name
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // simple_name
                cursor.isNull(offset + 3) ? null : Long.valueOf(cursor.getLong(offset + 3)), // parent_id
                cursor.isNull(offset + 4) ? null : Integer.valueOf(cursor.getInt(offset + 4)), // level
                cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // full_spell
                cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // simple_spell
                cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7) // short_spell
        );
        return entity;
    }

    /**
     * @inheritdoc
     */
    @Override
    public void readEntity(Cursor cursor, CityBean entity, int offset) {
        // Refills an existing entity in place with the same layout, overwriting every field, nulls
        // included.
        entity.setId(cursor.isNull(offset + 0) ? null : Long.valueOf(cursor.getLong(offset + 0)));
        entity.setFull_name(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setSimple_name(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setParent_id(cursor.isNull(offset + 3) ? null : Long.valueOf(cursor.getLong(offset + 3)));
        entity.setLevel(cursor.isNull(offset + 4) ? null : Integer.valueOf(cursor.getInt(offset + 4)));
        entity.setFull_spell(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setSimple_spell(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setShort_spell(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
    }

    /**
     * @inheritdoc
     */
    @Override
    protected final Long updateKeyAfterInsert(CityBean entity, long rowId) {
        // The rowid from the insert becomes the entity's id, so an entity inserted with a null id
        // receives the generated key.
        entity.setId(rowId);
        return rowId;
    }

    /**
     * @inheritdoc
     */
    @Override
    public Long getKey(CityBean entity) {
        // A null entity yields a null key.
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
    public boolean hasKey(CityBean entity) {
        // True only when the entity already carries an id.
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
