/*
 * Holds per-account settings: an account id, a leash-state value and a selected RSSI, all
 * serializable together. Equality and hashing look only at accountId, so two instances with the
 * same id but different leash or RSSI values count as the same key in sets and maps.
 */
package com.zenmebex.base_model.bean;

import java.io.Serializable;

public class ObjectSettings implements Serializable {
    private String accountId;
    private Integer leashStates;
    private Integer selectedRssi;

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        ObjectSettings that = (ObjectSettings) o;

        return accountId != null ? accountId.equals(that.accountId) : that.accountId == null;
    }

    public String getAccountId() {
        return accountId;
    }

    public Integer getLeashStates() {
        return leashStates;
    }

    /**
     * Unboxes the stored Integer. The int setter can set a value but cannot clear it back to null.
     */
    public int getSelectedRssi() {
        // falls back to -100 when no RSSI has been selected
        if (selectedRssi == null) {
            return -100;
        }
        return selectedRssi;
    }

    @Override
    public int hashCode() {
        return accountId != null ? accountId.hashCode() : 0;
    }

    public void setAccountId(String accountId) {
        this.accountId = accountId;
    }

    /**
     * Takes a primitive int, so this setter can never store null into the Integer field.
     */
    public void setLeashStates(int leashStates) {
        this.leashStates = leashStates;
    }

    public void setSelectedRssi(int selectedRssi) {
        this.selectedRssi = selectedRssi;
    }
}
