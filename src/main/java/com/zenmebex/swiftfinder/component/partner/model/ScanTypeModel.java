/*
 * Holds one scan option as three ints, as filled by ScanTypeAdapter: a string resource id for its
 * name, a type code, and a drawable resource id for its image. Being Serializable, it can travel
 * inside ConfigurationModel.
 */
package com.zenmebex.swiftfinder.component.partner.model;

import java.io.Serializable;

public class ScanTypeModel implements Serializable{
    private int scanName;
    private int scanType;
    private int scanImage;

    public int getScanName() {
        return scanName;
    }

    public int getScanType() {
        return scanType;
    }

    public int getScanImage() {
        return scanImage;
    }

    public void setScanName(int scanName) {
        this.scanName = scanName;
    }

    public void setScanType(int scanType) {
        this.scanType = scanType;
    }

    public void setScanImage(int scanImage) {
        this.scanImage = scanImage;
    }
}
