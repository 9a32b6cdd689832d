/*
 * Options for opening a numeric keypad popup: the owning activity, number type, echoed value,
 * hint, title, width and unit. The append button shows and the multiple is 1 unless changed; the
 * other flags start false.
 */
package com.calmeria.ouryue.farmersorder.module.order.param;

import com.geekdroid.common.base.BaseAppCompatActivity;

import java.math.BigDecimal;

public class NumKeyBoardPopupWindowParam {

    public BaseAppCompatActivity context;
    public int numType;
    public BigDecimal echoValue;
    public String hint;
    public String title;
    public boolean isShowInput;

    /**
     * 是否展示补货按钮
     */
    public boolean isShowAppend = true;
    /**
     * 展示倍数按钮
     */
    public boolean isShowMultipleSwitchButton;
    public BigDecimal multiple = BigDecimal.ONE;
    public  String sortingUnitId;
    /**
     * 宽度
     */
    public int width;

    public String refKey;


}
