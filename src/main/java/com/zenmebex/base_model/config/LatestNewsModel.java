/*
 * Stores a news link with an int last-update value. Both setters return the instance so they can
 * be chained, and an unset value reads 0.
 */
package com.zenmebex.base_model.config;

public class LatestNewsModel {
    private int lastUpdated;
    private String link;

    public int getLastUpdated() {
        return lastUpdated;
    }

    public String getLink() {
        return link;
    }

    public LatestNewsModel setLastUpdated(int lastUpdated) {
        this.lastUpdated = lastUpdated;
        return this;
    }

    public LatestNewsModel setLink(String link) {
        this.link = link;
        return this;
    }
}
