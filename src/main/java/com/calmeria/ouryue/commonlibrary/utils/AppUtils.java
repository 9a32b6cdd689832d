/*
 * Returns the package name of the given context.
 */
package com.calmeria.ouryue.commonlibrary.utils;

import android.content.Context;

public class AppUtils {

    public static String getPackageName(Context context) {
        return context.getPackageName();
    }
}
