/*
 * Tests the by-customer sorting screen against the fake server's store, reusing the screen helpers
 * and the save runner from the by-product test. open() builds the page's sorting parameter from
 * that store and hands it to the native bridge. It then starts the activity the main screen asked
 * for and waits until the right pane has product cards. Each test acts on rows, cards, dialogs and
 * the keypad, then checks both the widgets and the store lines or orders. A save started by a tap
 * only reaches the store once runSave is called. The category list that the screens share is
 * emptied before every test.
 */
package com.calmeria.ouryue.farmersorder.module.order.activity;

import static com.calmeria.ouryue.farmersorder.module.order.activity.SortingProductActivityTest.confirmDialog;
import static com.calmeria.ouryue.farmersorder.module.order.activity.SortingProductActivityTest.count;
import static com.calmeria.ouryue.farmersorder.module.order.activity.SortingProductActivityTest.keypad;
import static com.calmeria.ouryue.farmersorder.module.order.activity.SortingProductActivityTest.line;
import static com.calmeria.ouryue.farmersorder.module.order.activity.SortingProductActivityTest.row;
import static com.calmeria.ouryue.farmersorder.module.order.activity.SortingProductActivityTest.runSave;
import static com.calmeria.ouryue.farmersorder.module.order.activity.SortingProductActivityTest.tickCategory;
import static com.calmeria.ouryue.farmersorder.module.order.activity.SortingProductActivityTest.weigh;
import static androidx.test.platform.app.InstrumentationRegistry.getInstrumentation;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.calmeria.ouryue.farmersorder.AppTestBase;
import com.calmeria.ouryue.farmersorder.R;
import com.calmeria.ouryue.farmersorder.activity.MainActivity;
import com.calmeria.ouryue.farmersorder.service.impl.InsideH5NativeServiceImpl;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.lang.reflect.Field;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import server.FakeServer;
import server.Store;

/** Jobs G9 to G16 and G19: the by-customer sorting screen. */
@Config(qualifiers = "w1280dp-h800dp") // the sorting screens are laid out for a POS tablet
public class SortingCustomerActivityTest extends AppTestBase {

    /** Opens the seeded task by customer as the H5 page does: one entry per order of the task. */
    private SortingCustomerActivity open() {
        // The bridge needs a running main screen, because the sorting screen is started from it
        // rather than directly.
        MainActivity main = openMain();
        Store state = FakeServer.state();
        Store.Sorting task = state.sortings.get(0);
        // The parameter carries one customer entry per order of the first sorting task, built from
        // the seeded store rather than written out, so it matches whatever orders the store holds.
        JsonArray customers = new JsonArray();
        for (Store.Order order : state.orders) {
            // Orders that belong to other tasks are skipped, so the left pane lists only this
            // task's customers.
            if (!task.sellOrderIds.contains(order.sellOrderId)) {
                continue;
            }
            // get() throws if an order names a customer that is not in the store, which makes a
            // seeding mistake fail here rather than later as a screen that does not match.
            Store.Customer known = state.customers.stream().filter(c -> c.customerId.equals(order.customerId)).findFirst().get();
            JsonObject customer = new JsonObject();
            customer.addProperty("customerId", known.customerId);
            customer.addProperty("customerName", known.customerName);
            customer.addProperty("customerGroupId", known.customerGroupId);
            customer.addProperty("sellOrderId", order.sellOrderId);
            customer.addProperty("payWay", order.payWayId);
            // The count sent is the number of products on the order; the progress asserted in g9
            // is checked against it.
            customer.addProperty("count", order.products.size());
            customers.add(customer);
        }
        JsonObject item = new JsonObject();
        item.addProperty("sortingId", task.sortingId);
        item.add("customers", customers);
        JsonObject param = new JsonObject();
        // Type 1 makes the bridge start the by-customer screen, while the product test sends type
        // 0 and gets SortingProductActivity.
        param.addProperty("type", 1);
        param.add("sortingItemParams", new JsonArray());
        param.getAsJsonArray("sortingItemParams").add(item);
        new InsideH5NativeServiceImpl().sorting(main, param.toString());
        // started returns the intent that the main screen launched, so the screen is created with
        // exactly the extras the bridge put in it.
        SortingCustomerActivity screen = start(SortingCustomerActivity.class, started(main, SortingCustomerActivity.class));
        // The right pane fills only after the first customer's lines have loaded, so waiting on it
        // avoids asserting against an empty list.
        await(() -> count(screen, R.id.rv_right) > 0);
        settle();
        return screen;
    }

    /**
     * Without this step, the category ticked in g10 (禽蛋) would still filter the lists of whichever
     * test runs next.
     */
    @Before
    public void noCategoryChosen() {
        BaseSortingActivity.sortingProdCategoryList.clear(); // a static list: kept between screens as in the app
    }

