/*
 * Public payment inputs with no checks: payType, both amounts and authCode start null, while
 * printTicket starts true.
 */
package com.calmeria.ouryue.farmersorder.module.home.domain;

import com.calmeria.ouryue.farmersorder.module.home.enumeration.PayWayEnum;

import java.math.BigDecimal;

public class PayData {
    public PayWayEnum payType;
    /**
     * 现金金额选填
     */
    public BigDecimal cashMoney;
    /**
     * 抹区金额
     */
    public BigDecimal discountAmount;
    /**
     * 展示小票
     */
    public boolean printTicket = true;
    public String authCode;
}
