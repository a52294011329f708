/*
 * Keeps one user profile row, stored under id 0, cached in memory and written back to the database
 * after each change. The constructor loads that row or creates it. After that, every call reads or
 * edits the cached UserProfile and its nested UserExtendedAttributesModel and SettingsModel, then
 * saves the whole profile with one update. Getters fall back to defaults when the extended model
 * or a list inside it is absent, while setters build a fresh model in that case and attach it
 * before saving. A few values go to shared preferences through PreferenceHelper instead of the
 * profile.
 */
package com.zenmebex.base_model;

import android.text.TextUtils;

import log.Logger;
import com.zenmebex.base_core.utils.JsonUtils;
import com.zenmebex.base_core.utils.PreferenceHelper;
import com.zenmebex.base_model.bean.DriveSettingsBean;
import com.zenmebex.base_model.bean.SettingsBean;
import com.zenmebex.base_model.bean.UserExtendedAttributesModel;
import com.zenmebex.base_model.bean.WifiZoneBean;
import com.zenmebex.base_model.config.SettingsModel;
import com.zenmebex.base_model.config.SilentTimePeriod;
import com.zenmebex.base_model.database.DataBaseManager;
import com.zenmebex.base_model.database.UserProfile;
import com.zenmebex.base_model.database.UserProfileDao;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.TimeZone;

/**
 * Most mutating methods follow one order: read the extended model, substitute a new one if it is
 * null, change it, set it back on the profile, then call update. Setting it back matters in the
 * null case, because otherwise the fresh model would be lost. The update has to come last so the
 * stored row holds the change.
 */
public class UserHelper {
    /**
     * The DAO is taken from the DataBaseManager singleton when the helper is built, so that
     * manager has to be ready before construction.
     */
    private final UserProfileDao userProfileDao = DataBaseManager.getInstance().getUserProfileDao();
    /**
     * The cached profile that every method reads and writes; only init and save assign it.
     */
    private UserProfile userInfo;

    public UserHelper() {
        init();
    }

    /**
     * Loads the profile stored under id 0. If there is none, it inserts a blank profile with an
     * empty ringtone list and an empty extended model, so from here on the cache is not null.
     */
    private void init() {
        userInfo = userProfileDao.load(0L);
        if (userInfo == null) {
            userInfo = new UserProfile();
            userInfo.setId(0L);
            userInfo.setCustomRingtone(new ArrayList<>());
            userInfo.setUserExtendedAttributesModel(new UserExtendedAttributesModel());
            userProfileDao.insert(userInfo);
        }
        // Both a null and a zero-length owner id count as absent here. When an id is present, it
        // is passed to the external utils so they start for the same user whenever a helper is
        // built.
        if (userInfo.getUserExtendedAttributesModel() != null && !TextUtils.isEmpty(userInfo.getUserExtendedAttributesModel().getOwnerUserId())) {
            DataModel.getInstance().getExternalUtils().initUser(userInfo.getUserExtendedAttributesModel().getOwnerUserId());
        }
    }

    /**
     * Appends without a duplicate check, so adding the same name twice stores it twice. The list
     * is created when it is missing.
     */
    public void addBizCustomSubcategory(String subcategory) {
        UserExtendedAttributesModel userExtendedAttributesModel = userInfo.getUserExtendedAttributesModel();
        if (userInfo.getUserExtendedAttributesModel() == null) {
            userExtendedAttributesModel = new UserExtendedAttributesModel();
        }
        List<String> bizCustomSubCategories = userExtendedAttributesModel.getBizCustomSubCategories();
        if (bizCustomSubCategories == null) {
            bizCustomSubCategories = new ArrayList<>();
        }
        bizCustomSubCategories.add(subcategory);
        userExtendedAttributesModel.setBizCustomSubCategories(bizCustomSubCategories);
        userInfo.setUserExtendedAttributesModel(userExtendedAttributesModel);
        userProfileDao.update(userInfo);
    }

