/*
 * Tests drive the customer picker that opens from the home screen of MainActivity, using the
 * ScreenTestBase helpers that wait for a visible fragment and lay out list rows. The first test
 * puts a cart line for CU2 into FakeServer's state before openMain, so the screens load with it
 * from the start. It then searches the picker by keyword, picks the one matching row, and checks
 * the home screen's customer name, the activity's VIP_INFO and the settle list. After that it
 * reopens the picker and picks the walk-in customer. The second test checks that back leaves the
 * picker with the walk-in still shown.
 */
package com.calmeria.ouryue.farmersorder.module.customer.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.calmeria.ouryue.farmersorder.R;
import com.calmeria.ouryue.farmersorder.activity.MainActivity;
import com.calmeria.ouryue.farmersorder.module.ScreenTestBase;
import com.calmeria.ouryue.farmersorder.module.home.fragment.HomeFragment;

import org.junit.Test;

import java.math.BigDecimal;

import server.FakeServer;
import server.Store;

/** Jobs D10 (pick a customer for the cashier), D11 (the walk-in customer) and D12 (leave the picker). */
public class CustomerChooseFragmentTest extends ScreenTestBase {

    /** Taps the customer on the home screen and returns the picker's list. */
    private RecyclerView openPicker(MainActivity main) {
        // shown waits until HomeFragment is visible and its requests are answered, so the tap
        // lands on a loaded screen.
        HomeFragment home = shown(main.getSupportFragmentManager(), HomeFragment.class);
        tap(home.getView(), R.id.ll_customer);
        // The picker is fetched through shown as well, so the list returned belongs to the
        // fragment now on screen rather than to the home screen.
        return shown(main.getSupportFragmentManager(), CustomerChooseFragment.class).getView().findViewById(R.id.rv_customer);
    }

    @Test
    public void d10_d11_chosenCustomerGoesToTheCashierWithItsCart() {
        // Added before openMain so the state already holds it when the screens first load, and it
        // becomes the one settle row expected once CU2 is chosen.
        Store.CartLine line = new Store.CartLine(); // the second customer has a cart waiting
        line.shoppingCartId = "SC-9";
        line.customerId = "CU2";
        line.productSkuId = "S1";
        line.skuCount = new BigDecimal(3);
        line.skuAddedPrice = new BigDecimal("2.5");
        FakeServer.state().carts.add(line);
        MainActivity main = openMain();
        RecyclerView rows = openPicker(main);
        // Before any search the list holds the three customers of the state.
        awaitRows(rows, 3);
        EditText keyword = main.getSupportFragmentManager().findFragmentByTag(CustomerChooseFragment.class.getName())
                .getView().findViewById(R.id.et_keyword);
        keyword.setText("李家");
        // The text alone is followed by the IME search action, as the keyboard's search key would
        // send it.
        keyword.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // The keyword 李家 must narrow the list to the single row for CU2, which the assertions
        // below rely on.
        awaitRows(rows, 1);
        // idle runs the queued main-looper work, so the switch back to the home screen has
        // happened before it is checked.
        row(rows, 0).findViewById(R.id.btn_add_customer).performClick();
        idle();

        HomeFragment home = shown(main.getSupportFragmentManager(), HomeFragment.class);
        assertTrue(main.cbHome.isChecked());
        assertEquals("CU2", main.VIP_INFO.get().getCustomerId());
        assertEquals("李家超市", text(home.getView(), R.id.tv_customer));
        // The single settle row is the cart line put in for CU2.
        awaitRows(home.getView().findViewById(R.id.rv_settle_product), 1);

        openPicker(main);
        // btn_choose picks the walk-in customer without going through a list row.
        tap(main.getSupportFragmentManager().findFragmentByTag(CustomerChooseFragment.class.getName()).getView(),
                R.id.btn_choose);
        assertEquals("临时客户", text(home.getView(), R.id.tv_customer));
        // The walk-in id is the tenant id with "anonymous" appended, so tenant T1 would give
        // T1anonymous.
        assertEquals(main.VIP_INFO.get().getCustomerId(), FakeServer.state().tenant.tenantId + "anonymous");
        // Zero rows, because the walk-in has no cart in the state and CU2's line is no longer
        // shown.
        awaitRows(home.getView().findViewById(R.id.rv_settle_product), 0);
    }

    @Test
    public void d12_backLeavesThePickerKeepingTheCustomer() {
        MainActivity main = openMain();
        openPicker(main);
        CustomerChooseFragment picker = shown(main.getSupportFragmentManager(), CustomerChooseFragment.class);
        tap(picker.getView(), R.id.tv_back);
        HomeFragment home = shown(main.getSupportFragmentManager(), HomeFragment.class);
        assertFalse(picker.isVisible());
        // The customer is still the walk-in that the screen starts with, since nothing was picked.
        assertEquals("临时客户", text(home.getView(), R.id.tv_customer));
    }
}
