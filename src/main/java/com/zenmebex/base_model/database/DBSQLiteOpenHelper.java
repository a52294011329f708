/*
 * Opens a legacy SQLite file and copies its SFObjectInfo rows into the greenDAO store.
 * updateToGreenDao checks that the table exists, then walks every row. Each row becomes an
 * SFObjectProfile through createObjectFromCursor and is saved with SFObjectHelper.saveSfObject.
 * After that the database is closed. onCreate and onUpgrade do nothing, so a newly created file
 * has no tables and the migration finds nothing to copy. Times stored as fractional seconds are
 * turned into milliseconds during mapping.
 */
package com.zenmebex.base_model.database;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.zenmebex.base_core.utils.JsonUtils;
import com.zenmebex.base_model.SFObjectHelper;
import com.zenmebex.base_model.bean.ExtendedAttributesModel;

import java.util.concurrent.TimeUnit;

public class DBSQLiteOpenHelper extends SQLiteOpenHelper {
    public static final String DATABASE_NAME = "swiftfinder.sqlite";
    private static final String TABLE_SFOBJECT_INFO = "SFObjectInfo";
    /**
     * Because onCreate and onUpgrade are empty, this version only sets the number stamped on the
     * file; no schema is built or changed.
     */
    private static final int DATABASE_VERSION = 3;
    private static String TAG = "SFDBHelper";

    public DBSQLiteOpenHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {

    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

    }

    @Override
    public synchronized void close() {
        // getWritableDatabase opens the database if it is not already open, so this path can open
        // it just to close it again.
        if (getWritableDatabase() != null) {
            getWritableDatabase().close();
        }
        super.close();
    }

    /**
     * Call this before anything else needs this helper's database, because it closes the database
     * when it finishes. Rows are saved one at a time as they are read.
     */
    public void updateToGreenDao(SFObjectHelper dbHelper) {
        SQLiteDatabase database = getWritableDatabase();
        // Checking first avoids a query error on a file that never had the legacy table.
        if (isTableExists(TABLE_SFOBJECT_INFO, database)) {
            Cursor alarmCursor = database.rawQuery("select * from SFObjectInfo", null);
            if (alarmCursor != null) {
                while (alarmCursor.moveToNext()) {
                    SFObjectProfile profile = createObjectFromCursor(alarmCursor);
                    if (profile != null) {
                        dbHelper.saveSfObject(profile);
                    }
                }
                // Closed after the last row so the cursor is not left open once the copy ends.
                alarmCursor.close();
            }
        }
        if (database != null) {
            database.close();
        }

    }

