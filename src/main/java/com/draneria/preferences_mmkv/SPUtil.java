package com.draneria.preferences_mmkv;

import android.content.Context;

import com.tencent.mmkv.MMKV;

/**
 * Starts MMKV; must run before any {@link Delegates} property is read.
 */
public class SPUtil {
    private static final SPUtil instance = new SPUtil();

    public static SPUtil getInstance() {
        return instance;
    }

    public void init(Context context) {
        MMKV.initialize(context);
    }
}
