/*
 * Formats sale tickets and reports as text lines and writes them to the Sunmi built-in printer,
 * which it gets from a bound service. initSunmiPrinterService must run first: its
 * ServiceConnection stores the printer in the one shared instance, and each public print method
 * checks that field before writing anything. A page is built as a run of title and line calls,
 * each of which resets the printer style first. Money and counts become strings through money and
 * count, and table columns are lined up by pad. The two reports share the pay-way block in
 * salesLines, which the shift record reaches by converting its own sales object.
 */
package com.calmeria.ouryue.utils;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.calmeria.ouryue.commonlibrary.utils.DateUtils;
import com.calmeria.ouryue.commonlibrary.utils.JsonUtil;
import com.calmeria.ouryue.commonlibrary.utils.NumberUtil;
import com.calmeria.ouryue.commonlibrary.utils.StringUtils;
import com.calmeria.ouryue.domain.FarmerOrderSalesReportPrintData;
import com.calmeria.ouryue.domain.OrderPrintData;
import com.calmeria.ouryue.domain.TenantShiftTimeConnectRecord;
import com.calmeria.ouryue.farmersorder.module.home.domain.FarmerOrderToSalesReportBean;
import com.sunmi.printerservice.BuiltInPrinterService;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

/**
 * Prints on the Sunmi built-in 58 mm printer. The printer service is bound once at start; until it
 * is connected, and on devices without it, nothing is printed and the print calls return false.
 */
public class SunmiPrintHelper {

    /**
     * Alignment codes passed to setAlignment; no left code is defined, because plain lines rely on
     * the reset() that comes before them.
     */
    private static final int CENTRE = 1;
    private static final int RIGHT = 2;
    private static final String RULE = "--------------------------------";

    /**
     * Made by getInstance on the first call; the printer field lives on this one instance, so a
     * binding made through it serves every later caller.
     */
    private static SunmiPrintHelper helper;

    /**
     * Null until the service connects and again after it disconnects; while it is null the print
     * methods return false and printExample returns without printing.
     */
    private BuiltInPrinterService.Printer printer;

