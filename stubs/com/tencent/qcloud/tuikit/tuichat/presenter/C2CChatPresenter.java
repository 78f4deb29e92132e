// Stand-in for TUIKit tuichat C2CChatPresenter: the chat's id is the other user.
package com.tencent.qcloud.tuikit.tuichat.presenter;

import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMSendCallback;

public class C2CChatPresenter extends ChatPresenter {
    @Override
    protected String getConversationID() {
        return "c2c_" + chatInfo.getId();
    }

    @Override
    public void sendMessage(V2TIMMessage message, V2TIMSendCallback<V2TIMMessage> callback) {
        V2TIMManager.getMessageManager().sendMessage(message, chatInfo.getId(), null, callback);
    }
}
