/*
 * Status enum that pairs each constant with a numeric id and a Chinese label, and maps ids back to
 * constants through convert.
 */
package com.calmeria.ouryue.farmersorder.common.enumeration;

/**
 * 通用状态枚举
 */
public enum CommonStatusEnum {
    /**
     * -1：已删除
     */
    DELETED(-1, "已删除"),
    /**
     * 0：禁用
     */
    FORBIDDEN(0, "禁用"),
    /**
     * 1：正常
     */
    NORMAL(1, "正常");

    private int id;
    private String text;

    CommonStatusEnum(int id, String text) {
        this.id = id;
        this.text = text;

    }

    public int getId() {
        return id;
    }

    public String getText(){
        return text;
    }

    /**
     * Any id other than -1 or 0 falls through to NORMAL, so 1, 5 and -7 all yield NORMAL, and the
     * result is never null.
     */
    public static CommonStatusEnum convert(int id) {
        CommonStatusEnum here = null;
        if (DELETED.id == id) {
            here =  DELETED;
        } else if (FORBIDDEN.id == id) {
            here =  FORBIDDEN;
        }else {
            here = NORMAL;
        }
        return here;
    }

}
