/*
 * Checks the today's income panel opened from the main screen. Before each test, two orders are
 * stamped with the current time so they fall into today: one owing 26 on delivery for CU1, and one
 * of 10 paid in cash and submitted by E2. The owner sees both and can narrow them to one cashier
 * with a spinner. A cashier login sees only the 10 and no chooser.
 */
package com.calmeria.ouryue.farmersorder.module.home.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.Spinner;

import com.calmeria.ouryue.farmersorder.R;
import com.calmeria.ouryue.farmersorder.activity.LoginActivity;
import com.calmeria.ouryue.farmersorder.activity.MainActivity;
import com.calmeria.ouryue.farmersorder.module.ScreenTestBase;

import org.junit.Before;
import org.junit.Test;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.Date;

import server.Store;

/** Job F5: today's income, for all cashiers or the one chosen, with its hint, close and switch. */
public class TodayIncomeFragmentTest extends ScreenTestBase {

    @Before
    public void todaysOrders() {
        // Uses the same pattern as the stored creation times.
        String now = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
        addOrder("SO-3001", "CU1", 1, "26").creationTime = now; // cash on delivery, owing
        Store.Order cash = addOrder("SO-3002", "CU2", 5, "10"); // cash, paid, by the cashier
        cash.creationTime = now;
        cash.payedAmount = BigDecimal.TEN;
        cash.submitterEmployeeId = "E2";
    }

    private View openIncome(MainActivity main) {
        click(main, R.id.ll_today_income);
        return shown(main.getSupportFragmentManager(), TodayIncomeFragment.class).getView();
    }

    @Test
    public void f5_ownerSeesTodaysIncomeAndChoosesACashier() {
        MainActivity main = openMain();
        View income = openIncome(main);
        // 26 + 10 = 36 sold; 10 of it came in and 26 is owed, all of it on delivery.
        await(() -> "￥36".equals(text(income, R.id.tv_amount)));
        assertEquals("￥10", text(income, R.id.tv_income));
        assertEquals("￥26", text(income, R.id.tv_debt));
        assertEquals("￥26", text(income, R.id.tv_cod));
        assertEquals("1", text(income, R.id.tv_cash_count));

        Spinner cashiers = income.findViewById(R.id.sp_cashier);
        await(() -> cashiers.getCount() == 3); // 全部, 管理员, 收银员小陈
        // Index 2 picks the cashier, whose only order is the paid 10, so nothing is owed.
        cashiers.setSelection(2);
        await(() -> "￥10".equals(text(income, R.id.tv_amount)));
        assertEquals("￥0", text(income, R.id.tv_debt));

        tap(income, R.id.rl_hint);
        assertTrue(shownText(awaitDialog(android.R.id.message), android.R.id.message).startsWith("销售额"));
        // Switching leaves the income panel for the collection screen and hides the panel.
        tap(income, R.id.rl_switch_collection_payment);
        shown(main.getSupportFragmentManager(), CollectionPaymentFragment.class);
        assertFalse(income.isShown());
    }

    @Test
    public void f5_cashierSeesOnlyTheirOwnIncomeWithoutTheChoice() {
        // Logs in as cashier1 through the login screen rather than through openMain.
        Intent next = logIn(start(LoginActivity.class, null), TENANT, "cashier1", "888888");
        MainActivity main = start(MainActivity.class, next);
        View income = openIncome(main);
        await(() -> "￥10".equals(text(income, R.id.tv_amount)));
        // The cashier chooser is hidden for this login.
        assertEquals(View.GONE, income.findViewById(R.id.ll_cashier).getVisibility());
        tap(income, R.id.rl_close);
        assertFalse(income.isShown());
    }
}
