/*
 * Holds the consignee name, consignee mobile and shipping address of one sell order; each is a
 * plain string and stays null when its key is missing.
 */
package com.calmeria.ouryue.farmersorder.module.home.domain;

/**
 * Delivery details of a sell order, printed on its ticket.
 */
public class SellOrderDetailBean {

    private String consignee;
    private String consigneeMobile;
    /**
     * Free text as sent; no formatting or splitting happens here.
     */
    private String shippingAddress;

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

    public String getShippingAddress() {
        return shippingAddress;
    }

    public void setShippingAddress(String shippingAddress) {
        this.shippingAddress = shippingAddress;
    }
}