    @Test
    public void g9_h5OpensTheTaskByCustomer() {
        SortingCustomerActivity screen = open();
        // The seeded task has two customers, and each shows its own done/total count: 张记餐馆 starts
        // at 0/2, and the task total is 0/4.
        assertEquals(2, count(screen, R.id.rv_left));
        assertEquals("张记餐馆", text(row(screen, R.id.rv_left, 0), R.id.tv_name));
        assertEquals("0/2", text(row(screen, R.id.rv_left, 0), R.id.tv_progress));
        assertEquals("分拣进度:0/4", screen.tvProgress.getText().toString());
        assertEquals(2, count(screen, R.id.rv_right));
        assertEquals("白菜", text(row(screen, R.id.rv_right, 0), R.id.tv_name));
        assertEquals("单价:￥2.50", text(row(screen, R.id.rv_right, 0), R.id.tv_price));
        assertEquals("备注:早上送到后门", text(row(screen, R.id.rv_right, 0), R.id.tv_remark));

        getInstrumentation().callActivityOnPause(screen); // G1: the page's customers are read again on resume
        getInstrumentation().callActivityOnResume(screen);
        settle();
        // The counts must be the same after pause and resume, which shows that reloading the
        // customers neither duplicates nor drops any.
        assertEquals(2, count(screen, R.id.rv_left));
        assertEquals("分拣进度:0/4", screen.tvProgress.getText().toString());
    }

    /**
     * Looks up a view inside the product card at that position of the right pane, after scrolling
     * it into sight.
     */
    private static View card(SortingCustomerActivity screen, int position, int view) {
        return row(screen, R.id.rv_right, position).findViewById(view);
    }

    /**
     * Runs the work the click queued before the next assertion, unlike the bare performClick calls
     * in the product test.
     */
    private static void tap(View view) {
        view.performClick();
        idle();
    }

    /**
     * get() throws if no order has that id.
     */
    private static Store.Order order(String sellOrderId) {
        return FakeServer.state().orders.stream().filter(o -> o.sellOrderId.equals(sellOrderId)).findFirst().get();
    }

    @Test
    public void g10_selectsSearchesAndFiltersCustomers() {
        SortingCustomerActivity screen = open();
        // Selecting the second customer swaps the right pane to that customer's lines, so the wait
        // is on its first product name rather than on a count.
        tap(row(screen, R.id.rv_left, 1));
        await(() -> "西红柿".equals(text(row(screen, R.id.rv_right, 0), R.id.tv_name)));
        assertEquals("菠菜", text(row(screen, R.id.rv_right, 1), R.id.tv_name));
        // The status filter applies only to the selected customer, so 西红柿 stays first after it.
        click(screen, R.id.btn_wait_sorting); // applies to the selected customer
        settle();
        assertEquals("西红柿", text(row(screen, R.id.rv_right, 0), R.id.tv_name));

        // No customer matches 王, so both panes empty; 李 matches only 李家超市, whose two lines fill
        // the right pane.
        setText(screen, R.id.et_keyword, "王");
        click(screen, R.id.btn_search);
        await(() -> count(screen, R.id.rv_left) == 0 && count(screen, R.id.rv_right) == 0);
        setText(screen, R.id.et_keyword, "李");
        click(screen, R.id.btn_search);
        await(() -> count(screen, R.id.rv_left) == 1 && count(screen, R.id.rv_right) == 2);
        assertEquals("李家超市", text(row(screen, R.id.rv_left, 0), R.id.tv_name));
        // tv_remove clears the keyword, and both customers come back.
        click(screen, R.id.tv_remove);
        await(() -> count(screen, R.id.rv_left) == 2);

        // Group position 1 keeps only 张记餐馆, whose first card is 白菜.
        screen.spCustomerGroup.setSelection(1); // 餐馆
        await(() -> count(screen, R.id.rv_left) == 1 && "白菜".equals(text(row(screen, R.id.rv_right, 0), R.id.tv_name)));
        settle(); // the group's reload of the customer, whose pane already shows 白菜
        // Nothing has been sorted yet, so the sorted filter leaves the right pane empty, and the
        // waiting filter brings back both lines.
        click(screen, R.id.btn_sorted);
        await(() -> count(screen, R.id.rv_right) == 0);
        click(screen, R.id.btn_wait_sorting);
        await(() -> count(screen, R.id.rv_right) == 2);

        // Opens the category popup that tickCategory reads; only 鸡蛋 falls under 禽蛋.
        click(screen, R.id.rl_category);
        tickCategory(1); // 禽蛋
        await(() -> count(screen, R.id.rv_right) == 1);
        assertEquals("鸡蛋", text(row(screen, R.id.rv_right, 0), R.id.tv_name));
        // Position 0 removes the group filter and restores both customers.
        screen.spCustomerGroup.setSelection(0); // 全部客户群体
        await(() -> count(screen, R.id.rv_left) == 2);
    }

