/*
 * Keeps in-memory account state for the process: the people the user cares for, the people caring
 * for the user, SOS and VIP info, a per-id map of SFLocationBean values and a record flag. The
 * single instance is created when the class loads; nothing is synchronized, and the list getters
 * hand out the live lists, so callers see and can change the stored contents. VIP checks pass
 * outright when isSafetyAbroad is false; otherwise they need a non-zero level and an expiry later
 * than now.
 */
package com.zenmebex.base_model;

import android.text.TextUtils;

import com.zenmebex.base_model.bean.SFLocationBean;
import com.zenmebex.base_model.bean.SosModel;
import com.zenmebex.base_model.bean.VipInfo;
import com.zenmebex.base_model.model.PeopleModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PeopleHelper {
    private static PeopleHelper INSTANCE = new PeopleHelper();
    private List<PeopleModel> peopleICareForList = new ArrayList<>();
    private List<PeopleModel> peopleCareForMeList = new ArrayList<>();
    private SosModel sosModel;
    private VipInfo vipInfo;
    private Map<String, SFLocationBean> wsLocationMap = new HashMap<>();
    private int recordStatus = 1;

    private PeopleHelper() {
    }

    /**
     * With isSafetyAbroad true, a person whose own VIP level is non-zero and unexpired can be
     * shown; otherwise the user must be VIP and the person must be in the care-for-me list.
     * peopleModel must not be null.
     */
    public boolean canShowDetail(PeopleModel peopleModel) {
        if (!DataModel.getInstance().getExternalUtils().isSafetyAbroad()) {
            return true;
        }
        if (peopleModel.getVipInfo() != null && peopleModel.getVipInfo().getVipLevel() != 0) {
            if (peopleModel.getVipInfo().getVipExpireTime() > System.currentTimeMillis()) {
                return true;
            }
        }
        return isVip() && getGuardianById(peopleModel.getId()) != null;
    }

    /**
     * Linear scan returning the first match; TextUtils.equals lets a null id match an entry whose
     * id is null.
     */
    public PeopleModel getCareForById(String id) {
        for (PeopleModel peopleModel : getPeopleICareForList()) {
            if (TextUtils.equals(peopleModel.getId(), id)) {
                return peopleModel;
            }
        }
        return null;
    }

    public PeopleModel getGuardianById(String id) {
        for (PeopleModel peopleModel : getPeopleCareForMeList()) {
            if (TextUtils.equals(peopleModel.getId(), id)) {
                return peopleModel;
            }
        }
        return null;
    }

    public static PeopleHelper getInstance() {
        return INSTANCE;
    }

    public List<PeopleModel> getPeopleCareForMeList() {
        return peopleCareForMeList;
    }

    public List<PeopleModel> getPeopleICareForList() {
        return peopleICareForList;
    }

    /**
     * recordStatus starts at 1, so this is true until setRecordStatus stores another value; any
     * other value, such as 0 or 2, reads false.
     */
    public boolean getRecordStatus() {
        return recordStatus == 1;
    }

    public SosModel getSosModel() {
        return sosModel;
    }

    public VipInfo getVipInfo() {
        return vipInfo;
    }

    public SFLocationBean getWsLocation(String id) {
        return wsLocationMap.get(id);
    }

    /**
     * A level of 0 fails whatever the expiry, and an expiry equal to the current millisecond fails
     * because the comparison is strict.
     */
    public boolean isVip() {
        if (!DataModel.getInstance().getExternalUtils().isSafetyAbroad()) {
            return true;
        }
        if (vipInfo == null) {
            return false;
        }
        if (vipInfo.getVipLevel() != 0) {
            if (vipInfo.getVipExpireTime() > System.currentTimeMillis()) {
                return true;
            }
        }

        return false;
    }

    /**
     * The matching entry is removed and the new model appended, so it moves to the end; with no
     * match, remove(null) changes nothing unless the list holds a null.
     */
    public void refreshPeople(PeopleModel peopleModel) {
        PeopleModel existing = null;
        for (PeopleModel candidate : peopleICareForList) {
            if (TextUtils.equals(peopleModel.getId(), candidate.getId())) {
                existing = candidate;
                break;
            }
        }
        peopleICareForList.remove(existing);
        peopleICareForList.add(peopleModel);
    }

    /**
     * The held lists are cleared and refilled rather than replaced, so lists obtained earlier from
     * the getters see the new contents; passing one of those same lists would empty it before it
     * is copied.
     */
    public void savePeoples(List<PeopleModel> peopleICareForList, List<PeopleModel> peopleCareForMeList) {
        this.peopleICareForList.clear();
        this.peopleCareForMeList.clear();
        this.peopleICareForList.addAll(peopleICareForList);
        this.peopleCareForMeList.addAll(peopleCareForMeList);

    }

    public void setRecordStatus(int recordStatus) {
        this.recordStatus = recordStatus;
    }

    public void setSosModel(SosModel sosModel) {
        this.sosModel = sosModel;
    }

    public void setVipInfo(VipInfo vipInfo) {
        this.vipInfo = vipInfo;
    }

    public void setWsLocation(String id, SFLocationBean sfLocationBean) {
        this.wsLocationMap.put(id, sfLocationBean);
    }

    public void updateCareForMePeople(String id, int permission) {
        for (PeopleModel peopleModel : peopleCareForMeList) {
            if (TextUtils.equals(peopleModel.getId(), id)) {
                peopleModel.setPermission(permission);
                break;
            }
        }
    }

    public boolean isVip(PeopleModel peopleModel) {
        if (!DataModel.getInstance().getExternalUtils().isSafetyAbroad()) {
            return true;
        }
        if (peopleModel.getVipInfo() == null) {
            return false;
        }
        if (peopleModel.getVipInfo().getVipLevel() != 0) {
            if (peopleModel.getVipInfo().getVipExpireTime() > System.currentTimeMillis()) {
                return true;
            }
        }

        return false;
    }
}
