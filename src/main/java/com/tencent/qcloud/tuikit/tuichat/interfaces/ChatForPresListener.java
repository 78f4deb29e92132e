/*
 * Callback interface that receives a custom message status code as a string.
 */
package com.tencent.qcloud.tuikit.tuichat.interfaces;

public interface ChatForPresListener {
    void getCustomMessageStatus(String statusCode);
}
