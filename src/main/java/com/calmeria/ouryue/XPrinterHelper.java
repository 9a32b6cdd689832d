/*
 * Builds a sales receipt for one order as an ordered list of ESC/POS command and text byte arrays,
 * and hands it to the printer binder for sending. The binder calls the supplied lambda to get the
 * list and sends the arrays in list order, so the order in which they are added is the printed
 * layout. Sections run in this order: pay type, ticket number, shop name, buyer details, the
 * product table, totals, debt terms, cashier and shop contacts. Most sections are switched on by a
 * matching CheckObj flag, by the value being present, or by both. A few parts always print: the
 * separators, the table header and rows, the item count and the final paper feed.
 */
package com.calmeria.ouryue;

import com.calmeria.ouryue.commonlibrary.utils.NumberUtil;
import com.calmeria.ouryue.domain.FarmerOrderSalesReportPrintData;
import com.calmeria.ouryue.domain.OrderPrintData;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import net.posprinter.posprinterface.IMyBinder;
import net.posprinter.posprinterface.TaskCallback;
import net.posprinter.utils.DataForSendToPrinterPos80;
import net.posprinter.utils.StringUtils;

/**
 * Holds no state; each call builds its own byte list, so concurrent calls share nothing here.
 */
public class XPrinterHelper {

