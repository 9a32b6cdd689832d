/*
 * Tests a customer's debt detail screen, reached from the first tab of the collection centre,
 * against orders kept in the fake server's store. A test may add orders to the store before the
 * main screen opens. It then chooses orders in the list and checks the sums, the pay-way filters,
 * paging and search, and the two bill dialogs. Bills are checked both on screen and in the store's
 * finance records.
 */
package com.calmeria.ouryue.farmersorder.module.home.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.calmeria.ouryue.farmersorder.R;
import com.calmeria.ouryue.farmersorder.activity.MainActivity;
import com.calmeria.ouryue.farmersorder.module.ScreenTestBase;

import org.junit.Test;

import java.math.BigDecimal;

import server.FakeServer;
import server.Store;

/**
 * Jobs E4 (a customer's debt detail: filters and selection), E5 (a cash-on-delivery receipt for
 * chosen orders) and E6 (an account-period bill for chosen orders).
 */
public class CustomerDebtDetailFragmentTest extends ScreenTestBase {

    /** Opens the collection centre and the debt detail of the debt customer in that row. */
    private View openDetail(MainActivity main, int customer) {
        // Two debt customers are expected. The tests use row 0 for 张记餐馆 and row 1 for 李家超市.
        RecyclerView customers = collectionTab(main, 0, CustomerDebtFragment.class).findViewById(R.id.rv_customer);
        awaitRows(customers, 2);
        row(customers, customer).performClick();
        return shown(main.getSupportFragmentManager(), CustomerDebtDetailFragment.class).getView();
    }

    @Test
    public void e4_filtersByPayWayAndSumsTheChosenOrders() {
        // SO-3001 gives 李家超市 a debt of 20 beside SO-1002's 80, so the list holds two orders with
        // different pay ways.
        addOrder("SO-3001", "CU2", 1, "20");
        MainActivity main = openMain();
        View detail = openDetail(main, 1);
        RecyclerView rows = detail.findViewById(R.id.rv_sell_order);
        awaitRows(rows, 2);
        assertEquals("1000", text(detail, R.id.tv_period_debt_limit_amount));
        assertEquals("30", text(detail, R.id.tv_period_debt_date));
        assertEquals("80", text(detail, R.id.tv_period_debt_amount));

        tap(detail, R.id.btn_add_settle_bill);
        assertEquals("请选择订单", toast());
        choose(rows, 0);
        assertEquals("1", text(detail, R.id.tv_choose_count));
        // One chosen order shows its 80, and choosing all adds the 20 for 100.00. A bill over both
        // is then refused because their pay ways differ.
        assertEquals("80.00", shownText(detail, R.id.tv_debt_amount));
        tap(detail, R.id.cb_choose_all);
        assertEquals("2", text(detail, R.id.tv_choose_count));
        assertEquals("100.00", shownText(detail, R.id.tv_debt_amount));
        tap(detail, R.id.btn_add_settle_bill);
        assertEquals("只能选择同种支付方式的订单", toast());

        tap(detail, R.id.btn_cod_order);
        // Each filter is awaited until its single matching order is the first row, because the
        // list does not reload at once.
        await(() -> rows.getAdapter().getItemCount() == 1 && "SO-3001".equals(text(row(rows, 0), R.id.tv_sell_order_id)));
        tap(detail, R.id.btn_period_order);
        await(() -> rows.getAdapter().getItemCount() == 1 && "SO-1002".equals(text(row(rows, 0), R.id.tv_sell_order_id)));
        assertEquals("账期", text(row(rows, 0), R.id.btn_pay_way));
    }

    @Test
    public void e3_e4_eachOpeningAndSearchShowsOnlyThatCustomersOrders() {
        for (int i = 10; i < 20; i++) {
            addOrder("SO-30" + i, "CU2", 1, "5"); // 李家超市 owes 11 orders: more than a page
        }
        MainActivity main = openMain();
        View detail = openDetail(main, 0); // 张记餐馆: SO-1001
        RecyclerView rows = detail.findViewById(R.id.rv_sell_order);
        awaitRows(rows, 1);
        tap(detail, R.id.tv_back);
        // The return value is not used: the same detail view and list are expected to show 李家超市
        // now, not 张记餐馆.
        openDetail(main, 1); // the same screen again, for 李家超市
        assertEquals("李家超市", text(detail, R.id.tv_name));
        // Ten of the eleven orders arrive with the first load, and scrolling to the end fetches
        // the eleventh.
        assertEquals(10, rows.getAdapter().getItemCount());
        row(rows, 0);
        rows.scrollBy(0, 10_000); // to the end: the next page loads
        awaitRows(rows, 11);
        EditText keyword = detail.findViewById(R.id.et_keyword);
        keyword.setText("3019");
        // The search runs on the IME search action, and "3019" matches only SO-3019 among this
        // customer's orders.
        keyword.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        settle();
        assertEquals(1, rows.getAdapter().getItemCount());
        assertEquals("SO-3019", text(row(rows, 0), R.id.tv_sell_order_id));
    }

