package com.calmeria.ouryue.farmersorder.common.enumeration;

/**
 * 蓝牙设备类型. Travels as the Serializable extra "deviceType" between the Bluetooth screens.
 */
public enum DeviceTypeEnum {
    /**
     * 电子秤
     */
    STEELYARD(1, "电子秤"),
    /**
     * 蓝牙打印机
     */
    PRINTER(2, "打印机");

    private int id;
    private String text;

    DeviceTypeEnum(int id, String text) {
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
