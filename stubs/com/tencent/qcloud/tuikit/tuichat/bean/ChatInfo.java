// Stand-in for TUIKit tuichat ChatInfo: which conversation a chat page shows (type, peer or group id, title).
package com.tencent.qcloud.tuikit.tuichat.bean;

import java.io.Serializable;

/**
 * Only type, id and chatName exist in this stub; TUIKit's ChatInfo carries more fields.
 */
public class ChatInfo implements Serializable {
    public static final int TYPE_C2C = 1;
    public static final int TYPE_GROUP = 2;

    private int type = TYPE_C2C;
    private String id;
    private String chatName;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getChatName() {
        return chatName;
    }

    public void setChatName(String chatName) {
        this.chatName = chatName;
    }

    @Override
    public String toString() {
        return "ChatInfo{type=" + type + ", id='" + id + "', chatName='" + chatName + "'}";
    }
}
