/*
 * Holds one sell order with its id, status, buying customer and product lines. Only the fields
 * mapped here are kept; other keys in the JSON are dropped on parsing. The nested CustomerBean and
 * ProductsBean are distinct classes from the same-named ones in SellOrderListStatBean and
 * CustomerDebtBean, so a value of one type cannot be assigned to the other.
 */
package com.calmeria.ouryue.farmersorder.module.home.domain;

import java.math.BigDecimal;
import java.util.List;

/**
 * One sell order from order/get: {sellOrderId, orderStatusId, customer:{...}, products:[...]}.
 * orderStatusId is an OrderStatusEnum id.
 */
public class SellOrderBean {

    private String sellOrderId;
    /**
     * Primitive int, so a missing key reads as 0 rather than null.
     */
    private int orderStatusId;
    private CustomerBean customer;
    /**
     * Null when the key is absent.
     */
    private List<ProductsBean> products;

    public String getSellOrderId() {
        return sellOrderId;
    }

    public void setSellOrderId(String sellOrderId) {
        this.sellOrderId = sellOrderId;
    }

    public int getOrderStatusId() {
        return orderStatusId;
    }

    public void setOrderStatusId(int orderStatusId) {
        this.orderStatusId = orderStatusId;
    }

    public CustomerBean getCustomer() {
        return customer;
    }

    public void setCustomer(CustomerBean customer) {
        this.customer = customer;
    }

    public List<ProductsBean> getProducts() {
        return products;
    }

    public void setProducts(List<ProductsBean> products) {
        this.products = products;
    }

    public static class CustomerBean {

        private String customerId;
        private String customerName;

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
    }

    /**
     * One order line: skuSellPrice is the unit price the line was sold at.
     */
    public static class ProductsBean {

        private String productSkuId;
        /**
         * skuCount and skuSellPrice are BigDecimal, so a product such as 2.5 × 4.00 gives exactly
         * 10.000; compare such values with compareTo, since equals also checks scale and 10.000 is
         * not equal to 10.00.
         */
        private BigDecimal skuCount;
        private BigDecimal skuSellPrice;

        public String getProductSkuId() {
            return productSkuId;
        }

        public void setProductSkuId(String productSkuId) {
            this.productSkuId = productSkuId;
        }

        public BigDecimal getSkuCount() {
            return skuCount;
        }

        public void setSkuCount(BigDecimal skuCount) {
            this.skuCount = skuCount;
        }

        public BigDecimal getSkuSellPrice() {
            return skuSellPrice;
        }

        public void setSkuSellPrice(BigDecimal skuSellPrice) {
            this.skuSellPrice = skuSellPrice;
        }
    }
}
