/*
 * Checks the main shell. It verifies that the screen opens on the home tab, that each tab checkbox
 * shows its own fragment while clearing the previous one, that the income and collection overlays
 * open over the content, and that the back key finishes the activity. Fragments are found by their
 * full class name as the tag, so the checks rely on MainActivity adding them under that tag.
 */
package com.calmeria.ouryue.farmersorder.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;
import android.widget.CheckBox;

import androidx.fragment.app.Fragment;

import com.calmeria.ouryue.farmersorder.AppTestBase;
import com.calmeria.ouryue.farmersorder.R;
import com.calmeria.ouryue.farmersorder.module.bill.fragment.BillFragment;
import com.calmeria.ouryue.farmersorder.module.customer.fragment.CustomerListFragment;
import com.calmeria.ouryue.farmersorder.module.home.fragment.CollectionPaymentFragment;
import com.calmeria.ouryue.farmersorder.module.home.fragment.HomeFragment;
import com.calmeria.ouryue.farmersorder.module.home.fragment.TodayIncomeFragment;
import com.calmeria.ouryue.farmersorder.module.mine.fragment.MineFragment;
import com.calmeria.ouryue.farmersorder.module.order.fragment.OrderFragment;
import com.calmeria.ouryue.farmersorder.module.pay.PayFragment;
import com.calmeria.ouryue.farmersorder.module.product.fragment.ProductFragment;

import org.junit.Test;

/** Jobs B1 to B5: the main shell, its tabs, the income and collection overlays, and leaving. */
public class MainActivityTest extends AppTestBase {

    /**
     * Looks up the fragment whose tag is the class's full name. It fails with a message naming the
     * class if the fragment was never added or is added but hidden, and otherwise returns it for
     * further checks.
     */
    private static Fragment shown(MainActivity main, Class<?> cls) {
        Fragment f = main.getSupportFragmentManager().findFragmentByTag(cls.getName());
        assertNotNull(cls.getSimpleName() + " not added", f);
        assertTrue(cls.getSimpleName() + " hidden", f.isVisible());
        return f;
    }

    @Test
    public void b1_mainScreenOpensOnHomeWithTheOperatorsName() {
        MainActivity main = openMain();
        shown(main, HomeFragment.class);
        assertTrue(main.cbHome.isChecked());
        assertEquals("管理员", text(main.getWindow().getDecorView(), R.id.tv_user_name));
        // VIP_INFO holds the customer the till is serving. After log-in it starts on the walk-in
        // customer.
        assertEquals("临时客户", main.VIP_INFO.get().getCustomerName());
    }

    @Test
    public void b2_eachTabShowsItsFragment() {
        MainActivity main = openMain();
        // The two arrays are paired by index, so tab i must show fragment i. Home comes last, so
        // the loop moves every tab away from the start and ends back on it.
        int[] tabs = {R.id.cb_customer, R.id.cb_product, R.id.cb_order, R.id.cb_bill, R.id.cb_pay, R.id.cb_mine, R.id.cb_home};
        Class<?>[] fragments = {CustomerListFragment.class, ProductFragment.class, OrderFragment.class, BillFragment.class,
                PayFragment.class, MineFragment.class, HomeFragment.class};
        for (int i = 0; i < tabs.length; i++) {
            click(main, tabs[i]);
            shown(main, fragments[i]);
            assertTrue(((CheckBox) main.findViewById(tabs[i])).isChecked());
            // The tabs act as a single choice: tapping one unchecks the one tapped before it. At i
            // = 0 the short-circuit makes the expression false without looking up a view; at i =
            // 4, for example, it checks that cb_bill is unchecked after cb_pay is tapped.
            assertFalse(i > 0 && ((CheckBox) main.findViewById(tabs[i - 1])).isChecked());
        }
    }

    @Test
    public void b3_b4_todayIncomeAndCollectionCentreOpen() {
        MainActivity main = openMain();
        click(main, R.id.ll_today_income);
        Fragment income = shown(main, TodayIncomeFragment.class);
        // The income fragment is placed in the all_fragment_layout container, which lies over the
        // tab content, rather than in the tab container.
        assertEquals(R.id.all_fragment_layout, ((android.view.View) income.getView().getParent()).getId());
        click(main, R.id.ll_collection_payment_code);
        shown(main, CollectionPaymentFragment.class);
        assertTrue(main.cbHome.isChecked()); // the tab highlight is unchanged
    }

    @Test
    public void b5_backTwiceWithinTwoSecondsFinishes() {
        MainActivity main = openMain();
        // The same ACTION_DOWN event is passed twice. The second press is checked without
        // advancing the clock, so it falls within the two-second window.
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        main.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        // The first press only warns that a second press will exit, and the activity keeps
        // running.
        assertEquals("再按一次后退键退出应用", toast());
        assertFalse(main.isFinishing());
        main.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        assertTrue(main.isFinishing());
    }
}
