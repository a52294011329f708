/*
 * Plain holder describing a fragment to place into a layout container: the tag to find it by, the
 * fragment class, its argument bundle and the container view id.
 */
package com.zenmebex.swiftfinder.model;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

public class BottomContainerInfo {
    public String fragmentTag;
    public Class<? extends Fragment> clazz;
    public Bundle arguments;
    public int containerResId;

    public BottomContainerInfo(String tag, int containerResId, Class<? extends Fragment> clazz, Bundle arguments) {
        this.fragmentTag = tag;
        this.clazz = clazz;
        this.arguments = arguments;
        this.containerResId = containerResId;
    }
}
