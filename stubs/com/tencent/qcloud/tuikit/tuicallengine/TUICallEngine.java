// Stand-in for TUIKit tuicallengine TUICallEngine (a native audio/video call engine): one engine per process that
// keeps its observers. This machine has no call service, so no call is placed or received and no event is sent.
package com.tencent.qcloud.tuikit.tuicallengine;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class TUICallEngine {
    private static TUICallEngine instance;
    private final List<TUICallObserver> observers = new ArrayList<>();

    private TUICallEngine() {
    }

    public static synchronized TUICallEngine createInstance(Context context) {
        if (instance == null) instance = new TUICallEngine();
        return instance;
    }

    public void addObserver(TUICallObserver observer) {
        if (!observers.contains(observer)) observers.add(observer);
    }
}
