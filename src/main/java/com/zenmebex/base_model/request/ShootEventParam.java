/*
 * Holds a range given by long from and to values, plus int scope and type; all four are 0 until
 * set.
 */
package com.zenmebex.base_model.request;

public class ShootEventParam {
    /**
     * Nothing checks that from is not greater than to, so callers must order the range themselves.
     */
    private long from;
    private int scope;
    private long to;
    private int type;

    public long getFrom() {
        return from;
    }

    public int getScope() {
        return scope;
    }

    public long getTo() {
        return to;
    }

    public int getType() {
        return type;
    }

    public void setFrom(long from) {
        this.from = from;
    }

    public void setScope(int scope) {
        this.scope = scope;
    }

    public void setTo(long to) {
        this.to = to;
    }

    public void setType(int type) {
        this.type = type;
    }
}
