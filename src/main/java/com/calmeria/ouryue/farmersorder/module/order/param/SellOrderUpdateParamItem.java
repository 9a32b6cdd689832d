/*
 * One line of a sales order update, used as the items of ChangePriceParam: the order line id, its
 * count, the SKU id and a special SKU price. The setters store values untouched, with no trimming
 * or range check, so a zero or negative count is kept as given.
 */
package com.calmeria.ouryue.farmersorder.module.order.param;

import java.math.BigDecimal;

/**
 * 销售订单更新参数 detail (SellOrderUpdateParamItem)实体类
 */
@SuppressWarnings("serial")
public class SellOrderUpdateParamItem {
    private static final long serialVersionUID = 1L;

    /**
     * 订单详细ID
     */
    private String sellOrderProductId ;
    /**
     * 数量
     */
    private BigDecimal skuCount ;

    /**
    * 商品规格Id
    */
    private String productSkuId;

    /**
     * 商品规格特价
     */
    private BigDecimal specialSkuPrice;


    /**
    * 订单详细ID
    */
    public String getSellOrderProductId(){
        return this.sellOrderProductId;
    }

    /**
    * 订单详细ID
    */
    public void setSellOrderProductId(String sellOrderProductId){
        this.sellOrderProductId = sellOrderProductId;
    }
    /**
    * 数量
    */
    public BigDecimal getSkuCount(){
        return this.skuCount;
    }

    /**
    * 数量
    */
    public void setSkuCount(BigDecimal skuCount){
        // Keeps the caller's scale, so 2 and 2.00 differ under BigDecimal.equals, although
        // compareTo treats them as equal.
        this.skuCount = skuCount ;
    }

    public String getProductSkuId() {
        return productSkuId;
    }

    public void setProductSkuId(String productSkuId) {
        this.productSkuId = productSkuId;
    }

    public BigDecimal getSpecialSkuPrice() {
        return specialSkuPrice;
    }

    public void setSpecialSkuPrice(BigDecimal specialSkuPrice) {
        this.specialSkuPrice = specialSkuPrice;
    }
}
