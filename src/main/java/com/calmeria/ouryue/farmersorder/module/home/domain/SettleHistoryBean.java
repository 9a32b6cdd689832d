/*
 * Holds one page of payment records, each giving when it was made, the payee and payer names, the
 * record type, its settlement status, an order count and its received, discounted and unpaid
 * amounts. The two int ids billTypeId and statusId together decide whether a record can be edited,
 * and statusText carries display text alongside the numeric statusId.
 */
package com.calmeria.ouryue.farmersorder.module.home.domain;

import java.math.BigDecimal;
import java.util.List;

/**
 * One page of payment records from financePayment/infoList: {resultList:[...]}.
 */
public class SettleHistoryBean {

    /**
     * Null when the key is absent; this bean holds only the rows, with no paging totals.
     */
    private List<ResultListBean> resultList;

    public List<ResultListBean> getResultList() {
        return resultList;
    }

    public void setResultList(List<ResultListBean> resultList) {
        this.resultList = resultList;
    }

    /**
     * One payment record. statusId is a SettlementStatusEnum id; the record can be edited when
     * billTypeId is 2 (account-period bill) and statusId is 2 (partly settled).
     */
    public static class ResultListBean {

        private String recordId;
        private String creationTime;
        private String payeeName;
        private String payerName;
        /**
         * billTypeId and statusId are primitive ints, so a missing key reads as 0, which fails the
         * edit rule because that rule needs both to be 2. For example, billTypeId 2 with statusId
         * 2 is editable, while billTypeId 2 with statusId 1, or billTypeId 1 with statusId 2, is
         * not.
         */
        private int billTypeId;
        private int statusId;
        private String statusText;
        /**
         * Integer, so it is null when absent; unboxing it into an int would throw
         * NullPointerException.
         */
        private Integer orderCount;
        /**
         * receivedAmount, discountAmount and unpaidAmount are independent BigDecimal fields;
         * unpaidAmount is not derived from the other two in this class.
         */
        private BigDecimal receivedAmount;
        private BigDecimal discountAmount;
        private BigDecimal unpaidAmount;

        public String getRecordId() {
            return recordId;
        }

        public void setRecordId(String recordId) {
            this.recordId = recordId;
        }

        public String getCreationTime() {
            return creationTime;
        }

        public void setCreationTime(String creationTime) {
            this.creationTime = creationTime;
        }

        public String getPayeeName() {
            return payeeName;
        }

        public void setPayeeName(String payeeName) {
            this.payeeName = payeeName;
        }

        public String getPayerName() {
            return payerName;
        }

        public void setPayerName(String payerName) {
            this.payerName = payerName;
        }

        public int getBillTypeId() {
            return billTypeId;
        }

        public void setBillTypeId(int billTypeId) {
            this.billTypeId = billTypeId;
        }

        public int getStatusId() {
            return statusId;
        }

        public void setStatusId(int statusId) {
            this.statusId = statusId;
        }

        public String getStatusText() {
            return statusText;
        }

        public void setStatusText(String statusText) {
            this.statusText = statusText;
        }

        public Integer getOrderCount() {
            return orderCount;
        }

        public void setOrderCount(Integer orderCount) {
            this.orderCount = orderCount;
        }

        public BigDecimal getReceivedAmount() {
            return receivedAmount;
        }

        public void setReceivedAmount(BigDecimal receivedAmount) {
            this.receivedAmount = receivedAmount;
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
    }
}
