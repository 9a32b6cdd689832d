/*
 * Describes one order inside a payment record: the amounts sent for that order and two working
 * amounts the app fills in while the record is edited. The working amounts are separate fields, so
 * setting them never changes actualAmount, discountAmount or unpaidAmount.
 */
package com.calmeria.ouryue.farmersorder.module.home.domain;

import java.math.BigDecimal;

/**
 * One order in a payment record, from financePayment/financePaymentRecordDetail (a JSON list).
 * relationId names this order's line in the record; statusId is a SettlementStatusEnum id.
 * currentActualAmount and currentDiscountAmount are set by the app while the record is edited.
 */
public class FinancePaymentRecordDetailBean {

    /**
     * The same key that the edit request's Param.relationId carries for this order's line in the
     * record.
     */
    private String relationId;
    private String sellOrderId;
    private String deliveryDate;
    /**
     * Primitive int, so a missing key reads as 0 rather than null.
     */
    private int statusId;
    private BigDecimal orderAmount;
    private BigDecimal actualAmount;
    private BigDecimal discountAmount;
    /**
     * Every amount here is BigDecimal and null when its key is absent, so arithmetic on any of
     * them needs a null check first.
     */
    private BigDecimal unpaidAmount;
    /**
     * Null after parsing until the app sets it; null means nothing has been entered for this order
     * yet.
     */
    private BigDecimal currentActualAmount;
    private BigDecimal currentDiscountAmount;

    public String getRelationId() {
        return relationId;
    }

    public void setRelationId(String relationId) {
        this.relationId = relationId;
    }

    public String getSellOrderId() {
        return sellOrderId;
    }

    public void setSellOrderId(String sellOrderId) {
        this.sellOrderId = sellOrderId;
    }

    public String getDeliveryDate() {
        return deliveryDate;
    }

    public void setDeliveryDate(String deliveryDate) {
        this.deliveryDate = deliveryDate;
    }

    public int getStatusId() {
        return statusId;
    }

    public void setStatusId(int statusId) {
        this.statusId = statusId;
    }

    public BigDecimal getOrderAmount() {
        return orderAmount;
    }

    public void setOrderAmount(BigDecimal orderAmount) {
        this.orderAmount = orderAmount;
    }

    public BigDecimal getActualAmount() {
        return actualAmount;
    }

    public void setActualAmount(BigDecimal actualAmount) {
        this.actualAmount = actualAmount;
    }

    public BigDecimal getDiscountAmount() {
        return discountAmount;
    }

    public void setDiscountAmount(BigDecimal discountAmount) {
        this.discountAmount = discountAmount;
    }

    public BigDecimal getUnpaidAmount() {
        return unpaidAmount;
    }

    public void setUnpaidAmount(BigDecimal unpaidAmount) {
        this.unpaidAmount = unpaidAmount;
    }

    public BigDecimal getCurrentActualAmount() {
        return currentActualAmount;
    }

    public void setCurrentActualAmount(BigDecimal currentActualAmount) {
        this.currentActualAmount = currentActualAmount;
    }

    public BigDecimal getCurrentDiscountAmount() {
        return currentDiscountAmount;
    }

    public void setCurrentDiscountAmount(BigDecimal currentDiscountAmount) {
        this.currentDiscountAmount = currentDiscountAmount;
    }
}
