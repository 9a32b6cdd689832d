/*
 * Holds one sorting task's product line as plain data. The top level carries the product,
 * category, SKU, shelf and unit fields plus a list of ProductsBean entries, each describing one
 * order line to fill for a customer. Each ProductsBean can carry a CustomerBean and a
 * SellOrderDetail with the buyer's and delivery data. Values go in through setters and come out
 * through getters with no checks or derived values, so quantities and ids repeated at several
 * levels agree only if callers set them that way. The only behaviour is compareTo, which orders
 * tasks by status.
 */
package com.calmeria.ouryue.farmersorder.module.order.domain;

import java.math.BigDecimal;
import java.util.List;

/**
 * Mutable data holder in which every field starts at its Java default (null, false or 0) except
 * isWeigh, which starts as true. The nested types are static, so a ProductsBean can be created
 * without an enclosing task instance.
 */
public class SortingTaskProductBean implements Comparable<SortingTaskProductBean>{
    private String firstCategoryId;

    private String productName;

    /**
     * Kept apart from the productSkuId of each ProductsBean; nothing here checks that the two
     * match.
     */
    private String productSkuId;

    private String productUnit;

    private String secondCategoryId;

    /**
     * Read through isCurrentOperation and written through setCurrentOperation, so the accessor
     * names drop the field's is prefix; it starts false.
     */
    private boolean isCurrentOperation;  //是否当前场景操作

    private String skuBarCode;

    private String skuCode;

    /**
     * ProductsBean has fields with these same sorting names, but each level stores its own copy
     * and nothing copies values between them.
     */
    private String sortingId;//	拣货任务id

    private String sortingProductSkuId;//	拣货商品id

    private String sortingUnit;//	拣货单位	string

    private  String sortingUnitId;//拣货单位id

    /**
     * Both counts are boxed Integers that stay null until set, so unboxing them into int before
     * they are set throws NullPointerException.
     */
    private Integer  count; // 订单数

    private Integer  completedCount;// 完成拣货数

    /**
     * Selection flag for the whole task, separate from each ProductsBean's choose flag; setting
     * one leaves the other unchanged.
     */
    private boolean choose;

    /**
     * Boxed and preset to true, so a new bean reports true until setWeigh is called, and
     * setWeigh(null) stores null. ProductsBean's own isWeigh is a primitive that starts false.
     */
    private Boolean isWeigh = true;//是否称重区分

    /**
     * Held by reference: setProducts stores the caller's list and getProducts returns that same
     * list, so a change made through either side shows in both. It is null until set.
     */
    private List<ProductsBean> products ;

    /**
     * Stored as given; nothing here sums it from the plannedQuantity values in the products list.
     */
    private BigDecimal allPlannedQuantity; //全部下单数

    /**
     * Stored beside productName; neither value falls back to the other when one is null.
     */
    private String productAlias;//商品别名

    /**
     * The only field compareTo reads, so it must be non-null on every bean before a list of them
     * is sorted.
     */
    private Integer status;

    /**
     * Primitive int, so an unset value reads as 0.
     */
    private int skuTypeId; //销售模式

    /**
     * The three shelf strings are stored and returned unchanged, with no ordering or checks
     * between them.
     */
    private String productShelvesFirst;

    private String productShelvesSecond;

    private String productShelvesThird;

    /**
     * Kept as given; no arithmetic in this class uses it.
     */
    private BigDecimal matrixingMultiple;//矩阵信息

    public int getSkuTypeId() {
        return skuTypeId;
    }

    public void setSkuTypeId(int skuTypeId) {
        this.skuTypeId = skuTypeId;
    }

    public String getProductAlias() {
        return productAlias;
    }

    public void setProductAlias(String productAlias) {
        this.productAlias = productAlias;
    }

    public String getProductShelvesFirst() {
        return productShelvesFirst;
    }

    public void setProductShelvesFirst(String productShelvesFirst) {
        this.productShelvesFirst = productShelvesFirst;
    }

