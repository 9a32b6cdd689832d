/*
 * Holds a paged list of order records and a set of summary statistics as plain mutable beans.
 * Apart from one derived string, there is no logic, validation or copying. CustomerDebtDetailBean
 * is the root. Its PageInfoBean carries paging counters and a list of ResultListBean rows; each
 * row nests a CustomerBean, a list of ProductsBean lines and, per line, a first and a second
 * category bean. CustomerDebtDetailStatsBean groups a debt summary, a wallet record and an
 * account-period record. Every field starts at the Java default (null, 0 or false) until its
 * setter runs, and setters may be called in any order.
 */
package com.calmeria.ouryue.farmersorder.module.home.domain;

import java.math.BigDecimal;
import java.util.List;

/**
 * Root container with two independent halves, the page of rows and the statistics. Either half is
 * null until set, and nothing here checks that the statistics describe the rows that are present.
 */
public class CustomerDebtDetailBean {

    /**
     * Null until setPageInfo is called, so a caller must check it before reaching getResultList,
     * or it will throw NullPointerException.
     */
    private PageInfoBean pageInfo;
    /**
     * Null until set. Its contents are stored as given and are never recomputed from pageInfo.
     */
    private CustomerDebtDetailStatsBean customerDebtDetailStats;

    public PageInfoBean getPageInfo() {
        return pageInfo;
    }

    /**
     * Stores the reference as passed. Later changes made through that same object are visible
     * through this bean, and passing null clears the page.
     */
    public void setPageInfo(PageInfoBean pageInfo) {
        this.pageInfo = pageInfo;
    }

    public CustomerDebtDetailStatsBean getCustomerDebtDetailStats() {
        return customerDebtDetailStats;
    }

    /**
     * Keeps the caller's object rather than a copy, the same way as setPageInfo.
     */
    public void setCustomerDebtDetailStats(CustomerDebtDetailStatsBean customerDebtDetailStats) {
        this.customerDebtDetailStats = customerDebtDetailStats;
    }

    /**
     * Paging block with four counters that are stored independently. No method derives totalPage
     * from totalCount and pageSize. For example, 45 rows at 20 per page give 3 by ceiling
     * division, but this class keeps whatever three values were set, even inconsistent ones.
     */
    public static class PageInfoBean {

        /**
         * An int with no initializer, so it reads 0 until set. A page number that was never set
         * cannot be told apart from an explicit 0.
         */
        private int currentPage;
        private int pageSize;
        private int totalCount;
        private int totalPage;
        /**
         * Null until set, which differs from an empty list. The getter hands back this same
         * reference, so adding to or removing from the returned list changes the bean's content
         * directly.
         */
        private List<ResultListBean> resultList;

        public int getCurrentPage() {
            return currentPage;
        }

        public void setCurrentPage(int currentPage) {
            this.currentPage = currentPage;
        }

        public int getPageSize() {
            return pageSize;
        }

        public void setPageSize(int pageSize) {
            this.pageSize = pageSize;
        }

        public int getTotalCount() {
            return totalCount;
        }

        public void setTotalCount(int totalCount) {
            this.totalCount = totalCount;
        }

        public int getTotalPage() {
            return totalPage;
        }

        public void setTotalPage(int totalPage) {
            this.totalPage = totalPage;
        }

        /**
         * Returns the stored list itself, not a copy; the result may be null.
         */
        public List<ResultListBean> getResultList() {
            return resultList;
        }

        /**
         * Stores the caller's list reference. Any later change the caller makes to that list shows
         * up here.
         */
        public void setResultList(List<ResultListBean> resultList) {
            this.resultList = resultList;
        }

        /**
         * One order row. Its fields fall into groups: id/text pairs, allow flags, amounts, time
         * strings and loosely typed Object values. The class does not override equals or hashCode,
         * so two rows with the same sellOrderId compare unequal under equals, and both stay in a
         * HashSet.
         */
        public static class ResultListBean {

            /**
             * Declared as Object, like several other fields in this class, so any value can be
             * stored. Readers must check the type with instanceof or cast it, and a wrong cast
             * throws ClassCastException.
             */
            private Object abnormalRemark;
            /**
             * Each numeric id field has a matching text field set by a separate setter. Nothing
             * keeps a pair in step, so calling setAbnormalTypeId leaves abnormalTypeText
             * unchanged.
             */
            private int abnormalTypeId;
            private String abnormalTypeText;
            private String acceptTime;
            /**
             * The order-level money fields are BigDecimal and stay null until set. Compare them
             * with compareTo, not equals, because equals also compares scale: 1.0 and 1.00 are
             * unequal under equals, while compareTo returns 0.
             */
            private BigDecimal actualAmount;
            private BigDecimal actualSettleAmount;
            /**
             * The allow flags are primitive booleans with no initializer. A row whose flags were
             * never set therefore reports every one of these actions as false.
             */
            private boolean allowAbnormal;
            private boolean allowAudit;
            private boolean allowCancelOrder;
            private boolean allowComplete;
            private boolean allowDelete;
            private boolean allowDelivery;
            private boolean allowGatheringOrder;
            private boolean allowPay;
            private boolean allowSettle;
            private boolean allowStockOut;
            private boolean allowUpdateForceOrder;
            private boolean allowUpdateOrder;
            private String basket;
            private int businessTypeId;
            private String businessTypeText;
            private Object cancelRemark;
            private Object canceledTime;
            /**
             * BigDecimal like the other order-level amounts, so it can be null and keeps its
             * scale.
             */
            private BigDecimal circulationBasketDepositAmount;
            private String completedTime;
            private String creationTime;
            private CustomerBean customer;
            private String customerEmployeeId;
            private int customerEmployeeTypeId;
            private String customerEmployeeTypeText;
            private String customerGroupId;
            private String customerId;
            private String customerRegionId;
            /**
             * Per-row amount that is independent of DebtSellOrderStatBean.debtAmount. No method
             * here sums the rows into the statistics or checks them against it.
             */
            private BigDecimal debtAmount;
            private String deliveryDate;
            private Object deliveryDateParam;
            private int deliveryDateParamTypeId;
            private String deliveryDateParamTypeText;
            /**
             * A double, so it holds a binary floating-point approximation. Sums of such values can
             * differ in the last digits from decimal arithmetic.
             */
            private double deliveryDistance;
            private String deliveryEndTime;
            private String deliveryOrderId;
            private String deliveryStartTime;
            private String deliveryTime;
            private String deliveryTimeText;
            private int deliveryWayId;
            private String deliveryWayText;
            private Object directSupplyCount;
            private BigDecimal discountAmount;
            private Object dispatchBillCount;
            private Object endDeliveryDate;
            private Object externalOrderId;
            private Object extraAttr1;
            private Object extraAttr2;
            private Object extraAttr3;
            private String financePaymentRecordId;
            private BigDecimal freightAmount;
            /**
             * The is-prefixed booleans from here to isReturnOrder get accessors named isIsX and
             * setIsX, except isChoose, which uses isChoose and setChoose.
             */
            private boolean isAbnormal;
            private boolean isCanUpdate;
            private boolean isCanUpdateDeliveryDate;
            /**
             * Its accessors are isChoose and setChoose, so JavaBeans introspection names this
             * property "choose". The other is-prefixed flags are exposed under their full field
             * names.
             */
            private boolean isChoose;
            private boolean isFirstOrder;
            private boolean isHasCurrentPrice;
            private boolean isPurchase;
            private boolean isReturnOrder;
            private String modifyTime;
            private boolean multidateParentOrder;
            private boolean multidateSubOrder;
            private Object multidateText;
            private int orderDeviceId;
            private String orderDeviceText;
            private int orderPayStatusId;
            private String orderPayStatusText;
            private String orderRemark;
            private int orderSortingStatusId;
            private String orderSortingStatusText;
            private int orderSourceId;
            private String orderSourceText;
            private int orderStatusId;
            private String orderStatusText;
            private int orderTypeId;
            private String orderTypeText;
            private Object parentSellOrderId;
            private String payDeadlineTime;
            /**
             * The only id in this class declared as Integer rather than int, so it alone can be
             * null. Unboxing a null value, as in int id = getPayWayId(), throws
             * NullPointerException.
             */
            private Integer payWayId;
            private String payWayText;
            private BigDecimal payableAmount;
            private BigDecimal payedAmount;
            private String payedTime;
            private int printCount;
            private Object printTemplate;
            /**
             * List of product lines, null until set. The reference is shared with callers through
             * getProducts and setProducts.
             */
            private List<ProductsBean> products;
            private String receivedTime;
            private Object refundableAmount;
            /**
             * Declared int, while most other amounts in this row are BigDecimal. It holds whole
             * numbers only, and overflow past 2147483647 wraps around silently.
             */
            private int returnAmount;
            private Object salesmanEmployee;
            private String salesmanEmployeeId;
            private Object sellOrderDetail;
            private Object sellOrderDiscounts;
            private String sellOrderId;
            private String serverCurrentTime;
            private int skuSpeciesCount;
            private String sortingId;
            /**
             * BigDecimal here, but ProductsBean has a field of the same name typed int. Moving a
             * value between them needs an explicit conversion, such as BigDecimal.valueOf or
             * intValue.
             */
            private BigDecimal stockOutAmount;
            private String stockOutTime;
            private int stockOutValidCount;
            /**
             * Its type declares no fields, so an instance can only be present or null.
             */
            private SubSellOrdersBean subSellOrders;
            private String submitedTime;
            private String submitterEmployeeId;
            private String submitterEmployeeName;
            private int submitterTypeId;
            private String submitterTypeText;
            private BigDecimal taxesAmount;
            private Object warehouse;
            private String warehouseId;
            private String writeOffCode;

