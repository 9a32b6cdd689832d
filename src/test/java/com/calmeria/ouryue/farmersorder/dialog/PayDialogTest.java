/*
 * Checks the checkout dialog. openCheckout takes the PayDialog that 收银 shows. pay() picks a
 * pay-way tile, confirms, waits for the dialog to close and the till to return to the walk-in
 * customer, and then returns the single new order from FakeServer. The dialog and its decor view
 * are kept in fields, so each helper and assertion after openCheckout works on that same dialog.
 */
package com.calmeria.ouryue.farmersorder.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.CheckBox;

import com.calmeria.ouryue.PrinterHelperTest;
import com.calmeria.ouryue.farmersorder.R;
import com.calmeria.ouryue.farmersorder.activity.MainActivity;
import com.calmeria.ouryue.farmersorder.module.customer.fragment.CustomerChooseFragment;
import com.calmeria.ouryue.farmersorder.module.home.fragment.CashierTestBase;
import com.sunmi.printerservice.BuiltInPrinterService;

import java.math.BigDecimal;
import java.util.List;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import server.FakeServer;
import server.Store;

/** Jobs C17 to C25: the checkout dialog, each pay way it offers, the ticket after paying and a change of customer. */
public class PayDialogTest extends CashierTestBase {

    /**
     * Set only by openCheckout. pay() and the pad taps need it to have run first.
     */
    private PayDialog dialog;
    private View pad;

