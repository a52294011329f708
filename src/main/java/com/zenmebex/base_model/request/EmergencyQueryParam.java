/*
 * Request body carrying one owner account id for an emergency query, with plain accessors.
 */
package com.zenmebex.base_model.request;

public class EmergencyQueryParam {
    private String ownerAccountId;

    public String getOwnerAccountId() {
        return ownerAccountId;
    }

    public void setOwnerAccountId(String ownerAccountId) {
        this.ownerAccountId = ownerAccountId;
    }
}
