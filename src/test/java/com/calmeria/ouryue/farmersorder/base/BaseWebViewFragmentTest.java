/*
 * Checks the web tabs. Each tab's WebViewFragment loads its page address with the session token
 * appended. Calls from a page go through the JsBridgeApi JavaScript interface into the native
 * handler, and the reply is evaluated back into the page. callNative plays the page's part: it
 * builds the JSON message, invokes the interface, runs the main looper and parses the result call
 * out of the last evaluated script. Each test then checks the reply together with its side effect:
 * saved preferences, printed lines, started activities, fragments shown or FakeServer state.
 */
package com.calmeria.ouryue.farmersorder.base;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.provider.MediaStore;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;

import com.calmeria.ouryue.PrinterHelperTest;
import com.calmeria.ouryue.farmersorder.AppTestBase;
import com.calmeria.ouryue.farmersorder.R;
import com.calmeria.ouryue.farmersorder.activity.LoginActivity;
import com.calmeria.ouryue.farmersorder.activity.MainActivity;
import com.calmeria.ouryue.farmersorder.component.utils.LocalCacheUtils;
import com.calmeria.ouryue.farmersorder.module.bill.fragment.BillFragment;
import com.calmeria.ouryue.farmersorder.module.home.fragment.CollectionPaymentFragment;
import com.calmeria.ouryue.farmersorder.module.order.activity.SortingProductActivity;
import com.calmeria.ouryue.farmersorder.module.order.fragment.OrderFragment;
import com.calmeria.ouryue.farmersorder.module.order.param.SortingWebParam;
import com.calmeria.ouryue.farmersorder.module.pay.PayFragment;
import com.calmeria.ouryue.farmersorder.module.product.fragment.ProductFragment;
import com.calmeria.ouryue.jslibrary.JsBridgeApi;
import com.calmeria.ouryue.jslibrary.domain.H5CallNativeResult;
import com.geekdroid.common.uitls.SharePreferenceUtil;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.sunmi.printerservice.BuiltInPrinterService;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.Arrays;

import server.FakeServer;
import server.Store;

/** Jobs H1 to H17: the web tabs, and a page's calls through the JS bridge to h5CallNative and back. */
public class BaseWebViewFragmentTest extends AppTestBase {

    /** Opens a tab and returns its web fragment. */
    public static <T extends BaseWebViewFragment> T tab(MainActivity main, int id, Class<T> cls) {
        // The fragment is found by its class name as the tag. If the tab holds a fragment of
        // another class, cast throws ClassCastException instead of failing an assertion.
        click(main, id);
        return cls.cast(main.getSupportFragmentManager().findFragmentByTag(cls.getName()));
    }

    /**
     * Static counter shared by every callNative call in the JVM. Each call gets a new id, so the
     * check on the reply's id ties it to this call rather than an earlier one.
     */
    private static int lastId;

    /** What a page does: window.NativeBridge.callNative(json); returns what the bridge hands back to the page. */
    public static H5CallNativeResult callNative(BaseWebViewFragment page, int methodType, String dataJson) {
        // The message has the shape a page would send: a numeric id, the methodType that selects
        // the native action, and dataJson as a string argument, which may be null or empty.
        JsonObject param = new JsonObject();
        param.addProperty("id", ++lastId);
        param.addProperty("methodType", methodType);
        param.addProperty("dataJson", dataJson);
        ((JsBridgeApi) shadowOf(page.webView).getJavascriptInterface(JsBridgeApi.JS_INTERFACE_NAME)).callNative(param.toString());
        // The bridge's reply is evaluated through the main looper. Idling first makes sure it has
        // run before the last evaluated script is read.
        idle();
        String js = shadowOf(page.webView).getLastEvaluatedJavascript();
        assertTrue(js, js.startsWith(JsBridgeApi.JS_RESULT_FUNCTION + "("));
        // The script has the form FUNCTION(json). The substring starts after the function name and
        // its "(", and ends before the final ")". For a name of length n and a script of length L,
        // it keeps characters n+1 up to L-1.
        H5CallNativeResult result = new Gson().fromJson(js.substring(JsBridgeApi.JS_RESULT_FUNCTION.length() + 1, js.length() - 1), H5CallNativeResult.class);
        // Only the last evaluated script is read. A reply from any other call, or no reply at all,
        // would fail here.
        assertEquals(lastId, result.id);
        return result;
    }

