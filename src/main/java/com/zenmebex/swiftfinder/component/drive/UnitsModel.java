/*
 * Serializable value object holding a units string, a second smallUnits string and a selection
 * flag, exposed through plain getters and setters that do no validation.
 */
package com.zenmebex.swiftfinder.component.drive;

import java.io.Serializable;

public class UnitsModel implements Serializable {
    private String units;
    /**
     * Starts false; only setSelect changes it.
     */
    private boolean isSelect;
    private String smallUnits;

    public String getSmallUnits() {
        return smallUnits;
    }

    public void setSmallUnits(String smallUnits) {
        this.smallUnits = smallUnits;
    }

    public String getUnits() {
        return units;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    public void setUnits(String units) {
        this.units = units;
    }
}
