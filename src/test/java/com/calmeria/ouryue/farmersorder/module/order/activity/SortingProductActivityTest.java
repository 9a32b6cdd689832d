/*
 * Tests the by-product sorting screen against the fake server's store. It also holds the static
 * helpers that the by-customer test imports. Each test opens the first seeded task through the
 * native bridge with type 0. It then drives rows, the scale, the keypad, dialogs and the basket
 * spinner, and checks both the widgets and the lines in FakeServer's state. Taps that save start
 * HttpConnService without running it; runSave must follow each such tap so the save runs, its
 * result broadcast arrives and the screen updates or rolls back. The category list that the
 * screens share is emptied before every test.
 */
package com.calmeria.ouryue.farmersorder.module.order.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calmeria.ouryue.farmersorder.AppTestBase;
import com.calmeria.ouryue.farmersorder.R;
import com.calmeria.ouryue.farmersorder.activity.MainActivity;
import com.calmeria.ouryue.farmersorder.component.net.HttpConnService;
import com.calmeria.ouryue.farmersorder.module.order.param.SortingResultParam;
import com.calmeria.ouryue.farmersorder.service.impl.InsideH5NativeServiceImpl;
import com.calmeria.ouryue.steelyardlibrary.enumeration.SteelyardTypeEnum;
import com.calmeria.ouryue.steelyardlibrary.utils.SteelyardUtils;

import java.math.BigDecimal;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import server.FakeServer;
import server.Store;

/** Jobs G1 to G8 (by product), G17 and G18: the by-product sorting screen. */
@Config(qualifiers = "w1280dp-h800dp") // the sorting screens are laid out for a POS tablet
public class SortingProductActivityTest extends AppTestBase {

    /**
     * Unlike the customer screen, the by-product parameter carries only the sorting id, and the
     * screen loads its products itself.
     */
    private SortingProductActivity open() {
        MainActivity main = openMain();
        Store.Sorting task = FakeServer.state().sortings.get(0);
        // Type 0 selects the by-product screen in the bridge.
        new InsideH5NativeServiceImpl().sorting(main, "{\"type\":0,\"sortingItemParams\":[{\"sortingId\":\"" + task.sortingId + "\"}]}");
        SortingProductActivity screen = start(SortingProductActivity.class, started(main, SortingProductActivity.class));
        // The left pane fills only after the products have loaded; settle then lets the first
        // product's customers appear on the right.
        await(() -> ((RecyclerView) screen.findViewById(R.id.rv_left)).getAdapter().getItemCount() > 0);
        settle();
        return screen;
    }

