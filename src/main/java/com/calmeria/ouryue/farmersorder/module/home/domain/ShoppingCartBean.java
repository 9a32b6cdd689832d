/*
 * Models a paged list of cart lines. The outer class holds the page counters and the list.
 * ResultListBean is one line with its quantity, prices, discount and a nested ProductSkuBean
 * describing the SKU. Lines compare equal by cart id, line SKU id and product type alone, so
 * collections still find a line after its quantity, price or selection changes. A new line starts
 * as a NORMAL product with count zero and manual discount one, while its added price and SKU stay
 * null.
 */
package com.calmeria.ouryue.farmersorder.module.home.domain;

import com.calmeria.ouryue.farmersorder.module.home.enumeration.ProductTypeEnum;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;
import java.util.Objects;

/**
 * Page wrapper around cart lines. The four ints read 0 and resultList reads null until they are
 * set. Only the nested ResultListBean and ProductSkuBean implement Serializable.
 */
public class ShoppingCartBean {

    /**
     * No relation among the page counters is enforced: currentPage 5 with totalPage 2, or
     * totalCount 0 beside a non-empty resultList, is kept as is.
     */
    private int currentPage;
    private int pageSize;
    private int totalCount;
    private int totalPage;
    /**
     * Held by reference: setResultList keeps the caller's list and getResultList hands back that
     * same list, so changes made through either side show in both.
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

    public List<ResultListBean> getResultList() {
        return resultList;
    }

    public void setResultList(List<ResultListBean> resultList) {
        this.resultList = resultList;
    }

    /**
     * One cart line. Because the class is static it holds no reference to a ShoppingCartBean, so a
     * line serializes on its own. With no declared serialVersionUID the JVM derives one from the
     * class shape, so adding or removing fields changes it and earlier serialized lines no longer
     * read back.
     */
    public static class ResultListBean implements Serializable {
        /**
         * Selection flag that is left out of equals and hashCode, so toggling it never changes a
         * line's identity in sets or maps.
         */
        private boolean choose;
        /**
         * Starts as NORMAL rather than null and is one of the three identity fields. Two brand-new
         * lines are therefore equal to each other: both ids are null and both types are NORMAL.
         */
        private ProductTypeEnum productType = ProductTypeEnum.NORMAL;
        /**
         * First identity field. Two lines whose cart ids are both null still match on it, because
         * Objects.equals treats two nulls as equal.
         */
        private String shoppingCartId;
        private String customerId;
        /**
         * Plays no part in equals: two lines with the same cart id, SKU id and type are equal even
         * if their productId values differ.
         */
        private String productId;
        /**
         * Second identity field. It is the line's own copy of the SKU id; nothing here ties it to
         * productSku.getProductSkuId(), and equals reads only this one.
         */
        private String productSkuId;
        //购物车量-》下单量
        private BigDecimal skuCount = BigDecimal.ZERO;
        //可改下单价
        private BigDecimal skuAddedPrice;
        /**
         * Typed Object, so it keeps whatever runtime type it was given. Serializing the line needs
         * this value to be Serializable or null, otherwise writeObject throws
         * NotSerializableException.
         */
        private Object groupName;
        private String creationTime;
        /**
         * sourceId and sourceText are set independently, so nothing keeps the text in step with
         * the id; the same holds for the other Id/Text pairs below.
         */
        private int sourceId;
        private String sourceText;
        private int customerEmployeeTypeId;
        private String customerEmployeeTypeText;
        private String customerEmployeeId;
        /**
         * Nested SKU details, null until set. ProductSkuBean defines no equals, so two lines stay
         * equal when their SKU objects differ.
         */
        private ProductSkuBean productSku;
        private int freightCategoryLimitTypeId;
        private String freightCategoryLimitTypeText;
        /**
         * Object-typed like groupName, with the same serialization requirement. ProductSkuBean has
         * a field of the same name that is stored separately.
         */
        private Object circulationProductRelation;
        //手工折扣
        private BigDecimal manualProductDiscount = BigDecimal.ONE;

