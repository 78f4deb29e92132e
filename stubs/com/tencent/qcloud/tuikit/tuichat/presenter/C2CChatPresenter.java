// Stand-in for TUIKit tuichat C2CChatPresenter: the chat's id is the other user. The listener for prescription
// statuses is one the app's makers added; it is kept for the chat page.
package com.tencent.qcloud.tuikit.tuichat.presenter;

import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMSendCallback;
import com.tencent.qcloud.tuikit.tuichat.interfaces.ChatForPresListener;

public class C2CChatPresenter extends ChatPresenter {
    private ChatForPresListener chatForPresListener;

    public void setChatForPresListener(ChatForPresListener chatForPresListener) {
        this.chatForPresListener = chatForPresListener;
    }

    @Override
    protected String getConversationID() {
        return "c2c_" + chatInfo.getId();
    }

    @Override
    public void sendMessage(V2TIMMessage message, V2TIMSendCallback<V2TIMMessage> callback) {
        V2TIMManager.getMessageManager().sendMessage(message, chatInfo.getId(), null, callback);
    }
}
