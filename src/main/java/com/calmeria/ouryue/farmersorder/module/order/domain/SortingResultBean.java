package com.calmeria.ouryue.farmersorder.module.order.domain;

import java.io.Serializable;

/**
 * Result of w/sortingData/save: {deliveryBasket, productTraceabilityInfoId, unfinishedCount}.
 * Serializable because it is broadcast inside SortingResultParam.
 */
public class SortingResultBean implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * 配送周转筐
     */
    private String deliveryBasket;
    private String productTraceabilityInfoId;
    /**
     * Rows of the same customer still not sorted; 0 tells the app the customer is done
     */
    private Integer unfinishedCount;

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

    public Integer getUnfinishedCount() {
        return unfinishedCount;
    }

    public void setUnfinishedCount(Integer unfinishedCount) {
        this.unfinishedCount = unfinishedCount;
    }
}