    /** H1 to H4 */
    @Test
    public void h1_h4_eachWebTabLoadsItsPageWithTheToken() {
        MainActivity main = openMain();
        String token = "token=" + LocalCacheUtils.getInstance().getToken();
        // substring(6) drops the six characters of "token=" and leaves the bare token, which must
        // be one the fake server issued.
        assertTrue(FakeServer.state().tokens.containsKey(token.substring(6))); // the one the server issued at log-in
        OrderFragment order = tab(main, R.id.cb_order, OrderFragment.class);
        assertEquals("https://app.example/order?" + token, shadowOf(order.webView).getLastLoadedUrl());
        // Returning true means the WebView client handles the link itself by loading it in the
        // same WebView. The next line checks this.
        assertTrue(shadowOf(order.webView).getWebViewClient().shouldOverrideUrlLoading(order.webView, "https://app.example/order/2"));
        assertEquals("https://app.example/order/2", shadowOf(order.webView).getLastLoadedUrl()); // links open in the app
        assertEquals("https://app.vendor.example/product?" + token, shadowOf(tab(main, R.id.cb_product, ProductFragment.class).webView).getLastLoadedUrl());
        assertEquals("https://app.vendor.example/settlement?" + token, shadowOf(tab(main, R.id.cb_pay, PayFragment.class).webView).getLastLoadedUrl());
        BillFragment bill = tab(main, R.id.cb_bill, BillFragment.class);
        // The report address adds the cached user's tenant id before the token.
        assertEquals("https://orders.example/report?tenantId=T1&" + token, shadowOf(bill.webView).getLastLoadedUrl());
        // without a cached user the report carries no tenant
        SharePreferenceUtil.getInstance(app).remove("user_key");
        // With the user_key preference removed there is no cached user, so re-running initView
        // builds the address without a tenant parameter.
        bill.initView();
        assertEquals("https://orders.example/report?" + token, shadowOf(bill.webView).getLastLoadedUrl());
    }

    /** H1: a page from a file reads no other file and reaches no other origin. */
    @Test
    public void h1_filePagesReachNoOtherFiles() {
        WebSettings settings = tab(openMain(), R.id.cb_order, OrderFragment.class).webView.getSettings();
        // Both file-URL access flags are checked off on the order tab's WebView settings.
        assertFalse(settings.getAllowUniversalAccessFromFileURLs());
        assertFalse(settings.getAllowFileAccessFromFileURLs());
    }

    /** H5 to H7: the page saves a string and reads it back; an unknown method type saves too; an empty key is refused. */
    @Test
    public void h5_h6_h7_pageSavesAndReadsAString() {
        OrderFragment page = tab(openMain(), R.id.cb_order, OrderFragment.class);
        // Type 0 splits the data at its first dash into key and value. So "printer-80mm" stores
        // 80mm under the key printer.
        assertEquals(200, callNative(page, 0, "printer-80mm").code);
        assertEquals("80mm", SharePreferenceUtil.getInstance(app).getStringValue("printer"));
        // Type 11 has no handler of its own and saves the pair the way type 0 does. The read that
        // follows shows this.
        callNative(page, 11, "paper-a4");
        H5CallNativeResult read = callNative(page, 1, "paper");
        assertEquals("a4", read.data);
        // The read reply carries the value both as data and echoed in jsMessage.dataJson.
        assertEquals("a4", read.jsMessage.dataJson);
        // A save with empty data is refused with a message and stores nothing.
        assertEquals("参数有误，参数不能为空", callNative(page, 0, "").msg);
        H5CallNativeResult empty = callNative(page, 1, "");
        // A read with an empty key returns code -1 rather than 200.
        assertEquals(-1, empty.code);
        assertEquals("参数有误，key不能为空", empty.msg);
    }

