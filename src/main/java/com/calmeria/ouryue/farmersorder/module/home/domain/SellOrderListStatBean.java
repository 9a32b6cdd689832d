/*
 * Holds one page of sell orders for a list query together with totals for everything that query
 * matches. The three totals sit at the top level, and the rows sit under sellOrder.resultList,
 * each row with its amounts, customer, delivery details, optional account-period figures and
 * product lines. The inner SellOrderBean is a different class from the package-level
 * SellOrderBean, so the two are not interchangeable.
 */
package com.calmeria.ouryue.farmersorder.module.home.domain;

import java.math.BigDecimal;
import java.util.List;

/**
 * Sell orders with their totals from order/listAndStat:
 * {amount, debtAmount, orderCount, sellOrder:{resultList:[...]}}. The totals cover every order
 * the query matches, not only this page.
 */
public class SellOrderListStatBean {

    /**
     * Total amount over every matching order; null when the key is absent, so check it before
     * formatting.
     */
    private BigDecimal amount;
    private BigDecimal debtAmount;
    /**
     * Integer rather than int, so a missing key leaves null, and unboxing that into an int throws
     * NullPointerException.
     */
    private Integer orderCount;
    /**
     * This is the nested SellOrderBean of this file, not the package-level one; importing the
     * other class would not fit this field.
     */
    private SellOrderBean sellOrder;

    public BigDecimal getAmount() {
        return amount;
    }

    public void setAmount(BigDecimal amount) {
        this.amount = amount;
    }

    public BigDecimal getDebtAmount() {
        return debtAmount;
    }

    public void setDebtAmount(BigDecimal debtAmount) {
        this.debtAmount = debtAmount;
    }

    public Integer getOrderCount() {
        return orderCount;
    }

    public void setOrderCount(Integer orderCount) {
        this.orderCount = orderCount;
    }

    public SellOrderBean getSellOrder() {
        return sellOrder;
    }

    public void setSellOrder(SellOrderBean sellOrder) {
        this.sellOrder = sellOrder;
    }

    public static class SellOrderBean {

        /**
         * Rows of this page only; the totals above already count every matching order, so they
         * should not be re-summed from these rows.
         */
        private List<ResultListBean> resultList;

        public List<ResultListBean> getResultList() {
            return resultList;
        }

        public void setResultList(List<ResultListBean> resultList) {
            this.resultList = resultList;
        }

        /**
         * One sell order. orderStatusId is an OrderStatusEnum id and orderPayStatusId a
         * SellOrderPayStatusEnum id; period is present for account-period orders only. choose is
         * set by the app.
         */
        public static class ResultListBean {

            private String sellOrderId;
            /**
             * Integer, so it can be null; unboxing a null into an int throws NullPointerException.
             */
            private Integer serialNumber;
            /**
             * Kept as the string that is sent; no date parsing happens in this class.
             */
            private String creationTime;
            /**
             * orderStatusId and orderPayStatusId are primitive ints, so a missing key reads as 0
             * and cannot be told apart from a real id of 0.
             */
            private int orderStatusId;
            private int orderPayStatusId;
            /**
             * Display text for the payment way; there is no matching id field here.
             */
            private String payWayText;
            /**
             * payableAmount, actualAmount, discountAmount, returnAmount and debtAmount are
             * independent BigDecimal fields, each null when absent; none is computed from the
             * others in this class, so changing one leaves the rest as they were.
             */
            private BigDecimal payableAmount;
            private BigDecimal actualAmount;
            private BigDecimal discountAmount;
            private BigDecimal returnAmount;
            private BigDecimal debtAmount;
            /**
             * This row's CustomerBean carries customerName and principalMobile, unlike the one in
             * the package-level SellOrderBean, which carries customerId and customerName.
             */
            private CustomerBean customer;
            /**
             * Uses the package-level SellOrderDetailBean, so the consignee fields have the same
             * type wherever that bean appears.
             */
            private SellOrderDetailBean sellOrderDetail;
            /**
             * Null for orders that are not on an account period, so check it before reading any
             * period figure.
             */
            private PeriodBean period;
            private List<ProductsBean> products;
            /**
             * Not in the JSON, so it is false after parsing; each new parse builds new rows, which
             * start unchosen again.
             */
            private boolean choose;

            public String getSellOrderId() {
                return sellOrderId;
            }

            public void setSellOrderId(String sellOrderId) {
                this.sellOrderId = sellOrderId;
            }

            public Integer getSerialNumber() {
                return serialNumber;
            }

            public void setSerialNumber(Integer serialNumber) {
                this.serialNumber = serialNumber;
            }

            public String getCreationTime() {
                return creationTime;
            }

            public void setCreationTime(String creationTime) {
                this.creationTime = creationTime;
            }

            public int getOrderStatusId() {
                return orderStatusId;
            }

            public void setOrderStatusId(int orderStatusId) {
                this.orderStatusId = orderStatusId;
            }

            public int getOrderPayStatusId() {
                return orderPayStatusId;
            }

            public void setOrderPayStatusId(int orderPayStatusId) {
                this.orderPayStatusId = orderPayStatusId;
            }

            public String getPayWayText() {
                return payWayText;
            }

