package com.calmeria.ouryue.steelyardlibrary.enumeration;

/**
 * 电子秤连接状态. The ids are the link states of BluetoothSteelyardConnectService.
 */
public enum SteelyardStatusEnum {
    DISCONNECT(0, "未连接"),
    CONNECTING(1, "连接中..."),
    CONNECTED(2, "已连接");

    private int id;
    private String text;

    SteelyardStatusEnum(int id, String text) {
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
     * Maps a link state to its constant; any other value is DISCONNECT.
     */
    public static SteelyardStatusEnum convert(int id) {
        for (SteelyardStatusEnum status : values()) {
            if (status.id == id) {
                return status;
            }
        }
        return DISCONNECT;
    }
}
