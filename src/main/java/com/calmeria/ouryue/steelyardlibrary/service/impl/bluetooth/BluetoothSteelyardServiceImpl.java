/*
 * Connects to a paired Bluetooth scale whose MAC address is stored in preferences, and relays the
 * connection service's events. connect checks that the adapter is enabled and an address is saved,
 * then starts BluetoothSteelyardConnectService on a new thread with mHandler. The handler turns
 * the service's messages into status callbacks, data broadcasts via SteelyardUtils, a connect
 * broadcast and toasts. statusCallback is the one passed to the latest connect call.
 */
package com.calmeria.ouryue.steelyardlibrary.service.impl.bluetooth;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.calmeria.ouryue.commonlibrary.utils.BluetoothUtils;
import com.calmeria.ouryue.steelyardlibrary.enumeration.SteelyardStatusEnum;
import com.calmeria.ouryue.steelyardlibrary.enumeration.SteelyardTypeEnum;
import com.calmeria.ouryue.steelyardlibrary.service.SteelyardService;
import com.calmeria.ouryue.steelyardlibrary.utils.SharePreferenceUtil;
import com.calmeria.ouryue.steelyardlibrary.utils.SteelyardUtils;
import com.geekdroid.common.uitls.ToastUtils;

import java.io.UnsupportedEncodingException;

import org.apache.commons.lang3.StringUtils;

/**
 * 蓝牙电子秤
 */
public class BluetoothSteelyardServiceImpl implements SteelyardService {

    /**
     * Message codes carried in msg.what; the connection service must send the same values for the
     * switch in mHandler to handle them.
     */
    public static final int MESSAGE_DEVICE_NAME = 4;
    public static final int MESSAGE_TOAST = 5;
    public static final int MESSAGE_READ = 2;
    public static final int MESSAGE_STATE_CHANGE = 1;
    public static final int MESSAGE_WRITE = 3;
    private Context context;
    private BluetoothSteelyardConnectService bluetoothSteelyardConnectService;
    private String steelyardMacAddress;
    private SteelyardStatusCallback statusCallback;

    /**
     * Created with the no-argument Handler constructor, so it binds to the Looper of the thread
     * that constructs this object; messages are handled on that thread.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MESSAGE_STATE_CHANGE:
                    if (BluetoothSteelyardServiceImpl.this.statusCallback != null) {
                        // msg.arg1 carries the connection state, mapped to SteelyardStatusEnum.
                        // State changes are dropped if connect was never called.
                        SteelyardStatusEnum status = SteelyardStatusEnum.convert(msg.arg1);
                        BluetoothSteelyardServiceImpl.this.statusCallback.callback(status, status.getText());
                    }
                    break;
                case MESSAGE_READ:
                    byte[] readBuf = (byte[]) msg.obj;
                    String readMessage = null;
                    try {
                        // Only the first msg.arg1 bytes of the buffer are decoded as GBK. If GBK
                        // is unsupported, the reading is logged and not broadcast.
                        readMessage = new String(readBuf, 0, msg.arg1, "GBK");
                        SteelyardUtils.getInstance().sendDataBroadcast(context, SteelyardTypeEnum.BLUETOOTH, readMessage);
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                    }
                    break;
                case MESSAGE_DEVICE_NAME:
                    String deviceName = msg.getData().getString("device_name");
                    Toast.makeText(context, "连接到 " + deviceName, Toast.LENGTH_SHORT).show();
                    //发送广播
                    Intent steelyardBroadcast = new Intent();
                    // Listeners of "steelyardConnectBroadcast" learn only that a device connected;
                    // the device name appears only in the toast.
                    steelyardBroadcast.setAction("steelyardConnectBroadcast");
                    context.sendBroadcast(steelyardBroadcast);
                    break;
                case MESSAGE_TOAST:
                    // Toasts from the connection service are shown only while the Bluetooth
                    // adapter is enabled.
                    if (BluetoothUtils.isBTConnected()) {
                        String content = msg.getData().getString("toast");
                        ToastUtils.show(content);
                    }
                    break;
            }
        }
    };

    public BluetoothSteelyardServiceImpl(Context context) {
        this.context = context;
    }

    @Override
    public void connect(SteelyardStatusCallback callback) {
        // Stored before the checks, so a later state change still reaches this callback even if
        // this call returned early.
        statusCallback = callback;
        if (!BluetoothUtils.isBTConnected()) {
            ToastUtils.show("蓝牙未开启，请先打开蓝牙");
            return;
        }
        // An empty or missing address stops here with a toast; no device lookup or connection is
        // attempted.
        steelyardMacAddress = SharePreferenceUtil.getInstance(context).getStringValue("STEELYARD_MAC_ADDRESS");
        if (StringUtils.isEmpty(steelyardMacAddress)) {
            ToastUtils.show("请连接蓝牙电子秤设备");
            return;
        }
        ToastUtils.show("开始连接蓝牙电子秤...");
        // getRemoteDevice builds the device from the stored MAC string. A malformed address throws
        // IllegalArgumentException, which is not caught here.
        BluetoothDevice device = BluetoothAdapter.getDefaultAdapter().getRemoteDevice(steelyardMacAddress);
        bluetoothSteelyardConnectService = new BluetoothSteelyardConnectService(mHandler);
        // The connection attempt runs on a new thread so the caller is not held up; results come
        // back only through mHandler.
        new Thread(() -> {
            bluetoothSteelyardConnectService.connect(device);
        }).start();
    }

    @Override
    public void getStatus(SteelyardStatusCallback callback) {
        // Reads the state through a static getter, so it works even if connect was never called on
        // this instance.
        SteelyardStatusEnum status = SteelyardStatusEnum.convert(BluetoothSteelyardConnectService.getState());
        callback.callback(status, status.getText());
    }

    @Override
    public void disConnect(SteelyardStatusCallback callback) {
        if (bluetoothSteelyardConnectService != null) {
            // Does nothing if connect never got as far as creating the connection service.
            bluetoothSteelyardConnectService.stop();
        }
    }
}