    public String getProductShelvesSecond() {
        return productShelvesSecond;
    }

    public void setProductShelvesSecond(String productShelvesSecond) {
        this.productShelvesSecond = productShelvesSecond;
    }

    public String getProductShelvesThird() {
        return productShelvesThird;
    }

    public void setProductShelvesThird(String productShelvesThird) {
        this.productShelvesThird = productShelvesThird;
    }

    public BigDecimal getAllPlannedQuantity() {
        return allPlannedQuantity;
    }

    public void setAllPlannedQuantity(BigDecimal allPlannedQuantity) {
        this.allPlannedQuantity = allPlannedQuantity;
    }

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public Integer getCount() {
        return count;
    }

    public void setCount(Integer count) {
        this.count = count;
    }

    public Integer getCompletedCount() {
        return completedCount;
    }

    public void setCompletedCount(Integer completedCount) {
        this.completedCount = completedCount;
    }

    public boolean isChoose() {
        return choose;
    }

    public void setChoose(boolean choose) {
        this.choose = choose;
    }

    public boolean isCurrentOperation() {
        return isCurrentOperation;
    }

    public void setCurrentOperation(boolean currentOperation) {
        isCurrentOperation = currentOperation;
    }

    public String getFirstCategoryId() {
        return firstCategoryId;
    }

    public void setFirstCategoryId(String firstCategoryId) {
        this.firstCategoryId = firstCategoryId;
    }

    /**
     * Returns the boxed value, which is null after setWeigh(null); unboxing that result into a
     * boolean would throw NullPointerException.
     */
    public Boolean getWeigh() {
        return isWeigh;
    }

    public void setWeigh(Boolean weigh) {
        isWeigh = weigh;
    }

    public BigDecimal getMatrixingMultiple() {
        return matrixingMultiple;
    }

