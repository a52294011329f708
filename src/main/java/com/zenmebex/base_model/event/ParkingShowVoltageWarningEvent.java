package com.zenmebex.base_model.event;

import java.util.ArrayList;

/**
 * The car device's voltage readings, the newest last.
 */
public class ParkingShowVoltageWarningEvent {
    private final ArrayList<Integer> voltage;

    public ParkingShowVoltageWarningEvent(ArrayList<Integer> voltage) {
        this.voltage = voltage;
    }

    public ArrayList<Integer> getVoltage() {
        return voltage;
    }
}
