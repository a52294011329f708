package com.zenmebex.base_model.response;

/**
 * Reply of sf_message/markashasread: how many messages are still unread.
 */
public class UnReadMsgResponse extends BaseResponse {
    private int unread_message_num;

    public int getUnReadMsgNum() {
        return unread_message_num;
    }
}
