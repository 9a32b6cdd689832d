/*
 * Base subscriber that ties a request to an optional waiting dialog. The dialog is created only
 * when an Activity is given. It is shown at onStart unless isCloseWaitingDialog is set, and it is
 * dismissed on completion or on a Throwable error.
 */
package com.calmeria.ouryue.farmersorder.component.net;

import android.app.Activity;

import com.calmeria.ouryue.farmersorder.dialog.WaitingDialog;
import com.geekdroid.common.componet.retrofit.SimpleToastSubscriber;
import com.geekdroid.common.uitls.ToastUtils;

public abstract class SubscriberToast<T> extends SimpleToastSubscriber<T> {

    private Activity context;
    public WaitingDialog waitingDialog;
    public boolean isCloseWaitingDialog;

    public SubscriberToast() {

    }

    public SubscriberToast(Activity context) {
        this.context = context;
        if (context != null)
            waitingDialog = new WaitingDialog(context, null, null);
    }

    public SubscriberToast(Activity context, boolean isCloseWaitingDialog) {
        this.context = context;
        this.isCloseWaitingDialog=isCloseWaitingDialog;
        if (context != null)
            waitingDialog = new WaitingDialog(context, null, null);
    }

    @Override
    public void onError(int code, String msg) {
        // Code-and-message errors are shown as a toast; the dialog is not dismissed here.
        ToastUtils.show(msg);
    }

    @Override
    public void onError(Throwable e) {
        if (waitingDialog != null) {
            waitingDialog.dismiss();
        }
        super.onError(e);
    }

    @Override
    public void onCompleted() {
        if (waitingDialog != null) {
            waitingDialog.dismiss();
        }
    }
    @Override
    public void onStart() {
        if (waitingDialog != null && !isCloseWaitingDialog) {
            waitingDialog.show();
        }
    }


    @Override
    public boolean isNormalError(int code) {
        // 404 and 500 are treated as abnormal, and every other code as normal.
        if (code == 404) return false;
        if (code == 500) return false;
        return true;
    }
}