        public boolean isChoose() {
            return choose;
        }

        /**
         * Only flips the flag; identity and hash stay the same, so a line can be toggled while it
         * sits in a HashSet.
         */
        public void setChoose(boolean choose) {
            this.choose = choose;
        }

        /**
         * The manual discount starts as BigDecimal.ONE rather than null. Multiplying by it before
         * any set therefore leaves a value unchanged, e.g. 12.50 × 1 = 12.50.
         */
        public BigDecimal getManualProductDiscount() {
            return manualProductDiscount;
        }

        /**
         * Replaces the discount without checks. Passing null drops the ONE default, and no range
         * such as 0 to 1 is enforced.
         */
        public void setManualProductDiscount(BigDecimal manualProductDiscount) {
            this.manualProductDiscount = manualProductDiscount;
        }

        public ProductTypeEnum getProductType() {
            return productType;
        }

        /**
         * The type feeds equals and hashCode. Changing it while the line is in a HashSet or is a
         * HashMap key leaves the line under its old hash, so it is not found until the type is
         * restored.
         */
        public void setProductType(ProductTypeEnum productType) {
            this.productType = productType;
        }

        public String getShoppingCartId() {
            return shoppingCartId;
        }

        /**
         * shoppingCartId feeds hashCode, so changing it while the line is in a hash-based
         * collection strands the line under its old hash.
         */
        public void setShoppingCartId(String shoppingCartId) {
            this.shoppingCartId = shoppingCartId;
        }

        public String getCustomerId() {
            return customerId;
        }

        public void setCustomerId(String customerId) {
            this.customerId = customerId;
        }

        public String getProductId() {
            return productId;
        }

        public void setProductId(String productId) {
            this.productId = productId;
        }

        public String getProductSkuId() {
            return productSkuId;
        }

        /**
         * Same hazard as the cart id: the line SKU id is hashed, so change it only while the line
         * is outside hash-based collections.
         */
        public void setProductSkuId(String productSkuId) {
            this.productSkuId = productSkuId;
        }

        /**
         * Quantity starts as BigDecimal.ZERO, so a fresh line reads 0 rather than null. BigDecimal
         * also allows fractional counts such as 1.5.
         */
        public BigDecimal getSkuCount() {
            return skuCount;
        }

        /**
         * Accepts any value, including null or negatives. The count is not part of equals, so
         * lines that differ only in count (1 vs 3) are still equal.
         */
        public void setSkuCount(BigDecimal skuCount) {
            this.skuCount = skuCount;
        }

        /**
         * Unlike skuCount and the manual discount, this price has no default and reads null on a
         * fresh line, so callers must handle null before any arithmetic.
         */
        public BigDecimal getSkuAddedPrice() {
            return skuAddedPrice;
        }

        /**
         * Stores the price without any check; nothing else on the line is recomputed.
         */
        public void setSkuAddedPrice(BigDecimal skuAddedPrice) {
            this.skuAddedPrice = skuAddedPrice;
        }

        /**
         * Returns the raw Object; callers must check or cast its type themselves.
         */
        public Object getGroupName() {
            return groupName;
        }

        public void setGroupName(Object groupName) {
            this.groupName = groupName;
        }

        public String getCreationTime() {
            return creationTime;
        }

        public void setCreationTime(String creationTime) {
            this.creationTime = creationTime;
        }

        /**
         * An int, so an unset id reads 0 and cannot be told apart from a real 0.
         */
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

        public ProductSkuBean getProductSku() {
            return productSku;
        }

        /**
         * Stores the reference as given, so later edits to the passed object show through this
         * line.
         */
        public void setProductSku(ProductSkuBean productSku) {
            this.productSku = productSku;
        }

