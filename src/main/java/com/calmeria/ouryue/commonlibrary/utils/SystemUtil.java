package com.calmeria.ouryue.commonlibrary.utils;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.calmeria.ouryue.commonlibrary.enumeration.DeviceModelEnum;

import java.util.Locale;

public class SystemUtil {

    /**
     * Hides the soft keyboard of the activity's window; nothing for a null activity.
     */
    public static void closeSoftInput(Activity activity) {
        if (activity == null) {
            return;
        }
        View view = activity.getCurrentFocus();
        if (view == null) {
            view = activity.getWindow().getDecorView();
        }
        KeyboardUtils.HideKeyboard(view);
    }

    /**
     * Shows the soft keyboard when hidden, hides it when shown.
     */
    public static void showOrCloseSoftInput(Context context) {
        if (context == null) {
            return;
        }
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    /**
     * The hardware model from "brand_model" in lower case, such as "android_zhiq-r28b".
     */
    public static DeviceModelEnum getDeviceInfo() {
        return DeviceModelEnum.convertEnum((Build.BRAND + "_" + Build.MODEL).toLowerCase(Locale.ROOT));
    }
}
