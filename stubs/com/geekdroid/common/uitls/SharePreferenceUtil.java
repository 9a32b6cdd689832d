// Stand-in for the outside library com.geekdroid.common (not served by any registry): the one
// preferences file that every preference helper of the app reads and writes
// (<package>_preferences, the default SharedPreferences file).
package com.geekdroid.common.uitls;

import android.content.Context;
import android.content.SharedPreferences;

public class SharePreferenceUtil {
    private static SharePreferenceUtil instance;

    private final Context context;
    private final SharedPreferences preferences;

    private SharePreferenceUtil(Context context) {
        this.context = context;
        this.preferences = context.getSharedPreferences(context.getPackageName() + "_preferences", Context.MODE_PRIVATE);
    }

    /** Keeps the application context; a new application gets a new instance. */
    public static synchronized SharePreferenceUtil getInstance(Context context) {
        Context application = context.getApplicationContext();
        AppInstanceUtils.remember(application);
        if (instance == null || instance.context != application) {
            instance = new SharePreferenceUtil(application);
        }
        return instance;
    }

    /** Returns "" for a missing key. */
    public String getStringValue(String key) {
        return preferences.getString(key, "");
    }

    public void setStringValue(String key, String value) {
        preferences.edit().putString(key, value).apply();
    }

    public int getIntValue(String key, int defValue) {
        return preferences.getInt(key, defValue);
    }

    public void setIntValue(String key, int value) {
        preferences.edit().putInt(key, value).apply();
    }

    /** Throws ClassCastException when the key holds another type, as SharedPreferences does. */
    public boolean getBooleanValue(String key, boolean defValue) {
        return preferences.getBoolean(key, defValue);
    }

    public void setBooleanValue(String key, boolean value) {
        preferences.edit().putBoolean(key, value).apply();
    }

    public void remove(String key) {
        preferences.edit().remove(key).apply();
    }
}
