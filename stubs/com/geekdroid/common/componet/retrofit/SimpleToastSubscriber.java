// Stand-in for the outside library com.geekdroid.common (not served by any registry): the base
// subscriber that turns a failed request into the app's callbacks.
package com.geekdroid.common.componet.retrofit;

import android.util.Log;

import com.geekdroid.common.uitls.ToastUtils;

import java.io.IOException;

import retrofit2.HttpException;
import rx.Subscriber;

/**
 * onError(Throwable) dispatches: EmptyException to onEmptyError(code, msg); ServerException to
 * onError(code, msg) when isNormalError(code), otherwise it is only logged; a network or HTTP
 * failure, or any other error, to a toast. Safe on a worker thread (toasts go to the main looper).
 */
public abstract class SimpleToastSubscriber<T> extends Subscriber<T> {

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable e) {
        if (e instanceof EmptyException) {
            EmptyException empty = (EmptyException) e;
            onEmptyError(empty.code, empty.getMessage());
        } else if (e instanceof ServerException) {
            ServerException server = (ServerException) e;
            if (isNormalError(server.code)) {
                onError(server.code, server.getMessage());
            } else {
                Log.e("SimpleToastSubscriber", "server error " + server.code + ": " + server.getMessage());
            }
        } else if (e instanceof IOException || e instanceof HttpException) {
            Log.e("SimpleToastSubscriber", "network error", e);
            ToastUtils.show("网络异常，请稍后重试");
        } else {
            Log.e("SimpleToastSubscriber", "request failed", e);
            ToastUtils.show("请求失败，请稍后重试");
        }
    }

    /** A server-reported error whose code passed isNormalError. */
    public void onError(int code, String msg) {
        ToastUtils.show(msg);
    }

    /** Whether a server error code reaches onError(code, msg); all do by default. */
    public boolean isNormalError(int code) {
        return true;
    }

    /** A successful reply without data. Nothing by default. */
    public void onEmptyError(int code, String msg) {
    }
}
