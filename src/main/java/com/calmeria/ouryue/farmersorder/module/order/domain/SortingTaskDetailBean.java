/*
 * Carries one customer's sorting rows as a list of ProductsBean. A ProductsBean is a plain field
 * holder whose only logic is compareTo, which orders rows by status id. No field is checked or
 * derived, so every value stays exactly as it was set, null and zero included.
 */
package com.calmeria.ouryue.farmersorder.module.order.domain;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

/**
 * One customer's sorting rows from w/sortingProd/infoByCustomerToApp: {products:[...]}.
 */
public class SortingTaskDetailBean {

    /**
     * This has no initializer, so it is null until set. Unlike SortingProdCategoryBean.children it
     * does not start as an empty list, so code that iterates it needs a null check.
     */
    private List<ProductsBean> products;

    public List<ProductsBean> getProducts() {
        // Returns the bean's own list, so any change made through it changes this bean's rows.
        return products;
    }

    public void setProducts(List<ProductsBean> products) {
        // Keeps the given list itself, not a copy, so later changes to that list show here.
        this.products = products;
    }

    /**
     * Type of SortingTaskProductCustomerAdapter's customer; no field of it is read.
     */
    public static class CustomerBean {
    }

    /**
     * One sorting row: a product line of one of the customer's orders. statusId is a
     * SortingStatusEnum id and skuTypeId a ProductSkuTypeEnum id; quantities are in the sorting
     * unit, and matrixingMultiple converts the sku unit into it. deliveryBasket and
     * productTraceabilityInfoId come back from a save; choose is set by the app. Serializable
     * because the app keeps these rows on SortingItemParam.Customer. Rows order by statusId, so a
     * sort puts unsorted rows first.
     */
    public static class ProductsBean implements Serializable, Comparable<ProductsBean> {

        /**
         * Keep this at 1L: changing it makes rows serialized under the old value fail to
         * deserialize. ProductsBean is a static nested class, so it serializes without the outer
         * SortingTaskDetailBean, which is not Serializable.
         */
        private static final long serialVersionUID = 1L;

        private String sortingProdId;
        private String sortingProductSkuId;
        private String productSkuId;
        private String productName;
        private String productUnit;
        private String sortingUnitId;
        private String sortingUnit;
        private String sellOrderId;
        private String sellOrderProductId;
        private String deliveryDate;
        private String remark;
        private String deliveryBasket;
        private String productTraceabilityInfoId;
        /**
         * A primitive int, so a row whose status was never set holds 0, the UNFINISHED id.
         * SortingStatusEnum.convertEnum turns it into a constant.
         */
        private int statusId;
        /**
         * Left unset it is 0, which ProductSkuTypeEnum.convertEnum maps to BASIS, as it does every
         * id except 2.
         */
        private int skuTypeId;
        private boolean weigh;
        /**
         * The BigDecimal fields are null until set. Compare them with compareTo, because equals
         * also compares scale, so 1.0 does not equal 1.00.
         */
        private BigDecimal matrixingMultiple;
        private BigDecimal plannedQuantity;
        private BigDecimal completedQuantity;
        private BigDecimal uncompletedQuantity;
        private BigDecimal skuSellPrice;
        /**
         * False until set. compareTo ignores it, so choosing a row does not move it in a sort.
         */
        private boolean choose;

        public String getSortingProdId() {
            return sortingProdId;
        }

        public void setSortingProdId(String sortingProdId) {
            this.sortingProdId = sortingProdId;
        }

        public String getSortingProductSkuId() {
            return sortingProductSkuId;
        }

        public void setSortingProductSkuId(String sortingProductSkuId) {
            this.sortingProductSkuId = sortingProductSkuId;
        }

        public String getProductSkuId() {
            return productSkuId;
        }

        public void setProductSkuId(String productSkuId) {
            this.productSkuId = productSkuId;
        }

        public String getProductName() {
            return productName;
        }

        public void setProductName(String productName) {
            this.productName = productName;
        }

        public String getProductUnit() {
            return productUnit;
        }

        public void setProductUnit(String productUnit) {
            this.productUnit = productUnit;
        }

        public String getSortingUnitId() {
            return sortingUnitId;
        }

        public void setSortingUnitId(String sortingUnitId) {
            this.sortingUnitId = sortingUnitId;
        }

        public String getSortingUnit() {
            return sortingUnit;
        }

        public void setSortingUnit(String sortingUnit) {
            this.sortingUnit = sortingUnit;
        }

        public String getSellOrderId() {
            return sellOrderId;
        }

        public void setSellOrderId(String sellOrderId) {
            this.sellOrderId = sellOrderId;
        }

        public String getSellOrderProductId() {
            return sellOrderProductId;
        }

        public void setSellOrderProductId(String sellOrderProductId) {
            this.sellOrderProductId = sellOrderProductId;
        }

        public String getDeliveryDate() {
            return deliveryDate;
        }

        public void setDeliveryDate(String deliveryDate) {
            this.deliveryDate = deliveryDate;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public String getDeliveryBasket() {
            return deliveryBasket;
        }

        public void setDeliveryBasket(String deliveryBasket) {
            this.deliveryBasket = deliveryBasket;
        }

        public String getProductTraceabilityInfoId() {
            return productTraceabilityInfoId;
        }

        public void setProductTraceabilityInfoId(String productTraceabilityInfoId) {
            this.productTraceabilityInfoId = productTraceabilityInfoId;
        }

        public int getStatusId() {
            return statusId;
        }

        /**
         * Any int is kept. A value other than 0, 1 or 2 still sorts by its number, but convertEnum
         * reads it as UNFINISHED.
         */
        public void setStatusId(int statusId) {
            this.statusId = statusId;
        }

        public int getSkuTypeId() {
            return skuTypeId;
        }

        public void setSkuTypeId(int skuTypeId) {
            this.skuTypeId = skuTypeId;
        }

        public boolean isWeigh() {
            return weigh;
        }

        public void setWeigh(boolean weigh) {
            this.weigh = weigh;
        }

        public BigDecimal getMatrixingMultiple() {
            return matrixingMultiple;
        }

        public void setMatrixingMultiple(BigDecimal matrixingMultiple) {
            this.matrixingMultiple = matrixingMultiple;
        }

        public BigDecimal getPlannedQuantity() {
            return plannedQuantity;
        }

        public void setPlannedQuantity(BigDecimal plannedQuantity) {
            this.plannedQuantity = plannedQuantity;
        }

        public BigDecimal getCompletedQuantity() {
            return completedQuantity;
        }

        public void setCompletedQuantity(BigDecimal completedQuantity) {
            this.completedQuantity = completedQuantity;
        }

        public BigDecimal getUncompletedQuantity() {
            return uncompletedQuantity;
        }

        public void setUncompletedQuantity(BigDecimal uncompletedQuantity) {
            this.uncompletedQuantity = uncompletedQuantity;
        }

        public BigDecimal getSkuSellPrice() {
            return skuSellPrice;
        }

        public void setSkuSellPrice(BigDecimal skuSellPrice) {
            this.skuSellPrice = skuSellPrice;
        }

        public boolean isChoose() {
            return choose;
        }

        public void setChoose(boolean choose) {
            this.choose = choose;
        }

        @Override
        public int compareTo(ProductsBean o) {
            // Only statusId counts: ids [2, 0, 1] sort to [0, 1, 2], so PARTLY_FINISHED rows come
            // after FINISHED ones. Rows with equal status compare as 0, so a stable sort such as
            // Collections.sort keeps them in the order received. A sorted set keyed on rows would
            // keep only one row per status.
            return Integer.compare(statusId, o.statusId);
        }
    }
}
