/*
 * Drives the order debt tab of the main screen against the fake server. Each test logs in, opens
 * the tab through openOrderDebts, and acts on its list, settle dialogs or detail page. It then
 * checks the shown text and, after settling, the finance records and order debts the server has
 * stored. Two orders are present at start: SO-1001 for 张记餐馆 owing 74 and SO-1002 for 李家超市 owing
 * 80, and the totals below come from them. Several steps pick rows by index, so the list's row
 * order matters.
 */
package com.calmeria.ouryue.farmersorder.module.home.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.calmeria.ouryue.farmersorder.R;
import com.calmeria.ouryue.farmersorder.activity.MainActivity;
import com.calmeria.ouryue.farmersorder.module.ScreenTestBase;

import org.junit.Test;

import server.FakeServer;
import server.Store;

/**
 * Jobs E7 (the order debt list with its pay-way and date filters), E8 and E9 (a receipt and an
 * account-period bill from that list) and E10 (one order's debt detail).
 */
public class OrderDebtFragmentTest extends ScreenTestBase {

    /**
     * Opens the debt tab and waits for the expected row count, so callers can read rows without
     * racing the first load.
     */
    private View openOrderDebts(MainActivity main, int rowCount) {
        View debts = collectionTab(main, R.id.ll_order_debt, OrderDebtFragment.class);
        awaitRows(debts.findViewById(R.id.rv_sell_order), rowCount);
        return debts;
    }

    @Test
    public void e7_listFiltersByPayWayAndDates() {
        // A third order for the first customer, owing 26, raises the total to 74 + 80 + 26 = 180
        // while the customer count stays at two.
        addOrder("SO-3001", "CU1", 1, "26");
        MainActivity main = openMain();
        View debts = openOrderDebts(main, 3);
        RecyclerView rows = debts.findViewById(R.id.rv_sell_order);
        assertEquals("3", shownText(debts, R.id.tv_debt_order_count));
        assertEquals("180.00", shownText(debts, R.id.tv_debt_amount));
        assertEquals("2", shownText(debts, R.id.tv_customer_count));
        assertEquals("李家超市", text(row(rows, 1), R.id.tv_customer));

        // The account-period filter leaves only SO-1002; the wait checks the id as well as the
        // count, so a single leftover row cannot pass.
        tap(debts, R.id.btn_period_order);
        await(() -> rows.getAdapter().getItemCount() == 1 && "SO-1002".equals(text(row(rows, 0), R.id.tv_sell_order_id)));
        tap(debts, R.id.btn_all_order);
        awaitRows(rows, 3);

        pickDate(debts, R.id.tv_start_date, 2024, 6, 1);
        pickDate(debts, R.id.tv_end_date, 2024, 6, 1);
        awaitRows(rows, 2); // ordered on June 1st
        // A start after the end is refused with a toast, and the start field keeps its previous
        // day.
        pickDate(debts, R.id.tv_start_date, 2024, 6, 5);
        assertEquals("开始日期不得大于结束日期", toast());
        assertEquals("2024-06-01", shownText(debts, R.id.tv_start_date));
        // Switching the date field to delivery date keeps the same one-day range, so no row is
        // left.
        tap(debts, R.id.order_status);
        choosePopupItem(1); // by delivery date: delivered June 2nd and 6th
        awaitRows(rows, 0);
        assertEquals("发货日期", shownText(debts, R.id.order_status));
        // Today sets both ends of the range to one day.
        tap(debts, R.id.btn_today);
        assertEquals(shownText(debts, R.id.tv_start_date), shownText(debts, R.id.tv_end_date));
    }

    @Test
    public void e7_aSearchReplacesTheRows() {
        MainActivity main = openMain();
        View debts = openOrderDebts(main, 2);
        EditText keyword = debts.findViewById(R.id.et_keyword);
        keyword.setText("李家");
        // Firing the IME search action runs the query; the keyword narrows the two rows to 李家超市's
        // one.
        keyword.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        settle();
        RecyclerView rows = debts.findViewById(R.id.rv_sell_order);
        assertEquals(1, rows.getAdapter().getItemCount());
        assertEquals("SO-1002", text(row(rows, 0), R.id.tv_sell_order_id));
    }