    /**
     * Works like the business variant but targets the personal subcategory list.
     */
    public void addPersonalCustomSubcategory(String subcategory) {
        UserExtendedAttributesModel userExtendedAttributesModel = userInfo.getUserExtendedAttributesModel();
        if (userInfo.getUserExtendedAttributesModel() == null) {
            userExtendedAttributesModel = new UserExtendedAttributesModel();
        }
        List<String> personalCustomSubCategories = userExtendedAttributesModel.getPersonalCustomSubCategories();
        if (personalCustomSubCategories == null) {
            personalCustomSubCategories = new ArrayList<>();
        }
        personalCustomSubCategories.add(subcategory);
        userExtendedAttributesModel.setPersonalCustomSubCategories(personalCustomSubCategories);
        userInfo.setUserExtendedAttributesModel(userExtendedAttributesModel);
        userProfileDao.update(userInfo);
    }

    /**
     * Removal matches by equals on SilentTimePeriod. If nothing matches, the list is unchanged but
     * the profile is still written.
     */
    public void deleteMuteTime(SilentTimePeriod silentTimePeriod) {
        UserExtendedAttributesModel userExtendedAttributesModel = userInfo.getUserExtendedAttributesModel();
        if (userInfo.getUserExtendedAttributesModel() == null) {
            userExtendedAttributesModel = new UserExtendedAttributesModel();
        }
        List<SilentTimePeriod> mutePeriods = userExtendedAttributesModel.getMutePeriods();
        if (mutePeriods == null) {
            mutePeriods = new ArrayList<>();
        }
        mutePeriods.remove(silentTimePeriod);
        userExtendedAttributesModel.setMutePeriods(mutePeriods);
        userInfo.setUserExtendedAttributesModel(userExtendedAttributesModel);
        userProfileDao.update(userInfo);
    }

    /**
     * Same removal and write as for mute periods, matching Wi-Fi zones by equals on WifiZoneBean.
     */
    public void deleteSilentWifiZone(WifiZoneBean wifiZoneBean) {
        UserExtendedAttributesModel userExtendedAttributesModel = userInfo.getUserExtendedAttributesModel();
        if (userInfo.getUserExtendedAttributesModel() == null) {
            userExtendedAttributesModel = new UserExtendedAttributesModel();
        }
        List<WifiZoneBean> muteWifiZones = userExtendedAttributesModel.getMuteWifiZones();
        if (muteWifiZones == null) {
            muteWifiZones = new ArrayList<>();
        }
        muteWifiZones.remove(wifiZoneBean);
        userExtendedAttributesModel.setMuteWifiZones(muteWifiZones);
        userInfo.setUserExtendedAttributesModel(userExtendedAttributesModel);
        userProfileDao.update(userInfo);
    }

    /**
     * Reports 1 when there is no extended model; otherwise returns whatever the model holds.
     */
    public int getAutoTrack() {
        UserExtendedAttributesModel userExtendedAttributesModel = userInfo.getUserExtendedAttributesModel();
        if (userExtendedAttributesModel == null) {
            return 1;
        }
        return userExtendedAttributesModel.getAutoTrack();
    }

    public List<String> getBizCustomSubCategories() {
        if (userInfo.getUserExtendedAttributesModel() == null || userInfo.getUserExtendedAttributesModel().getBizCustomSubCategories() == null) {
            return new ArrayList<>();
        }
        return userInfo.getUserExtendedAttributesModel().getBizCustomSubCategories();
    }

    /**
     * Returns a fixed rate when no extended model exists; otherwise the stored business rate.
     */
    public double getBizRate() {
        if (userInfo.getUserExtendedAttributesModel() == null) {
            return 0.0003603962;
        }
        return userInfo.getUserExtendedAttributesModel().getBizRates();
    }

    /**
     * Builds throwaway model and settings objects when either is missing, so the answer then is
     * the SettingsModel default. Nothing is saved here.
     */
    public boolean getCrowdFindingStatus() {
        UserExtendedAttributesModel userExtendedAttributesModel = userInfo.getUserExtendedAttributesModel();
        if (userInfo.getUserExtendedAttributesModel() == null) {
            userExtendedAttributesModel = new UserExtendedAttributesModel();
        }

        SettingsModel settingsModel = userExtendedAttributesModel.getSettings();
        if (settingsModel == null) {
            settingsModel = new SettingsModel();
        }
        return settingsModel.isCrowdFindingEnabled();
    }

    /**
     * Returns 0 when there is no extended model.
     */
    public int getDistanceUnit() {
        if (userInfo.getUserExtendedAttributesModel() == null) {
            return 0;
        }
        return userInfo.getUserExtendedAttributesModel().getDistanceUnit();
    }

