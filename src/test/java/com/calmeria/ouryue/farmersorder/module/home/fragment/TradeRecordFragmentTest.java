/*
 * Checks the trade record tab, which lists changes to customers' wallet balances. balanceChange
 * writes a wallet record for CU1 into the fake server, and the tab is opened and its one row
 * checked. A second record is then added, and a pull-to-refresh must show it in the top row and
 * end the refreshing state.
 */
package com.calmeria.ouryue.farmersorder.module.home.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.calmeria.ouryue.farmersorder.R;
import com.calmeria.ouryue.farmersorder.activity.MainActivity;
import com.calmeria.ouryue.farmersorder.module.ScreenTestBase;

import org.junit.Test;

import java.math.BigDecimal;

import server.FakeServer;
import server.Store;

/** Job F4: the trade records (changes of the customers' balances). */
public class TradeRecordFragmentTest extends ScreenTestBase {

    /**
     * Every record goes to CU1 with one fixed creation time; refId is both the order id the row
     * shows and part of the record id.
     */
    private static void balanceChange(String refId, String type, String amount) {
        Store.WalletRecord record = new Store.WalletRecord();
        record.userWalletRecordId = "UW-" + refId;
        record.customerId = "CU1";
        record.refId = refId;
        record.typeText = type;
        record.amount = new BigDecimal(amount);
        record.creationTime = "2024-06-05 10:00:00";
        FakeServer.state().walletRecords.add(record);
    }

    @Test
    public void f4_tradeRecordsListAndRefresh() {
        balanceChange("SO-1001", "余额扣款", "-20");
        MainActivity main = openMain();
        View trades = collectionTab(main, R.id.ll_trade, TradeRecordFragment.class);
        RecyclerView rows = trades.findViewById(R.id.rv_recyclerView);
        awaitRows(rows, 1);
        View row = row(rows, 0);
        assertEquals("SO-1001", text(row, R.id.tv_sell_order_id));
        assertEquals("张记餐馆", text(row, R.id.tv_customer_name));
        assertEquals("余额扣款", text(row, R.id.tv_type));
        assertEquals("-20", text(row, R.id.tv_amount));

        // Added after the first load, so only the refresh can show it.
        balanceChange("SO-1003", "余额扣款", "-5");
        SwipeRefreshLayout refresh = trades.findViewById(R.id.swipe_refresh_layout);
        pull(refresh);
        awaitRows(rows, 2);
        assertEquals("SO-1003", text(row(rows, 0), R.id.tv_sell_order_id)); // newest first
        assertFalse(refresh.isRefreshing());
    }
}
