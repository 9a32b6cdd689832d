/*
 * Checks hanging up the cart. The tests fill the cashier cart through the CashierTestBase helpers.
 * Hanging up moves the cart out of the till: the server cart is emptied and the count on the
 * take-off button goes up. The take-off dialog lists the hung-up carts and restores or deletes
 * them. Each step waits on the home screen's own views, because the server calls behind them
 * finish asynchronously.
 */
package com.calmeria.ouryue.farmersorder.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.calmeria.ouryue.farmersorder.R;
import com.calmeria.ouryue.farmersorder.module.home.fragment.CashierTestBase;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import server.FakeServer;

/** Jobs L1 to L4: hanging up the cart, taking it back, deleting a hung-up cart and the count on 取单. */
public class HangUpTest extends CashierTestBase {

    /** Hangs up the cart and waits for the walk-in customer's empty cart. */
    private void hangUp() {
        // After a hang-up the till returns to the walk-in customer. Both conditions are awaited,
        // because an empty list alone could be seen before the customer switches back.
        tap(screen, R.id.btn_hang_up);
        await(() -> names(R.id.rv_settle_product).isEmpty() && "临时客户".equals(shown(R.id.tv_customer)));
    }

    /** Opens the hung-up carts and returns their list. */
    private RecyclerView takeOffList() {
        tap(screen, R.id.btn_take_off);
        // The list is taken from the dialog the tap just showed. idle() then lets the RecyclerView
        // lay out, so its rows exist as children.
        RecyclerView rows = ShadowDialog.getLatestDialog().findViewById(R.id.rv_recycler_view);
        idle();
        return rows;
    }

    @Test
    public void l1_l4_hangingUpEmptiesTheCartAndCountsIt() {
        openHome();
        tap(screen, R.id.btn_hang_up);
        // Hanging up an empty cart is refused before any request is sent.
        assertEquals("先加入商品，再挂单!", toast());
        pickCustomer("张记餐馆");
        addToCart("白菜", "3", null);
        hangUp();
        // The hung-up cart is no longer among the server's active carts.
        assertTrue(FakeServer.state().carts.isEmpty());
        // The button label shows the count of hung-up carts in brackets. It goes from 1 to 2 after
        // the second hang-up.
        assertEquals("取单(1)", shown(R.id.btn_take_off));
        addToCart("菠菜", "2", null);
        hangUp();
        assertEquals("取单(2)", shown(R.id.btn_take_off));
    }

    @Test
    public void l2_takingOffRestoresTheCustomerAndItsLines() {
        openHome();
        tap(screen, R.id.btn_take_off);
        // With nothing hung up, the take-off button only shows a toast.
        assertEquals("无挂单商品", toast());
        pickCustomer("张记餐馆");
        addToCart("白菜", "3", null);
        hangUp();
        RecyclerView rows = takeOffList();
        View row = rows.getChildAt(0);
        assertEquals("张记餐馆", text(row, R.id.tv_name));
        // tv_product_count counts cart lines, not weight, so one 白菜 line gives 1.
        assertEquals("1", text(row, R.id.tv_product_count));
        tap(row, R.id.btn_take_off);
        await(() -> names(R.id.rv_settle_product).size() == 1);
        // Taking a cart back closes the dialog.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals("张记餐馆", shown(R.id.tv_customer));
        // 3 斤 at 2.20 gives a total of 6.60, which is shown as 6.6.
        assertTrue(total("6.6"));
        assertEquals("CU1", FakeServer.state().carts.get(0).customerId);
        // With no hung-up carts left, the label drops its bracketed count.
        assertEquals("取单", shown(R.id.btn_take_off));
    }

    @Test
    public void l3_deletingAHungUpCartDropsItsRow() {
        openHome();
        addToCart("白菜", "3", null);
        hangUp();
        addToCart("菠菜", "2", null);
        hangUp();
        RecyclerView rows = takeOffList();
        assertEquals(2, rows.getChildCount());
        tap(rows.getChildAt(0), R.id.btn_remove);
        // Deleting removes the row from the adapter straight away, while the dialog is still open.
        assertEquals(1, rows.getAdapter().getItemCount());
        tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.rl_close);
        assertEquals("取单(1)", shown(R.id.btn_take_off));
        // the newest cart went: the first one is left
        tap(takeOffList().getChildAt(0), R.id.btn_take_off);
        await(() -> names(R.id.rv_settle_product).size() == 1);
        // The remaining cart is the first one hung up, so its single line is 白菜.
        assertTrue(names(R.id.rv_settle_product).get(0).startsWith("白菜"));
    }
}
