/*
 * Listens on serial port ttyS1 and forwards each received chunk to SteelyardUtils as a QSB data
 * broadcast, which is how readings from this scale reach the rest of the app.
 */
package com.calmeria.ouryue.steelyardlibrary.service.impl;

import android.content.Context;

import android_serialport_api.util.SerialPortUtil;

import com.calmeria.ouryue.steelyardlibrary.enumeration.SteelyardTypeEnum;
import com.calmeria.ouryue.steelyardlibrary.service.SteelyardService;
import com.calmeria.ouryue.steelyardlibrary.utils.SteelyardUtils;
import com.geekdroid.common.uitls.SharePreferenceUtil;

import org.apache.commons.lang3.StringUtils;

/**
 * 饱云秤 称重控制类
 */
public class QSBSteelyardServiceImpl implements SteelyardService {

    private String TAG = "QSBSteelyardServiceImpl";
    private Context context;

    public QSBSteelyardServiceImpl(Context context) {
        this.context = context;
    }

    @Override
    public void connect(final SteelyardStatusCallback callback) {

        StringUtils.isEmpty(SharePreferenceUtil.getInstance(context).getStringValue("SP_QSB_COM_TYPE"));
        // 串口通讯管理,固定使用 ttyS1
        SerialPortUtil serialPortUtil = SerialPortUtil.getInstance("ttyS1");
        serialPortUtil.setOnDataReceiveListener(new SerialPortUtil.OnDataReceiveListener() {

            @Override
            public void onSerialDataReceive(byte[] buffer, int size) {

                // Decodes only the first size bytes, using the platform default charset, since the
                // buffer may be longer than the data read.
                String readMessage = new String(buffer, 0, size);
                // Each chunk is forwarded as it arrives, so a reading split across two reads
                // reaches listeners as two messages.
                SteelyardUtils.getInstance().sendDataBroadcast(context, SteelyardTypeEnum.QSB, readMessage);
            }
        });
    }

    @Override
    public void getStatus(SteelyardStatusCallback callback) {

    }

    @Override
    public void disConnect(SteelyardStatusCallback callback) {

    }

}
