/*
 * Carries one page of indebted customers together with totals over all of them, as nested beans.
 * pageInfo holds the rows, each with one customer's debt and a nested customer object that holds
 * the contact mobile. stats holds the overall debt sum and customer count. The two parts are
 * independent fields, so either can be null without the other.
 */
package com.calmeria.ouryue.farmersorder.module.home.domain;

import java.math.BigDecimal;
import java.util.List;

/**
 * Customers with debts from receipt/listDebtCustomer:
 * {pageInfo:{resultList:[...]}, stats:{debtAmount, debtCustomerCount}}.
 */
public class CustomerDebtBean {

    /**
     * Null if the JSON lacks pageInfo; the rows are reached through getPageInfo().getResultList().
     */
    private PageInfoBean pageInfo;
    /**
     * Null if the JSON lacks stats; read the totals from here rather than summing the page rows,
     * which cover only this page.
     */
    private StatsBean stats;

    public PageInfoBean getPageInfo() {
        return pageInfo;
    }

    public void setPageInfo(PageInfoBean pageInfo) {
        this.pageInfo = pageInfo;
    }

    public StatsBean getStats() {
        return stats;
    }

    public void setStats(StatsBean stats) {
        this.stats = stats;
    }

    public static class PageInfoBean {

        private List<ResultListBean> resultList;

        public List<ResultListBean> getResultList() {
            return resultList;
        }

        public void setResultList(List<ResultListBean> resultList) {
            this.resultList = resultList;
        }

        /**
         * One indebted customer. The list adapter reads customer.principalMobile without a null
         * check, so every row carries a customer object.
         */
        public static class ResultListBean {

            private String customerId;
            private String customerName;
            /**
             * Debt of this one customer, held as BigDecimal so the amount keeps its exact decimal
             * digits; null if the key is absent.
             */
            private BigDecimal debtAmount;
            /**
             * Nested customer object whose only mapped field is principalMobile, so any other
             * customer keys in the JSON are dropped when it is parsed.
             */
            private CustomerBean customer;

            public String getCustomerId() {
                return customerId;
            }

            public void setCustomerId(String customerId) {
                this.customerId = customerId;
            }

            public String getCustomerName() {
                return customerName;
            }

            public void setCustomerName(String customerName) {
                this.customerName = customerName;
            }

            public BigDecimal getDebtAmount() {
                return debtAmount;
            }

            public void setDebtAmount(BigDecimal debtAmount) {
                this.debtAmount = debtAmount;
            }

            public CustomerBean getCustomer() {
                return customer;
            }

            public void setCustomer(CustomerBean customer) {
                this.customer = customer;
            }

            public static class CustomerBean {

                /**
                 * Contact mobile of the customer's principal; it can be null even when the
                 * customer object itself is present.
                 */
                private String principalMobile;

                public String getPrincipalMobile() {
                    return principalMobile;
                }

                public void setPrincipalMobile(String principalMobile) {
                    this.principalMobile = principalMobile;
                }
            }
        }
    }

    /**
     * Totals over all indebted customers, not only this page.
     */
    public static class StatsBean {

        private BigDecimal debtAmount;
        /**
         * Primitive int, so a missing key reads as 0, while debtAmount beside it stays null
         * instead.
         */
        private int debtCustomerCount;

        public BigDecimal getDebtAmount() {
            return debtAmount;
        }

        public void setDebtAmount(BigDecimal debtAmount) {
            this.debtAmount = debtAmount;
        }

        public int getDebtCustomerCount() {
            return debtCustomerCount;
        }

        public void setDebtCustomerCount(int debtCustomerCount) {
            this.debtCustomerCount = debtCustomerCount;
        }
    }
}
