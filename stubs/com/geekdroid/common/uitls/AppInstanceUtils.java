// Stand-in for the outside library com.geekdroid.common (not served by any registry): holds the
// running Application. The library sets it itself from the Context handed to its entry points
// (AppUtils.getMetaValue/getAppInfo, SharePreferenceUtil.getInstance, BaseAppCompatActivity.onCreate).
package com.geekdroid.common.uitls;

import android.app.Application;
import android.content.Context;

public class AppInstanceUtils {
    public static Application INSTANCE;

    /** Records the application of the given context; the latest one wins. */
    public static void remember(Context context) {
        if (context != null && context.getApplicationContext() instanceof Application) {
            INSTANCE = (Application) context.getApplicationContext();
        }
    }
}
