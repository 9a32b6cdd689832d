/*
 * Tests open the payment tab of a customer's detail through openDetail's shortcut 2. They check
 * the pay flags, the account-period limit and days, and the default pay way against FakeServer's
 * state. on reads whether a compound button with the given id is checked. Saving is validated
 * field by field, with a toast for the first field that is missing. Choosing a default pay way
 * goes through a popup that lists only the customer's enabled pay ways.
 */
package com.calmeria.ouryue.farmersorder.module.customer.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.CompoundButton;

import com.calmeria.ouryue.farmersorder.R;
import com.calmeria.ouryue.farmersorder.activity.MainActivity;
import com.calmeria.ouryue.farmersorder.module.ScreenTestBase;

import org.junit.Test;

import server.FakeServer;
import server.Store;

/** Jobs D7 (payment settings), D8 (save pay flags with the account period) and D9 (default pay way). */
public class CustomerPaymentFragmentTest extends ScreenTestBase {

    private View openPayment(MainActivity main, int customer) {
        // Shortcut 2 opens the detail on its payment tab.
        CustomerDetailFragmentTest.openDetail(main, customer, 2);
        return shown(main.getSupportFragmentManager(), CustomerPaymentFragment.class).getView();
    }

    private static boolean on(View root, int id) {
        // The view with this id must be a CompoundButton, or the cast throws ClassCastException.
        return ((CompoundButton) root.findViewById(id)).isChecked();
    }

    @Test
    public void d7_settingsShowFlagsDefaultPayWayAndAccountPeriod() {
        MainActivity main = openMain();
        View pay = openPayment(main, 1);
        // The settings arrive with the server's answer, so this waits until both the pay type and
        // the account-period flag are shown.
        await(() -> "账期".equals(text(pay, R.id.pay_type)) && on(pay, R.id.cb_pay_account));
        assertTrue(on(pay, R.id.cb_pay_delivery));
        assertFalse(on(pay, R.id.cb_pay_wx) || on(pay, R.id.cb_order_prohibit));
        assertEquals(View.VISIBLE, pay.findViewById(R.id.ll_customer_account).getVisibility());
        // The stored limit and days fill the fields as plain numbers, while the arrears show two
        // decimals followed by 元.
        assertEquals("1000", text(pay, R.id.et_price));
        assertEquals("30", text(pay, R.id.et_day));
        assertEquals("80.00元", text(pay, R.id.tv_arrears_money));
    }

    @Test
    public void d8_savingFlagsNeedsTheAccountPeriodLimitAndDays() {
        MainActivity main = openMain();
        View pay = openPayment(main, 0);
        await(() -> on(pay, R.id.cb_pay_wx));
        // Customer 0 has account-period pay off, so the panel holding its limit and days is
        // hidden.
        assertEquals(View.GONE, pay.findViewById(R.id.ll_customer_account).getVisibility());
        tap(pay, R.id.cb_pay_account);
        assertEquals(View.VISIBLE, pay.findViewById(R.id.ll_customer_account).getVisibility());
        tap(pay, R.id.btn_save);
        // The limit is checked before the days, so this toast comes first.
        assertEquals("请输入账期限额(元)", toast());
        setText(main, R.id.et_price, "500");
        tap(pay, R.id.btn_save);
        assertEquals("请输入账期限期(天)", toast());

        setText(main, R.id.et_day, "15");
        // Forbidding ordering is saved along with the flags.
        tap(pay, R.id.cb_order_prohibit);
        tap(pay, R.id.btn_save);
        await(() -> "操作成功".equals(toast()) && pay.findViewById(R.id.ll_pay_tip).getVisibility() == View.VISIBLE);
        Store.Customer saved = FakeServer.state().customers.get(0);
        // wxPay stays true because it was on before and was not touched.
        assertTrue(saved.accountPeriodPay && saved.forbiddenSubmit && saved.wxPay);
        assertEquals(500, saved.allowDebtAmount.intValue());
        assertEquals(15, saved.allowDebtDay);
        // Once ordering is forbidden, the pay-way switches stop taking clicks.
        assertFalse(pay.findViewById(R.id.cb_pay_wx).isClickable()); // ordering forbidden: pay ways locked
    }

    @Test
    public void d9_defaultPayWayIsChosenFromTheCustomersPayWays() {
        MainActivity main = openMain();
        View pay = openPayment(main, 0);
        await(() -> "货到付款".equals(text(pay, R.id.pay_type)));
        tap(pay, R.id.pay_type);
        choosePopupItem(1); // 货到付款, 余额, 微信支付
        await(() -> "操作成功".equals(toast()));
        // Item 1 of the popup is the second entry, 余额, which is saved as pay way 2.
        assertEquals(2, FakeServer.state().customers.get(0).defaultPayWay);
        await(() -> "余额".equals(text(pay, R.id.pay_type)));
    }

    @Test
    public void d9_customerWithoutPayWaysCannotChooseOne() {
        MainActivity main = openMain();
        View pay = openPayment(main, 2);
        await(() -> "现金".equals(text(pay, R.id.pay_type)));
        tap(pay, R.id.pay_type);
        // Customer 2 has no pay ways enabled, so tapping the pay type shows this toast instead of
        // a popup.
        assertEquals("客户支付方式未开启", toast());
    }
}
