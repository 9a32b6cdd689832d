package com.calmeria.ouryue.farmersorder.module.home.domain;

import java.math.BigDecimal;
import java.util.List;

/**
 * Edit of an account-period payment record (financePayment/accountPeriodOrderBillPay). orders goes
 * to the server as a Gson JSON list of Param, so Param's field names are the wire names.
 */
public class AccountPeriodOrderBillPayParam {

    public String financePaymentRecordId;
    public BigDecimal receivedAmount;
    public BigDecimal discountAmount;
    public List<Param> orders;

    /**
     * What the record pays on one of its orders: relationId names the order's line in the record.
     */
    public static class Param {

        private String relationId;
        private BigDecimal actualAmount;
        private BigDecimal discountAmount;

        public String getRelationId() {
            return relationId;
        }

        public void setRelationId(String relationId) {
            this.relationId = relationId;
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
    }
}
