package com.calmeria.ouryue.farmersorder.component.utils;

import com.geekdroid.common.uitls.AppInstanceUtils;
import com.geekdroid.common.uitls.SharePreferenceUtil;

/**
 * The app's settings in the one shared preferences file of geekdroid's SharePreferenceUtil, found
 * through the running application, so no context is needed.
 */
public class CommonSharePreferenceUtils {
    private final SharePreferenceUtil preferences;

    private CommonSharePreferenceUtils(SharePreferenceUtil preferences) {
        this.preferences = preferences;
    }

    public static CommonSharePreferenceUtils getInstance() {
        return new CommonSharePreferenceUtils(SharePreferenceUtil.getInstance(AppInstanceUtils.INSTANCE));
    }

    public int getIntValue(String key, int defValue) {
        return preferences.getIntValue(key, defValue);
    }

    public void setIntValue(String key, int value) {
        preferences.setIntValue(key, value);
    }

    /** "" for a missing key. */
    public String getStringValue(String key) {
        return preferences.getStringValue(key);
    }

    public void setStringValue(String key, String value) {
        preferences.setStringValue(key, value);
    }

    /** Throws ClassCastException when the key holds another type. */
    public Boolean getBooleanValue(String key, boolean defValue) {
        return preferences.getBooleanValue(key, defValue);
    }

    public void setBooleanValue(String key, Boolean value) {
        preferences.setBooleanValue(key, value);
    }

    public void remove(String key) {
        preferences.remove(key);
    }
}
