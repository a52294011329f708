/*
 * Holds one set of message id strings; getMsgId and setMsgId read and replace the whole set.
 */
package com.zenmebex.base_model.request;

import java.util.Set;

public class MsgMarkParam {
    private Set<String> sf_message_id_list;

    public Set<String> getMsgId() {
        return sf_message_id_list;
    }

    public void setMsgId(Set<String> sfMessageIdList) {
        sf_message_id_list = sfMessageIdList;
    }
}
