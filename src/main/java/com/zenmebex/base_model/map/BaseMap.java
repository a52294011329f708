/*
 * Exposes the underlying map object of type T through a single getter.
 */
package com.zenmebex.base_model.map;

public interface BaseMap<T> {
    T getMap();
}
