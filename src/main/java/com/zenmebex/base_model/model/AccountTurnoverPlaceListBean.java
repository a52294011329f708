/*
 * Serializable pair of a place_id string and an int type. Equality and hashing depend on place_id
 * alone.
 */
package com.zenmebex.base_model.model;

import java.io.Serializable;
import java.util.Objects;

public class AccountTurnoverPlaceListBean implements Serializable {
    private String place_id;
    private int type;

    /**
     * Two beans with the same place_id but different types compare equal, so a HashSet keeps only
     * the first one added. Two null place_ids also compare equal through Objects.equals.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        AccountTurnoverPlaceListBean that = (AccountTurnoverPlaceListBean) o;
        return Objects.equals(place_id, that.place_id);
    }

    public String getPlace_id() {
        return place_id;
    }

    public int getType() {
        return type;
    }

    @Override
    public int hashCode() {
        return Objects.hash(place_id);
    }

    public void setPlace_id(String place_id) {
        this.place_id = place_id;
    }

    public void setType(int type) {
        this.type = type;
    }


}
