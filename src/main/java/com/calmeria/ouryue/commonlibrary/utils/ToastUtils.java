/*
 * Shows long-duration toasts through the Application held in AppInstanceUtils.INSTANCE, doing
 * nothing when that is null or the text is empty. The one-argument forms centre the toast;
 * showWarn also enlarges the message text when the toast exposes its view, and otherwise falls
 * back to a plain centred show.
 */
package com.calmeria.ouryue.commonlibrary.utils;

import android.app.Application;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.geekdroid.common.uitls.AppInstanceUtils;

public class ToastUtils {

    public static void show(String content) {
        if (AppInstanceUtils.INSTANCE == null) {
            return;
        }

        if (TextUtils.isEmpty(content)) {
            return;
        }

        show(content, Gravity.CENTER);
    }

    public static void show(String content, int gravity) {
        Application application = AppInstanceUtils.INSTANCE;
        if (application == null) {
            return;
        }

        if (TextUtils.isEmpty(content)) {
            return;
        }
        Toast bToast = Toast.makeText(application, content, Toast.LENGTH_LONG);
        // Places the toast at the gravity position, shifted 10 pixels vertically and not at all
        // horizontally.
        bToast.setGravity(gravity, 0, 10);
        bToast.show();
    }

    public static void showWarn(String content) {
        if (AppInstanceUtils.INSTANCE == null) {
            return;
        }

        if (TextUtils.isEmpty(content)) {
            return;
        }

        showWarn(content, Gravity.CENTER);
    }

    public static void showWarn(String content, int gravity) {
        Application application = AppInstanceUtils.INSTANCE;
        if (application == null) {
            return;
        }

        if (TextUtils.isEmpty(content)) {
            return;
        }

        Toast bToast = Toast.makeText(application, content, Toast.LENGTH_LONG);
        // getView can return null, so the enlarged text is applied only when a view exists, taking
        // its first child as the message TextView.
        LinearLayout toastView = (LinearLayout) bToast.getView();
        if (toastView != null) {
            TextView messageTextView = (TextView) toastView.getChildAt(0);
            //修改文本的大小
            messageTextView.setTextSize(100);
            bToast.setGravity(gravity, 0, 10);
            bToast.show();
        } else {
            // This fallback ignores the requested gravity and shows the text centred at normal
            // size.
            ToastUtils.show(content);
        }
    }
}
