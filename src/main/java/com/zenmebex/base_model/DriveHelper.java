/*
 * Reads and writes drive profiles in the local greenDAO database, keyed by string id. The DAO is
 * fetched once from DataBaseManager when the helper is built, because the field initializer runs
 * before the constructor body. List queries filter by car (ObjectId), CreateTime window and
 * excluded ids, and return an empty list instead of null when nothing matches, while single
 * lookups can return null. Writes come in three forms: insert only if the id is new,
 * insert-or-update, and plain update.
 */
package com.zenmebex.base_model;

import com.zenmebex.base_model.database.DataBaseManager;
import com.zenmebex.base_model.database.DriveProfile;
import com.zenmebex.base_model.database.DriveProfileDao;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.greendao.query.QueryBuilder;

public class DriveHelper {


    public DriveHelper() {
        init();
    }

    private final DriveProfileDao driveProfileDao = DataBaseManager.getInstance().getDriveProfileDao();

    /**
     * Loads first, so an id with no stored row leaves the table untouched.
     */
    public void deleteDrive(String id) {
        DriveProfile driveProfile = driveProfileDao.load(id);
        if (driveProfile != null) {
            driveProfileDao.deleteByKey(id);
        }
    }

    public List<DriveProfile> getAllDrives() {
        List<DriveProfile> driveProfileList = driveProfileDao.loadAll();
        if (driveProfileList == null || driveProfileList.size() == 0) {
            return new ArrayList<>();
        }
        return driveProfileList;
    }

    public DriveProfile getDrive(String id) {
        return driveProfileDao.load(id);
    }


    /**
     * Newest CreateTime first; rows whose ObjectId differs from carId are left out.
     */
    public List<DriveProfile> getDrivesByCar(String carId) {
        List<DriveProfile> list = driveProfileDao.queryBuilder().where(DriveProfileDao.Properties.ObjectId
                .eq(carId)).orderDesc(DriveProfileDao.Properties.CreateTime).list();
        if (list == null || list.size() == 0) {
            return new ArrayList<>();
        }
        return list;
    }

    /**
     * The window excludes startTime and includes endTime: with 100 and 200, a drive created at 100
     * is left out and one at 200 is kept. Ids listed in keys are dropped.
     */
    public List<DriveProfile> getDrivesByTime(long startTime, long endTime, List<String> keys) {
        QueryBuilder<DriveProfile> queryBuilder = driveProfileDao.queryBuilder();
        queryBuilder.where(DriveProfileDao.Properties.CreateTime.gt(startTime),
                DriveProfileDao.Properties.CreateTime.le(endTime), DriveProfileDao.Properties.Id.notIn(keys));
        queryBuilder.orderDesc(DriveProfileDao.Properties.CreateTime);
        List<DriveProfile> driveProfileList = queryBuilder.list();
        if (driveProfileList == null || driveProfileList.size() == 0) {
            return new ArrayList<>();
        }
        return driveProfileList;
    }

    /**
     * Same window, exclusion and newest-first order as getDrivesByTime, narrowed to one car.
     */
    public List<DriveProfile> getDrivesByTimeAndCar(String carId, long startTime, long endTime, List<String> keys) {
        QueryBuilder<DriveProfile> queryBuilder = driveProfileDao.queryBuilder();
        queryBuilder.where(DriveProfileDao.Properties.ObjectId.eq(carId), DriveProfileDao.Properties.CreateTime.gt(startTime),
                DriveProfileDao.Properties.CreateTime.le(endTime), DriveProfileDao.Properties.Id.notIn(keys));
        queryBuilder.orderDesc(DriveProfileDao.Properties.CreateTime);
        List<DriveProfile> driveProfileList = queryBuilder.list();
        if (driveProfileList == null || driveProfileList.size() == 0) {
            return new ArrayList<>();
        }
        return driveProfileList;
    }

    /**
     * Loads every drive of the car and returns the first, the newest by CreateTime, or null when
     * the car has none.
     */
    public DriveProfile getLastDriveByCar(String carId) {
        QueryBuilder<DriveProfile> queryBuilder = driveProfileDao.queryBuilder();
        queryBuilder.where(DriveProfileDao.Properties.ObjectId.eq(carId));
        queryBuilder.orderDesc(DriveProfileDao.Properties.CreateTime);
        List<DriveProfile> driveProfileList = queryBuilder.list();
        if (driveProfileList == null || driveProfileList.size() == 0) {
            return null;
        }

        return driveProfileList.get(0);
    }

    /**
     * An existing row with the same id is left unchanged and the passed values are discarded.
     */
    public void insertDrive(DriveProfile driveProfile) {
        DriveProfile driveProfileLoad = driveProfileDao.load(driveProfile.getId());
        if (driveProfileLoad == null) {
            driveProfileDao.insert(driveProfile);
        }

    }

    /**
     * Insert-or-update by id, so saving the same profile again replaces the stored values.
     */
    public void saveDrive(DriveProfile driveProfile) {
        DriveProfile driveProfileLoad = driveProfileDao.load(driveProfile.getId());
        if (driveProfileLoad == null) {
            driveProfileDao.insert(driveProfile);
        } else {
            driveProfileDao.update(driveProfile);
        }
    }

    /**
     * No existence check is made here; the caller is expected to know the row is already stored.
     */
    public void updateDrive(DriveProfile driveProfile) {
        driveProfileDao.update(driveProfile);
    }

    public List<DriveProfile> getAllDrives(List<String> keys) {
        QueryBuilder<DriveProfile> queryBuilder = driveProfileDao.queryBuilder();
        queryBuilder.where(DriveProfileDao.Properties.Id.notIn(keys));
        List<DriveProfile> driveProfileList = queryBuilder.list();
        if (driveProfileList == null || driveProfileList.size() == 0) {
            return new ArrayList<>();
        }
        return driveProfileList;
    }

    /**
     * createTime is an inclusive upper bound; DriveApiHelper passes now minus ten minutes. No
     * ordering is set, so results come in whatever order the query yields.
     */
    public List<DriveProfile> getAllDrives(List<String> keys, long createTime) {
        QueryBuilder<DriveProfile> queryBuilder = driveProfileDao.queryBuilder();
        queryBuilder.where(DriveProfileDao.Properties.CreateTime.le(createTime),
                DriveProfileDao.Properties.Id.notIn(keys));
        List<DriveProfile> driveProfileList = queryBuilder.list();
        if (driveProfileList == null || driveProfileList.size() == 0) {
            return new ArrayList<>();
        }
        return driveProfileList;
    }

    private void init() {
    }


}
