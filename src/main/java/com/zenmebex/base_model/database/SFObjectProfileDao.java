/*
 * Maps SFObjectProfile entities to rows of the SQLite table sf_object_profile for greenDAO, in
 * both directions. Properties gives each column an ordinal, a Java type and a column name.
 * createTable lays the columns out in that same order, the two bindValues overloads write an
 * entity into statement position ordinal plus one, and the two readEntity overloads read cursor
 * column offset plus ordinal back into an entity. Each row is identified by its String objectId,
 * not by SQLite's row id. Four structured fields are stored as strings through the converter
 * fields, and Boolean fields are stored as 1 or 0. Any change to a column has to be made at the
 * same position in every one of these places.
 */
package com.zenmebex.base_model.database;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.zenmebex.base_model.bean.AccountListBean;
import com.zenmebex.base_model.bean.DeviceModel;
import com.zenmebex.base_model.bean.ExtendedAttributesModel;
import com.zenmebex.base_model.database.converter.AccountListBeanConverter;
import com.zenmebex.base_model.database.converter.DeviceModelConverter;
import com.zenmebex.base_model.database.converter.ExtendedAttributesModelConverter;

import java.util.List;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "sf_object_profile".
 */
public class SFObjectProfileDao extends AbstractDao<SFObjectProfile, String> {

    /**
     * The same table name also appears as literal text inside createTable and dropTable, which do
     * not read this constant. Renaming the table therefore means changing all three places
     * together.
     */
    public static final String TABLENAME = "sf_object_profile";
    /**
     * Turns the entity's List<DeviceModel> into the text stored in DEVICE_INFO_LIST, and that text
     * back into a list. Every call below sits behind a null check on the field or on the column,
     * so it is only ever given non-null input.
     */
    private final DeviceModelConverter deviceInfoListConverter = new DeviceModelConverter();
    /**
     * Converts the ExtendedAttributesModel field to and from the text in EXTENDED_ATTRIBUTES
     * (ordinal 49). As with the other converters, NULL columns and null fields skip it entirely.
     */
    private final ExtendedAttributesModelConverter extendedAttributesConverter = new ExtendedAttributesModelConverter();
    /**
     * Handles OWNER_ACCOUNT_LIST (ordinal 51). It is a separate instance of the same class used
     * for the shared list, so each column keeps its own converter object.
     */
    private final AccountListBeanConverter owner_account_listConverter =
            new AccountListBeanConverter();
    /**
     * Handles SHARED_ACCOUNT_LIST (ordinal 52). It is used in both bindValues overloads and both
     * readEntity overloads, always paired with that column.
     */
    private final AccountListBeanConverter shared_account_listConverter =
            new AccountListBeanConverter();

