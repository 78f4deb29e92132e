// Stand-in for TUIKit tuicallengine TUICallEngine (a native audio/video call engine): one engine per process that
// keeps its observers and the call in progress. There is no media and no other party on this machine: a call placed
// by the call kit counts as answered at once (onCallBegin) and lasts until hangup (onCallEnd with its length in
// seconds). Observers are told on the main thread.
package com.tencent.qcloud.tuikit.tuicallengine;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.tencent.qcloud.tuikit.TUICommonDefine;

import java.util.ArrayList;
import java.util.List;

public class TUICallEngine {
    private static TUICallEngine instance;
    private final List<TUICallObserver> observers = new ArrayList<>();
    private TUICommonDefine.RoomId roomId;
    private TUICallDefine.MediaType mediaType;
    private long beganAt;

    private TUICallEngine() {
    }

    public static synchronized TUICallEngine createInstance(Context context) {
        if (instance == null) instance = new TUICallEngine();
        return instance;
    }

    public void addObserver(TUICallObserver observer) {
        if (!observers.contains(observer)) observers.add(observer);
    }

    /** Starts a call in the room roomId, unless a call is on already. */
    public void call(TUICommonDefine.RoomId roomId, TUICallDefine.MediaType mediaType) {
        if (this.roomId != null) return;
        this.roomId = roomId;
        this.mediaType = mediaType;
        beganAt = System.currentTimeMillis();
        post(o -> o.onCallBegin(roomId, mediaType, TUICallDefine.Role.Caller));
    }

    /** Ends the call in progress, if any. */
    public void hangup() {
        if (roomId == null) return;
        TUICommonDefine.RoomId room = roomId;
        TUICallDefine.MediaType type = mediaType;
        long seconds = (System.currentTimeMillis() - beganAt) / 1000;
        roomId = null;
        post(o -> o.onCallEnd(room, type, TUICallDefine.Role.Caller, seconds));
    }

    private void post(java.util.function.Consumer<TUICallObserver> event) {
        new Handler(Looper.getMainLooper()).post(() -> {
            for (TUICallObserver o : new ArrayList<>(observers)) event.accept(o);
        });
    }
}
