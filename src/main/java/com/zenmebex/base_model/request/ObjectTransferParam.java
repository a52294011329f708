/*
 * Holds one mac_addr string through getMacAddress and setMacAddress; it is null until set.
 */
package com.zenmebex.base_model.request;

public class ObjectTransferParam {
    private String mac_addr;

    public String getMacAddress() {
        return mac_addr;
    }

    public void setMacAddress(String macAddress) {
        mac_addr = macAddress;
    }
}
