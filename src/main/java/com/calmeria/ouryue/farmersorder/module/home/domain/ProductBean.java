/*
 * Holds one page of product records as a tree of plain serializable objects with no logic of their
 * own. ProductBean carries four page counters and a list of ResultListBean entries. Each entry
 * describes one product and links one BasisSkuBean, one FirstCategoryBean, one SecondCategoryBean
 * and a list of SkusBean. Every getter returns one field and every setter overwrites one field, so
 * no call order is needed. Reference and BigDecimal fields stay null until set, apart from the few
 * entry fields given starting values. Lists and nested beans are stored and returned by reference,
 * so a change made through any holder shows up for all of them.
 */
package com.calmeria.ouryue.farmersorder.module.home.domain;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

/**
 * Top-level holder for one page of results, built through the implicit no-arg constructor and then
 * filled field by field. Java serialization needs every object it reaches to be Serializable, and
 * each nested class here implements it. The Object-typed fields must also hold serializable values
 * at run time, or writeObject throws NotSerializableException. No serialVersionUID is declared, so
 * the runtime computes one from the class shape. Adding, removing or retyping a field changes that
 * value, and data written before the change then fails to load with InvalidClassException.
 */
public class ProductBean implements Serializable {

    /**
     * Starts at 0 and is stored as given. Nothing compares it with totalPage, so a page number
     * past the last page, or a negative one, is accepted without complaint.
     */
    private int currentPage;
    private int pageSize;
    /**
     * Neither count is derived from the others. For example, 45 items at a pageSize of 20 give a
     * totalPage of 3 only if whoever fills the bean sets 3; calling setTotalCount(45) leaves
     * totalPage unchanged.
     */
    private int totalCount;
    private int totalPage;
    /**
     * Null until setResultList runs. A caller that loops over it must tell null apart from an
     * empty list, because nothing here turns one into the other.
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
     * Returns the stored list itself, not a copy. Adding or removing entries through the returned
     * reference changes what this bean holds.
     */
    public List<ResultListBean> getResultList() {
        return resultList;
    }

    /**
     * Keeps the caller's list object as is. Later edits the caller makes to that list show up
     * here, and passing null clears the results.
     */
    public void setResultList(List<ResultListBean> resultList) {
        this.resultList = resultList;
    }

    /**
     * One product entry in the page. Being a static nested class, it can be created and serialized
     * without an enclosing ProductBean. Serializing it also writes its basis SKU, both category
     * beans and the whole skus list.
     */
    public static class ResultListBean implements Serializable {

