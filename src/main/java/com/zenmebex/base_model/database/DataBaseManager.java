/*
 * Keeps one process-wide holder for the greenDAO data access objects and the model helpers, and
 * moves data out of an older database on upgrade. init must run before anything else, because
 * every getter returns null until it does. init opens the database and stores the three DAOs, then
 * creates the user, object and drive helpers. When the given app version is below 3.5.5 and the
 * legacy database file exists, it copies the legacy rows through the object helper and moves three
 * saved login values from preferences into the user helper.
 */
package com.zenmebex.base_model.database;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.zenmebex.base_core.utils.PreferenceHelper;
import com.zenmebex.base_model.DataModel;
import com.zenmebex.base_model.DriveHelper;
import com.zenmebex.base_model.SFObjectHelper;
import com.zenmebex.base_model.UserHelper;

import org.greenrobot.greendao.DaoLog;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.query.QueryBuilder;

import java.io.File;

public class DataBaseManager {
    private static final String WX_NAME = "wx_name";
    private static final String WX_TOKEN = "wx_token";
    private static final String WX_ICON_URL = "wx_icon_url";

    private SFObjectProfileDao sfObjectProfileDao;
    private UserProfileDao userProfile;
    private DriveProfileDao driveProfileDao;
    private UserHelper userHelper;
    private SFObjectHelper sfObjectHelper;
    private DriveHelper driveHelper;

    /**
     * Holder idiom: INSTANCE is built on the first getInstance call, and JVM class initialization
     * guarantees that happens once, even across threads.
     */
    private static final class Holder {
        private static final DataBaseManager INSTANCE = new DataBaseManager();
    }

    public static DataBaseManager getInstance() {
        return Holder.INSTANCE;
    }

    /**
     * 初始化dao
     */
    private void initDao(Context context) {
        DaoLog.isLoggable(Log.DEBUG);
        // SQL text and bound parameter values from query builders are logged only when DataModel
        // reports debug mode.
        QueryBuilder.LOG_SQL = DataModel.getInstance().isDebug();
        QueryBuilder.LOG_VALUES = DataModel.getInstance().isDebug();
        ReleaseOpenHelper openHelper = new ReleaseOpenHelper(context, "new_swift_finder.db", null);
        // The session and all three DAOs share this single writable connection.
        Database db = openHelper.getWritableDb();
        DaoMaster daoMaster = new DaoMaster(db);
        DaoSession daoSession = daoMaster.newSession();
        sfObjectProfileDao = daoSession.getSFObjectProfileDao();
        userProfile = daoSession.getUserProfileDao();
        driveProfileDao = daoSession.getDriveProfileDao();
    }

    public SFObjectProfileDao getSFObjectProfileDao() {
        return sfObjectProfileDao;
    }

    public DriveProfileDao getDriveProfileDao() {
        return driveProfileDao;
    }

    public UserProfileDao getUserProfileDao() {
        return userProfile;
    }

    public UserHelper getUserHelper() {
        return userHelper;
    }

    public SFObjectHelper getSfObjectHelper() {
        return sfObjectHelper;
    }

    public DriveHelper getDriveHelper() {
        return driveHelper;
    }

    public void init(Context context, String version) {
        initDao(context);
        userHelper = new UserHelper();
        sfObjectHelper = new SFObjectHelper();
        driveHelper = new DriveHelper();
        // Migration runs only on an upgrade from below 3.5.5 while the legacy file is still
        // present; a null or empty version skips it.
        if (checkIsOld(version, 3, 5, 5)) {
            if (databaseExist(context)) {
                DBSQLiteOpenHelper dbSQLiteOpenHelper = new DBSQLiteOpenHelper(context);
                dbSQLiteOpenHelper.updateToGreenDao(sfObjectHelper);
                String name = PreferenceHelper.getInstance(context).getString(WX_NAME, "");
                String token = PreferenceHelper.getInstance(context).getString(WX_TOKEN, "");
                String url = PreferenceHelper.getInstance(context).getString(WX_ICON_URL, "");

                // A stored token of "anonymous" leaves user info untouched. When nothing was
                // saved, each read defaults to an empty string, so the setters then receive empty
                // values.
                if (!token.equals("anonymous")) {
                    userHelper.getUserInfo().setUserAuthToken(token);
                    userHelper.getUserInfo().setUserIconUrl(url);
                    userHelper.getUserInfo().setUserName(name);
                }
            }
        }

    }

    /**
     * Compares the dotted version part by part and returns at the first part that differs; missing
     * parts count as equal, so "3.5" is not older. Against 3.5.5, "3.4.9" has an equal major and a
     * minor of 4 < 5, so the result is true. "3.5.10" reaches the patch, and 10 < 5 is false. Each
     * part must be a plain integer for Integer.parseInt.
     */
    private boolean checkIsOld(String version, int major, int minor, int patch) {
        if (TextUtils.isEmpty(version)) {
            return false;
        }
        String[] val = version.split("\\.");
        if (val.length > 0) {
            int value = Integer.parseInt(val[0]);
            if (value != major) {
                return value < major;
            }
        }
        if (val.length > 1) {
            int value = Integer.parseInt(val[1]);
            if (value != minor) {
                return value < minor;
            }
        }
        if (val.length > 2) {
            return Integer.parseInt(val[2]) < patch;
        }
        return false;
    }

    private boolean databaseExist(Context context) {
        // Looks in the app's database directory for the legacy file name, which is not the name
        // initDao opens.
        File dbFile = context.getDatabasePath("swiftfinder.sqlite");
        return dbFile.exists();
    }
}
