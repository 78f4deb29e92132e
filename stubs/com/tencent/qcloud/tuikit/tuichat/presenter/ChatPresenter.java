// Stand-in for TUIKit tuichat ChatPresenter: loads a conversation from the IM SDK stand-in into the message list,
// reloads it when a message of that conversation arrives, and sends messages. After each load it tells the listener
// the app's makers added (ChatForPresListener) the ids of the prescription cards shown, comma separated, so the app can
// report their statuses.
package com.tencent.qcloud.tuikit.tuichat.presenter;

import com.tencent.imsdk.v2.V2TIMAdvancedMsgListener;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMMessageManager;
import com.tencent.imsdk.v2.V2TIMSendCallback;
import com.tencent.qcloud.tuikit.tuichat.bean.ChatInfo;
import com.tencent.qcloud.tuikit.tuichat.classicui.widget.message.MessageAdapter;
import com.tencent.qcloud.tuikit.tuichat.interfaces.ChatForPresListener;

public abstract class ChatPresenter {
    protected ChatInfo chatInfo;
    private MessageAdapter adapter;
    private ChatForPresListener chatForPresListener;

    private final V2TIMAdvancedMsgListener listener = new V2TIMAdvancedMsgListener() {
        @Override
        public void onRecvNewMessage(V2TIMMessage msg) {
            if (chatInfo != null && V2TIMMessageManager.conversationID(msg).equals(getConversationID())) loadMessages();
        }
    };

    public void initListener() {
        V2TIMManager.getMessageManager().addAdvancedMsgListener(listener);
    }

    /** Makers': told the ids of the prescription cards in the list whenever it is loaded. */
    public void setChatForPresListener(ChatForPresListener chatForPresListener) {
        this.chatForPresListener = chatForPresListener;
    }

    public void setChatInfo(ChatInfo chatInfo) {
        this.chatInfo = chatInfo;
    }

    /** The list this presenter fills; null detaches it. */
    public void setMessageListAdapter(MessageAdapter adapter) {
        this.adapter = adapter;
        loadMessages();
    }

    private void loadMessages() {
        if (adapter != null && chatInfo != null) {
            adapter.setMessages(V2TIMManager.getMessageManager().getMessages(getConversationID()));
            String ids = String.join(",", adapter.getRecipeIds());
            if (chatForPresListener != null && !ids.isEmpty()) chatForPresListener.getCustomMessageStatus(ids);
        }
    }

    /** The IM SDK's id of this chat's conversation. */
    protected abstract String getConversationID();

    public abstract void sendMessage(V2TIMMessage message, V2TIMSendCallback<V2TIMMessage> callback);
}
