/*
 * Opens the collection centre from the main screen and checks that each of its tabs brings up its
 * own list fragment and colours its title with the primary colour. It also checks that the back
 * button returns to the home tab with the home button checked again. The test relies on the shared
 * screen helpers to open the main activity and to find the fragments shown.
 */
package com.calmeria.ouryue.farmersorder.module.home.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.calmeria.ouryue.farmersorder.R;
import com.calmeria.ouryue.farmersorder.activity.MainActivity;
import com.calmeria.ouryue.farmersorder.module.ScreenTestBase;

import org.junit.Test;

/** Job E1: the collection centre's tabs and its back button. */
public class CollectionPaymentFragmentTest extends ScreenTestBase {

    @Test
    public void e1_tabsShowTheirListsAndBackGoesHome() {
        MainActivity main = openMain();
        click(main, R.id.ll_collection_payment_code);
        View centre = shown(main.getSupportFragmentManager(), CollectionPaymentFragment.class).getView();
        shown(main.getSupportFragmentManager(), CustomerDebtFragment.class); // opened on the first tab
        int primary = ContextCompat.getColor(main, R.color.primary_color);
        // The three arrays run in step, so tab, title and list share an index. The customer debt
        // tab comes last, so the loop ends on the tab the centre opened with.
        int[] tabs = {R.id.ll_order_debt, R.id.ll_settle_history, R.id.ll_trade, R.id.ll_customer_debt};
        int[] titles = {R.id.tv_order_debt, R.id.tv_settle_history, R.id.tv_trade, R.id.tv_customer_debt};
        Class<?>[] lists = {OrderDebtFragment.class, SettleHistoryFragment.class, TradeRecordFragment.class,
                CustomerDebtFragment.class};
        for (int i = 0; i < tabs.length; i++) {
            centre.findViewById(tabs[i]).performClick();
            shown(main.getSupportFragmentManager(), lists[i].asSubclass(Fragment.class));
            assertEquals(primary, ((TextView) centre.findViewById(titles[i])).getCurrentTextColor());
        }
        tap(centre, R.id.tv_back);
        shown(main.getSupportFragmentManager(), HomeFragment.class);
        assertTrue(main.cbHome.isChecked());
    }
}
