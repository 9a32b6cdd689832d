/*
 * Hosts a WebView that loads an H5 page with the cached login token added to its URL, and carries
 * out native actions that the page asks for over a JS bridge. A subclass must assign webView
 * before calling initWebView, which sets up the page settings, opens the bridge, installs the
 * clients and then loads the page. Every bridge call reaches h5CallNative. It builds a result
 * tagged with the call's id, sends the call to a helper by method type, and returns the result to
 * the page once the helper is done. A file chooser request stores the page's callback and opens
 * the gallery, and onActivityResult later hands the picked image URIs back through that callback.
 */
package com.calmeria.ouryue.farmersorder.base;

import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Intent;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Log;
import android.webkit.SslErrorHandler;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.calmeria.ouryue.PrinterHelper;
import com.calmeria.ouryue.commonlibrary.utils.AppUtils;
import com.calmeria.ouryue.commonlibrary.utils.JsonUtil;
import com.calmeria.ouryue.commonlibrary.utils.StringUtils;
import com.calmeria.ouryue.commonlibrary.utils.ToastUtils;
import com.calmeria.ouryue.domain.FarmerOrderSalesReportPrintData;
import com.calmeria.ouryue.domain.TenantShiftTimeConnectRecord;
import com.calmeria.ouryue.farmersorder.activity.LoginActivity;
import com.calmeria.ouryue.farmersorder.activity.MainActivity;
import com.calmeria.ouryue.farmersorder.component.utils.LocalCacheUtils;
import com.calmeria.ouryue.farmersorder.module.bill.fragment.BillFragment;
import com.calmeria.ouryue.farmersorder.module.home.domain.LoginBean;
import com.calmeria.ouryue.farmersorder.service.ExternalH5NativeService;
import com.calmeria.ouryue.farmersorder.service.InsideH5NativeService;
import com.calmeria.ouryue.farmersorder.service.impl.InsideH5NativeServiceImpl;
import com.calmeria.ouryue.jslibrary.IJsCallBack;
import com.calmeria.ouryue.jslibrary.JsBridgeApi;
import com.calmeria.ouryue.jslibrary.domain.H5CallNativeParam;
import com.calmeria.ouryue.jslibrary.domain.H5CallNativeResult;
import com.calmeria.ouryue.jslibrary.domain.NativeMessageBean;
import com.calmeria.ouryue.jslibrary.enumeration.H5CallNativeMethodTypeEnum;

