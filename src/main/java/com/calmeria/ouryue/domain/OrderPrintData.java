/*
 * A mutable data holder for one printout of an order. It bundles an Order record with its Product
 * line items, a copy count, a free-form countStat string and a CheckObj whose Boolean flags all
 * start as true. None of the classes has any logic beyond plain getters and setters. Nothing is
 * validated or derived, so each value is exactly what the caller last set. Setters keep the
 * reference they are given, so the nested objects and the product list are shared with whoever
 * built them.
 */
package com.calmeria.ouryue.domain;

import java.math.BigDecimal;
import java.util.List;

/**
 * 订单打印数据
 */
public class OrderPrintData {


    /**
     * Null until set. Nothing in this class computes it from count or from the order, so it has to
     * be set on its own.
     */
    private String countStat;
    private Order order;
    /**
     * Starts at 1, not the int default of 0, so an instance that never calls setCount reports one
     * copy. The setter accepts any int, including zero or negative values, with no check.
     */
    private int count = 1;
    /**
     * Created eagerly, so getCheckObj on a fresh instance returns a non-null object with every
     * flag true. Calling setCheckObj(null) replaces it, and later callers then get null.
     */
    private CheckObj checkObj = new CheckObj();

    public String getCountStat() {
        return countStat;
    }

    public void setCountStat(String countStat) {
        this.countStat = countStat;
    }

    public CheckObj getCheckObj() {
        return checkObj;
    }

    /**
     * Keeps the caller's object by reference, so changing its flags afterwards also changes what
     * this instance reports.
     */
    public void setCheckObj(CheckObj checkObj) {
        this.checkObj = checkObj;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }


    public Order getOrder() {
        return order;
    }

    /**
     * The order field has no default and stays null until this is called. The reference is stored
     * as given.
     */
    public void setOrder(Order order) {
        this.order = order;
    }

    /**
     * A flat record of order header values for printing. The BigDecimal and String fields are null
     * until set. The two int fields read 0 if never set.
     */
    public static class Order {
        /**
         * Uses the Integer wrapper so that an unset serial number stays null and can be told apart
         * from zero. The primitive daysLimit and accountPeriodArrearsDays cannot do this.
         */
        private Integer serialNumber;
        private String principal;
        private String principalMobile;
        private String companyAddress;
        private BigDecimal amount;
        private int daysLimit;
        private BigDecimal accountDebtAmount;
        private int accountPeriodArrearsDays;
        private String customerName;
        private String companyName;
        private String sellOrderId;
        private String warehouseName;
        /**
         * Kept as a String, so no date parsing or format is enforced here. The text is printed
         * exactly as the caller supplied it.
         */
        private String creationTime;
        private String payType;
        /**
         * The money fields are independent of one another. For example, setting payableAmount to
         * 100 and preferentialAmount to 10 still leaves actualPay null until it is set itself.
         */
        private BigDecimal payableAmount;
        private BigDecimal actualPay;
        private BigDecimal preferentialAmount;
        private String mobile;
        private String address;
        private String cashier;
        private BigDecimal returnMoney;
        /**
         * The product list is null by default. The getter returns the same list instance that was
         * stored, so adding to it changes this order's products.
         */
        private List<Product> products;


        public Integer getSerialNumber() {
            return serialNumber;
        }

        public void setSerialNumber(Integer serialNumber) {
            this.serialNumber = serialNumber;
        }

        public String getPrincipal() {
            return principal;
        }

        public void setPrincipal(String principal) {
            this.principal = principal;
        }

        public String getPrincipalMobile() {
            return principalMobile;
        }

        public void setPrincipalMobile(String principalMobile) {
            this.principalMobile = principalMobile;
        }

        public String getCompanyAddress() {
            return companyAddress;
        }

        public void setCompanyAddress(String companyAddress) {
            this.companyAddress = companyAddress;
        }

        public BigDecimal getAmount() {
            return amount;
        }

        public void setAmount(BigDecimal amount) {
            this.amount = amount;
        }

        public int getDaysLimit() {
            return daysLimit;
        }

        public void setDaysLimit(int daysLimit) {
            this.daysLimit = daysLimit;
        }

        public BigDecimal getAccountDebtAmount() {
            return accountDebtAmount;
        }