    /**
     * orderPrintData, its order, its CheckObj and order.getProducts() are all dereferenced without
     * null checks, so each must be non-null when the binder runs the supplier.
     */
    public static void print(IMyBinder myBinder, OrderPrintData orderPrintData) {
        myBinder.WriteSendData(new TaskCallback() {
            @Override
            public void OnSucceed() {

            }

            @Override
            public void OnFailed() {

            }
        }, () -> {
            OrderPrintData.Order order = orderPrintData.getOrder();
            OrderPrintData.CheckObj checkObj = orderPrintData.getCheckObj();

            List<byte[]> list = new ArrayList<>();

            // 支付方式
            if (checkObj.getPayMethod() && !order.getPayType().equals("无")) {
                // Each section starts with initializePrinter, the ESC/POS reset, so the size, bold
                // or alignment chosen by an earlier section does not carry into this one.
                list.add(DataForSendToPrinterPos80.initializePrinter());
                list.add(DataForSendToPrinterPos80.setAbsolutePrintPosition(20, 0));
                list.add(DataForSendToPrinterPos80.selectCharacterSize(0x11));
                list.add(StringUtils.strTobytes(order.getPayType()));
                list.add(DataForSendToPrinterPos80.setAbsolutePrintPosition(120, 1));
                list.add(StringUtils.strTobytes("" + ""));
                list.add(DataForSendToPrinterPos80.printAndFeedLine());
            }

            // 票号
            if (checkObj.getSerialNumber() && order.getSerialNumber() != null) {
                list.add(DataForSendToPrinterPos80.initializePrinter());
                list.add(DataForSendToPrinterPos80.selectAlignment(2));
                list.add(DataForSendToPrinterPos80.setAbsolutePrintPosition(20, 1));
                list.add(StringUtils.strTobytes("票号:" + order.getSerialNumber()));
                list.add(DataForSendToPrinterPos80.printAndFeedLine());
                list.add(DataForSendToPrinterPos80.printAndFeedLine());
            }

            // 店铺名称
            if (checkObj.getShopName()) {
                list.add(DataForSendToPrinterPos80.initializePrinter());
                list.add(DataForSendToPrinterPos80.selectAlignment(1));
                list.add(DataForSendToPrinterPos80.selectCharacterSize(0x11));
                list.add(DataForSendToPrinterPos80.setAbsolutePrintPosition(20, 0));
                list.add(StringUtils.strTobytes(order.getCompanyName()));
                list.add(DataForSendToPrinterPos80.printAndFeedLine());
                list.add(DataForSendToPrinterPos80.printAndFeedLine());
            }

            // 买家名
            if (checkObj.getCustomerName() && com.calmeria.ouryue.commonlibrary.utils.StringUtils.isNotEmpty(order.getCustomerName())) {
                list.add(DataForSendToPrinterPos80.initializePrinter());
                list.add(DataForSendToPrinterPos80.setAbsolutePrintPosition(20, 0));
                list.add(StringUtils.strTobytes("买家名:" + order.getCustomerName()));
                list.add(DataForSendToPrinterPos80.printAndFeedLine());
            }

            // 买家电话
            if (checkObj.getMobile()) {
                list.add(DataForSendToPrinterPos80.initializePrinter());
                list.add(DataForSendToPrinterPos80.setAbsolutePrintPosition(20, 0));
                // The placeholder mobile "anonymous" prints as "无". A null mobile is concatenated
                // as the text "null", because only the placeholder is replaced.
                list.add(StringUtils.strTobytes("买家电话:" + ("anonymous".equals(order.getMobile()) ? "无" : order.getMobile())));
                list.add(DataForSendToPrinterPos80.printAndFeedLine());
            }

            // 买家地址
            if (checkObj.getAddress()) {
                list.add(DataForSendToPrinterPos80.initializePrinter());
                list.add(DataForSendToPrinterPos80.setAbsolutePrintPosition(20, 0));
                // Only a null address becomes "无"; an empty string prints the label with nothing
                // after it.
                list.add(StringUtils.strTobytes("买家地址:" + (order.getAddress() != null ? order.getAddress() : "无")));
                list.add(DataForSendToPrinterPos80.printAndFeedLine());
            }

            // 下单时间
            if (checkObj.getCreationTime()) {
                list.add(DataForSendToPrinterPos80.initializePrinter());
                list.add(DataForSendToPrinterPos80.setAbsolutePrintPosition(20, 0));
                list.add(StringUtils.strTobytes("下单时间:" + order.getCreationTime()));
                list.add(DataForSendToPrinterPos80.printAndFeedLine());
            }

            // This separator and the header below print whatever the CheckObj flags say.
            list.add(DataForSendToPrinterPos80.initializePrinter());
            list.add(DataForSendToPrinterPos80.setAbsolutePrintPosition(20, 0));
            list.add(StringUtils.strTobytes("-------------------------------------------"));
            list.add(DataForSendToPrinterPos80.printAndFeedLine());

            list.add(DataForSendToPrinterPos80.initializePrinter());
            list.add(DataForSendToPrinterPos80.selectOrCancelBoldModel(1));
            list.add(DataForSendToPrinterPos80.setAbsolutePrintPosition(20, 0));
            list.add(StringUtils.strTobytes("商品"));
            // The header labels carry leading spaces to line them up with the product rows. Rows
            // put the price at position 100, while the header puts its label at 120, so the
            // padding here and the padding in the rows have to be changed together.
            list.add(DataForSendToPrinterPos80.setAbsolutePrintPosition(50, 0));
            list.add(StringUtils.strTobytes("               数量"));
            list.add(DataForSendToPrinterPos80.setAbsolutePrintPosition(120, 0));
            list.add(StringUtils.strTobytes("         价格/小计"));
            list.add(DataForSendToPrinterPos80.printAndFeedLine());

            // Prints one bold row per product, numbered from 1. An empty product list leaves only
            // the header between the separators.
            for (int i = 0; i < order.getProducts().size(); i++) {
                OrderPrintData.Product product = order.getProducts().get(i);
                list.add(DataForSendToPrinterPos80.initializePrinter());
                list.add(DataForSendToPrinterPos80.selectOrCancelBoldModel(1));
                list.add(DataForSendToPrinterPos80.setAbsolutePrintPosition(20, 0));
                StringBuffer spaceHeadInner = new StringBuffer();
                // Every character counts as two columns, so "苹果" gives 4 and 17 - 4 = 13 trailing
                // spaces. A name of nine or more characters makes NMC zero or negative, the loop
                // adds nothing, and the name runs on unpadded into the next column.
                int nameHeadLength = product.getProductName().length() * 2;
                //　计算商品名称占位
                int NMC = 17 - nameHeadLength;
                for (int z = 0; z < NMC; z++) {
                    spaceHeadInner.append(" ");
                }
                list.add(StringUtils.strTobytes((i + 1) + "." + product.getProductName() + spaceHeadInner));

                StringBuffer spaceInner = new StringBuffer();
                // The same two-columns-per-character rule applies to the quantity text. A count of
                // 3 with unit "斤" gives "3 斤", which is 3 characters, so 6 columns and 18 - 6 = 12
                // spaces. Digits and the space are counted as two columns as well.
                int skuNameLength = (product.getSkuCount() + " " + product.getSkuUnitName()).length() * 2;
                //　计算规格及单位占位
                int MC = 18 - skuNameLength;

                for (int z = 0; z < MC; z++) {
                    spaceInner.append(" ");
                }
                list.add(DataForSendToPrinterPos80.setAbsolutePrintPosition(50, 0));
                list.add(StringUtils.strTobytes(product.getSkuCount() + " " + product.getSkuUnitName() + spaceInner));
                list.add(DataForSendToPrinterPos80.setAbsolutePrintPosition(100, 0));
                // Price and line amount are joined by plain string concatenation, without the
                // stripTrailingZeros formatting the totals use.
                list.add(StringUtils.strTobytes(product.getSkuSellPrice() + "/" + product.getAmount()));
                list.add(DataForSendToPrinterPos80.printAndFeedLine());
            }

            list.add(DataForSendToPrinterPos80.initializePrinter());
            list.add(DataForSendToPrinterPos80.setAbsolutePrintPosition(20, 0));
            list.add(StringUtils.strTobytes("-------------------------------------------"));
            list.add(DataForSendToPrinterPos80.printAndFeedLine());

            //　合计
            list.add(DataForSendToPrinterPos80.initializePrinter());
            list.add(DataForSendToPrinterPos80.setAbsolutePrintPosition(20, 0));
            // The item count prints on every receipt, with no flag check.
            list.add(StringUtils.strTobytes("合计:" + orderPrintData.getCountStat()));
            list.add(DataForSendToPrinterPos80.printAndFeedLine());

            //　订单总金额
            if (checkObj.getOrderAmount()) {
                list.add(DataForSendToPrinterPos80.initializePrinter());
                list.add(DataForSendToPrinterPos80.setAbsolutePrintPosition(20, 0));
                // stripTrailingZeros followed by toPlainString turns 12.50 into "12.5" and 100.00
                // into "100" rather than "1E+2". getPayableAmount() must be non-null once the flag
                // is set.
                list.add(StringUtils.strTobytes("订单总金额:" + order.getPayableAmount().stripTrailingZeros().toPlainString()));
                list.add(DataForSendToPrinterPos80.printAndFeedLine());
            }

            //　优惠
            if (checkObj.getPreferentialAmount() && NumberUtil.isGtZero(order.getPreferentialAmount())) {
                list.add(DataForSendToPrinterPos80.initializePrinter());
                list.add(DataForSendToPrinterPos80.setAbsolutePrintPosition(20, 0));
                list.add(StringUtils.strTobytes("优惠:" + order.getPreferentialAmount().stripTrailingZeros().toPlainString()));
                list.add(DataForSendToPrinterPos80.printAndFeedLine());
            }

            //　实付
            if (checkObj.getActualPayment()) {
                list.add(DataForSendToPrinterPos80.initializePrinter());
                list.add(DataForSendToPrinterPos80.setAbsolutePrintPosition(20, 0));
                list.add(StringUtils.strTobytes("实付:" + order.getActualPay().stripTrailingZeros().toPlainString()));
                list.add(DataForSendToPrinterPos80.printAndFeedLine());
            }

            list.add(DataForSendToPrinterPos80.initializePrinter());
            list.add(DataForSendToPrinterPos80.setAbsolutePrintPosition(20, 0));
            list.add(StringUtils.strTobytes("-------------------------------------------"));
            list.add(DataForSendToPrinterPos80.printAndFeedLine());

            //　找零
            if (checkObj.getReturnMoney() && NumberUtil.isGtZero(order.getReturnMoney())) {
                list.add(DataForSendToPrinterPos80.initializePrinter());
                list.add(DataForSendToPrinterPos80.setAbsolutePrintPosition(20, 0));
                list.add(StringUtils.strTobytes("找零:" + order.getReturnMoney().stripTrailingZeros().toPlainString()));
                list.add(DataForSendToPrinterPos80.printAndFeedLine());
            }

            //　账期欠款
            if (NumberUtil.isGt(order.getAccountDebtAmount(), BigDecimal.ZERO)) {
                list.add(DataForSendToPrinterPos80.initializePrinter());
                list.add(DataForSendToPrinterPos80.selectOrCancelBoldModel(1));
                list.add(DataForSendToPrinterPos80.setAbsolutePrintPosition(20, 0));
                list.add(StringUtils.strTobytes("账期欠款"));
                list.add(DataForSendToPrinterPos80.printAndFeedLine());

                // There is no reset at this point. Bold is turned off explicitly so the two detail
                // lines print at normal weight under the bold title, and the line after them
                // inherits that same state.
                list.add(DataForSendToPrinterPos80.selectOrCancelBoldModel(0));
                list.add(DataForSendToPrinterPos80.setAbsolutePrintPosition(20, 0));
                list.add(StringUtils.strTobytes("  欠款金额/天数:" + order.getAccountDebtAmount().stripTrailingZeros().toPlainString() + "元/" + order.getAccountPeriodArrearsDays() + "天"));
                list.add(DataForSendToPrinterPos80.printAndFeedLine());

                list.add(DataForSendToPrinterPos80.setAbsolutePrintPosition(20, 0));
                // The limit comes from order.getAmount() and the term from getDaysLimit().
                // getAmount() must be non-null whenever the debt block prints.
                list.add(StringUtils.strTobytes("  账期限额/期限:" + order.getAmount().stripTrailingZeros().toPlainString() + "元/" + order.getDaysLimit() + "天"));
                list.add(DataForSendToPrinterPos80.printAndFeedLine());
            }

            list.add(DataForSendToPrinterPos80.initializePrinter());
            list.add(DataForSendToPrinterPos80.setAbsolutePrintPosition(20, 0));
            list.add(StringUtils.strTobytes("-------------------------------------------"));
            list.add(DataForSendToPrinterPos80.printAndFeedLine());

            //　收银员
            if (checkObj.getCashier()) {
                list.add(DataForSendToPrinterPos80.initializePrinter());
                list.add(DataForSendToPrinterPos80.setAbsolutePrintPosition(20, 0));
                list.add(StringUtils.strTobytes("收银员:" + order.getCashier()));
                list.add(DataForSendToPrinterPos80.printAndFeedLine());
            }

            //　联系电话　地址
            if (com.calmeria.ouryue.commonlibrary.utils.StringUtils.isNotEmpty(order.getPrincipalMobile())) {
                list.add(DataForSendToPrinterPos80.initializePrinter());
                list.add(DataForSendToPrinterPos80.setAbsolutePrintPosition(20, 0));
                list.add(StringUtils.strTobytes("联系电话:" + order.getPrincipalMobile()));
                list.add(DataForSendToPrinterPos80.printAndFeedLine());
            }
            if (com.calmeria.ouryue.commonlibrary.utils.StringUtils.isNotEmpty(order.getCompanyAddress())) {
                list.add(DataForSendToPrinterPos80.initializePrinter());
                list.add(DataForSendToPrinterPos80.setAbsolutePrintPosition(20, 0));
                list.add(StringUtils.strTobytes("地址:" + order.getCompanyAddress()));
                list.add(DataForSendToPrinterPos80.printAndFeedLine());
            }

            //　走纸
            list.add(DataForSendToPrinterPos80.printAndFeedLine());
            list.add(DataForSendToPrinterPos80.printAndFeedLine());
            list.add(DataForSendToPrinterPos80.printAndFeedLine());
            list.add(DataForSendToPrinterPos80.printAndFeedLine());
            list.add(DataForSendToPrinterPos80.printAndFeedLine());
            list.add(DataForSendToPrinterPos80.printAndFeedLine());
            list.add(DataForSendToPrinterPos80.printAndFeedLine());
            list.add(DataForSendToPrinterPos80.printAndFeedLine());
            list.add(DataForSendToPrinterPos80.printAndFeedLine());
            list.add(DataForSendToPrinterPos80.printAndFeedLine());
            list.add(DataForSendToPrinterPos80.printAndFeedLine());
            list.add(DataForSendToPrinterPos80.printAndFeedLine());

            // The returned list is what the binder sends. Its size grows with the enabled sections
            // and the number of products.
            return list;
        });
    }

    public static void print(IMyBinder myBinder, FarmerOrderSalesReportPrintData printData) {

    }
}