    /**
     * Copies the drive fields into a new bean. The personal rates and report email are not filled
     * in here, although setDriveSettings reads both.
     */
    public DriveSettingsBean getDriveSetting() {
        UserExtendedAttributesModel userExtendedAttributesModel = userInfo.getUserExtendedAttributesModel();
        if (userExtendedAttributesModel == null) {
            userExtendedAttributesModel = new UserExtendedAttributesModel();
        }
        DriveSettingsBean driveSettingsBean = new DriveSettingsBean();
        driveSettingsBean.setPersonalCustomSubCategories(userExtendedAttributesModel.getPersonalCustomSubCategories());
        driveSettingsBean.setAutoTrack(userExtendedAttributesModel.getAutoTrack());
        driveSettingsBean.setBizRates(userExtendedAttributesModel.getBizRates());
        driveSettingsBean.setBizCustomSubCategories(userExtendedAttributesModel.getBizCustomSubCategories());
        driveSettingsBean.setCountryCode(userExtendedAttributesModel.getCountryCode());
        // The offset is in milliseconds from UTC at the current moment, daylight saving included.
        // For example, a zone at UTC+8 without daylight saving gives 28800000, and one at UTC-5
        // gives -18000000.
        TimeZone tz = TimeZone.getDefault();
        Calendar calendar = Calendar.getInstance(tz);
        driveSettingsBean.setTimezone(tz.getOffset(calendar.getTimeInMillis()));
        return driveSettingsBean;
    }

    /**
     * Returns a new empty list when nothing is stored, so callers need not check for null.
     */
    public List<SilentTimePeriod> getMuteList() {
        if (userInfo.getUserExtendedAttributesModel() == null || userInfo.getUserExtendedAttributesModel().getMutePeriods() == null) {
            return new ArrayList<>();
        }
        return userInfo.getUserExtendedAttributesModel().getMutePeriods();
    }

    /**
     * Reads the mute-until time from settings, using a default SettingsModel when either level is
     * missing.
     */
    public long getMuteUnitDate() {
        UserExtendedAttributesModel userExtendedAttributesModel = userInfo.getUserExtendedAttributesModel();
        if (userInfo.getUserExtendedAttributesModel() == null) {
            userExtendedAttributesModel = new UserExtendedAttributesModel();
        }

        SettingsModel settingsModel = userExtendedAttributesModel.getSettings();
        if (settingsModel == null) {
            settingsModel = new SettingsModel();
        }
        return settingsModel.getMuteUntilDate();
    }

    /**
     * Returns an empty string rather than null only when the extended model is missing. With a
     * model present, it returns the stored id as is, which can still be null.
     */
    public String getOwnerUserId() {
        UserExtendedAttributesModel userExtendedAttributesModel = userInfo.getUserExtendedAttributesModel();
        if (userInfo.getUserExtendedAttributesModel() == null) {
            return "";
        }
        return userExtendedAttributesModel.getOwnerUserId();
    }

    public List<String> getPersonalCustomSubCategories() {
        if (userInfo.getUserExtendedAttributesModel() == null || userInfo.getUserExtendedAttributesModel().getPersonalCustomSubCategories() == null) {
            return new ArrayList<>();
        }
        return userInfo.getUserExtendedAttributesModel().getPersonalCustomSubCategories();
    }

    /**
     * A missing model yields the report email of a freshly built UserExtendedAttributesModel.
     */
    public String getReportEmail() {
        UserExtendedAttributesModel userExtendedAttributesModel = userInfo.getUserExtendedAttributesModel();
        if (userInfo.getUserExtendedAttributesModel() == null) {
            userExtendedAttributesModel = new UserExtendedAttributesModel();
        }

        return userExtendedAttributesModel.getReportEmail();
    }

    public long getSmartMuteDuration() {
        UserExtendedAttributesModel userExtendedAttributesModel = userInfo.getUserExtendedAttributesModel();
        if (userInfo.getUserExtendedAttributesModel() == null) {
            userExtendedAttributesModel = new UserExtendedAttributesModel();
        }
        SettingsModel settingsModel = userExtendedAttributesModel.getSettings();
        if (settingsModel == null) {
            settingsModel = new SettingsModel();
        }
        return settingsModel.getSmartMuteDuration();
    }

