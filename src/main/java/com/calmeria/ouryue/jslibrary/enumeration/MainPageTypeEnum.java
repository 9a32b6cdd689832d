/*
 * Lists the main page tabs, each with an integer id from 0 to 4 and a Chinese label, and converts
 * an id back to its tab.
 */
package com.calmeria.ouryue.jslibrary.enumeration;

import java.io.Serializable;

/**
 * 主页面类型
 */
public enum MainPageTypeEnum implements Serializable {

    /**
     * 订单
     */
    ORDER(0, "订单"),

    /**
     * 退货
     */
    RETURN_GOODS(1, "退货"),

    /**
     * 开单
     */
    BILL(2, "开单"),

    /**
     * 商品
     */
    PRODUCT(3, "商品"),

    /**
     * 我的
     */
    MINE(4, "我的"),
    ;
    private int id;

    private String text;

    MainPageTypeEnum(int id, String text) {
        this.id = id;
        this.text = text;
    }

    public int getId() {
        return id;
    }

    public String getText() {
        return text;
    }

    /**
     * Returns the tab whose id matches. Any other id, for example 7, falls back to ORDER, so
     * callers never receive null.
     */
    public static MainPageTypeEnum convert(int id) {
        if (ORDER.id == id) {
            return MainPageTypeEnum.ORDER;
        }
        if (RETURN_GOODS.id == id) {
            return MainPageTypeEnum.RETURN_GOODS;
        }
        if (BILL.id == id) {
            return MainPageTypeEnum.BILL;
        }
        if (PRODUCT.id == id) {
            return MainPageTypeEnum.PRODUCT;
        }
        if (MINE.id == id) {
            return MainPageTypeEnum.MINE;
        }
        return MainPageTypeEnum.ORDER;
    }

}