            /**
             * Reads the flag under the property name "choose". This is the accessor pair to use
             * for selection state.
             */
            public boolean isChoose() {
                return isChoose;
            }

            /**
             * The parameter is named choose, so the plain assignment reaches the field without
             * needing "this.".
             */
            public void setChoose(boolean choose) {
                isChoose = choose;
            }

            public String getSellOrderId() {
                return sellOrderId;
            }

            public void setSellOrderId(String sellOrderId) {
                this.sellOrderId = sellOrderId;
            }

            /**
             * Returns Object, unlike the String sellOrderId, so the caller must check the runtime
             * type before using it as an id.
             */
            public Object getParentSellOrderId() {
                return parentSellOrderId;
            }

            public void setParentSellOrderId(Object parentSellOrderId) {
                this.parentSellOrderId = parentSellOrderId;
            }

            public String getCustomerId() {
                return customerId;
            }

            public void setCustomerId(String customerId) {
                this.customerId = customerId;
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

            public String getWarehouseId() {
                return warehouseId;
            }

            public void setWarehouseId(String warehouseId) {
                this.warehouseId = warehouseId;
            }

            public String getDeliveryOrderId() {
                return deliveryOrderId;
            }

            public void setDeliveryOrderId(String deliveryOrderId) {
                this.deliveryOrderId = deliveryOrderId;
            }

            public String getSortingId() {
                return sortingId;
            }

            public void setSortingId(String sortingId) {
                this.sortingId = sortingId;
            }

            /**
             * Returns 0 when never set, the same as an explicit 0. The same holds for every int id
             * in this class.
             */
            public int getOrderTypeId() {
                return orderTypeId;
            }

            public void setOrderTypeId(int orderTypeId) {
                this.orderTypeId = orderTypeId;
            }

            public String getOrderTypeText() {
                return orderTypeText;
            }

            public void setOrderTypeText(String orderTypeText) {
                this.orderTypeText = orderTypeText;
            }

            public int getOrderStatusId() {
                return orderStatusId;
            }

            public void setOrderStatusId(int orderStatusId) {
                this.orderStatusId = orderStatusId;
            }

            public String getOrderStatusText() {
                return orderStatusText;
            }

            public void setOrderStatusText(String orderStatusText) {
                this.orderStatusText = orderStatusText;
            }

            public int getOrderPayStatusId() {
                return orderPayStatusId;
            }

            public void setOrderPayStatusId(int orderPayStatusId) {
                this.orderPayStatusId = orderPayStatusId;
            }

            public String getOrderPayStatusText() {
                return orderPayStatusText;
            }

            public void setOrderPayStatusText(String orderPayStatusText) {
                this.orderPayStatusText = orderPayStatusText;
            }

            /**
             * JavaBeans introspection strips the "is" from the method name, so isIsAbnormal and
             * setIsAbnormal together form the property "isAbnormal". Renaming only one side of
             * such a pair leaves a property with only a getter or only a setter. The same pattern
             * applies to the other isIs accessors.
             */
            public boolean isIsAbnormal() {
                return isAbnormal;
            }

            public void setIsAbnormal(boolean isAbnormal) {
                this.isAbnormal = isAbnormal;
            }

            public int getAbnormalTypeId() {
                return abnormalTypeId;
            }

            public void setAbnormalTypeId(int abnormalTypeId) {
                this.abnormalTypeId = abnormalTypeId;
            }

            public String getAbnormalTypeText() {
                return abnormalTypeText;
            }

            public void setAbnormalTypeText(String abnormalTypeText) {
                this.abnormalTypeText = abnormalTypeText;
            }

            public Object getAbnormalRemark() {
                return abnormalRemark;
            }

            public void setAbnormalRemark(Object abnormalRemark) {
                this.abnormalRemark = abnormalRemark;
            }

            public int getOrderDeviceId() {
                return orderDeviceId;
            }

            public void setOrderDeviceId(int orderDeviceId) {
                this.orderDeviceId = orderDeviceId;
            }

            public String getOrderDeviceText() {
                return orderDeviceText;
            }

            public void setOrderDeviceText(String orderDeviceText) {
                this.orderDeviceText = orderDeviceText;
            }

            public int getOrderSourceId() {
                return orderSourceId;
            }

            public void setOrderSourceId(int orderSourceId) {
                this.orderSourceId = orderSourceId;
            }

            public String getOrderSourceText() {
                return orderSourceText;
            }

            public void setOrderSourceText(String orderSourceText) {
                this.orderSourceText = orderSourceText;
            }

            public int getSkuSpeciesCount() {
                return skuSpeciesCount;
            }

            public void setSkuSpeciesCount(int skuSpeciesCount) {
                this.skuSpeciesCount = skuSpeciesCount;
            }

            /**
             * May return null, because the field is an Integer that has no default value.
             */
            public Integer getPayWayId() {
                return payWayId;
            }

            public void setPayWayId(Integer payWayId) {
                this.payWayId = payWayId;
            }

            public String getPayWayText() {
                return payWayText;
            }

            /**
             * Builds the key with string concatenation in the order payWayText, a hyphen, then
             * customerId. For example, "X" and "42" give "X-42". A null part becomes the text
             * "null", so two null fields give "null-null", and the result itself is never null.
             * The key is computed on each call rather than stored, so it reflects the latest
             * setter calls. With no matching setter, introspection sees a read-only property named
             * payWayTextCustomerId.
             */
            public String getPayWayTextCustomerId() {
                return payWayText+"-"+customerId;
            }

            public void setPayWayText(String payWayText) {
                this.payWayText = payWayText;
            }

            public String getOrderRemark() {
                return orderRemark;
            }

            public void setOrderRemark(String orderRemark) {
                this.orderRemark = orderRemark;
            }

            public Object getCancelRemark() {
                return cancelRemark;
            }

            public void setCancelRemark(Object cancelRemark) {
                this.cancelRemark = cancelRemark;
            }

            public String getDeliveryDate() {
                return deliveryDate;
            }

            public void setDeliveryDate(String deliveryDate) {
                this.deliveryDate = deliveryDate;
            }

            /**
             * Its matching getter, getTaxesAmount, appears further down. Together they still form
             * one read-write property taxesAmount, because JavaBeans matches accessors by name,
             * not by position.
             */
            public void setTaxesAmount(BigDecimal taxesAmount) {
                this.taxesAmount = taxesAmount;
            }

            /**
             * Returns the stored BigDecimal as it is, possibly null. None of the amounts in this
             * row is derived from another, so payableAmount is not recomputed from discountAmount,
             * freightAmount or the lines.
             */
            public BigDecimal getPayableAmount() {
                return payableAmount;
            }

            public void setPayableAmount(BigDecimal payableAmount) {
                this.payableAmount = payableAmount;
            }

            /**
             * Returns the BigDecimal version of this amount, which is separate from each product
             * line's int stockOutAmount.
             */
            public BigDecimal getStockOutAmount() {
                return stockOutAmount;
            }

            public void setStockOutAmount(BigDecimal stockOutAmount) {
                this.stockOutAmount = stockOutAmount;
            }

            public BigDecimal getDiscountAmount() {
                return discountAmount;
            }

            public void setDiscountAmount(BigDecimal discountAmount) {
                this.discountAmount = discountAmount;
            }

            public BigDecimal getFreightAmount() {
                return freightAmount;
            }

            public void setFreightAmount(BigDecimal freightAmount) {
                this.freightAmount = freightAmount;
            }

            public BigDecimal getCirculationBasketDepositAmount() {
                return circulationBasketDepositAmount;
            }

            public void setCirculationBasketDepositAmount(BigDecimal circulationBasketDepositAmount) {
                this.circulationBasketDepositAmount = circulationBasketDepositAmount;
            }

            public BigDecimal getActualAmount() {
                return actualAmount;
            }

            public void setActualAmount(BigDecimal actualAmount) {
                this.actualAmount = actualAmount;
            }

            public BigDecimal getPayedAmount() {
                return payedAmount;
            }

            public void setPayedAmount(BigDecimal payedAmount) {
                this.payedAmount = payedAmount;
            }

            public BigDecimal getActualSettleAmount() {
                return actualSettleAmount;
            }

            public void setActualSettleAmount(BigDecimal actualSettleAmount) {
                this.actualSettleAmount = actualSettleAmount;
            }

            /**
             * Plain int count that starts at 0. Nothing checks it against the size of products.
             */
            public int getStockOutValidCount() {
                return stockOutValidCount;
            }

            public void setStockOutValidCount(int stockOutValidCount) {
                this.stockOutValidCount = stockOutValidCount;
            }

            /**
             * Part of the isIsX accessor pattern, giving the property "isHasCurrentPrice".
             */
            public boolean isIsHasCurrentPrice() {
                return isHasCurrentPrice;
            }

            public void setIsHasCurrentPrice(boolean isHasCurrentPrice) {
                this.isHasCurrentPrice = isHasCurrentPrice;
            }

            /**
             * Times are kept as raw strings with no parsing or format check. Comparing them with
             * String.compareTo orders them character by character, which matches time order only
             * when every value uses the same fixed-width layout.
             */
            public String getCreationTime() {
                return creationTime;
            }

            public void setCreationTime(String creationTime) {
                this.creationTime = creationTime;
            }

            public String getSubmitedTime() {
                return submitedTime;
            }

            public void setSubmitedTime(String submitedTime) {
                this.submitedTime = submitedTime;
            }

            public String getPayedTime() {
                return payedTime;
            }

            public void setPayedTime(String payedTime) {
                this.payedTime = payedTime;
            }

            public String getPayDeadlineTime() {
                return payDeadlineTime;
            }

            public void setPayDeadlineTime(String payDeadlineTime) {
                this.payDeadlineTime = payDeadlineTime;
            }

            public String getAcceptTime() {
                return acceptTime;
            }

            public void setAcceptTime(String acceptTime) {
                this.acceptTime = acceptTime;
            }

            public String getStockOutTime() {
                return stockOutTime;
            }

            public void setStockOutTime(String stockOutTime) {
                this.stockOutTime = stockOutTime;
            }

            public String getDeliveryTime() {
                return deliveryTime;
            }

            public void setDeliveryTime(String deliveryTime) {
                this.deliveryTime = deliveryTime;
            }

            public String getReceivedTime() {
                return receivedTime;
            }

            public void setReceivedTime(String receivedTime) {
                this.receivedTime = receivedTime;
            }

            public String getCompletedTime() {
                return completedTime;
            }

            public void setCompletedTime(String completedTime) {
                this.completedTime = completedTime;
            }

            /**
             * Declared Object, unlike the String time fields around it, so it must be type-checked
             * before being read as text.
             */
            public Object getCanceledTime() {
                return canceledTime;
            }

            public void setCanceledTime(Object canceledTime) {
                this.canceledTime = canceledTime;
            }

            public String getModifyTime() {
                return modifyTime;
            }

            public void setModifyTime(String modifyTime) {
                this.modifyTime = modifyTime;
            }

            public int getDeliveryWayId() {
                return deliveryWayId;
            }

            public void setDeliveryWayId(int deliveryWayId) {
                this.deliveryWayId = deliveryWayId;
            }

            public String getDeliveryWayText() {
                return deliveryWayText;
            }

            public void setDeliveryWayText(String deliveryWayText) {
                this.deliveryWayText = deliveryWayText;
            }

            public String getDeliveryStartTime() {
                return deliveryStartTime;
            }

            public void setDeliveryStartTime(String deliveryStartTime) {
                this.deliveryStartTime = deliveryStartTime;
            }

            public String getDeliveryEndTime() {
                return deliveryEndTime;
            }

            public void setDeliveryEndTime(String deliveryEndTime) {
                this.deliveryEndTime = deliveryEndTime;
            }

            /**
             * Returns the double as stored, 0.0 when never set.
             */
            public double getDeliveryDistance() {
                return deliveryDistance;
            }

            public void setDeliveryDistance(double deliveryDistance) {
                this.deliveryDistance = deliveryDistance;
            }

            public String getSalesmanEmployeeId() {
                return salesmanEmployeeId;
            }

            public void setSalesmanEmployeeId(String salesmanEmployeeId) {
                this.salesmanEmployeeId = salesmanEmployeeId;
            }

            public String getSubmitterEmployeeName() {
                return submitterEmployeeName;
            }

            public void setSubmitterEmployeeName(String submitterEmployeeName) {
                this.submitterEmployeeName = submitterEmployeeName;
            }

            public int getSubmitterTypeId() {
                return submitterTypeId;
            }

            public void setSubmitterTypeId(int submitterTypeId) {
                this.submitterTypeId = submitterTypeId;
            }

            public String getSubmitterTypeText() {
                return submitterTypeText;
            }

            public void setSubmitterTypeText(String submitterTypeText) {
                this.submitterTypeText = submitterTypeText;
            }

            public String getSubmitterEmployeeId() {
                return submitterEmployeeId;
            }

            public void setSubmitterEmployeeId(String submitterEmployeeId) {
                this.submitterEmployeeId = submitterEmployeeId;
            }

            /**
             * Forms the property "isReturnOrder". The flag is independent of returnAmount, and
             * nothing links the two.
             */
            public boolean isIsReturnOrder() {
                return isReturnOrder;
            }

            public void setIsReturnOrder(boolean isReturnOrder) {
                this.isReturnOrder = isReturnOrder;
            }

            /**
             * An int amount that cannot hold fractions, unlike the BigDecimal amounts elsewhere in
             * the row.
             */
            public int getReturnAmount() {
                return returnAmount;
            }

            public void setReturnAmount(int returnAmount) {
                this.returnAmount = returnAmount;
            }

            public boolean isIsFirstOrder() {
                return isFirstOrder;
            }

            public void setIsFirstOrder(boolean isFirstOrder) {
                this.isFirstOrder = isFirstOrder;
            }

            public Object getExternalOrderId() {
                return externalOrderId;
            }

            public void setExternalOrderId(Object externalOrderId) {
                this.externalOrderId = externalOrderId;
            }

            /**
             * Starts at 0. The bean has no method that increments it, so it changes only through
             * setPrintCount.
             */
            public int getPrintCount() {
                return printCount;
            }

            public void setPrintCount(int printCount) {
                this.printCount = printCount;
            }

            public String getBasket() {
                return basket;
            }

            public void setBasket(String basket) {
                this.basket = basket;
            }

            public int getCustomerEmployeeTypeId() {
                return customerEmployeeTypeId;
            }

            public void setCustomerEmployeeTypeId(int customerEmployeeTypeId) {
                this.customerEmployeeTypeId = customerEmployeeTypeId;
            }

            public String getCustomerEmployeeTypeText() {
                return customerEmployeeTypeText;
            }

            public void setCustomerEmployeeTypeText(String customerEmployeeTypeText) {
                this.customerEmployeeTypeText = customerEmployeeTypeText;
            }

            public String getCustomerEmployeeId() {
                return customerEmployeeId;
            }

            public void setCustomerEmployeeId(String customerEmployeeId) {
                this.customerEmployeeId = customerEmployeeId;
            }

            public boolean isIsPurchase() {
                return isPurchase;
            }

            public void setIsPurchase(boolean isPurchase) {
                this.isPurchase = isPurchase;
            }

            public String getWriteOffCode() {
                return writeOffCode;
            }

            public void setWriteOffCode(String writeOffCode) {
                this.writeOffCode = writeOffCode;
            }

            public int getBusinessTypeId() {
                return businessTypeId;
            }

            public void setBusinessTypeId(int businessTypeId) {
                this.businessTypeId = businessTypeId;
            }

            public String getBusinessTypeText() {
                return businessTypeText;
            }

            public void setBusinessTypeText(String businessTypeText) {
                this.businessTypeText = businessTypeText;
            }

            public Object getExtraAttr1() {
                return extraAttr1;
            }

            public void setExtraAttr1(Object extraAttr1) {
                this.extraAttr1 = extraAttr1;
            }

            public Object getExtraAttr2() {
                return extraAttr2;
            }

            public void setExtraAttr2(Object extraAttr2) {
                this.extraAttr2 = extraAttr2;
            }

            public Object getExtraAttr3() {
                return extraAttr3;
            }

            public void setExtraAttr3(Object extraAttr3) {
                this.extraAttr3 = extraAttr3;
            }

            /**
             * Returns null until setTaxesAmount has been called.
             */
            public BigDecimal getTaxesAmount() {
                return taxesAmount;
            }

            public String getFinancePaymentRecordId() {
                return financePaymentRecordId;
            }

            public void setFinancePaymentRecordId(String financePaymentRecordId) {
                this.financePaymentRecordId = financePaymentRecordId;
            }

            public Object getDirectSupplyCount() {
                return directSupplyCount;
            }

            public void setDirectSupplyCount(Object directSupplyCount) {
                this.directSupplyCount = directSupplyCount;
            }

            public Object getEndDeliveryDate() {
                return endDeliveryDate;
            }

            public void setEndDeliveryDate(Object endDeliveryDate) {
                this.endDeliveryDate = endDeliveryDate;
            }

            public Object getDeliveryDateParam() {
                return deliveryDateParam;
            }

            public void setDeliveryDateParam(Object deliveryDateParam) {
                this.deliveryDateParam = deliveryDateParam;
            }

            public int getDeliveryDateParamTypeId() {
                return deliveryDateParamTypeId;
            }

            public void setDeliveryDateParamTypeId(int deliveryDateParamTypeId) {
                this.deliveryDateParamTypeId = deliveryDateParamTypeId;
            }

            public String getDeliveryDateParamTypeText() {
                return deliveryDateParamTypeText;
            }

            public void setDeliveryDateParamTypeText(String deliveryDateParamTypeText) {
                this.deliveryDateParamTypeText = deliveryDateParamTypeText;
            }

            /**
             * Returns the nested CustomerBean, which is null until set. Its customerId is separate
             * from this row's own customerId field.
             */
            public CustomerBean getCustomer() {
                return customer;
            }

            public void setCustomer(CustomerBean customer) {
                this.customer = customer;
            }

            public Object getSellOrderDetail() {
                return sellOrderDetail;
            }

            public void setSellOrderDetail(Object sellOrderDetail) {
                this.sellOrderDetail = sellOrderDetail;
            }

            public Object getSellOrderDiscounts() {
                return sellOrderDiscounts;
            }

            public void setSellOrderDiscounts(Object sellOrderDiscounts) {
                this.sellOrderDiscounts = sellOrderDiscounts;
            }

            public Object getWarehouse() {
                return warehouse;
            }

            public void setWarehouse(Object warehouse) {
                this.warehouse = warehouse;
            }

            public Object getDispatchBillCount() {
                return dispatchBillCount;
            }

            public void setDispatchBillCount(Object dispatchBillCount) {
                this.dispatchBillCount = dispatchBillCount;
            }

            public Object getPrintTemplate() {
                return printTemplate;
            }

            public void setPrintTemplate(Object printTemplate) {
                this.printTemplate = printTemplate;
            }

            public Object getSalesmanEmployee() {
                return salesmanEmployee;
            }

            public void setSalesmanEmployee(Object salesmanEmployee) {
                this.salesmanEmployee = salesmanEmployee;
            }

            public int getOrderSortingStatusId() {
                return orderSortingStatusId;
            }

            public void setOrderSortingStatusId(int orderSortingStatusId) {
                this.orderSortingStatusId = orderSortingStatusId;
            }

            public String getOrderSortingStatusText() {
                return orderSortingStatusText;
            }

            public void setOrderSortingStatusText(String orderSortingStatusText) {
                this.orderSortingStatusText = orderSortingStatusText;
            }

            /**
             * Returns an instance that can carry no data, or null.
             */
            public SubSellOrdersBean getSubSellOrders() {
                return subSellOrders;
            }

            public void setSubSellOrders(SubSellOrdersBean subSellOrders) {
                this.subSellOrders = subSellOrders;
            }

            /**
             * Returns this row's debt as stored, null if it was never set.
             */
            public BigDecimal getDebtAmount() {
                return debtAmount;
            }

            public void setDebtAmount(BigDecimal debtAmount) {
                this.debtAmount = debtAmount;
            }

            public boolean isIsCanUpdate() {
                return isCanUpdate;
            }

            public void setIsCanUpdate(boolean isCanUpdate) {
                this.isCanUpdate = isCanUpdate;
            }

            public Object getMultidateText() {
                return multidateText;
            }

            public void setMultidateText(Object multidateText) {
                this.multidateText = multidateText;
            }

            public String getServerCurrentTime() {
                return serverCurrentTime;
            }

            public void setServerCurrentTime(String serverCurrentTime) {
                this.serverCurrentTime = serverCurrentTime;
            }

            public String getDeliveryTimeText() {
                return deliveryTimeText;
            }

            public void setDeliveryTimeText(String deliveryTimeText) {
                this.deliveryTimeText = deliveryTimeText;
            }

            /**
             * Returns Object even though the other amounts in this row are BigDecimal. Arithmetic
             * needs a type check and a conversion first.
             */
            public Object getRefundableAmount() {
                return refundableAmount;
            }

            public void setRefundableAmount(Object refundableAmount) {
                this.refundableAmount = refundableAmount;
            }

            public boolean isIsCanUpdateDeliveryDate() {
                return isCanUpdateDeliveryDate;
            }

            public void setIsCanUpdateDeliveryDate(boolean isCanUpdateDeliveryDate) {
                this.isCanUpdateDeliveryDate = isCanUpdateDeliveryDate;
            }

            /**
             * The allow accessors from here on use the plain isX form, because their fields have
             * no "is" prefix. They start false.
             */
            public boolean isAllowPay() {
                return allowPay;
            }

            public void setAllowPay(boolean allowPay) {
                this.allowPay = allowPay;
            }

            public boolean isAllowAudit() {
                return allowAudit;
            }

            public void setAllowAudit(boolean allowAudit) {
                this.allowAudit = allowAudit;
            }

            public boolean isAllowComplete() {
                return allowComplete;
            }

            public void setAllowComplete(boolean allowComplete) {
                this.allowComplete = allowComplete;
            }

            public boolean isAllowAbnormal() {
                return allowAbnormal;
            }

            public void setAllowAbnormal(boolean allowAbnormal) {
                this.allowAbnormal = allowAbnormal;
            }

            public boolean isAllowDelete() {
                return allowDelete;
            }

            public void setAllowDelete(boolean allowDelete) {
                this.allowDelete = allowDelete;
            }

            public boolean isAllowSettle() {
                return allowSettle;
            }

            public void setAllowSettle(boolean allowSettle) {
                this.allowSettle = allowSettle;
            }

            public boolean isAllowStockOut() {
                return allowStockOut;
            }

            public void setAllowStockOut(boolean allowStockOut) {
                this.allowStockOut = allowStockOut;
            }

            /**
             * This flag and multidateSubOrder are separate booleans. Nothing stops both from being
             * true, or both false, at the same time.
             */
            public boolean isMultidateParentOrder() {
                return multidateParentOrder;
            }

            public void setMultidateParentOrder(boolean multidateParentOrder) {
                this.multidateParentOrder = multidateParentOrder;
            }

            public boolean isAllowUpdateForceOrder() {
                return allowUpdateForceOrder;
            }

            public void setAllowUpdateForceOrder(boolean allowUpdateForceOrder) {
                this.allowUpdateForceOrder = allowUpdateForceOrder;
            }

            public boolean isAllowCancelOrder() {
                return allowCancelOrder;
            }

            public void setAllowCancelOrder(boolean allowCancelOrder) {
                this.allowCancelOrder = allowCancelOrder;
            }

            public boolean isAllowUpdateOrder() {
                return allowUpdateOrder;
            }

            public void setAllowUpdateOrder(boolean allowUpdateOrder) {
                this.allowUpdateOrder = allowUpdateOrder;
            }

            public boolean isAllowGatheringOrder() {
                return allowGatheringOrder;
            }

            public void setAllowGatheringOrder(boolean allowGatheringOrder) {
                this.allowGatheringOrder = allowGatheringOrder;
            }

            public boolean isAllowDelivery() {
                return allowDelivery;
            }

            public void setAllowDelivery(boolean allowDelivery) {
                this.allowDelivery = allowDelivery;
            }

            public boolean isMultidateSubOrder() {
                return multidateSubOrder;
            }

            public void setMultidateSubOrder(boolean multidateSubOrder) {
                this.multidateSubOrder = multidateSubOrder;
            }

            /**
             * Returns the shared list reference, which may be null, so a caller should check it
             * before iterating.
             */
            public List<ProductsBean> getProducts() {
                return products;
            }

            public void setProducts(List<ProductsBean> products) {
                this.products = products;
            }

            /**
             * Declares no fields or methods. Any instance carries no data and is equal only to
             * itself under equals.
             */
            public static class SubSellOrdersBean {
            }

            /**
             * Small customer summary of three strings, all null until set. Its customerId is
             * stored apart from the enclosing row's customerId, and the two are not checked
             * against each other.
             */
            public static class CustomerBean {

                private String customerId;
                private String customerName;
                private String principalMobile;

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

                public String getPrincipalMobile() {
                    return principalMobile;
                }

                public void setPrincipalMobile(String principalMobile) {
                    this.principalMobile = principalMobile;
                }
            }

            /**
             * One product line of an order. Unlike the order row, its prices, counts and amounts
             * are int, so they cannot hold fractions, and products of two large values can
             * overflow silently. Nothing derives skuPayableAmount from skuCount and skuSellPrice;
             * each field keeps only what was set.
             */
            public static class ProductsBean {

                private String sellOrderProductId;
                private String sellOrderId;
                /**
                 * Object here as in the row, while sellOrderId is a String.
                 */
                private Object parentSellOrderId;
                private String customerId;
                private String warehouseId;
                private String firstCategoryId;
                private String secondCategoryId;
                private String sortingProductId;
                private String productId;
                private String productCode;
                private String productName;
                private String productMainImage;
                private String productSkuId;
                private String skuCode;
                private String skuName;
                private String skuUnitId;
                private String skuUnitName;
                private Object productTraceabilityInfoId;
                /**
                 * Stored as an int and never applied to any count or price within this class.
                 */
                private int skuUnitMatrixingMultiple;
                private boolean skuIsWeigh;
                /**
                 * Each int price or count starts at 0 when unset, so an unset price reads the same
                 * as a free item.
                 */
                private int skuOriginalPrice;
                private int skuCount;
                private int skuSellPrice;
                private int skuPayableAmount;
                private int skuSellPriceSourceId;
                private String skuSellPriceSourceText;
                private String skuSellPriceSourceRefId;
                /**
                 * Accessed through isIsCurrentPrice and setIsCurrentPrice, which form the property
                 * "isCurrentPrice".
                 */
                private boolean isCurrentPrice;
                private String basisProductSkuId;
                private String basisSkuUnitId;
                private String basisSkuUnitName;
                private int stockOutPrice;
                private int stockOutCount;
                /**
                 * Same name as the row's BigDecimal stockOutAmount, but typed int. A line-level
                 * value of 0 may simply mean it was never set.
                 */
                private int stockOutAmount;
                private String stockOutUnitId;
                private String stockOutUnitName;
                private int stockOutUnitMatrixingMultiple;
                private boolean isStockOut;
                private boolean isDelivery;
                private int skuReturnCount;
                private String stockOutProductSkuId;
                private String remark;
                private int orderIndex;
                private String creationTime;
                private String modifyTime;
                private Object supplierId;
                /**
                 * Declared Object, so a rate has to be type-checked and converted before any
                 * calculation.
                 */
                private Object taxRate;
                private boolean isDirectSupply;
                private Object packageProductSkuId;
                /**
                 * Typed category beans are null until set, and firstCategoryId and
                 * secondCategoryId are kept as separate strings. Nothing checks an id against the
                 * matching bean's productCategoryId.
                 */
                private FirstCategoryBean firstCategory;
                private SecondCategoryBean secondCategory;
                private Object newestProductData;
                private Object supplier;
                /**
                 * Object here, whereas the order row uses the typed CustomerBean, so the two
                 * cannot be assigned to each other without a cast.
                 */
                private Object customer;
                /**
                 * The print fields are separate ints. Nothing ties printStockOutAmount or
                 * printStockOutPrice to stockOutAmount or stockOutPrice.
                 */
                private int printActualAmount;
                private int printStockOutPrice;
                private int printStockOutAmount;
                /**
                 * These handle and shortage flags start false, and the bean never sets them
                 * itself.
                 */
                private boolean isHandleStockOut;
                private boolean isHandleDelivery;
                private boolean isShortage;

                public String getSellOrderProductId() {
                    return sellOrderProductId;
                }

                public void setSellOrderProductId(String sellOrderProductId) {
                    this.sellOrderProductId = sellOrderProductId;
                }

                public String getSellOrderId() {
                    return sellOrderId;
                }

                public void setSellOrderId(String sellOrderId) {
                    this.sellOrderId = sellOrderId;
                }

                public Object getParentSellOrderId() {
                    return parentSellOrderId;
                }

                public void setParentSellOrderId(Object parentSellOrderId) {
                    this.parentSellOrderId = parentSellOrderId;
                }

                public String getCustomerId() {
                    return customerId;
                }

                public void setCustomerId(String customerId) {
                    this.customerId = customerId;
                }

                public String getWarehouseId() {
                    return warehouseId;
                }

                public void setWarehouseId(String warehouseId) {
                    this.warehouseId = warehouseId;
                }

                public String getFirstCategoryId() {
                    return firstCategoryId;
                }

                public void setFirstCategoryId(String firstCategoryId) {
                    this.firstCategoryId = firstCategoryId;
                }

                public String getSecondCategoryId() {
                    return secondCategoryId;
                }

                public void setSecondCategoryId(String secondCategoryId) {
                    this.secondCategoryId = secondCategoryId;
                }

                public String getSortingProductId() {
                    return sortingProductId;
                }

                public void setSortingProductId(String sortingProductId) {
                    this.sortingProductId = sortingProductId;
                }

                public String getProductId() {
                    return productId;
                }

                public void setProductId(String productId) {
                    this.productId = productId;
                }

                public String getProductCode() {
                    return productCode;
                }

                public void setProductCode(String productCode) {
                    this.productCode = productCode;
                }

                public String getProductName() {
                    return productName;
                }

                public void setProductName(String productName) {
                    this.productName = productName;
                }

                public String getProductMainImage() {
                    return productMainImage;
                }

                public void setProductMainImage(String productMainImage) {
                    this.productMainImage = productMainImage;
                }

                public String getProductSkuId() {
                    return productSkuId;
                }

                public void setProductSkuId(String productSkuId) {
                    this.productSkuId = productSkuId;
                }

                public String getSkuCode() {
                    return skuCode;
                }

                public void setSkuCode(String skuCode) {
                    this.skuCode = skuCode;
                }

                public String getSkuName() {
                    return skuName;
                }

                public void setSkuName(String skuName) {
                    this.skuName = skuName;
                }

                public String getSkuUnitId() {
                    return skuUnitId;
                }

                public void setSkuUnitId(String skuUnitId) {
                    this.skuUnitId = skuUnitId;
                }

                public String getSkuUnitName() {
                    return skuUnitName;
                }

                public void setSkuUnitName(String skuUnitName) {
                    this.skuUnitName = skuUnitName;
                }

                public int getSkuUnitMatrixingMultiple() {
                    return skuUnitMatrixingMultiple;
                }

                public void setSkuUnitMatrixingMultiple(int skuUnitMatrixingMultiple) {
                    this.skuUnitMatrixingMultiple = skuUnitMatrixingMultiple;
                }

                public boolean isSkuIsWeigh() {
                    return skuIsWeigh;
                }

                public void setSkuIsWeigh(boolean skuIsWeigh) {
                    this.skuIsWeigh = skuIsWeigh;
                }

                public int getSkuOriginalPrice() {
                    return skuOriginalPrice;
                }

                public void setSkuOriginalPrice(int skuOriginalPrice) {
                    this.skuOriginalPrice = skuOriginalPrice;
                }

                public int getSkuCount() {
                    return skuCount;
                }

                public void setSkuCount(int skuCount) {
                    this.skuCount = skuCount;
                }

                public int getSkuSellPrice() {
                    return skuSellPrice;
                }

                public void setSkuSellPrice(int skuSellPrice) {
                    this.skuSellPrice = skuSellPrice;
                }

                public int getSkuPayableAmount() {
                    return skuPayableAmount;
                }

                public void setSkuPayableAmount(int skuPayableAmount) {
                    this.skuPayableAmount = skuPayableAmount;
                }

                public int getSkuSellPriceSourceId() {
                    return skuSellPriceSourceId;
                }

                public void setSkuSellPriceSourceId(int skuSellPriceSourceId) {
                    this.skuSellPriceSourceId = skuSellPriceSourceId;
                }

                public String getSkuSellPriceSourceText() {
                    return skuSellPriceSourceText;
                }

                public void setSkuSellPriceSourceText(String skuSellPriceSourceText) {
                    this.skuSellPriceSourceText = skuSellPriceSourceText;
                }

                public String getSkuSellPriceSourceRefId() {
                    return skuSellPriceSourceRefId;
                }

                public void setSkuSellPriceSourceRefId(String skuSellPriceSourceRefId) {
                    this.skuSellPriceSourceRefId = skuSellPriceSourceRefId;
                }

                public boolean isIsCurrentPrice() {
                    return isCurrentPrice;
                }

                public void setIsCurrentPrice(boolean isCurrentPrice) {
                    this.isCurrentPrice = isCurrentPrice;
                }

                public String getBasisProductSkuId() {
                    return basisProductSkuId;
                }

                public void setBasisProductSkuId(String basisProductSkuId) {
                    this.basisProductSkuId = basisProductSkuId;
                }

                public String getBasisSkuUnitId() {
                    return basisSkuUnitId;
                }

                public void setBasisSkuUnitId(String basisSkuUnitId) {
                    this.basisSkuUnitId = basisSkuUnitId;
                }

                public String getBasisSkuUnitName() {
                    return basisSkuUnitName;
                }

                public void setBasisSkuUnitName(String basisSkuUnitName) {
                    this.basisSkuUnitName = basisSkuUnitName;
                }

                public int getStockOutPrice() {
                    return stockOutPrice;
                }

                public void setStockOutPrice(int stockOutPrice) {
                    this.stockOutPrice = stockOutPrice;
                }

                public int getStockOutCount() {
                    return stockOutCount;
                }

                public void setStockOutCount(int stockOutCount) {
                    this.stockOutCount = stockOutCount;
                }

                public int getStockOutAmount() {
                    return stockOutAmount;
                }

                public void setStockOutAmount(int stockOutAmount) {
                    this.stockOutAmount = stockOutAmount;
                }

                public String getStockOutUnitId() {
                    return stockOutUnitId;
                }

                public void setStockOutUnitId(String stockOutUnitId) {
                    this.stockOutUnitId = stockOutUnitId;
                }

                public String getStockOutUnitName() {
                    return stockOutUnitName;
                }

                public void setStockOutUnitName(String stockOutUnitName) {
                    this.stockOutUnitName = stockOutUnitName;
                }

                public int getStockOutUnitMatrixingMultiple() {
                    return stockOutUnitMatrixingMultiple;
                }

                public void setStockOutUnitMatrixingMultiple(int stockOutUnitMatrixingMultiple) {
                    this.stockOutUnitMatrixingMultiple = stockOutUnitMatrixingMultiple;
                }

                /**
                 * Forms the property "isStockOut". It is independent of stockOutCount, so the flag
                 * can be false while the count is non-zero.
                 */
                public boolean isIsStockOut() {
                    return isStockOut;
                }

                public void setIsStockOut(boolean isStockOut) {
                    this.isStockOut = isStockOut;
                }

                public boolean isIsDelivery() {
                    return isDelivery;
                }

                public void setIsDelivery(boolean isDelivery) {
                    this.isDelivery = isDelivery;
                }

                public int getSkuReturnCount() {
                    return skuReturnCount;
                }

                public void setSkuReturnCount(int skuReturnCount) {
                    this.skuReturnCount = skuReturnCount;
                }

                public String getStockOutProductSkuId() {
                    return stockOutProductSkuId;
                }

                public void setStockOutProductSkuId(String stockOutProductSkuId) {
                    this.stockOutProductSkuId = stockOutProductSkuId;
                }

                public String getRemark() {
                    return remark;
                }

                public void setRemark(String remark) {
                    this.remark = remark;
                }

                /**
                 * Stored as a plain int. This bean never sorts lines by it; any ordering by
                 * orderIndex must be done by the caller.
                 */
                public int getOrderIndex() {
                    return orderIndex;
                }

                public void setOrderIndex(int orderIndex) {
                    this.orderIndex = orderIndex;
                }

                public String getCreationTime() {
                    return creationTime;
                }

                public void setCreationTime(String creationTime) {
                    this.creationTime = creationTime;
                }

                public String getModifyTime() {
                    return modifyTime;
                }

                public void setModifyTime(String modifyTime) {
                    this.modifyTime = modifyTime;
                }

                public Object getSupplierId() {
                    return supplierId;
                }

                public void setSupplierId(Object supplierId) {
                    this.supplierId = supplierId;
                }

                public Object getTaxRate() {
                    return taxRate;
                }

                public void setTaxRate(Object taxRate) {
                    this.taxRate = taxRate;
                }

                public boolean isIsDirectSupply() {
                    return isDirectSupply;
                }

                public void setIsDirectSupply(boolean isDirectSupply) {
                    this.isDirectSupply = isDirectSupply;
                }

                public Object getPackageProductSkuId() {
                    return packageProductSkuId;
                }

                public void setPackageProductSkuId(Object packageProductSkuId) {
                    this.packageProductSkuId = packageProductSkuId;
                }

                /**
                 * Returns the nested category or null. Because FirstCategoryBean and
                 * SecondCategoryBean share no supertype, code handling both needs separate
                 * branches.
                 */
                public FirstCategoryBean getFirstCategory() {
                    return firstCategory;
                }

                public void setFirstCategory(FirstCategoryBean firstCategory) {
                    this.firstCategory = firstCategory;
                }

                public SecondCategoryBean getSecondCategory() {
                    return secondCategory;
                }

                public void setSecondCategory(SecondCategoryBean secondCategory) {
                    this.secondCategory = secondCategory;
                }

                public Object getNewestProductData() {
                    return newestProductData;
                }

                public void setNewestProductData(Object newestProductData) {
                    this.newestProductData = newestProductData;
                }

                public Object getProductTraceabilityInfoId() {
                    return productTraceabilityInfoId;
                }

                public void setProductTraceabilityInfoId(Object productTraceabilityInfoId) {
                    this.productTraceabilityInfoId = productTraceabilityInfoId;
                }

                public Object getSupplier() {
                    return supplier;
                }

                public void setSupplier(Object supplier) {
                    this.supplier = supplier;
                }

                /**
                 * Returns Object, so reading customer data from a line needs a type check.
                 */
                public Object getCustomer() {
                    return customer;
                }

                public void setCustomer(Object customer) {
                    this.customer = customer;
                }

                public int getPrintActualAmount() {
                    return printActualAmount;
                }

                public void setPrintActualAmount(int printActualAmount) {
                    this.printActualAmount = printActualAmount;
                }

                public int getPrintStockOutPrice() {
                    return printStockOutPrice;
                }

                public void setPrintStockOutPrice(int printStockOutPrice) {
                    this.printStockOutPrice = printStockOutPrice;
                }

                public int getPrintStockOutAmount() {
                    return printStockOutAmount;
                }

                public void setPrintStockOutAmount(int printStockOutAmount) {
                    this.printStockOutAmount = printStockOutAmount;
                }

                public boolean isIsHandleStockOut() {
                    return isHandleStockOut;
                }

                public void setIsHandleStockOut(boolean isHandleStockOut) {
                    this.isHandleStockOut = isHandleStockOut;
                }

                public boolean isIsHandleDelivery() {
                    return isHandleDelivery;
                }

                public void setIsHandleDelivery(boolean isHandleDelivery) {
                    this.isHandleDelivery = isHandleDelivery;
                }

                public boolean isIsShortage() {
                    return isShortage;
                }

                public void setIsShortage(boolean isShortage) {
                    this.isShortage = isShortage;
                }

                /**
                 * First category holder. It declares the same fields as SecondCategoryBean, but
                 * the two are unrelated types, so an instance of one cannot be assigned or cast to
                 * the other.
                 */
                public static class FirstCategoryBean {

                    private String productCategoryId;
                    /**
                     * Stored as text only. Nothing links it to another category bean's
                     * productCategoryId.
                     */
                    private String parentId;
                    private String categoryName;
                    private String categoryImage;
                    private Object description;
                    /**
                     * An int tier that starts at 0. It is not checked against being held in the
                     * first-category slot.
                     */
                    private int categoryTier;
                    private int statusId;
                    private String statusText;
                    private int orderIndex;
                    private String creationTime;
                    private Object sourceRefId;
                    private int sourceId;
                    private String sourceText;
                    /**
                     * Object-typed, so any nested structure must be checked and cast before use.
                     */
                    private Object children;

                    public String getProductCategoryId() {
                        return productCategoryId;
                    }

                    public void setProductCategoryId(String productCategoryId) {
                        this.productCategoryId = productCategoryId;
                    }

                    public String getParentId() {
                        return parentId;
                    }

                    public void setParentId(String parentId) {
                        this.parentId = parentId;
                    }

                    public String getCategoryName() {
                        return categoryName;
                    }

                    public void setCategoryName(String categoryName) {
                        this.categoryName = categoryName;
                    }

                    public String getCategoryImage() {
                        return categoryImage;
                    }

                    public void setCategoryImage(String categoryImage) {
                        this.categoryImage = categoryImage;
                    }

                    public Object getDescription() {
                        return description;
                    }

                    public void setDescription(Object description) {
                        this.description = description;
                    }

                    public int getCategoryTier() {
                        return categoryTier;
                    }

                    public void setCategoryTier(int categoryTier) {
                        this.categoryTier = categoryTier;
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

                    public int getOrderIndex() {
                        return orderIndex;
                    }

                    public void setOrderIndex(int orderIndex) {
                        this.orderIndex = orderIndex;
                    }

                    public String getCreationTime() {
                        return creationTime;
                    }

                    public void setCreationTime(String creationTime) {
                        this.creationTime = creationTime;
                    }

                    public Object getSourceRefId() {
                        return sourceRefId;
                    }

                    public void setSourceRefId(Object sourceRefId) {
                        this.sourceRefId = sourceRefId;
                    }

                    public int getSourceId() {
                        return sourceId;
                    }

                    public void setSourceId(int sourceId) {
                        this.sourceId = sourceId;
                    }

                    public String getSourceText() {
                        return sourceText;
                    }

                    public void setSourceText(String sourceText) {
                        this.sourceText = sourceText;
                    }

                    public Object getChildren() {
                        return children;
                    }

                    public void setChildren(Object children) {
                        this.children = children;
                    }
                }

                /**
                 * Second category holder with the same layout as FirstCategoryBean but a distinct
                 * type. Copying between them has to go field by field.
                 */
                public static class SecondCategoryBean {

                    private String productCategoryId;
                    /**
                     * Text reference that this class never compares with any FirstCategoryBean's
                     * productCategoryId.
                     */
                    private String parentId;
                    private String categoryName;
                    private String categoryImage;
                    private Object description;
                    private int categoryTier;
                    private int statusId;
                    private String statusText;
                    private int orderIndex;
                    private String creationTime;
                    private Object sourceRefId;
                    private int sourceId;
                    private String sourceText;
                    /**
                     * Object-typed, as in FirstCategoryBean; read it with a type check.
                     */
                    private Object children;

                    public String getProductCategoryId() {
                        return productCategoryId;
                    }

                    public void setProductCategoryId(String productCategoryId) {
                        this.productCategoryId = productCategoryId;
                    }

                    public String getParentId() {
                        return parentId;
                    }

                    public void setParentId(String parentId) {
                        this.parentId = parentId;
                    }

                    public String getCategoryName() {
                        return categoryName;
                    }

                    public void setCategoryName(String categoryName) {
                        this.categoryName = categoryName;
                    }

                    public String getCategoryImage() {
                        return categoryImage;
                    }

                    public void setCategoryImage(String categoryImage) {
                        this.categoryImage = categoryImage;
                    }

                    public Object getDescription() {
                        return description;
                    }

                    public void setDescription(Object description) {
                        this.description = description;
                    }

                    public int getCategoryTier() {
                        return categoryTier;
                    }

                    public void setCategoryTier(int categoryTier) {
                        this.categoryTier = categoryTier;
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

                    public int getOrderIndex() {
                        return orderIndex;
                    }

                    public void setOrderIndex(int orderIndex) {
                        this.orderIndex = orderIndex;
                    }

                    public String getCreationTime() {
                        return creationTime;
                    }

                    public void setCreationTime(String creationTime) {
                        this.creationTime = creationTime;
                    }

                    public Object getSourceRefId() {
                        return sourceRefId;
                    }

                    public void setSourceRefId(Object sourceRefId) {
                        this.sourceRefId = sourceRefId;
                    }

                    public int getSourceId() {
                        return sourceId;
                    }

                    public void setSourceId(int sourceId) {
                        this.sourceId = sourceId;
                    }

                    public String getSourceText() {
                        return sourceText;
                    }

                    public void setSourceText(String sourceText) {
                        this.sourceText = sourceText;
                    }

                    public Object getChildren() {
                        return children;
                    }

                    public void setChildren(Object children) {
                        this.children = children;
                    }
                }
            }
        }
    }

    /**
     * Groups three summary records, each null until set. The fields are declared in a different
     * order from their accessors, which has no effect on behaviour.
     */
    public static class CustomerDebtDetailStatsBean {

        private CustomerAccountPeriodBean customerAccountPeriod;
        private DebtSellOrderStatBean debtSellOrderStat;
        private UserWalletBean userWallet;

        public DebtSellOrderStatBean getDebtSellOrderStat() {
            return debtSellOrderStat;
        }

        public void setDebtSellOrderStat(DebtSellOrderStatBean debtSellOrderStat) {
            this.debtSellOrderStat = debtSellOrderStat;
        }

        public CustomerAccountPeriodBean getCustomerAccountPeriod() {
            return customerAccountPeriod;
        }

        public void setCustomerAccountPeriod(CustomerAccountPeriodBean customerAccountPeriod) {
            this.customerAccountPeriod = customerAccountPeriod;
        }

        public UserWalletBean getUserWallet() {
            return userWallet;
        }

        public void setUserWallet(UserWalletBean userWallet) {
            this.userWallet = userWallet;
        }

        /**
         * Aggregate debt figures stored exactly as set. They are not derived from the rows in
         * PageInfoBean, so they can differ from a sum over resultList.
         */
        public static class DebtSellOrderStatBean {

            /**
             * BigDecimal, while the wallet and account-period amounts are int. Combining them
             * needs an explicit conversion.
             */
            private BigDecimal debtAmount;
            /**
             * The two counts start at 0 and are independent of each other and of the page's
             * totalCount.
             */
            private int orderCount;
            private int customerCount;

            public BigDecimal getDebtAmount() {
                return debtAmount;
            }

            public void setDebtAmount(BigDecimal debtAmount) {
                this.debtAmount = debtAmount;
            }

            public int getOrderCount() {
                return orderCount;
            }

            public void setOrderCount(int orderCount) {
                this.orderCount = orderCount;
            }

            public int getCustomerCount() {
                return customerCount;
            }

            public void setCustomerCount(int customerCount) {
                this.customerCount = customerCount;
            }
        }

        /**
         * Wallet record of strings and ints, all defaulting to null or 0. Its customerId is not
         * checked against any other customerId in this file.
         */
        public static class UserWalletBean {

            private String userWalletId;
            private String customerId;
            private int walletTypeId;
            private String walletTypeText;
            /**
             * Both amounts are whole ints and are stored independently, so no relation between
             * adjustableAmount and amount is enforced.
             */
            private int adjustableAmount;
            private int amount;
            private String securityCode;
            private int statusId;
            private String statusText;
            private String creationTime;
            private String modifyTime;

            public String getUserWalletId() {
                return userWalletId;
            }

            public void setUserWalletId(String userWalletId) {
                this.userWalletId = userWalletId;
            }

            public String getCustomerId() {
                return customerId;
            }

            public void setCustomerId(String customerId) {
                this.customerId = customerId;
            }

            public int getWalletTypeId() {
                return walletTypeId;
            }

            public void setWalletTypeId(int walletTypeId) {
                this.walletTypeId = walletTypeId;
            }

            public String getWalletTypeText() {
                return walletTypeText;
            }

            public void setWalletTypeText(String walletTypeText) {
                this.walletTypeText = walletTypeText;
            }

            public int getAdjustableAmount() {
                return adjustableAmount;
            }

            public void setAdjustableAmount(int adjustableAmount) {
                this.adjustableAmount = adjustableAmount;
            }

            public int getAmount() {
                return amount;
            }

            public void setAmount(int amount) {
                this.amount = amount;
            }

            public String getSecurityCode() {
                return securityCode;
            }

            public void setSecurityCode(String securityCode) {
                this.securityCode = securityCode;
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

            public String getCreationTime() {
                return creationTime;
            }

            public void setCreationTime(String creationTime) {
                this.creationTime = creationTime;
            }

            public String getModifyTime() {
                return modifyTime;
            }

            public void setModifyTime(String modifyTime) {
                this.modifyTime = modifyTime;
            }
        }

        /**
         * Account-period record. Its userWalletId and customerId are separate strings, not checked
         * against UserWalletBean's fields.
         */
        public static class CustomerAccountPeriodBean {

            private String userWalletId;
            private String customerId;
            /**
             * Whole-number int amounts. Neither is compared with the other, nor with the
             * BigDecimal debt figures.
             */
            private int amount;
            /**
             * The day counts are independent ints. Nothing compares accountPeriodArrearsDays with
             * daysLimit, and both read 0 when unset.
             */
            private int daysLimit;
            private int accountDebtAmount;
            private int accountPeriodArrearsDays;
            private int statusId;
            private String statusText;

            public String getUserWalletId() {
                return userWalletId;
            }

            public void setUserWalletId(String userWalletId) {
                this.userWalletId = userWalletId;
            }

            public String getCustomerId() {
                return customerId;
            }

            public void setCustomerId(String customerId) {
                this.customerId = customerId;
            }

            public int getAmount() {
                return amount;
            }

            public void setAmount(int amount) {
                this.amount = amount;
            }

            public int getDaysLimit() {
                return daysLimit;
            }

            public void setDaysLimit(int daysLimit) {
                this.daysLimit = daysLimit;
            }

            public int getAccountDebtAmount() {
                return accountDebtAmount;
            }

            public void setAccountDebtAmount(int accountDebtAmount) {
                this.accountDebtAmount = accountDebtAmount;
            }

            public int getAccountPeriodArrearsDays() {
                return accountPeriodArrearsDays;
            }

            public void setAccountPeriodArrearsDays(int accountPeriodArrearsDays) {
                this.accountPeriodArrearsDays = accountPeriodArrearsDays;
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
        }
    }
}
