/*
 * Callback interface whose single method receives a date string.
 */
package com.zenmebex.swiftfinder.component.drive;

public interface OnItemClickListener {
    void onItemClickListener(String  date);
}
