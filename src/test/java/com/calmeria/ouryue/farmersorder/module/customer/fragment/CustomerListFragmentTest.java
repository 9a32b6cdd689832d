/*
 * Tests drive the customer list tab: its first page, pull to refresh, paging on scroll, keyword
 * search, the status switch and adding a customer. One test holds back work sent to the RxJava IO
 * scheduler, so that two searches can be answered in reverse order. It checks that the earlier
 * search's late answer does not replace the later one. Each change is checked both on screen and
 * in FakeServer's state.
 */
package com.calmeria.ouryue.farmersorder.module.customer.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.CheckBox;

import androidx.recyclerview.widget.RecyclerView;

import com.calmeria.ouryue.farmersorder.R;
import com.calmeria.ouryue.farmersorder.activity.MainActivity;
import com.calmeria.ouryue.farmersorder.module.ScreenTestBase;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

import rx.plugins.RxJavaHooks;
import rx.schedulers.Schedulers;
import server.FakeServer;
import server.Store;

/** Jobs D1 (list, search, paging, refresh), D2 (enable or disable) and D3 (add a customer). */
public class CustomerListFragmentTest extends ScreenTestBase {

    /**
     * Opens the list from the cb_customer check box and returns its RecyclerView once the fragment
     * is shown and its requests answered.
     */
    private RecyclerView openList(MainActivity main) {
        click(main, R.id.cb_customer);
        CustomerListFragment list = shown(main.getSupportFragmentManager(), CustomerListFragment.class);
        return list.getView().findViewById(R.id.rv_customer);
    }

    @Test
    public void d1_listSearchesPagesAndRefreshes() {
        MainActivity main = openMain();
        RecyclerView rows = openList(main);
        awaitRows(rows, 3);
        assertEquals("张记餐馆", text(row(rows, 0), R.id.tv_name));
        // The third customer in the state is the disabled one.
        assertEquals("禁用", text(row(rows, 2), R.id.tv_status));

        // Nine more added to the three make twelve: a full first page of ten, then two on the next
        // page.
        for (int i = 0; i < 9; i++) { // twelve customers: a full first page and two more
            Store.Customer customer = new Store.Customer();
            customer.customerId = "CX" + i;
            customer.customerName = "新客户" + i;
            FakeServer.state().customers.add(customer);
        }
        // pull calls the refresh listener directly, so the list reloads from its first page and
        // picks up the new customers.
        pull(main.findViewById(R.id.swipe_refresh_layout));
        awaitRows(rows, 10);
        // Scrolling past the end loads the second page, bringing the count to 12.
        rows.scrollBy(0, 10_000);
        awaitRows(rows, 12);
        assertEquals("新客户8", text(row(rows, 11), R.id.tv_name));

        setText(main, R.id.et_keyword, "李家");
        awaitRows(rows, 1);
        // The single match for 李家 shows its phone number in the account column.
        assertEquals("13800000002", text(row(rows, 0), R.id.tv_account));
    }

    @Test
    public void d1_aLateAnswerToAnEarlierSearchIsDropped() {
        MainActivity main = openMain();
        RecyclerView rows = openList(main);
        awaitRows(rows, 3);
        List<Runnable> held = new ArrayList<>(); // the requests, sent when the test says
        // Every IO-scheduled task is put into held instead of run, so held.get(0) is the 张记
        // request and held.get(1) the 李家 one.
        RxJavaHooks.setOnIOScheduler(io -> Schedulers.from(held::add));
        try {
            setText(main, R.id.et_keyword, "张记");
            setText(main, R.id.et_keyword, "李家");
        } finally {
            // The hook is cleared in finally, so scheduling goes back to normal even if typing
            // fails.
            RxJavaHooks.setOnIOScheduler(null);
        }
        held.get(1).run(); // 李家 is answered first
        idle();
        // The older 张记 request answers last; a list that took the last answer would show 张记 here.
        held.get(0).run();
        idle();
        assertEquals(1, rows.getAdapter().getItemCount());
        assertEquals("李家超市", text(row(rows, 0), R.id.tv_name));
    }

    @Test
    public void d2_statusSwitchDisablesAndEnables() {
        MainActivity main = openMain();
        RecyclerView rows = openList(main);
        awaitRows(rows, 3);
        CheckBox status = row(rows, 0).findViewById(R.id.cb_status);
        assertTrue(status.isChecked());
        status.performClick();
        await(() -> "修改成功".equals(toast()));
        // Disabling is stored as statusId 0 and shown as 禁用.
        assertEquals(0, FakeServer.state().customers.get(0).statusId);
        assertEquals("禁用", text(row(rows, 0), R.id.tv_status));

        ((CheckBox) row(rows, 2).findViewById(R.id.cb_status)).performClick();
        // The answer arrives asynchronously, so this waits on the row text; enabling the third
        // customer stores statusId 1.
        await(() -> "正常".equals(text(row(rows, 2), R.id.tv_status)));
        assertEquals(1, FakeServer.state().customers.get(2).statusId);
    }

    @Test
    public void d3_addCustomerNeedsNameAndPhone() {
        MainActivity main = openMain();
        openList(main);
        click(main, R.id.btn_add_customer);
        CustomerAddFragment add = shown(main.getSupportFragmentManager(), CustomerAddFragment.class);
        // With both fields empty, the name is checked first; the phone number is only checked once
        // a name is given.
        click(main, R.id.btn_save);
        assertEquals("名称不能为空", toast());
        setText(main, R.id.et_name, "赵家饭店");
        click(main, R.id.btn_save);
        assertEquals("手机号码不能为空", toast());

        setText(main, R.id.et_phone_num, "13800000009");
        click(main, R.id.btn_save);
        await(() -> "添加成功".equals(toast()));
        // The new customer is appended after the three the state already held, at index 3.
        Store.Customer added = FakeServer.state().customers.get(3);
        assertEquals("赵家饭店", added.customerName);
        assertEquals("13800000009", added.principalMobile);
        assertEquals("e14fcd72fc01736928c70c08a0328de5", added.password); // MD5 of the fixed 123456
        // The add screen closes only after the save succeeds.
        await(() -> !add.isAdded());
    }
}
