/*
 * Serializable description of one tracking device type, filled in by TrackingDeviceTypeAdapter
 * from JSON. Every setter returns this, so fields can be set in a chain such as new
 * TrackingDeviceType().setName(n).setTypeId(t). The fields hold plain values with no checks;
 * booleans default to false and references to null.
 */
package com.zenmebex.base_model.config;

import java.io.Serializable;
import java.util.List;

public class TrackingDeviceType implements Serializable {
    /**
     * One string as received. Nothing here splits it into separate UUIDs.
     */
    private String advServiceUUIDs;
    private String buyLink;
    private String factoryId;
    /**
     * The setter stores the caller's list reference without copying it, so later changes to that
     * list show up here. For Java serialization to work, the list implementation must itself be
     * serializable; the ArrayList built by the adapter is.
     */
    private List<String> features;
    private String instruction;
    private String localNames;
    private String name;
    private String pictureName;
    private String typeId;
    /**
     * Defaults to false, so a type read from JSON without a visible key counts as not visible.
     */
    private boolean visible;

    public String getAdvServiceUUIDs() {
        return advServiceUUIDs;
    }

    public String getBuyLink() {
        return buyLink;
    }

    public String getFactoryId() {
        return factoryId;
    }

    public List<String> getFeatures() {
        return features;
    }

    public String getInstruction() {
        return instruction;
    }

    public String getLocalNames() {
        return localNames;
    }

    public String getName() {
        return name;
    }

    public String getPictureName() {
        return pictureName;
    }

    public String getTypeId() {
        return typeId;
    }

    public boolean isVisible() {
        return visible;
    }

    /**
     * Returning this allows the chained style. Each setter overwrites the field, and null is
     * accepted.
     */
    public TrackingDeviceType setAdvServiceUUIDs(String advServiceUUIDs) {
        this.advServiceUUIDs = advServiceUUIDs;
        return this;
    }

    public TrackingDeviceType setBuyLink(String buyLink) {
        this.buyLink = buyLink;
        return this;
    }

    public TrackingDeviceType setFactoryId(String factoryId) {
        this.factoryId = factoryId;
        return this;
    }

    public TrackingDeviceType setFeatures(List<String> features) {
        this.features = features;
        return this;
    }

    public TrackingDeviceType setInstruction(String instruction) {
        this.instruction = instruction;
        return this;
    }

    public TrackingDeviceType setLocalNames(String localNames) {
        this.localNames = localNames;
        return this;
    }

    public TrackingDeviceType setName(String name) {
        this.name = name;
        return this;
    }

    public TrackingDeviceType setPictureName(String pictureName) {
        this.pictureName = pictureName;
        return this;
    }

    public TrackingDeviceType setTypeId(String typeId) {
        this.typeId = typeId;
        return this;
    }

    public TrackingDeviceType setVisible(boolean visible) {
        this.visible = visible;
        return this;
    }
}
