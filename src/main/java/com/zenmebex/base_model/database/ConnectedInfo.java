/*
 * Six connection events, each a connect or disconnect paired with who caused it: self, another
 * user, or self on another phone.
 */
package com.zenmebex.base_model.database;

public enum ConnectedInfo {
    CONNECTED_BY_SELF,
    DISCONNECTED_BY_SELF,
    CONNECTED_BY_OTHER,
    DISCONNECTED_BY_OTHER,
    CONNECTED_BY_SELF_ANOTHER_PHONE,
    DISCONNECTED_BY_SELF_ANOTHER_PHONE
}