        private String productSkuId;
        private String firstCategoryId;
        private String secondCategoryId;
        private String thirdCategoryId;
        private String productId;
        private String productCode;
        private String productName;
        private String productSubtitle;
        private String productAlias;
        /**
         * This primitive reads false when never set. Its accessors are named isIsStandard and
         * setIsStandard, so JavaBeans introspection reports a property called isStandard that
         * matches the field name. Renaming the methods to isStandard/setStandard would change that
         * property name to standard.
         */
        private boolean isStandard;
        private String mainImage;
        private String minorImage;
        /**
         * Uses the same is-prefixed accessor pattern as isStandard, so the bean property keeps the
         * field's full name. The same holds for isBaseUnitSorting and isCurrentPrice below.
         */
        private boolean isShowPrice;
        private String description;
        /**
         * The id and the text are two independent fields. Changing statusId through its setter
         * leaves statusText as it was, and the checkstand status pair further down behaves the
         * same way.
         */
        private int statusId;
        private String statusText;
        private boolean isBaseUnitSorting;
        private boolean isCurrentPrice;
        private int orderIndex;
        /**
         * Timestamps are kept as raw strings and never parsed here. Comparing two of them with
         * compareTo orders them character by character, which matches time order only if both use
         * the same fixed-width format.
         */
        private String creationTime;
        private String modifyTime;
        /**
         * Typed as Object, so this field and the other Object fields below accept any value. A
         * caller must check the run-time type before casting, or face ClassCastException. The
         * value must also be serializable when the entry is serialized.
         */
        private Object refProductId;
        private int sourceId;
        private String sourceText;
        private String origin;
        private Object manufacturer;
        private String productionDateDesc;
        private Object guaranteePeriod;
        private Object inventoryOverdraft;
        private Object batchSwitch;
        /**
         * Nested beans start null. Code that reads getBasisSku().getSkuName() throws
         * NullPointerException if the source supplied no basis SKU.
         */
        private BasisSkuBean basisSku;
        private FirstCategoryBean firstCategory;
        private SecondCategoryBean secondCategory;
        /**
         * Null until set, and BigDecimal arithmetic on null throws NullPointerException. Unlike a
         * double, a BigDecimal keeps an exact decimal value together with its scale.
         */
        private BigDecimal totalStock;
        /**
         * The product-level count is separate from each SkusBean's own skuCount. Nothing here sums
         * the SKU counts into this field or keeps the two in step.
         */
        private BigDecimal skuCount;
        private Object cloudProductId;
        private String basisUnitName;
        private BigDecimal totalSalesVolume;
        /**
         * Minimum and maximum are set independently. Nothing enforces min less than or equal to
         * max, or ties either value to the prices in the skus list.
         */
        private BigDecimal minSellUnitPrice;
        private BigDecimal maxSellUnitPrice;
        private boolean isHasPromotion;
        /**
         * Null until set. Each SkusBean repeats product-level fields such as productId and
         * productName, and no code copies values between an element and this entry, so they can
         * disagree.
         */
        private List<SkusBean> skus;
        /**
         * A freshly constructed entry has this set to one, with scale 0. Field initializers run
         * only when a constructor runs; Java deserialization of a Serializable class skips them
         * and takes the value from the stream. BigDecimal.equals also compares scale, so new
         * BigDecimal("1").equals(new BigDecimal("1.00")) is false while compareTo returns 0.
         */
        private BigDecimal caclWeight = new BigDecimal("1");
        /**
         * The explicit 0 equals Java's default for int, so a new entry would read 0 even without
         * the initializer.
         */
        private int type = 0;

        /**
         * This flag starts true, unlike the other booleans in the entry, which start false. Like
         * the other initializers, that start value is not reapplied when an instance is rebuilt by
         * Java deserialization.
         */
        private boolean isOpen=true;
        /**
         * A new entry returns a non-null zero here until setChangePrice replaces it, and null is
         * accepted too. SkusBean's field of the same name has no initializer and starts null.
         */
        private BigDecimal changePrice = BigDecimal.ZERO;

        public BigDecimal getChangePrice() {
            return changePrice;
        }

        public void setChangePrice(BigDecimal changePrice) {
            this.changePrice = changePrice;
        }

        /**
         * Java allows a field to be declared anywhere in the class body, so placing it beside its
         * accessors changes neither access nor serialization.
         */
        private int checkstandStatusId;
        public int getCheckstandStatusId() {
            return checkstandStatusId;
        }

        /**
         * Stores the id alone. checkstandStatusText is not updated to match, so a caller that
         * changes one must set the other as well.
         */
        public void setCheckstandStatusId(int checkstandStatusId) {
            this.checkstandStatusId = checkstandStatusId;
        }

        private String checkstandStatusText;
        public String getCheckstandStatusText() {
            return checkstandStatusText;
        }

        public void setCheckstandStatusText(String checkstandStatusText) {
            this.checkstandStatusText = checkstandStatusText;
        }
        /**
         * Reads the flag declared a few lines below. It returns false until setChecked(true) is
         * called.
         */
        public boolean isChecked() {
            return checked;
        }

        public void setChecked(boolean checked) {
            this.checked = checked;
        }

        /**
         * A plain flag with no initializer, so it starts false. In this class only isChecked and
         * setChecked touch it.
         */
        private boolean checked;

        public String getProductSkuId() {
            return productSkuId;
        }

        public void setProductSkuId(String productSkuId) {
            this.productSkuId = productSkuId;
        }

        /**
         * Returns the stored BigDecimal. BigDecimal is immutable, so a caller cannot alter the
         * weight through this reference; only setCaclWeight replaces it.
         */
        public BigDecimal getCaclWeight() {
            return caclWeight;
        }

