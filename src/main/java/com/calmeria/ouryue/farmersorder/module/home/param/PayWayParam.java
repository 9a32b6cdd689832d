/*
 * Holds one payment option as public fields, with no logic: its type, its pay way, whether it is
 * checked, and the Button shown for it.
 */
package com.calmeria.ouryue.farmersorder.module.home.param;

import android.widget.Button;

import com.calmeria.ouryue.farmersorder.module.home.enumeration.FinancePaymentTypeEnum;
import com.calmeria.ouryue.farmersorder.module.home.enumeration.PayWayEnum;

public class PayWayParam {
    public FinancePaymentTypeEnum paymentType;
    public PayWayEnum payWay;
    public boolean isCheck;
    public Button btn;
}