    /** Taps 收银 and takes the checkout dialog it shows. */
    private void openCheckout() {
        tap(screen, R.id.btn_cashier);
        // The cast fails if the latest dialog is not a PayDialog, for example when the till
        // refused to open checkout.
        dialog = (PayDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        pad = dialog.getWindow().getDecorView();
    }

    /** Logs in, picks the customer (null keeps the walk-in one), puts 3 斤 白菜 (6.60) in the cart and opens checkout. */
    private void checkoutFor(String customer) {
        openHome();
        if (customer != null) {
            pickCustomer(customer);
        }
        addToCart("白菜", "3", null);
        openCheckout();
    }

    /** Pays the cart with the pay way of that tile and waits for the reset that follows success. */
    private Store.Order pay(int tile) {
        return pay(tile, List.of());
    }

    /** Pays as above; after the reset the till shows the walk-in customer's cart with these lines. */
    private Store.Order pay(int tile, List<String> walkInCart) {
        // The test counts the orders before paying. The new order is appended, so it is found at
        // that old count as its index.
        int orders = FakeServer.state().orders.size();
        tap(pad, tile);
        tap(pad, R.id.btn_confirm);
        await(() -> !dialog.isShowing());
        assertEquals("支付成功", toast());
        await(() -> "临时客户".equals(shown(R.id.tv_customer)));
        // settle() lets the walk-in cart reload before its lines are compared.
        settle();
        assertEquals(walkInCart, names(R.id.rv_settle_product));
        assertEquals(orders + 1, FakeServer.state().orders.size());
        return FakeServer.state().orders.get(orders);
    }

    private static void assertAmount(String expected, BigDecimal actual) {
        // compareTo ignores scale, so "6" matches 6.00, where BigDecimal.equals would fail.
        assertEquals(0, new BigDecimal(expected).compareTo(actual));
    }

    @Test
    public void c17_checkoutShowsTheCustomerAndTotalAndKeepsTheDiscountWithinIt() {
        openHome();
        tap(screen, R.id.btn_cashier);
        // With an empty cart the 收银 tap only shows a toast and no checkout dialog.
        assertEquals("请先选择商品", toast());
        assertFalse(ShadowDialog.getLatestDialog() instanceof PayDialog);
        addToCart("白菜", "3", null);
        addToCart("菠菜", "2", null);
        openCheckout();
        assertEquals("临时客户", text(pad, R.id.tv_name));
        // 6.60 for 白菜 plus 7.60 for 2 斤 菠菜 (3.80 each) gives 14.20.
        assertEquals("14.20", text(pad, R.id.tv_all_amount));
        assertEquals("14.20", text(pad, R.id.tv_settle_amount));
        tap(pad, R.id.rl_discount);
        tap(pad, R.id.btn_2);
        assertEquals("2", text(pad, R.id.tv_discount));
        // A discount of 2 leaves 14.20 - 2 = 12.20 to settle.
        assertEquals("12.20", text(pad, R.id.tv_settle_amount));
        // Typing 0 after 2 would make the discount 20, which is above the 14.20 due. The key is
        // rejected and the discount stays 2.
        tap(pad, R.id.btn_0); // 20 is more than is due
        assertEquals("折让不能大于应收", toast());
        assertEquals("2", text(pad, R.id.tv_discount));
        tap(pad, R.id.rl_close);
        assertFalse(dialog.isShowing());
    }

    @Test
    public void c17_theSettledAmountIsEditedAsShownAndALonePointReadsAsZero() {
        checkoutFor(null);
        tap(pad, R.id.rl_discount);
        tap(pad, R.id.btn_2);
        // 6.60 less the discount of 2 gives 4.60.
        assertEquals("4.60", text(pad, R.id.tv_settle_amount));
        tap(pad, R.id.rl_settle_amount);
        tap(pad, R.id.rl_delete);
        // Delete removes the last character of the shown text, so "4.60" becomes "4.6" rather than
        // being treated as a number.
        assertEquals("4.6", text(pad, R.id.tv_settle_amount));
        tap(pad, R.id.btn_empty);
        tap(pad, R.id.btn_spot);
        tap(pad, R.id.btn_5);
        // After clearing, the point and 5 give ".5", which is shown as 0.5.
        assertEquals("0.5", text(pad, R.id.tv_settle_amount));
    }

    @Test
    public void c18_accountPeriodLeavesTheOrderOwingAndTheTillReturnsToTheWalkInCart() {
        openHome();
        // The walk-in customer's cart is kept on the server while another customer is picked.
        // After paying, the till returns to it with its 菠菜 line.
        addToCart("菠菜", "2", null); // the walk-in customer's cart
        pickCustomer("李家超市");
        await(() -> names(R.id.rv_settle_product).isEmpty());
        addToCart("白菜", "3", null);
        openCheckout();
        Store.Order order = pay(R.id.rl_period, List.of("菠菜 斤"));
        // 账期 records pay way 4 and leaves the whole 6.60 as debt on 李家超市's order.
        assertEquals(4, order.payWayId);
        assertEquals("CU2", order.customerId);
        assertAmount("6.60", order.debtAmount());
    }

    @Test
    public void c18_aRefusedPaymentLeavesCartAndDialogForAnotherTry() {
        checkoutFor(null);
        // 账期 is the pre-selected pay way. The server refuses it for the walk-in customer.
        tap(pad, R.id.btn_confirm); // 账期 (the default) for the walk-in customer
        await(() -> "临时客户不支持账期".equals(toast()));
        assertTrue(dialog.isShowing());
        assertTrue(pad.findViewById(R.id.btn_confirm).isEnabled());
        // A refused payment changes nothing: the one cart stays and only the two seeded orders
        // exist.
        assertEquals(1, FakeServer.state().carts.size());
        assertEquals(2, FakeServer.state().orders.size()); // the seeded ones
    }

    @Test
    public void c19_balancePaysFromTheCustomersWallet() {
        checkoutFor("张记餐馆");
        assertEquals("300", text(pad, R.id.tv_balance));
        Store.Order order = pay(R.id.rl_balance);
        assertEquals(2, order.payWayId);
        assertAmount("0", order.debtAmount());
        // The balance of 300 less the 6.60 paid leaves 293.40 on the first customer.
        assertAmount("293.40", FakeServer.state().customers.get(0).balance);
    }

    @Test
    public void c20_cashTakesTheSettledAmountAndDiscountsTheRest() {
        checkoutFor(null);
        tap(pad, R.id.btn_empty);
        tap(pad, R.id.btn_6);
        // After clearing, typing 6 makes 6 the settled amount. The 0.60 left of the 6.60 becomes
        // the discount.
        assertEquals("0.60", text(pad, R.id.tv_discount));
        Store.Order order = pay(R.id.rl_cash);
        assertEquals(5, order.payWayId);
        assertAmount("0.60", order.discountAmount);
        assertAmount("6", order.payedAmount);
    }

    @Test
    public void c21_cashOnDeliveryLeavesADebt() {
        checkoutFor("张记餐馆");
        Store.Order order = pay(R.id.rl_cod);
        // Cash on delivery records pay way 1 and leaves the whole amount owing.
        assertEquals(1, order.payWayId);
        assertAmount("6.60", order.debtAmount());
    }

    @Test
    public void c22_markedReceiptsRecordTheirPayWayAsPaid() {
        openHome();
        int[] tiles = {R.id.rl_wechat, R.id.rl_alipay, R.id.rl_union_pay, R.id.rl_other};
        for (int i = 0; i < tiles.length; i++) {
            // Each pass adds 1 斤 to the cart emptied by the previous payment.
            addToCart("白菜", "1", null);
            openCheckout();
            Store.Order order = pay(tiles[i]);
            // The four tiles record pay ways 8 to 11 in the order listed, each marked as fully
            // paid.
            assertEquals(8 + i, order.payWayId);
            assertAmount("0", order.debtAmount());
        }
    }

    @Test
    public void c24_theTicketPrintsAfterPaying() {
        BuiltInPrinterService.Printer printer = PrinterHelperTest.bindSunmiPrinter();
        checkoutFor(null);
        // The print-ticket box is checked by default, so paying prints without any extra tap.
        assertTrue(((CheckBox) pad.findViewById(R.id.cb_print_ticket)).isChecked());
        pay(R.id.rl_cash);
        await(() -> !printer.getLines().isEmpty());
        List<String> ticket = printer.getLines();
        // The ticket starts with the name of the pay way used.
        assertEquals("现金", ticket.get(0));
        // The line shows 3 斤 at 2.20 for 6.60, and the paid line shows 6.6.
        assertTrue(ticket.containsAll(List.of("1.白菜        3 斤    2.20/6.60", "实付:6.6")));
    }

    @Test
    public void c25_switchCustomerOpensThePickerAndKeepsTheDialog() {
        checkoutFor(null);
        tap(pad, R.id.rl_switch_customer);
        // Switching customer shows the customer picker over the main screen while the checkout
        // dialog stays open.
        assertTrue(MainActivity.instance.getSupportFragmentManager()
                .findFragmentByTag(CustomerChooseFragment.class.getName()).isVisible());
        assertTrue(dialog.isShowing());
    }
}