        public int getFreightCategoryLimitTypeId() {
            return freightCategoryLimitTypeId;
        }

        /**
         * Sets only the id; the matching text keeps its old value until
         * setFreightCategoryLimitTypeText is called.
         */
        public void setFreightCategoryLimitTypeId(int freightCategoryLimitTypeId) {
            this.freightCategoryLimitTypeId = freightCategoryLimitTypeId;
        }

        public String getFreightCategoryLimitTypeText() {
            return freightCategoryLimitTypeText;
        }

        public void setFreightCategoryLimitTypeText(String freightCategoryLimitTypeText) {
            this.freightCategoryLimitTypeText = freightCategoryLimitTypeText;
        }

        public Object getCirculationProductRelation() {
            return circulationProductRelation;
        }

        public void setCirculationProductRelation(Object circulationProductRelation) {
            this.circulationProductRelation = circulationProductRelation;
        }

        /**
         * Matches on exactly three fields: cart id, line SKU id and product type. For example,
         * lines with cart "A", SKU "S" and type NORMAL are equal at counts 1 and 3, but giving the
         * second another ProductTypeEnum value makes them differ.
         */
        @Override
        public boolean equals(Object o) {
            // The same reference short-circuits to true.
            if (this == o) return true;
            // instanceof is false for null, so equals(null) returns false here; it also lets
            // subclasses compare equal.
            if (!(o instanceof ResultListBean)) return false;
            ResultListBean that = (ResultListBean) o;
            // Product types are compared with == because each enum constant exists once.
            return Objects.equals(getShoppingCartId(), that.getShoppingCartId()) &&
                    Objects.equals(getProductSkuId(), that.getProductSkuId()) &&
                    getProductType() == that.getProductType();
        }

        /**
         * Hashes the same three fields that equals compares, so equal lines land in the same
         * bucket. Objects.hash accepts nulls, so lines with null ids still hash.
         */
        @Override
        public int hashCode() {
            return Objects.hash(getShoppingCartId(), getProductSkuId(), getProductType());
        }

        /**
         * SKU details attached to a line. It overrides neither equals nor hashCode, so two
         * instances with identical fields are still unequal. Its Object fields carry the same
         * serialization requirement as the line's, and it also declares no serialVersionUID.
         */
        public static class ProductSkuBean implements Serializable {

            /**
             * Independent of the line's productSkuId; setting one leaves the other unchanged.
             */
            private String productSkuId;
            /**
             * The three category ids are flat strings; no parent-child check is made between them.
             */
            private String firstCategoryId;
            private String secondCategoryId;
            private String thirdCategoryId;
            private String productId;
            private String productCode;
            private String productName;
            private String productAlias;
            private String productMainImage;
            /**
             * Kept apart from productStatusText like every Id/Text pair in this class: the text is
             * never derived from the id, and each is set on its own.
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
             * An int, so it holds only whole values, unlike BigDecimal fields such as
             * matrixingMultiple. checkstandPrice beside it is an untyped Object.
             */
            private int skuSellPrice;
            private Object checkstandPrice;
            /**
             * A whole-number int, while skuSalesInventory next to it is a BigDecimal that reads
             * null until set.
             */
            private int skuSalesVolume;
            private BigDecimal skuSalesInventory;
            /**
             * The accessors keep the is prefix (isIsStandard, setIsStandard), so JavaBeans
             * property names derived from them come out as isStandard, matching the field; the
             * other is-flags follow suit.
             */
            private boolean isStandard;
            private boolean isWeigh;
            /**
             * No default, so it reads null until set; arithmetic with it must handle null first.
             */
            private BigDecimal matrixingMultiple;
            private String productUnitId;
            private String productUnitName;
            private boolean isShowPrice;
            private boolean isBaseUnitSorting;
            private boolean isCurrentPrice;
            private String creationTime;
            private String modifyTime;
            /**
             * orderIndex and minOrderQuantity are ints that read 0 when unset, and no lower bound
             * is enforced.
             */
            private int orderIndex;
            private int minOrderQuantity;
            private String description;
            /**
             * The Object fields from here down take any value. Each must be null or Serializable
             * for writeObject to succeed on the enclosing line.
             */
            private Object lastFormulaOfferCalVal;
            private Object sourceRefId;
            private int sourceId;
            private String sourceText;
            private Object inventoryOverdraft;
            private boolean batchSwitch;
            private Object offers;
            private Object productSkuPromotion;
            private Object offerPricePerCustomer;
            private Object offerPricePerCustomerGroup;
            private Object offerPricePerCustomerGroupWarehouse;
            private Object formulaOffers;
            private Object latelyPurchasePrice;
            private Object latelyPurchaseDate;
            /**
             * Pairs with realSellPriceSourceText as two separately set fields.
             */
            private int realSellPriceSourceId;
            private String realSellPriceSourceText;
            private Object firstCategory;
            private Object secondCategory;
            /**
             * Shares its name with the line's field but is stored separately, so setting one does
             * not touch the other.
             */
            private Object circulationProductRelation;
            private boolean notParticipateStartOrder;
            private Object planOrderCount;
            /**
             * An int like skuSellPrice, so it holds whole values only and reads 0 until set.
             */
            private int unitPrice;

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

