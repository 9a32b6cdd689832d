/*
 * Mirrors one page of SKU price records. The outer class carries paging counters and a list of
 * ResultListBean rows, and each row carries product, SKU, status, pricing and stock attributes.
 * Both classes only store what their setters are given and return it unchanged through their
 * getters, with no validation, conversion or derived values. The paging numbers and the list are
 * independent, so nothing keeps totalPage, totalCount or the list size consistent with one
 * another. Unset primitive fields read as 0 or false, while unset object fields read as null,
 * which a caller reading a partly filled instance has to allow for.
 */
package com.calmeria.ouryue.farmersorder.module.home.domain;

import java.math.BigDecimal;
import java.util.List;

public class CheckstandPriceBean {

    /**
     * The page counters are plain ints, so a counter that was never set reads as 0 rather than
     * null. Nothing relates currentPage to pageSize or totalPage.
     */
    private int currentPage;
    private int pageSize;
    /**
     * totalCount is kept apart from the other counters. For example, with totalCount 45 and
     * pageSize 20, the class does not compute a totalPage of 3; totalPage stays whatever
     * setTotalPage last stored.
     */
    private int totalCount;
    private int totalPage;
    /**
     * Holds the list reference itself and is null until setResultList runs, so code iterating it
     * has to expect null as well as an empty list.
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

    /**
     * Accepts any int, including zero or negative values, with no check against totalCount or
     * pageSize.
     */
    public void setTotalPage(int totalPage) {
        this.totalPage = totalPage;
    }

    /**
     * Returns the stored reference, so changes made through the returned list are visible to every
     * other holder of this bean.
     */
    public List<ResultListBean> getResultList() {
        return resultList;
    }

    /**
     * Stores the caller's list without copying it, so later changes the caller makes to that list
     * show up here too.
     */
    public void setResultList(List<ResultListBean> resultList) {
        this.resultList = resultList;
    }

    /**
     * Describes one row of the page as a flat SKU record. It has only the default constructor, so
     * it is filled one field at a time through the setters.
     */
    public static class ResultListBean {
        /**
         * Identifiers and codes are kept as strings, and their format is not checked here.
         */
        private String productSkuId;
        private String firstCategoryId;
        private String secondCategoryId;
        private String thirdCategoryId;
        private String productId;
        private String productCode;
        private String productName;
        private String productAlias;
        private String productMainImage;
        /**
         * Each status is kept twice, as a numeric id and as a text. The two are stored separately
         * and nothing keeps them in agreement.
         */
        private int productStatusId;
        private String productStatusText;
        private int productCheckstandStatusId;
        private String productCheckstandStatusText;
        private String skuCode;
        private String skuName;
        private String skuBarCode;
        private int skuStatusId;
        private String skuStatusText;
        private int skuCheckstandStatusId;
        private String skuCheckstandStatusText;
        private int skuTypeId;
        private String skuTypeText;
        /**
         * Prices here are BigDecimal and default to null, so calling a method such as add on a
         * price read before its setter ran throws NullPointerException.
         */
        private BigDecimal skuSellPrice;
        private BigDecimal checkstandPrice;
        /**
         * Sales volume and inventory are ints, so only whole quantities fit. An instance that
         * never received them reports 0, which cannot be told apart from a real zero.
         */
        private int skuSalesVolume;
        private int skuSalesInventory;
        /**
         * These booleans default to false, so a flag that was never set looks the same as one
         * explicitly set to false.
         */
        private boolean isStandard;
        private boolean isWeigh;
        /**
         * Stored as an int with no range check. A value of 0 is also what an instance reports when
         * this field was never set.
         */
        private int matrixingMultiple;
        private String productUnitId;
        private String productUnitName;
        private boolean isShowPrice;
        private boolean isBaseUnitSorting;
        private boolean isCurrentPrice;
        /**
         * Timestamps are kept as raw strings and are never parsed here, so no ordering or format
         * is enforced.
         */
        private String creationTime;
        private String modifyTime;
        private int orderIndex;
        private int minOrderQuantity;
        private String description;
        /**
         * Fields typed Object accept any value, including null. Code reading them has to check the
         * runtime type before casting, because a wrong cast throws ClassCastException.
         */
        private Object lastFormulaOfferCalVal;
        private Object sourceRefId;
        private int sourceId;
        private String sourceText;
        private Object inventoryOverdraft;
        private Object batchSwitch;
        private Object supplierId;
        /**
         * Both tax rates are ints, so a fractional rate cannot be held; any fraction has to be
         * dropped or scaled by whoever sets them.
         */
        private int taxRate;
        private int purchaseTaxRate;
        private boolean fixedPurchaseAmount;
        private Object offers;
        private Object productSkuPromotion;
        /**
         * This per-customer offer price is a BigDecimal, while the group and group-warehouse
         * variants next to it are plain Object, so the two kinds are read in different ways.
         */
        private BigDecimal offerPricePerCustomer;
        private Object offerPricePerCustomerGroup;
        private Object offerPricePerCustomerGroupWarehouse;
        private Object formulaOffers;
        private Object latelyPurchasePrice;
        private Object latelyPurchaseDate;
        private Object originalSellPrice;
        private int realSellPriceSourceId;
        private String realSellPriceSourceText;
        private Object firstCategory;
        private Object secondCategory;
        private Object circulationProductRelation;
        private Object notParticipateStartOrder;
        private Object productShelvesFirst;
        private Object productShelvesSecond;
        private Object productShelvesThird;
        private Object planOrderCount;
        private Object sortedCount;
        private Object productUnit;
        private Object notSortedCount;
        private Object offerTime;
        private Object supplier;
        /**
         * Unlike the BigDecimal prices above, unitPrice is an int, so it holds whole numbers only
         * and reads 0 when unset.
         */
        private int unitPrice;

