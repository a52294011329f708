/*
 * Holds one map marker's data: a fixed position plus either title/snippet text or a tag array,
 * bitmap icon and weight. The renderer draws the item with getIcon and labels clusters with the
 * sum of their items' getCount values. Count, indexes and label are filled only by their setters,
 * so they read 0 or null until a caller sets them.
 */
package com.zenmebex.map;

import android.graphics.Bitmap;

import com.google.android.gms.maps.model.LatLng;
import com.google.maps.android.clustering.ClusterItem;

public class CountClusterItem implements ClusterItem {

    private LatLng position;
    private String title;
    private String snippet;

    private Bitmap icon;
    private int[] indexes;
    private int count;
    private int weight;
    private String label;
    private String[] tags;

    /**
     * Items built here get no icon or tags; the icon stays null until setIcon is called, and the
     * renderer passes getIcon straight to the marker options.
     */
    public CountClusterItem(double lat, double lng, String title, String snippet) {
        position = new LatLng(lat, lng);
        this.title = title;
        this.snippet = snippet;
    }

    /**
     * The index argument is kept as weight, not as indexes, and count stays 0, so this item adds
     * nothing to its cluster's summed label until setCount is called.
     */
    public CountClusterItem(double lat, double lng, String[] tags, int index, Bitmap icon){
        position = new LatLng(lat, lng);
        this.tags = tags;
        this.icon = icon;
        this.weight = index;
    }


    public Bitmap getIcon() {
        return icon;
    }

    public int getCount() {
        return count;
    }

    public int[] getIndexes() {
        return indexes;
    }

    public int getWeight() {
        return weight;
    }

    public String getLabel() {
        return label;
    }

    public String[] getTags() {
        return tags;
    }

    public void setIcon(Bitmap icon) {
        this.icon = icon;
    }

    @Override
    public LatLng getPosition() {
        return position;
    }

    @Override
    public String getSnippet() {
        return snippet;
    }

    @Override
    public String getTitle() {
        return title;
    }

    public void setCount(int count) {
        this.count = count;
    }

    /**
     * The array reference is stored as given, so later changes to the caller's array show through
     * getIndexes.
     */
    public void setIndexes(int[] indexes) {
        this.indexes = indexes;
    }

    public void setLabel(String label) {
        this.label = label;
    }
}
