// Stand-in for TUIKit TUICommonDefine: the types the call engine's callbacks carry.
package com.tencent.qcloud.tuikit;

public class TUICommonDefine {
    /** The room of a call. */
    public static class RoomId {
        public int intRoomId;
    }

    /** A user's network quality during a call. */
    public static class NetworkQualityInfo {
    }
}
