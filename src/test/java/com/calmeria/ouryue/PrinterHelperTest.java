/*
 * Drives PrinterHelper's print calls under Robolectric and checks where the output lands. It can
 * land in the lines recorded by the Sunmi built-in printer bound through SunmiPrintHelper, or in
 * the bytes sent through a PosprinterService binder. bindSunmiPrinter registers a printer object
 * for the service intent and lets the bind complete. connectXPrinter hands a PosprinterService
 * binder to the connections BaseApplication bound, with Bluetooth on or off. order builds a
 * one-product ticket whose figures the assertions look for.
 */
package com.calmeria.ouryue;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Looper;

import com.calmeria.ouryue.domain.FarmerOrderSalesReportPrintData;
import com.calmeria.ouryue.domain.OrderPrintData;
import com.calmeria.ouryue.domain.TenantShiftTimeConnectRecord;
import com.calmeria.ouryue.farmersorder.base.BaseApplication;
import com.calmeria.ouryue.utils.SunmiPrintHelper;
import com.geekdroid.common.uitls.SharePreferenceUtil;
import com.sunmi.printerservice.BuiltInPrinterService;

import net.posprinter.service.PosprinterService;

import java.math.BigDecimal;
import java.nio.charset.Charset;
import java.util.Arrays;
import java.util.Collections;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** I1, I2 (C16, C24, C27): a sell-order ticket goes to the connected Bluetooth X-printer, else to the Sunmi printer. */
@RunWith(RobolectricTestRunner.class)
public class PrinterHelperTest {

    @After
    public void disconnect() {
        // This state is kept in the PrinterHelper instance that later tests get back from
        // getInstance. Without clearing it, an X-printer connected in one test would take the next
        // test's tickets.
        PrinterHelper.getInstance().setXPrinterConnect(false);
        PrinterHelper.getInstance().setMyBinder(null);
    }

    @Test
    public void sellOrderTicketPrintsOnTheSunmiPrinter() {
        BuiltInPrinterService.Printer printer = bindSunmiPrinter();

        PrinterHelper.getInstance().printOrder(order());

        // The expected row has 白菜 in the 14-column name field and "2 斤" in the 8-column quantity
        // field, then price/amount. The payable 7.00 prints as 7.
        assertTrue(printer.getLines().contains("1.白菜        2 斤    3.5/7"));
        assertTrue(printer.getLines().contains("订单总金额:7"));
    }

    @Test
    public void withTheXPrinterConnectedTheTicketGoesAsEscPos() {
        PosprinterService.PrinterBinder binder = connectXPrinter(true);

        PrinterHelper.getInstance().printOrder(order());

        // The bytes are decoded as GBK so the Chinese text compares as characters. ESC @ (0x1B
        // 0x40) is the ESC/POS initialize command and must come first.
        String sent = new String(binder.getSentBytes(), Charset.forName("GBK"));
        assertTrue(sent.startsWith("\u001B@"));
        assertTrue(sent.contains("1.白菜"));
        assertTrue(sent.contains("订单总金额:7"));
    }

    /** I1: with Bluetooth off the X-printer does not connect, and the ticket prints on the Sunmi printer. */
    @Test
    public void withBluetoothOffTheTicketStaysOnTheSunmiPrinter() {
        BuiltInPrinterService.Printer printer = bindSunmiPrinter();
        // Both printers are set up, but Bluetooth is disabled for the X-printer.
        PosprinterService.PrinterBinder binder = connectXPrinter(false);

        PrinterHelper.getInstance().printOrder(order());

        assertEquals(0, binder.getSentBytes().length);
        assertTrue(printer.getLines().contains("订单总金额:7"));
    }

    /** The printer chosen in the Bluetooth settings; BaseApplication bound the printer service at start, which now connects. */
    private static PosprinterService.PrinterBinder connectXPrinter(boolean bluetoothOn) {
        Application app = RuntimeEnvironment.getApplication();
        // The printer address picked in the settings is stored under the STEELYARD_TYPE preference
        // key.
        SharePreferenceUtil.getInstance(app).setStringValue("STEELYARD_TYPE", "00:11:22:33:44:55");
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(bluetoothOn);
        // setupService creates the service and runs its lifecycle, and onBind returns the binder
        // whose sent bytes the tests read.
        PosprinterService.PrinterBinder binder = (PosprinterService.PrinterBinder) Robolectric.setupService(PosprinterService.class).onBind(null);
        // Lets work already posted to the main looper run before the binder is delivered.
        shadowOf(Looper.getMainLooper()).idle();
        for (ServiceConnection connection : shadowOf(app).getBoundServiceConnections()) {
            // Only connections whose class is BaseApplication or nested in it get the binder,
            // since a name such as BaseApplication$1 starts with its name. Other connections, such
            // as SunmiPrintHelper's, are left alone.
            if (connection.getClass().getName().startsWith(BaseApplication.class.getName())) {
                // Delivers the binder directly, as a connected service would.
                connection.onServiceConnected(new ComponentName(app, PosprinterService.class), binder);
            }
        }
        return binder;
    }