    @Test
    public void g11_sortsAProductByScaleWeightLessTheBasket() {
        SortingCustomerActivity screen = open();
        screen.spSortingBasket.setSelection(2); // 竹筐, 2 斤
        // Net weight is 0.50 kg less the 1 kg basket, which is below zero, and the screen answers
        // with the empty-value toast instead of saving.
        weigh("0.50");
        tap(card(screen, 0, R.id.rl_weighting));
        assertEquals("分拣数值不能为空", toast());

        // Net weight is 3.00 kg less 1 kg, which is 2 kg, shown as 4.00 斤 once the save returns.
        weigh("3.00");
        tap(card(screen, 0, R.id.rl_weighting));
        runSave();
        assertEquals(0, new BigDecimal("4.00").compareTo(line("S1").completedQuantity)); // (3 - 1) kg in 斤
        assertEquals("已分拣:4.00斤", text(card(screen, 0, R.id.ll_weight_value), R.id.tv_weight_value));
        // One of 张记餐馆's two lines is now done, so the customer shows 1/2 and the task shows 1/4.
        assertEquals("1/2", text(row(screen, R.id.rv_left, 0), R.id.tv_progress));
        assertEquals("分拣进度:1/4", screen.tvProgress.getText().toString());
    }

    @Test
    public void g18_rollsBackAFailedSave() {
        SortingCustomerActivity screen = open();
        weigh("3.00");
        FakeServer.state().sortingLines.remove(line("S1")); // withdrawn on the server meanwhile
        // The card shows 3.00 kg as 6.00 斤 before the save, because no basket is chosen here and
        // nothing is subtracted.
        tap(card(screen, 0, R.id.rl_weighting));
        assertEquals("已分拣:6.00斤", text(card(screen, 0, R.id.ll_weight_value), R.id.tv_weight_value)); // shown before the answer
        runSave();
        // When the line is missing, the save result comes back as an error alert, and the card and
        // both progress counts go back to unsorted.
        assertTrue(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString().contains("分拣任务明细不存在"));
        assertEquals(View.GONE, card(screen, 0, R.id.ll_weight_value).getVisibility());
        assertEquals("0/2", text(row(screen, R.id.rv_left, 0), R.id.tv_progress));
        assertEquals("分拣进度:0/4", screen.tvProgress.getText().toString());
    }