    public void setMatrixingMultiple(BigDecimal matrixingMultiple) {
        this.matrixingMultiple = matrixingMultiple;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getProductSkuId() {
        return productSkuId;
    }

    public void setProductSkuId(String productSkuId) {
        this.productSkuId = productSkuId;
    }

    public String getProductUnit() {
        return productUnit;
    }

    public void setProductUnit(String productUnit) {
        this.productUnit = productUnit;
    }

    public String getSecondCategoryId() {
        return secondCategoryId;
    }

    public void setSecondCategoryId(String secondCategoryId) {
        this.secondCategoryId = secondCategoryId;
    }

    public String getSkuBarCode() {
        return skuBarCode;
    }

    public void setSkuBarCode(String skuBarCode) {
        this.skuBarCode = skuBarCode;
    }

    public String getSkuCode() {
        return skuCode;
    }

    public void setSkuCode(String skuCode) {
        this.skuCode = skuCode;
    }

    public String getSortingId() {
        return sortingId;
    }

    public void setSortingId(String sortingId) {
        this.sortingId = sortingId;
    }

    public String getSortingProductSkuId() {
        return sortingProductSkuId;
    }

    public void setSortingProductSkuId(String sortingProductSkuId) {
        this.sortingProductSkuId = sortingProductSkuId;
    }

    public String getSortingUnit() {
        return sortingUnit;
    }

    public void setSortingUnit(String sortingUnit) {
        this.sortingUnit = sortingUnit;
    }

    public String getSortingUnitId() {
        return sortingUnitId;
    }

    public void setSortingUnitId(String sortingUnitId) {
        this.sortingUnitId = sortingUnitId;
    }

    public List<ProductsBean> getProducts() {
        return products;
    }

    public void setProducts(List<ProductsBean> products) {
        this.products = products;
    }

    /**
     * One order line within the task: the quantities to pick, who picked it and when, the customer
     * and sell order it belongs to, and free text such as remarks and the line name.
     */
    public static class ProductsBean{

        private String basket;

        /**
         * Primitive, so it starts false, unlike the outer bean's isWeigh, which starts true; its
         * accessors are isWeigh and setWeigh.
         */
        private boolean isWeigh;

        /**
         * Times are kept as strings with no parsing or formatting here, so their format is
         * whatever the caller supplies.
         */
        private String creationTime;

        /**
         * The customer object and the separate customerId field are set independently and can
         * disagree; nothing here keeps them equal.
         */
        private CustomerBean customer;

        /**
         * completedQuantity, plannedQuantity and uncompletedQuantity are three stored values, and
         * none is computed from the others. For example, with planned 10 and completed 4,
         * uncompleted reads 6 only if a caller set it to 6.
         */
        private BigDecimal completedQuantity;

        private BigDecimal plannedQuantity;



        /**
         * Has its own sellOrderId and customerId, and nothing copies this line's values into them.
         */
        private SellOrderDetail sellOrderDetail;

        private String sellOrderId;


        /**
         * Stored apart from sellOrderId; this class does not relate the two ids.
         */
        private String sellOrderProductId;

        private String sortingEmployeeId;

        private String sortingEmployeeName;

        /**
         * Same names as the outer bean's sorting fields, but stored separately for each line.
         */
        private String sortingId;

        private String sortingProdId;

        private String sortingProductSkuId;

        private String sortingTime;

        private String sortingUnit;

        private String sortingUnitId;

        /**
         * Boxed, so it stays null until set; its codes are not interpreted in this class.
         */
        private Integer way;

        /**
         * Line-level selection flag, independent of the task's choose flag and of the other lines.
         */
        private boolean choose;

        private String customerId;

        /**
         * Line status, distinct from the outer status; compareTo ignores it when tasks are sorted.
         */
        private Integer statusId;  //子表状态

        private BigDecimal uncompletedQuantity;   //未完成数量
        /**
         * Stored apart from the task's productName and productAlias; no fallback between them
         * happens here.
         */
        private String  customerProductName;  //客户商品名称

        private String deliveryDate;  //商品到货日期

        private String productSkuId;//商品skuId



        private String orderAttributeRemark;  //订单属性备注

        private String orderAttributeName; //订单属性

        private String orderRemark;  //订单备注

        private String subCustomerName;  //租户客户二级客户名称

        private String customerRegionName;  //租户客户区域

        private String lineName;

        /**
         * Kept separately from basket; both are free strings with no check between them.
         */
        private String deliveryBasket;//	配送周转筐

        private String remark;

        private String productTraceabilityInfoId;

        public String getLineName() {
            return lineName;
        }

        public void setLineName(String lineName) {
            this.lineName = lineName;
        }

        public String getCustomerRegionName() {
            return customerRegionName;
        }

        public void setCustomerRegionName(String customerRegionName) {
            this.customerRegionName = customerRegionName;
        }

        public String getSubCustomerName() {
            return subCustomerName;
        }

        public void setSubCustomerName(String subCustomerName) {
            this.subCustomerName = subCustomerName;
        }

        public String getOrderRemark() {
            return orderRemark;
        }

        public void setOrderRemark(String orderRemark) {
            this.orderRemark = orderRemark;
        }

        public String getOrderAttributeName() {
            return orderAttributeName;
        }

        public void setOrderAttributeName(String orderAttributeName) {
            this.orderAttributeName = orderAttributeName;
        }

        public String getOrderAttributeRemark() {
            return orderAttributeRemark;
        }

        public void setOrderAttributeRemark(String orderAttributeRemark) {
            this.orderAttributeRemark = orderAttributeRemark;
        }

        public String getDeliveryDate() {
            return deliveryDate;
        }

        public void setDeliveryDate(String deliveryDate) {
            this.deliveryDate = deliveryDate;
        }

        public String getProductSkuId() {
            return productSkuId;
        }

        public void setProductSkuId(String productSkuId) {
            this.productSkuId = productSkuId;
        }

        public String getCustomerProductName() {
            return customerProductName;
        }

        public void setCustomerProductName(String customerProductName) {
            this.customerProductName = customerProductName;
        }

        public BigDecimal getUncompletedQuantity() {
            return uncompletedQuantity;
        }

        public void setUncompletedQuantity(BigDecimal uncompletedQuantity) {
            this.uncompletedQuantity = uncompletedQuantity;
        }

        public SellOrderDetail getSellOrderDetail() {
            return sellOrderDetail;
        }

        public void setSellOrderDetail(SellOrderDetail sellOrderDetail) {
            this.sellOrderDetail = sellOrderDetail;
        }

        public String getProductTraceabilityInfoId() {
            return productTraceabilityInfoId;
        }

        public void setProductTraceabilityInfoId(String productTraceabilityInfoId) {
            this.productTraceabilityInfoId = productTraceabilityInfoId;
        }

        public String getDeliveryBasket() {
            return deliveryBasket;
        }

        public void setDeliveryBasket(String deliveryBasket) {
            this.deliveryBasket = deliveryBasket;
        }

        public boolean isChoose() {
            return choose;
        }

        public void setChoose(boolean choose) {
            this.choose = choose;
        }

        public String getBasket() {
            return basket;
        }

        public void setBasket(String basket) {
            this.basket = basket;
        }

        public boolean isWeigh() {
            return isWeigh;
        }

        public void setWeigh(boolean weigh) {
            isWeigh = weigh;
        }

        public String getCreationTime() {
            return creationTime;
        }

        public void setCreationTime(String creationTime) {
            this.creationTime = creationTime;
        }

        public CustomerBean getCustomer() {
            return customer;
        }

        public void setCustomer(CustomerBean customer) {
            this.customer = customer;
        }

        public String getCustomerId() {
            return customerId;
        }

        public void setCustomerId(String customerId) {
            this.customerId = customerId;
        }

        public BigDecimal getCompletedQuantity() {
            return completedQuantity;
        }

        public void setCompletedQuantity(BigDecimal completedQuantity) {
            this.completedQuantity = completedQuantity;
        }

        public BigDecimal getPlannedQuantity() {
            return plannedQuantity;
        }

        public void setPlannedQuantity(BigDecimal plannedQuantity) {
            this.plannedQuantity = plannedQuantity;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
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

        public String getSortingEmployeeId() {
            return sortingEmployeeId;
        }

        public void setSortingEmployeeId(String sortingEmployeeId) {
            this.sortingEmployeeId = sortingEmployeeId;
        }

        public String getSortingEmployeeName() {
            return sortingEmployeeName;
        }

        public void setSortingEmployeeName(String sortingEmployeeName) {
            this.sortingEmployeeName = sortingEmployeeName;
        }

        public String getSortingId() {
            return sortingId;
        }

        public void setSortingId(String sortingId) {
            this.sortingId = sortingId;
        }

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

        public String getSortingTime() {
            return sortingTime;
        }

        public void setSortingTime(String sortingTime) {
            this.sortingTime = sortingTime;
        }

        public String getSortingUnit() {
            return sortingUnit;
        }

        public void setSortingUnit(String sortingUnit) {
            this.sortingUnit = sortingUnit;
        }

        public String getSortingUnitId() {
            return sortingUnitId;
        }

        public void setSortingUnitId(String sortingUnitId) {
            this.sortingUnitId = sortingUnitId;
        }

        public Integer getStatusId() {
            return statusId;
        }

        public void setStatusId(Integer statusId) {
            this.statusId = statusId;
        }

        public Integer getWay() {
            return way;
        }

        public void setWay(Integer way) {
            this.way = way;
        }



        /**
         * Customer identity attached to a line: id, name, code and short name, all plain strings
         * with no checks.
         */
        public static class CustomerBean {

            private String customerId;
            private String customerName;
            private String customerCode;
            private String shortName;

            public String getShortName() {
                return shortName;
            }

            public void setShortName(String shortName) {
                this.shortName = shortName;
            }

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

            public String getCustomerCode() {
                return customerCode;
            }

            public void setCustomerCode(String customerCode) {
                this.customerCode = customerCode;
            }
        }

        /**
         * Delivery side of a sell order: ids, consignee, address parts, coordinates, deliverer and
         * timestamps, all held as strings.
         */
        public static class SellOrderDetail{

            private String sellOrderDetailId;
            private String sellOrderId;
            /**
             * No link between sellOrderId and parentSellOrderId is kept or checked here.
             */
            private String parentSellOrderId;
            private String customerId;
            private String warehouseId;
            private String consignee;
            private String consigneeMobile;
            private String shippingProvince;
            private String shippingCity;
            private String shippingArea;
            private String shippingAddress;
            /**
             * Longitude and latitude are strings, so any numeric use needs parsing by the caller,
             * and a malformed value only shows up at that point.
             */
            private String shippingLongitude;
            private String shippingLatitude;
            private String deliverEmployeeId;
            private String deliverName;
            private String deliverMobile;
            private String creationTime;
            private String modifyTime;

            public String getSellOrderDetailId() {
                return sellOrderDetailId;
            }

            public void setSellOrderDetailId(String sellOrderDetailId) {
                this.sellOrderDetailId = sellOrderDetailId;
            }

            public String getSellOrderId() {
                return sellOrderId;
            }

            public void setSellOrderId(String sellOrderId) {
                this.sellOrderId = sellOrderId;
            }

            public String getParentSellOrderId() {
                return parentSellOrderId;
            }

            public void setParentSellOrderId(String parentSellOrderId) {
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

            public String getConsignee() {
                return consignee;
            }

            public void setConsignee(String consignee) {
                this.consignee = consignee;
            }

            public String getConsigneeMobile() {
                return consigneeMobile;
            }

            public void setConsigneeMobile(String consigneeMobile) {
                this.consigneeMobile = consigneeMobile;
            }

            public String getShippingProvince() {
                return shippingProvince;
            }

            public void setShippingProvince(String shippingProvince) {
                this.shippingProvince = shippingProvince;
            }

            public String getShippingCity() {
                return shippingCity;
            }

            public void setShippingCity(String shippingCity) {
                this.shippingCity = shippingCity;
            }

            public String getShippingArea() {
                return shippingArea;
            }

            public void setShippingArea(String shippingArea) {
                this.shippingArea = shippingArea;
            }

            public String getShippingAddress() {
                return shippingAddress;
            }

            public void setShippingAddress(String shippingAddress) {
                this.shippingAddress = shippingAddress;
            }

            public String getShippingLongitude() {
                return shippingLongitude;
            }

            public void setShippingLongitude(String shippingLongitude) {
                this.shippingLongitude = shippingLongitude;
            }

            public String getShippingLatitude() {
                return shippingLatitude;
            }

            public void setShippingLatitude(String shippingLatitude) {
                this.shippingLatitude = shippingLatitude;
            }

            public String getDeliverEmployeeId() {
                return deliverEmployeeId;
            }

            public void setDeliverEmployeeId(String deliverEmployeeId) {
                this.deliverEmployeeId = deliverEmployeeId;
            }

            public String getDeliverName() {
                return deliverName;
            }

            public void setDeliverName(String deliverName) {
                this.deliverName = deliverName;
            }

            public String getDeliverMobile() {
                return deliverMobile;
            }

            public void setDeliverMobile(String deliverMobile) {
                this.deliverMobile = deliverMobile;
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

    }

    /**
     * Orders tasks by status alone through Integer.compareTo. Comparing status 1 with 3 returns a
     * negative number, so an ascending sort puts the status-1 task first. Equal statuses return 0,
     * and a stable sort such as Collections.sort keeps their earlier order. A null status on
     * either bean makes the call throw NullPointerException.
     */
    @Override
    public int compareTo(SortingTaskProductBean o) {
        return this.getStatus().compareTo(o.getStatus());
    }
}
