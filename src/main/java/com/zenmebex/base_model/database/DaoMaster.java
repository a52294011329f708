/*
 * greenDAO entry point for schema version 9 covering three DAOs: DriveProfile, SFObjectProfile and
 * UserProfile. OpenHelper builds all tables when a database file is first created. DevOpenHelper
 * instead drops and rebuilds every table on any version change, which deletes stored rows. A
 * DaoMaster registers each DAO's config once. Every session it creates shares its database and
 * that config map. newDevSession chains helper, master and session together in one call.
 */
package com.zenmebex.base_model.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.database.StandardDatabase;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

/**
 * Sets up greenDAO on the SQLite database and provides access to {@link DaoSession} objects to
 * perform transactions.
 **/
public class DaoMaster extends AbstractDaoMaster {

    /**
     * Passed both to the open helpers and to AbstractDaoMaster. Raising it makes existing files go
     * through onUpgrade.
     */
    public static final int SCHEMA_VERSION = 9;

    /**
     * Each call makes a new helper and opens the named database for writing. No instance is cached
     * between calls.
     */
    public static DaoSession newDevSession(Context context, String name) {
        Database db = new DevOpenHelper(context, name).getWritableDb();
        DaoMaster daoMaster = new DaoMaster(db);
        return daoMaster.newSession();
    }

    /**
     * Drops all tables on upgrade; for development only!
     */
    public static class DevOpenHelper extends OpenHelper {

        public DevOpenHelper(Context context, String name) {
            super(context, name);
        }

        public DevOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory);
        }

        @Override
        public void onUpgrade(Database db, int oldVersion, int newVersion) {
            Log.i("greenDAO", "Upgrading schema from version " + oldVersion + " to " + newVersion + " by dropping all tables");
            // Dropping with ifExists true tolerates tables that are missing. onCreate then
            // recreates all of them empty.
            dropAllTables(db, true);
            onCreate(db);
        }
    }

    /**
     * Creates underlying database table using DAOs.
     */
    public static abstract class OpenHelper extends DatabaseOpenHelper {
        public OpenHelper(Context context, String name) {
            super(context, name, SCHEMA_VERSION);
        }

        public OpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory, SCHEMA_VERSION);
        }

        @Override
        public void onCreate(Database db) {
            Log.i("greenDAO", "Creating tables for schema version " + SCHEMA_VERSION);
            // ifNotExists is false, so a table that already exists makes creation fail. The helper
            // only calls this for a newly created database file.
            createAllTables(db, false);
        }
    }

    /**
     * Lists the same three DAOs as dropAllTables and the constructor. A new DAO has to be added to
     * all three places.
     */
    public static void createAllTables(Database db, boolean ifNotExists) {
        DriveProfileDao.createTable(db, ifNotExists);
        SFObjectProfileDao.createTable(db, ifNotExists);
        UserProfileDao.createTable(db, ifNotExists);
    }

    public static void dropAllTables(Database db, boolean ifExists) {
        DriveProfileDao.dropTable(db, ifExists);
        SFObjectProfileDao.dropTable(db, ifExists);
        UserProfileDao.dropTable(db, ifExists);
    }

    public DaoMaster(SQLiteDatabase db) {
        this(new StandardDatabase(db));
    }

    /**
     * Each registerDaoClass call adds a config to daoConfigMap. A DAO missing from this list
     * cannot be used by sessions.
     */
    public DaoMaster(Database db) {
        super(db, SCHEMA_VERSION);
        registerDaoClass(DriveProfileDao.class);
        registerDaoClass(SFObjectProfileDao.class);
        registerDaoClass(UserProfileDao.class);
    }

    @Override
    public DaoSession newSession() {
        // The Session identity scope caches loaded entities inside each session, so two sessions
        // can hold separate copies of the same row.
        return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }

    @Override
    public DaoSession newSession(IdentityScopeType type) {
        return new DaoSession(db, type, daoConfigMap);
    }

}
