/*
 * Defines the order lifecycle states, each with a numeric id and a display label, and turns a
 * stored id back into a state through convert. It has the same getters as BaseEnum but does not
 * implement that interface. So code written against BaseEnum cannot take these values.
 */
package com.calmeria.ouryue.farmersorder.module.home.enumeration;

/**
 * @description: 订单表值类型
 */
public enum OrderStatusEnum {
    /**
     * 待付款
     */
    NON_PAYMENT(10, "等待付款"),
    /**
     * 待审核
     */
    WAIT_AUDIT(20, "等待审核"),
    /**
     * 待出库
     */
    WAIT_STOCK_OUT(25, "等待出库"),
    /**
     * 待发货
     */
    WAIT_DELIVERY(30, "等待发货"),
    /**
     * 待收货
     */
    WAIT_RECEIVING(40, "等待收货"),
    /**
     * 已完成
     */
    COMPLETED(90, "已完成"),
    /**
     * 已取消
     */
    CANCELED(99, "已取消"),
    /**
     * 已删除
     */
    DELETED(999, "已删除");
    private int id;
    private String text;

    OrderStatusEnum(int id, String text) {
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
     * Maps a raw id to its state with an explicit switch rather than a loop over values(). Each
     * listed id returns its own constant, so adding a new state also needs a new case here.
     */
    public static OrderStatusEnum convert(int id) {
        switch (id) {
            case 10:
                return NON_PAYMENT;
            case 20:
                return WAIT_AUDIT;
            case 25:
                return WAIT_STOCK_OUT;
            case 30:
                return WAIT_DELIVERY;
            case 40:
                return WAIT_RECEIVING;
            case 90:
                return COMPLETED;
            case 99:
                return CANCELED;
            case 999:
                return DELETED;
            default:
                break;
        }
        // Any id not listed falls through to NON_PAYMENT. For example, convert(50) and convert(0)
        // both return the same state as convert(10). A caller therefore cannot tell an unknown id
        // apart from a real "awaiting payment" order.
        return NON_PAYMENT;
    }
}
