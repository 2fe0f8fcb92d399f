/*
 * One private SharedPreferences file behind a single shared instance: getSharedPrefs builds it
 * once, and each typed get and put pair reads or writes that one file. Puts go through apply, so a
 * value read straight after its put already shows the new value while the disk write finishes in
 * the background.
 */
package com.mg.base;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * SharedPreferences under the name SecretStore uses for MMKV, for when MMKV is not available.
 */
public class SharedPrefsHelper {
    private static final String FILE_NAME = "secret_shared_prefs01";
    /**
     * volatile so that a thread passing the unlocked null check in getSharedPrefs never sees a
     * half-built object.
     */
    private static volatile SharedPrefsHelper instance;
    private final SharedPreferences prefs;

    private SharedPrefsHelper(Context context) {
        prefs = context.getApplicationContext().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    /**
     * The context matters only on the first call; later calls return the existing instance
     * whatever context they pass.
     */
    public static SharedPrefsHelper getSharedPrefs(Context context) {
        if (instance == null) {
            synchronized (SharedPrefsHelper.class) {
                if (instance == null) {
                    instance = new SharedPrefsHelper(context);
                }
            }
        }
        return instance;
    }

    public void clear() {
        prefs.edit().clear().apply();
    }

    public String getString(String key, String defValue) {
        return prefs.getString(key, defValue);
    }

    public void putString(String key, String value) {
        prefs.edit().putString(key, value).apply();
    }

    public boolean getBoolean(String key, boolean defValue) {
        return prefs.getBoolean(key, defValue);
    }

    public void putBoolean(String key, boolean value) {
        prefs.edit().putBoolean(key, value).apply();
    }

    public int getInt(String key, int defValue) {
        return prefs.getInt(key, defValue);
    }

    public void putInt(String key, int value) {
        prefs.edit().putInt(key, value).apply();
    }

    public long getLong(String key, long defValue) {
        return prefs.getLong(key, defValue);
    }

    public void putLong(String key, long value) {
        prefs.edit().putLong(key, value).apply();
    }
}