    /**
     * Properties of entity SFObjectProfile.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The first Property argument is the ordinal and the fourth marks the primary key.
         * ObjectId is the only property flagged true, which is why the DAO's key type is String.
         * createTable declares OBJECT_ID as TEXT PRIMARY KEY NOT NULL.
         */
        public final static Property ObjectId = new Property(0, String.class, "objectId", true,
                "OBJECT_ID");
        public final static Property ObjectName = new Property(1, String.class, "objectName",
                false, "OBJECT_NAME");
        public final static Property LocalName = new Property(2, String.class, "localName", false,
                "LOCAL_NAME");
        public final static Property Address = new Property(3, String.class, "address", false,
                "ADDRESS");
        public final static Property PictureNameUUID = new Property(4, String.class,
                "pictureNameUUID", false, "PICTURE_NAME_UUID");
        public final static Property PictureNameUrl = new Property(5, String.class, "pictureNameUrl", false,
                "PICTURE_NAME_URL");
        public final static Property PictureNameTimestamp = new Property(6, Long.class,
                "pictureNameTimestamp", false, "PICTURE_NAME_TIMESTAMP");
        /**
         * Booleans map to INTEGER columns holding 1 or 0. A null Boolean leaves the column NULL,
         * so the field has three states: true, false and unset.
         */
        public final static Property IsPictureChanged = new Property(7, Boolean.class,
                "isPictureChanged", false, "IS_PICTURE_CHANGED");
        public final static Property GlideCacheImageFilePath = new Property(8, String.class,
                "glideCacheImageFilePath", false, "GLIDE_CACHE_IMAGE_FILE_PATH");
        public final static Property ParkingPictureNameUUID = new Property(9, String.class,
                "parkingPictureNameUUID", false, "PARKING_PICTURE_NAME_UUID");
        public final static Property ParkingPictureNameUrl = new Property(10, String.class,
                "parkingPictureNameUrl", false, "PARKING_PICTURE_NAME_URL");
        public final static Property ParkingPictureTimestamp = new Property(11, Long.class,
                "parkingPictureTimestamp", false, "PARKING_PICTURE_TIMESTAMP");
        public final static Property IsParkingPictureChanged = new Property(12, Boolean.class,
                "isParkingPictureChanged", false, "IS_PARKING_PICTURE_CHANGED");
        public final static Property PictureName3 = new Property(13, String.class, "pictureName3",
                false, "PICTURE_NAME3");
        public final static Property PictureName4 = new Property(14, String.class, "pictureName4",
                false, "PICTURE_NAME4");
        /**
         * IsLeashed is an Integer rather than a Boolean, so it is not reduced to 1 or 0. Whatever
         * integer the entity holds, for example 2, is stored and read back unchanged.
         */
        public final static Property IsLeashed = new Property(15, Integer.class, "isLeashed", false,
                "IS_LEASHED");
        public final static Property BatteryLevel = new Property(16, Integer.class, "batteryLevel",
                false, "BATTERY_LEVEL");
        public final static Property IsBatteryLow = new Property(17, Boolean.class, "isBatteryLow",
                false, "IS_BATTERY_LOW");
        public final static Property IsLost = new Property(18, Boolean.class, "isLost", false,
                "IS_LOST");
        /**
         * Declared as String.class because the column holds the converter's text form. The entity
         * field itself is a List<DeviceModel>, and deviceInfoListConverter bridges the two.
         */
        public final static Property DeviceInfoList = new Property(19, String.class,
                "deviceInfoList", false, "DEVICE_INFO_LIST");
        public final static Property LastSeenName = new Property(20, String.class, "lastSeenName",
                false, "LAST_SEEN_NAME");
        public final static Property LastSeenTime = new Property(21, Long.class, "lastSeenTime",
                false, "LAST_SEEN_TIME");
        /**
         * The three Double coordinates map to REAL columns. They are bound with bindDouble and
         * read with getDouble, with no narrowing.
         */
        public final static Property LastSeenLat = new Property(22, Double.class, "lastSeenLat",
                false, "LAST_SEEN_LAT");
        public final static Property LastSeenLon = new Property(23, Double.class, "lastSeenLon",
                false, "LAST_SEEN_LON");
        public final static Property LastSeenAlt = new Property(24, Double.class, "lastSeenAlt",
                false, "LAST_SEEN_ALT");
        /**
         * The four Float properties also map to REAL columns. Writing widens them through
         * bindDouble, and reading narrows them again through getFloat.
         */
        public final static Property LastSeenHAccur = new Property(25, Float.class,
                "lastSeenHAccur", false, "LAST_SEEN_HACCUR");
        public final static Property LastSeenVAccur = new Property(26, Float.class,
                "lastSeenVAccur", false, "LAST_SEEN_VACCUR");
        public final static Property LastSeenCourse = new Property(27, Float.class,
                "lastSeenCourse", false, "LAST_SEEN_COURSE");
        public final static Property LastSeenSpeed = new Property(28, Float.class, "lastSeenSpeed",
                false, "LAST_SEEN_SPEED");
        public final static Property LastSeenConnectStatus = new Property(29, Integer.class,
                "lastSeenConnectStatus", false, "LAST_SEEN_CONNECT_STATUS");
        public final static Property LastSeenProvider = new Property(30, String.class,
                "lastSeenProvider", false, "LAST_SEEN_PROVIDER");
        public final static Property PlKnown = new Property(31, Boolean.class, "plKnown", false,
                "PL_KNOWN");
        public final static Property PlThrghf = new Property(32, String.class, "plThrghf", false,
                "PL_THRGHF");
        public final static Property PlSubThrghf = new Property(33, String.class, "plSubThrghf",
                false, "PL_SUB_THRGHF");
        public final static Property PlLocality = new Property(34, String.class, "plLocality",
                false, "PL_LOCALITY");
        public final static Property PlSubLocality = new Property(35, String.class, "plSubLocality",
                false, "PL_SUB_LOCALITY");
        public final static Property PlAdminArea = new Property(36, String.class, "plAdminArea",
                false, "PL_ADMIN_AREA");
        public final static Property PlSubAdminArea = new Property(37, String.class, "plSubAdminArea",
                false, "PL_SUB_ADMIN_AREA");
        public final static Property PlPostalCode = new Property(38, String.class, "plPostalCode", false,
                "PL_POSTAL_CODE");
        public final static Property PlCountry = new Property(39, String.class, "plCountry", false,
                "PL_COUNTRY");
        public final static Property PlISOCountryCode = new Property(40, String.class,
                "plISOCountryCode", false, "PL_ISOCOUNTRY_CODE");
        public final static Property PlName = new Property(41, String.class, "plName", false, "PL_NAME");
        public final static Property LastSeenFloor = new Property(42, String.class, "lastSeenFloor",
                false, "LAST_SEEN_FLOOR");
        public final static Property LastSeenPlace = new Property(43, String.class, "lastSeenPlace",
                false, "LAST_SEEN_PLACE");
        public final static Property CreatedTime = new Property(44, Long.class, "createdTime", false,
                "CREATED_TIME");
        public final static Property UpdatedTime = new Property(45, Long.class, "updatedTime", false,
                "UPDATED_TIME");
        public final static Property ExpiryTime = new Property(46, Long.class, "expiryTime", false,
                "EXPIRY_TIME");
        public final static Property HistoryData = new Property(47, String.class, "historyData",
                false, "HISTORY_DATA");
        public final static Property RuntimeData = new Property(48, String.class, "runtimeData",
                false, "RUNTIME_DATA");
        /**
         * Declared as String.class to match the converter's text form, while the entity field is
         * an ExtendedAttributesModel.
         */
        public final static Property ExtendedAttributes = new Property(49, String.class, "extendedAttributes",
                false, "EXTENDED_ATTRIBUTES");
        public final static Property IsDirty = new Property(50, Boolean.class, "isDirty", false,
                "IS_DIRTY");
        /**
         * Declared as String.class for the converter's text form of a List<AccountListBean>.
         * Shared_account_list at ordinal 52 follows the same pattern with its own converter.
         */
        public final static Property Owner_account_list = new Property(51, String.class,
                "owner_account_list", false, "OWNER_ACCOUNT_LIST");
        public final static Property Shared_account_list = new Property(52, String.class,
                "shared_account_list", false, "SHARED_ACCOUNT_LIST");
        public final static Property Image_url = new Property(53, String.class, "image_url",
                false, "IMAGE_URL");
        public final static Property Image2_url = new Property(54, String.class, "image2_url",
                false, "IMAGE2_URL");
        /**
         * The column name is LEASH_RSSITHRESHOLD, with no underscore before THRESHOLD. Queries
         * should go through this Property instead of rebuilding the name from the field name.
         */
        public final static Property LeashRSSIThreshold = new Property(55, Integer.class,
                "leashRSSIThreshold", false, "LEASH_RSSITHRESHOLD");
        /**
         * This is the only primitive property. It matches the NOT NULL DEVICE_INDEX column, is
         * bound with no null check, and is read with no isNull check.
         */
        public final static Property DeviceIndex = new Property(56, int.class, "deviceIndex", false,
                "DEVICE_INDEX");
    }

    /**
     * Passes the DaoConfig, which carries the table and property metadata, to AbstractDao. This
     * form takes no DaoSession.
     */
    public SFObjectProfileDao(DaoConfig config) {
        super(config);
    }

    /**
     * Same as the constructor above, but also hands AbstractDao the DaoSession this DAO belongs
     * to.
     */
    public SFObjectProfileDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        // The trailing space lets the optional clause join the quoted table name as valid SQL. For
        // example, true gives CREATE TABLE IF NOT EXISTS "sf_object_profile" (...). With false,
        // SQLite raises an error if the table already exists.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // Defines 57 columns, in the same order as the Properties ordinals 0 to 56, and each
        // trailing comment names that ordinal. Only OBJECT_ID and DEVICE_INDEX are NOT NULL; every
        // other column accepts the NULL that bindValues leaves for a null field. Booleans are
        // INTEGER, and Float and Double are REAL.
        db.execSQL("CREATE TABLE " + constraint + "\"sf_object_profile\" (" +
                "\"OBJECT_ID\" TEXT PRIMARY KEY NOT NULL ," + // 0: objectId
                "\"OBJECT_NAME\" TEXT," + // 1: objectName
                "\"LOCAL_NAME\" TEXT," + // 2: localName
                "\"ADDRESS\" TEXT," + // 3: address
                "\"PICTURE_NAME_UUID\" TEXT," + // 4: pictureNameUUID
                "\"PICTURE_NAME_URL\" TEXT," + // 5: pictureNameUrl
                "\"PICTURE_NAME_TIMESTAMP\" INTEGER," + // 6: pictureNameTimestamp
                "\"IS_PICTURE_CHANGED\" INTEGER," + // 7: isPictureChanged
                "\"GLIDE_CACHE_IMAGE_FILE_PATH\" TEXT," + // 8: glideCacheImageFilePath
                "\"PARKING_PICTURE_NAME_UUID\" TEXT," + // 9: parkingPictureNameUUID
                "\"PARKING_PICTURE_NAME_URL\" TEXT," + // 10: parkingPictureNameUrl
                "\"PARKING_PICTURE_TIMESTAMP\" INTEGER," + // 11: parkingPictureTimestamp
                "\"IS_PARKING_PICTURE_CHANGED\" INTEGER," + // 12: isParkingPictureChanged
                "\"PICTURE_NAME3\" TEXT," + // 13: pictureName3
                "\"PICTURE_NAME4\" TEXT," + // 14: pictureName4
                "\"IS_LEASHED\" INTEGER," + // 15: isLeashed
                "\"BATTERY_LEVEL\" INTEGER," + // 16: batteryLevel
                "\"IS_BATTERY_LOW\" INTEGER," + // 17: isBatteryLow
                "\"IS_LOST\" INTEGER," + // 18: isLost
                "\"DEVICE_INFO_LIST\" TEXT," + // 19: deviceInfoList
                "\"LAST_SEEN_NAME\" TEXT," + // 20: lastSeenName
                "\"LAST_SEEN_TIME\" INTEGER," + // 21: lastSeenTime
                "\"LAST_SEEN_LAT\" REAL," + // 22: lastSeenLat
                "\"LAST_SEEN_LON\" REAL," + // 23: lastSeenLon
                "\"LAST_SEEN_ALT\" REAL," + // 24: lastSeenAlt
                "\"LAST_SEEN_HACCUR\" REAL," + // 25: lastSeenHAccur
                "\"LAST_SEEN_VACCUR\" REAL," + // 26: lastSeenVAccur
                "\"LAST_SEEN_COURSE\" REAL," + // 27: lastSeenCourse
                "\"LAST_SEEN_SPEED\" REAL," + // 28: lastSeenSpeed
                "\"LAST_SEEN_CONNECT_STATUS\" INTEGER," + // 29: lastSeenConnectStatus
                "\"LAST_SEEN_PROVIDER\" TEXT," + // 30: lastSeenProvider
                "\"PL_KNOWN\" INTEGER," + // 31: plKnown
                "\"PL_THRGHF\" TEXT," + // 32: plThrghf
                "\"PL_SUB_THRGHF\" TEXT," + // 33: plSubThrghf
                "\"PL_LOCALITY\" TEXT," + // 34: plLocality
                "\"PL_SUB_LOCALITY\" TEXT," + // 35: plSubLocality
                "\"PL_ADMIN_AREA\" TEXT," + // 36: plAdminArea
                "\"PL_SUB_ADMIN_AREA\" TEXT," + // 37: plSubAdminArea
                "\"PL_POSTAL_CODE\" TEXT," + // 38: plPostalCode
                "\"PL_COUNTRY\" TEXT," + // 39: plCountry
                "\"PL_ISOCOUNTRY_CODE\" TEXT," + // 40: plISOCountryCode
                "\"PL_NAME\" TEXT," + // 41: plName
                "\"LAST_SEEN_FLOOR\" TEXT," + // 42: lastSeenFloor
                "\"LAST_SEEN_PLACE\" TEXT," + // 43: lastSeenPlace
                "\"CREATED_TIME\" INTEGER," + // 44: createdTime
                "\"UPDATED_TIME\" INTEGER," + // 45: updatedTime
                "\"EXPIRY_TIME\" INTEGER," + // 46: expiryTime
                "\"HISTORY_DATA\" TEXT," + // 47: historyData
                "\"RUNTIME_DATA\" TEXT," + // 48: runtimeData
                "\"EXTENDED_ATTRIBUTES\" TEXT," + // 49: extendedAttributes
                "\"IS_DIRTY\" INTEGER," + // 50: isDirty
                "\"OWNER_ACCOUNT_LIST\" TEXT," + // 51: owner_account_list
                "\"SHARED_ACCOUNT_LIST\" TEXT," + // 52: shared_account_list
                "\"IMAGE_URL\" TEXT," + // 53: image_url
                "\"IMAGE2_URL\" TEXT," + // 54: image2_url
                "\"LEASH_RSSITHRESHOLD\" INTEGER," + // 55: leashRSSIThreshold
                "\"DEVICE_INDEX\" INTEGER NOT NULL );"); // 56: deviceIndex
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, SQLite reports an error when the table is absent. With true,
        // dropping a missing table does nothing.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"sf_object_profile\"";
        // Runs directly on the given Database. Any transaction around it is up to the caller.
        db.execSQL(sql);
    }

    /**
     * @inheritdoc
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, SFObjectProfile entity) {
        // greenDAO can reuse one statement for many entities. Null fields below are skipped rather
        // than bound, so clearing first is what sets their positions to NULL. Without it, a null
        // field would keep the previous entity's value.
        stmt.clearBindings();

        // SQLite parameters start at 1, so each field binds at its ordinal plus one; objectId,
        // ordinal 0, binds at position 1. If objectId is null, position 1 stays NULL, and the NOT
        // NULL primary key column rejects the row.
        String objectId = entity.getObjectId();
        if (objectId != null) {
            stmt.bindString(1, objectId);
        }

        String objectName = entity.getObjectName();
        if (objectName != null) {
            stmt.bindString(2, objectName);
        }

        String localName = entity.getLocalName();
        if (localName != null) {
            stmt.bindString(3, localName);
        }

        String address = entity.getAddress();
        if (address != null) {
            stmt.bindString(4, address);
        }

        String pictureNameUUID = entity.getPictureNameUUID();
        if (pictureNameUUID != null) {
            stmt.bindString(5, pictureNameUUID);
        }

        String pictureNameUrl = entity.getPictureNameUrl();
        if (pictureNameUrl != null) {
            stmt.bindString(6, pictureNameUrl);
        }

        Long pictureNameTimestamp = entity.getPictureNameTimestamp();
        if (pictureNameTimestamp != null) {
            // The Long unboxes to a long for bindLong. The value is stored as it is; this code
            // applies no unit or conversion.
            stmt.bindLong(7, pictureNameTimestamp);
        }

        Boolean isPictureChanged = entity.getIsPictureChanged();
        if (isPictureChanged != null) {
            // The Boolean is stored as 1 for TRUE and 0 for FALSE. On reading, readEntity treats
            // any non-zero value as true.
            stmt.bindLong(8, isPictureChanged ? 1L : 0L);
        }

        String glideCacheImageFilePath = entity.getGlideCacheImageFilePath();
        if (glideCacheImageFilePath != null) {
            stmt.bindString(9, glideCacheImageFilePath);
        }

        String parkingPictureNameUUID = entity.getParkingPictureNameUUID();
        if (parkingPictureNameUUID != null) {
            stmt.bindString(10, parkingPictureNameUUID);
        }

        String parkingPictureNameUrl = entity.getParkingPictureNameUrl();
        if (parkingPictureNameUrl != null) {
            stmt.bindString(11, parkingPictureNameUrl);
        }

        Long parkingPictureTimestamp = entity.getParkingPictureTimestamp();
        if (parkingPictureTimestamp != null) {
            stmt.bindLong(12, parkingPictureTimestamp);
        }

        Boolean isParkingPictureChanged = entity.getIsParkingPictureChanged();
        if (isParkingPictureChanged != null) {
            stmt.bindLong(13, isParkingPictureChanged ? 1L : 0L);
        }

        String pictureName3 = entity.getPictureName3();
        if (pictureName3 != null) {
            stmt.bindString(14, pictureName3);
        }

        String pictureName4 = entity.getPictureName4();
        if (pictureName4 != null) {
            stmt.bindString(15, pictureName4);
        }

        Integer isLeashed = entity.getIsLeashed();
        if (isLeashed != null) {
            // The Integer widens to a long for bindLong, so a value such as 2 is stored as 2, not
            // as a flag.
            stmt.bindLong(16, isLeashed);
        }

        Integer batteryLevel = entity.getBatteryLevel();
        if (batteryLevel != null) {
            stmt.bindLong(17, batteryLevel);
        }

        Boolean isBatteryLow = entity.getIsBatteryLow();
        if (isBatteryLow != null) {
            stmt.bindLong(18, isBatteryLow ? 1L : 0L);
        }

        Boolean isLost = entity.getIsLost();
        if (isLost != null) {
            stmt.bindLong(19, isLost ? 1L : 0L);
        }

        List<DeviceModel> deviceInfoList = entity.getDeviceInfoList();
        if (deviceInfoList != null) {
            // The converter's text is bound at position 20, which is ordinal 19. readEntity reads
            // column offset plus 19 back through the same converter, so the two directions have to
            // agree on that format.
            stmt.bindString(20, deviceInfoListConverter.convertToDatabaseValue(deviceInfoList));
        }

        String lastSeenName = entity.getLastSeenName();
        if (lastSeenName != null) {
            stmt.bindString(21, lastSeenName);
        }

        Long lastSeenTime = entity.getLastSeenTime();
        if (lastSeenTime != null) {
            stmt.bindLong(22, lastSeenTime);
        }

        Double lastSeenLat = entity.getLastSeenLat();
        if (lastSeenLat != null) {
            // Latitude, longitude and altitude are bound as doubles at positions 23 to 25, which
            // are ordinals 22 to 24.
            stmt.bindDouble(23, lastSeenLat);
        }

        Double lastSeenLon = entity.getLastSeenLon();
        if (lastSeenLon != null) {
            stmt.bindDouble(24, lastSeenLon);
        }

        Double lastSeenAlt = entity.getLastSeenAlt();
        if (lastSeenAlt != null) {
            stmt.bindDouble(25, lastSeenAlt);
        }

        Float lastSeenHAccur = entity.getLastSeenHAccur();
        if (lastSeenHAccur != null) {
            // The Float widens to a double here. For example, 4.5f is stored as the REAL 4.5 and
            // comes back through getFloat as 4.5f.
            stmt.bindDouble(26, lastSeenHAccur);
        }

        Float lastSeenVAccur = entity.getLastSeenVAccur();
        if (lastSeenVAccur != null) {
            stmt.bindDouble(27, lastSeenVAccur);
        }

        Float lastSeenCourse = entity.getLastSeenCourse();
        if (lastSeenCourse != null) {
            stmt.bindDouble(28, lastSeenCourse);
        }

        Float lastSeenSpeed = entity.getLastSeenSpeed();
        if (lastSeenSpeed != null) {
            stmt.bindDouble(29, lastSeenSpeed);
        }

        Integer lastSeenConnectStatus = entity.getLastSeenConnectStatus();
        if (lastSeenConnectStatus != null) {
            // Connect status is a plain Integer stored as it is. No mapping from code to meaning
            // happens in this DAO.
            stmt.bindLong(30, lastSeenConnectStatus);
        }

        String lastSeenProvider = entity.getLastSeenProvider();
        if (lastSeenProvider != null) {
            stmt.bindString(31, lastSeenProvider);
        }

        Boolean plKnown = entity.getPlKnown();
        if (plKnown != null) {
            stmt.bindLong(32, plKnown ? 1L : 0L);
        }

        String plThrghf = entity.getPlThrghf();
        if (plThrghf != null) {
            stmt.bindString(33, plThrghf);
        }

        String plSubThrghf = entity.getPlSubThrghf();
        if (plSubThrghf != null) {
            stmt.bindString(34, plSubThrghf);
        }

        String plLocality = entity.getPlLocality();
        if (plLocality != null) {
            stmt.bindString(35, plLocality);
        }

        String plSubLocality = entity.getPlSubLocality();
        if (plSubLocality != null) {
            stmt.bindString(36, plSubLocality);
        }

        String plAdminArea = entity.getPlAdminArea();
        if (plAdminArea != null) {
            stmt.bindString(37, plAdminArea);
        }

        String plSubAdminArea = entity.getPlSubAdminArea();
        if (plSubAdminArea != null) {
            stmt.bindString(38, plSubAdminArea);
        }

        String plPostalCode = entity.getPlPostalCode();
        if (plPostalCode != null) {
            stmt.bindString(39, plPostalCode);
        }

        String plCountry = entity.getPlCountry();
        if (plCountry != null) {
            stmt.bindString(40, plCountry);
        }

        String plISOCountryCode = entity.getPlISOCountryCode();
        if (plISOCountryCode != null) {
            stmt.bindString(41, plISOCountryCode);
        }

        String plName = entity.getPlName();
        if (plName != null) {
            stmt.bindString(42, plName);
        }

        String lastSeenFloor = entity.getLastSeenFloor();
        if (lastSeenFloor != null) {
            stmt.bindString(43, lastSeenFloor);
        }

        String lastSeenPlace = entity.getLastSeenPlace();
        if (lastSeenPlace != null) {
            stmt.bindString(44, lastSeenPlace);
        }

        Long createdTime = entity.getCreatedTime();
        if (createdTime != null) {
            // The created, updated and expiry times at positions 45 to 47 are stored as plain
            // longs. This DAO neither compares nor converts them.
            stmt.bindLong(45, createdTime);
        }

        Long updatedTime = entity.getUpdatedTime();
        if (updatedTime != null) {
            stmt.bindLong(46, updatedTime);
        }

        Long expiryTime = entity.getExpiryTime();
        if (expiryTime != null) {
            stmt.bindLong(47, expiryTime);
        }

        String historyData = entity.getHistoryData();
        if (historyData != null) {
            stmt.bindString(48, historyData);
        }

        String runtimeData = entity.getRuntimeData();
        if (runtimeData != null) {
            stmt.bindString(49, runtimeData);
        }

        ExtendedAttributesModel extendedAttributes = entity.getExtendedAttributes();
        if (extendedAttributes != null) {
            // The converted text goes to position 50, which is ordinal 49. A null model leaves the
            // column NULL, so reading gives null rather than calling the converter.
            stmt.bindString(50, extendedAttributesConverter.convertToDatabaseValue
                    (extendedAttributes));
        }

        Boolean isDirty = entity.getIsDirty();
        if (isDirty != null) {
            // The dirty flag is stored as 1 or 0 like the other Booleans, or left NULL when the
            // field is null.
            stmt.bindLong(51, isDirty ? 1L : 0L);
        }

        List<AccountListBean> owner_account_list = entity.getOwner_account_list();
        if (owner_account_list != null) {
            // Owner accounts are bound at position 52, which is ordinal 51, through their own
            // converter instance.
            stmt.bindString(52, owner_account_listConverter.convertToDatabaseValue
                    (owner_account_list));
        }

        List<AccountListBean> shared_account_list = entity.getShared_account_list();
        if (shared_account_list != null) {
            // Shared accounts are bound at position 53, which is ordinal 52. This uses the second
            // AccountListBeanConverter, not the owner one.
            stmt.bindString(53, shared_account_listConverter.convertToDatabaseValue
                    (shared_account_list));
        }

        String image_url = entity.getImage_url();
        if (image_url != null) {
            stmt.bindString(54, image_url);
        }

        String image2_url = entity.getImage2_url();
        if (image2_url != null) {
            stmt.bindString(55, image2_url);
        }

        Integer leashRSSIThreshold = entity.getLeashRSSIThreshold();
        if (leashRSSIThreshold != null) {
            // The threshold is stored as a raw integer at position 56. No range is enforced here.
            stmt.bindLong(56, leashRSSIThreshold);
        }
        // Bound every time with no null check, since the property is a primitive int and the
        // column is NOT NULL. Position 57 is the last of the 57 parameters.
        stmt.bindLong(57, entity.getDeviceIndex());
    }

    /**
     * @inheritdoc
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, SFObjectProfile entity) {
        // This overload takes Android's SQLiteStatement instead of greenDAO's DatabaseStatement
        // but binds the same positions in the same way. Any change to the other overload has to be
        // repeated here, including this clearBindings call that resets skipped null fields.
        stmt.clearBindings();

        String objectId = entity.getObjectId();
        if (objectId != null) {
            // Same ordinal-plus-one rule as the other overload: objectId binds at position 1.
            stmt.bindString(1, objectId);
        }

        String objectName = entity.getObjectName();
        if (objectName != null) {
            stmt.bindString(2, objectName);
        }

        String localName = entity.getLocalName();
        if (localName != null) {
            stmt.bindString(3, localName);
        }

        String address = entity.getAddress();
        if (address != null) {
            stmt.bindString(4, address);
        }

        String pictureNameUUID = entity.getPictureNameUUID();
        if (pictureNameUUID != null) {
            stmt.bindString(5, pictureNameUUID);
        }

        String pictureNameUrl = entity.getPictureNameUrl();
        if (pictureNameUrl != null) {
            stmt.bindString(6, pictureNameUrl);
        }

        Long pictureNameTimestamp = entity.getPictureNameTimestamp();
        if (pictureNameTimestamp != null) {
            stmt.bindLong(7, pictureNameTimestamp);
        }

        Boolean isPictureChanged = entity.getIsPictureChanged();
        if (isPictureChanged != null) {
            // Booleans become 1 or 0 here too, so rows written by either overload read back the
            // same way.
            stmt.bindLong(8, isPictureChanged ? 1L : 0L);
        }

        String glideCacheImageFilePath = entity.getGlideCacheImageFilePath();
        if (glideCacheImageFilePath != null) {
            stmt.bindString(9, glideCacheImageFilePath);
        }

        String parkingPictureNameUUID = entity.getParkingPictureNameUUID();
        if (parkingPictureNameUUID != null) {
            stmt.bindString(10, parkingPictureNameUUID);
        }

        String parkingPictureNameUrl = entity.getParkingPictureNameUrl();
        if (parkingPictureNameUrl != null) {
            stmt.bindString(11, parkingPictureNameUrl);
        }

        Long parkingPictureTimestamp = entity.getParkingPictureTimestamp();
        if (parkingPictureTimestamp != null) {
            stmt.bindLong(12, parkingPictureTimestamp);
        }

        Boolean isParkingPictureChanged = entity.getIsParkingPictureChanged();
        if (isParkingPictureChanged != null) {
            stmt.bindLong(13, isParkingPictureChanged ? 1L : 0L);
        }

        String pictureName3 = entity.getPictureName3();
        if (pictureName3 != null) {
            stmt.bindString(14, pictureName3);
        }

        String pictureName4 = entity.getPictureName4();
        if (pictureName4 != null) {
            stmt.bindString(15, pictureName4);
        }

        Integer isLeashed = entity.getIsLeashed();
        if (isLeashed != null) {
            stmt.bindLong(16, isLeashed);
        }

        Integer batteryLevel = entity.getBatteryLevel();
        if (batteryLevel != null) {
            stmt.bindLong(17, batteryLevel);
        }

        Boolean isBatteryLow = entity.getIsBatteryLow();
        if (isBatteryLow != null) {
            stmt.bindLong(18, isBatteryLow ? 1L : 0L);
        }

        Boolean isLost = entity.getIsLost();
        if (isLost != null) {
            stmt.bindLong(19, isLost ? 1L : 0L);
        }

        List<DeviceModel> deviceInfoList = entity.getDeviceInfoList();
        if (deviceInfoList != null) {
            // Uses the same deviceInfoListConverter as the other overload, so both statement types
            // store identical text.
            stmt.bindString(20, deviceInfoListConverter.convertToDatabaseValue(deviceInfoList));
        }

        String lastSeenName = entity.getLastSeenName();
        if (lastSeenName != null) {
            stmt.bindString(21, lastSeenName);
        }

        Long lastSeenTime = entity.getLastSeenTime();
        if (lastSeenTime != null) {
            stmt.bindLong(22, lastSeenTime);
        }

        Double lastSeenLat = entity.getLastSeenLat();
        if (lastSeenLat != null) {
            stmt.bindDouble(23, lastSeenLat);
        }

        Double lastSeenLon = entity.getLastSeenLon();
        if (lastSeenLon != null) {
            stmt.bindDouble(24, lastSeenLon);
        }

        Double lastSeenAlt = entity.getLastSeenAlt();
        if (lastSeenAlt != null) {
            stmt.bindDouble(25, lastSeenAlt);
        }

        Float lastSeenHAccur = entity.getLastSeenHAccur();
        if (lastSeenHAccur != null) {
            stmt.bindDouble(26, lastSeenHAccur);
        }

        Float lastSeenVAccur = entity.getLastSeenVAccur();
        if (lastSeenVAccur != null) {
            stmt.bindDouble(27, lastSeenVAccur);
        }

        // Float course is widened through bindDouble at position 28, just as in the other
        // overload.
        Float lastSeenCourse = entity.getLastSeenCourse();
        if (lastSeenCourse != null) {
            stmt.bindDouble(28, lastSeenCourse);
        }

        Float lastSeenSpeed = entity.getLastSeenSpeed();
        if (lastSeenSpeed != null) {
            stmt.bindDouble(29, lastSeenSpeed);
        }

        Integer lastSeenConnectStatus = entity.getLastSeenConnectStatus();
        if (lastSeenConnectStatus != null) {
            stmt.bindLong(30, lastSeenConnectStatus);
        }

        String lastSeenProvider = entity.getLastSeenProvider();
        if (lastSeenProvider != null) {
            stmt.bindString(31, lastSeenProvider);
        }

        Boolean plKnown = entity.getPlKnown();
        if (plKnown != null) {
            stmt.bindLong(32, plKnown ? 1L : 0L);
        }

        String plThrghf = entity.getPlThrghf();
        if (plThrghf != null) {
            stmt.bindString(33, plThrghf);
        }

        String plSubThrghf = entity.getPlSubThrghf();
        if (plSubThrghf != null) {
            stmt.bindString(34, plSubThrghf);
        }

        String plLocality = entity.getPlLocality();
        if (plLocality != null) {
            stmt.bindString(35, plLocality);
        }

        String plSubLocality = entity.getPlSubLocality();
        if (plSubLocality != null) {
            stmt.bindString(36, plSubLocality);
        }

        String plAdminArea = entity.getPlAdminArea();
        if (plAdminArea != null) {
            stmt.bindString(37, plAdminArea);
        }

        String plSubAdminArea = entity.getPlSubAdminArea();
        if (plSubAdminArea != null) {
            stmt.bindString(38, plSubAdminArea);
        }

        String plPostalCode = entity.getPlPostalCode();
        if (plPostalCode != null) {
            stmt.bindString(39, plPostalCode);
        }

        String plCountry = entity.getPlCountry();
        if (plCountry != null) {
            stmt.bindString(40, plCountry);
        }

        String plISOCountryCode = entity.getPlISOCountryCode();
        if (plISOCountryCode != null) {
            stmt.bindString(41, plISOCountryCode);
        }

        String plName = entity.getPlName();
        if (plName != null) {
            stmt.bindString(42, plName);
        }

        String lastSeenFloor = entity.getLastSeenFloor();
        if (lastSeenFloor != null) {
            stmt.bindString(43, lastSeenFloor);
        }

        String lastSeenPlace = entity.getLastSeenPlace();
        if (lastSeenPlace != null) {
            stmt.bindString(44, lastSeenPlace);
        }

        Long createdTime = entity.getCreatedTime();
        if (createdTime != null) {
            stmt.bindLong(45, createdTime);
        }

        Long updatedTime = entity.getUpdatedTime();
        if (updatedTime != null) {
            stmt.bindLong(46, updatedTime);
        }

        Long expiryTime = entity.getExpiryTime();
        if (expiryTime != null) {
            stmt.bindLong(47, expiryTime);
        }

        String historyData = entity.getHistoryData();
        if (historyData != null) {
            stmt.bindString(48, historyData);
        }

        String runtimeData = entity.getRuntimeData();
        if (runtimeData != null) {
            stmt.bindString(49, runtimeData);
        }

        ExtendedAttributesModel extendedAttributes = entity.getExtendedAttributes();
        if (extendedAttributes != null) {
            // Extended attributes go through the shared converter instance at position 50,
            // matching the other overload.
            stmt.bindString(50, extendedAttributesConverter.convertToDatabaseValue
                    (extendedAttributes));
        }

        Boolean isDirty = entity.getIsDirty();
        if (isDirty != null) {
            stmt.bindLong(51, isDirty ? 1L : 0L);
        }

        List<AccountListBean> owner_account_list = entity.getOwner_account_list();
        if (owner_account_list != null) {
            stmt.bindString(52, owner_account_listConverter.convertToDatabaseValue
                    (owner_account_list));
        }

        List<AccountListBean> shared_account_list = entity.getShared_account_list();
        if (shared_account_list != null) {
            stmt.bindString(53, shared_account_listConverter.convertToDatabaseValue
                    (shared_account_list));
        }

        String image_url = entity.getImage_url();
        if (image_url != null) {
            stmt.bindString(54, image_url);
        }

        String image2_url = entity.getImage2_url();
        if (image2_url != null) {
            stmt.bindString(55, image2_url);
        }

        Integer leashRSSIThreshold = entity.getLeashRSSIThreshold();
        if (leashRSSIThreshold != null) {
            stmt.bindLong(56, leashRSSIThreshold);
        }
        // Always bound, matching the first overload and the NOT NULL column.
        stmt.bindLong(57, entity.getDeviceIndex());
    }

    /**
     * @inheritdoc
     */
    @Override
    public String readKey(Cursor cursor, int offset) {
        // Reads only the key column. The offset lets the entity's columns start partway through a
        // wider row; for example, offset 5 reads objectId from column 5. A NULL column gives a
        // null key.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }

    /**
     * @inheritdoc
     */
    @Override
    public SFObjectProfile readEntity(Cursor cursor, int offset) {
        // The constructor takes its 57 arguments by position, so their order has to match
        // SFObjectProfile's constructor parameters and the column order, offset plus 0 through
        // offset plus 56. Each nullable column is checked with isNull first, so a NULL stays null
        // instead of becoming whatever number the typed getter returns. Boolean columns use
        // getShort(...) != 0, and the four converted columns only call their converter on non-null
        // text.
        SFObjectProfile entity = new SFObjectProfile(
        cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // objectId
                cursor.isNull(offset + 1) ? null : cursor.getString(
                        offset + 1),                                   // objectName
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2),  // localName
                cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3),  // address
                cursor.isNull(offset + 4) ? null : cursor.getString(
                        offset + 4),                                   // pictureNameUUID
                cursor.isNull(offset + 5) ? null : cursor.getString(
                        offset + 5),                                   // pictureNameUrl
                cursor.isNull(offset + 6) ? null : cursor.getLong(
                        offset + 6),                                   // pictureNameTimestamp
                cursor.isNull(offset + 7) ? null : cursor.getShort(
                        offset + 7) != 0,                              // isPictureChanged
                cursor.isNull(offset + 8) ? null : cursor.getString(offset +
                        8),                                      // glideCacheImageFilePath
                cursor.isNull(offset + 9) ? null : cursor.getString(offset +
                        9),                                      // parkingPictureNameUUID
                cursor.isNull(offset + 10) ? null : cursor.getString(offset +
                        10),                                   // parkingPictureNameUrl
                cursor.isNull(offset + 11) ? null : cursor.getLong(offset +
                        11),                                   // parkingPictureTimestamp
                cursor.isNull(offset + 12) ? null : cursor.getShort(offset +
                        12) != 0,                              // isParkingPictureChanged
                cursor.isNull(offset + 13) ? null : cursor.getString(offset +
                        13),                                   // pictureName3
                cursor.isNull(offset + 14) ? null : cursor.getString(offset +
                        14),                                   // pictureName4
                cursor.isNull(offset + 15) ? null : cursor.getInt(offset + 15),       // isLeashed
                cursor.isNull(offset + 16) ? null : cursor.getInt(offset + 16),  // batteryLevel
                cursor.isNull(offset + 17) ? null : cursor.getShort(
                        offset + 17) != 0,                        // isBatteryLow
                cursor.isNull(offset + 18) ? null : cursor.getShort(offset + 18) != 0, // isLost
                cursor.isNull(offset + 19) ? null :
                        deviceInfoListConverter.convertToEntityProperty(cursor.getString(
                                offset + 19)), // deviceInfoList
                cursor.isNull(offset + 20) ? null : cursor.getString(offset +
                        20),                                   // lastSeenName
                cursor.isNull(offset + 21) ? null : cursor.getLong(offset +
                        21),                                   // lastSeenTime
                cursor.isNull(offset + 22) ? null : cursor.getDouble(offset +
                        22),                                 // lastSeenLat
                cursor.isNull(offset + 23) ? null : cursor.getDouble(offset +
                        23),                                 // lastSeenLon
                cursor.isNull(offset + 24) ? null : cursor.getDouble(offset +
                        24),                                 // lastSeenAlt
                cursor.isNull(offset + 25) ? null : cursor.getFloat(offset +
                        25),                                 // lastSeenHAccur
                cursor.isNull(offset + 26) ? null : cursor.getFloat(offset +
                        26),                                 // lastSeenVAccur
                cursor.isNull(offset + 27) ? null : cursor.getFloat(offset +
                        27),                                 // lastSeenCourse
                cursor.isNull(offset + 28) ? null : cursor.getFloat(offset +
                        28),                                 // lastSeenSpeed
                cursor.isNull(offset + 29) ? null : cursor.getInt(offset +
                        29),                                    // lastSeenConnectStatus
                cursor.isNull(offset + 30) ? null : cursor.getString(offset +
                        30),                                   // lastSeenProvider
                cursor.isNull(offset + 31) ? null : cursor.getShort(offset +
                        31) != 0,                              // plKnown
                cursor.isNull(offset + 32) ? null : cursor.getString(offset +
                        32),                                   // plThrghf
                cursor.isNull(offset + 33) ? null : cursor.getString(offset +
                        33),                                   // plSubThrghf
                cursor.isNull(offset + 34) ? null : cursor.getString(offset +
                        34),                                   // plLocality
                cursor.isNull(offset + 35) ? null : cursor.getString(offset +
                        35),                                   // plSubLocality
                cursor.isNull(offset + 36) ? null : cursor.getString(offset +
                        36),                                   // plAdminArea
                cursor.isNull(offset + 37) ? null : cursor.getString(offset +
                        37),                                   // plSubAdminArea
                cursor.isNull(offset + 38) ? null : cursor.getString(offset +
                        38),                                   // plPostalCode
                cursor.isNull(offset + 39) ? null : cursor.getString(offset +
                        39),                                   // plCountry
                cursor.isNull(offset + 40) ? null : cursor.getString(offset +
                        40),                                   // plISOCountryCode
                cursor.isNull(offset + 41) ? null : cursor.getString(offset +
                        41),                                   // plName
                cursor.isNull(offset + 42) ? null : cursor.getString(offset +
                        42),                                   // lastSeenFloor
                cursor.isNull(offset + 43) ? null : cursor.getString(offset +
                        43),                                   // lastSeenPlace
                cursor.isNull(offset + 44) ? null : cursor.getLong(offset +
                        44),                                   // createdTime
                cursor.isNull(offset + 45) ? null : cursor.getLong(offset +
                        45),                                   // updatedTime
                cursor.isNull(offset + 46) ? null : cursor.getLong(offset +
                        46),                                   // expiryTime
                cursor.isNull(offset + 47) ? null : cursor.getString(offset +
                        47),                                   // historyData
                cursor.isNull(offset + 48) ? null : cursor.getString(offset +
                        48),                                   // runtimeData
                cursor.isNull(offset + 49) ? null :
                        extendedAttributesConverter.convertToEntityProperty(cursor.getString(
                                offset + 49)), // extendedAttributes
                cursor.isNull(offset + 50) ? null : cursor.getShort(
                        offset + 50) != 0,                       // isDirty
                cursor.isNull(offset + 51) ? null :
                        owner_account_listConverter.convertToEntityProperty(cursor.getString(
                                offset + 51)), // owner_account_list
                cursor.isNull(offset + 52) ? null :
                        shared_account_listConverter.convertToEntityProperty(cursor.getString(
                                offset + 52)),   // shared_account_list
                cursor.isNull(offset + 53) ? null : cursor.getString(offset +
                        53),                                   // image_url
                cursor.isNull(offset + 54) ? null : cursor.getString(offset +
                        54),                                   // image2_url
                cursor.isNull(offset + 55) ? null : cursor.getInt(offset + 55),              // leashRSSIThreshold
                cursor.getInt(offset + 56)                              // deviceIndex
        );
        // Each call returns a newly built instance. The overload below fills an existing entity
        // instead.
        return entity;
    }

     /**
     * @inheritdoc
     */
    @Override
    public void readEntity(Cursor cursor, SFObjectProfile entity, int offset) {
        // Overwrites every field of the given entity, including its key objectId, from the same
        // columns the constructor-based overload reads. The same offset rule applies.
        entity.setObjectId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setObjectName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setLocalName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setAddress(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setPictureNameUUID(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setPictureNameUrl(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setPictureNameTimestamp(cursor.isNull(offset + 6) ? null : cursor.getLong(offset + 6));
        // A stored 1 reads as true and 0 as false. Any other non-zero value, such as 5, also reads
        // as true, and NULL leaves the field null rather than false.
        entity.setIsPictureChanged(cursor.isNull(offset + 7) ? null : cursor.getShort(offset + 7) != 0);
        entity.setGlideCacheImageFilePath(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setParkingPictureNameUUID(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setParkingPictureNameUrl(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setParkingPictureTimestamp(cursor.isNull(offset + 11) ? null : cursor.getLong(offset + 11));
        entity.setIsParkingPictureChanged(cursor.isNull(offset + 12) ? null : cursor.getShort(offset + 12) != 0);
        entity.setPictureName3(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setPictureName4(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        // Read with getInt, so the stored integer comes back unchanged, matching how bindValues
        // stores it.
        entity.setIsLeashed(cursor.isNull(offset + 15) ? null : cursor.getInt(offset + 15));
        entity.setBatteryLevel(cursor.isNull(offset + 16) ? null : cursor.getInt(offset + 16));
        entity.setIsBatteryLow(cursor.isNull(offset + 17) ? null : cursor.getShort(offset + 17) != 0);
        entity.setIsLost(cursor.isNull(offset + 18) ? null : cursor.getShort(offset + 18) != 0);
        // A NULL column sets the list field to null without calling the converter. Otherwise the
        // stored text is turned back into a List<DeviceModel>.
        entity.setDeviceInfoList(cursor.isNull(offset + 19) ? null : deviceInfoListConverter.convertToEntityProperty(cursor.getString(offset + 19)));
        entity.setLastSeenName(cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20));
        entity.setLastSeenTime(cursor.isNull(offset + 21) ? null : cursor.getLong(offset + 21));
        entity.setLastSeenLat(cursor.isNull(offset + 22) ? null : cursor.getDouble(offset + 22));
        entity.setLastSeenLon(cursor.isNull(offset + 23) ? null : cursor.getDouble(offset + 23));
        entity.setLastSeenAlt(cursor.isNull(offset + 24) ? null : cursor.getDouble(offset + 24));
        // Narrows the stored REAL back to a float, the reverse of the widening in bindValues.
        entity.setLastSeenHAccur(cursor.isNull(offset + 25) ? null : cursor.getFloat(offset + 25));
        entity.setLastSeenVAccur(cursor.isNull(offset + 26) ? null : cursor.getFloat(offset + 26));
        entity.setLastSeenCourse(cursor.isNull(offset + 27) ? null : cursor.getFloat(offset + 27));
        entity.setLastSeenSpeed(cursor.isNull(offset + 28) ? null : cursor.getFloat(offset + 28));
        entity.setLastSeenConnectStatus(cursor.isNull(offset + 29) ? null : cursor.getInt(offset + 29));
        entity.setLastSeenProvider(cursor.isNull(offset + 30) ? null : cursor.getString(offset + 30));
        entity.setPlKnown(cursor.isNull(offset + 31) ? null : cursor.getShort(offset + 31) != 0);
        entity.setPlThrghf(cursor.isNull(offset + 32) ? null : cursor.getString(offset + 32));
        entity.setPlSubThrghf(cursor.isNull(offset + 33) ? null : cursor.getString(offset + 33));
        entity.setPlLocality(cursor.isNull(offset + 34) ? null : cursor.getString(offset + 34));
        entity.setPlSubLocality(cursor.isNull(offset + 35) ? null : cursor.getString(offset + 35));
        entity.setPlAdminArea(cursor.isNull(offset + 36) ? null : cursor.getString(offset + 36));
        entity.setPlSubAdminArea(cursor.isNull(offset + 37) ? null : cursor.getString(offset + 37));
        entity.setPlPostalCode(cursor.isNull(offset + 38) ? null : cursor.getString(offset + 38));
        entity.setPlCountry(cursor.isNull(offset + 39) ? null : cursor.getString(offset + 39));
        entity.setPlISOCountryCode(cursor.isNull(offset + 40) ? null : cursor.getString(offset + 40));
        entity.setPlName(cursor.isNull(offset + 41) ? null : cursor.getString(offset + 41));
        entity.setLastSeenFloor(cursor.isNull(offset + 42) ? null : cursor.getString(offset + 42));
        entity.setLastSeenPlace(cursor.isNull(offset + 43) ? null : cursor.getString(offset + 43));
        entity.setCreatedTime(cursor.isNull(offset + 44) ? null : cursor.getLong(offset + 44));
        entity.setUpdatedTime(cursor.isNull(offset + 45) ? null : cursor.getLong(offset + 45));
        entity.setExpiryTime(cursor.isNull(offset + 46) ? null : cursor.getLong(offset + 46));
        entity.setHistoryData(cursor.isNull(offset + 47) ? null : cursor.getString(offset + 47));
        entity.setRuntimeData(cursor.isNull(offset + 48) ? null : cursor.getString(offset + 48));
        // A NULL column sets extendedAttributes to null. Otherwise the converter rebuilds the
        // model from column offset plus 49.
        entity.setExtendedAttributes(cursor.isNull(offset + 49) ? null : extendedAttributesConverter.convertToEntityProperty(cursor.getString(offset + 49)));
        entity.setIsDirty(cursor.isNull(offset + 50) ? null : cursor.getShort(offset + 50) != 0);
        // The owner and shared lists read columns offset plus 51 and offset plus 52, each through
        // its own converter instance.
        entity.setOwner_account_list(cursor.isNull(offset + 51) ? null : owner_account_listConverter.convertToEntityProperty(cursor.getString(offset + 51)));
        entity.setShared_account_list(cursor.isNull(offset + 52) ? null : shared_account_listConverter.convertToEntityProperty(cursor.getString(offset + 52)));
        entity.setImage_url(cursor.isNull(offset + 53) ? null : cursor.getString(offset + 53));
        entity.setImage2_url(cursor.isNull(offset + 54) ? null : cursor.getString(offset + 54));
        entity.setLeashRSSIThreshold(cursor.isNull(offset + 55) ? null : cursor.getInt(offset + 55));
        // Read with no isNull check because the column is NOT NULL and the field is a primitive
        // int.
        entity.setDeviceIndex(cursor.getInt(offset + 56));
     }

    /**
     * @inheritdoc
     */
    @Override
    protected final String updateKeyAfterInsert(SFObjectProfile entity, long rowId) {
        // rowId is not used, because this table's key is the caller-supplied objectId, not
        // SQLite's row id. Returning the entity's own objectId leaves its key unchanged after the
        // insert.
        return entity.getObjectId();
    }

    /**
     * @inheritdoc
     */
    @Override
    public String getKey(SFObjectProfile entity) {
        // Handles a null entity by returning null. A non-null entity whose objectId is unset also
        // gives null.
        if (entity != null) {
            return entity.getObjectId();
        } else {
            return null;
        }
    }

    /**
     * @inheritdoc
     */
    @Override
    public boolean hasKey(SFObjectProfile entity) {
        // Unlike getKey, this needs a non-null entity. It reports true for any non-null objectId.
        return entity.getObjectId() != null;
    }

    /**
     * @inheritdoc
     */
    @Override
    protected final boolean isEntityUpdateable() {
        // Tells AbstractDao that SFObjectProfile instances can be changed after creation. The
        // in-place readEntity overload relies on this, since it rewrites an existing entity
        // through its setters.
        return true;
    }
}
