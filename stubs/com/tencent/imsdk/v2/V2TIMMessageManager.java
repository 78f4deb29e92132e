// Stand-in for the Tencent IM SDK (com.tencent.imsdk.v2) V2TIMMessageManager: there is no IM service on this machine,
// so sent messages are kept in memory per conversation ("c2c_<userID>" / "group_<groupID>", the SDK's conversation
// ids). With no other party, listeners are told of every stored message, the signed-in user's own included.
// Callbacks arrive on the main thread, as with the SDK.
package com.tencent.imsdk.v2;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class V2TIMMessageManager {
    private final Map<String, List<V2TIMMessage>> conversations = new HashMap<>();
    private final List<V2TIMAdvancedMsgListener> listeners = new ArrayList<>();

    V2TIMMessageManager() {
    }

    public V2TIMMessage createTextMessage(String text) {
        return new V2TIMMessage(new V2TIMTextElem(text), null);
    }

    public V2TIMMessage createCustomMessage(byte[] data) {
        return new V2TIMMessage(null, new V2TIMCustomElem(data));
    }

    public void addAdvancedMsgListener(V2TIMAdvancedMsgListener listener) {
        listeners.add(listener);
    }

    public void removeAdvancedMsgListener(V2TIMAdvancedMsgListener listener) {
        listeners.remove(listener);
    }

    /** Sends to the user receiver, or to the group groupID when that is given. */
    public void sendMessage(V2TIMMessage message, String receiver, String groupID, V2TIMSendCallback<V2TIMMessage> callback) {
        String sender = V2TIMManager.getInstance().getLoginUser();
        if (sender == null) {
            post(() -> callback.onError(V2TIMManager.ERR_SDK_NOT_LOGGED_IN, "not logged in"));
            return;
        }
        if ((groupID == null || groupID.isEmpty()) && (receiver == null || receiver.isEmpty())) {
            post(() -> callback.onError(V2TIMManager.ERR_INVALID_PARAMETERS, "receiver and groupID are empty"));
            return;
        }
        message.sender = sender;
        if (groupID != null && !groupID.isEmpty()) message.groupID = groupID;
        else message.userID = receiver;
        String id = conversationID(message);
        List<V2TIMMessage> list = conversations.get(id);
        if (list == null) conversations.put(id, list = new ArrayList<>());
        list.add(message);
        post(() -> {
            for (V2TIMAdvancedMsgListener l : new ArrayList<>(listeners)) l.onRecvNewMessage(message);
            callback.onSuccess(message);
        });
    }

    /** The messages of a conversation, oldest first (stand-in's own read access; the SDK pages them). */
    public List<V2TIMMessage> getMessages(String conversationID) {
        List<V2TIMMessage> list = conversations.get(conversationID);
        return list == null ? new ArrayList<>() : new ArrayList<>(list);
    }

    public static String conversationID(V2TIMMessage message) {
        return message.groupID != null ? "group_" + message.groupID : "c2c_" + message.userID;
    }

    private static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }
}
