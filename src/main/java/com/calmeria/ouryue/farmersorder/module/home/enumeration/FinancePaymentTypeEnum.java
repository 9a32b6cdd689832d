/*
 * Lists the kinds of money movement, each with a fixed numeric id and a Chinese display label, and
 * exposes both through the BaseEnum getters. The ids are spaced with gaps rather than numbered in
 * sequence; for example 25 sits between 20 and 30. So a stored code cannot be turned back into a
 * constant by its ordinal or position.
 */
package com.calmeria.ouryue.farmersorder.module.home.enumeration;

/**
 * 资金流类型
 */
public enum FinancePaymentTypeEnum implements BaseEnum {

    /**
     * 余额扣款
     */
    BALANCE_DEDUCT(10, "余额扣款"),

    /**
     * 余额充值
     */
    BALANCE_RECHARGE(20, "余额充值"),

    /**
     * 收银台余额充值
     */
    CASHIER_DESK_BALANCE_RECHARGE(25, "收银台-余额充值"),

    /**
     * 订单收款
     */
    ORDER_RECEIPT(30, "订单收款"),

    /**
     * 账期 订单收款
     */
    ACCOUNTPERIOD_ORDER_RECEIPT(40, "账期订单收款"),

    /**
     * 采购单结算
     */
    PURCHASE_ORDER_SETTLEMENT(50, "采购单结算"),

    /**
     * 供应商结算
     */
    SUPPLIER_ORDER_SETTLEMENT(60, "供应商结算"),

    /**
     * 司机订单收款
     */
    DRIVER_ORDER_RECEIPT(70, "司机-订单收款"),

    /**
     * 采购退货结算
     */
    PURCHASE_RETURN_SETTLEMENT(80, "采购退货结算"),

    /**
     * 采购结算
     */
    SUPPLY_PURCHASE_SETTLEMENT(100, "供应·采购结算");

    /**
     * Numeric code for the entry; the labels and ids are assigned only in the constant list above.
     */
    private int id;
    private String text;

    FinancePaymentTypeEnum(int id, String text) {

        this.id = id;
        this.text = text;
    }

    @Override
    public int getId() {
        return id;
    }

    @Override
    public String getText() {
        return text;
    }

}
