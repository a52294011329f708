/*
 * Holds one latest_message_create_time value through getMsgCreateTime and setMsgCreateTime; it
 * stays 0 until set.
 */
package com.zenmebex.base_model.request;

public class MsgParam {
    private long latest_message_create_time;

    public long getMsgCreateTime() {
        return latest_message_create_time;
    }

    public void setMsgCreateTime(long latestMessageCreateTime) {
        latest_message_create_time = latestMessageCreateTime;
    }
}