    /**
     * When the profile has no model, the returned new object is not attached, so changes made to
     * it are not kept or saved.
     */
    public UserExtendedAttributesModel getUserExtendedAttributesModel() {
        if (userInfo.getUserExtendedAttributesModel() != null) {
            return userInfo.getUserExtendedAttributesModel();
        } else {
            return new UserExtendedAttributesModel();
        }
    }

    public UserProfile getUserInfo() {
        return userInfo;
    }

    public List<WifiZoneBean> getWifiZoneList() {
        if (userInfo.getUserExtendedAttributesModel() == null || userInfo.getUserExtendedAttributesModel().getMuteWifiZones() == null) {
            return new ArrayList<>();
        } else {
            return userInfo.getUserExtendedAttributesModel().getMuteWifiZones();
        }
    }

    /**
     * The dirty flag is read from the extended model, and a default model is used when it is
     * missing.
     */
    public boolean isDirty() {
        UserExtendedAttributesModel userExtendedAttributesModel = userInfo.getUserExtendedAttributesModel();
        if (userInfo.getUserExtendedAttributesModel() == null) {
            userExtendedAttributesModel = new UserExtendedAttributesModel();
        }

        return userExtendedAttributesModel.isDirty();
    }

    /**
     * Answers true whenever the model or its Wi-Fi zone list is null, whatever flag might be
     * stored. Only with both present is the stored flag returned.
     */
    public boolean isMuteInAnyWifi() {
        if (userInfo.getUserExtendedAttributesModel() == null || userInfo.getUserExtendedAttributesModel().getMuteWifiZones() == null) {
            return true;
        }
        return userInfo.getUserExtendedAttributesModel().isMuteInAnyWifi();
    }

    /**
     * Clears token, icon, name and ringtones, and resets every extended attribute, including owner
     * id, mute settings and drive settings. The row itself is kept and updated with the cleared
     * values.
     */
    public void logout() {
        userInfo.setUserAuthToken("");
        userInfo.setUserIconUrl("");
        userInfo.setUserName("");
        userInfo.setCustomRingtone(new ArrayList<>());
        userInfo.setUserExtendedAttributesModel(new UserExtendedAttributesModel());
        userProfileDao.update(userInfo);
    }

    /**
     * The passed profile becomes the cache, so every later call reads and writes this object
     * instead of the one loaded in init.
     */
    public void save(UserProfile userProfile) {
        this.userInfo = userProfile;
        userProfileDao.update(userProfile);
    }

    /**
     * Both nesting levels are created if missing and set back in order, settings into the model
     * and the model into the profile, so the new flag is kept.
     */
    public void setCrowdFindingEnabled(boolean crowdFindingEnabled) {
        UserExtendedAttributesModel userExtendedAttributesModel = userInfo.getUserExtendedAttributesModel();
        if (userInfo.getUserExtendedAttributesModel() == null) {
            userExtendedAttributesModel = new UserExtendedAttributesModel();
        }
        SettingsModel settingsModel = userExtendedAttributesModel.getSettings();
        if (settingsModel == null) {
            settingsModel = new SettingsModel();
        }
        settingsModel.setCrowdFindingEnabled(crowdFindingEnabled);
        userExtendedAttributesModel.setSettings(settingsModel);
        userInfo.setUserExtendedAttributesModel(userExtendedAttributesModel);
        userProfileDao.update(userInfo);
    }

    /**
     * The flag is saved right away along with the rest of the profile.
     */
    public void setDirty(boolean dirty) {
        UserExtendedAttributesModel userExtendedAttributesModel = userInfo.getUserExtendedAttributesModel();
        if (userInfo.getUserExtendedAttributesModel() == null) {
            userExtendedAttributesModel = new UserExtendedAttributesModel();
        }
        userExtendedAttributesModel.setDirty(dirty);
        userInfo.setUserExtendedAttributesModel(userExtendedAttributesModel);
        userProfileDao.update(userInfo);
    }

    public void setDistanceUnit(int distanceUnit) {
        UserExtendedAttributesModel userExtendedAttributesModel = userInfo.getUserExtendedAttributesModel();
        if (userInfo.getUserExtendedAttributesModel() == null) {
            userExtendedAttributesModel = new UserExtendedAttributesModel();
        }
        userExtendedAttributesModel.setDistanceUnit(distanceUnit);
        userInfo.setUserExtendedAttributesModel(userExtendedAttributesModel);
        userProfileDao.update(userInfo);
    }

