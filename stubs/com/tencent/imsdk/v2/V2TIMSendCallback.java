// Stand-in for the Tencent IM SDK (com.tencent.imsdk.v2) V2TIMSendCallback: the result of sending a message.
package com.tencent.imsdk.v2;

public interface V2TIMSendCallback<T> {
    void onProgress(int progress);

    void onSuccess(T t);

    void onError(int code, String desc);
}