    /** The row at that position, scrolled into sight as a user would. */
    static View row(BaseSortingActivity screen, int list, int position) {
        // Used by both test classes, so it takes the shared base activity type.
        RecyclerView rv = screen.findViewById(list);
        // RecyclerView only creates holders for rows in sight, so the row is scrolled into sight
        // and laid out first; for a row that still has no holder, findViewHolderForAdapterPosition
        // returns null and this throws.
        rv.scrollToPosition(position);
        idle();
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * Without this step, a category ticked by g3 would still filter later tests, because the list
     * is static.
     */
    @Before
    public void noCategoryChosen() {
        BaseSortingActivity.sortingProdCategoryList.clear(); // a static list: kept between screens as in the app
    }

    @Test
    public void g1_g2_h5OpensTheTaskByProduct() {
        MainActivity main = openMain();
        // Text that is not JSON is refused with a toast, and started returns null because no
        // sorting screen was launched.
        new InsideH5NativeServiceImpl().sorting(main, "not json");
        assertEquals("分拣参数有误", toast());
        assertNull(started(main, SortingProductActivity.class));

        SortingProductActivity screen = open();
        // Four lines across the task and none sorted; the first product is 白菜, and its first
        // customer is 张记餐馆.
        assertEquals("分拣总进度:0/4", screen.tvProgress.getText().toString());
        assertEquals("白菜", text(row(screen, R.id.rv_left, 0), R.id.tv_name));
        assertEquals("张记餐馆", text(row(screen, R.id.rv_right, 0), R.id.tv_customer_name));
    }

    /** As a scale service reports a reading (in kg, the default scale unit). */
    static void weigh(String kg) {
        // The reading is wrapped in the scale's text frame and sent as the library's data
        // broadcast, and idle lets the screen's receiver update the weight before returning.
        SteelyardUtils.getInstance().sendDataBroadcast(RuntimeEnvironment.getApplication(), SteelyardTypeEnum.QSB, "ST,GS, " + kg + "kg");
        idle();
    }

    /** Runs the save the screen started, as Android runs HttpConnService, and waits for its result broadcast. */
    static void runSave() {
        // Takes the next started service intent that targets HttpConnService, so each call
        // consumes one save in the order the screen started them.
        Intent intent = next(shadowOf(RuntimeEnvironment.getApplication())::getNextStartedService, HttpConnService.class);
        assertNotNull("no save started", intent);
        // A one-slot array so the anonymous receiver can store the result into a local that it
        // captures.
        SortingResultParam[] result = new SortingResultParam[1];
        BroadcastReceiver receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent broadcast) {
                result[0] = (SortingResultParam) broadcast.getSerializableExtra("sortingResultParam");
            }
        };
        // The receiver is registered before the service runs so that its result broadcast is not
        // missed.
        RuntimeEnvironment.getApplication().registerReceiver(receiver, new IntentFilter("com.calmeria.hnst.action.result"));
        // The service is built from the captured intent and handed one start command, which is
        // what makes the save reach the fake server.
        ServiceController<HttpConnService> service = Robolectric.buildService(HttpConnService.class, intent).create().startCommand(0, 1);
        // Waits for the result broadcast, which carries a SortingResultParam; the screen's own
        // receiver acts on the same broadcast.
        await(() -> result[0] != null);
        RuntimeEnvironment.getApplication().unregisterReceiver(receiver);
        service.destroy(); // ends its worker thread; the app leaves the service running
    }

    static Store.SortingLine line(String productSkuId) {
        // get() throws if the store has no line for that sku.
        return FakeServer.state().sortingLines.stream().filter(l -> l.productSkuId.equals(productSkuId)).findFirst().get();
    }

    @Test
    public void g4_selectingAProductShowsItsCustomers() {
        SortingProductActivity screen = open();
        // Selecting the third product (西红柿) lists its only customer, 李家超市, with the planned amount
        // in 公斤.
        row(screen, R.id.rv_left, 2).performClick();
        idle();
        assertEquals("李家超市", text(row(screen, R.id.rv_right, 0), R.id.tv_customer_name));
        assertEquals("10公斤", text(row(screen, R.id.rv_right, 0), R.id.tv_planned_quantity));
    }

    @Test
    public void g5_sortsByScaleWeightLessTheBasket() {
        SortingProductActivity screen = open();
        screen.spSortingBasket.setSelection(1); // 塑料筐 1.5 kg
        // With the 1.5 kg basket, a 1.00 kg reading nets -0.50 kg, which is shown and then refused
        // when the row is tapped.
        weigh("1.00");
        assertEquals("净重:-0.50公斤", screen.tvWeightValue.getText().toString());
        row(screen, R.id.rv_right, 0).findViewById(R.id.rl_weighting).performClick();
        assertEquals("分拣重量不能小于0", toast());

        weigh("5.00");
        row(screen, R.id.rv_right, 0).findViewById(R.id.rl_weighting).performClick();
        runSave();
        assertEquals(1, line("S1").statusId);
        // A reading of 5.00 kg less 1.5 kg gives 3.5 kg, and 3.5 × 2 = 7.00 斤.
        assertEquals(0, new BigDecimal("7.00").compareTo(line("S1").completedQuantity)); // (5 - 1.5) kg in 斤
        assertEquals("已分拣:7.00斤", text(row(screen, R.id.rv_right, 0), R.id.tv_weight_value));
        assertEquals("分拣总进度:1/4", screen.tvProgress.getText().toString());
    }

    static int count(BaseSortingActivity screen, int list) {
        // The adapter's item count, not the child views, so rows outside the visible area are
        // counted too.
        return ((RecyclerView) screen.findViewById(list)).getAdapter().getItemCount();
    }

    /** Presses the keypad's keys for the text, then the given button. */
    static void keypad(String value, int button) {
        // The keypad is the latest popup the application showed, so the tap that opens it must
        // come just before this call.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ViewGroup keys = popup.getContentView().findViewById(R.id.ll_keys);
        // Each character is pressed by scanning every key row for a key with the same text. A
        // character with no key is skipped without notice, and every key whose text matches is
        // clicked.
        for (char c : value.toCharArray()) {
            for (int i = 0; i < keys.getChildCount(); i++) {
                ViewGroup row = (ViewGroup) keys.getChildAt(i);
                for (int j = 0; j < row.getChildCount(); j++) {
                    // Every child of ll_keys is cast to ViewGroup and every key to TextView, so a
                    // different layout makes this throw.
                    if (((TextView) row.getChildAt(j)).getText().toString().equals(String.valueOf(c))) {
                        row.getChildAt(j).performClick();
                    }
                }
            }
        }
        // The button is looked up in the popup, so R.id.btn_confirm and R.id.btn_append name the
        // popup's own buttons.
        popup.getContentView().findViewById(button).performClick();
        idle();
    }

    /** Ticks a first-level category in the open category popup. */
    static void tickCategory(int position) {
        // The row is asked from the list's adapter rather than taken from the list's children, and
        // its checkbox is clicked; ticking the same position again unticks it, as g3 shows.
        ListView parents = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.lv_parent_category);
        parents.getAdapter().getView(position, null, parents).findViewById(R.id.checkbox).performClick();
    }

    /** Fills the latest dialog's et_value and taps its btn_confirm. */
    static void confirmDialog(String value) {
        // Works on the latest dialog, so it can be called again on the same dialog after a refused
        // value.
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((TextView) dialog.findViewById(R.id.et_value)).setText(value);
        dialog.findViewById(R.id.btn_confirm).performClick();
        idle();
    }

    @Test
    public void g3_filtersByStatusCategoryGroupAndSearch() {
        SortingProductActivity screen = open();
        // The first page holds fewer products than a page, so the screen reports the end of the
        // list as soon as it opens.
        assertEquals("已滑到底部", toast()); // the first page is short: no more to load
        setText(screen, R.id.et_keyword, "西红柿");
        click(screen, R.id.btn_search);
        await(() -> count(screen, R.id.rv_left) == 1);
        assertEquals("西红柿", text(row(screen, R.id.rv_left, 0), R.id.tv_name));
        // No product matches 榴莲, so the customer pane empties as well; tv_remove clears the
        // keyword and brings back all four products.
        setText(screen, R.id.et_keyword, "榴莲");
        click(screen, R.id.btn_search);
        await(() -> count(screen, R.id.rv_left) == 0 && count(screen, R.id.rv_right) == 0);
        click(screen, R.id.tv_remove);
        await(() -> count(screen, R.id.rv_left) == 4);

        // Nothing is sorted at first. Marking S5 as done with zero and S4 as done with ten in the
        // store lets the sorted filter find two products after it is pressed again.
        click(screen, R.id.btn_sorted);
        await(() -> count(screen, R.id.rv_left) == 0);
        line("S5").statusId = 1; // sorted meanwhile on another device: 鸡蛋 as shortage, 西红柿 in full
        line("S5").completedQuantity = BigDecimal.ZERO;
        line("S4").statusId = 1;
        line("S4").completedQuantity = BigDecimal.TEN;
        click(screen, R.id.btn_sorted);
        await(() -> count(screen, R.id.rv_left) == 2);
        // Only 鸡蛋 was completed with zero, so the shortage filter leaves it alone, and the waiting
        // filter shows the other two products.
        click(screen, R.id.btn_shortage_status);
        await(() -> count(screen, R.id.rv_left) == 1);
        assertEquals("鸡蛋", text(row(screen, R.id.rv_left, 0), R.id.tv_name));
        click(screen, R.id.btn_wait_sorting);
        await(() -> count(screen, R.id.rv_left) == 2);
        click(screen, R.id.btn_all_status);
        await(() -> count(screen, R.id.rv_left) == 4);

        // Ticking 禽蛋 also sets the category label to 禽蛋/蛋类 1; ticking it a second time removes the
        // filter and all four products return.
        click(screen, R.id.rl_category);
        tickCategory(1); // 禽蛋
        await(() -> count(screen, R.id.rv_left) == 1);
        assertEquals("鸡蛋", text(row(screen, R.id.rv_left, 0), R.id.tv_name));
        assertEquals("禽蛋/蛋类 1", screen.tvCategoryName.getText().toString());
        tickCategory(1);
        await(() -> count(screen, R.id.rv_left) == 4);

        screen.spCustomerGroup.setSelection(2); // 超市: 李家超市 orders 西红柿 and 菠菜
        // 李家超市 orders two products, and the unfinished 菠菜 is listed before 西红柿, which was marked
        // done above.
        await(() -> count(screen, R.id.rv_left) == 2);
        assertEquals("菠菜", text(row(screen, R.id.rv_left, 0), R.id.tv_name)); // unfinished first, then 西红柿
    }

    @Test
    public void g6_sortsANonWeighedRowByQuantity() {
        SortingProductActivity screen = open();
        row(screen, R.id.rv_left, 1).performClick(); // 鸡蛋, 30 个
        idle();
        row(screen, R.id.rv_right, 0).findViewById(R.id.rl_weighting).performClick();
        idle();
        assertEquals("30", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.et_value)).getText().toString());
        // A negative count and an empty value are each refused with their own toast, and 28 is
        // then saved as typed.
        confirmDialog("-2");
        assertEquals("重量不能小于0", toast());
        confirmDialog("");
        assertEquals("请输入需要分拣的值", toast());
        confirmDialog("28");
        runSave();
        assertEquals(0, new BigDecimal("28").compareTo(line("S5").completedQuantity));
        assertEquals("已分拣:28个", text(row(screen, R.id.rv_right, 0), R.id.tv_weight_value));
    }

    @Test
    public void g7_typesOrAppendsAQuantityOnTheKeypad() {
        SortingProductActivity screen = open();
        row(screen, R.id.rv_right, 0).findViewById(R.id.tv_input).performClick(); // 白菜 for 张记餐馆
        weigh("2.50");
        assertEquals("称重:2.50", text(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), R.id.tv_weight));
        // The popup shows the live scale reading, but appending 0 is refused as not greater than
        // zero.
        keypad("0", R.id.btn_append);
        assertEquals("重量不能小于0", toast());

        row(screen, R.id.rv_right, 0).findViewById(R.id.tv_input).performClick();
        // Confirm saves 12 as the line's total; append then adds 3.5 to it, so the line holds 12 +
        // 3.5 = 15.5 斤.
        keypad("12", R.id.btn_confirm);
        runSave();
        assertEquals(0, new BigDecimal("12").compareTo(line("S1").completedQuantity));

        row(screen, R.id.rv_right, 0).findViewById(R.id.tv_input).performClick();
        keypad("3.5", R.id.btn_append);
        runSave();
        assertEquals(0, new BigDecimal("15.5").compareTo(line("S1").completedQuantity));
        assertEquals("已分拣:15.5斤", text(row(screen, R.id.rv_right, 0), R.id.tv_weight_value));
    }

    @Test
    public void g8_marksShortageResetsAndInputs() {
        SortingProductActivity screen = open();
        row(screen, R.id.rv_right, 0).findViewById(R.id.tv_operation).performClick();
        Dialog operation = ShadowDialog.getLatestDialog();
        // Reset is hidden while the line is unsorted.
        assertEquals(View.GONE, operation.findViewById(R.id.btn_reset).getVisibility());
        operation.findViewById(R.id.btn_shortage).performClick();
        runSave();
        assertEquals(1, line("S1").statusId);
        // Shortage marks the line done with a zero quantity.
        assertEquals(0, line("S1").completedQuantity.signum());
        assertEquals("已分拣:缺货", text(row(screen, R.id.rv_right, 0), R.id.tv_weight_value));

        row(screen, R.id.rv_right, 0).findViewById(R.id.tv_operation).performClick();
        // Reset finishes without a runSave and its toast shows when it is done, so the test waits
        // for that toast.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_reset).performClick();
        await(() -> "重置成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(0, line("S1").statusId);

        row(screen, R.id.rv_right, 0).findViewById(R.id.tv_operation).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_input).performClick();
        // Text that is not a number is refused; 18 is then saved through the service.
        confirmDialog("abc");
        assertEquals("请输入合法的数据", toast());
        confirmDialog("18");
        runSave();
        assertEquals(0, new BigDecimal("18").compareTo(line("S1").completedQuantity));
    }

    private static void editBasket(SortingProductActivity screen, int position) {
        // The drop-down row is built through the adapter, and its edit button is clicked, which
        // opens the basket dialog for that position.
        screen.sortingBasketSpinnerAdapter.getDropDownView(position, null, screen.spSortingBasket).findViewById(R.id.rl_edit).performClick();
        idle();
    }

    @Test
    public void g17_addsEditsAndDeletesBasketsAndShowsTheNetWeight() {
        SortingProductActivity screen = open();
        // Position 3 is the add row after the three seeded baskets; choosing it opens the
        // new-basket dialog rather than selecting a basket.
        screen.spSortingBasket.setSelection(3); // the add row after 无称重筐, 塑料筐 and 竹筐
        idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((TextView) dialog.findViewById(R.id.et_name)).setText("铁筐");
        ((TextView) dialog.findViewById(R.id.et_weight)).setText("三");
        dialog.findViewById(R.id.btn_confirm).performClick();
        assertEquals("请输入正确的数值", toast());
        ((TextView) dialog.findViewById(R.id.et_weight)).setText("4"); // 斤
        dialog.findViewById(R.id.btn_confirm).performClick();
        // The spinner list holds five entries after the add: 无称重筐, 铁筐, 塑料筐, 竹筐 and the add row.
        await(() -> "添加分拣筐成功".equals(ShadowToast.getTextOfLatestToast()) && screen.warehouseSortingBaskets.size() == 5);
        idle();
        assertEquals("铁筐", FakeServer.state().baskets.get(0).name); // listed first, and chosen
        // The new basket is 4 斤, which is 2 kg, so a 5.00 kg reading nets 3.00 kg.
        weigh("5.00");
        assertEquals("净重:3.00公斤", screen.tvWeightValue.getText().toString());

        // With 铁筐 inserted at position 1, 塑料筐 is at 2 and 竹筐 at 3; the store's first two baskets
        // are 铁筐 and 塑料筐.
        editBasket(screen, 2); // 塑料筐
        ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.et_weight)).setText("1.0");
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_confirm).performClick();
        await(() -> "更新分拣筐成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(0, BigDecimal.ONE.compareTo(FakeServer.state().baskets.get(1).weight));
        editBasket(screen, 3); // 竹筐
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_delete).performClick();
        await(() -> "删除分拣筐成功".equals(ShadowToast.getTextOfLatestToast()) && screen.warehouseSortingBaskets.size() == 4);
        assertEquals(2, FakeServer.state().baskets.size());

        // Reselecting 塑料筐 picks up its new 1 kg weight.
        screen.spSortingBasket.setSelection(2); // 塑料筐, now 1 kg
        idle();
        // rl_add raises the basket count to two, so 2.00 kg is taken off and 5.00 kg nets 3.00 kg.
        click(screen, R.id.rl_add);
        weigh("5.00");
        assertEquals("净重:3.00公斤", screen.tvWeightValue.getText().toString());
        assertEquals("2.00公斤", screen.tvSortingBasket.getText().toString());
        // Two presses bring the count from 2 to 0, and the third is refused.
        click(screen, R.id.rl_subtract);
        click(screen, R.id.rl_subtract);
        click(screen, R.id.rl_subtract);
        assertEquals("数量不能小于零", toast());
        assertEquals("净重:5.00公斤", screen.tvWeightValue.getText().toString()); // no basket weight left
    }

    @Test
    public void g18_savesInTheBackgroundAndRollsBackAFailedSave() {
        SortingProductActivity screen = open();
        weigh("5.00");
        // Removing the line makes the save fail on the server after the screen has already shown
        // the weight, which forces the rollback.
        FakeServer.state().sortingLines.remove(line("S1")); // withdrawn on the server meanwhile
        row(screen, R.id.rv_right, 0).findViewById(R.id.rl_weighting).performClick();
        runSave();
        // The error alert carries the server's message, and the row and the total return to
        // unsorted.
        assertTrue(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString().contains("分拣任务明细不存在"));
        assertEquals(View.GONE, row(screen, R.id.rv_right, 0).findViewById(R.id.ll_weight_value).getVisibility());
        assertEquals("分拣总进度:0/4", screen.tvProgress.getText().toString());

        // Positions 2 and 3 are 西红柿 and 菠菜, each with a single customer row, and each is weighed
        // with the 5.00 kg reading still held from above.
        for (int product : new int[]{2, 3}) { // both lines of 李家超市
            row(screen, R.id.rv_left, product).performClick();
            idle();
            row(screen, R.id.rv_right, 0).findViewById(R.id.rl_weighting).performClick();
            runSave();
        }
        // Saving the customer's last line raises the alert that all of that customer's goods are
        // sorted.
        assertEquals("客户:李家超市所有商品已经分拣完成!", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        // Both lines of one customer end up with the same delivery basket.
        assertEquals(line("S4").deliveryBasket, line("S3").deliveryBasket);
    }
}
