/*
 * Keeps an in-memory map of SFObjectProfile records, keyed by object id and mirrored to a DAO. The
 * constructor loads every stored profile and derives two states for each. Its share status comes
 * from comparing its account lists with the signed-in owner id. Its connection state comes from
 * comparing its last connection with that id and this device's client id. Save and delete methods
 * write through to the DAO and change the map. Profiles saved later are stored as given, without
 * re-deriving those states.
 */
package com.zenmebex.base_model;

import android.text.TextUtils;

import com.zenmebex.base_model.bean.AccountListBean;
import com.zenmebex.base_model.database.ConnectedInfo;
import com.zenmebex.base_model.database.DataBaseManager;
import com.zenmebex.base_model.database.SFObjectProfile;
import com.zenmebex.base_model.database.SFObjectProfileDao;
import com.zenmebex.base_model.database.ShareStatus;

import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Set;

public class SFObjectHelper {
    /**
     * After construction this holds every row the DAO returned, and saveSfObject relies on it to
     * choose between insert and update.
     */
    private HashMap<String, SFObjectProfile> sfObjects = new HashMap<>();
    private SFObjectProfileDao sfObjectProfileDao;

    public SFObjectHelper() {
        sfObjectProfileDao = DataBaseManager.getInstance().getSFObjectProfileDao();
        init();
    }

    private void init() {
        List<SFObjectProfile> profiles = sfObjectProfileDao.loadAll();
        for (SFObjectProfile profile : profiles) {
            initShareStatus(profile);
            sfObjects.put(profile.getObjectId(), profile);
        }
    }

    private void initShareStatus(SFObjectProfile profile) {
        setShareStatus(profile);
        setConnectedInfo(profile);

    }

    /**
     * With no last connection, the ids stay empty and status stays 0, which gives
     * DISCONNECTED_BY_OTHER. An empty or different account id means another user. The same account
     * on a different client id means the owner's other phone. Both ids matching means this device.
     * In each case, status 1 selects the CONNECTED variant and any other status the DISCONNECTED
     * one.
     */
    private void setConnectedInfo(SFObjectProfile profile) {
        String owner_userid = DataModel.getInstance().getUserHelper().getUserExtendedAttributesModel().getOwnerUserId();
        String local_client_id = DataModel.getInstance().getClientId();
        String connected_id = "";
        int status = 0;
        String client_id = "";
        if(profile.getLastConnectInfo() != null)
        {
            connected_id = profile.getLastConnectInfo().getAccountInfo().getId();
            status = profile.getLastConnectInfo().getStatus();
            client_id = profile.getLastConnectInfo().getClientId();
        }

        // status 1 means connected
        if (TextUtils.isEmpty(connected_id) || !TextUtils.equals(owner_userid, connected_id)) {
            if (status == 1) {
                profile.setConnectedInfo(ConnectedInfo.CONNECTED_BY_OTHER);
            } else {
                profile.setConnectedInfo(ConnectedInfo.DISCONNECTED_BY_OTHER);
            }
        } else {
            if (!TextUtils.equals(client_id, local_client_id)) {
                if (status == 1) {
                    profile.setConnectedInfo(ConnectedInfo.CONNECTED_BY_SELF_ANOTHER_PHONE);
                } else {
                    profile.setConnectedInfo(ConnectedInfo.DISCONNECTED_BY_SELF_ANOTHER_PHONE);
                }
            }else {
                if (status == 1) {
                    profile.setConnectedInfo(ConnectedInfo.CONNECTED_BY_SELF);
                } else {
                    profile.setConnectedInfo(ConnectedInfo.DISCONNECTED_BY_SELF);
                }

            }
        }


    }

    /**
     * OWNER or SHAREE is reachable only when the shared list is non-empty and the owner list is
     * non-null, so an owner sharing with nobody gets UN_SHARE. The owner list is checked first, so
     * an id in both lists yields OWNER.
     */
    private void setShareStatus(SFObjectProfile profile) {
        List<AccountListBean> share_list = profile.getShared_account_list();
        List<AccountListBean> owner_list = profile.getOwner_account_list();
        String currentid = DataModel.getInstance().getUserHelper().getUserExtendedAttributesModel().getOwnerUserId();
        if (share_list != null && !share_list.isEmpty() && owner_list != null) {
            for (AccountListBean account : owner_list) {
                if (TextUtils.equals(account.getId(), currentid)) {
                    profile.setShareStatus(ShareStatus.OWNER);
                    return;
                }
            }
            for (AccountListBean account : share_list) {
                if (TextUtils.equals(account.getId(), currentid)) {
                    profile.setShareStatus(ShareStatus.SHAREE);
                    return;
                }
            }

            profile.setShareStatus(ShareStatus.UN_SHARE);
        } else {
            profile.setShareStatus(ShareStatus.UN_SHARE);
        }
    }

    public void deleteAllObject() {
        sfObjects.clear();
        sfObjectProfileDao.deleteAll();
    }

    public void deleteObject(String objectId) {
        sfObjects.remove(objectId);
        sfObjectProfileDao.deleteByKey(objectId);

    }

    /**
     * Returns the HashMap's live key view, as getSfObjects does for values. Removing through
     * either view drops cache entries without touching the database.
     */
    public Set<String> getObjectIds() {
        return sfObjects.keySet();
    }

    public SFObjectProfile getSFObjectById(String objectId) {
        return sfObjects.get(objectId);
    }

    public Collection<SFObjectProfile> getSfObjects() {
        return sfObjects.values();
    }

    /**
     * Whether to insert or update is decided by the cache rather than the database.
     */
    public void saveSfObject(SFObjectProfile profile) {
        if (sfObjects.get(profile.getObjectId()) == null) {
            sfObjectProfileDao.insert(profile);
        } else {
            sfObjectProfileDao.update(profile);
        }
        sfObjects.put(profile.getObjectId(), profile);
    }

    /**
     * The id must be cached; otherwise getSFObjectById returns null and the next line throws. The
     * cached instance is changed in place, so only the database write follows.
     */
    public void setMuteTime(String objectId, long time) {
        SFObjectProfile profile = getSFObjectById(objectId);
        profile.getExtendedAttributes().setMuteUntilDate(time);
        updateSfObject(profile);
    }

    /**
     * Writes to the DAO only, so a profile that is not already cached stays absent from the map.
     */
    public void updateSfObject(SFObjectProfile profile) {
        sfObjectProfileDao.update(profile);
    }
}
