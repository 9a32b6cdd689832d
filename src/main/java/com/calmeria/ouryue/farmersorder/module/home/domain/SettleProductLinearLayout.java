/*
 * Pairs a LinearLayout and a TextView with a checked flag and an int index.
 */
package com.calmeria.ouryue.farmersorder.module.home.domain;

import android.widget.LinearLayout;
import android.widget.TextView;

public class SettleProductLinearLayout {
    public boolean isCheck;
    public LinearLayout linearLayout;
    public TextView textView;
    public int index;
}
