// Stand-in for PictureSelector v2 (com.luck.picture.lib) OnResultCallbackListener: the picker's result callback.
package com.luck.picture.lib.listener;

import java.util.List;

public interface OnResultCallbackListener<T> {
    void onResult(List<T> result);

    void onCancel();
}