    private final ServiceConnection connection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            // From here on the print methods write to the printer built from the binder that
            // bindService handed over.
            printer = BuiltInPrinterService.Printer.asInterface(service);
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            printer = null;
        }
    };

    private SunmiPrintHelper() {
    }

    public static SunmiPrintHelper getInstance() {
        if (helper == null) {
            helper = new SunmiPrintHelper();
        }
        return helper;
    }

    /**
     * Binds the built-in printer service. Where there is none, bindService only returns false.
     */
    public void initSunmiPrinterService(Context context) {
        // The intent names the service by its action and limits it to the printer's package,
        // because Android requires an explicit package or component to bind a service.
        Intent intent = new Intent(BuiltInPrinterService.ACTION).setPackage(BuiltInPrinterService.PACKAGE);
        // BIND_AUTO_CREATE starts the service if it is not running. The connection callback
        // arrives later, so a print call made right after this still finds printer null.
        context.bindService(intent, connection, Context.BIND_AUTO_CREATE);
    }

    /**
     * The sell-order ticket, with the sections and checkObj switches of XPrinterHelper's.
     */
    public boolean printSellOrderTicket(OrderPrintData orderPrintData) {
        // Not bound yet, or the device has no such service: nothing is printed and the caller gets
        // false.
        if (printer == null) {
            return false;
        }
        OrderPrintData.Order order = orderPrintData.getOrder();
        OrderPrintData.CheckObj checkObj = orderPrintData.getCheckObj();
        // The pay way is printed large at the top unless it is the text 无.
        if (checkObj.getPayMethod() && !"无".equals(order.getPayType())) {
            // Each styled block starts with reset so that bold, double size or alignment left from
            // the block before does not carry over.
            printer.reset();
            printer.setDoubleSize(true);
            printer.printLine(order.getPayType());
        }
        if (checkObj.getSerialNumber() && order.getSerialNumber() != null) {
            printer.reset();
            printer.setAlignment(RIGHT);
            printer.printLine("票号:" + order.getSerialNumber());
            printer.feed(1);
        }
        if (checkObj.getShopName()) {
            title(order.getCompanyName());
        }
        if (checkObj.getCustomerName() && StringUtils.isNotEmpty(order.getCustomerName())) {
            line("买家名:" + order.getCustomerName());
        }
        if (checkObj.getMobile()) {
            // A mobile of "anonymous" is shown as 无; any other value is printed as it is, and a
            // null one is concatenated as "null".
            line("买家电话:" + ("anonymous".equals(order.getMobile()) ? "无" : order.getMobile()));
        }
        if (checkObj.getAddress()) {
            line("买家地址:" + (order.getAddress() != null ? order.getAddress() : "无"));
        }
        if (checkObj.getCreationTime()) {
            line("下单时间:" + order.getCreationTime());
        }
        line(RULE);
        printer.reset();
        // The header row and every product row after it print bold, because nothing resets the
        // style until the rule that follows the loop.
        printer.setBold(true);
        printer.printLine(pad("商品", 14) + pad("数量", 8) + "价格/小计");
        List<OrderPrintData.Product> products = order.getProducts();
        for (int i = 0; i < products.size(); i++) {
            OrderPrintData.Product product = products.get(i);
            // Each row has three columns: the name padded to 14, quantity and unit padded to 8,
            // then price/amount. For 白菜 with 2 斤 at 3.5, amount 7: "1.白菜" is 6 columns wide and
            // gets 8 spaces, "2 斤" is 4 wide and gets 4, giving "1.白菜        2 斤    3.5/7". Price
            // and amount use their own toString, not money.
            printer.printLine(pad((i + 1) + "." + product.getProductName(), 14)
                    + pad(product.getSkuCount() + " " + product.getSkuUnitName(), 8)
                    + product.getSkuSellPrice() + "/" + product.getAmount());
        }
        line(RULE);
        // The count summary and the rules around it print whatever checkObj says.
        line("合计:" + orderPrintData.getCountStat());
        if (checkObj.getOrderAmount()) {
            line("订单总金额:" + money(order.getPayableAmount()));
        }
        if (checkObj.getPreferentialAmount() && NumberUtil.isGtZero(order.getPreferentialAmount())) {
            line("优惠:" + money(order.getPreferentialAmount()));
        }
        if (checkObj.getActualPayment()) {
            line("实付:" + money(order.getActualPay()));
        }
        line(RULE);
        if (checkObj.getReturnMoney() && NumberUtil.isGtZero(order.getReturnMoney())) {
            line("找零:" + money(order.getReturnMoney()));
        }
        // The debt block has no checkObj switch: it appears whenever the debt amount is above
        // zero, as a bold heading with amount/days and the limit/term indented below it.
        if (NumberUtil.isGt(order.getAccountDebtAmount(), BigDecimal.ZERO)) {
            printer.reset();
            printer.setBold(true);
            printer.printLine("账期欠款");
            printer.setBold(false);
            printer.printLine("  欠款金额/天数:" + money(order.getAccountDebtAmount()) + "元/" + order.getAccountPeriodArrearsDays() + "天");
            printer.printLine("  账期限额/期限:" + money(order.getAmount()) + "元/" + order.getDaysLimit() + "天");
        }
        line(RULE);
        if (checkObj.getCashier()) {
            line("收银员:" + order.getCashier());
        }
        // Contact phone and shop address have no switch either; each prints whenever it is not
        // empty.
        if (StringUtils.isNotEmpty(order.getPrincipalMobile())) {
            line("联系电话:" + order.getPrincipalMobile());
        }
        if (StringUtils.isNotEmpty(order.getCompanyAddress())) {
            line("地址:" + order.getCompanyAddress());
        }
        // Every page ends with three fed lines, here and in the other print methods.
        printer.feed(3);
        return true;
    }

    /**
     * 农户零售汇总: the tenant, who printed it, and the sales by pay way.
     */
    public boolean printFarmerOrderSalesReport(FarmerOrderSalesReportPrintData printData) {
        if (printer == null) {
            return false;
        }
        title("农户零售汇总");
        line("商户:" + printData.getTenantName());
        line("操作员:" + printData.getEmployeeName());
        line("打印时间:" + now());
        line(RULE);
        salesLines(printData);
        line(RULE);
        printer.feed(3);
        return true;
    }

    /**
     * 班结报表: the employee and shift times, the shift's totals and its sales by pay way.
     */
    public boolean printShiftTimeConnectRecord(TenantShiftTimeConnectRecord record) {
        if (printer == null) {
            return false;
        }
        title("交接班记录");
        // With no employee the employee line is left out. The shift, up and down times always
        // print, and a null value shows as "null".
        if (record.getEmployee() != null) {
            line("员工:" + record.getEmployee().getRealName());
        }
        line("班次:" + record.getShiftName() + " " + record.getStartTime() + "~" + record.getEndTime());
        line("上班时间:" + record.getUpTime());
        line("下班时间:" + record.getDownTime());
        TenantShiftTimeConnectRecord.ReportBean report = record.getReport();
        // Without a report, only the heading and time lines and one closing rule are printed.
        if (report != null) {
            line(RULE);
            line("应收金额:" + money(report.getPayableAmount()));
            line("实收金额:" + money(report.getActualAmount()));
            line("欠款金额:" + money(report.getDebtAmount()));
            line("优惠金额:" + money(report.getDiscountAmount()));
            if (report.getSalesReport() != null) {
                line(RULE);
                // The shift's sales carry the report's figures under the same names
                salesLines(JsonUtil.jsonToBean(JsonUtil.beanToJson(report.getSalesReport()), FarmerOrderToSalesReportBean.class));
                // The rounding-off figure is not among the salesLines fields, so it is read from
                // the shift's sales object and printed after them.
                line("抹零:" + money(report.getSalesReport().getDiscountAmount()));
            }
        }
        line(RULE);
        printer.feed(3);
        return true;
    }

    /**
     * A short test page, to check that the printer prints.
     */
    public void printExample(Context context) {
        if (printer == null) {
            return;
        }
        // The heading is the app's label as the package manager reports it.
        title(context.getApplicationInfo().loadLabel(context.getPackageManager()).toString());
        line("打印测试");
        line(RULE);
        line("打印时间:" + now());
        printer.feed(3);
    }

    private void salesLines(FarmerOrderToSalesReportBean sales) {
        // Each line is amount/count. The count ends with 单 or 户 as written here. With money
        // dropping trailing zeros, a cash total of 200.00 over 2 orders prints "现金:200/2单".
        line("总金额:" + money(sales.getAmount()) + "/" + count(sales.getOrderCount()) + "单");
        line("已收款:" + money(sales.getReceiveAmount()));
        line("挂账:" + money(sales.getDebtAmount()) + "/" + count(sales.getDebtCustomerCount()) + "户");
        line("账期:" + money(sales.getPeriodAmount()) + "/" + count(sales.getPeriodCount()) + "户");
        line("余额:" + money(sales.getBalanceAmount()) + "/" + count(sales.getBalanceCount()) + "单");
        line("支付宝:" + money(sales.getAliPayAmount()) + "/" + count(sales.getAliPayCount()) + "单");
        line("微信:" + money(sales.getWeChatAmount()) + "/" + count(sales.getWeChatCount()) + "单");
        line("现金:" + money(sales.getCashAmount()) + "/" + count(sales.getCashCount()) + "单");
        line("银行卡:" + money(sales.getUnionPayAmount()) + "/" + count(sales.getUnionPayCount()) + "单");
        line("货到付款:" + money(sales.getCodAmount()) + "/" + count(sales.getCodCount()) + "单");
        line("其他:" + money(sales.getOtherAmount()) + "/" + count(sales.getOtherCount()) + "单");
    }

    /** A centred double-size heading and a blank line. */
    private void title(String text) {
        printer.reset();
        printer.setAlignment(CENTRE);
        printer.setDoubleSize(true);
        printer.printLine(text);
        printer.feed(1);
    }

    /** A plain left-aligned line. */
    private void line(String text) {
        printer.reset();
        printer.printLine(text);
    }

    /** 12.50 as "12.5", 100.00 as "100", null as "0". */
    private static String money(BigDecimal value) {
        // stripTrailingZeros alone turns 100.00 into 1E+2; toPlainString writes it back as "100".
        return NumberUtil.changeDefaultZero(value).stripTrailingZeros().toPlainString();
    }

    private static String count(Integer value) {
        return NumberUtil.changeDefaultStr(value);
    }

    private static String now() {
        return DateUtils.DATETIME_FORMAT.format(new Date());
    }

    /** Pads with spaces to the column; a Chinese character takes two columns. */
    private static String pad(String text, int columns) {
        StringBuilder padded = new StringBuilder(text);
        int width = 0;
        for (int i = 0; i < text.length(); i++) {
            // Any char above 0xFF counts as two columns and any other as one, so "1.白菜" measures
            // 6. Text already at or past the column width gets no spaces and is not cut, so the
            // columns after it shift right.
            width += text.charAt(i) > 0xFF ? 2 : 1;
        }
        for (; width < columns; width++) {
            padded.append(' ');
        }
        return padded.toString();
    }
}
