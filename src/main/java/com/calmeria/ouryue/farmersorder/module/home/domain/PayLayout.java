/*
 * Pairs a RelativeLayout and a TextView with a checked flag and an int index.
 */
package com.calmeria.ouryue.farmersorder.module.home.domain;

import android.widget.RelativeLayout;
import android.widget.TextView;

public class PayLayout {
    public boolean isCheck;
    public RelativeLayout relativeLayout;
    public TextView textView;
    public int index;
}
