/*
 * Drives the cashier screen through the shared base: each test logs in, opens the home tab, then
 * taps lists, keypads, popups and the cart. It checks both the views and the cart lines stored in
 * the fake server. Scale readings come in over a shadowed Bluetooth socket or a broadcast, tickets
 * are read back from a bound built-in printer, and order edits and prints are posted as EventBus
 * events. Waits cover each change that comes back from the server, since those arrive after the
 * tap.
 */
package com.calmeria.ouryue.farmersorder.module.home.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothSocket;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.calmeria.ouryue.PrinterHelperTest;
import com.calmeria.ouryue.farmersorder.R;
import com.calmeria.ouryue.farmersorder.activity.LoginActivity;
import com.calmeria.ouryue.farmersorder.activity.MainActivity;
import com.calmeria.ouryue.farmersorder.component.utils.LocalCacheUtils;
import com.calmeria.ouryue.farmersorder.module.home.domain.EditOrderEvent;
import com.calmeria.ouryue.farmersorder.module.home.domain.PrintOrderEvent;
import com.calmeria.ouryue.steelyardlibrary.SteelyardHelper;
import com.calmeria.ouryue.steelyardlibrary.enumeration.SteelyardStatusEnum;
import com.calmeria.ouryue.steelyardlibrary.enumeration.SteelyardTypeEnum;
import com.calmeria.ouryue.steelyardlibrary.utils.SteelyardUtils;
import com.geekdroid.common.uitls.SharePreferenceUtil;

import java.math.BigDecimal;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import com.sunmi.printerservice.BuiltInPrinterService;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;

import server.FakeServer;
import server.Store;

/** Jobs C1 to C16 and C26 to C28: the cashier screen, its search, the product detail, the cart and its customer. */
public class HomeFragmentTest extends CashierTestBase {

    @Test
    public void c1_cashierScreenShowsCategoriesProductsWarehouseAndEmptyCart() {
        openHome();
        // The first category and its first sub-category are selected on opening, so only the 叶菜类
        // products 白菜 and 菠菜 show.
        assertEquals(List.of("蔬菜", "禽蛋", "水果"), names(R.id.rv_first_category));
        assertEquals(List.of("叶菜类", "茄果类"), names(R.id.rv_second_category));
        assertEquals(List.of("白菜", "菠菜"), names(R.id.rv_product));
        assertEquals("一号仓", shown(R.id.tv_warehouse));
        assertEquals("临时客户", shown(R.id.tv_customer));
        assertEquals("0元", shown(R.id.tv_settle_amount));
        assertEquals("取单", shown(R.id.btn_take_off));
        assertEquals("赵老板", LocalCacheUtils.getInstance().getTenant().getPrincipal()); // for tickets
        // Log-in must also have cached the tenant and the unit multiples, not only filled the
        // screen's lists.
        assertEquals(new BigDecimal(2), LocalCacheUtils.getInstance().getWeightMatrixingMultiple("U1"));
    }

    @Test
    public void c2_categoryClickShowsItsProducts() {
        openHome();
        tapRow(R.id.rv_second_category, "茄果类");
        await(() -> names(R.id.rv_product).equals(List.of("西红柿")));
        tapRow(R.id.rv_first_category, "禽蛋");
        await(() -> names(R.id.rv_product).equals(List.of("鸡蛋")));
        assertEquals(List.of("蛋类"), names(R.id.rv_second_category));
    }

    @Test
    public void c3_switchWarehouseReloadsItsStock() {
        openHome();
        // cards show the sellable stock (the "一号多档" setting)
        SharePreferenceUtil.getInstance(app).setBooleanValue("farmers_show_sell", true);
        // The setting is read when products load, so closing the input reloads them and the cards
        // show sellable stock, 500 in 一号仓.
        tap(screen, R.id.input_close); // reloads the products
        await(() -> "可售:500.00".equals(stock()));
        tap(screen, R.id.rl_change);
        PopupWindow popup = shadowOf(app).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        ListView rows = (ListView) popup.getContentView();
        // Row 1 is 二号仓. Picking it closes the popup and reloads the stock, which is 100 there.
        rows.performItemClick(null, 1, 1);
        idle();
        assertFalse(popup.isShowing());
        assertEquals("二号仓", shown(R.id.tv_warehouse));
        await(() -> "可售:100.00".equals(stock()));
    }

