/*
 * Lists where a shopping cart comes from; the checkstand is the only source, with id 1, read
 * through the BaseEnum getters.
 */
package com.calmeria.ouryue.farmersorder.module.home.enumeration;

/**
 * 购物车来源
 */
public enum ShoppingCartSourceEnum implements BaseEnum {
    /**
     * 收银台
     */
    CHECKSTAND(1, "收银台");

    private int id;
    private String text;

    ShoppingCartSourceEnum(int id, String text) {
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
}
