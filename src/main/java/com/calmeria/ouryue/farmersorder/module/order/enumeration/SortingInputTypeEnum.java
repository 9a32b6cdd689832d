package com.calmeria.ouryue.farmersorder.module.order.enumeration;

/**
 * 分拣数值来源: read from the scale, or typed in by hand.
 */
public enum SortingInputTypeEnum {
    /**
     * 称重录入
     */
    COMMON(1, "称重录入"),
    /**
     * 手动录入
     */
    MANUAL_INPUT(2, "手动录入");

    private int id;
    private String text;

    SortingInputTypeEnum(int id, String text) {
        this.id = id;
        this.text = text;
    }

    public int getId() {
        return id;
    }

    public String getText() {
        return text;
    }
}
