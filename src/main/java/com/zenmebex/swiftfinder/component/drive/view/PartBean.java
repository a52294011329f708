/*
 * Mutable holder pairing a double value with an int color; both are set in the constructor and can
 * be replaced through setters.
 */
package com.zenmebex.swiftfinder.component.drive.view;

public class PartBean {

    private double part;
    private int color;

    public PartBean(double part, int color) {
        this.part = part;
        this.color = color;
    }

    public int getColor() {
        return color;
    }

    public double getPart() {
        return part;
    }

    public void setColor(int color) {
        this.color = color;
    }

    public void setPart(double part) {
        this.part = part;
    }
}
