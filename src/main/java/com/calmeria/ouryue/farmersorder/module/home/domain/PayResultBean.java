/*
 * Holds a sell order id and two payment-result flags behind getters and setters. Both flags start
 * false and the id starts null, so an unset result reads as not paid and no password needed.
 */
package com.calmeria.ouryue.farmersorder.module.home.domain;

public class PayResultBean {

    private String sellOrderId;
    private boolean needInputPwd;
    private boolean successPay;

    public String getSellOrderId() {
        return sellOrderId;
    }

    public void setSellOrderId(String sellOrderId) {
        this.sellOrderId = sellOrderId;
    }

    public boolean isNeedInputPwd() {
        return needInputPwd;
    }

    public void setNeedInputPwd(boolean needInputPwd) {
        this.needInputPwd = needInputPwd;
    }

    public boolean isSuccessPay() {
        return successPay;
    }

    public void setSuccessPay(boolean successPay) {
        this.successPay = successPay;
    }
}
