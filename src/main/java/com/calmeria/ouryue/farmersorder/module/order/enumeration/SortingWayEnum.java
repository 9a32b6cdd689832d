package com.calmeria.ouryue.farmersorder.module.order.enumeration;

/**
 * 分拣方式, sent to sortingData/save as its id.
 */
public enum SortingWayEnum {
    /**
     * 单次分拣: this pass's quantity replaces the sorted quantity
     */
    SINGLE(1, "单次分拣"),
    /**
     * 追加分拣: this pass's quantity is added to the sorted quantity
     */
    APPEND(2, "追加分拣"),
    /**
     * 多次分拣: a row sorted in parts; this pass's quantity is added to the sorted quantity
     */
    REPEATEDLY(3, "多次分拣");

    private int id;
    private String text;

    SortingWayEnum(int id, String text) {
        this.id = id;
        this.text = text;
    }

    public int getId() {
        return id;
    }

    public String getText() {
        return text;
    }
}
