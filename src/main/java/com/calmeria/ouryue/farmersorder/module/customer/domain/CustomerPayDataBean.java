/*
 * Plain data holder for one customer's payment settings: a set of boolean flags for which payment
 * ways are allowed, flags for blocking order submission and hiding prices, two timestamps kept as
 * strings, purchase warehouse and supplier ids, and the related customer record. Each field is
 * read and written only through its own getter and setter. There are no checks, defaults beyond
 * Java's or derived values, so any rule about how the flags combine lives in the code that fills
 * or reads the bean.
 */
package com.calmeria.ouryue.farmersorder.module.customer.domain;

public class CustomerPayDataBean {
    private String tcsId;
    private String customerId;
    private boolean wxPay;
    private boolean aliPay;
    private boolean balancePay;
    private boolean accountPeriodPay;
    private boolean deliveryPay;
    private boolean shouqianbaPay;
    private boolean forbiddenSubmit;
    /**
     * The field is named isHidePrice but its accessors are isHidePrice and setHidePrice, so
     * JavaBeans-style tools that go by accessor names see a property called hidePrice, while tools
     * that read fields directly see isHidePrice.
     */
    private boolean isHidePrice;
    /**
     * Both timestamps are stored exactly as set; nothing here parses them or checks their format.
     */
    private String updateTime;
    private String creationTime;
    private String purchaseWarehouseId;
    private String purchaseSupplierId;
    /**
     * Nested customer record of the CustomerBean.ResultListBean type; the setter stores the
     * reference it is given rather than building a new object.
     */
    private CustomerBean.ResultListBean customer;

    public String getTcsId() {
        return tcsId;
    }

    public void setTcsId(String tcsId) {
        this.tcsId = tcsId;
    }

    public String getCustomerId() {
        return customerId;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    public boolean isWxPay() {
        return wxPay;
    }

    public void setWxPay(boolean wxPay) {
        this.wxPay = wxPay;
    }

    public boolean isAliPay() {
        return aliPay;
    }

    public void setAliPay(boolean aliPay) {
        this.aliPay = aliPay;
    }

    public boolean isBalancePay() {
        return balancePay;
    }

    public void setBalancePay(boolean balancePay) {
        this.balancePay = balancePay;
    }

    public boolean isAccountPeriodPay() {
        return accountPeriodPay;
    }

    public void setAccountPeriodPay(boolean accountPeriodPay) {
        this.accountPeriodPay = accountPeriodPay;
    }

    public boolean isDeliveryPay() {
        return deliveryPay;
    }

    public void setDeliveryPay(boolean deliveryPay) {
        this.deliveryPay = deliveryPay;
    }

    public boolean isShouqianbaPay() {
        return shouqianbaPay;
    }

    public void setShouqianbaPay(boolean shouqianbaPay) {
        this.shouqianbaPay = shouqianbaPay;
    }

    public boolean isForbiddenSubmit() {
        return forbiddenSubmit;
    }

    public void setForbiddenSubmit(boolean forbiddenSubmit) {
        this.forbiddenSubmit = forbiddenSubmit;
    }

    public boolean isHidePrice() {
        return isHidePrice;
    }

    public void setHidePrice(boolean hidePrice) {
        // The parameter name drops the is prefix, so the field can be assigned without a this
        // qualifier.
        isHidePrice = hidePrice;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public String getCreationTime() {
        return creationTime;
    }

    public void setCreationTime(String creationTime) {
        this.creationTime = creationTime;
    }

    public String getPurchaseWarehouseId() {
        return purchaseWarehouseId;
    }

    public void setPurchaseWarehouseId(String purchaseWarehouseId) {
        this.purchaseWarehouseId = purchaseWarehouseId;
    }

    public String getPurchaseSupplierId() {
        return purchaseSupplierId;
    }

    public void setPurchaseSupplierId(String purchaseSupplierId) {
        this.purchaseSupplierId = purchaseSupplierId;
    }

    public CustomerBean.ResultListBean getCustomer() {
        return customer;
    }

    public void setCustomer(CustomerBean.ResultListBean customer) {
        this.customer = customer;
    }
}
