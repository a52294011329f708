/*
 * Callback for a tap on a list row, given that row's adapter position.
 */
package com.zenmebex.swiftfinder.component.share;

public interface OnItemClick {
    void onItemClick(int pos);
}
