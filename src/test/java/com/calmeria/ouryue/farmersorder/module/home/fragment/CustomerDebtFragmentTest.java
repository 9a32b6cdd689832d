/*
 * Checks the debt customers list on the collection centre's first tab: the count of customers and
 * their total debt, a search by phone number, and opening a customer's debt detail from the detail
 * button on a row.
 */
package com.calmeria.ouryue.farmersorder.module.home.fragment;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.calmeria.ouryue.farmersorder.R;
import com.calmeria.ouryue.farmersorder.activity.MainActivity;
import com.calmeria.ouryue.farmersorder.module.ScreenTestBase;

import org.junit.Test;

/** Jobs E2 (the debt customers list) and E3 (opening a customer's debt detail). */
public class CustomerDebtFragmentTest extends ScreenTestBase {

    @Test
    public void e2_e3_debtCustomersSearchAndOpenTheirDetail() {
        MainActivity main = openMain();
        View debts = collectionTab(main, 0, CustomerDebtFragment.class);
        RecyclerView rows = debts.findViewById(R.id.rv_customer);
        awaitRows(rows, 2);
        assertEquals("2", text(debts, R.id.tv_debt_customer_count));
        // 154.00 is 张记餐馆's 74 plus 李家超市's 80 in the fake store.
        assertEquals("154.00", text(debts, R.id.tv_debt_amount));
        assertEquals("张记餐馆", text(row(rows, 0), R.id.tv_name));
        assertEquals("74.00", text(row(rows, 0), R.id.tv_debt_amount));

        EditText keyword = debts.findViewById(R.id.et_keyword);
        keyword.setText("13800000002");
        keyword.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        awaitRows(rows, 1);
        assertEquals("李家超市", text(row(rows, 0), R.id.tv_name));
        keyword.setText("");
        // Clearing the keyword brings both rows back with no search action, so emptying the text
        // alone reloads the list.
        awaitRows(rows, 2);

        row(rows, 1).findViewById(R.id.btn_detail).performClick();
        View detail = shown(main.getSupportFragmentManager(), CustomerDebtDetailFragment.class).getView();
        // The name is filled in only after the detail loads, so it is awaited before the phone
        // number is read as the account.
        await(() -> "李家超市".equals(text(detail, R.id.tv_name)));
        assertEquals("13800000002", text(detail, R.id.tv_account));
    }
}
