package com.calmeria.ouryue.farmersorder.module.customer.domain;

import java.util.List;

/**
 * A customer's ordering and settlement data from order/getSaveOrderDataByCustomer:
 * {customer:{...}, payWayPerCustomers:[...]}.
 */
public class CustomerOrderBean {

    private CustomerBean.ResultListBean customer;
    private List<PayWayPerCustomers> payWayPerCustomers;

    public CustomerBean.ResultListBean getCustomer() {
        return customer;
    }

    public void setCustomer(CustomerBean.ResultListBean customer) {
        this.customer = customer;
    }

    public List<PayWayPerCustomers> getPayWayPerCustomers() {
        return payWayPerCustomers;
    }

    public void setPayWayPerCustomers(List<PayWayPerCustomers> payWayPerCustomers) {
        this.payWayPerCustomers = payWayPerCustomers;
    }

    /**
     * One pay way open to the customer. All values are text: payWayId is a PayWayEnum id such as
     * "4" (account period), and the amounts and days are shown as they come.
     */
    public static class PayWayPerCustomers {

        private String payWayId;
        private String payWayName;
        /**
         * 账期额度 and 账期天数
         */
        private String allowDebtAmount;
        private String allowDebtDay;
        /**
         * 已欠金额 and 已欠天数
         */
        private String debtAmount;
        private String debtDay;

        public String getPayWayId() {
            return payWayId;
        }

        public void setPayWayId(String payWayId) {
            this.payWayId = payWayId;
        }

        public String getPayWayName() {
            return payWayName;
        }

        public void setPayWayName(String payWayName) {
            this.payWayName = payWayName;
        }

        public String getAllowDebtAmount() {
            return allowDebtAmount;
        }

        public void setAllowDebtAmount(String allowDebtAmount) {
            this.allowDebtAmount = allowDebtAmount;
        }

        public String getAllowDebtDay() {
            return allowDebtDay;
        }

        public void setAllowDebtDay(String allowDebtDay) {
            this.allowDebtDay = allowDebtDay;
        }

        public String getDebtAmount() {
            return debtAmount;
        }

        public void setDebtAmount(String debtAmount) {
            this.debtAmount = debtAmount;
        }

        public String getDebtDay() {
            return debtDay;
        }

        public void setDebtDay(String debtDay) {
            this.debtDay = debtDay;
        }
    }
}
