package com.zenmebex.base_model.event;

import com.zenmebex.base_model.database.SFObjectProfile;

/**
 * One object was deleted; lists remove its row in place.
 */
public class DelSFObjectAction {
    public final SFObjectProfile sfObjectProfile;

    public DelSFObjectAction(SFObjectProfile sfObjectProfile) {
        this.sfObjectProfile = sfObjectProfile;
    }
}