public class BaseWebViewFragment extends BaseFragment  implements ExternalH5NativeService {
    /**
     * Created in onCreate; the order, print and save helpers go through it, so bridge calls need
     * onCreate to have run.
     */
    private InsideH5NativeService insideH5NativeService;
    /**
     * Assigned by the subclass before initWebView and destroyed in onDestroy, so it must not be
     * used after that.
     */
    public WebView webView;
    /**
     * Defaults to false, so ORDER_DEBT calls do nothing until setOrderDebt(true) is called.
     */
    private boolean isOrderDebt = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        insideH5NativeService = new InsideH5NativeServiceImpl();
    }

    @Override
    public void fetchData() {

    }
    /**
     * 初始化webView
     */
    public void initWebView(String url) {
        WebSettings settings = webView.getSettings();
        settings.setAllowUniversalAccessFromFileURLs(false);
        // 支持网页中弹出框等
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        // 支持内部JavaScript
        settings.setJavaScriptEnabled(true);
        // 启动缓存功能
        settings.setDomStorageEnabled(true);
        settings.setAllowUniversalAccessFromFileURLs(false);
        settings.setAllowFileAccessFromFileURLs(false);
        // File access is on so local H5 pages can load, while the two calls above stop pages
        // loaded from file URLs from reading other files or other origins.
        settings.setAllowFileAccess(true);//加载本地的H5页面

        // The bridge is opened before the page loads, and each message the page sends through it
        // is handed to h5CallNative.
        mJsBridgeApi = new JsBridgeApi(webView, new IJsCallBack() {
            @Override
            public void onJsCall(H5CallNativeParam h5CallNativeParam) {
                h5CallNative(h5CallNativeParam);
            }
        });
        mJsBridgeApi.openJsBridgeChannel(webView);

        // 允许加载网页的调试工具
        WebView.setWebContentsDebuggingEnabled(true);
        // 页面加载，（包括弹窗等webview增强功能的回调）
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
                // Returning true tells the WebView the app will answer through filePathCallback,
                // which onActivityResult does after the gallery closes.
                mFilePathCallback = filePathCallback;
                getToImage();
                return true;
            }
        });

        // 页面加载，（包裹页面渲染）
        webView.setWebViewClient(new WebViewClient() {
            // 当要加载一个url的时候
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // 不走系统浏览器
                view.loadUrl(url);
                // Loading the URL in this same view and returning true keeps every link inside the
                // app instead of opening a browser.
                return true;
            }
            /**
             * 当有ssl证书验证错误的时候，会回调
             */
            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // Cancelling aborts the load on any certificate error, so such pages never show.
                handler.cancel();
            }

        });

        String token = LocalCacheUtils.getInstance().getToken();
        if(url.contains("?")){
            webView.loadUrl(url + "&token=" + token);
        }else{
            webView.loadUrl(url + "?token=" + token);
        }
    }

    /**
     * js 调用native的调用关系
     */
    @Override
    public void h5CallNative(H5CallNativeParam jsMessage) {
        // A null message is dropped with no reply to the page.
        if (jsMessage != null) {
            H5CallNativeResult result = new H5CallNativeResult();
            // Copying the call id lets the page match this reply to its request; code, msg and
            // data are filled in by the helper for the method type.
            result.id = jsMessage.id;
            result.jsMessage = jsMessage;

            // A method type that matches no branch leaves the result as built and still returns
            // it.
            H5CallNativeMethodTypeEnum hcnmte = H5CallNativeMethodTypeEnum.convert(jsMessage.methodType);
            if (H5CallNativeMethodTypeEnum.SAVE_STRING == hcnmte) {
                saveString(jsMessage, result);
            } else if (H5CallNativeMethodTypeEnum.GET_STRING == hcnmte) {
                getString(jsMessage, result);
            } else if (H5CallNativeMethodTypeEnum.GET_PACKAGE_NAME == hcnmte) {
                getPackageName(jsMessage,result);
            }else if(H5CallNativeMethodTypeEnum.EDIT_ORDER == hcnmte){
                editOrder(jsMessage, result);
            }else if(H5CallNativeMethodTypeEnum.PRINT_TIECKT == hcnmte){
                printOrder(jsMessage, result);
            }else if(H5CallNativeMethodTypeEnum.LOGIN == hcnmte){
                // 重新登陆
                gotoLoginActivity();
            }else if(H5CallNativeMethodTypeEnum.PRINT_FARMER_ORDER_SALES_REPORT == hcnmte) {
                // 打印销售帐
                printFarmerOrderSalesReport(jsMessage, result);
            }else if (H5CallNativeMethodTypeEnum.CLOCK_OUT == hcnmte) {
                // 打印交班记录并下班
                clockOut(jsMessage, result);
            }else if (H5CallNativeMethodTypeEnum.SORTING == hcnmte){
                // 分拣
                sorting(jsMessage,result);
            }else if (H5CallNativeMethodTypeEnum.ORDER_DEBT == hcnmte){
                if(isOrderDebt){
                    // MainActivity is reached through its static instance field, so it must exist
                    // when this runs.
                    MainActivity.instance.switchToCollectionPayment();
                }
            }else if (H5CallNativeMethodTypeEnum.SHARE_WX == hcnmte){
                getToWx();
            }

            // Runs after every branch, including LOGIN and SHARE_WX, which set nothing on the
            // result, so the page gets a reply even after navigation has started.
            mJsBridgeApi.notifyNativeTaskFinished(result);
        }
    }

    private void gotoLoginActivity(){
        // MainActivity is finished through its static instance before the login screen starts.
        MainActivity.instance.finish();
        Intent intent = new Intent(getActivity(), LoginActivity.class);

        startActivity(intent);
    }

    private void clockOut(H5CallNativeParam jsMessage, H5CallNativeResult h5CallNativeResult) {
        // Only a BillFragment acts on this call; any other fragment returns the result unchanged.
        if (this instanceof BillFragment) {
            String dataJson = jsMessage.dataJson;
            if (StringUtils.isEmpty(dataJson)) {
                h5CallNativeResult.code = -1;
                h5CallNativeResult.msg = "参数有误，参数不能为空";
            } else {
                try {
                    // Parsing, printing and the move to login run in order, so an exception in
                    // parsing or printing sets code -1 and the user stays logged in.
                    TenantShiftTimeConnectRecord record = JsonUtil.jsonToBean(dataJson, TenantShiftTimeConnectRecord.class);
                    PrinterHelper.getInstance().printShiftTimeConnectRecord(record);
                    gotoLoginActivity();
                } catch (Exception e) {
                    h5CallNativeResult.code = -1;
                    h5CallNativeResult.msg = "参数有误，请检查json是否正确";
                }
            }
        }
    }

    private void printFarmerOrderSalesReport(H5CallNativeParam jsMessage, H5CallNativeResult h5CallNativeResult) {
        if (this instanceof BillFragment) {
            String dataJson = jsMessage.dataJson;
            if (StringUtils.isEmpty(dataJson)) {
                h5CallNativeResult.code = -1;
                h5CallNativeResult.msg = "参数有误，参数不能为空";
            } else {
                try {
                    FarmerOrderSalesReportPrintData data = JsonUtil.jsonToBean(dataJson,  FarmerOrderSalesReportPrintData.class);
                    // The tenant and employee names from the cached user replace those in the JSON
                    // before printing.
                    buildData(data);
                    PrinterHelper.getInstance().printFarmerOrderSalesReport(data);
                } catch (Exception e) {
                    h5CallNativeResult.code = -1;
                    h5CallNativeResult.msg = "参数有误，请检查json是否正确";
                }
            }
        }
    }

    private void buildData(FarmerOrderSalesReportPrintData printData) {
        if (printData == null) {
            return;
        }

        LoginBean user = LocalCacheUtils.getInstance().getUser();
        // With no cached user, the names sent in the JSON are printed as they are.
        if (user != null) {
            printData.setTenantName(user.getCompanyName());
            printData.setEmployeeName(user.getRealName());
        }
    }

    private void printOrder(H5CallNativeParam jsMessage, H5CallNativeResult h5CallNativeResult) {
        String dataJson = jsMessage.dataJson;
        if(StringUtils.isEmpty(dataJson)){
            h5CallNativeResult.code = -1;
            h5CallNativeResult.msg = "参数有误，参数不能为空";
        }else{
            // The raw JSON string is passed on without parsing; only an empty string is rejected
            // here.
            insideH5NativeService.printOrder(dataJson);
            Log.i("editOrder", "editOrder: " + dataJson);
        }
    }

    private void editOrder(H5CallNativeParam jsMessage, H5CallNativeResult h5CallNativeResult) {
        String dataJson = jsMessage.dataJson;
        if(StringUtils.isEmpty(dataJson)){
            h5CallNativeResult.code = -1;
            h5CallNativeResult.msg = "参数有误，参数不能为空";
        }else{
            insideH5NativeService.editOrder(dataJson);
            Log.i("editOrder", "editOrder: " + dataJson);
        }
    }

    private void sorting(H5CallNativeParam jsMessage, H5CallNativeResult h5CallNativeResult) {
        String dataJson = jsMessage.dataJson;
        if(StringUtils.isEmpty(dataJson)){
            h5CallNativeResult.code = -1;
            h5CallNativeResult.msg = "参数有误，参数不能为空";
        }else{
            // Sorting also receives the host activity.
            insideH5NativeService.sorting(getActivity(),dataJson);
            Log.i("editOrder", "sorting: " + dataJson);
        }
    }

    /*
     * native 调用本地js
     *
     * */
    @Override
    public void nativeCallH5() {
        // Sends a fixed script call with message id 1; the callback only logs.
        mJsBridgeApi.callH5FromNative(new NativeMessageBean() {
            {
                message = "callFromNative(1,1)";
                messageId = 1;
            }
        }, s -> Log.v("callH5FromNative", "h5 notify native callback"));
    }

    /**
     * 保存字符到本地
     */
    private void saveString(H5CallNativeParam jsMessage, H5CallNativeResult h5CallNativeResult) {
        if (!StringUtils.isEmpty(jsMessage.dataJson)) {
            // The limit of 2 splits only at the first hyphen: "name-a-b" gives key "name" and
            // value "a-b", while "name" has no hyphen, gives one part and is rejected.
            String[] ss = jsMessage.dataJson.split("-", 2);
            if (ss.length == 2) {
                insideH5NativeService.saveString(getActivity(), ss[0], ss[1]);
            } else {
                h5CallNativeResult.code = -1;
                h5CallNativeResult.msg = "参数有误，参数格式不正确";
            }
        } else {
            h5CallNativeResult.code = -1;
            h5CallNativeResult.msg = "参数有误，参数不能为空";
        }
    }

    /**
     * 根据key获取保存在本地的值
     */
    private void getString(H5CallNativeParam jsMessage, H5CallNativeResult h5CallNativeResult) {
        if (!StringUtils.isEmpty(jsMessage.dataJson)) {
            // The stored value goes into both result.data and the original message's dataJson, and
            // that message is also attached to the result.
            jsMessage.dataJson =  h5CallNativeResult.data = insideH5NativeService.getString(getActivity(), jsMessage.dataJson);
        } else {
            h5CallNativeResult.code = -1;
            h5CallNativeResult.msg = "参数有误，key不能为空";
        }
    }

    /**
     * 获取包名
     */
    private void getPackageName(H5CallNativeParam jsMessage, H5CallNativeResult h5CallNativeResult){
        // The package name is returned through both result.data and the message's dataJson, as in
        // getString.
        jsMessage.dataJson = h5CallNativeResult.data = AppUtils.getPackageName(getActivity());
    }


    //自定义一个标记，用来判断打开什么界面
    public void setOrderDebt(boolean orderDebt) {
        isOrderDebt = orderDebt;
    }

    private void getToWx() {
        try {
            Intent intent = new Intent(Intent.ACTION_MAIN);
            // Opens the WeChat launcher activity by explicit component; NEW_TASK starts it in its
            // own task.
            ComponentName cmp = new ComponentName("com.tencent.mm", "com.tencent.mm.ui.LauncherUI");
            intent.addCategory(Intent.CATEGORY_LAUNCHER);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setComponent(cmp);
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // If WeChat is not installed, startActivity throws ActivityNotFoundException and a
            // toast is shown instead.
            ToastUtils.show("检查到您手机没有安装微信，请安装后使用该功能");
        }
    }

    protected JsBridgeApi mJsBridgeApi;

    /**
     * Request code used to pick out the gallery result in onActivityResult.
     */
    private int PICK_IMAGE_REQUEST = 17;  //定义请求图库的标记

    /**
     * Holds the pending chooser callback from onShowFileChooser until onActivityResult delivers
     * it; null when no request is pending.
     */
    private ValueCallback<Uri[]> mFilePathCallback = null;

    /**
     * 调用图库
     */
    private void getToImage() {
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        // With multiple selection the picked items come back as ClipData, which onActivityResult
        // reads first.
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);   //选取多张图片
        startActivityForResult(Intent.createChooser(intent, "选择图片"), PICK_IMAGE_REQUEST);
    }

    /**
     * 实现onActivityResult返回图片
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == PICK_IMAGE_REQUEST) {
            Uri[] uris;
            // A multi-pick returns ClipData; each item's URI is copied in order, for example three
            // picked images give an array of three.
            if (resultCode == getActivity().RESULT_OK && data != null && data.getClipData() != null) {
                uris = new Uri[data.getClipData().getItemCount()];
                for (int i = 0; i < uris.length; i++) {
                    uris[i] = data.getClipData().getItemAt(i).getUri();
                }
            } else {
                // Handles a single pick or a cancel; parseResult returns null when the result is
                // not OK, which tells the WebView no file was chosen.
                uris = WebChromeClient.FileChooserParams.parseResult(resultCode, data);
            }
            try {
                if (mFilePathCallback != null) {
                    mFilePathCallback.onReceiveValue(uris);
                    // Clearing the callback after the first delivery means any later result with
                    // this request code is ignored.
                    mFilePathCallback = null;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onDestroy() {
        //移除webview的子视图
        webView.removeAllViews();
        // destroy
        webView.destroy();
        super.onDestroy();
    }
}
