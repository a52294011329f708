/*
 * Reply wrapper for a list of message models, read and replaced through the getter and setter.
 */
package com.zenmebex.base_model.response;

import com.zenmebex.base_model.model.MsgModel;

import java.util.List;

public class MsgResponse extends BaseResponse {

    private List<MsgModel> sf_message_list;

    public List<MsgModel> getMsgList() {
        return sf_message_list;
    }

    public void setMsgList(List<MsgModel> msgList) {
        this.sf_message_list = msgList;
    }

}
