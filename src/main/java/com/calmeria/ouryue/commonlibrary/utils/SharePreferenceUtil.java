package com.calmeria.ouryue.commonlibrary.utils;

import android.content.Context;

/**
 * The app's own names over the one shared preferences file of geekdroid's SharePreferenceUtil, so
 * keys written through either are read through the other.
 */
public class SharePreferenceUtil {
    private final com.geekdroid.common.uitls.SharePreferenceUtil preferences;

    private SharePreferenceUtil(com.geekdroid.common.uitls.SharePreferenceUtil preferences) {
        this.preferences = preferences;
    }

    public static SharePreferenceUtil getInstance(Context context) {
        return new SharePreferenceUtil(com.geekdroid.common.uitls.SharePreferenceUtil.getInstance(context));
    }

    /** "" for a missing key. */
    public String getString(String key) {
        return preferences.getStringValue(key);
    }

    public void setString(String key, String value) {
        preferences.setStringValue(key, value);
    }

    /** false for a missing key. */
    public boolean getBoolean(String key) {
        return preferences.getBooleanValue(key, false);
    }

    public Boolean getBoolean(String key, boolean defValue) {
        return preferences.getBooleanValue(key, defValue);
    }

    public void setBoolean(String key, Boolean value) {
        preferences.setBooleanValue(key, value);
    }

    public int getIntValue(String key, int defValue) {
        return preferences.getIntValue(key, defValue);
    }
}
