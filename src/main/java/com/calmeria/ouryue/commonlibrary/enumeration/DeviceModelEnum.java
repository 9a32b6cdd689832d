/*
 * Lists the supported device models and maps a model string to one of them, with SUNMI_D1S as the
 * result for any string that matches no case.
 */
package com.calmeria.ouryue.commonlibrary.enumeration;

import java.io.Serializable;

/**
 * 功能描述：设备型号
 */
public enum DeviceModelEnum implements Serializable {

    SUNMI_D1S(0, "sunmi_d1s"),
    ZQ(1, "android_zhiq-r28b"),
    ZQ_NEW(2, "zhiq-r28b_zhiq-r28b"),
    QSB(3, "qsb"),

    ;

    private int id;
    private String text;

    DeviceModelEnum(int id, String text) {
        this.id = id;
        this.text = text;
    }

    public int getId() {
        return id;
    }

    public String getText() {
        return text;
    }

    public static DeviceModelEnum convertEnum(String info) {
        // A switch on a String calls hashCode first, so a null info throws NullPointerException
        // instead of reaching the fallback.
        switch (info) {
            case "android_zhiq-r28b":
                return ZQ;
            case "zhiq-r28b_zhiq-r28b":
                return ZQ_NEW;
            // QSB is matched by this string, not by its own text "qsb"; passing "qsb" itself
            // yields SUNMI_D1S.
            case "android_rk3288":
                return QSB;
        }
        return SUNMI_D1S;
    }
}
