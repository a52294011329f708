/*
 * Maps DriveProfile objects to rows of the drive_profile table and back, using the greenDAO base
 * class for the actual queries. Fifteen columns are used in one fixed order: the Properties
 * ordinals, the CREATE TABLE column list, the statement bind indexes (ordinal plus one) and the
 * cursor reads (offset plus ordinal) all follow it, so any change must be made in all four places.
 * Location, step list and extended-attribute objects become TEXT columns through converter
 * instances that both bindValues and readEntity use. A null field is stored as SQL NULL and read
 * back as null.
 */
package com.zenmebex.base_model.database;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.zenmebex.base_model.bean.DriveExtendedAttributesModel;
import com.zenmebex.base_model.bean.DriveLocationModel;
import com.zenmebex.base_model.database.converter.DriveExtendedAttributesModelConverter;
import com.zenmebex.base_model.database.converter.DriveLocationModelConverter;
import com.zenmebex.base_model.database.converter.DriveStepModelListConverter;

import java.util.List;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for DriveProfile whose primary key is the String id held in the ID column, not the SQLite
 * row id.
 */
public class DriveProfileDao extends AbstractDao<DriveProfile, String> {

    /**
     * Each object-valued column has its own converter instance. Start and destination share a
     * class, so both locations are encoded the same way.
     */
    private final DriveLocationModelConverter startConverter = new DriveLocationModelConverter();
    private final DriveLocationModelConverter destinationConverter = new DriveLocationModelConverter();
    private final DriveStepModelListConverter stepsConverter = new DriveStepModelListConverter();
    private final DriveExtendedAttributesModelConverter extendedAttributesConverter = new DriveExtendedAttributesModelConverter();

    /**
     * Must match the table name quoted in createTable and dropTable, which repeat it as a literal.
     */
    public static final String TABLENAME = "drive_profile";

