package com.calmeria.ouryue.farmersorder.module.bill.fragment;

import static com.calmeria.ouryue.farmersorder.base.BaseWebViewFragmentTest.callNative;
import static com.calmeria.ouryue.farmersorder.base.BaseWebViewFragmentTest.tab;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.calmeria.ouryue.PrinterHelperTest;
import com.calmeria.ouryue.farmersorder.AppTestBase;
import com.calmeria.ouryue.farmersorder.R;
import com.calmeria.ouryue.farmersorder.activity.LoginActivity;
import com.calmeria.ouryue.farmersorder.activity.MainActivity;
import com.calmeria.ouryue.farmersorder.module.order.fragment.OrderFragment;
import com.sunmi.printerservice.BuiltInPrinterService;

import org.junit.Test;

import java.util.Arrays;

/** Jobs H12 and H13 with I3 and I4: the report page prints the sales report, and clocks out with the handover printed. */
public class BillFragmentTest extends AppTestBase {
    private BuiltInPrinterService.Printer printer;
    private MainActivity main;

    /** The report tab of a logged-in user, on a terminal whose Sunmi printer is bound. */
    private BillFragment reportPage() {
        printer = PrinterHelperTest.bindSunmiPrinter();
        main = openMain();
        return tab(main, R.id.cb_bill, BillFragment.class);
    }

    @Test
    public void h12_i3_reportPagePrintsTheSalesReport() {
        BillFragment page = reportPage();
        assertEquals("参数有误，请检查json是否正确", callNative(page, 6, "{cashAmount:").msg);
        assertEquals(200, callNative(page, 6, "{\"cashAmount\":200,\"cashCount\":2}").code);
        // the shop and the operator come from the logged-in user
        assertTrue(printer.getLines().containsAll(Arrays.asList("商户:绿源农批", "操作员:管理员", "现金:200/2单")));
        int printed = printer.getLines().size();
        assertEquals(200, callNative(tab(main, R.id.cb_order, OrderFragment.class), 6, "{\"cashAmount\":1}").code);
        assertEquals(printed, printer.getLines().size()); // only the report page prints it
    }

    @Test
    public void h13_i4_reportPageClocksOutWithTheHandoverPrinted() {
        BillFragment page = reportPage();
        assertEquals("参数有误，参数不能为空", callNative(page, 7, "").msg);
        assertFalse(main.isFinishing());
        callNative(page, 7, "{\"shiftName\":\"早班\",\"employee\":{\"realName\":\"管理员\"},\"report\":{\"actualAmount\":101}}");
        assertTrue(printer.getLines().containsAll(Arrays.asList("员工:管理员", "实收金额:101")));
        assertTrue(main.isFinishing());
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }
}