    /** The sellable stock shown on the first product card. */
    private String stock() {
        return text(((RecyclerView) screen.findViewById(R.id.rv_product)).getChildAt(0), R.id.tv_sell_stock);
    }

    @Test
    public void c3_aSingleWarehouseOpensNoChoice() {
        // Logs in through the login screen as cashier1 instead of using openMain. That account is
        // expected to have a single warehouse, so the change row opens no popup.
        Intent next = logIn(start(LoginActivity.class, null), TENANT, "cashier1", "888888");
        start(MainActivity.class, next);
        // openHome is not used here, so home and screen are set by hand from the activity just
        // started.
        home = (HomeFragment) MainActivity.instance.getSupportFragmentManager().findFragmentByTag(HomeFragment.class.getName());
        screen = home.getView();
        await(() -> "一号仓".equals(shown(R.id.tv_warehouse)));
        tap(screen, R.id.rl_change);
        assertNull(shadowOf(app).getLatestPopupWindow());
    }

    @Test
    public void c4_c6_letterPadSearchesBy简码AndCloseRestoresTheCategory() {
        openHome();
        tap(screen, R.id.tv_search);
        assertEquals(View.VISIBLE, screen.findViewById(R.id.ll_input).getVisibility());
        // every key searches at once: each answer is awaited before the next key
        tap(screen, R.id.btn_X);
        // X matches two products and XH narrows them to one. The delete key then drops the H and
        // both come back.
        await(() -> names(R.id.rv_product).equals(List.of("西红柿", "西瓜")));
        tap(screen, R.id.btn_H);
        await(() -> names(R.id.rv_product).equals(List.of("西红柿")));
        assertEquals("XH", shown(R.id.tv_search));
        RecyclerView categories = screen.findViewById(R.id.rv_first_category);
        assertFalse(categories.getChildAt(0).hasOnClickListeners()); // greyed in search mode
        tap(screen, R.id.rl_delete);
        await(() -> names(R.id.rv_product).size() == 2);
        assertEquals("X", shown(R.id.tv_search));
        tap(screen, R.id.btn_AC);
        assertEquals("", shown(R.id.tv_search));
        RecyclerView products = screen.findViewById(R.id.rv_product);
        // names() reads only the rows laid out, so the adapter count is checked instead.
        await(() -> products.getAdapter().getItemCount() == 5); // all, more than the grid shows
        tap(screen, R.id.btn_Q); // no product has a Q
        await(() -> names(R.id.rv_product).isEmpty());
        // Confirm hides the pad but keeps the empty result. Only input_close restores the
        // category's products and the category clicks.
        tap(screen, R.id.btn_confirm);
        assertEquals(View.GONE, screen.findViewById(R.id.ll_input).getVisibility());
        // C6
        tap(screen, R.id.input_close);
        assertEquals("", shown(R.id.tv_search));
        await(() -> names(R.id.rv_product).equals(List.of("白菜", "菠菜")));
        assertTrue(categories.getChildAt(0).hasOnClickListeners());
    }

    @Test
    public void c5_keyboardSearchRunsOnTheImeSearchKey() {
        openHome();
        tap(screen, R.id.btn_language);
        EditText search = screen.findViewById(R.id.et_search);
        assertEquals(View.VISIBLE, search.getVisibility());
        search.setText("jd");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        await(() -> names(R.id.rv_product).equals(List.of("鸡蛋")));
        search.setText("  "); // a blank keyword searches nothing (it would list every product)
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        settle();
        // After settling, the list must still hold the earlier 鸡蛋 result.
        assertEquals(List.of("鸡蛋"), names(R.id.rv_product));
    }

