/*
 * Carries a sell order id in one public mutable field, which is null until assigned.
 */
package com.calmeria.ouryue.farmersorder.module.home.domain;

/**
 * 编辑订单事件
 */

public class EditOrderEvent {
    public String sellOrderId;
}
