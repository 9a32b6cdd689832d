package com.calmeria.ouryue.farmersorder.module.home.param;

import java.math.BigDecimal;

/**
 * What a receipt pays on one order. A list of these goes to the server as the Gson JSON
 * "ordersJson", so the field names are the wire names.
 */
public class AddSettleBillParam {

    private String sellOrderId;
    private BigDecimal actualAmount;
    private BigDecimal discountAmount;

    public String getSellOrderId() {
        return sellOrderId;
    }

    public void setSellOrderId(String sellOrderId) {
        this.sellOrderId = sellOrderId;
    }

    public BigDecimal getActualAmount() {
        return actualAmount;
    }

    public void setActualAmount(BigDecimal actualAmount) {
        this.actualAmount = actualAmount;
    }

    public BigDecimal getDiscountAmount() {
        return discountAmount;
    }

    public void setDiscountAmount(BigDecimal discountAmount) {
        this.discountAmount = discountAmount;
    }
}
