package com.calmeria.ouryue.jslibrary;

import android.os.Handler;
import android.os.Looper;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import com.calmeria.ouryue.jslibrary.domain.H5CallNativeParam;
import com.calmeria.ouryue.jslibrary.domain.H5CallNativeResult;
import com.calmeria.ouryue.jslibrary.domain.NativeMessageBean;
import com.google.gson.Gson;

/**
 * Bridge between a WebView and its H5 pages. The JS-side names are chosen here, as nothing in the
 * app gives them: a page calls window.NativeBridge.callNative(json) with an H5CallNativeParam as
 * JSON, and receives each result as window.onNativeTaskFinished(result), result being the
 * H5CallNativeResult as a JSON object.
 */
public class JsBridgeApi {
    public static final String JS_INTERFACE_NAME = "NativeBridge";
    public static final String JS_RESULT_FUNCTION = "onNativeTaskFinished";

    private final WebView webView;
    private final IJsCallBack jsCallBack;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final Gson gson = new Gson();

    public JsBridgeApi(WebView webView, IJsCallBack jsCallBack) {
        this.webView = webView;
        this.jsCallBack = jsCallBack;
    }

    public void openJsBridgeChannel(WebView webView) {
        webView.addJavascriptInterface(this, JS_INTERFACE_NAME);
    }

    /**
     * Runs on the WebView's bridge thread; the call is handed to the main thread, where the
     * callback touches fragments and activities.
     */
    @JavascriptInterface
    public void callNative(String json) {
        H5CallNativeParam param = gson.fromJson(json, H5CallNativeParam.class);
        mainHandler.post(() -> jsCallBack.onJsCall(param));
    }

    public void notifyNativeTaskFinished(H5CallNativeResult result) {
        webView.evaluateJavascript(JS_RESULT_FUNCTION + "(" + gson.toJson(result) + ")", null);
    }

    /**
     * Evaluates bean.message, a script such as "callFromNative(1,1)", and hands its result to
     * callBack.
     */
    public void callH5FromNative(NativeMessageBean bean, NativeJSCallBack callBack) {
        webView.evaluateJavascript(bean.message, callBack::onResult);
    }
}
