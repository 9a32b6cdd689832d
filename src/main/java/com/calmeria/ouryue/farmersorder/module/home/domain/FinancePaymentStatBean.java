/*
 * Holds one set of counts and money totals for receivable, received and discount figures. Each
 * value is stored as a nullable Integer or BigDecimal through plain accessors. No field is derived
 * from another: for instance, receivable 100 and received 80 do not set the discount to 20.
 */
package com.calmeria.ouryue.farmersorder.module.home.domain;

import java.math.BigDecimal;

//应收、实收、优惠统计
public class FinancePaymentStatBean {

    /**
     * The customer, supplier and purchaser counts are all optional, and any that were never set
     * read as null.
     */
    private Integer customerCount;//客户数
    private Integer supplierCount;//供应商数量
    private Integer purchaserCount;//采购员数量
    private Integer orderCount;//订单数
    private BigDecimal receivableTotalAmount;//应收总金额
    private BigDecimal receivedTotalAmount;//实收总金额
    private BigDecimal discountTotalAmount;//优惠总金额

    public Integer getCustomerCount() {
        return customerCount;
    }

    public void setCustomerCount(Integer customerCount) {
        this.customerCount = customerCount;
    }

    public Integer getSupplierCount() {
        return supplierCount;
    }

    public void setSupplierCount(Integer supplierCount) {
        this.supplierCount = supplierCount;
    }

    public Integer getPurchaserCount() {
        return purchaserCount;
    }

    public void setPurchaserCount(Integer purchaserCount) {
        this.purchaserCount = purchaserCount;
    }

    public Integer getOrderCount() {
        return orderCount;
    }

    public void setOrderCount(Integer orderCount) {
        this.orderCount = orderCount;
    }

    /**
     * Returns the stored receivable total or null; it is never computed from the order count or
     * the other totals.
     */
    public BigDecimal getReceivableTotalAmount() {
        return receivableTotalAmount;
    }

    public void setReceivableTotalAmount(BigDecimal receivableTotalAmount) {
        this.receivableTotalAmount = receivableTotalAmount;
    }

    public BigDecimal getReceivedTotalAmount() {
        return receivedTotalAmount;
    }

    public void setReceivedTotalAmount(BigDecimal receivedTotalAmount) {
        this.receivedTotalAmount = receivedTotalAmount;
    }

    /**
     * Returns only what setDiscountTotalAmount stored, not receivable minus received.
     */
    public BigDecimal getDiscountTotalAmount() {
        return discountTotalAmount;
    }

    public void setDiscountTotalAmount(BigDecimal discountTotalAmount) {
        this.discountTotalAmount = discountTotalAmount;
    }
}
