/*
 * Holds an id string, a car name and an int position as one mutable value. The field named object
 * backs getObjectId and setObjectId, so callers only see it as the object id. The position has no
 * range check here.
 */
package com.zenmebex.swiftfinder.component.drive.event;

public class SelectCarEvent {
    private String object;
    private String carName;
    private int selectPosition;

    public SelectCarEvent(String object, String carName, int selectPosition) {
        this.object = object;
        this.carName = carName;
        this.selectPosition = selectPosition;
    }

    public String getCarName() {
        return carName;
    }

    public String getObjectId() {
        return object;
    }

    public int getSelectPosition() {
        return selectPosition;
    }

    public void setCarName(String carName) {
        this.carName = carName;
    }

    public void setObjectId(String object) {
        this.object = object;
    }

    public void setSelectPosition(int selectPosition) {
        this.selectPosition = selectPosition;
    }
}