    /**
     * A null bean leaves everything untouched. The two subcategory lists are replaced only when
     * the bean carries them, while auto-track, business rate, country code and report email are
     * always overwritten, even with null or zero values.
     */
    public void setDriveSettings(DriveSettingsBean driveSettingsBean) {
        if (driveSettingsBean == null) return;
        UserExtendedAttributesModel userExtendedAttributesModel = userInfo.getUserExtendedAttributesModel();
        if (userInfo.getUserExtendedAttributesModel() == null) {
            userExtendedAttributesModel = new UserExtendedAttributesModel();
        }
        if (driveSettingsBean.getPersonalCustomSubCategories() != null) {
            userExtendedAttributesModel.setPersonalCustomSubCategories(driveSettingsBean.getPersonalCustomSubCategories());
        }
        if (driveSettingsBean.getBizCustomSubCategories() != null) {
            userExtendedAttributesModel.setBizCustomSubCategories(driveSettingsBean.getBizCustomSubCategories());
        }
        // Personal rates are kept outside the profile, serialized to JSON in shared preferences
        // under a fixed key.
        if (driveSettingsBean.getPersonalRates() != null) {
            PreferenceHelper.getInstance(DataModel.getInstance().getContext()).putString("drive_sub_category_rate", JsonUtils.toJson(driveSettingsBean.getPersonalRates()));
        }
        userExtendedAttributesModel.setAutoTrack(driveSettingsBean.getAutoTrack());
        userExtendedAttributesModel.setBizRates(driveSettingsBean.getBizRates());
        userExtendedAttributesModel.setCountryCode(driveSettingsBean.getCountryCode());
        userExtendedAttributesModel.setReportEmail(driveSettingsBean.getReportEmail());
        userInfo.setUserExtendedAttributesModel(userExtendedAttributesModel);
        userProfileDao.update(userInfo);
    }

    public void setMuteInAnyWifi(boolean muteInAnyWifi) {
        UserExtendedAttributesModel userExtendedAttributesModel = userInfo.getUserExtendedAttributesModel();
        if (userExtendedAttributesModel == null) {
            userExtendedAttributesModel = new UserExtendedAttributesModel();
        }
        userExtendedAttributesModel.setMuteInAnyWifi(muteInAnyWifi);
        userInfo.setUserExtendedAttributesModel(userExtendedAttributesModel);
        userProfileDao.update(userInfo);
    }

    /**
     * Position -1 appends the period unless an equal one is already present. Any other position
     * edits the stored element in place, copying only begin and end, so its other fields stay. A
     * position outside 0 to size-1 makes List.get throw IndexOutOfBoundsException, and with a
     * newly created empty list every position except -1 fails. For example, with [A, B] and
     * position 1, B takes the given begin and end.
     */
    public void setMuteList(SilentTimePeriod silentTimePeriod, int position) {
        UserExtendedAttributesModel userExtendedAttributesModel = userInfo.getUserExtendedAttributesModel();
        if (userInfo.getUserExtendedAttributesModel() == null) {
            userExtendedAttributesModel = new UserExtendedAttributesModel();
        }
        List<SilentTimePeriod> mutePeriods = userExtendedAttributesModel.getMutePeriods();
        if (mutePeriods == null) {
            mutePeriods = new ArrayList<>();
        }
        // position -1 means a new period is appended
        if (position == -1) {
            if (!mutePeriods.contains(silentTimePeriod)) {
                mutePeriods.add(silentTimePeriod);
            }
        } else {
            SilentTimePeriod mutePeriod = mutePeriods.get(position);
            mutePeriod.setBegin(silentTimePeriod.getBegin());
            mutePeriod.setEnd(silentTimePeriod.getEnd());
        }
        userExtendedAttributesModel.setMutePeriods(mutePeriods);
        userInfo.setUserExtendedAttributesModel(userExtendedAttributesModel);
        userProfileDao.update(userInfo);
    }

