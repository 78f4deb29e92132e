// Stand-in for TUIKit tuichat GroupChatPresenter: the chat's id is an IM group.
package com.tencent.qcloud.tuikit.tuichat.presenter;

import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMSendCallback;

public class GroupChatPresenter extends ChatPresenter {
    @Override
    protected String getConversationID() {
        return "group_" + chatInfo.getId();
    }

    @Override
    public void sendMessage(V2TIMMessage message, V2TIMSendCallback<V2TIMMessage> callback) {
        V2TIMManager.getMessageManager().sendMessage(message, null, chatInfo.getId(), callback);
    }
}
