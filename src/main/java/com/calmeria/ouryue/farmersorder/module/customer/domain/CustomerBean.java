/*
 * Holds one page of customers: the outer object carries the list, and each entry is a plain holder
 * whose field names match the JSON keys and which has one getter and setter per field. Money is
 * held as BigDecimal, so balance and debt keep exact decimal values, while ids, phone number,
 * names and coordinates stay as text.
 */
package com.calmeria.ouryue.farmersorder.module.customer.domain;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

/**
 * One page of customers from customer/listCheckstand or customer/list: {resultList:[...]}.
 */
public class CustomerBean {

    /**
     * No initializer, so this is null until a list is set; callers must check it before iterating.
     */
    private List<ResultListBean> resultList;

    public List<ResultListBean> getResultList() {
        return resultList;
    }

    public void setResultList(List<ResultListBean> resultList) {
        this.resultList = resultList;
    }

    /**
     * One customer. Serializable because it travels in Bundles as "customer" and inside the
     * Gson-stored HangUpData.
     */
    public static class ResultListBean implements Serializable {

        /**
         * Fixed so that a customer written into a Bundle or stored data can still be read back
         * after fields are added; changing it makes older serialized customers unreadable.
         */
        private static final long serialVersionUID = 1L;

        private String customerId;
        private String customerName;
        private String shortName;
        private String principalMobile;
        /**
         * CommonStatusEnum id
         */
        private int statusId;
        /**
         * Display text stored beside statusId; nothing here keeps the two in step, so setting one
         * does not update the other.
         */
        private String statusText;
        private String defaultPayWayText;
        /**
         * Compare balance and debt with compareTo, not equals: equals also weighs scale, so 1.0
         * and 1.00 are not equal under it.
         */
        private BigDecimal balance;
        private BigDecimal debt;
        private String customerGroupId;
        private String customerRegionId;
        /**
         * Coordinates stay as the text received; they stay null when never set and must be parsed
         * before any distance math.
         */
        private String longitude;
        private String latitude;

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

        public String getShortName() {
            return shortName;
        }

        public void setShortName(String shortName) {
            this.shortName = shortName;
        }

        public String getPrincipalMobile() {
            return principalMobile;
        }

        public void setPrincipalMobile(String principalMobile) {
            this.principalMobile = principalMobile;
        }

        /**
         * A primitive int, so an unset status reads as 0, never null.
         */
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

        public String getDefaultPayWayText() {
            return defaultPayWayText;
        }

        public void setDefaultPayWayText(String defaultPayWayText) {
            this.defaultPayWayText = defaultPayWayText;
        }

        /**
         * Returns the stored instance, which may be null; BigDecimal is immutable, so a caller
         * cannot change the customer's balance through it.
         */
        public BigDecimal getBalance() {
            return balance;
        }

        public void setBalance(BigDecimal balance) {
            this.balance = balance;
        }

        public BigDecimal getDebt() {
            return debt;
        }

        public void setDebt(BigDecimal debt) {
            this.debt = debt;
        }

        public String getCustomerGroupId() {
            return customerGroupId;
        }

        public void setCustomerGroupId(String customerGroupId) {
            this.customerGroupId = customerGroupId;
        }

        public String getCustomerRegionId() {
            return customerRegionId;
        }

        public void setCustomerRegionId(String customerRegionId) {
            this.customerRegionId = customerRegionId;
        }

        public String getLongitude() {
            return longitude;
        }

        public void setLongitude(String longitude) {
            this.longitude = longitude;
        }

        public String getLatitude() {
            return latitude;
        }

        public void setLatitude(String latitude) {
            this.latitude = latitude;
        }
    }
}