    @Test
    public void c7_keypadAddsALineAndMergesTheSameSkuAtTheSamePrice() {
        openHome();
        tapRow(R.id.rv_product, "白菜");
        assertEquals("白菜", text(detail(), R.id.tv_name));
        assertEquals("2.20", text(detail(), R.id.tv_price));
        tap(detail(), R.id.btn_confirm);
        // Confirm with no count is refused with a toast and adds nothing.
        assertEquals("数量不能为空", toast());
        type("3");
        // 3 at 2.20 gives 6.60.
        assertEquals("6.60", text(detail(), R.id.tv_amount));
        tap(detail(), R.id.btn_confirm);
        await(() -> names(R.id.rv_settle_product).size() == 1);
        assertEquals("6.60元", shown(R.id.tv_settle_amount));
        addToCart("白菜", "2", null); // same price: merged
        // 3 + 2 = 5 on one line, because the price is the same.
        await(() -> cart().get(0).skuCount.intValue() == 5);
        assertEquals(1, cart().size());
        tapRow(R.id.rv_product, "白菜");
        type("1");
        tap(detail(), R.id.ll_price);
        type("C3");
        tap(detail(), R.id.btn_confirm);
        // C clears the shown price before 3 is typed. A different price for a SKU already in the
        // cart is refused.
        assertEquals("添加商品失败，价格不一致", toast());
    }

    @Test
    public void c7_aSecondPointInTheCountIsIgnored() {
        openHome();
        tapRow(R.id.rv_product, "白菜");
        type("1.5.");
        // The first point is kept and the second is dropped, giving 1.5.
        assertEquals("1.5", text(detail(), R.id.tv_count));
    }

    @Test
    public void c8_aScaleReadingFillsTheWeighedCountUntilOneIsTyped() throws Exception {
        // the Bluetooth scale chosen in the settings, which the main screen connects at start
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        // The main screen connects to this address at start, so it must be set before openHome.
        SharePreferenceUtil.getInstance(app).setStringValue("STEELYARD_MAC_ADDRESS", "00:11:22:33:44:55");
        openHome();
        tapRow(R.id.rv_product, "白菜"); // sold by the 斤, 2 to the kilogram
        // the scale's end of the RFCOMM link
        BluetoothSocket socket = BluetoothAdapter.getDefaultAdapter().getRemoteDevice("00:11:22:33:44:55")
                .createRfcommSocketToServiceRecord(UUID.randomUUID());
        // The reading is written as GBK bytes into the socket's input stream.
        shadowOf(socket).getInputStreamFeeder().write("1.50".getBytes(Charset.forName("GBK")));
        await(() -> text(detail(), R.id.tv_weight_count).contains("公斤"));
        assertEquals("秤数值:1.50 公斤", text(detail(), R.id.tv_weight_count));
        // 1.50 kg at 2 斤 to the kilogram gives 3.00 斤, and 3 × 2.20 shows as 6.6000.
        assertEquals("3.00", text(detail(), R.id.tv_count));
        assertEquals("6.6000", text(detail(), R.id.tv_amount));
        tap(detail(), R.id.btn_confirm);
        await(() -> cart().size() == 1);
        assertEquals(0, new BigDecimal(3).compareTo(cart().get(0).skuCount));
        // once a count is typed, readings no longer replace it
        tapRow(R.id.rv_product, "白菜");
        type("7");
        shadowOf(socket).getInputStreamFeeder().write("2.00".getBytes(Charset.forName("GBK")));
        await(() -> text(detail(), R.id.tv_weight_count).contains("2.00"));
        // Waiting for 2.00 proves the new reading arrived, so the unchanged 7 shows that the typed
        // count wins.
        assertEquals("7", text(detail(), R.id.tv_count));
        // the link's last state change must reach the main screen while it is still there
        SteelyardHelper.getInstance(app).disConnect(null);
        await(() -> MainActivity.instance.steelyardStatus == SteelyardStatusEnum.DISCONNECT);
    }

    @Test
    public void c8_theScaleStatusPollLeavesAClosedScreenAlone() throws Exception {
        openHome();
        tapRow(R.id.rv_product, "白菜");
        // Here the reading arrives as a QSB broadcast, with no Bluetooth link set up.
        SteelyardUtils.getInstance().sendDataBroadcast(app, SteelyardTypeEnum.QSB, "1.50");
        await(() -> text(detail(), R.id.tv_weight_count).contains("公斤"));
        closeScreens(); // the main screen goes (log out, exit) while the poll runs on
        Thread.sleep(5_500); // a poll now finds the last reading over 3 s old
        // The test passes if the pending poll runs after the screens are gone without throwing.
        idle();
    }

