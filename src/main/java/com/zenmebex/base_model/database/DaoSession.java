/*
 * Builds the greenDAO session that owns one DAO for each of the three profile entities. The
 * constructor clones each DAO config from the supplied map, so this session's identity cache is
 * its own. It sets that cache up with the given scope type, creates the DAOs bound to this
 * session, and registers each under its entity class so generic session calls can find it. clear()
 * empties all three caches, and the getters return the same DAO instances for the whole life of
 * the session.
 */
package com.zenmebex.base_model.database;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

public class DaoSession extends AbstractDaoSession {

    private final DaoConfig driveProfileDaoConfig;
    private final DaoConfig sFObjectProfileDaoConfig;
    private final DaoConfig userProfileDaoConfig;

    private final DriveProfileDao driveProfileDao;
    private final SFObjectProfileDao sFObjectProfileDao;
    private final UserProfileDao userProfileDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // The map must hold an entry for each of the three DAO classes, or get returns null and
        // the clone call throws. Cloning keeps initIdentityScope and clearIdentityScope from
        // acting on the config object stored in the map.
        driveProfileDaoConfig = daoConfigMap.get(DriveProfileDao.class).clone();
        driveProfileDaoConfig.initIdentityScope(type);

        sFObjectProfileDaoConfig = daoConfigMap.get(SFObjectProfileDao.class).clone();
        sFObjectProfileDaoConfig.initIdentityScope(type);

        userProfileDaoConfig = daoConfigMap.get(UserProfileDao.class).clone();
        userProfileDaoConfig.initIdentityScope(type);

        driveProfileDao = new DriveProfileDao(driveProfileDaoConfig, this);
        sFObjectProfileDao = new SFObjectProfileDao(sFObjectProfileDaoConfig, this);
        userProfileDao = new UserProfileDao(userProfileDaoConfig, this);

        registerDao(DriveProfile.class, driveProfileDao);
        registerDao(SFObjectProfile.class, sFObjectProfileDao);
        registerDao(UserProfile.class, userProfileDao);
    }

    /**
     * Drops only the cached entity instances; rows already in the database stay as they are.
     */
    public void clear() {
        driveProfileDaoConfig.clearIdentityScope();
        sFObjectProfileDaoConfig.clearIdentityScope();
        userProfileDaoConfig.clearIdentityScope();
    }

    public DriveProfileDao getDriveProfileDao() {
        return driveProfileDao;
    }

    public SFObjectProfileDao getSFObjectProfileDao() {
        return sFObjectProfileDao;
    }

    public UserProfileDao getUserProfileDao() {
        return userProfileDao;
    }

}