    /** I3, I4: the sales report and the shift handover print on the Sunmi printer with their figures. */
    @Test
    public void salesReportAndShiftRecordPrintOnTheSunmiPrinter() {
        BuiltInPrinterService.Printer printer = bindSunmiPrinter();
        FarmerOrderSalesReportPrintData report = new FarmerOrderSalesReportPrintData();
        report.setTenantName("示例菜行");
        report.setCashAmount(new BigDecimal("200.00"));
        report.setCashCount(2);
        TenantShiftTimeConnectRecord.ReportBean.FarmerOrderToSalesReport sales = new TenantShiftTimeConnectRecord.ReportBean.FarmerOrderToSalesReport();
        sales.setWeChatAmount(new BigDecimal(100));
        sales.setWeChatCount(1);
        TenantShiftTimeConnectRecord.ReportBean totals = new TenantShiftTimeConnectRecord.ReportBean();
        totals.setActualAmount(new BigDecimal(101));
        totals.setSalesReport(sales);
        TenantShiftTimeConnectRecord record = new TenantShiftTimeConnectRecord();
        record.setReport(totals);

        PrinterHelper.getInstance().printFarmerOrderSalesReport(report);
        PrinterHelper.getInstance().printShiftTimeConnectRecord(record);

        // money strips the zeros, so 200.00 cash over 2 orders gives "现金:200/2单". The WeChat
        // figure reaches the shift page only through the JSON conversion, giving "微信:100/1单".
        assertTrue(printer.getLines().containsAll(Arrays.asList("商户:示例菜行", "现金:200/2单", "实收金额:101", "微信:100/1单")));
    }

    /** I5: the test print of the printer settings. */
    @Test
    public void samplePagePrintsOnTheSunmiPrinter() {
        BuiltInPrinterService.Printer printer = bindSunmiPrinter();

        SunMiPrinterHelper.printExample(RuntimeEnvironment.getApplication());

        assertTrue(printer.getLines().contains("打印测试"));
    }

    /** The built-in printer service answers SunmiPrintHelper's bind, as on a Sunmi terminal. */
    public static BuiltInPrinterService.Printer bindSunmiPrinter() {
        Application app = RuntimeEnvironment.getApplication();
        BuiltInPrinterService.Printer printer = new BuiltInPrinterService.Printer();
        Intent intent = new Intent(BuiltInPrinterService.ACTION).setPackage(BuiltInPrinterService.PACKAGE);
        // Binding the same intent SunmiPrintHelper builds now connects to this printer object, so
        // the helper's connection receives it.
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(intent,
                new ComponentName(BuiltInPrinterService.PACKAGE, BuiltInPrinterService.class.getName()), printer);
        SunmiPrintHelper.getInstance().initSunmiPrinterService(app);
        // Robolectric delivers the connection callback through the main looper; idling here sets
        // the helper's printer field before the test prints.
        shadowOf(Looper.getMainLooper()).idle();
        return printer;
    }

    /**
     * Only the fields the assertions need are set. The payable amount of 7.00 checks that trailing
     * zeros are dropped ("订单总金额:7").
     */
    private static OrderPrintData order() {
        OrderPrintData.Product product = new OrderPrintData.Product();
        product.setProductName("白菜");
        product.setSkuCount(new BigDecimal(2));
        product.setSkuUnitName("斤");
        product.setSkuSellPrice(new BigDecimal("3.5"));
        product.setAmount(new BigDecimal(7));
        OrderPrintData.Order order = new OrderPrintData.Order();
        order.setCompanyName("示例菜行");
        order.setPayType("现金");
        order.setPayableAmount(new BigDecimal("7.00"));
        order.setActualPay(new BigDecimal(7));
        order.setCashier("张三");
        order.setProducts(Collections.singletonList(product));
        OrderPrintData data = new OrderPrintData();
        data.setOrder(order);
        data.setCountStat("2斤");
        return data;
    }
}
