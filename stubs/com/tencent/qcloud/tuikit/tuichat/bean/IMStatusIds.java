// Stand-in for IMStatusIds, a class the app's makers added to TUIKit tuichat: the status of a prescription sent in
// the chat (id of the prescription, status code from the app's server).
package com.tencent.qcloud.tuikit.tuichat.bean;

public class IMStatusIds {
    private final String id;
    private final int status;

    public IMStatusIds(String id, int status) {
        this.id = id;
        this.status = status;
    }

    public String getId() {
        return id;
    }

    public int getStatus() {
        return status;
    }
}
