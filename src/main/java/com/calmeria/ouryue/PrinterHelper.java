/*
 * Sends each print job either to the X printer path or to the Sunmi printer, using one shared
 * instance. The X path applies only after setXPrinterConnect(true) and a non-null setMyBinder.
 * Otherwise the job goes to SunMiPrinterHelper, whose result is returned.
 */
package com.calmeria.ouryue;

import com.calmeria.ouryue.domain.FarmerOrderSalesReportPrintData;
import com.calmeria.ouryue.domain.OrderPrintData;
import com.calmeria.ouryue.domain.TenantShiftTimeConnectRecord;

import net.posprinter.posprinterface.IMyBinder;

/**
 * <p>
 * 功能描述：  打印机帮助 <br>
 * </p>
 */
public class PrinterHelper {

    private IMyBinder myBinder;
    private static PrinterHelper helper;
    private boolean isXPrinterConnect;


    private PrinterHelper(){}

    /**
     * Created on the first call, so every caller shares the same binder and connection flag.
     */
    public static PrinterHelper getInstance() {
        if (helper == null) {
            helper = new PrinterHelper();
        }
        return helper;
    }

    /**
     * 零售单打印
     *
     * @param orderPrintData 打印数据
     */
    public boolean printOrder(OrderPrintData orderPrintData) {
        // On this branch the order goes through the binder, and false is returned whatever the
        // print outcome.
        if (isXPrinterConnect && null != myBinder) {
            XPrinterHelper.print(myBinder, orderPrintData);
            return false;
        } else {
            return SunMiPrinterHelper.print(orderPrintData);
        }
    }

    /**
     * 农户零售汇总
     */
    public boolean printFarmerOrderSalesReport(FarmerOrderSalesReportPrintData printData) {
        // With the X printer selected, nothing is printed and false is returned. Only the Sunmi
        // path prints this report.
        if (isXPrinterConnect && null != myBinder) {
            return false;
        } else {
            return SunMiPrinterHelper.printFarmerOrderSalesReport(printData);
        }
    }

    /**
     * 班结报表
     */
    public boolean printShiftTimeConnectRecord(TenantShiftTimeConnectRecord printData) {
        // Same rule as the sales report: shift reports print only through Sunmi.
        if (isXPrinterConnect && null != myBinder) {
            return false;
        } else {
            return SunMiPrinterHelper.printShiftTimeConnectRecord(printData);
        }
    }

    public IMyBinder getMyBinder() {
        return myBinder;
    }

    public void setMyBinder(IMyBinder myBinder) {
        this.myBinder = myBinder;
    }

    public boolean isXPrinterConnect() {
        return isXPrinterConnect;
    }

    public void setXPrinterConnect(boolean XPrinterConnect) {
        isXPrinterConnect = XPrinterConnect;
    }
}