    @Test
    public void g12_sortsANonWeighedProductByQuantity() {
        SortingCustomerActivity screen = open();
        // Tapping the egg card opens a dialog instead of reading the scale, prefilled with the
        // planned 30.
        tap(card(screen, 1, R.id.rl_weighting)); // 鸡蛋, 30 个
        assertEquals("30", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.et_value)).getText().toString());
        // An empty value is refused with a toast and nothing is saved, so the next confirmDialog
        // works on the same dialog.
        confirmDialog("");
        assertEquals("请输入需要分拣的值", toast());
        // The typed count is saved as is, with no basket weight taken off.
        confirmDialog("29");
        runSave();
        assertEquals(0, new BigDecimal("29").compareTo(line("S5").completedQuantity));
        assertEquals("已分拣:29个", text(card(screen, 1, R.id.ll_weight_value), R.id.tv_weight_value));
    }

    @Test
    public void g13_typesOrAppendsAQuantityOnTheKeypad() {
        SortingCustomerActivity screen = open();
        // Entering 0 on the keypad counts as no value and is refused.
        tap(card(screen, 0, R.id.tv_input));
        keypad("0", R.id.btn_confirm);
        assertEquals("分拣数值不能为空", toast());

        tap(card(screen, 0, R.id.tv_input));
        // Confirm saves 20 as the line's total; append then adds 2 to it, so the line holds 20 + 2
        // = 22 斤.
        keypad("20", R.id.btn_confirm);
        runSave();
        tap(card(screen, 0, R.id.tv_input));
        keypad("2", R.id.btn_append);
        runSave();
        assertEquals(0, new BigDecimal("22").compareTo(line("S1").completedQuantity));
        assertEquals("已分拣:22斤", text(card(screen, 0, R.id.ll_weight_value), R.id.tv_weight_value));
    }

    @Test
    public void g14_changesALinesUnitPrice() {
        SortingCustomerActivity screen = open();
        // The price keypad sets the order's unit price; the count of 20 stays untouched.
        tap(card(screen, 0, R.id.tv_change_price));
        keypad("3.2", R.id.btn_confirm);
        await(() -> "单价:￥3.2".equals(((TextView) card(screen, 0, R.id.tv_price)).getText().toString()));
        assertEquals(0, new BigDecimal("3.2").compareTo(order("SO-1001").products.get(0).skuSellPrice));
        assertEquals(0, new BigDecimal("20").compareTo(order("SO-1001").products.get(0).skuCount));
    }

    @Test
    public void g15_marksShortageResetsAndInputs() {
        SortingCustomerActivity screen = open();
        // Shortage marks the line done (statusId 1) and the card reads 缺货; reset sets statusId
        // back to 0 and hides the weight row.
        tap(card(screen, 0, R.id.tv_operation));
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_shortage).performClick();
        runSave();
        assertEquals(1, line("S1").statusId);
        assertEquals("已分拣:缺货", text(card(screen, 0, R.id.ll_weight_value), R.id.tv_weight_value));

        tap(card(screen, 0, R.id.tv_operation));
        // Reset shows its toast once its own request finishes and needs no runSave, so the test
        // waits for the toast.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_reset).performClick();
        await(() -> "重置成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(0, line("S1").statusId);
        assertEquals(View.GONE, card(screen, 0, R.id.ll_weight_value).getVisibility());

        tap(card(screen, 0, R.id.tv_operation));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.btn_input));
        // "1,5" is refused as illegal data, while 18 is saved as the line's quantity.
        confirmDialog("1,5");
        assertEquals("请输入合法的数据", toast());
        confirmDialog("18");
        runSave();
        assertEquals(0, new BigDecimal("18").compareTo(line("S1").completedQuantity));
    }

    @Test
    public void g16_takesPaymentFromACashOnDeliveryCustomerAfterSorting() {
        SortingCustomerActivity screen = open();
        // Taking payment is refused while any line is unsorted, and also for a customer who does
        // not pay on delivery.
        click(screen, R.id.btn_pay);
        assertEquals("未分拣完不允许收银", toast());
        tap(row(screen, R.id.rv_left, 1)); // 李家超市 pays by account period
        await(() -> "西红柿".equals(text(row(screen, R.id.rv_right, 0), R.id.tv_name)));
        click(screen, R.id.btn_pay);
        assertEquals("只有货到付款订单可以再次收银", toast());

        tap(row(screen, R.id.rv_left, 0));
        await(() -> "白菜".equals(text(row(screen, R.id.rv_right, 0), R.id.tv_name)));
        // 5.00 kg with no basket is 10 斤 of 白菜, and the eggs are confirmed at 30, so both of the
        // customer's lines are sorted before payment.
        weigh("5.00");
        tap(card(screen, 0, R.id.rl_weighting));
        runSave();
        tap(card(screen, 1, R.id.rl_weighting));
        confirmDialog("30");
        runSave();
        click(screen, R.id.btn_pay);
        Dialog pay = ShadowDialog.getLatestDialog();
        assertEquals(0, new BigDecimal("49").compareTo(new BigDecimal(((TextView) pay.findViewById(R.id.tv_all_amount)).getText().toString()))); // 10 斤 × 2.50 + 30 × 0.80
        // Choosing cash and confirming closes the dialog and changes the order's payWayId in the
        // store to 5.
        tap(pay.findViewById(R.id.rl_cash));
        tap(pay.findViewById(R.id.btn_confirm));
        await(() -> !pay.isShowing());
        assertEquals(5, order("SO-1001").payWayId); // cash
    }

    @Test
    public void g19_resortsAndReloadsOnPull() throws ReflectiveOperationException {
        SortingCustomerActivity screen = open();
        // The line changes only in the store, so the card can show 30个 only after the reload
        // triggered by the pull.
        Store.SortingLine eggs = line("S5"); // sorted meanwhile on another device
        eggs.statusId = 1;
        eggs.completedQuantity = new BigDecimal("30");
        SwipeRefreshLayout pull = screen.findViewById(R.id.right_refresh_layout);
        // Every event shares one timestamp; the drag runs from y 10 to 600 in steps of 20 px so
        // that it passes the distance the widget needs to start refreshing.
        long t = SystemClock.uptimeMillis();
        pull.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 10, 0));
        for (int y = 20; y <= 600; y += 20) {
            pull.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 100, y, 0));
        }
        pull.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 100, 600, 0));
        assertTrue(pull.isRefreshing());
        // the widget calls its listener when its spinner animation ends, which is drawn only on a screen
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(pull)).onRefresh();
        // The re-sort answers with its toast first, and the card turns visible once the reloaded
        // lines are bound.
        assertEquals("排序成功", toast());
        await(() -> card(screen, 1, R.id.ll_weight_value).getVisibility() == View.VISIBLE);
        assertEquals("已分拣:30个", text(card(screen, 1, R.id.ll_weight_value), R.id.tv_weight_value));
    }
}
