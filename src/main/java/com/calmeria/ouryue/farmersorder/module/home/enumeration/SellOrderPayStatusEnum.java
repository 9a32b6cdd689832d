package com.calmeria.ouryue.farmersorder.module.home.enumeration;

/**
 * 订单支付状态
 */
public enum SellOrderPayStatusEnum implements BaseEnum {
    /**
     * 未支付
     */
    UNPAY(10, "未支付"),
    /**
     * 部分支付
     */
    PARTIAL_PAY(20, "部分支付"),
    /**
     * 已支付
     */
    PAYED(30, "已支付");

    private int id;
    private String text;

    SellOrderPayStatusEnum(int id, String text) {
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

    /**
     * Any id without a constant maps to UNPAY, so callers never get null.
     */
    public static SellOrderPayStatusEnum convert(int id) {
        for (SellOrderPayStatusEnum status : values()) {
            if (status.id == id) {
                return status;
            }
        }
        return UNPAY;
    }
}
