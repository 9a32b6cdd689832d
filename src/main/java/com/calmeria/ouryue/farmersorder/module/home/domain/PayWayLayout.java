/*
 * Pairs a PayWayEnum value with a RelativeLayout, a checked flag and an int index, all public.
 */
package com.calmeria.ouryue.farmersorder.module.home.domain;

import android.widget.RelativeLayout;

import com.calmeria.ouryue.farmersorder.module.home.enumeration.PayWayEnum;

public class PayWayLayout {
    public boolean isCheck;
    public PayWayEnum payWay;
    public RelativeLayout relativeLayout;
    public int index;
}
