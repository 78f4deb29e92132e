// Stand-in for TUIKit timcommon TUIMessageBean: a message as the chat list shows it; subclasses read their fields from
// the IM message in onProcessMessage.
package com.tencent.qcloud.tuikit.timcommon.bean;

import com.tencent.imsdk.v2.V2TIMMessage;

import java.io.Serializable;

public abstract class TUIMessageBean implements Serializable {
    private String id;
    private String extra;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getExtra() {
        return extra;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    public abstract void onProcessMessage(V2TIMMessage v2TIMMessage);

    /** The text that stands for the message in a conversation list. */
    public String onGetDisplayString() {
        return extra;
    }
}
