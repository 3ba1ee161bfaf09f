/*
 * Each getter reads the key from getSharedPreference() and returns def when the key is absent.
 * Each setter, and clear, writes with apply, which changes memory at once and saves to disk in the
 * background. getSharedPreference is called again on every access.
 */
package com.lorrabex.base.utils;

import android.content.SharedPreferences;

/**
 * Typed get/put over the SharedPreferences the subclass names.
 */
public abstract class BaseSharedPreferences {

    public abstract SharedPreferences getSharedPreference();

    public String getString(String key, String def) {
        return getSharedPreference().getString(key, def);
    }

    public void putString(String key, String value) {
        getSharedPreference().edit().putString(key, value).apply();
    }

    public boolean getBool(String key, boolean def) {
        return getSharedPreference().getBoolean(key, def);
    }

    public void putBool(String key, boolean value) {
        getSharedPreference().edit().putBoolean(key, value).apply();
    }

    public int getInt(String key, int def) {
        return getSharedPreference().getInt(key, def);
    }

    public void putInt(String key, int value) {
        getSharedPreference().edit().putInt(key, value).apply();
    }

    public long getLong(String key, long def) {
        return getSharedPreference().getLong(key, def);
    }

    public void putLong(String key, long value) {
        getSharedPreference().edit().putLong(key, value).apply();
    }

    public void clear() {
        // Removes every key in that preferences file, not only those written through this class.
        getSharedPreference().edit().clear().apply();
    }
}