    /**
     * Maps the cursor's current row by column name, so it works no matter what order the columns
     * are in. Booleans are stored as ints: flags compared with == 1 read any other value, such as
     * 2, as false.
     */
    private SFObjectProfile createObjectFromCursor(Cursor c) {
        SFObjectProfile object = new SFObjectProfile();
        object.setObjectId(c.getString(c.getColumnIndex("objectId")));

        object.setObjectName(c.getString(c.getColumnIndex("objectName")));

        // The address comes from the objectId text after its last '-'. For example
        // "x-AABBCCDDEEFF" gives "AABBCCDDEEFF", which becomes "AA:BB:CC:DD:EE:FF". An objectId
        // without '-' uses the whole string.
        object.setAddress(formatMacAddress(object.getObjectId().substring(object.getObjectId().lastIndexOf("-") + 1)));
        //create object attributes
        object.setPictureNameUUID(c.getString(c.getColumnIndex("pictureName")));
        object.setPictureNameUrl(c.getString(c.getColumnIndex("pictureName3")));
        object.setPictureNameTimestamp(c.getLong(c.getColumnIndex("image_timestamp")));
        object.setParkingPictureNameUUID(c.getString(c.getColumnIndex("pictureName2")));
        object.setParkingPictureNameUrl(c.getString(c.getColumnIndex("pictureName4")));

        // isLeashed is passed on as the raw int, unlike the flags below it, which are turned into
        // booleans.
        object.setIsLeashed(c.getInt(c.getColumnIndex("isLeashed")));
        object.setLeashRSSIThreshold(c.getInt(c.getColumnIndex("leashRSSIThreshold")));
        object.setIsBatteryLow(c.getInt(c.getColumnIndex("isBatteryLow")) == 1);
        object.setBatteryLevel(c.getInt(c.getColumnIndex("batteryLevel")));
        object.setIsLost(c.getInt(c.getColumnIndex("isLost")) == 1);
        object.setLastSeenName(c.getString(c.getColumnIndex("lastSeenName")));

        //create timestamp attributes
        object.setCreatedTime((long) (c.getDouble(c.getColumnIndex("createdTime"))
                * TimeUnit.SECONDS.toMillis(1)));
        // These times, like createdTime, are stored as fractional seconds and are multiplied by
        // 1000 then truncated, so 1.5 becomes 1500 ms.
        object.setUpdatedTime((long) (c.getDouble(c.getColumnIndex("updatedTime"))
                * TimeUnit.SECONDS.toMillis(1)));
        object.setExpiryTime((long) (c.getDouble(c.getColumnIndex("expiryTime"))
                * TimeUnit.SECONDS.toMillis(1)));
        // A null lastSeenTime leaves the time and all location fields unset. Location is read only
        // when both latitude and longitude are non-null.
        if (c.isNull(c.getColumnIndex("lastSeenTime"))) {

        } else {
            object.setLastSeenTime(
                    (long) (c.getDouble(c.getColumnIndex("lastSeenTime"))
                            * TimeUnit.SECONDS.toMillis(1)));
            //create location attributes
            if (c.isNull(c.getColumnIndex("lastSeenLat")) ||
                    c.isNull(c.getColumnIndex("lastSeenLon"))) {

            } else {
                // Altitude, accuracy, course and speed are read without null checks; SQLite
                // cursors return 0 for null numbers.
                object.setLastSeenLat(c.getDouble(c.getColumnIndex("lastSeenLat")));
                object.setLastSeenLon(c.getDouble(c.getColumnIndex("lastSeenLon")));
                object.setLastSeenAlt(c.getDouble(c.getColumnIndex("lastSeenAlt")));
                object.setLastSeenHAccur(c.getFloat(c.getColumnIndex("lastSeenHAccur")));
                object.setLastSeenVAccur(c.getFloat(c.getColumnIndex("lastSeenVAccur")));
                object.setLastSeenCourse(c.getFloat(c.getColumnIndex("lastSeenCourse")));
                object.setLastSeenSpeed(c.getFloat(c.getColumnIndex("lastSeenSpeed")));
            }
        }
        // Floor, place and the fields after it are read whether or not a last-seen time exists.
        object.setLastSeenFloor(c.getString(c.getColumnIndex("lastSeenFloor")));
        object.setLastSeenPlace(c.getString(c.getColumnIndex("lastSeenPlace")));
        object.setHistoryData(c.getString(c.getColumnIndex("historyData")));
        object.setRuntimeData(c.getString(c.getColumnIndex("runtimeData")));
        // The extendedAttributes column holds JSON, which is parsed into an
        // ExtendedAttributesModel.
        object.setExtendedAttributes(JsonUtils
                .fromJson(c.getString(c.getColumnIndex("extendedAttributes")),
                        ExtendedAttributesModel.class));
        object.setIsDirty(c.getInt(c.getColumnIndex("isDirty")) == 1);
        object.setPlKnown(c.getInt(c.getColumnIndex("plKnown")) == 1);
        object.setPlThrghf(c.getString(c.getColumnIndex("plThrghf")));
        object.setPlSubThrghf(c.getString(c.getColumnIndex("plSubThrghf")));
        object.setPlLocality(c.getString(c.getColumnIndex("plLocality")));
        object.setPlSubLocality(c.getString(c.getColumnIndex("plSubLocality")));
        object.setPlAdminArea(c.getString(c.getColumnIndex("plAdminArea")));
        object.setPlSubAdminArea(c.getString(c.getColumnIndex("plSubAdminArea")));
        object.setPlPostalCode(c.getString(c.getColumnIndex("plPostalCode")));
        object.setPlCountry(c.getString(c.getColumnIndex("plCountry")));
        object.setPlISOCountryCode(c.getString(c.getColumnIndex("plISOCountryCode")));
        object.setPlName(c.getString(c.getColumnIndex("plName")));

        return object;
    }

    /**
     * Adds ':' after every odd index and then cuts at the last ':'. For "AABBCC": index 1 gives
     * "AA:", index 3 "AA:BB:", index 5 "AA:BB:CC:", which is trimmed to "AA:BB:CC". An odd-length
     * "AABBC" becomes "AA:BB". Input shorter than 2 characters has no ':', so substring(0, -1)
     * throws StringIndexOutOfBoundsException.
     */
    private static String formatMacAddress(String mac) {

        char[] chars = mac.toCharArray();
        StringBuilder sb = new StringBuilder();

        for (int i = 0; i < chars.length; i++) {

            sb.append(chars[i]);

            if (i > 0 && (i - 1) % 2 == 0) {
                sb.append(":");
            }
        }
        return sb.toString().substring(0, sb.toString().lastIndexOf(":"));
    }

    /**
     * Looks up the name in sqlite_master with a bound argument and returns true for one or more
     * matching rows. The cursor is closed on both the true and false paths.
     */
    private boolean isTableExists(String sTableName, SQLiteDatabase db) {
        Cursor c = db.rawQuery(
                "select DISTINCT tbl_name from sqlite_master where tbl_name = ?",
                new String[]{sTableName});
        if (c != null) {
            if (c.getCount() > 0) {
                c.close();
                return true;
            }
            c.close();
        }
        return false;
    }

}
