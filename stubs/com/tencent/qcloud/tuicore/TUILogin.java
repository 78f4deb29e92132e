// Stand-in for TUIKit tuicore TUILogin: the login state is the IM SDK stand-in's signed-in user.
package com.tencent.qcloud.tuicore;

import com.tencent.imsdk.v2.V2TIMManager;

public class TUILogin {
    public static boolean isUserLogined() {
        return V2TIMManager.getInstance().getLoginUser() != null;
    }
}
