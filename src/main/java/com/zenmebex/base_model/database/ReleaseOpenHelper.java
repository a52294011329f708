/*
 * Opens the app database and, on a schema version change, rebuilds every table through
 * MigrationHelper. The data of the user, SFObject and drive profile tables is carried across the
 * rebuild. DaoMaster supplies both table creation and table removal.
 */
package com.zenmebex.base_model.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.github.yuweiguocn.library.greendao.MigrationHelper;

import org.greenrobot.greendao.database.Database;

public class ReleaseOpenHelper extends DaoMaster.OpenHelper {
    public final int DATABASE_VERSION = 10;

    public ReleaseOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
        super(context, name, factory);
    }

    @Override
    public void onUpgrade(Database db, int oldVersion, int newVersion) {
        super.onUpgrade(db, oldVersion, newVersion);
        // The listener hands MigrationHelper the DaoMaster routines that drop and recreate all
        // tables. The three listed DAO classes name the tables whose data the migration handles.
        MigrationHelper.migrate(db, new MigrationHelper.ReCreateAllTableListener() {
            @Override
            public void onCreateAllTables(Database database, boolean ifNotExists) {
                DaoMaster.createAllTables(database, ifNotExists);
            }

            @Override
            public void onDropAllTables(Database database, boolean ifExists) {
                DaoMaster.dropAllTables(database, ifExists);
            }
        }, UserProfileDao.class, SFObjectProfileDao.class, DriveProfileDao.class);
    }
}