    @Test
    public void c9_pickingThePackageSkuShowsItsUnitPriceAndMultiple() {
        openHome();
        tapRow(R.id.rv_product, "白菜");
        assertEquals("斤", text(detail(), R.id.tv_unit));
        RecyclerView skus = detail().findViewById(R.id.rv_sku);
        skus.getChildAt(1).performClick(); // 袋 of 20 斤
        idle();
        assertEquals("袋", text(detail(), R.id.tv_unit));
        assertEquals("45", text(detail(), R.id.tv_price));
        assertEquals("20", text(detail(), R.id.tv_count));
        // Picking the 袋 SKU switches the unit and the price to 45, and the count shows 20, so 45 ×
        // 20 = 900. The cart line then takes SKU S2.
        assertEquals("900", text(detail(), R.id.tv_amount));
        tap(detail(), R.id.btn_confirm);
        await(() -> cart().size() == 1);
        assertEquals("S2", cart().get(0).productSkuId);
    }

    @Test
    public void c10_editingACartLineReplacesItsCountAndPrice() {
        openHome();
        addToCart("白菜", "3", null);
        String id = cart().get(0).shoppingCartId;
        RecyclerView lines = screen.findViewById(R.id.rv_settle_product);
        // Tapping a cart line reopens the detail with that line's count of 3.
        lines.getChildAt(0).performClick();
        idle();
        assertEquals("3", text(detail(), R.id.tv_count));
        type("C5"); // clear key, then 5
        tap(detail(), R.id.ll_price);
        type("C2");
        tap(detail(), R.id.btn_confirm);
        await(() -> total("10"));
        assertEquals(1, cart().size());
        // 5 at 2 gives 10, and the line keeps its shoppingCartId, so the edit replaced it rather
        // than adding a second line.
        assertEquals(id, cart().get(0).shoppingCartId);
        assertEquals(0, new BigDecimal(5).compareTo(cart().get(0).skuCount));
    }

    @Test
    public void c11_c12_c13_chooseDeleteAndClearCartLines() {
        openHome();
        addToCart("白菜", "3", null);
        addToCart("菠菜", "2", null);
        tap(screen, R.id.btn_delete); // nothing chosen: nothing deleted
        settle();
        assertEquals(2, cart().size());
        RecyclerView lines = screen.findViewById(R.id.rv_settle_product);
        tap(lines.getChildAt(0), R.id.cb_choose);
        assertEquals("(1)", shown(R.id.tv_choose_count));
        // One of two lines chosen shows (1) and leaves choose-all unchecked. Choosing both checks
        // it.
        assertFalse(((CheckBox) screen.findViewById(R.id.cb_choose_all)).isChecked());
        tap(lines.getChildAt(1), R.id.cb_choose);
        assertEquals("(2)", shown(R.id.tv_choose_count));
        assertTrue(((CheckBox) screen.findViewById(R.id.cb_choose_all)).isChecked());
        tap(screen, R.id.cb_choose_all); // unchecks every line
        assertEquals(View.GONE, screen.findViewById(R.id.tv_choose_count).getVisibility());
        // C12: delete the chosen line
        tap(lines.getChildAt(1), R.id.cb_choose);
        tap(screen, R.id.btn_delete);
        await(() -> names(R.id.rv_settle_product).size() == 1);
        assertEquals(1, cart().size());
        // The chosen second line, 菠菜, is gone, and the line left holds S1, the SKU 白菜 was added
        // with.
        assertEquals("S1", cart().get(0).productSkuId);
        // C13: clear the cart
        tap(screen, R.id.btn_delete_order);
        await(() -> names(R.id.rv_settle_product).isEmpty());
        assertTrue(cart().isEmpty());
        assertEquals("0元", shown(R.id.tv_settle_amount));
    }

    /** Taps a row of the batch price popup. */
    private void fillPrices(int row) {
        tap(screen, R.id.btn_batch_input_customer_price);
        PopupWindow popup = shadowOf(app).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        ListView rows = (ListView) popup.getContentView();
        // The row view is built from the popup's adapter and clicked. Each pick is expected to
        // close the popup.
        rows.getAdapter().getView(row, null, rows).performClick();
        idle();
        assertFalse(popup.isShowing());
    }

