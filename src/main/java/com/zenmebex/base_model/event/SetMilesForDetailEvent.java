package com.zenmebex.base_model.event;

/**
 * Driving distance of a drive, in metres.
 */
public class SetMilesForDetailEvent {
    private final int distance;

    public SetMilesForDetailEvent(int distance) {
        this.distance = distance;
    }

    public int getDistance() {
        return distance;
    }
}
