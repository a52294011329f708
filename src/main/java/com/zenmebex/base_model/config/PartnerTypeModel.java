/*
 * Describes a partner by name, description and logo string, plus two lists of supported items. The
 * lists are typed as ArrayList, which is itself Serializable, so the whole object can pass through
 * Java serialization when its contents can.
 */
package com.zenmebex.base_model.config;

import java.io.Serializable;
import java.util.ArrayList;

public class PartnerTypeModel implements Serializable {
    private ArrayList<String> carChargerSupport;
    private String desc;
    private String logo;
    private String name;
    private ArrayList<String> smartTagSupport;

    public ArrayList<String> getCarChargerSupport() {
        return carChargerSupport;
    }

    public String getDesc() {
        return desc;
    }

    public String getLogo() {
        return logo;
    }

    public String getName() {
        return name;
    }

    public ArrayList<String> getSmartTagSupport() {
        return smartTagSupport;
    }

    /**
     * The two list setters return void while the three string setters return the instance, so only
     * desc, logo and name can be chained.
     */
    public void setCarChargerSupport(ArrayList<String> carChargerSupport) {
        this.carChargerSupport = carChargerSupport;
    }

    public PartnerTypeModel setDesc(String desc) {
        this.desc = desc;
        return this;
    }

    public PartnerTypeModel setLogo(String logo) {
        this.logo = logo;
        return this;
    }

    public PartnerTypeModel setName(String name) {
        this.name = name;
        return this;
    }

    public void setSmartTagSupport(ArrayList<String> smartTagSupport) {
        this.smartTagSupport = smartTagSupport;
    }
}