        /**
         * Each accessor below reads or writes exactly one field and has no other effect, so the
         * order in which setters are called does not matter.
         */
        public String getProductSkuId() {
            return productSkuId;
        }

        public void setProductSkuId(String productSkuId) {
            this.productSkuId = productSkuId;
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

        public String getThirdCategoryId() {
            return thirdCategoryId;
        }

        public void setThirdCategoryId(String thirdCategoryId) {
            this.thirdCategoryId = thirdCategoryId;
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

        public String getProductAlias() {
            return productAlias;
        }

        public void setProductAlias(String productAlias) {
            this.productAlias = productAlias;
        }

        public String getProductMainImage() {
            return productMainImage;
        }

        public void setProductMainImage(String productMainImage) {
            this.productMainImage = productMainImage;
        }

        public int getProductStatusId() {
            return productStatusId;
        }

        public void setProductStatusId(int productStatusId) {
            this.productStatusId = productStatusId;
        }

        public String getProductStatusText() {
            return productStatusText;
        }

        public void setProductStatusText(String productStatusText) {
            this.productStatusText = productStatusText;
        }

        public int getProductCheckstandStatusId() {
            return productCheckstandStatusId;
        }

        public void setProductCheckstandStatusId(int productCheckstandStatusId) {
            this.productCheckstandStatusId = productCheckstandStatusId;
        }

        public String getProductCheckstandStatusText() {
            return productCheckstandStatusText;
        }

        public void setProductCheckstandStatusText(String productCheckstandStatusText) {
            this.productCheckstandStatusText = productCheckstandStatusText;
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

        public String getSkuBarCode() {
            return skuBarCode;
        }

        public void setSkuBarCode(String skuBarCode) {
            this.skuBarCode = skuBarCode;
        }

        public int getSkuStatusId() {
            return skuStatusId;
        }

        public void setSkuStatusId(int skuStatusId) {
            this.skuStatusId = skuStatusId;
        }

        public String getSkuStatusText() {
            return skuStatusText;
        }

        public void setSkuStatusText(String skuStatusText) {
            this.skuStatusText = skuStatusText;
        }

        public int getSkuCheckstandStatusId() {
            return skuCheckstandStatusId;
        }

        public void setSkuCheckstandStatusId(int skuCheckstandStatusId) {
            this.skuCheckstandStatusId = skuCheckstandStatusId;
        }

        public String getSkuCheckstandStatusText() {
            return skuCheckstandStatusText;
        }

        public void setSkuCheckstandStatusText(String skuCheckstandStatusText) {
            this.skuCheckstandStatusText = skuCheckstandStatusText;
        }

        public int getSkuTypeId() {
            return skuTypeId;
        }

        public void setSkuTypeId(int skuTypeId) {
            this.skuTypeId = skuTypeId;
        }

        public String getSkuTypeText() {
            return skuTypeText;
        }

        public void setSkuTypeText(String skuTypeText) {
            this.skuTypeText = skuTypeText;
        }

        public BigDecimal getSkuSellPrice() {
            return skuSellPrice;
        }

        /**
         * Stores the BigDecimal reference. BigDecimal is immutable, so sharing it with the caller
         * cannot change this value afterwards.
         */
        public void setSkuSellPrice(BigDecimal skuSellPrice) {
            this.skuSellPrice = skuSellPrice;
        }

        /**
         * Returns null when the price was never set; there is no fallback to skuSellPrice or any
         * other price field.
         */
        public BigDecimal getCheckstandPrice() {
            return checkstandPrice;
        }

        public void setCheckstandPrice(BigDecimal checkstandPrice) {
            this.checkstandPrice = checkstandPrice;
        }

        public int getSkuSalesVolume() {
            return skuSalesVolume;
        }

        public void setSkuSalesVolume(int skuSalesVolume) {
            this.skuSalesVolume = skuSalesVolume;
        }

        public int getSkuSalesInventory() {
            return skuSalesInventory;
        }

        public void setSkuSalesInventory(int skuSalesInventory) {
            this.skuSalesInventory = skuSalesInventory;
        }

        /**
         * The getter is named isIsStandard while its setter is setIsStandard. Bean introspection
         * derives property names from these prefixes, so renaming either one can change how a
         * reflection-based mapper reads or writes the flag.
         */
        public boolean isIsStandard() {
            return isStandard;
        }

        public void setIsStandard(boolean isStandard) {
            this.isStandard = isStandard;
        }

        public boolean isIsWeigh() {
            return isWeigh;
        }

        public void setIsWeigh(boolean isWeigh) {
            this.isWeigh = isWeigh;
        }

        public int getMatrixingMultiple() {
            return matrixingMultiple;
        }

        public void setMatrixingMultiple(int matrixingMultiple) {
            this.matrixingMultiple = matrixingMultiple;
        }

        public String getProductUnitId() {
            return productUnitId;
        }

        public void setProductUnitId(String productUnitId) {
            this.productUnitId = productUnitId;
        }

        public String getProductUnitName() {
            return productUnitName;
        }

        public void setProductUnitName(String productUnitName) {
            this.productUnitName = productUnitName;
        }

        public boolean isIsShowPrice() {
            return isShowPrice;
        }

        public void setIsShowPrice(boolean isShowPrice) {
            this.isShowPrice = isShowPrice;
        }

        public boolean isIsBaseUnitSorting() {
            return isBaseUnitSorting;
        }

        public void setIsBaseUnitSorting(boolean isBaseUnitSorting) {
            this.isBaseUnitSorting = isBaseUnitSorting;
        }

        public boolean isIsCurrentPrice() {
            return isCurrentPrice;
        }

        public void setIsCurrentPrice(boolean isCurrentPrice) {
            this.isCurrentPrice = isCurrentPrice;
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

        public int getOrderIndex() {
            return orderIndex;
        }

        public void setOrderIndex(int orderIndex) {
            this.orderIndex = orderIndex;
        }

        public int getMinOrderQuantity() {
            return minOrderQuantity;
        }

        public void setMinOrderQuantity(int minOrderQuantity) {
            this.minOrderQuantity = minOrderQuantity;
        }

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public Object getLastFormulaOfferCalVal() {
            return lastFormulaOfferCalVal;
        }

        /**
         * Accepts any object without checking its type, so a mismatch only surfaces when a reader
         * casts the value.
         */
        public void setLastFormulaOfferCalVal(Object lastFormulaOfferCalVal) {
            this.lastFormulaOfferCalVal = lastFormulaOfferCalVal;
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

        public Object getInventoryOverdraft() {
            return inventoryOverdraft;
        }

        public void setInventoryOverdraft(Object inventoryOverdraft) {
            this.inventoryOverdraft = inventoryOverdraft;
        }

        public Object getBatchSwitch() {
            return batchSwitch;
        }

        public void setBatchSwitch(Object batchSwitch) {
            this.batchSwitch = batchSwitch;
        }

        public Object getSupplierId() {
            return supplierId;
        }

        public void setSupplierId(Object supplierId) {
            this.supplierId = supplierId;
        }

        public int getTaxRate() {
            return taxRate;
        }

        public void setTaxRate(int taxRate) {
            this.taxRate = taxRate;
        }

        public int getPurchaseTaxRate() {
            return purchaseTaxRate;
        }

        public void setPurchaseTaxRate(int purchaseTaxRate) {
            this.purchaseTaxRate = purchaseTaxRate;
        }

        public boolean isFixedPurchaseAmount() {
            return fixedPurchaseAmount;
        }

        public void setFixedPurchaseAmount(boolean fixedPurchaseAmount) {
            this.fixedPurchaseAmount = fixedPurchaseAmount;
        }

        public Object getOffers() {
            return offers;
        }

        public void setOffers(Object offers) {
            this.offers = offers;
        }

        public Object getProductSkuPromotion() {
            return productSkuPromotion;
        }

        public void setProductSkuPromotion(Object productSkuPromotion) {
            this.productSkuPromotion = productSkuPromotion;
        }

        /**
         * Returns the stored BigDecimal or null; it does not fall back to the group-level offer
         * values.
         */
        public BigDecimal getOfferPricePerCustomer() {
            return offerPricePerCustomer;
        }

        public void setOfferPricePerCustomer(BigDecimal offerPricePerCustomer) {
            this.offerPricePerCustomer = offerPricePerCustomer;
        }

        public Object getOfferPricePerCustomerGroup() {
            return offerPricePerCustomerGroup;
        }

        public void setOfferPricePerCustomerGroup(Object offerPricePerCustomerGroup) {
            this.offerPricePerCustomerGroup = offerPricePerCustomerGroup;
        }

        public Object getOfferPricePerCustomerGroupWarehouse() {
            return offerPricePerCustomerGroupWarehouse;
        }

        public void setOfferPricePerCustomerGroupWarehouse(Object offerPricePerCustomerGroupWarehouse) {
            this.offerPricePerCustomerGroupWarehouse = offerPricePerCustomerGroupWarehouse;
        }

        public Object getFormulaOffers() {
            return formulaOffers;
        }

        public void setFormulaOffers(Object formulaOffers) {
            this.formulaOffers = formulaOffers;
        }

        public Object getLatelyPurchasePrice() {
            return latelyPurchasePrice;
        }

        public void setLatelyPurchasePrice(Object latelyPurchasePrice) {
            this.latelyPurchasePrice = latelyPurchasePrice;
        }

        public Object getLatelyPurchaseDate() {
            return latelyPurchaseDate;
        }

        public void setLatelyPurchaseDate(Object latelyPurchaseDate) {
            this.latelyPurchaseDate = latelyPurchaseDate;
        }

        public Object getOriginalSellPrice() {
            return originalSellPrice;
        }

        public void setOriginalSellPrice(Object originalSellPrice) {
            this.originalSellPrice = originalSellPrice;
        }

        /**
         * The source id and the source text below are set independently, so a caller updating one
         * has to update the other itself.
         */
        public int getRealSellPriceSourceId() {
            return realSellPriceSourceId;
        }

        public void setRealSellPriceSourceId(int realSellPriceSourceId) {
            this.realSellPriceSourceId = realSellPriceSourceId;
        }

        public String getRealSellPriceSourceText() {
            return realSellPriceSourceText;
        }

        public void setRealSellPriceSourceText(String realSellPriceSourceText) {
            this.realSellPriceSourceText = realSellPriceSourceText;
        }

        public Object getFirstCategory() {
            return firstCategory;
        }

        public void setFirstCategory(Object firstCategory) {
            this.firstCategory = firstCategory;
        }

        public Object getSecondCategory() {
            return secondCategory;
        }

        public void setSecondCategory(Object secondCategory) {
            this.secondCategory = secondCategory;
        }

        public Object getCirculationProductRelation() {
            return circulationProductRelation;
        }

        public void setCirculationProductRelation(Object circulationProductRelation) {
            this.circulationProductRelation = circulationProductRelation;
        }

        public Object getNotParticipateStartOrder() {
            return notParticipateStartOrder;
        }

        public void setNotParticipateStartOrder(Object notParticipateStartOrder) {
            this.notParticipateStartOrder = notParticipateStartOrder;
        }

        public Object getProductShelvesFirst() {
            return productShelvesFirst;
        }

        public void setProductShelvesFirst(Object productShelvesFirst) {
            this.productShelvesFirst = productShelvesFirst;
        }

        public Object getProductShelvesSecond() {
            return productShelvesSecond;
        }

        public void setProductShelvesSecond(Object productShelvesSecond) {
            this.productShelvesSecond = productShelvesSecond;
        }

        public Object getProductShelvesThird() {
            return productShelvesThird;
        }

        public void setProductShelvesThird(Object productShelvesThird) {
            this.productShelvesThird = productShelvesThird;
        }

        public Object getPlanOrderCount() {
            return planOrderCount;
        }

        public void setPlanOrderCount(Object planOrderCount) {
            this.planOrderCount = planOrderCount;
        }

        public Object getSortedCount() {
            return sortedCount;
        }

        public void setSortedCount(Object sortedCount) {
            this.sortedCount = sortedCount;
        }

        public Object getProductUnit() {
            return productUnit;
        }

        public void setProductUnit(Object productUnit) {
            this.productUnit = productUnit;
        }

        public Object getNotSortedCount() {
            return notSortedCount;
        }

        public void setNotSortedCount(Object notSortedCount) {
            this.notSortedCount = notSortedCount;
        }

        public Object getOfferTime() {
            return offerTime;
        }

        public void setOfferTime(Object offerTime) {
            this.offerTime = offerTime;
        }

        public Object getSupplier() {
            return supplier;
        }

        public void setSupplier(Object supplier) {
            this.supplier = supplier;
        }

        /**
         * Returns 0 both when the unit price really is zero and when it was never set.
         */
        public int getUnitPrice() {
            return unitPrice;
        }

        /**
         * Takes an int, so an amount such as 12.50 held elsewhere as a BigDecimal has to be
         * rounded or scaled by the caller before it fits here.
         */
        public void setUnitPrice(int unitPrice) {
            this.unitPrice = unitPrice;
        }
    }
}
