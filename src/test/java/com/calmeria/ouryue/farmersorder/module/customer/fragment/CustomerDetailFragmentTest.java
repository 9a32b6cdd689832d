/*
 * Tests open a customer's detail screen from a row shortcut in the customer list and then work its
 * tabs and child fragments. The same openDetail is also used by the payment tests. A tab counts as
 * selected when its text takes primary_color. The basic-info test waits for the totals to load,
 * then checks that flipping the status writes statusId into FakeServer's state. The orders test
 * adds ten paid orders, so the list pages ten at a time and its totals can be checked.
 */
package com.calmeria.ouryue.farmersorder.module.customer.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.CheckBox;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.calmeria.ouryue.farmersorder.R;
import com.calmeria.ouryue.farmersorder.activity.MainActivity;
import com.calmeria.ouryue.farmersorder.module.ScreenTestBase;

import org.junit.Test;

import java.math.BigDecimal;

import server.FakeServer;
import server.Store;

/** Jobs D4 (detail tabs), D5 (basic info and status) and D6 (the customer's orders). */
public class CustomerDetailFragmentTest extends ScreenTestBase {

    /** Opens a customer's detail from its list row's shortcut (0 detail, 1 orders, 2 payment). */
    static CustomerDetailFragment openDetail(MainActivity main, int customer, int shortcut) {
        // The cb_customer check box on the main screen switches to the customer list.
        click(main, R.id.cb_customer);
        CustomerListFragment list = shown(main.getSupportFragmentManager(), CustomerListFragment.class);
        RecyclerView rows = list.getView().findViewById(R.id.rv_customer);
        // The list must hold its three customers first, so customer must be 0, 1 or 2.
        awaitRows(rows, 3);
        // shortcut indexes this array, so any value outside 0..2 throws
        // ArrayIndexOutOfBoundsException.
        int[] ids = {R.id.ll_detail, R.id.ll_order_detail, R.id.ll_collection_pay};
        row(rows, customer).findViewById(ids[shortcut]).performClick();
        return shown(main.getSupportFragmentManager(), CustomerDetailFragment.class);
    }

    @Test
    public void d4_tabsSwitchAndBackReturnsToTheList() {
        MainActivity main = openMain();
        // Shortcut 1 opens the detail on its orders tab, so CustomerOrderDetailFragment is the
        // child shown first.
        CustomerDetailFragment detail = openDetail(main, 0, 1);
        View root = detail.getView();
        int primary = ContextCompat.getColor(main, R.color.primary_color);
        shown(main.getSupportFragmentManager(), CustomerOrderDetailFragment.class);
        assertEquals(primary, ((android.widget.TextView) root.findViewById(R.id.tv_order_detail)).getCurrentTextColor());

        tap(root, R.id.tv_order_pay);
        shown(main.getSupportFragmentManager(), CustomerPaymentFragment.class);
        assertEquals(primary, ((android.widget.TextView) root.findViewById(R.id.tv_order_pay)).getCurrentTextColor());
        tap(root, R.id.ll_basic_info);
        shown(main.getSupportFragmentManager(), CustomerBasicInfoFragment.class);
        // Once basic info is selected, the payment tab has lost primary_color.
        assertFalse(primary == ((android.widget.TextView) root.findViewById(R.id.tv_order_pay)).getCurrentTextColor());

        tap(root, R.id.tv_back);
        // Back removes the detail fragment, and the list returns with its bottom tab still
        // checked.
        assertFalse(detail.isAdded());
        shown(main.getSupportFragmentManager(), CustomerListFragment.class);
        assertTrue(main.cbCustomer.isChecked());
    }

    @Test
    public void d5_basicInfoShowsTotalsAndSwitchesStatus() {
        MainActivity main = openMain();
        openDetail(main, 0, 0);
        View info = shown(main.getSupportFragmentManager(), CustomerBasicInfoFragment.class).getView();
        // The totals come from the server's answer; asserting before it arrives would read empty
        // text.
        await(() -> "74.00".equals(text(info, R.id.tv_debt_amount)));
        assertEquals("张记餐馆", text(info, R.id.tv_customer));
        assertEquals("1", text(info, R.id.tv_order_count));
        assertEquals("正常", text(info, R.id.tv_status));

        tap(info, R.id.cb_status);
        await(() -> "修改成功".equals(toast()));
        // Tapping the switch disables a customer shown as 正常, which is stored as statusId 0.
        assertEquals(0, FakeServer.state().customers.get(0).statusId);
        assertEquals("禁用", text(info, R.id.tv_status));
    }

    @Test
    public void d6_ordersListPagesWithTotals() {
        Store.Order seeded = FakeServer.state().orders.get(0);
        // The first customer already has one order, so ten more make eleven: a full page of ten
        // and one more.
        for (int i = 0; i < 10; i++) { // eleven orders of the first customer: two pages
            Store.Order order = new Store.Order();
            order.sellOrderId = "SO-20" + i;
            order.customerId = seeded.customerId;
            order.creationTime = "2024-06-03 08:00:00";
            // Each order is fully paid, so the total becomes 74.00 owed plus 10 × 10.00 = 174.00
            // while the debt stays 74.00.
            order.payableAmount = BigDecimal.TEN;
            order.payedAmount = BigDecimal.TEN;
            FakeServer.state().orders.add(order);
        }
        MainActivity main = openMain();
        openDetail(main, 0, 1);
        View orders = shown(main.getSupportFragmentManager(), CustomerOrderDetailFragment.class).getView();
        RecyclerView rows = orders.findViewById(R.id.rv_recyclerView);
        awaitRows(rows, 10);
        assertEquals("174.00", shownText(orders, R.id.tv_amount));
        assertEquals("74.00", shownText(orders, R.id.tv_debt_amount));
        assertEquals("已结算", text(row(rows, 0), R.id.tv_status));
        // Scrolling far past the end asks for the next page, which brings in the eleventh row.
        rows.scrollBy(0, 10_000);
        awaitRows(rows, 11);
        View last = row(rows, 10);
        // The eleventh row is the order the state already held, the only one that still owes
        // money.
        assertEquals("SO-1001", text(last, R.id.tv_sell_order_id));
        assertEquals("欠款", text(last, R.id.tv_status));
        assertEquals("74.00", text(last, R.id.tv_debt_amount));
        assertEquals("2", text(last, R.id.tv_count));
    }
}
