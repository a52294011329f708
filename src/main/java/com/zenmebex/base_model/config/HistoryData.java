/*
 * Holds a list of VoltageBean entries. Java serialization of this object also needs the list and
 * each entry in it to be serializable.
 */
package com.zenmebex.base_model.config;

import java.io.Serializable;
import java.util.List;

public class HistoryData implements Serializable {
    private List<VoltageBean> voltageHistory;

    public List<VoltageBean> getVoltageHistory() {
        return voltageHistory;
    }

    public void setVoltageHistory(List<VoltageBean> voltageHistory) {
        this.voltageHistory = voltageHistory;
    }
}
