/*
 * One shared instance wraps a private SharedPreferences file. init must run before any get or put,
 * because sp stays null until then and every accessor dereferences it.
 */
package com.draneria.preferences_android;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Plain SharedPreferences store, kept apart from MMKV so its values survive the MMKV clearAll().
 */
public class SPUtil {
    private static final SPUtil instance = new SPUtil();
    private SharedPreferences sp;

    public static SPUtil getInstance() {
        return instance;
    }

    public void init(Context context) {
        sp = context.getSharedPreferences("preferences_android", Context.MODE_PRIVATE);
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        return sp.getBoolean(key, defaultValue);
    }

    /**
     * apply() updates memory at once and writes to disk in the background, so a get right after
     * sees the new value.
     */
    public void putBoolean(String key, boolean value) {
        sp.edit().putBoolean(key, value).apply();
    }

    public String getString(String key, String defaultValue) {
        return sp.getString(key, defaultValue);
    }

    public void putString(String key, String value) {
        sp.edit().putString(key, value).apply();
    }
}
