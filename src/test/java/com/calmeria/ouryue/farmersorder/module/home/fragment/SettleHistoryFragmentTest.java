/*
 * Checks the settlement history tab. Before each test, record() writes two finance records
 * straight into the fake server's state. openHistory then logs in and opens the tab, and the tests
 * read totals, rows and the payment dialog against those records. A receipt settles SO-1001 with
 * 74, and a bill takes 30 of SO-1002's 80. So the received total is 104, the receivable total is
 * 154, and SO-1002 still owes 50. The bill, created later, is the first row.
 */
package com.calmeria.ouryue.farmersorder.module.home.fragment;

import static org.junit.Assert.assertEquals;

import android.app.Dialog;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.calmeria.ouryue.farmersorder.R;
import com.calmeria.ouryue.farmersorder.module.ScreenTestBase;

import org.junit.Before;
import org.junit.Test;

import java.math.BigDecimal;

import server.FakeServer;
import server.Store;

/**
 * Jobs F1 (settlement history with totals and filters), F2 (the customer filter) and F3 (a payment
 * against an account-period bill).
 */
public class SettleHistoryFragmentTest extends ScreenTestBase {

    /** A receipt or bill over one order, paying it off by what was received. */
    private static void record(String orderId, int paymentTypeId, int billTypeId, String received, String day) {
        // Optional.get() throws if no order has the id, so a wrong id fails setup at once.
        Store.Order order = FakeServer.state().orders.stream().filter(o -> o.sellOrderId.equals(orderId)).findFirst().get();
        Store.FinanceDetail detail = new Store.FinanceDetail();
        detail.relationId = "FD-" + orderId;
        detail.sellOrderId = orderId;
        // The order amount is the debt before this payment; it must be read before payedAmount
        // grows two lines below, or it would hold the reduced debt.
        detail.orderAmount = order.debtAmount();
        detail.actualAmount = new BigDecimal(received);
        order.payedAmount = order.payedAmount.add(detail.actualAmount);
        Store.FinanceRecord record = new Store.FinanceRecord();
        record.recordId = "FP-" + orderId;
        record.customerId = order.customerId;
        record.paymentTypeId = paymentTypeId;
        record.billTypeId = billTypeId;
        record.receivedAmount = detail.actualAmount;
        record.payeeName = "小陈";
        // Only the day varies between records; the fixed time of day keeps each record inside any
        // range that covers its day.
        record.creationTime = day + " 10:00:00";
        record.details.add(detail);
        FakeServer.state().financeRecords.add(record);
    }

    @Before
    public void twoRecords() {
        record("SO-1001", 30, 1, "74", "2024-06-03"); // cash on delivery, settled
        record("SO-1002", 40, 2, "30", "2024-06-04"); // account-period bill, partly paid
    }

    /**
     * Both are set by openHistory and used by every test's later steps.
     */
    private View history;
    private RecyclerView rows;

    /** Logs in and opens the settlement history, showing both records. */
    private void openHistory() {
        history = collectionTab(openMain(), R.id.ll_settle_history, SettleHistoryFragment.class);
        rows = history.findViewById(R.id.rv_sell_order);
        awaitRows(rows, 2);
    }

    @Test
    public void f1_historyWithTotalsFilteredByTypeAndDates() {
        openHistory();
        // 74 + 30 received; the receivable total is 74 + 80.
        await(() -> "104".equals(shownText(history, R.id.tv_received_total_amount)));
        assertEquals("2", shownText(history, R.id.tv_debt_order_count));
        assertEquals("2", shownText(history, R.id.tv_customer_count));
        assertEquals("154.00", shownText(history, R.id.tv_receivable_total_amount));
        assertEquals("FP-SO-1002", text(row(rows, 0), R.id.tv_record_id));
        assertEquals("50.00", text(row(rows, 0), R.id.tv_unpaid_amount));

        tap(history, R.id.btn_cod_order);
        await(() -> rows.getAdapter().getItemCount() == 1 && "FP-SO-1001".equals(text(row(rows, 0), R.id.tv_record_id)));
        tap(history, R.id.btn_all_order);
        awaitRows(rows, 2);
        // A one-day range on the bill's day keeps only the bill.
        pickDate(history, R.id.tv_start_date, 2024, 6, 4);
        pickDate(history, R.id.tv_end_date, 2024, 6, 4);
        await(() -> rows.getAdapter().getItemCount() == 1 && "FP-SO-1002".equals(text(row(rows, 0), R.id.tv_record_id)));
        // An end before the start is refused by toast.
        pickDate(history, R.id.tv_end_date, 2024, 6, 3);
        assertEquals("结束日期不得小于开始日期", toast());
        // Neither record falls on today, so no row is left.
        tap(history, R.id.btn_today);
        awaitRows(rows, 0);
    }

    @Test
    public void f2_customerFilterNarrowsTheHistory() {
        openHistory();
        tap(history, R.id.tv_customer);
        choosePopupItem(2); // 全部, 张记餐馆, 李家超市, 王小二
        // Only the bill belongs to 李家超市, so the receivable total drops to its 80.
        await(() -> rows.getAdapter().getItemCount() == 1 && "FP-SO-1002".equals(text(row(rows, 0), R.id.tv_record_id)));
        assertEquals("李家超市", shownText(history, R.id.tv_customer));
        await(() -> "80.00".equals(shownText(history, R.id.tv_receivable_total_amount)));
        tap(history, R.id.tv_customer);
        // Item 0 clears the filter, and the customer field shows nothing rather than the word for
        // all.
        choosePopupItem(0);
        awaitRows(rows, 2);
        assertEquals("", shownText(history, R.id.tv_customer));
    }

    @Test
    public void f3_paymentAgainstAnAccountPeriodBill() {
        openHistory();
        // Only the unsettled bill in row 0 offers the pay button.
        assertEquals(View.GONE, row(rows, 1).findViewById(R.id.btn_update).getVisibility()); // settled receipt
        tap(row(rows, 0), R.id.btn_update);
        Dialog dialog = awaitDialog(R.id.tv_received_amount);
        assertEquals("50.00", shownText(dialog, R.id.et_actual_amount));
        // Keeping the actual amount at 50 with a discount of 5 asks for 55 against 50 owed, which
        // is refused.
        setText(dialog, R.id.et_discount_amount, "5");
        tap(dialog, R.id.btn_add_settle_bill);
        assertEquals("实收金额不能超过应收金额", toast());

        // 20 paid plus 5 discount is accepted. The bill at index 1 then shows 30 + 20 = 50
        // received, and the order owes 80 − 50 − 5 = 25.
        setText(dialog, R.id.et_actual_amount, "20");
        tap(dialog, R.id.btn_add_settle_bill);
        await(() -> "账单生成成功".equals(toast()) && !dialog.isShowing());
        Store.FinanceRecord bill = FakeServer.state().financeRecords.get(1);
        assertEquals(50, bill.receivedAmount.intValue());
        assertEquals(5, bill.discountAmount.intValue());
        assertEquals(25, FakeServer.state().orders.get(1).debtAmount().intValue());
        await(() -> "25.00".equals(text(row(rows, 0), R.id.tv_unpaid_amount)));
    }
}
