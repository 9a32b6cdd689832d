/*
 * Holds totals and counts for orders converted to sales, broken down by payment channel, with each
 * channel kept as an amount paired with a count. Every field is a boxed Integer or a BigDecimal
 * reached through a plain getter and setter, so each one defaults to null, and nothing is computed
 * or checked. The overall amount is not derived from the channel amounts, so whoever fills the
 * bean has to keep the totals consistent.
 */
package com.calmeria.ouryue.farmersorder.module.home.domain;

import java.math.BigDecimal;

//已转销售额统计 和 已转销售额来源统计bean
public class FarmerOrderToSalesReportBean {

    /**
     * amount is stored on its own. For example, channel amounts of 30 and 20 do not make amount 50
     * unless setAmount is called with 50.
     */
    private BigDecimal amount;//	留存总金额
    /**
     * Counts are nullable Integers, so unboxing one that was never set, as in int n =
     * getOrderCount(), throws NullPointerException.
     */
    private Integer orderCount;//	留存单数
    private BigDecimal receiveAmount;// 已收款总金额
    /**
     * This amount is paired with a count of customers rather than orders, so its count is not
     * comparable with the per-channel order counts below.
     */
    private BigDecimal debtAmount;// 挂账 额度
    private Integer debtCustomerCount; // 挂账 客户数
    /**
     * periodAmount and periodCount are set separately, and nothing ties one to the other.
     */
    private BigDecimal periodAmount;//挂账 账期
    private Integer periodCount;//月结 客户数
    private BigDecimal balanceAmount;// 余额金额
    private Integer balanceCount;// 余额 订单数
    /**
     * Each channel amount and its count are independent setters, so a channel can hold an amount
     * with a null count, or the reverse.
     */
    private BigDecimal aliPayAmount;// 支付宝金额
    private Integer aliPayCount;// 支付宝 订单数
    private BigDecimal weChatAmount;// 微信金额
    private Integer weChatCount;//微信 订单数
    private BigDecimal cashAmount;// 现金金额
    private Integer cashCount;// 现金 订单数
    private BigDecimal unionPayAmount;//银行卡金额
    private Integer unionPayCount;// 银行卡订单数
    private BigDecimal codAmount;//到付金额
    private Integer codCount;// 到付订单数
    /**
     * Like the other channels, this one is not added into amount or orderCount by the bean.
     */
    private BigDecimal otherAmount;// 其他/直收金额
    private Integer otherCount;//其他/直收 订单数

    /**
     * Returns the stored BigDecimal or null. A null means the field was never set, and calling
     * BigDecimal.add on it throws NullPointerException.
     */
    public BigDecimal getAmount() {
        return amount;
    }

    public void setAmount(BigDecimal amount) {
        this.amount = amount;
    }

    public Integer getOrderCount() {
        return orderCount;
    }

    public void setOrderCount(Integer orderCount) {
        this.orderCount = orderCount;
    }

    public BigDecimal getReceiveAmount() {
        return receiveAmount;
    }

    public void setReceiveAmount(BigDecimal receiveAmount) {
        this.receiveAmount = receiveAmount;
    }

    public BigDecimal getDebtAmount() {
        return debtAmount;
    }

    public void setDebtAmount(BigDecimal debtAmount) {
        this.debtAmount = debtAmount;
    }

    /**
     * Returns a customer count, not an order count, unlike the other getters that end in Count.
     */
    public Integer getDebtCustomerCount() {
        return debtCustomerCount;
    }

    public void setDebtCustomerCount(Integer debtCustomerCount) {
        this.debtCustomerCount = debtCustomerCount;
    }

    public BigDecimal getPeriodAmount() {
        return periodAmount;
    }

    public void setPeriodAmount(BigDecimal periodAmount) {
        this.periodAmount = periodAmount;
    }

    public Integer getPeriodCount() {
        return periodCount;
    }

    public void setPeriodCount(Integer periodCount) {
        this.periodCount = periodCount;
    }

    public BigDecimal getBalanceAmount() {
        return balanceAmount;
    }

    public void setBalanceAmount(BigDecimal balanceAmount) {
        this.balanceAmount = balanceAmount;
    }

    public Integer getBalanceCount() {
        return balanceCount;
    }

    public void setBalanceCount(Integer balanceCount) {
        this.balanceCount = balanceCount;
    }

    public BigDecimal getAliPayAmount() {
        return aliPayAmount;
    }

    public void setAliPayAmount(BigDecimal aliPayAmount) {
        this.aliPayAmount = aliPayAmount;
    }

    public Integer getAliPayCount() {
        return aliPayCount;
    }

    public void setAliPayCount(Integer aliPayCount) {
        this.aliPayCount = aliPayCount;
    }

    public BigDecimal getWeChatAmount() {
        return weChatAmount;
    }

    public void setWeChatAmount(BigDecimal weChatAmount) {
        this.weChatAmount = weChatAmount;
    }

    public Integer getWeChatCount() {
        return weChatCount;
    }

    public void setWeChatCount(Integer weChatCount) {
        this.weChatCount = weChatCount;
    }

    public BigDecimal getCashAmount() {
        return cashAmount;
    }

    public void setCashAmount(BigDecimal cashAmount) {
        this.cashAmount = cashAmount;
    }

    public Integer getCashCount() {
        return cashCount;
    }

    public void setCashCount(Integer cashCount) {
        this.cashCount = cashCount;
    }

    public BigDecimal getUnionPayAmount() {
        return unionPayAmount;
    }

    public void setUnionPayAmount(BigDecimal unionPayAmount) {
        this.unionPayAmount = unionPayAmount;
    }

    public Integer getUnionPayCount() {
        return unionPayCount;
    }

    public void setUnionPayCount(Integer unionPayCount) {
        this.unionPayCount = unionPayCount;
    }

    public BigDecimal getCodAmount() {
        return codAmount;
    }

    public void setCodAmount(BigDecimal codAmount) {
        this.codAmount = codAmount;
    }

    public Integer getCodCount() {
        return codCount;
    }

    public void setCodCount(Integer codCount) {
        this.codCount = codCount;
    }

    public BigDecimal getOtherAmount() {
        return otherAmount;
    }

    public void setOtherAmount(BigDecimal otherAmount) {
        this.otherAmount = otherAmount;
    }

    public Integer getOtherCount() {
        return otherCount;
    }

    /**
     * Accepts null, which clears a count that was set before.
     */
    public void setOtherCount(Integer otherCount) {
        this.otherCount = otherCount;
    }
}