    @Test
    public void e8_codReceiptFromTheListForOneCustomersOrders() {
        MainActivity main = openMain();
        View debts = openOrderDebts(main, 2);
        RecyclerView rows = debts.findViewById(R.id.rv_sell_order);
        // With no order chosen, the settle button only warns.
        tap(debts, R.id.btn_add_settle_bill);
        assertEquals("请选择订单", toast());
        // Choosing all selects 74 + 80 = 154, but the two orders belong to different customers and
        // pay ways, so the settle is refused.
        tap(debts, R.id.cb_choose_all);
        assertEquals("154.00", shownText(debts, R.id.tv_debt_amount_choose));
        tap(debts, R.id.btn_add_settle_bill);
        assertEquals("只能选择同一个客户同种支付方式的订单", toast());

        // Clearing the choice and taking row 0 alone, SO-1001, opens the receipt dialog with its
        // 74 unpaid.
        tap(debts, R.id.cb_choose_all);
        choose(rows, 0);
        tap(debts, R.id.btn_add_settle_bill);
        Dialog dialog = awaitDialog(R.id.tv_pay_name);
        assertEquals("74.00", shownText(dialog, R.id.tv_unpaid_amount));
        setText(dialog, R.id.tv_receive_name, "小陈");
        setText(dialog, R.id.tv_pay_name, "张老板");
        tap(dialog, R.id.btn_add_settle_bill);
        await(() -> "账单生成成功".equals(toast()) && !dialog.isShowing());
        // The first stored finance record is this receipt, with pay type 30 and the full 74
        // received; that settles SO-1001 and leaves one row.
        Store.FinanceRecord record = FakeServer.state().financeRecords.get(0);
        assertEquals(30, record.paymentTypeId);
        assertEquals(74, record.receivedAmount.intValue());
        awaitRows(rows, 1);
    }

    @Test
    public void e9_accountPeriodBillFromTheList() {
        MainActivity main = openMain();
        View debts = openOrderDebts(main, 2);
        // Row 1 is SO-1002 of 李家超市; its settle dialog has a bill name field, which the receipt
        // dialog lacks.
        choose(debts.findViewById(R.id.rv_sell_order), 1);
        tap(debts, R.id.btn_add_settle_bill);
        Dialog dialog = awaitDialog(R.id.et_bill_name);
        assertEquals("李家超市", shownText(dialog, R.id.tv_customer_name));
        setText(dialog, R.id.et_bill_name, "李家六月");
        setText(dialog, R.id.tv_receive_name, "小陈");
        tap(dialog, R.id.btn_add_settle_bill);
        // With bill name and payee filled but no payer, the dialog stays open with a warning.
        assertEquals("付款人不能为空", toast());
        setText(dialog, R.id.tv_pay_name, "李老板");
        tap(dialog, R.id.btn_add_settle_bill);
        await(() -> "账单生成成功".equals(toast()) && !dialog.isShowing());
        // The bill is stored with pay type 40 for CU2 under the given title, and SO-1002, second
        // in the server's order list, then owes nothing.
        Store.FinanceRecord bill = FakeServer.state().financeRecords.get(0);
        assertEquals(40, bill.paymentTypeId);
        assertEquals("CU2", bill.customerId);
        assertEquals("李家六月", bill.title);
        assertEquals(0, FakeServer.state().orders.get(1).debtAmount().signum());
    }

    @Test
    public void e10_rowOpensTheOrdersDebtDetail() {
        MainActivity main = openMain();
        View debts = openOrderDebts(main, 2);
        RecyclerView rows = debts.findViewById(R.id.rv_sell_order);
        row(rows, 0).performClick();
        // The detail view is held in one variable, so the checks after the back step read this
        // same view being refilled with the other order.
        View detail = shown(main.getSupportFragmentManager(), OrderDebtDetailFragment.class).getView();
        await(() -> "张记餐馆".equals(text(detail, R.id.tv_customer_name)));
        assertEquals("SO-1001", text(detail, R.id.tv_sell_order_id));
        // SO-1001 has two product lines and owes 74.
        assertEquals(2, ((LinearLayout) detail.findViewById(R.id.ll_products)).getChildCount());
        assertEquals("74.00", text(detail, R.id.tv_amount));

        // Back returns to the collection screen that holds the tab, and the list rows stay
        // available for the next click.
        tap(detail, R.id.tv_back);
        shown(main.getSupportFragmentManager(), CollectionPaymentFragment.class);
        row(rows, 1).performClick(); // the open detail is told of the other order
        await(() -> "李家超市".equals(text(detail, R.id.tv_customer_name)));
        assertEquals("SO-1002", text(detail, R.id.tv_sell_order_id));
        assertTrue(detail.isShown());
    }
}