    /**
     * Stores the mute-until time inside the nested settings, creating either level if missing.
     */
    public void setMuteUnitDate(long muteUntilDate) {
        UserExtendedAttributesModel userExtendedAttributesModel = userInfo.getUserExtendedAttributesModel();
        if (userInfo.getUserExtendedAttributesModel() == null) {
            userExtendedAttributesModel = new UserExtendedAttributesModel();
        }
        SettingsModel settingsModel = userExtendedAttributesModel.getSettings();
        if (settingsModel == null) {
            settingsModel = new SettingsModel();
        }
        settingsModel.setMuteUntilDate(muteUntilDate);
        userExtendedAttributesModel.setSettings(settingsModel);
        userInfo.setUserExtendedAttributesModel(userExtendedAttributesModel);
        userProfileDao.update(userInfo);
    }

    /**
     * Stores the owner id. Unlike init, this does not pass the id to the external utils.
     */
    public void setOwnerUserId(String ownerUserId) {
        UserExtendedAttributesModel userExtendedAttributesModel = userInfo.getUserExtendedAttributesModel();
        if (userInfo.getUserExtendedAttributesModel() == null) {
            userExtendedAttributesModel = new UserExtendedAttributesModel();
        }
        userExtendedAttributesModel.setOwnerUserId(ownerUserId);
        userInfo.setUserExtendedAttributesModel(userExtendedAttributesModel);
        userProfileDao.update(userInfo);
    }

    /**
     * Overwrites the report email, which setDriveSettings also writes from its bean.
     */
    public void setReportEmail(String reportEmail) {
        UserExtendedAttributesModel userExtendedAttributesModel = userInfo.getUserExtendedAttributesModel();
        if (userInfo.getUserExtendedAttributesModel() == null) {
            userExtendedAttributesModel = new UserExtendedAttributesModel();
        }
        userExtendedAttributesModel.setReportEmail(reportEmail);
        userInfo.setUserExtendedAttributesModel(userExtendedAttributesModel);
        userProfileDao.update(userInfo);
    }

    /**
     * Stores the smart mute duration inside the nested settings, creating either level if missing.
     */
    public void setSmartMuteDuration(long smartMuteDuration) {
        UserExtendedAttributesModel userExtendedAttributesModel = userInfo.getUserExtendedAttributesModel();
        if (userInfo.getUserExtendedAttributesModel() == null) {
            userExtendedAttributesModel = new UserExtendedAttributesModel();
        }
        SettingsModel settingsModel = userExtendedAttributesModel.getSettings();
        if (settingsModel == null) {
            settingsModel = new SettingsModel();
        }
        settingsModel.setSmartMuteDuration(smartMuteDuration);
        userExtendedAttributesModel.setSettings(settingsModel);
        userInfo.setUserExtendedAttributesModel(userExtendedAttributesModel);
        userProfileDao.update(userInfo);
    }

    public void setUserEmail(String email) {
        UserExtendedAttributesModel userExtendedAttributesModel = userInfo.getUserExtendedAttributesModel();
        if (userInfo.getUserExtendedAttributesModel() == null) {
            userExtendedAttributesModel = new UserExtendedAttributesModel();
        }
        userExtendedAttributesModel.setUserEmail(email);
        userInfo.setUserExtendedAttributesModel(userExtendedAttributesModel);
        userProfileDao.update(userInfo);
    }

    /**
     * If an equal zone is already present, the call ends with no database write. Otherwise the
     * zone is appended and the profile saved.
     */
    public void setWifiZone(WifiZoneBean wifiZoneBean) {
        UserExtendedAttributesModel userExtendedAttributesModel = userInfo.getUserExtendedAttributesModel();
        if (userInfo.getUserExtendedAttributesModel() == null) {
            userExtendedAttributesModel = new UserExtendedAttributesModel();
        }
        List<WifiZoneBean> muteWifiZones = userExtendedAttributesModel.getMuteWifiZones();
        if (muteWifiZones == null) {
            muteWifiZones = new ArrayList<>();
        }
        if (muteWifiZones.contains(wifiZoneBean)) return;
        muteWifiZones.add(wifiZoneBean);
        userExtendedAttributesModel.setMuteWifiZones(muteWifiZones);
        userInfo.setUserExtendedAttributesModel(userExtendedAttributesModel);
        userProfileDao.update(userInfo);
    }