    /**
     * Properties of entity DriveProfile.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The first constructor argument is both the cursor offset step and the bind index minus
         * one: Id is read at offset + 0 and bound at index 1. The true flag marks Id as the only
         * primary-key property.
         */
        public final static Property Id = new Property(0, String.class, "id", true, "ID");
        public final static Property ObjectId = new Property(1, String.class, "objectId", false, "OBJECT_ID");
        /**
         * Start, Destination, Steps and ExtendedAttributes are declared as String because the
         * column holds the converter's text form, not the object the entity exposes.
         */
        public final static Property Start = new Property(2, String.class, "start", false, "START");
        public final static Property Destination = new Property(3, String.class, "destination", false, "DESTINATION");
        public final static Property Steps = new Property(4, String.class, "steps", false, "STEPS");
        public final static Property Parking = new Property(5, String.class, "parking", false, "PARKING");
        public final static Property Tolls = new Property(6, String.class, "tolls", false, "TOLLS");
        public final static Property Details = new Property(7, String.class, "details", false, "DETAILS");
        /**
         * Integer and Long properties map to INTEGER columns. Mileage, Category and AutoCreate are
         * bound as long but read back with getInt.
         */
        public final static Property Mileage = new Property(8, Integer.class, "mileage", false, "MILEAGE");
        public final static Property Category = new Property(9, Integer.class, "category", false, "CATEGORY");
        public final static Property SubCategory = new Property(10, String.class, "subCategory", false, "SUB_CATEGORY");
        public final static Property AutoCreate = new Property(11, Integer.class, "autoCreate", false, "AUTO_CREATE");
        public final static Property CreateTime = new Property(12, Long.class, "createTime", false, "CREATE_TIME");
        public final static Property UpdateTime = new Property(13, Long.class, "updateTime", false, "UPDATE_TIME");
        public final static Property ExtendedAttributes = new Property(14, String.class, "extendedAttributes", false, "EXTENDED_ATTRIBUTES");
    }

    public DriveProfileDao(DaoConfig config) {
        super(config);
    }

    /**
     * Taking the session lets the base class link entities loaded by this DAO to that DaoSession.
     */
    public DriveProfileDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, calling this on a database that already has the table does
        // nothing instead of raising an SQL error.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"drive_profile\" (" + //
                "\"ID\" TEXT PRIMARY KEY NOT NULL ," + // 0: id
                "\"OBJECT_ID\" TEXT," + // 1: objectId
                "\"START\" TEXT," + // 2: start
                "\"DESTINATION\" TEXT," + // 3: destination
                "\"STEPS\" TEXT," + // 4: steps
                "\"PARKING\" TEXT," + // 5: parking
                "\"TOLLS\" TEXT," + // 6: tolls
                "\"DETAILS\" TEXT," + // 7: details
                "\"MILEAGE\" INTEGER," + // 8: mileage
                "\"CATEGORY\" INTEGER," + // 9: category
                "\"SUB_CATEGORY\" TEXT," + // 10: subCategory
                "\"AUTO_CREATE\" INTEGER," + // 11: autoCreate
                "\"CREATE_TIME\" INTEGER," + // 12: createTime
                "\"UPDATE_TIME\" INTEGER," + // 13: updateTime
                "\"EXTENDED_ATTRIBUTES\" TEXT);"); // 14: extendedAttributes
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // Without IF EXISTS, dropping a table that is absent raises an SQL error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"drive_profile\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, DriveProfile entity) {
        // The statement is reused across entities. Clearing first makes every parameter skipped
        // below for a null field bind as NULL instead of keeping the previous entity's value.
        stmt.clearBindings();

        String id = entity.getId();
        if (id != null) {
            stmt.bindString(1, id);
        }
 
        String objectId = entity.getObjectId();
        if (objectId != null) {
            stmt.bindString(2, objectId);
        }
 
        // Object fields are encoded to a String by their converter and bound as TEXT. A null
        // object skips the converter and leaves the column NULL.
        DriveLocationModel start = entity.getStart();
        if (start != null) {
            stmt.bindString(3, startConverter.convertToDatabaseValue(start));
        }
 
        DriveLocationModel destination = entity.getDestination();
        if (destination != null) {
            stmt.bindString(4, destinationConverter.convertToDatabaseValue(destination));
        }
 
        // The whole step list goes into one TEXT column. Only a null list becomes NULL; an empty
        // list is still passed to the converter.
        List<DriveLocationModel> steps = entity.getSteps();
        if (steps != null) {
            stmt.bindString(5, stepsConverter.convertToDatabaseValue(steps));
        }
 
        String parking = entity.getParking();
        if (parking != null) {
            stmt.bindString(6, parking);
        }
 
        String tolls = entity.getTolls();
        if (tolls != null) {
            stmt.bindString(7, tolls);
        }
 
        String details = entity.getDetails();
        if (details != null) {
            stmt.bindString(8, details);
        }
 
        // The Integer is unboxed and widened to long for bindLong. For example, mileage 120 is
        // bound at index 9 and later read back from offset + 8 as 120.
        Integer mileage = entity.getMileage();
        if (mileage != null) {
            stmt.bindLong(9, mileage);
        }
 
        Integer category = entity.getCategory();
        if (category != null) {
            stmt.bindLong(10, category);
        }
 
        String subCategory = entity.getSubCategory();
        if (subCategory != null) {
            stmt.bindString(11, subCategory);
        }
 
        Integer autoCreate = entity.getAutoCreate();
        if (autoCreate != null) {
            stmt.bindLong(12, autoCreate);
        }
 
        // Times are bound as they are; no unit or time zone conversion happens here.
        Long createTime = entity.getCreateTime();
        if (createTime != null) {
            stmt.bindLong(13, createTime);
        }
 
        Long updateTime = entity.getUpdateTime();
        if (updateTime != null) {
            stmt.bindLong(14, updateTime);
        }
 
        DriveExtendedAttributesModel extendedAttributes = entity.getExtendedAttributes();
        if (extendedAttributes != null) {
            stmt.bindString(15, extendedAttributesConverter.convertToDatabaseValue(extendedAttributes));
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, DriveProfile entity) {
        // Same binding as the DatabaseStatement overload, for the plain Android SQLiteStatement.
        // The two must stay in step, or rows written through one path will differ from the other.
        stmt.clearBindings();
 
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(1, id);
        }
 
        String objectId = entity.getObjectId();
        if (objectId != null) {
            stmt.bindString(2, objectId);
        }
 
        DriveLocationModel start = entity.getStart();
        if (start != null) {
            stmt.bindString(3, startConverter.convertToDatabaseValue(start));
        }
 
        DriveLocationModel destination = entity.getDestination();
        if (destination != null) {
            stmt.bindString(4, destinationConverter.convertToDatabaseValue(destination));
        }
 
        List<DriveLocationModel> steps = entity.getSteps();
        if (steps != null) {
            stmt.bindString(5, stepsConverter.convertToDatabaseValue(steps));
        }
 
        String parking = entity.getParking();
        if (parking != null) {
            stmt.bindString(6, parking);
        }
 
        String tolls = entity.getTolls();
        if (tolls != null) {
            stmt.bindString(7, tolls);
        }
 
        String details = entity.getDetails();
        if (details != null) {
            stmt.bindString(8, details);
        }
 
        Integer mileage = entity.getMileage();
        if (mileage != null) {
            stmt.bindLong(9, mileage);
        }
 
        Integer category = entity.getCategory();
        if (category != null) {
            stmt.bindLong(10, category);
        }
 
        String subCategory = entity.getSubCategory();
        if (subCategory != null) {
            stmt.bindString(11, subCategory);
        }
 
        Integer autoCreate = entity.getAutoCreate();
        if (autoCreate != null) {
            stmt.bindLong(12, autoCreate);
        }
 
        Long createTime = entity.getCreateTime();
        if (createTime != null) {
            stmt.bindLong(13, createTime);
        }
 
        Long updateTime = entity.getUpdateTime();
        if (updateTime != null) {
            stmt.bindLong(14, updateTime);
        }
 
        DriveExtendedAttributesModel extendedAttributes = entity.getExtendedAttributes();
        if (extendedAttributes != null) {
            stmt.bindString(15, extendedAttributesConverter.convertToDatabaseValue(extendedAttributes));
        }
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // The key is the first of this entity's columns in the cursor, so it sits at the offset
        // itself.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }

    @Override
    protected final String updateKeyAfterInsert(DriveProfile entity, long rowId) {
        // The row id SQLite returns is ignored because the key is the text id the entity already
        // holds. The entity is left unchanged after insert.
        return entity.getId();
    }
    
    @Override
    public String getKey(DriveProfile entity) {
        // A null entity yields a null key instead of an exception.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(DriveProfile entity) {
        // An entity counts as keyed only once its id has been set. Any non-null string qualifies,
        // including an empty one.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // True because DriveProfile has setters, which lets the base class refresh an existing
        // instance through the three-argument readEntity.
        return true;
    }
    
    @Override
    public DriveProfile readEntity(Cursor cursor, int offset) {
        // offset is the cursor index of this entity's ID column; the other columns follow in
        // Properties order. With offset 3, for example, objectId is read from column 4 and
        // extendedAttributes from column 17.
        String id = cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
        String objectId = cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1);
        // A NULL column gives null without calling the converter, so converters only ever see
        // non-null text.
        DriveLocationModel start = cursor.isNull(offset + 2) ? null : startConverter.convertToEntityProperty(cursor.getString(offset + 2));
        DriveLocationModel destination = cursor.isNull(offset + 3) ? null : destinationConverter.convertToEntityProperty(cursor.getString(offset + 3));
        List<DriveLocationModel> steps = cursor.isNull(offset + 4) ? null : stepsConverter.convertToEntityProperty(cursor.getString(offset + 4));
        String parking = cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5);
        String tolls = cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6);
        String details = cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7);
        Integer mileage = cursor.isNull(offset + 8) ? null : cursor.getInt(offset + 8);
        Integer category = cursor.isNull(offset + 9) ? null : cursor.getInt(offset + 9);
        String subCategory = cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10);
        Integer autoCreate = cursor.isNull(offset + 11) ? null : cursor.getInt(offset + 11);
        Long createTime = cursor.isNull(offset + 12) ? null : cursor.getLong(offset + 12);
        Long updateTime = cursor.isNull(offset + 13) ? null : cursor.getLong(offset + 13);
        DriveExtendedAttributesModel extendedAttributes = cursor.isNull(offset + 14) ? null : extendedAttributesConverter.convertToEntityProperty(cursor.getString(offset + 14));
        // Constructor arguments must follow the entity's declared parameter order. The trailing
        // comments name each slot so a swapped pair is easier to spot.
        DriveProfile entity = new DriveProfile( //
            id, // id
            objectId, // objectId
            start, // start
            destination, // destination
            steps, // steps
            parking, // parking
            tolls, // tolls
            details, // details
            mileage, // mileage
            category, // category
            subCategory, // subCategory
            autoCreate, // autoCreate
            createTime, // createTime
            updateTime, // updateTime
            extendedAttributes // extendedAttributes
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, DriveProfile entity, int offset) {
        // Overwrites every field of the given instance, including setting a field to null when its
        // column is NULL, so no old value survives the refresh.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setObjectId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setStart(cursor.isNull(offset + 2) ? null : startConverter.convertToEntityProperty(cursor.getString(offset + 2)));
        entity.setDestination(cursor.isNull(offset + 3) ? null : destinationConverter.convertToEntityProperty(cursor.getString(offset + 3)));
        entity.setSteps(cursor.isNull(offset + 4) ? null : stepsConverter.convertToEntityProperty(cursor.getString(offset + 4)));
        entity.setParking(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setTolls(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setDetails(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setMileage(cursor.isNull(offset + 8) ? null : cursor.getInt(offset + 8));
        entity.setCategory(cursor.isNull(offset + 9) ? null : cursor.getInt(offset + 9));
        entity.setSubCategory(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setAutoCreate(cursor.isNull(offset + 11) ? null : cursor.getInt(offset + 11));
        entity.setCreateTime(cursor.isNull(offset + 12) ? null : cursor.getLong(offset + 12));
        entity.setUpdateTime(cursor.isNull(offset + 13) ? null : cursor.getLong(offset + 13));
        entity.setExtendedAttributes(cursor.isNull(offset + 14) ? null : extendedAttributesConverter.convertToEntityProperty(cursor.getString(offset + 14)));
     }
    
}
