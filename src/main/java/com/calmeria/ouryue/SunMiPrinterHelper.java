/*
 * Static facade over the SunmiPrintHelper singleton. Each public method forwards one kind of
 * document and returns the helper's success flag unchanged. getOrderPrintData and getProducts
 * build a complete OrderPrintData in memory, with a fixed order header and ten product lines.
 */
package com.calmeria.ouryue;

import android.content.Context;

import com.calmeria.ouryue.domain.FarmerOrderSalesReportPrintData;
import com.calmeria.ouryue.domain.OrderPrintData;
import com.calmeria.ouryue.domain.TenantShiftTimeConnectRecord;
import com.calmeria.ouryue.utils.SunmiPrintHelper;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * <p>
 * 功能描述：  sunmi  <br>
 * </p>
 */

public class SunMiPrinterHelper {

    /**
     * 打印小票
     */
    public static boolean print(OrderPrintData orderPrintData) {
        // No checks are made here, so the order object reaches printSellOrderTicket as given.
        return SunmiPrintHelper.getInstance().printSellOrderTicket(orderPrintData);
    }

    /**
     * 打印农户零售汇总
     */
    public static boolean printFarmerOrderSalesReport(FarmerOrderSalesReportPrintData data) {
        return SunmiPrintHelper.getInstance().printFarmerOrderSalesReport(data);
    }

    /**
     * 打印班结表
     */
    public static boolean printShiftTimeConnectRecord(TenantShiftTimeConnectRecord data) {
        return SunmiPrintHelper.getInstance().printShiftTimeConnectRecord(data);
    }


    /**
     * 打印小票（示例）
     */
    public static void printExample(Context context) {
        // Passes the Context straight to the helper and returns no result.
        SunmiPrintHelper.getInstance().printExample(context);
    }


    private static OrderPrintData getOrderPrintData() {
        OrderPrintData orderPrintData = new OrderPrintData();
        OrderPrintData.Order order = new OrderPrintData.Order();
        order.setCompanyName("示例公司门店");
        order.setSellOrderId("dd1873874928492794");
        order.setWarehouseName("测试门店");
        order.setCreationTime("2021-06-07 12:00:00");
        order.setPayType("现金");
        // The amounts agree with each other: payable 100 minus preferential 10 gives the actual
        // payment of 90, and the change returned is zero.
        order.setPayableAmount(new BigDecimal(100));
        order.setActualPay(new BigDecimal(90));
        order.setPreferentialAmount(BigDecimal.TEN);
        order.setMobile("13000000000");
        order.setAddress("某市某区某街道示例广场");
        order.setCashier("张三");
        order.setReturnMoney(BigDecimal.ZERO);
        order.setProducts(getProducts());
        orderPrintData.setOrder(order);
        // CheckObj is set to a new empty instance rather than left null.
        orderPrintData.setCheckObj(new OrderPrintData.CheckObj());
        return orderPrintData;
    }

    private static List<OrderPrintData.Product> getProducts() {
        List<OrderPrintData.Product> products = new ArrayList<>();
        for (int i = 0; i < 10; i++) {
            OrderPrintData.Product product = new OrderPrintData.Product();
            product.setProductName("商品" + i);
            product.setSkuSellPrice(new BigDecimal(i));
            product.setSkuCount(new BigDecimal(i));
            product.setAmount(new BigDecimal(i * 100));
            products.add(product);
        }
        return products;
    }
}
