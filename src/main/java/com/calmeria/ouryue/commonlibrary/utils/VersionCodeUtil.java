/*
 * Reads the app's versionCode.
 */
package com.calmeria.ouryue.commonlibrary.utils;

import android.content.Context;

import com.geekdroid.common.uitls.AppUtils;

public class VersionCodeUtil {

    /**
     * The manifest's versionCode.
     */
    public static int getVersionCode(Context context) {
        // AppUtils here is geekdroid's class, not the app's own AppUtils of the same name.
        return AppUtils.getAppInfo(context).getVersionCode();
    }
}
