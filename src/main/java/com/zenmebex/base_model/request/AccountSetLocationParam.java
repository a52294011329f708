/*
 * Request body that sets an account's location: the location bean, a turnover place list, a phone
 * number, position and postal codes, and a list of object ids. Values pass through plain getters
 * and setters with no checks, so unset lists and strings stay null.
 */
package com.zenmebex.base_model.request;

import com.zenmebex.base_model.bean.SFLocationBean;
import com.zenmebex.base_model.model.AccountTurnoverPlaceListBean;

import java.util.List;

public class AccountSetLocationParam {
    private SFLocationBean account_location;
    /**
     * A field-based serializer such as Gson uses these snake_case field names as keys, so the
     * camelCase accessor names don't change the wire format.
     */
    private List<AccountTurnoverPlaceListBean> account_turnover_place_list;
    private String phone;
    private String position_code;
    /*
     * Postal code in location information.
     */
    private String postal_code;
    /**
     * Ids of the objects this location update applies to; the getter and setter share the list
     * reference rather than copying it.
     */
    private List<String> sf_obj_id_list;

    public SFLocationBean getAccountLocation() {
        return account_location;
    }

    public List<AccountTurnoverPlaceListBean> getAccountTurnoverPlaceList() {
        return account_turnover_place_list;
    }

    public String getPhone() {
        return phone;
    }

    public String getPositionCode() {
        return position_code;
    }

    public String getPostalCode() {
        return postal_code;
    }

    public List<String> getSfObjIdList() {
        return sf_obj_id_list;
    }

    public void setAccountLocation(SFLocationBean account_location) {
        this.account_location = account_location;
    }

    public void setAccountTurnoverPlaceList(List<AccountTurnoverPlaceListBean> account_turnover_place_list) {
        this.account_turnover_place_list = account_turnover_place_list;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setPositionCode(String position_code) {
        this.position_code = position_code;
    }

    public void setPostalCode(String postal_code) {
        this.postal_code = postal_code;
    }

    public void setSfObjIdList(List<String> sf_obj_id_list) {
        this.sf_obj_id_list = sf_obj_id_list;
    }
}
