/*
 * Carries one public int message type, given to the constructor.
 */
package com.tencent.qcloud.tuicore.interfaces;

public class MessageSendListener {
    public int msgType;

    public MessageSendListener(int msgType) {
        this.msgType = msgType;
    }
}
