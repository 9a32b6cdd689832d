/*
 * Builds a confirmation alert with a fixed notice title, the app icon and the given message, where
 * the positive button runs the caller's listener and the negative button only closes the alert.
 * One constructor uses fixed confirm and cancel labels, the other takes both labels from the
 * caller; callers still call create or show on the builder.
 */
package com.calmeria.ouryue.farmersorder.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import com.calmeria.ouryue.farmersorder.R;

public class CommonDialog extends AlertDialog.Builder {

    public CommonDialog(Context context, String message, DialogInterface.OnClickListener positiveListener) {
        super(context, R.style.AlertDialogStyle);
        init(message, positiveListener);
    }

    public CommonDialog(Context context, String message,
                        String positiveStr, String negativeStr, DialogInterface.OnClickListener positiveListener) {
        super(context, R.style.AlertDialogStyle);
        init(message, positiveStr, negativeStr, positiveListener);
    }

    private void init(String message, DialogInterface.OnClickListener positiveListener) {
        setTitle("提示");
        setMessage(message);
        setIcon(R.mipmap.farmer_order_logo);
        setPositiveButton("确定", positiveListener);
        // The empty handler still lets the button close the alert, since AlertDialog buttons
        // dismiss it after their listener runs.
        setNegativeButton("取消", (dialog1, which) -> {

        });
    }

    private void init(String message, String positiveStr, String negativeStr, DialogInterface.OnClickListener positiveListener) {
        setTitle("提示");
        setMessage(message);
        setIcon(R.mipmap.farmer_order_logo);
        setPositiveButton(positiveStr, positiveListener);
        setNegativeButton(negativeStr, (dialog1, which) -> {

        });
    }
}
