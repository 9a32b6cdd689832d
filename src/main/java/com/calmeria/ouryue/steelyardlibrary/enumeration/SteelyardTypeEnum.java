package com.calmeria.ouryue.steelyardlibrary.enumeration;

/**
 * 电子秤类型, sent as the "STEELYARD_TYPE" extra of each reading broadcast.
 */
public enum SteelyardTypeEnum {
    /** 蓝牙电子秤 */
    BLUETOOTH,
    /** 饱包秤, serial port ttyS1 */
    QSB,
    /** 有线电子秤, USB serial */
    WXL,
    /** 智崎一体秤, the ZQ built-in scale */
    ZQ
}