            public void setPayWayText(String payWayText) {
                this.payWayText = payWayText;
            }

            public BigDecimal getPayableAmount() {
                return payableAmount;
            }

            public void setPayableAmount(BigDecimal payableAmount) {
                this.payableAmount = payableAmount;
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

            public BigDecimal getReturnAmount() {
                return returnAmount;
            }

            public void setReturnAmount(BigDecimal returnAmount) {
                this.returnAmount = returnAmount;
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

            public SellOrderDetailBean getSellOrderDetail() {
                return sellOrderDetail;
            }

            public void setSellOrderDetail(SellOrderDetailBean sellOrderDetail) {
                this.sellOrderDetail = sellOrderDetail;
            }

            public PeriodBean getPeriod() {
                return period;
            }

            public void setPeriod(PeriodBean period) {
                this.period = period;
            }

            public List<ProductsBean> getProducts() {
                return products;
            }

            public void setProducts(List<ProductsBean> products) {
                this.products = products;
            }

            public boolean isChoose() {
                return choose;
            }

            public void setChoose(boolean choose) {
                this.choose = choose;
            }

            public static class CustomerBean {

                private String customerName;
                private String principalMobile;

                public String getCustomerName() {
                    return customerName;
                }

                public void setCustomerName(String customerName) {
                    this.customerName = customerName;
                }

                public String getPrincipalMobile() {
                    return principalMobile;
                }

                public void setPrincipalMobile(String principalMobile) {
                    this.principalMobile = principalMobile;
                }
            }

            /**
             * The customer's account period: credit amount, debt on it, day limit and days in
             * arrears.
             */
            public static class PeriodBean {

                /**
                 * amount and accountDebtAmount are both BigDecimal and null when absent; neither
                 * is derived from the other in this class.
                 */
                private BigDecimal amount;
                private BigDecimal accountDebtAmount;
                /**
                 * daysLimit and accountPeriodArrearsDays are primitive ints, so missing keys read
                 * as 0; comparing the arrears days against the limit, for example 35 against 30,
                 * is not done in this class.
                 */
                private int daysLimit;
                private int accountPeriodArrearsDays;

                public BigDecimal getAmount() {
                    return amount;
                }

                public void setAmount(BigDecimal amount) {
                    this.amount = amount;
                }

                public BigDecimal getAccountDebtAmount() {
                    return accountDebtAmount;
                }

                public void setAccountDebtAmount(BigDecimal accountDebtAmount) {
                    this.accountDebtAmount = accountDebtAmount;
                }

                public int getDaysLimit() {
                    return daysLimit;
                }

                public void setDaysLimit(int daysLimit) {
                    this.daysLimit = daysLimit;
                }

                public int getAccountPeriodArrearsDays() {
                    return accountPeriodArrearsDays;
                }

                public void setAccountPeriodArrearsDays(int accountPeriodArrearsDays) {
                    this.accountPeriodArrearsDays = accountPeriodArrearsDays;
                }
            }

            /**
             * One order line. skuUnitMatrixingMultiple converts the sku unit into the basis unit;
             * skuPayableAmount is the line total.
             */
            public static class ProductsBean {

                /**
                 * productName, skuName and the two unit names are display strings, kept as sent.
                 */
                private String productName;
                private String skuName;
                /**
                 * skuUnitName and basisSkuUnitName name the two units that
                 * skuUnitMatrixingMultiple relates.
                 */
                private String skuUnitName;
                private String basisSkuUnitName;
                private BigDecimal skuCount;
                private BigDecimal skuSellPrice;
                /**
                 * Line total as sent; this class does not recompute it from skuCount and
                 * skuSellPrice.
                 */
                private BigDecimal skuPayableAmount;
                /**
                 * No unit conversion is done in this class; a caller combining this factor with
                 * skuCount must check both for null, since BigDecimal arithmetic with a null
                 * argument throws NullPointerException.
                 */
                private BigDecimal skuUnitMatrixingMultiple;

                public String getProductName() {
                    return productName;
                }

                public void setProductName(String productName) {
                    this.productName = productName;
                }

                public String getSkuName() {
                    return skuName;
                }

                public void setSkuName(String skuName) {
                    this.skuName = skuName;
                }

                public String getSkuUnitName() {
                    return skuUnitName;
                }

                public void setSkuUnitName(String skuUnitName) {
                    this.skuUnitName = skuUnitName;
                }

                public String getBasisSkuUnitName() {
                    return basisSkuUnitName;
                }

                public void setBasisSkuUnitName(String basisSkuUnitName) {
                    this.basisSkuUnitName = basisSkuUnitName;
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

                public BigDecimal getSkuPayableAmount() {
                    return skuPayableAmount;
                }

                public void setSkuPayableAmount(BigDecimal skuPayableAmount) {
                    this.skuPayableAmount = skuPayableAmount;
                }

                public BigDecimal getSkuUnitMatrixingMultiple() {
                    return skuUnitMatrixingMultiple;
                }

                public void setSkuUnitMatrixingMultiple(BigDecimal skuUnitMatrixingMultiple) {
                    this.skuUnitMatrixingMultiple = skuUnitMatrixingMultiple;
                }
            }
        }
    }
}
