package com.calmeria.ouryue.steelyardlibrary.service.impl.bluetooth;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.calmeria.ouryue.steelyardlibrary.enumeration.SteelyardStatusEnum;

import java.io.IOException;
import java.io.InputStream;
import java.util.UUID;

/**
 * 蓝牙电子秤连接: one RFCOMM (serial port profile) link to the scale. Its state and every reading
 * go to the handler of BluetoothSteelyardServiceImpl with that class's MESSAGE_* codes.
 */
public class BluetoothSteelyardConnectService {

    /** Serial port profile */
    private static final UUID SPP_UUID = UUID.fromString("00001101-0000-1000-8000-00805F9B34FB");

    /** Link state, one of the SteelyardStatusEnum ids. Static: read through the static getState. */
    private static volatile int state = SteelyardStatusEnum.DISCONNECT.getId();

    private final Handler handler;
    private volatile BluetoothSocket socket;
    private volatile boolean stopped;

    public BluetoothSteelyardConnectService(Handler handler) {
        this.handler = handler;
    }

    public static int getState() {
        return state;
    }

    private void setState(SteelyardStatusEnum status) {
        state = status.getId();
        // After stop its owner has let go of the link (the screen that asked may be gone): the
        // state is kept for getState, not reported.
        if (!stopped) {
            handler.obtainMessage(BluetoothSteelyardServiceImpl.MESSAGE_STATE_CHANGE, state, -1).sendToTarget();
        }
    }

    /**
     * Blocks: connects, then reads until the link drops or stop is called. Run it on a worker thread.
     */
    public void connect(BluetoothDevice device) {
        setState(SteelyardStatusEnum.CONNECTING);
        InputStream inputStream;
        try {
            socket = device.createRfcommSocketToServiceRecord(SPP_UUID);
            socket.connect();
            inputStream = socket.getInputStream();
        } catch (IOException e) {
            close();
            sendToast("无法连接蓝牙电子秤");
            setState(SteelyardStatusEnum.DISCONNECT);
            return;
        }
        Message message = handler.obtainMessage(BluetoothSteelyardServiceImpl.MESSAGE_DEVICE_NAME);
        Bundle bundle = new Bundle();
        bundle.putString("device_name", device.getName());
        message.setData(bundle);
        handler.sendMessage(message);
        setState(SteelyardStatusEnum.CONNECTED);

        try {
            while (!stopped) {
                // A new buffer for each read: the handler decodes it later on its own thread.
                byte[] buffer = new byte[1024];
                int bytes = inputStream.read(buffer);
                if (bytes < 0) {
                    break;
                }
                handler.obtainMessage(BluetoothSteelyardServiceImpl.MESSAGE_READ, bytes, -1, buffer).sendToTarget();
            }
        } catch (IOException e) {
            if (!stopped) {
                sendToast("蓝牙电子秤连接已断开");
            }
        }
        close();
        setState(SteelyardStatusEnum.DISCONNECT);
    }

    public void stop() {
        stopped = true;
        close();
    }

    private void close() {
        try {
            if (socket != null) {
                socket.close();
            }
        } catch (IOException ignored) {
        }
    }

    private void sendToast(String text) {
        Message message = handler.obtainMessage(BluetoothSteelyardServiceImpl.MESSAGE_TOAST);
        Bundle bundle = new Bundle();
        bundle.putString("toast", text);
        message.setData(bundle);
        handler.sendMessage(message);
    }
}
