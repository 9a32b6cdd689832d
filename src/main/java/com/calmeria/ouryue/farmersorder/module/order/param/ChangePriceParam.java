/*
 * Gathers a price change for one sorting product and sales order: the per-line items, a discount
 * amount, a special SKU price and the delivery date. Every accessor stores or returns its value
 * unchanged, with no defaults or checks, so unset fields read null.
 */
package com.calmeria.ouryue.farmersorder.module.order.param;

import java.math.BigDecimal;
import java.util.List;

public class ChangePriceParam {
    private String sortingProdId;
    private String sellOrderId;
    private List<SellOrderUpdateParamItem> items;
    private BigDecimal discountAmount;
    private BigDecimal specialSkuPrice;
    private String deliveryDate;

    public BigDecimal getSpecialSkuPrice() {
        return specialSkuPrice;
    }

    public void setSpecialSkuPrice(BigDecimal specialSkuPrice) {
        this.specialSkuPrice = specialSkuPrice;
    }

    public String getSortingProdId() {
        return sortingProdId;
    }

    public void setSortingProdId(String sortingProdId) {
        this.sortingProdId = sortingProdId;
    }

    public String getDeliveryDate() {
        return deliveryDate;
    }

    public void setDeliveryDate(String deliveryDate) {
        this.deliveryDate = deliveryDate;
    }

    public BigDecimal getDiscountAmount() {
        return discountAmount;
    }

    public void setDiscountAmount(BigDecimal discountAmount) {
        this.discountAmount = discountAmount;
    }

    public String getSellOrderId() {
        return sellOrderId;
    }

    public void setSellOrderId(String sellOrderId) {
        this.sellOrderId = sellOrderId;
    }

    public List<SellOrderUpdateParamItem> getItems() {
        return items;
    }

    /**
     * The list is kept by reference rather than copied, so later changes the caller makes to it
     * also show up in this param.
     */
    public void setItems(List<SellOrderUpdateParamItem> items) {
        this.items = items;
    }
}
