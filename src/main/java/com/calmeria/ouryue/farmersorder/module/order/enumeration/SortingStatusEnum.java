package com.calmeria.ouryue.farmersorder.module.order.enumeration;

/**
 * 分拣状态. Rows carry statusId 0, 1 or 2; the sorting screens set 1 on a completed save and 2 on
 * a partial one.
 */
public enum SortingStatusEnum {
    /**
     * 未分拣
     */
    UNFINISHED(0, "未分拣"),
    /**
     * 已分拣
     */
    FINISHED(1, "已分拣"),
    /**
     * 部分分拣
     */
    PARTLY_FINISHED(2, "部分分拣");

    private int id;
    private String text;

    SortingStatusEnum(int id, String text) {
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
     * Null and any id without a constant map to UNFINISHED.
     */
    public static SortingStatusEnum convertEnum(Integer id) {
        if (id != null) {
            for (SortingStatusEnum status : values()) {
                if (status.id == id) {
                    return status;
                }
            }
        }
        return UNFINISHED;
    }
}
