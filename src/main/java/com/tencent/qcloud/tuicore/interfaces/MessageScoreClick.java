/*
 * Empty marker object that CustomScoreMessageHolder posts on EventBus when the score text is
 * tapped.
 */
package com.tencent.qcloud.tuicore.interfaces;

public class MessageScoreClick {
    public MessageScoreClick() {
    }
}
