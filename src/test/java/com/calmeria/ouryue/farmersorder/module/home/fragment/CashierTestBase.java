package com.calmeria.ouryue.farmersorder.module.home.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.calmeria.ouryue.farmersorder.AppTestBase;
import com.calmeria.ouryue.farmersorder.R;
import com.calmeria.ouryue.farmersorder.activity.MainActivity;
import com.calmeria.ouryue.farmersorder.module.customer.fragment.CustomerChooseFragment;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import server.FakeServer;
import server.Store;

/** What the cashier tests share: the home tab opened after log-in, its lists, the product keypad and the cart. */
public abstract class CashierTestBase extends AppTestBase {

    protected HomeFragment home;
    protected View screen;

    /** Logs in and waits until the cashier screen shows its products. */
    protected void openHome() {
        MainActivity main = openMain();
        home = (HomeFragment) main.getSupportFragmentManager().findFragmentByTag(HomeFragment.class.getName());
        screen = home.getView();
        await(() -> names(R.id.rv_product).size() > 0);
    }

    /** Taps the row of a list that shows the given text. */
    protected void tapRow(int listId, String text) {
        RecyclerView list = screen.findViewById(listId);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (((TextView) list.getChildAt(i).findViewById(R.id.tv_name)).getText().toString().startsWith(text)) {
                list.getChildAt(i).performClick();
                idle();
                return;
            }
        }
        throw new AssertionError("no row " + text);
    }

    protected List<String> names(int listId) {
        RecyclerView list = screen.findViewById(listId);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            names.add(((TextView) list.getChildAt(i).findViewById(R.id.tv_name)).getText().toString());
        }
        return names;
    }

    protected List<Store.CartLine> cart() {
        return FakeServer.state().carts;
    }

    /** The product detail screen opened last in the cashier screen. */
    protected View detail() {
        List<Fragment> shown = home.getChildFragmentManager().getFragments();
        return shown.get(shown.size() - 1).getView();
    }

    /** Types keys on the detail keypad: digits, '.' or 'C' for the clear key. */
    protected void type(String keys) {
        for (char key : keys.toCharArray()) {
            tap(detail(), key == '.' ? R.id.btn_spot : key == 'C' ? R.id.ib_empty
                    : screen.getResources().getIdentifier("btn_" + key, "id", screen.getContext().getPackageName()));
        }
    }

    /** Adds a product through its detail screen with the count and price typed (null keeps the shown price). */
    protected void addToCart(String product, String count, String price) {
        String counts = counts();
        tapRow(R.id.rv_product, product);
        type(count);
        if (price != null) {
            tap(detail(), R.id.ll_price);
            type("C" + price);
        }
        tap(detail(), R.id.btn_confirm);
        await(() -> !counts().equals(counts));
    }

    /** Whether the board shows this total in 元. */
    protected boolean total(String amount) {
        return new BigDecimal(shown(R.id.tv_settle_amount).replace("元", "")).compareTo(new BigDecimal(amount)) == 0;
    }

    protected String shown(int id) {
        return text(screen, id);
    }

    /** The sum of the cart lines' counts, as the board under the cart shows it. */
    protected String counts() {
        return home.tvCount.getText().toString();
    }

    /** Picks a customer for the cart in the customer picker that the customer row opens (C28). */
    protected void pickCustomer(String name) {
        tap(screen, R.id.ll_customer);
        View picker = MainActivity.instance.getSupportFragmentManager()
                .findFragmentByTag(CustomerChooseFragment.class.getName()).getView();
        RecyclerView rows = picker.findViewById(R.id.rv_customer);
        await(() -> rows.getChildCount() > 0);
        for (int i = 0; i < rows.getChildCount(); i++) {
            if (name.equals(text(rows.getChildAt(i), R.id.tv_name))) {
                tap(rows.getChildAt(i), R.id.btn_add_customer);
                await(() -> name.equals(shown(R.id.tv_customer)));
                return;
            }
        }
        throw new AssertionError("no customer " + name);
    }
}