        /**
         * Accepts any value, null included. Passing null discards the starting value of one, so
         * code that later multiplies by the weight must handle null.
         */
        public void setCaclWeight(BigDecimal caclWeight) {
            this.caclWeight = caclWeight;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        /**
         * The getter isOpen and the setter setOpen describe a bean property named open, not
         * isOpen. Introspection-based tools therefore see a different name from the field's.
         */
        public boolean isOpen() {
            return isOpen;
        }

        /**
         * The parameter is named open, so the bare isOpen on the left means the field. If the
         * parameter were renamed to isOpen, this line would assign the parameter to itself and
         * leave the field unchanged.
         */
        public void setOpen(boolean open) {
            isOpen = open;
        }

        public String getProductId() {
            return productId;
        }

        public void setProductId(String productId) {
            this.productId = productId;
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

        public String getProductSubtitle() {
            return productSubtitle;
        }

        public void setProductSubtitle(String productSubtitle) {
            this.productSubtitle = productSubtitle;
        }

        public String getProductAlias() {
            return productAlias;
        }

        public void setProductAlias(String productAlias) {
            this.productAlias = productAlias;
        }

        /**
         * For a primitive boolean, JavaBeans accepts an is prefix on the getter, so this pair
         * forms the property isStandard.
         */
        public boolean isIsStandard() {
            return isStandard;
        }

        public void setIsStandard(boolean isStandard) {
            this.isStandard = isStandard;
        }

        public String getMainImage() {
            return mainImage;
        }

        public void setMainImage(String mainImage) {
            this.mainImage = mainImage;
        }

        public String getMinorImage() {
            return minorImage;
        }

        public void setMinorImage(String minorImage) {
            this.minorImage = minorImage;
        }

        public boolean isIsShowPrice() {
            return isShowPrice;
        }

        public void setIsShowPrice(boolean isShowPrice) {
            this.isShowPrice = isShowPrice;
        }

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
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

        /**
         * Hands back whatever object was stored, with no conversion. Its run-time type depends
         * entirely on what the setter received.
         */
        public Object getRefProductId() {
            return refProductId;
        }

        public void setRefProductId(Object refProductId) {
            this.refProductId = refProductId;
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

        public String getOrigin() {
            return origin;
        }

        public void setOrigin(String origin) {
            this.origin = origin;
        }

        public Object getManufacturer() {
            return manufacturer;
        }

        public void setManufacturer(Object manufacturer) {
            this.manufacturer = manufacturer;
        }

        /**
         * The setter for this field sits further down, beside setTotalStock. Method order in a
         * Java class has no effect on behavior.
         */
        public String getProductionDateDesc() {
            return productionDateDesc;
        }

        public Object getGuaranteePeriod() {
            return guaranteePeriod;
        }

        public void setGuaranteePeriod(Object guaranteePeriod) {
            this.guaranteePeriod = guaranteePeriod;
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

        public BasisSkuBean getBasisSku() {
            return basisSku;
        }

        public void setBasisSku(BasisSkuBean basisSku) {
            this.basisSku = basisSku;
        }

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

        /**
         * Returns null until setTotalStock runs; its setter sits further down in the class.
         * Nothing relates this stock figure to the per-SKU skuSalesInventory values.
         */
        public BigDecimal getTotalStock() {
            return totalStock;
        }

        public BigDecimal getSkuCount() {
            return skuCount;
        }

        public void setSkuCount(BigDecimal skuCount) {
            this.skuCount = skuCount;
        }

        public Object getCloudProductId() {
            return cloudProductId;
        }

        public void setCloudProductId(Object cloudProductId) {
            this.cloudProductId = cloudProductId;
        }

        public String getBasisUnitName() {
            return basisUnitName;
        }

        public void setBasisUnitName(String basisUnitName) {
            this.basisUnitName = basisUnitName;
        }

        public BigDecimal getTotalSalesVolume() {
            return totalSalesVolume;
        }

        public void setTotalSalesVolume(BigDecimal totalSalesVolume) {
            this.totalSalesVolume = totalSalesVolume;
        }

        /**
         * This setter is grouped apart from its getter. It stores the description string as is,
         * with no formatting.
         */
        public void setProductionDateDesc(String productionDateDesc) {
            this.productionDateDesc = productionDateDesc;
        }

        /**
         * Accepts any BigDecimal, including a negative value or null.
         */
        public void setTotalStock(BigDecimal totalStock) {
            this.totalStock = totalStock;
        }

        public BigDecimal getMinSellUnitPrice() {
            return minSellUnitPrice;
        }

        public void setMinSellUnitPrice(BigDecimal minSellUnitPrice) {
            this.minSellUnitPrice = minSellUnitPrice;
        }

        public BigDecimal getMaxSellUnitPrice() {
            return maxSellUnitPrice;
        }

        public void setMaxSellUnitPrice(BigDecimal maxSellUnitPrice) {
            this.maxSellUnitPrice = maxSellUnitPrice;
        }

        /**
         * The doubled prefix follows the same rule as isIsStandard, giving a bean property named
         * isHasPromotion.
         */
        public boolean isIsHasPromotion() {
            return isHasPromotion;
        }

        public void setIsHasPromotion(boolean isHasPromotion) {
            this.isHasPromotion = isHasPromotion;
        }

        /**
         * Returns the live list reference. Sorting or filtering it in place changes the entry for
         * every other holder of this bean.
         */
        public List<SkusBean> getSkus() {
            return skus;
        }

        /**
         * Replaces the whole list reference. Neither skuCount nor the min and max prices are
         * recomputed from the new list.
         */
        public void setSkus(List<SkusBean> skus) {
            this.skus = skus;
        }

        /**
         * Describes the single base SKU attached to an entry. It shares most field names with
         * SkusBean but differs in several types: skuSellPrice is int here and BigDecimal there,
         * skuSalesVolume is BigDecimal here and int there, skuStatusId is int here and Integer
         * there, and isStandard and isWeigh are Boolean here and boolean there. Copying values
         * between the two classes therefore needs explicit conversion.
         */
        public static class BasisSkuBean implements Serializable {

            private String productSkuId;
            private String firstCategoryId;
            private String secondCategoryId;
            private String thirdCategoryId;
            private String productId;
            private String productCode;
            private String productName;
            private String productAlias;
            private String productMainImage;
            private int productStatusId;
            private String productStatusText;
            private String skuCode;
            private String skuName;
            private String skuBarCode;
            private int skuStatusId;
            private String skuStatusText;
            private int skuTypeId;
            private String skuTypeText;
            /**
             * Held as an int, so only whole numbers fit. A source value with a fraction, such as
             * 12.5, has no exact representation in this field.
             */
            private int skuSellPrice;
            private BigDecimal skuSalesVolume;
            /**
             * Nullable BigDecimal. Comparing it to a quantity should use compareTo, since equals
             * would treat 5 and 5.0 as different.
             */
            private BigDecimal skuSalesInventory;
            private BigDecimal checkstandPrice;
            /**
             * These two flags are wrapper Booleans, so each can be true, false or null. Null
             * stands for no value, and unboxing null into a boolean throws NullPointerException.
             */
            private Boolean isStandard;
            private Boolean isWeigh;
            /**
             * Present only in this class. SkusBean has no weight field, so a weight copied from
             * here has nowhere to go in an SKU element.
             */
            private BigDecimal weight;

            public BigDecimal getWeight() {
                return weight;
            }

            public void setWeight(BigDecimal weight) {
                this.weight = weight;
            }

            /**
             * Nullable BigDecimal with no default, unlike the entry-level caclWeight, which starts
             * at one. Dividing or multiplying by it before a value is set fails.
             */
            private BigDecimal matrixingMultiple;
            private String productUnitId;
            private String productUnitName;
            private boolean isShowPrice;
            private boolean isBaseUnitSorting;
            private boolean isCurrentPrice;
            private String creationTime;
            private String modifyTime;
            private int orderIndex;
            /**
             * Defaults to 0 when the source gives nothing. Nothing here checks an ordered quantity
             * against it.
             */
            private int minOrderQuantity;
            private String description;
            /**
             * This field and the other Object fields down to planOrderCount hold values of unknown
             * type. Reading any of them needs an instanceof check before a cast.
             */
            private Object lastFormulaOfferCalVal;
            private Object sourceRefId;
            private int sourceId;
            private String sourceText;
            private Object inventoryOverdraft;
            private Object batchSwitch;
            private Object offers;
            private Object productSkuPromotion;
            private Object offerPricePerCustomer;
            private Object offerPricePerCustomerGroup;
            private Object offerPricePerCustomerGroupWarehouse;
            private Object formulaOffers;
            private Object latelyPurchasePrice;
            private Object latelyPurchaseDate;
            /**
             * The id and the text describe the same thing but are stored separately, with no
             * mapping between them in this class.
             */
            private int realSellPriceSourceId;
            private String realSellPriceSourceText;
            private Object firstCategory;
            private Object secondCategory;
            private Object circulationProductRelation;
            private Object notParticipateStartOrder;
            private Object planOrderCount;
            /**
             * Whole-number price, stored separately from skuSellPrice and checkstandPrice. Nothing
             * here converts between them or keeps them equal.
             */
            private int unitPrice;

            /**
             * Declared after the field block. It returns a nullable BigDecimal with no fallback to
             * skuSellPrice.
             */
            public BigDecimal getCheckstandPrice() {
                return checkstandPrice;
            }

            public void setCheckstandPrice(BigDecimal checkstandPrice) {
                this.checkstandPrice = checkstandPrice;
            }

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

            public BigDecimal getSkuSalesVolume() {
                return skuSalesVolume;
            }

            public void setSkuSalesVolume(BigDecimal skuSalesVolume) {
                this.skuSalesVolume = skuSalesVolume;
            }

            public BigDecimal getSkuSalesInventory() {
                return skuSalesInventory;
            }

            public void setSkuSalesInventory(BigDecimal skuSalesInventory) {
                this.skuSalesInventory = skuSalesInventory;
            }

            /**
             * Because the type is the Boolean wrapper, JavaBeans expects a get prefix, so this
             * pair forms a property named standard, not isStandard as in the sibling classes. A
             * test such as if (sku.getStandard()) throws NullPointerException when the value is
             * null, while Boolean.TRUE.equals(sku.getStandard()) treats null as false.
             */
            public Boolean getStandard() {
                return isStandard;
            }

            /**
             * The parameter is named standard, so the unqualified isStandard on the left is the
             * field. Renaming the parameter to isStandard would make this a silent
             * self-assignment.
             */
            public void setStandard(Boolean standard) {
                isStandard = standard;
            }

            /**
             * Follows the same wrapper rule as getStandard and yields a property named weigh. A
             * null result means no value was given, which is different from false.
             */
            public Boolean getWeigh() {
                return isWeigh;
            }

            /**
             * Like setStandard, this relies on the parameter name differing from the field name
             * for the bare assignment to reach the field.
             */
            public void setWeigh(Boolean weigh) {
                isWeigh = weigh;
            }

            public BigDecimal getMatrixingMultiple() {
                return matrixingMultiple;
            }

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

            public Object getBatchSwitch() {
                return batchSwitch;
            }

            public void setBatchSwitch(Object batchSwitch) {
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

            public void setRealSellPriceSourceId(int realSellPriceSourceId) {
                this.realSellPriceSourceId = realSellPriceSourceId;
            }

            public String getRealSellPriceSourceText() {
                return realSellPriceSourceText;
            }

            public void setRealSellPriceSourceText(String realSellPriceSourceText) {
                this.realSellPriceSourceText = realSellPriceSourceText;
            }

            /**
             * Typed as Object here, while ResultListBean holds a typed FirstCategoryBean. A value
             * read from this field cannot be passed to ResultListBean.setFirstCategory without a
             * checked cast.
             */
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

            public Object getPlanOrderCount() {
                return planOrderCount;
            }

            public void setPlanOrderCount(Object planOrderCount) {
                this.planOrderCount = planOrderCount;
            }

            /**
             * Returns 0 when no price was set, because an int cannot hold null. A zero price and a
             * missing price look the same.
             */
            public int getUnitPrice() {
                return unitPrice;
            }

            public void setUnitPrice(int unitPrice) {
                this.unitPrice = unitPrice;
            }
        }

        /**
         * Category record referenced by an entry. It has the same fields as SecondCategoryBean,
         * but the two are unrelated types, so an instance of one cannot be stored in a field typed
         * as the other. A change to one class's fields is not mirrored in the other.
         */
        public static class FirstCategoryBean implements Serializable {

            private String productCategoryId;
            /**
             * A plain string id. Nothing here resolves it into a parent category object.
             */
            private String parentId;
            private String categoryName;
            private String categoryImage;
            /**
             * Declared as Object, whereas ResultListBean declares its own description as String.
             * Text read here needs a type check before it is used as a string.
             */
            private Object description;
            /**
             * Defaults to 0 when unset. The class does not check that the tier matches
             * FirstCategoryBean or SecondCategoryBean.
             */
            private int categoryTier;
            private int statusId;
            private String statusText;
            private int orderIndex;
            private String creationTime;
            /**
             * Any object, with no typed list of subcategories. Iterating it requires a cast to a
             * concrete collection type after checking the value.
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

            /**
             * An int, so a missing tier and tier 0 cannot be told apart.
             */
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

            public Object getChildren() {
                return children;
            }

            public void setChildren(Object children) {
                this.children = children;
            }
        }

        /**
         * Mirrors FirstCategoryBean field for field. An edit to one class does not reach the
         * other, so both must be changed together if they are meant to stay the same shape.
         */
        public static class SecondCategoryBean implements Serializable {

            private String productCategoryId;
            private String parentId;
            private String categoryName;
            private String categoryImage;
            private Object description;
            private int categoryTier;
            private int statusId;
            private String statusText;
            private int orderIndex;
            private String creationTime;
            /**
             * Like the first-level category, this carries children as an untyped Object.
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

            /**
             * Returns the stored object unchanged. It is null when the source supplied no
             * children.
             */
            public Object getChildren() {
                return children;
            }

            public void setChildren(Object children) {
                this.children = children;
            }
        }

        /**
         * One element of an entry's skus list. It repeats product-level fields and adds per-SKU
         * price, count and status values. Its changePrice starts null, unlike the entry's, so code
         * that treats the entry and its SKUs the same way must handle both starting values.
         */
        public static class SkusBean implements Serializable {

            private String productSkuId;
            private String firstCategoryId;
            private String secondCategoryId;
            private String thirdCategoryId;
            private String productId;
            private String productCode;
            private String productName;
            private String productAlias;
            private String productMainImage;
            private int productStatusId;
            private String productStatusText;
            private String skuCode;
            private String skuName;
            private String skuBarCode;
            /**
             * Integer rather than int, so the id can be null. Comparing getSkuStatusId() == 1
             * unboxes the value and throws NullPointerException when it is null.
             */
            private Integer skuStatusId;
            private String skuStatusText;
            private int skuTypeId;
            private String skuTypeText;
            /**
             * BigDecimal here, so fractional prices are exact, whereas BasisSkuBean holds
             * skuSellPrice as int.
             */
            private BigDecimal skuSellPrice;
            /**
             * Whole-number volume, whereas BasisSkuBean keeps skuSalesVolume as BigDecimal.
             */
            private int skuSalesVolume;
            private BigDecimal skuSalesInventory;
            private BigDecimal checkstandPrice;
            /**
             * Per-SKU count, null until set. The entry's own skuCount is a separate field that is
             * not derived from these.
             */
            private BigDecimal skuCount;
            /**
             * Primitive flags that read false when unset, unlike the nullable Booleans in
             * BasisSkuBean. A missing value therefore cannot be told apart from false here.
             */
            private boolean isStandard;
            private boolean isWeigh;
            private BigDecimal matrixingMultiple;
            private String productUnitId;
            private String productUnitName;
            private boolean isShowPrice;
            private boolean isBaseUnitSorting;
            private boolean isCurrentPrice;
            private String creationTime;
            private String modifyTime;
            private int orderIndex;
            private int minOrderQuantity;
            private String description;
            private Object lastFormulaOfferCalVal;
            private Object sourceRefId;
            private int sourceId;
            private String sourceText;
            private Object inventoryOverdraft;
            private Object batchSwitch;
            private Object offers;
            private Object productSkuPromotion;
            private Object offerPricePerCustomer;
            private Object offerPricePerCustomerGroup;
            private Object offerPricePerCustomerGroupWarehouse;
            private Object formulaOffers;
            private Object latelyPurchasePrice;
            private Object latelyPurchaseDate;
            private int realSellPriceSourceId;
            private String realSellPriceSourceText;
            private Object firstCategory;
            private Object secondCategory;
            private Object circulationProductRelation;
            private Object notParticipateStartOrder;
            private Object planOrderCount;
            private int unitPrice;

            /**
             * Reads a field declared just below. It returns null until setChangePrice stores a
             * value.
             */
            public BigDecimal getChangePrice() {
                return changePrice;
            }

            public void setChangePrice(BigDecimal changePrice) {
                this.changePrice = changePrice;
            }

            /**
             * No initializer, so it starts null. Calling changePrice.add(...) before a value is
             * set throws NullPointerException, while the entry-level field starts at zero.
             */
            private BigDecimal changePrice;

            /**
             * Returns a nullable BigDecimal. No fallback to skuSellPrice is applied here.
             */
            public BigDecimal getCheckstandPrice() {
                return checkstandPrice;
            }

            public void setCheckstandPrice(BigDecimal checkstandPrice) {
                this.checkstandPrice = checkstandPrice;
            }

            public BigDecimal getSkuCount() {
                return skuCount;
            }

            /**
             * Stores the count as given. Negative values and null are both accepted, and the outer
             * entry is not told of the change.
             */
            public void setSkuCount(BigDecimal skuCount) {
                this.skuCount = skuCount;
            }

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

            /**
             * May return null, as explained at the field declaration.
             */
            public Integer getSkuStatusId() {
                return skuStatusId;
            }

            /**
             * Accepts null, which makes later unboxing by callers fail.
             */
            public void setSkuStatusId(Integer skuStatusId) {
                this.skuStatusId = skuStatusId;
            }

            public String getSkuStatusText() {
                return skuStatusText;
            }

            public void setSkuStatusText(String skuStatusText) {
                this.skuStatusText = skuStatusText;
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

            /**
             * Returns an exact decimal price or null. Money arithmetic should use the BigDecimal
             * methods, and converting to double can lose exactness.
             */
            public BigDecimal getSkuSellPrice() {
                return skuSellPrice;
            }

            public void setSkuSellPrice(BigDecimal skuSellPrice) {
                this.skuSellPrice = skuSellPrice;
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

            /**
             * The doubled prefix gives the bean property the name isWeigh, the same style as
             * isIsStandard above.
             */
            public boolean isIsWeigh() {
                return isWeigh;
            }

            public void setIsWeigh(boolean isWeigh) {
                this.isWeigh = isWeigh;
            }

            public BigDecimal getMatrixingMultiple() {
                return matrixingMultiple;
            }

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

            /**
             * Reads 0 when unset. No ordered quantity is compared against it in this class.
             */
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

            public Object getBatchSwitch() {
                return batchSwitch;
            }

            public void setBatchSwitch(Object batchSwitch) {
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

            public void setRealSellPriceSourceId(int realSellPriceSourceId) {
                this.realSellPriceSourceId = realSellPriceSourceId;
            }

            public String getRealSellPriceSourceText() {
                return realSellPriceSourceText;
            }

            public void setRealSellPriceSourceText(String realSellPriceSourceText) {
                this.realSellPriceSourceText = realSellPriceSourceText;
            }

            /**
             * Untyped, unlike ResultListBean.getFirstCategory. The caller must cast the result
             * before using category fields.
             */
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

            /**
             * Returns whatever object was stored, or null. A numeric use needs a type check first,
             * because the field is declared as Object.
             */
            public Object getPlanOrderCount() {
                return planOrderCount;
            }

            public void setPlanOrderCount(Object planOrderCount) {
                this.planOrderCount = planOrderCount;
            }

            /**
             * Zero means either a zero price or no value at all, because the field is a primitive
             * int.
             */
            public int getUnitPrice() {
                return unitPrice;
            }

            /**
             * Overwrites the whole-number price only. skuSellPrice and checkstandPrice keep their
             * own values.
             */
            public void setUnitPrice(int unitPrice) {
                this.unitPrice = unitPrice;
            }
        }
    }
}
