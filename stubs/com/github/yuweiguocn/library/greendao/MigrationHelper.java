/*
 * Stand-in for GreenDaoUpgradeHelper's MigrationHelper (com.github.yuweiguocn.library.greendao; not
 * served here): migrates the tables of the DAO classes it is handed and keeps their rows. Each
 * table is copied to a temp table, all tables are dropped and recreated through the listener, and
 * the columns that the old and the new table have in common are copied back.
 */
package com.github.yuweiguocn.library.greendao;

import android.database.Cursor;
import android.text.TextUtils;
import android.util.Log;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.internal.DaoConfig;

import java.util.ArrayList;
import java.util.List;

public final class MigrationHelper {
    private static final String TAG = "MigrationHelper";
    private static final String TEMP_SUFFIX = "_MIGRATION_TEMP";

    private MigrationHelper() {
    }

    public interface ReCreateAllTableListener {
        void onCreateAllTables(Database db, boolean ifNotExists);

        void onDropAllTables(Database db, boolean ifExists);
    }

    @SafeVarargs
    public static void migrate(Database db, ReCreateAllTableListener listener,
                               Class<? extends AbstractDao<?, ?>>... daoClasses) {
        List<DaoConfig> configs = new ArrayList<>();
        for (Class<? extends AbstractDao<?, ?>> daoClass : daoClasses) {
            configs.add(new DaoConfig(db, daoClass));
        }
        for (DaoConfig config : configs) {
            String temp = config.tablename + TEMP_SUFFIX;
            db.execSQL("DROP TABLE IF EXISTS " + quote(temp));
            if (tableExists(db, config.tablename)) {
                db.execSQL("CREATE TABLE " + quote(temp) + " AS SELECT * FROM " + quote(config.tablename));
            }
        }
        listener.onDropAllTables(db, true);
        listener.onCreateAllTables(db, false);
        for (DaoConfig config : configs) {
            String temp = config.tablename + TEMP_SUFFIX;
            if (!tableExists(db, temp)) {
                continue;
            }
            restoreRows(db, config.tablename, temp);
            db.execSQL("DROP TABLE " + quote(temp));
        }
    }

    private static void restoreRows(Database db, String table, String temp) {
        List<String> oldColumns = new ArrayList<>();
        for (ColumnInfo column : columnsOf(db, temp)) {
            oldColumns.add(column.name);
        }
        List<String> targets = new ArrayList<>();
        List<String> sources = new ArrayList<>();
        for (ColumnInfo column : columnsOf(db, table)) {
            if (oldColumns.contains(column.name)) {
                targets.add(quote(column.name));
                sources.add(quote(column.name));
            } else if (column.notNull && column.defaultValue == null) {
                // A new NOT NULL column without a default gets an empty value, so the old rows fit.
                targets.add(quote(column.name));
                sources.add(isText(column.type) ? "''" : "0");
            }
        }
        if (targets.isEmpty()) {
            Log.w(TAG, "no common columns for " + table);
            return;
        }
        db.execSQL("INSERT INTO " + quote(table) + " (" + TextUtils.join(",", targets) + ") SELECT "
                + TextUtils.join(",", sources) + " FROM " + quote(temp));
    }

    private static boolean isText(String type) {
        return type != null && type.toUpperCase().contains("TEXT");
    }

    private static boolean tableExists(Database db, String table) {
        Cursor cursor = db.rawQuery("SELECT name FROM sqlite_master WHERE type='table' AND name=?",
                new String[]{table});
        try {
            return cursor.moveToFirst();
        } finally {
            cursor.close();
        }
    }

    private static List<ColumnInfo> columnsOf(Database db, String table) {
        List<ColumnInfo> columns = new ArrayList<>();
        Cursor cursor = db.rawQuery("PRAGMA table_info(" + quote(table) + ")", null);
        try {
            int nameIndex = cursor.getColumnIndex("name");
            int typeIndex = cursor.getColumnIndex("type");
            int notNullIndex = cursor.getColumnIndex("notnull");
            int defaultIndex = cursor.getColumnIndex("dflt_value");
            while (cursor.moveToNext()) {
                ColumnInfo column = new ColumnInfo();
                column.name = cursor.getString(nameIndex);
                column.type = cursor.getString(typeIndex);
                column.notNull = cursor.getInt(notNullIndex) != 0;
                column.defaultValue = cursor.isNull(defaultIndex) ? null : cursor.getString(defaultIndex);
                columns.add(column);
            }
        } finally {
            cursor.close();
        }
        return columns;
    }

    private static String quote(String name) {
        return "\"" + name + "\"";
    }

    private static final class ColumnInfo {
        String name;
        String type;
        boolean notNull;
        String defaultValue;
    }
}
