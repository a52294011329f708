/*
 * Plain data holder for one object entry in a reply: its type, action text, ids, name, times,
 * image, battery level, sharing and lost flags, owner and shared user lists, and a park expiry
 * time. Every accessor reads or writes its field directly with no checks. The accessor names copy
 * the snake_case field names.
 */
package com.zenmebex.base_model.response;

import com.zenmebex.base_model.bean.AccountListBean;

import java.util.List;

public class SfObjListBean {

    /**
     * Numeric and boolean fields fall back to 0 or false when never set, so an unset value cannot
     * be told apart from a real zero.
     */
    private int type;
    /**
     * Free-form action text; nothing here limits it to a set of values.
     */
    private String action;
    private String id;
    private String factory_id;
    private String name;
    private long created_time;
    private long timestamp;
    private String image_url;
    private int battery_level;
    /**
     * Sharing is held as an int, while the lost flag below is a boolean.
     */
    private int is_shared;
    private boolean is_lost;
    /**
     * A separate timestamp for the image, apart from the general timestamp above.
     */
    private long image_timestamp;
    /**
     * Owner and shared users reuse the account bean type; both lists stay null until set.
     */
    private List<AccountListBean> owner_user_list;
    private List<AccountListBean> shared_user_list;
    private long park_expiry_time;


    public long getPark_expiry_time() {
        return park_expiry_time;
    }

    public void setPark_expiry_time(long park_expiry_time) {
        this.park_expiry_time = park_expiry_time;
    }

    public long getImage_timestamp() {
        return image_timestamp;
    }

    public void setImage_timestamp(long image_timestamp) {
        this.image_timestamp = image_timestamp;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getFactory_id() {
        return factory_id;
    }

    public void setFactory_id(String factory_id) {
        this.factory_id = factory_id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public long getCreated_time() {
        return created_time;
    }

    public void setCreated_time(long created_time) {
        this.created_time = created_time;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public String getImage_url() {
        return image_url;
    }

    public void setImage_url(String image_url) {
        this.image_url = image_url;
    }

    public int getBattery_level() {
        return battery_level;
    }

    public void setBattery_level(int battery_level) {
        this.battery_level = battery_level;
    }

    public int getIs_shared() {
        return is_shared;
    }

    public void setIs_shared(int is_shared) {
        this.is_shared = is_shared;
    }

    /**
     * The boolean getter gets the "is" prefix added to a field name that already starts with is_.
     */
    public boolean isIs_lost() {
        return is_lost;
    }

    public void setIs_lost(boolean is_lost) {
        this.is_lost = is_lost;
    }

    public List<AccountListBean> getOwner_user_list() {
        return owner_user_list;
    }

    /**
     * Stores the caller's list reference itself, so later changes to that list show through this
     * getter.
     */
    public void setOwner_user_list(List<AccountListBean> owner_user_list) {
        this.owner_user_list = owner_user_list;
    }

    public List<AccountListBean> getShared_user_list() {
        return shared_user_list;
    }

    public void setShared_user_list(List<AccountListBean> shared_user_list) {
        this.shared_user_list = shared_user_list;
    }

}
