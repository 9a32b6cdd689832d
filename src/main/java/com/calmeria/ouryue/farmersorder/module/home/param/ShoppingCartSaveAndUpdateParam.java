/*
 * Carries one shopping cart entry to save or update as public, Serializable fields. It defaults to
 * a count of one and the CHECKSTAND source, and callers override these by assigning the fields
 * directly.
 */
package com.calmeria.ouryue.farmersorder.module.home.param;

import com.calmeria.ouryue.farmersorder.module.home.enumeration.ShoppingCartSourceEnum;

import java.io.Serializable;
import java.math.BigDecimal;

public class ShoppingCartSaveAndUpdateParam implements Serializable {

    /**
     * 所属人
     */
    public String  customerId;
    /**
     * 数量
     */
    public BigDecimal skuCount  = BigDecimal.ONE;
    /**
     * 商品sku
     */
    public String productSkuId  ;
    /**
     * 加的价格
     */
    public BigDecimal skuAddedPrice ;
    /**
     * 购物车id
     */
    public String shoppingCartId;

    /**
     * 经手人
     */
    public String customerEmployeeId ;

    /**
     * 来源
     */
    public ShoppingCartSourceEnum source = ShoppingCartSourceEnum.CHECKSTAND;

    /**
     * 商品指定单价
     */
    public BigDecimal manualProductDiscount;



}