    @Test
    public void e5_codReceiptPaysTheChosenOrders() {
        // The new order owes 30 less the 4 already paid, so 26, beside SO-1001's 74.
        addOrder("SO-3001", "CU1", 1, "30").payedAmount = new BigDecimal("4");
        MainActivity main = openMain();
        View detail = openDetail(main, 0);
        RecyclerView rows = detail.findViewById(R.id.rv_sell_order);
        awaitRows(rows, 2);
        tap(detail, R.id.cb_choose_all);
        tap(detail, R.id.btn_add_settle_bill);
        Dialog dialog = awaitDialog(R.id.tv_pay_name);
        assertEquals("张记餐馆", shownText(dialog, R.id.tv_customer_name));
        // The actual amount starts at 104 due less 4 paid, so 100.00.
        assertEquals("100.00", shownText(dialog, R.id.et_actual_amount));
        assertEquals("104.00", shownText(dialog, R.id.tv_amount)); // 应收 74 + 30, of which 4 is paid

        setText(dialog, R.id.et_discount_amount, "1");
        tap(dialog, R.id.btn_add_settle_bill);
        // 100 received plus a discount of 1 makes 101, which is over the 100 owed. 90 plus 4 makes
        // 94 and passes, so the next refusal is the empty payee.
        assertEquals("实收金额不能超过应收金额", toast());
        setText(dialog, R.id.et_actual_amount, "90");
        setText(dialog, R.id.et_discount_amount, "4");
        tap(dialog, R.id.btn_add_settle_bill);
        assertEquals("收款人不能为空", toast());
        setText(dialog, R.id.tv_receive_name, "小陈");
        setText(dialog, R.id.tv_pay_name, "张老板");
        tap(dialog, R.id.btn_add_settle_bill);
        await(() -> "账单生成成功".equals(toast()) && !dialog.isShowing());

        Store.FinanceRecord record = FakeServer.state().financeRecords.get(0);
        assertEquals(90, record.receivedAmount.intValue());
        assertEquals(4, record.discountAmount.intValue());
        assertEquals("小陈", record.payeeName);
        // Of the 94 settled, 74 clears SO-1001 first. The other 20 leaves SO-3001, third in the
        // store's order list, owing 26 − 20 = 6, so only that order stays listed.
        assertEquals(0, FakeServer.state().orders.get(0).debtAmount().signum()); // 74 paid in full first
        assertEquals(6, FakeServer.state().orders.get(2).debtAmount().intValue());
        awaitRows(rows, 1);
    }

    @Test
    public void e6_accountPeriodBillForTheChosenOrders() {
        MainActivity main = openMain();
        View detail = openDetail(main, 1);
        RecyclerView rows = detail.findViewById(R.id.rv_sell_order);
        awaitRows(rows, 1);
        choose(rows, 0);
        tap(detail, R.id.btn_add_settle_bill);
        Dialog dialog = awaitDialog(R.id.et_bill_name);
        // 李家超市's SO-1002 shows its 80.00 as unpaid, so a receipt of 81 is refused.
        assertEquals("80.00", shownText(dialog, R.id.tv_unpaid_amount));
        setText(dialog, R.id.et_actual_amount, "81");
        tap(dialog, R.id.btn_add_settle_bill);
        assertEquals("实收金额不能超过应收金额", toast());

        setText(dialog, R.id.et_actual_amount, "30");
        setText(dialog, R.id.et_bill_name, "六月账单");
        setText(dialog, R.id.tv_receive_name, "小陈");
        setText(dialog, R.id.tv_pay_name, "李老板");
        tap(dialog, R.id.btn_add_settle_bill);
        await(() -> "账单生成成功".equals(toast()) && !dialog.isShowing());
        Store.FinanceRecord bill = FakeServer.state().financeRecords.get(0);
        assertEquals(2, bill.billTypeId);
        assertEquals("六月账单", bill.title);
        assertEquals(30, bill.receivedAmount.intValue());
        // Receiving 30 of 80 leaves 50 unpaid on both the bill and the order. The bill date must
        // be a year-month-day string.
        assertEquals(50, bill.unpaidAmount().intValue());
        assertEquals(50, FakeServer.state().orders.get(1).debtAmount().intValue());
        assertTrue(bill.billDate.matches("\\d{4}-\\d{2}-\\d{2}"));
    }
}
