// Stand-in for TUIKit tuicallengine TUICallDefine: the media type and role of a call.
package com.tencent.qcloud.tuikit.tuicallengine;

public class TUICallDefine {
    public enum MediaType { Unknown, Audio, Video }

    public enum Role { None, Caller, Called }
}
