package com.zenmebex.base_model.event;

/**
 * Number of unread messages, for the badge on the message tab.
 */
public class UnReadMsgCountEvent {
    private final int unReadMsgCount;

    public UnReadMsgCountEvent(int unReadMsgCount) {
        this.unReadMsgCount = unReadMsgCount;
    }

    public int getUnReadMsgCount() {
        return unReadMsgCount;
    }
}
