// Stand-in for the outside library com.geekdroid.common (not served by any registry): logging.
package com.geekdroid.common.uitls;

import android.util.Log;

public class LogUtils {
    private static final String TAG = "LogUtils";

    public static void e(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }
}