        public void setAccountDebtAmount(BigDecimal accountDebtAmount) {
            this.accountDebtAmount = accountDebtAmount;
        }

        public int getAccountPeriodArrearsDays() {
            return accountPeriodArrearsDays;
        }

        public void setAccountPeriodArrearsDays(int accountPeriodArrearsDays) {
            this.accountPeriodArrearsDays = accountPeriodArrearsDays;
        }

        public String getCustomerName() {
            return customerName;
        }

        public void setCustomerName(String customerName) {
            this.customerName = customerName;
        }

        public String getCompanyName() {
            return companyName;
        }

        public void setCompanyName(String companyName) {
            this.companyName = companyName;
        }

        public String getSellOrderId() {
            return sellOrderId;
        }

        public void setSellOrderId(String sellOrderId) {
            this.sellOrderId = sellOrderId;
        }

        public String getWarehouseName() {
            return warehouseName;
        }

        public void setWarehouseName(String warehouseName) {
            this.warehouseName = warehouseName;
        }

        public String getCreationTime() {
            return creationTime;
        }

        public void setCreationTime(String creationTime) {
            this.creationTime = creationTime;
        }

        public String getPayType() {
            return payType;
        }

        public void setPayType(String payType) {
            this.payType = payType;
        }

        public BigDecimal getPayableAmount() {
            return payableAmount;
        }

        public void setPayableAmount(BigDecimal payableAmount) {
            this.payableAmount = payableAmount;
        }

        public BigDecimal getActualPay() {
            return actualPay;
        }

        public void setActualPay(BigDecimal actualPay) {
            this.actualPay = actualPay;
        }

        public BigDecimal getPreferentialAmount() {
            return preferentialAmount;
        }

        public void setPreferentialAmount(BigDecimal preferentialAmount) {
            this.preferentialAmount = preferentialAmount;
        }

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getCashier() {
            return cashier;
        }

        public void setCashier(String cashier) {
            this.cashier = cashier;
        }

        public BigDecimal getReturnMoney() {
            return returnMoney;
        }

        public void setReturnMoney(BigDecimal returnMoney) {
            this.returnMoney = returnMoney;
        }

        public List<Product> getProducts() {
            return products;
        }

        /**
         * Assigns the caller's list directly, so later edits to that list by the caller show up
         * here as well.
         */
        public void setProducts(List<Product> products) {
            this.products = products;
        }

    }

    /**
     * One line item of the order. The amount field is not computed from price and count. With
     * skuSellPrice 2.50 and skuCount 4, amount stays null unless someone sets it to 10.00.
     */
    public static class Product {
        private String skuName;
        private String skuUnitName;
        private String productName;
        private BigDecimal skuSellPrice;
        /**
         * A BigDecimal rather than an int, so fractional quantities such as 1.5 can be held.
         */
        private BigDecimal skuCount;
        private BigDecimal amount;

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

        public String getProductName() {
            return productName;
        }

        public void setProductName(String productName) {
            this.productName = productName;
        }

        public BigDecimal getSkuSellPrice() {
            return skuSellPrice;
        }

        public void setSkuSellPrice(BigDecimal skuSellPrice) {
            this.skuSellPrice = skuSellPrice;
        }

        public BigDecimal getSkuCount() {
            return skuCount;
        }

        public void setSkuCount(BigDecimal skuCount) {
            this.skuCount = skuCount;
        }

        public BigDecimal getAmount() {
            return amount;
        }

        public void setAmount(BigDecimal amount) {
            this.amount = amount;
        }
    }

    /**
     * A set of Boolean toggles, one per printable item, and all 18 default to true. Nothing in
     * this class ties a flag to an Order field. Flags such as payMethod, orderAmount, shopName and
     * qrCode have no Order field of the same name.
     */
    public static class CheckObj {
        private Boolean customerName = true;//客户名称
        private Boolean returnMoney = true;//退货金额
        private Boolean preferentialAmount = true;//优惠金额
        private Boolean mobile = true;//手机号码
        private Boolean sellOrderId = true;//订单编号
        private Boolean address = true;//收货地址
        private Boolean payMethod = true;//支付方式
        private Boolean orderAmount = true;//订单金额
        private Boolean randomAmount = true;//抹零金额
        private Boolean discountAmount = true;//折扣金额
        private Boolean randomReduction = true;//抹零减免
        private Boolean cashier = true;//收银员
        private Boolean actualPayment = true;//实付金额
        private Boolean qrCode = true;//二维码
        private Boolean creationTime = true;//创建时间
        private Boolean shopName = true;//商家名称
        private Boolean productName = true;//商品名称
        /**
         * Defaults to true like the other flags. It is the only flag without a label comment.
         */
        private Boolean serialNumber = true;

