/*
 * Lists four share states: OWNER, SHAREE, UN_SHARE and SELF. None has behaviour of its own.
 */
package com.zenmebex.base_model.database;

public enum ShareStatus {
    OWNER, SHAREE, UN_SHARE, SELF
}
