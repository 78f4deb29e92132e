package com.tencent.qcloud.tuicore.interfaces;

/**
 * Ordinals 0 to 5 follow declaration order, so reordering changes them.
 */
public enum CallStatus {
    START_CALL,//开始呼叫//0
    CANCEL,//对方取消呼叫//1
    REJECT,//对方拒绝//2
    ACCEPT_CALL,//接听//3
    NORMAL_END,//正常挂断//4
    NOT_ANSWER,//未接

}