    /**
     * Replaces the whole list with the given one, even null, which the list getters then report as
     * empty.
     */
    public void updateMutePeriods(List<SilentTimePeriod> periodList) {
        UserExtendedAttributesModel userExtendedAttributesModel = userInfo.getUserExtendedAttributesModel();
        if (userInfo.getUserExtendedAttributesModel() == null) {
            userExtendedAttributesModel = new UserExtendedAttributesModel();
        }
        userExtendedAttributesModel.setMutePeriods(periodList);
        userInfo.setUserExtendedAttributesModel(userExtendedAttributesModel);
        userProfileDao.update(userInfo);
    }

    /**
     * Replaces the stored zone list as given; a null list makes isMuteInAnyWifi answer true.
     */
    public void updateMuteWifiZone(List<WifiZoneBean> wifiZoneBeans) {
        UserExtendedAttributesModel userExtendedAttributesModel = userInfo.getUserExtendedAttributesModel();
        if (userInfo.getUserExtendedAttributesModel() == null) {
            userExtendedAttributesModel = new UserExtendedAttributesModel();
        }
        userExtendedAttributesModel.setMuteWifiZones(wifiZoneBeans);
        userInfo.setUserExtendedAttributesModel(userExtendedAttributesModel);
        userProfileDao.update(userInfo);
    }

    /**
     * Applies a SettingsBean to the profile. It copies crowd finding, mute-until and smart mute
     * duration into the settings, and overwrites the Wi-Fi zones, the any-Wi-Fi flag and the
     * distance unit. Mute periods are handled separately below, based on the list and a per-owner
     * preference flag.
     */
    public void updateSettings(SettingsBean settingsBean) {
        UserExtendedAttributesModel userExtendedAttributesModel = userInfo.getUserExtendedAttributesModel();
        if (userInfo.getUserExtendedAttributesModel() == null) {
            userExtendedAttributesModel = new UserExtendedAttributesModel();
        }

        // This preference is keyed by the owner user id and defaults to true. It records whether
        // this owner has not yet been given the default period.
        boolean needAddDefaultPeriod = PreferenceHelper.getInstance(DataModel.getInstance().getContext()).getBoolean(userExtendedAttributesModel.getOwnerUserId(), true);

        List<SilentTimePeriod> mutePeriods = settingsBean.getMutePeriods();
        if (mutePeriods == null) {
            mutePeriods = new ArrayList<>();
        }

        SettingsModel settings = userExtendedAttributesModel.getSettings();
        if (settings == null) {
            settings = new SettingsModel();
        }
        settings.setCrowdFindingEnabled(settingsBean.isCrowdFindingEnabled());
        settings.setMuteUntilDate(settingsBean.getMuteUntilDate());
        settings.setSmartMuteDuration(settingsBean.getSmartMuteDuration());

        // Three cases. An empty incoming list while the flag is true stores one default period
        // from 08:00 to 21:00 and sets the flag to false. A non-empty list replaces the stored
        // periods. An empty list once the flag is false leaves the stored periods as they are. For
        // example, a first sync with [] stores [08:00–21:00], and a later sync with [] keeps that
        // list.
        if (mutePeriods.size() == 0 && needAddDefaultPeriod) {
            Logger.debug("UserHelper", "add default silent time zone");
            // Writing false here stops later empty lists for the same owner id from adding the
            // default period again.
            PreferenceHelper.getInstance(DataModel.getInstance().getContext()).putBoolean(userExtendedAttributesModel.getOwnerUserId(), false);
            SilentTimePeriod silentTimePeriod = new SilentTimePeriod();
            silentTimePeriod.setBegin("08:00");
            silentTimePeriod.setEnd("21:00");
            mutePeriods.add(silentTimePeriod);
            userExtendedAttributesModel.setMutePeriods(mutePeriods);
        } else if (mutePeriods.size() > 0) {
            Logger.debug("UserHelper", "set silent time zone from server");
            userExtendedAttributesModel.setMutePeriods(mutePeriods);
        }
        userExtendedAttributesModel.setSettings(settings);
        // Wi-Fi zones are set exactly as received, null included, unlike mute periods, which keep
        // their old value when the list is empty.
        userExtendedAttributesModel.setMuteWifiZones(settingsBean.getWifiZone());
        userExtendedAttributesModel.setMuteInAnyWifi(settingsBean.isMuteInAnyWifi());
        userExtendedAttributesModel.setDistanceUnit(settingsBean.getDistanceUnit());
        userInfo.setUserExtendedAttributesModel(userExtendedAttributesModel);
        userProfileDao.update(userInfo);
    }

}
