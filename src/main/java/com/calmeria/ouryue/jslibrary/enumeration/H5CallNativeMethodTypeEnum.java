/*
 * Maps the integer methodType that an H5 page sends with a native call to a named native action.
 * Each constant carries a numeric id and a Chinese label, and convert turns an id back into its
 * constant.
 */
package com.calmeria.ouryue.jslibrary.enumeration;

import java.io.Serializable;

/**
 * H5切面方法类型
 */
public enum H5CallNativeMethodTypeEnum implements Serializable {

    /**
     * 保存字符串
     */
    SAVE_STRING(0, "保存字符串"),

    /**
     * 获取字符串
     */
    GET_STRING(1, "获取字符串"),

    /**
     * 打印订单
     */
    PRINT_TIECKT(2, "打印订单"),

    /**
     * 获取包名
     */
    GET_PACKAGE_NAME(3, "获取包名"),

    /**
     * 改单
     */
    EDIT_ORDER(4, "改单"),

    /**
     * 跳转到登录界面
     */
    LOGIN(5, "跳转到登录界面"),

    /**
     * 打印营收小票
     */
    PRINT_FARMER_ORDER_SALES_REPORT(6, "打印营收小票"),

    /**
     * 交接班
     */
    CLOCK_OUT(7, "交接班"),

    /**
     * 分拣
     */
    SORTING(8, "分拣"),

    /**
     * 收付款主界面
     */
    ORDER_DEBT(9, "收付款主界面"),

    /**
     * 分享到微信
     */
    SHARE_WX(10, "分享到微信"),
    ;
    /**
     * The value convert compares against. Ids run from 0 to 10 with no gaps; if two constants
     * shared an id, convert would return whichever is checked first.
     */
    private int id;

    private String text;

    H5CallNativeMethodTypeEnum(int id, String text) {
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
     * Checks each constant's id in declaration order and returns the first match. Any id outside 0
     * to 10, such as -1 or 11, falls through to SAVE_STRING, so a caller cannot tell an unknown id
     * from a real save request.
     */
    public static H5CallNativeMethodTypeEnum convert(int id) {
        if (SAVE_STRING.id == id) {
            return H5CallNativeMethodTypeEnum.SAVE_STRING;
        }
        if (GET_STRING.id == id) {
            return H5CallNativeMethodTypeEnum.GET_STRING;
        }
        if (PRINT_TIECKT.id == id) {
            return H5CallNativeMethodTypeEnum.PRINT_TIECKT;
        }
        if (GET_PACKAGE_NAME.id == id) {
            return H5CallNativeMethodTypeEnum.GET_PACKAGE_NAME;
        }
        if (EDIT_ORDER.id == id) {
            return H5CallNativeMethodTypeEnum.EDIT_ORDER;
        }
        if (LOGIN.id == id) {
            return H5CallNativeMethodTypeEnum.LOGIN;
        }
        if (PRINT_FARMER_ORDER_SALES_REPORT.id == id) {
            return H5CallNativeMethodTypeEnum.PRINT_FARMER_ORDER_SALES_REPORT;
        }
        if (CLOCK_OUT.id == id) {
            return H5CallNativeMethodTypeEnum.CLOCK_OUT;
        }
        if (SORTING.id == id) {
            return H5CallNativeMethodTypeEnum.SORTING;
        }
        if (ORDER_DEBT.id == id) {
            return H5CallNativeMethodTypeEnum.ORDER_DEBT;
        }
        if (SHARE_WX.id == id) {
            return H5CallNativeMethodTypeEnum.SHARE_WX;
        }
        return H5CallNativeMethodTypeEnum.SAVE_STRING;
    }

}