        public Boolean getSerialNumber() {
            return serialNumber;
        }

        /**
         * Accepts null because the field is a Boolean wrapper. Code that unboxes such a null into
         * a primitive boolean would throw a NullPointerException.
         */
        public void setSerialNumber(Boolean serialNumber) {
            this.serialNumber = serialNumber;
        }

        public Boolean getCustomerName() {
            return customerName;
        }

        /**
         * Like every setter in this class, it overwrites the default true with the given value and
         * keeps no record of the default.
         */
        public void setCustomerName(Boolean customerName) {
            this.customerName = customerName;
        }

        public Boolean getReturnMoney() {
            return returnMoney;
        }

        public void setReturnMoney(Boolean returnMoney) {
            this.returnMoney = returnMoney;
        }

        public Boolean getPreferentialAmount() {
            return preferentialAmount;
        }

        public void setPreferentialAmount(Boolean preferentialAmount) {
            this.preferentialAmount = preferentialAmount;
        }

        public Boolean getMobile() {
            return mobile;
        }

        public void setMobile(Boolean mobile) {
            this.mobile = mobile;
        }

        public Boolean getCreationTime() {
            return creationTime;
        }

        public void setCreationTime(Boolean creationTime) {
            this.creationTime = creationTime;
        }

        public Boolean getSellOrderId() {
            return sellOrderId;
        }

        public void setSellOrderId(Boolean sellOrderId) {
            // Turning this flag off does not clear Order.sellOrderId. The flag and the data stay
            // independent, and anything that reads them must check both.
            this.sellOrderId = sellOrderId;
        }

        public Boolean getShopName() {
            return shopName;
        }

        public void setShopName(Boolean shopName) {
            this.shopName = shopName;
        }

        public Boolean getAddress() {
            return address;
        }

        public void setAddress(Boolean address) {
            this.address = address;
        }

        public Boolean getProductName() {
            return productName;
        }

        public void setProductName(Boolean productName) {
            this.productName = productName;
        }

        public Boolean getPayMethod() {
            return payMethod;
        }

        /**
         * This flag is named payMethod, while the matching-sounding Order field is named payType.
         * Any pairing of the two happens outside this class.
         */
        public void setPayMethod(Boolean payMethod) {
            this.payMethod = payMethod;
        }

        public Boolean getOrderAmount() {
            return orderAmount;
        }

        public void setOrderAmount(Boolean orderAmount) {
            this.orderAmount = orderAmount;
        }

        public Boolean getRandomAmount() {
            return randomAmount;
        }

        public void setRandomAmount(Boolean randomAmount) {
            this.randomAmount = randomAmount;
        }

        public Boolean getDiscountAmount() {
            return discountAmount;
        }

        public void setDiscountAmount(Boolean discountAmount) {
            this.discountAmount = discountAmount;
        }

        public Boolean getRandomReduction() {
            return randomReduction;
        }

        /**
         * randomReduction and randomAmount are two separate flags. Setting one to false leaves the
         * other at its current value.
         */
        public void setRandomReduction(Boolean randomReduction) {
            this.randomReduction = randomReduction;
        }

        public Boolean getCashier() {
            return cashier;
        }

        public void setCashier(Boolean cashier) {
            this.cashier = cashier;
        }

        public Boolean getActualPayment() {
            return actualPayment;
        }

        public void setActualPayment(Boolean actualPayment) {
            this.actualPayment = actualPayment;
        }

        public Boolean getQrCode() {
            return qrCode;
        }

        /**
         * No Order field carries QR code data, so this flag only records the choice. A reader of
         * this object would have to get the code content elsewhere.
         */
        public void setQrCode(Boolean qrCode) {
            this.qrCode = qrCode;
        }
    }

}
