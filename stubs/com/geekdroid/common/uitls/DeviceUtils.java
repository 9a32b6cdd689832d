// Stand-in for the outside library com.geekdroid.common (not served by any registry): screen size.
package com.geekdroid.common.uitls;

import android.content.Context;

public class DeviceUtils {

    /** Screen width in pixels. */
    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