            public int getSkuSellPrice() {
                return skuSellPrice;
            }

            public void setSkuSellPrice(int skuSellPrice) {
                this.skuSellPrice = skuSellPrice;
            }

            public Object getCheckstandPrice() {
                return checkstandPrice;
            }

            public void setCheckstandPrice(Object checkstandPrice) {
                this.checkstandPrice = checkstandPrice;
            }

            public int getSkuSalesVolume() {
                return skuSalesVolume;
            }

            public void setSkuSalesVolume(int skuSalesVolume) {
                this.skuSalesVolume = skuSalesVolume;
            }

            public BigDecimal getSkuSalesInventory() {
                return skuSalesInventory;
            }

            public void setSkuSalesInventory(BigDecimal skuSalesInventory) {
                this.skuSalesInventory = skuSalesInventory;
            }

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

            public BigDecimal getMatrixingMultiple() {
                return matrixingMultiple;
            }

            /**
             * Stores the multiple as given; null, zero or negative values are not rejected.
             */
            public void setMatrixingMultiple(BigDecimal matrixingMultiple) {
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

            public boolean isBatchSwitch() {
                return batchSwitch;
            }

            public void setBatchSwitch(boolean batchSwitch) {
                this.batchSwitch = batchSwitch;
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

            public Object getOfferPricePerCustomer() {
                return offerPricePerCustomer;
            }

            public void setOfferPricePerCustomer(Object offerPricePerCustomer) {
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

            public int getRealSellPriceSourceId() {
                return realSellPriceSourceId;
            }

            /**
             * Updates only the id; realSellPriceSourceText must be set separately.
             */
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

            /**
             * Writes only this SKU's field; the enclosing line's circulationProductRelation is
             * unaffected.
             */
            public void setCirculationProductRelation(Object circulationProductRelation) {
                this.circulationProductRelation = circulationProductRelation;
            }

            public boolean isNotParticipateStartOrder() {
                return notParticipateStartOrder;
            }

            public void setNotParticipateStartOrder(boolean notParticipateStartOrder) {
                this.notParticipateStartOrder = notParticipateStartOrder;
            }

            public Object getPlanOrderCount() {
                return planOrderCount;
            }

            public void setPlanOrderCount(Object planOrderCount) {
                this.planOrderCount = planOrderCount;
            }

            public int getUnitPrice() {
                return unitPrice;
            }

            /**
             * Stores the int as given; negative values are accepted.
             */
            public void setUnitPrice(int unitPrice) {
                this.unitPrice = unitPrice;
            }
        }
    }
}
