package com.calmeria.ouryue.steelyardlibrary.utils;

import android.content.Context;

/**
 * The scale library's view of the one shared preferences file of geekdroid's SharePreferenceUtil,
 * where the Bluetooth settings screen saves the scale's address.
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
    public String getStringValue(String key) {
        return preferences.getStringValue(key);
    }
}
