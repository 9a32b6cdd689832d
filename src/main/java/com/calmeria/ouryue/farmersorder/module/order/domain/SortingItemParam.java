/*
 * Carries one sorting task and its customers between screens by Java serialization, so every
 * nested type, including the product beans in each customer, must be Serializable too or writing
 * the Intent extra fails. All types here are mutable holders whose getters and setters pass lists
 * by reference, so a caller that changes a returned list changes this object.
 */
package com.calmeria.ouryue.farmersorder.module.order.domain;

import java.io.Serializable;
import java.util.List;

/**
 * One sorting task chosen on the H5 page: {sortingId, productSkuIds:[...], customers:[...]}.
 * Serializable because it travels inside SortingWebParam in an Intent.
 */
public class SortingItemParam implements Serializable {

    /**
     * Changing this value makes instances serialized under the old value fail to deserialize.
     */
    private static final long serialVersionUID = 1L;

    private String sortingId;
    /**
     * Null unless set; neither list defaults to empty.
     */
    private List<String> productSkuIds;
    private List<Customer> customers;

    public String getSortingId() {
        return sortingId;
    }

    public void setSortingId(String sortingId) {
        this.sortingId = sortingId;
    }

    public List<String> getProductSkuIds() {
        return productSkuIds;
    }

    public void setProductSkuIds(List<String> productSkuIds) {
        this.productSkuIds = productSkuIds;
    }

    public List<Customer> getCustomers() {
        return customers;
    }

    public void setCustomers(List<Customer> customers) {
        this.customers = customers;
    }

    /**
     * A customer of the task: payWay is a PayWayEnum id, count the rows to sort and finishCount
     * those sorted. currentOperation and products are set by the app.
     */
    public static class Customer implements Serializable {

        /**
         * Same version rule as the outer class: changing it breaks reading customers serialized
         * before.
         */
        private static final long serialVersionUID = 1L;

        private String customerId;
        private String customerName;
        private String customerGroupId;
        private String sellOrderId;
        private String serialNumberDate;
        /**
         * Held as a raw int with no range check here, so any number the page sends is kept.
         */
        private int payWay;
        /**
         * Nothing keeps finishCount at or below count; count 5 with finishCount 3 means two rows
         * are still unsorted.
         */
        private int count;
        private int finishCount;
        /**
         * Defaults to false, so no customer is current until the app marks one.
         */
        private boolean currentOperation;
        /**
         * Null until the app fills it.
         */
        private List<SortingTaskDetailBean.ProductsBean> products;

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

        public String getCustomerGroupId() {
            return customerGroupId;
        }

        public void setCustomerGroupId(String customerGroupId) {
            this.customerGroupId = customerGroupId;
        }

        public String getSellOrderId() {
            return sellOrderId;
        }

        public void setSellOrderId(String sellOrderId) {
            this.sellOrderId = sellOrderId;
        }

        public String getSerialNumberDate() {
            return serialNumberDate;
        }

        public void setSerialNumberDate(String serialNumberDate) {
            this.serialNumberDate = serialNumberDate;
        }

        public int getPayWay() {
            return payWay;
        }

        public void setPayWay(int payWay) {
            this.payWay = payWay;
        }

        public int getCount() {
            return count;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public int getFinishCount() {
            return finishCount;
        }

        public void setFinishCount(int finishCount) {
            this.finishCount = finishCount;
        }

        public boolean isCurrentOperation() {
            return currentOperation;
        }

        public void setCurrentOperation(boolean currentOperation) {
            this.currentOperation = currentOperation;
        }

        public List<SortingTaskDetailBean.ProductsBean> getProducts() {
            return products;
        }

        public void setProducts(List<SortingTaskDetailBean.ProductsBean> products) {
            this.products = products;
        }
    }
}