    /** H5, H6: the value is all that follows the first dash; data without a dash is refused. */
    @Test
    public void h5_h6_aSavedValueKeepsItsDashes() {
        OrderFragment page = tab(openMain(), R.id.cb_order, OrderFragment.class);
        callNative(page, 0, "day-2024-06-05");
        // Only the first dash splits, so a value that contains further dashes comes back whole.
        assertEquals("2024-06-05", callNative(page, 1, "day").data);
        // Data with no dash at all cannot be split into key and value and is refused.
        assertEquals("参数有误，参数格式不正确", callNative(page, 0, "day").msg);
    }

    /** H8, I2: the order page prints an order: the cashier fetches it from the server and the Sunmi printer prints the ticket. */
    @Test
    public void h8_pagePrintsAnOrderTicket() {
        // The test binds a fake built-in printer whose printed lines can be read back.
        BuiltInPrinterService.Printer printer = PrinterHelperTest.bindSunmiPrinter();
        OrderFragment page = tab(openMain(), R.id.cb_order, OrderFragment.class);
        // An empty order number is refused at once, before any request is made.
        assertEquals("参数有误，参数不能为空", callNative(page, 2, "").msg);
        assertEquals(200, callNative(page, 2, "SO-1001").code);
        // The reply comes back before printing finishes, because the order is fetched from the
        // server and printed afterwards. So the test waits for the total line.
        await(() -> printer.getLines().contains("订单总金额:74"));
        assertTrue(printer.getLines().containsAll(Arrays.asList("买家名:张记餐馆", "1.白菜        20 斤   2.50/50.00")));
        assertTrue(page.isVisible()); // the page stays
    }

    /** H9 */
    @Test
    public void h9_pageReadsThePackageName() {
        // Type 3 ignores its data, so null is accepted, and returns the app's package name.
        assertEquals(app.getPackageName(), callNative(tab(openMain(), R.id.cb_order, OrderFragment.class), 3, null).data);
    }

    /** H10: the order's customer and lines go into the cashier's cart, and the cashier tab opens. */
    @Test
    public void h10_pageEditsAnOrderInTheCashier() {
        MainActivity main = openMain();
        OrderFragment page = tab(main, R.id.cb_order, OrderFragment.class);
        // An empty order number is refused, and the page stays on the order tab.
        assertEquals(-1, callNative(page, 4, "").code);
        assertTrue(page.isVisible());
        assertEquals(200, callNative(page, 4, "SO-1001").code);
        // Editing an order switches the shell to the home (cashier) tab.
        assertTrue(main.cbHome.isChecked());
        // The order's lines are added to the server cart asynchronously. Each line is checked to
        // belong to the order's customer.
        await(() -> FakeServer.state().carts.size() == 2);
        for (Store.CartLine line : FakeServer.state().carts) {
            assertEquals("CU1", line.customerId);
        }
        assertEquals("张记餐馆", text(main.getWindow().getDecorView(), R.id.tv_customer));
    }

