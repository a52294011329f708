/*
 * Holds a single is_bound flag, read by isBound and written by setBound, which is false by
 * default.
 */
package com.zenmebex.base_model.bean;

import java.io.Serializable;

public class AlexaSettings implements Serializable{
    private boolean is_bound;

    public boolean isBound() {
        return is_bound;
    }

    public void setBound(boolean isBound) {
        this.is_bound = isBound;
    }
}
