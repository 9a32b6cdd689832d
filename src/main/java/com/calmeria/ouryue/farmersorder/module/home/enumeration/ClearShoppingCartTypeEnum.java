package com.calmeria.ouryue.farmersorder.module.home.enumeration;

/**
 * Why the cart is being cleared; HomeFragment picks what follows the clearing by it.
 */
public enum ClearShoppingCartTypeEnum implements BaseEnum {
    /**
     * 全部取消
     */
    ALL_CANCEL(1, "全部取消"),
    /**
     * 修改订单
     */
    EDIT_ORDER(2, "修改订单"),
    /**
     * 挂单
     */
    HANG_UP(3, "挂单"),
    /**
     * 取单
     */
    TAKE_ORDER(4, "取单");

    private int id;
    private String text;

    ClearShoppingCartTypeEnum(int id, String text) {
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
