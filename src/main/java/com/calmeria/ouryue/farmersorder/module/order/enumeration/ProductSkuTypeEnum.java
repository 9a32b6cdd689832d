package com.calmeria.ouryue.farmersorder.module.order.enumeration;

/**
 * 商品sku销售模式 of a sorting row; same codes as the home module's ProductSkuTypeEnum.
 */
public enum ProductSkuTypeEnum {
    /**
     * 基本单位
     */
    BASIS(1, "基本单位"),
    /**
     * 辅助单位
     */
    AUXILIARY(2, "辅助单位");

    private int id;
    private String text;

    ProductSkuTypeEnum(int id, String text) {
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
     * Any id other than 2 maps to BASIS.
     */
    public static ProductSkuTypeEnum convertEnum(int id) {
        return AUXILIARY.id == id ? AUXILIARY : BASIS;
    }
}
