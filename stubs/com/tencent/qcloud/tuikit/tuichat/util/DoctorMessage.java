// Stand-in for DoctorMessage, a class the app's makers added to TUIKit tuichat: holds the order the open chat is about.
package com.tencent.qcloud.tuikit.tuichat.util;

public class DoctorMessage {
    private static final DoctorMessage instance = new DoctorMessage();
    private String orderId;

    public static DoctorMessage getInstance() {
        return instance;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }
}
