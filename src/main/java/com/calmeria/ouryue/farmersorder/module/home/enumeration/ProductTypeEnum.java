/*
 * Distinguishes normal goods from an amount-only item shown as direct payment. convertEnum maps a
 * stored id back to one of the two constants.
 */
package com.calmeria.ouryue.farmersorder.module.home.enumeration;

/**
 * @description: 商品类型
 */
public enum ProductTypeEnum {

    /**
     * 普通商品
     */
    NORMAL(1, "普通商品"),

    /**
     * 金额商品
     */
    AMOUNT(2, "直接付款");

    private int id;
    private String text;

    ProductTypeEnum(int id, String text) {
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
     * Returns AMOUNT only for id 2. Every other id, including 0 or negatives, resolves to NORMAL.
     */
    public static ProductTypeEnum convertEnum(int id) {
        switch (id) {
            case 1:
                return ProductTypeEnum.NORMAL;
            case 2:
                return ProductTypeEnum.AMOUNT;
            default:
                return ProductTypeEnum.NORMAL;
        }
    }
}
