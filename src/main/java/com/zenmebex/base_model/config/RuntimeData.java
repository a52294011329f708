/*
 * Holds one VoltageBean. Java serialization of this object also needs that bean to be
 * serializable.
 */
package com.zenmebex.base_model.config;

import java.io.Serializable;

public class RuntimeData implements Serializable {
    private VoltageBean voltage;

    public VoltageBean getVoltage() {
        return voltage;
    }

    public void setVoltage(VoltageBean voltage) {
        this.voltage = voltage;
    }
}
