/*
 * Holds one user's profile as plain fields: id, auth token, icon URL, name, avatar, alias, a list
 * of custom ringtones and an extended-attributes object. It has no logic; each getter returns its
 * field and each setter stores the argument as given, with no checks for null, empty or duplicate
 * values.
 */
package com.zenmebex.base_model.database;

import com.zenmebex.base_model.bean.UserExtendedAttributesModel;
import com.zenmebex.base_model.config.RingtoneModel;

import java.util.List;

/**
 * Any field may be null, including the Long id, which starts out null after the no-argument
 * constructor.
 */
public class UserProfile {
    private Long id;
    private String userAuthToken;
    private String userIconUrl;
    private String userName;
    private String avatar;
    private String alias;
    /**
     * The list is stored by reference in both the constructor and setCustomRingtone, and the
     * getter returns that same list. Changes made through any holder of it show up here.
     */
    private List<RingtoneModel> customRingtone;
    private UserExtendedAttributesModel userExtendedAttributesModel;

    /**
     * Arguments are assigned in declaration order. Callers must pass them in exactly this order,
     * since several adjacent parameters are Strings and a swap would not be caught by the
     * compiler.
     */
    public UserProfile(Long id, String userAuthToken, String userIconUrl, String userName, String avatar, String alias, List<RingtoneModel> customRingtone, UserExtendedAttributesModel userExtendedAttributesModel) {
        this.id = id;
        this.userAuthToken = userAuthToken;
        this.userIconUrl = userIconUrl;
        this.userName = userName;
        this.avatar = avatar;
        this.alias = alias;
        this.customRingtone = customRingtone;
        this.userExtendedAttributesModel = userExtendedAttributesModel;
    }

    /**
     * Leaves every field null so the object can be filled afterwards through the setters.
     */
    public UserProfile() {}


    public String getAlias() {
        return this.alias;
    }

    public String getAvatar() {
        return this.avatar;
    }

    public List<RingtoneModel> getCustomRingtone() {
        return this.customRingtone;
    }

    public Long getId() {
        return this.id;
    }

    public String getUserAuthToken() {
        return this.userAuthToken;
    }

    public UserExtendedAttributesModel getUserExtendedAttributesModel() {
        return this.userExtendedAttributesModel;
    }

    public String getUserIconUrl() {
        return this.userIconUrl;
    }

    public String getUserName() {
        return this.userName;
    }

    public void setAlias(String alias) {
        this.alias = alias;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setCustomRingtone(List<RingtoneModel> customRingtone) {
        this.customRingtone = customRingtone;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setUserAuthToken(String userAuthToken) {
        this.userAuthToken = userAuthToken;
    }

    public void setUserExtendedAttributesModel(UserExtendedAttributesModel userExtendedAttributesModel) {
        this.userExtendedAttributesModel = userExtendedAttributesModel;
    }

    public void setUserIconUrl(String userIconUrl) {
        this.userIconUrl = userIconUrl;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }



}
