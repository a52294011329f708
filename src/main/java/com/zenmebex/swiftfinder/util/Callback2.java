/*
 * Single-method callback: onDone takes no arguments and returns nothing.
 */
package com.zenmebex.swiftfinder.util;

public interface Callback2 {
    void onDone();
}