    /** H11 */
    @Test
    public void h11_pageSendsTheUserToLogIn() {
        MainActivity main = openMain();
        // Type 5 finishes the main screen and starts the login screen.
        assertEquals(200, callNative(tab(main, R.id.cb_order, OrderFragment.class), 5, null).code);
        assertTrue(main.isFinishing());
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    /** H14: type 0 sorts by product; bad parameters only say so. */
    @Test
    public void h14_pageOpensASortingTask() {
        MainActivity main = openMain();
        OrderFragment page = tab(main, R.id.cb_order, OrderFragment.class);
        // Earlier starts are cleared, so the null check after the bad call sees only what that
        // call started.
        shadowOf(main).clearNextStartedActivities();
        // The data is cut-off JSON. The parse fails, a toast reports it and no activity starts.
        callNative(page, 8, "{type:");
        assertEquals("分拣参数有误", toast());
        assertNull(shadowOf(main).getNextStartedActivity());
        callNative(page, 8, "{\"type\":0,\"sortingItemParams\":[{\"sortingId\":\"ST-1\",\"productSkuIds\":[\"S1\"]}]}");
        Intent sorting = shadowOf(main).getNextStartedActivity();
        assertEquals(SortingProductActivity.class.getName(), sorting.getComponent().getClassName());
        // The parsed sorting parameters travel to SortingProductActivity as a serializable extra
        // under sortingWebParam.
        SortingWebParam param = (SortingWebParam) sorting.getSerializableExtra("sortingWebParam");
        assertEquals("ST-1", param.getSortingItemParams().get(0).getSortingId());
    }

    /** H15: only the settlement page sets the flag that lets its page open the collection centre. */
    @Test
    public void h15_settlementPageOpensTheCollectionCentre() {
        MainActivity main = openMain();
        // Sent from the order page, type 9 adds no collection fragment, because the flag it needs
        // is not set there.
        callNative(tab(main, R.id.cb_order, OrderFragment.class), 9, null);
        assertNull(main.getSupportFragmentManager().findFragmentByTag(CollectionPaymentFragment.class.getName()));
        callNative(tab(main, R.id.cb_pay, PayFragment.class), 9, null);
        // The fragment transaction is queued, so the looper must run before the fragment exists
        // and is visible.
        idle();
        assertTrue(main.getSupportFragmentManager().findFragmentByTag(CollectionPaymentFragment.class.getName()).isVisible());
    }

    /** H16 */
    @Test
    public void h16_pageOpensWeChatOrSaysItIsMissing() {
        MainActivity main = openMain();
        OrderFragment page = tab(main, R.id.cb_order, OrderFragment.class);
        // With checkActivities on, starting an activity that nothing resolves throws. The app
        // turns that into its not-installed toast.
        shadowOf(app).checkActivities(true); // as on a device: an activity that is not installed cannot start
        callNative(page, 10, null);
        assertEquals("检查到您手机没有安装微信，请安装后使用该功能", toast());
        ComponentName weChat = new ComponentName("com.tencent.mm", "com.tencent.mm.ui.LauncherUI");
        // The test registers the launcher component with a MAIN/LAUNCHER filter. After that the
        // package's launch intent resolves, and the next start goes to that component.
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(weChat);
        IntentFilter launcher = new IntentFilter(Intent.ACTION_MAIN);
        launcher.addCategory(Intent.CATEGORY_LAUNCHER);
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(weChat, launcher);
        callNative(page, 10, null);
        assertEquals(weChat, shadowOf(main).getNextStartedActivity().getComponent());
    }

    /** Stands in for the system WebView provider, which Robolectric lacks, where it reads a picker's result. */
    @Implements(WebChromeClient.FileChooserParams.class)
    public static class ShadowFileChooserParams {
        @Implementation
        protected static Uri[] parseResult(int resultCode, Intent data) {
            // The picker's result is turned into a one-element array only for RESULT_OK with a
            // data URI. A cancelled pick or an empty result gives null.
            return resultCode == Activity.RESULT_OK && data != null && data.getData() != null ? new Uri[]{data.getData()} : null;
        }
    }

    /** H17 */
    @Test
    @Config(shadows = ShadowFileChooserParams.class)
    public void h17_pickedImageReachesThePagesFileInput() {
        MainActivity main = openMain();
        OrderFragment page = tab(main, R.id.cb_order, OrderFragment.class);
        // A one-slot array holds the callback's argument, because the lambda cannot assign a local
        // variable.
        Uri[][] picked = new Uri[1][];
        ValueCallback<Uri[]> fileInput = uris -> picked[0] = uris;
        shadowOf(page.webView).getWebChromeClient().onShowFileChooser(page.webView, fileInput, null);
        // Cancelling the first chooser must hand null to the file input.
        shadowOf(main).receiveResult(shadowOf(main).getNextStartedActivityForResult().intent, Activity.RESULT_CANCELED, null);
        assertNull(picked[0]);
        shadowOf(page.webView).getWebChromeClient().onShowFileChooser(page.webView, fileInput, null);
        Intent chooser = shadowOf(main).getNextStartedActivityForResult().intent;
        // The app starts a chooser that wraps an ACTION_PICK intent aimed at the external image
        // store.
        Intent pick = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, pick.getData());
        Uri image = Uri.parse("content://media/external/images/media/5");
        shadowOf(main).receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(image));
        // The picked URI reaches the file input callback as the only element of the array.
        assertArrayEquals(new Uri[]{image}, picked[0]);
    }
}
