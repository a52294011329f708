/*
 * Pairs an action string with a message serialized once by JsonUtils.toJson in the constructor.
 * Later changes to the original object do not reach the stored string.
 */
package com.zenmebex.base_model.model;

import com.zenmebex.base_core.utils.JsonUtils;

import java.io.Serializable;

public class MessageModel implements Serializable {
    private String action;
    private String message;

    public MessageModel(String action, Object message) {
        this.action=action;
        this.message= JsonUtils.toJson(message);
    }

    public String getAction() {
        return action;
    }

    public String getMessage() {
        return message;
    }
}
