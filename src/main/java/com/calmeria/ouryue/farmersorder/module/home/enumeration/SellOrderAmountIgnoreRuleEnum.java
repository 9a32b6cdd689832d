package com.calmeria.ouryue.farmersorder.module.home.enumeration;

/**
 * 订单金额舍入规则. PayParam and orderPay carry it, but the app never sets one, so it is always
 * sent as null and names no constant.
 */
public enum SellOrderAmountIgnoreRuleEnum {
}