    @Test
    public void c14_c15_batchFillOnlyEmptyPricesThenClearThemAll() {
        openHome();
        fillPrices(0); // an empty cart asks for no prices
        addToCart("白菜", "2", "0");
        addToCart("菠菜", "1", "5");
        // 白菜 at 0 adds nothing, so the total is 1 × 5 = 5.
        assertEquals("5元", shown(R.id.tv_settle_amount)); // the line without a price is not counted
        fillPrices(0); // 客户价: the walk-in customer pays the sell price
        await(() -> total("10"));
        // 白菜's empty price becomes 2.5, so 2 × 2.5 + 5 = 10, and 菠菜's typed 5 is not replaced.
        assertEquals(0, new BigDecimal("2.5").compareTo(cart().get(0).skuAddedPrice));
        assertEquals(0, new BigDecimal(5).compareTo(cart().get(1).skuAddedPrice)); // kept
        fillPrices(2); // C15
        await(() -> total("0"));
        fillPrices(1); // 收银价
        // With cashier prices, 白菜 gives 2 × 2.20 = 4.40 of the 8.2, and the rest comes from 菠菜's
        // price.
        await(() -> total("8.2"));
    }

    @Test
    public void c16_printButtonPrintsAPreviewTicketOfTheCart() {
        // The printer is bound before the screen opens, so its lines can be read back after the
        // print.
        BuiltInPrinterService.Printer printer = PrinterHelperTest.bindSunmiPrinter();
        openHome();
        addToCart("白菜", "3", null);
        tap(screen, R.id.btn_print);
        List<String> ticket = printer.getLines();
        assertEquals("绿源农批", ticket.get(0)); // a preview has no pay way to head it
        // 3 斤 at 2.20 makes 6.60.
        assertTrue(ticket.contains("1.白菜        3 斤    2.20/6.60"));
        assertTrue(ticket.contains("订单总金额:6.6"));
        assertTrue(ticket.contains("收银员:管理员"));
    }

    @Test
    public void c26_anOrderLoadedForEditingBecomesTheCartOfItsCustomer() {
        openHome();
        EditOrderEvent unknown = new EditOrderEvent();
        unknown.sellOrderId = "SO-404";
        EventBus.getDefault().post(unknown);
        // An unknown id ends in a toast starting with 订单不存在, awaited because it comes back from
        // the server.
        await(() -> toast() != null && toast().startsWith("订单不存在"));
        EditOrderEvent edit = new EditOrderEvent();
        edit.sellOrderId = "SO-1001"; // 张记餐馆: 20 斤 白菜 at 2.50, 30 鸡蛋 at 0.80
        EventBus.getDefault().post(edit);
        await(() -> names(R.id.rv_settle_product).size() == 2);
        assertEquals("张记餐馆", shown(R.id.tv_customer));
        // 20 × 2.50 + 30 × 0.80 = 50 + 24 = 74, and the lines belong to CU1, 张记餐馆.
        assertTrue(total("74"));
        assertEquals("CU1", cart().get(0).customerId);
    }

    @Test
    public void c27_anOrderPrintsByItsId() {
        BuiltInPrinterService.Printer printer = PrinterHelperTest.bindSunmiPrinter();
        openHome();
        PrintOrderEvent unknown = new PrintOrderEvent();
        unknown.sellOrderId = "SO-404";
        EventBus.getDefault().post(unknown);
        await(() -> "打印失败，未找到订单".equals(toast()));
        PrintOrderEvent print = new PrintOrderEvent();
        print.sellOrderId = "SO-1001";
        EventBus.getDefault().post(print);
        await(() -> !printer.getLines().isEmpty());
        List<String> ticket = printer.getLines();
        // A stored order heads its ticket with its pay way, 货到付款, unlike the cart preview.
        assertEquals("货到付款", ticket.get(0));
        assertTrue(ticket.containsAll(List.of("买家名:张记餐馆", "1.白菜        20 斤   2.50/50.00", "2.鸡蛋        30 个   0.80/24.00",
                "订单总金额:74")));
    }

    @Test
    public void c28_theChosenCustomerGetsItsOwnCart() {
        openHome();
        addToCart("白菜", "3", null);
        pickCustomer("张记餐馆");
        await(() -> names(R.id.rv_settle_product).isEmpty()); // the walk-in customer's cart stays behind
        addToCart("菠菜", "2", null);
        // cart() returns the stored lines of every customer: the walk-in customer's line
        // T1anonymous first, then CU1's 菠菜.
        assertEquals("CU1", cart().get(1).customerId);
        assertEquals("T1anonymous", cart().get(0).customerId);
    }
}
