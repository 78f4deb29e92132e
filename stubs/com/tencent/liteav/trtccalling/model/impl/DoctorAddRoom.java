// Stand-in for the call kit's DoctorAddRoom (com.tencent.liteav.trtccalling.model.impl, a class the app's makers added
// to TUIKit): the same class as the project's com.tencent.qcloud.tuikit.tuicallkit.DoctorAddRoom, so this name hands
// out that one instance (one room-id listener for the whole process).
package com.tencent.liteav.trtccalling.model.impl;

public class DoctorAddRoom {
    public static com.tencent.qcloud.tuikit.tuicallkit.DoctorAddRoom getInstance() {
        return com.tencent.qcloud.tuikit.tuicallkit.DoctorAddRoom.getInstance();
    }
}
