package com.calmeria.ouryue.farmersorder.module.home.enumeration;

/**
 * 结算状态, of a payment record and of each order in it.
 */
public enum SettlementStatusEnum implements BaseEnum {
    /**
     * 未结算
     */
    UNSETTLED(1, "未结算"),
    /**
     * 部分结算
     */
    PARTIAL_SETTLED(2, "部分结算"),
    /**
     * 已结算
     */
    SETTLED(3, "已结算");

    private int id;
    private String text;

    SettlementStatusEnum(int id, String text) {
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
     * Any id without a constant maps to UNSETTLED, so callers never get null.
     */
    public static SettlementStatusEnum convert(int id) {
        for (SettlementStatusEnum status : values()) {
            if (status.id == id) {
                return status;
            }
        }
        return UNSETTLED;
    }
}
