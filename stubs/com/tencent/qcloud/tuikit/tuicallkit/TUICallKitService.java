// Stand-in for TUIKit's call kit (tuicallkit), the service "TUICallingService" that places a call: method "call" with
// "type" ("audio" or "video") and the callees ("userIDs", or "groupId" for a group call). It opens a room with a new
// id, tells the app's makers' hook DoctorAddRoom that room's id, and has the call engine stand-in start the call. It
// shows no call screen; without an IM sign-in no call is placed.
package com.tencent.qcloud.tuikit.tuicallkit;

import com.tencent.qcloud.tuicore.TUILogin;
import com.tencent.qcloud.tuicore.interfaces.ITUIService;
import com.tencent.qcloud.tuikit.TUICommonDefine;
import com.tencent.qcloud.tuikit.tuicallengine.TUICallDefine;
import com.tencent.qcloud.tuikit.tuicallengine.TUICallEngine;
import com.tencent.qcloud.tuikit.tuichat.TUIChatService;

import java.util.Map;
import java.util.Random;

public class TUICallKitService implements ITUIService {
    private final Random random = new Random();

    @Override
    public Object onCall(String method, Map<String, Object> param) {
        if (!"call".equals(method) || !TUILogin.isUserLogined()) return null;
        if (param.get("userIDs") == null && param.get("groupId") == null) return null;
        TUICommonDefine.RoomId roomId = new TUICommonDefine.RoomId();
        roomId.intRoomId = 1 + random.nextInt(Integer.MAX_VALUE - 1);
        DoctorAddRoom.OnCallingListener listener = DoctorAddRoom.getInstance().getOnCallingListener();
        if (listener != null) listener.roomIdCallback(String.valueOf(roomId.intRoomId));
        TUICallEngine.createInstance(TUIChatService.getAppContext()).call(roomId,
                "video".equals(param.get("type")) ? TUICallDefine.MediaType.Video : TUICallDefine.MediaType.Audio);
        return null;
    }
}
