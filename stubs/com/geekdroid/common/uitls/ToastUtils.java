// Stand-in for the outside library com.geekdroid.common (not served by any registry): toasts with
// the application context, from any thread.
package com.geekdroid.common.uitls;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

public class ToastUtils {

    /** Shows msg on the main looper; empty text, or no application yet, shows nothing. */
    public static void show(final String msg) {
        final Application application = AppInstanceUtils.INSTANCE;
        if (application == null || TextUtils.isEmpty(msg)) {
            return;
        }
        if (Looper.myLooper() == Looper.getMainLooper()) {
            Toast.makeText(application, msg, Toast.LENGTH_SHORT).show();
        } else {
            new Handler(Looper.getMainLooper()).post(() -> Toast.makeText(application, msg, Toast.LENGTH_SHORT).show());
        }
    }
}
