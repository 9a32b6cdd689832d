/*
 * Holds two sets of order and sales totals, one in today and one in month, both of the nested
 * FarmerOrderToSalesReport type. The outer class only stores and returns these two references and
 * computes nothing, so whatever fills it must set every figure itself. Each total is a boxed
 * Integer or BigDecimal, so any figure left unset is null rather than zero. Both classes implement
 * Serializable, so an instance can be written out as one object graph together with the report
 * objects it holds.
 */
package com.calmeria.ouryue.farmersorder.module.home.domain;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * Neither this class nor the nested one declares a serialVersionUID, so the runtime derives one
 * from the class structure. Adding, removing or renaming a field therefore changes it, and
 * instances serialized before the change then fail to deserialize with InvalidClassException.
 */
public class ToDayFarmerOrderToSalesReportBean implements Serializable{

    /**
     * Both report fields start as null, and the getters return exactly the stored reference. A
     * caller must check for null before reading totals, and any change made through the returned
     * object is also seen through this bean.
     */
    private FarmerOrderToSalesReport today;
    private FarmerOrderToSalesReport month;

    public FarmerOrderToSalesReport getToday() {
        return today;
    }

    public void setToday(FarmerOrderToSalesReport today) {
        this.today = today;
    }

    public FarmerOrderToSalesReport getMonth() {
        return month;
    }

    public void setMonth(FarmerOrderToSalesReport month) {
        this.month = month;
    }

    /**
     * This class must stay Serializable because it is the type of non-transient fields in the
     * outer class; otherwise serializing an outer bean with a report set would throw
     * NotSerializableException.
     */
    public static class FarmerOrderToSalesReport implements Serializable{

        /**
         * All twenty-two fields are wrapper types, so an unset count or amount is null, and
         * unboxing it, for example int n = report.getOrderCount(), throws NullPointerException.
         */
        private Integer orderCount;
        private BigDecimal discountAmount;
        private BigDecimal amount;
        private BigDecimal receiveAmount;
        private BigDecimal debtAmount;
        private Integer debtCustomerCount;
        /**
         * Each xxxAmount field has a matching xxxCount field, and each is set on its own. No code
         * here checks that a count matches its amount, or that the separate amounts add up to
         * amount or receiveAmount.
         */
        private BigDecimal periodAmount;
        private Integer periodCount;
        private BigDecimal cashAmount;
        private Integer cashCount;
        private BigDecimal weChatAmount;
        private Integer weChatCount;
        private BigDecimal aliPayAmount;
        private Integer aliPayCount;
        private BigDecimal unionPayAmount;
        private Integer unionPayCount;
        private BigDecimal codAmount;
        private Integer codCount;
        private BigDecimal otherAmount;
        private Integer otherCount;
        private BigDecimal balanceAmount;
        private Integer balanceCount;


        /**
         * BigDecimal.equals also compares scale, so 10.0 and 10.00 are not equal; compare these
         * amounts with compareTo, which returns 0 for that pair.
         */
        public BigDecimal getDiscountAmount() {
            return discountAmount;
        }

        public void setDiscountAmount(BigDecimal discountAmount) {
            this.discountAmount = discountAmount;
        }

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

        public void setOtherCount(Integer otherCount) {
            this.otherCount = otherCount;
        }
    }
}
