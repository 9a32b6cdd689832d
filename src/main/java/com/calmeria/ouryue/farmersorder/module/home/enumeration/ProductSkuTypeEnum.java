/*
 * Names the two sale modes of a product sku, each with an id and a label, and maps a raw skuTypeId
 * back to one of them through convertEnum.
 */
package com.calmeria.ouryue.farmersorder.module.home.enumeration;

/**
 * 商品sku销售模式, matched against skuTypeId.
 */
public enum ProductSkuTypeEnum implements BaseEnum {
    /**
     * 基本单位
     */
    BASIS(1, "基本单位"),
    /**
     * 辅助单位
     */
    AUXILIARY(2, "辅助单位");

    /**
     * The id is the value that skuTypeId is compared against.
     */
    private int id;
    private String text;

    ProductSkuTypeEnum(int id, String text) {
        this.id = id;
        this.text = text;
    }

    @Override
    public int getId() {
        return id;
    }

    @Override
    public String getText() {
        return text;
    }

    /**
     * Any id other than 2 maps to BASIS.
     */
    public static ProductSkuTypeEnum convertEnum(int id) {
        return AUXILIARY.id == id ? AUXILIARY : BASIS;
    }
}
