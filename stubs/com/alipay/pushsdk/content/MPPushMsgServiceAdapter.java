// Stand-in for mPaaS MPPushMsgServiceAdapter (push is a service this machine lacks): the Android service the push
// SDK calls back; here nothing calls it, so the app's subclass only runs when code or a test calls it directly.
package com.alipay.pushsdk.content;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.alipay.pushsdk.data.MPPushMsg;

public class MPPushMsgServiceAdapter extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    public void onTokenReceive(String token) {
    }

    public boolean onMessageReceive(MPPushMsg msg) {
        return false;
    }

    public boolean onChannelMessageClick(MPPushMsg msg) {
        return false;
    }
}
