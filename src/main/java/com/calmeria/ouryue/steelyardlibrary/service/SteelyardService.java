package com.calmeria.ouryue.steelyardlibrary.service;

import com.calmeria.ouryue.steelyardlibrary.enumeration.SteelyardStatusEnum;

/**
 * 电子秤服务: one implementation per kind of scale (ZQ, QSB, WXL, Bluetooth). Readings are not
 * returned here; each implementation sends them through SteelyardUtils.sendDataBroadcast.
 */
public interface SteelyardService {

    void connect(SteelyardStatusCallback callback);

    void getStatus(SteelyardStatusCallback callback);

    void disConnect(SteelyardStatusCallback callback);

    /**
     * 连接状态回调
     */
    interface SteelyardStatusCallback {
        void callback(SteelyardStatusEnum status, String msg);
    }
}
