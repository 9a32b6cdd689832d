// Stand-in for the outside library com.geekdroid.common (not served by any registry): manifest
// meta-data and the app's version from PackageManager.
package com.geekdroid.common.uitls;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

public class AppUtils {

    /** The application's meta-data value for key, or null when absent. */
    public static String getMetaValue(Context context, String key) {
        AppInstanceUtils.remember(context);
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            Bundle metaData = info.metaData;
            Object value = metaData == null ? null : metaData.get(key);
            return value == null ? null : String.valueOf(value);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    public static AppInfo getAppInfo(Context context) {
        AppInstanceUtils.remember(context);
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return new AppInfo(info.versionCode, info.versionName);
        } catch (PackageManager.NameNotFoundException e) {
            return new AppInfo(0, "");
        }
    }

    /** Version code and name from the manifest. */
    public static class AppInfo {
        private final int versionCode;
        private final String versionName;

        public AppInfo(int versionCode, String versionName) {
            this.versionCode = versionCode;
            this.versionName = versionName;
        }

        public int getVersionCode() {
            return versionCode;
        }

        public String getVersionName() {
            return versionName;
        }
    }
}
