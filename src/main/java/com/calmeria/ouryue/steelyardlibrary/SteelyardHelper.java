/*
 * Serves as the process-wide entry point for scale connections. It picks a SteelyardService
 * implementation by scale type, by device model, or by what is attached over USB and Bluetooth. A
 * receiver registered at construction records the arrival time of each STEELYARD_BROADCAST_ACTION
 * broadcast, and getStatus compares that time with the clock for non-Bluetooth scales. disConnect
 * unregisters the receiver and clears the singleton, so the next getInstance builds and registers
 * a fresh helper.
 */
package com.calmeria.ouryue.steelyardlibrary;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbManager;

import androidx.core.content.ContextCompat;

import com.calmeria.ouryue.commonlibrary.enumeration.DeviceModelEnum;
import com.calmeria.ouryue.commonlibrary.utils.BluetoothUtils;
import com.calmeria.ouryue.steelyardlibrary.enumeration.SteelyardStatusEnum;
import com.calmeria.ouryue.steelyardlibrary.enumeration.SteelyardTypeEnum;
import com.calmeria.ouryue.steelyardlibrary.service.SteelyardService;
import com.calmeria.ouryue.steelyardlibrary.service.impl.QSBSteelyardServiceImpl;
import com.calmeria.ouryue.steelyardlibrary.service.impl.WXLSteelyardServiceNewImpl;
import com.calmeria.ouryue.steelyardlibrary.service.impl.ZQInnerSteelyardServiceImpl;
import com.calmeria.ouryue.steelyardlibrary.service.impl.bluetooth.BluetoothSteelyardServiceImpl;
import com.geekdroid.common.uitls.ToastUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Map;

/**
 * 称重组件
 */
public class SteelyardHelper {

    public static SteelyardHelper instance;
    private SteelyardService steelyardService;
    private Context context;
    private SteelyardBroadcast steelyardBroadcast;
    /**
     * Epoch milliseconds of the last scale broadcast. It stays 0 until the first broadcast
     * arrives, so getStatus reports disconnected before any data.
     */
    private long steelyardLastTime = 0;

    private SteelyardHelper(Context context) {
        this.context = context;
        init();
    }

    /**
     * Creates the helper on the first call and keeps that call's context. Later calls return the
     * same object and ignore their context argument.
     */
    public static SteelyardHelper getInstance(Context context) {
        if (instance == null) {
            instance = new SteelyardHelper(context);
        }
        return instance;
    }

    // =========================  private ================================================ //

    /**
     * 初始化
     */
    private void init() {
        initSteelyardBroadcast();
    }

    /**
     * 初始化广播
     */
    private void initSteelyardBroadcast() {
        steelyardBroadcast = new SteelyardBroadcast();
        IntentFilter iFilter = new IntentFilter();
        iFilter.addAction("STEELYARD_BROADCAST_ACTION");
        // Registered as not exported, so broadcasts from other apps do not reach the heartbeat
        // receiver.
        ContextCompat.registerReceiver(context, steelyardBroadcast, iFilter, ContextCompat.RECEIVER_NOT_EXPORTED);
    }

    // ========================= public ================================================ //

    /**
     * 连接电子称
     */
    public void connect(SteelyardService.SteelyardStatusCallback callback) {

        // 1.1. 首先和饱包秤方式连接
        new QSBSteelyardServiceImpl(context).connect(callback);

        // 1.2. 检测到蓝牙并且没有接入有线电子称时连接蓝牙
        if (BluetoothUtils.isBTConnected() && !containWiredSteelyard()) {
            // The QSB service started above is not stored. steelyardService is set here only when
            // Bluetooth is connected and no wired scale matches; otherwise it keeps its previous
            // value.
            steelyardService = new BluetoothSteelyardServiceImpl(context);
            steelyardService.connect(callback);
        }
    }

    /**
     * 连接电子称
     */
    public void connect(SteelyardTypeEnum type, SteelyardService.SteelyardStatusCallback callback) {

        // WXL is chosen only when containWiredSteelyard finds the scale; otherwise a toast asks
        // the user to attach it and nothing connects. A null type or an unlisted type does
        // nothing.
        if (SteelyardTypeEnum.BLUETOOTH == type) {
            steelyardService = new BluetoothSteelyardServiceImpl(context);
            steelyardService.connect(callback);

        } else if (SteelyardTypeEnum.QSB == type) {
            steelyardService = new QSBSteelyardServiceImpl(context);
            steelyardService.connect(callback);
        } else if (SteelyardTypeEnum.WXL == type) {

            if (containWiredSteelyard()) {
                steelyardService = new WXLSteelyardServiceNewImpl(context);
                steelyardService.connect(callback);
            } else {
                ToastUtils.show("请先连接有线电子秤");
            }
        } else if (SteelyardTypeEnum.ZQ == type) {
            steelyardService = new ZQInnerSteelyardServiceImpl(context);
            steelyardService.connect(callback);
        }
    }

    /**
     * For BLUETOOTH the query goes to the current service, and the callback is not invoked if no
     * service exists yet. Every other type is answered from the heartbeat time alone.
     */
    public void getStatus(SteelyardTypeEnum type, SteelyardService.SteelyardStatusCallback callback) {

        if (SteelyardTypeEnum.BLUETOOTH == type) {
            if (steelyardService != null) {
                steelyardService.getStatus(callback);
            }
        } else {
            // 4 秒内收到过数据广播即视为已连接
            long currentTime = Calendar.getInstance().getTimeInMillis();
            // Non-Bluetooth types report CONNECTED when the last heartbeat was at most 4000 ms
            // ago. Example: with a heartbeat at t=10000, a query at t=13500 gives 3500 and reports
            // connected, while a query at t=14500 gives 4500 and reports disconnected.
            if ((currentTime - steelyardLastTime) <= 4000) {
                callback.callback(SteelyardStatusEnum.CONNECTED, SteelyardStatusEnum.CONNECTED.getText());
            } else {
                callback.callback(SteelyardStatusEnum.DISCONNECT, SteelyardStatusEnum.DISCONNECT.getText());
            }
        }
    }

    /**
     * 取消连接
     */
    public void disConnect(SteelyardService.SteelyardStatusCallback callback) {
        // Unregisters the heartbeat receiver, stops the current service, then clears the singleton
        // so a later getInstance registers again. Calling this twice on the same helper makes
        // unregisterReceiver throw IllegalArgumentException.
        context.unregisterReceiver(steelyardBroadcast);
        if (steelyardService != null) {
            steelyardService.disConnect(null);
        }
        instance = null;
    }

    /**
     * 按设备型号连接电子称
     *
     * @param type     设备型号
     * @param callback 反馈函数
     */
    public void connect(DeviceModelEnum type, SteelyardService.SteelyardStatusCallback callback) {
        // ZQ and ZQ_NEW map to the ZQ scale and QSB maps to the QSB scale. Any other model,
        // including null, picks WXL when the wired USB scale is attached and Bluetooth otherwise.
        if (DeviceModelEnum.ZQ == type || DeviceModelEnum.ZQ_NEW == type) {
            this.connect(SteelyardTypeEnum.ZQ, callback);
        } else if (DeviceModelEnum.QSB == type) {
            this.connect(SteelyardTypeEnum.QSB, callback);
        } else {
            if (containWiredSteelyard()) {
                this.connect(SteelyardTypeEnum.WXL, callback);
            } else {
                this.connect(SteelyardTypeEnum.BLUETOOTH, callback);
            }
        }
    }

    /**
     * 获取USB设备列表
     *
     * @return USB列表
     */
    private List<UsbDevice> getUsbDeviceList() {
        // Returns null rather than an empty list when the USB service is unavailable;
        // containWiredSteelyard checks for both.
        List<UsbDevice> deviceList = null;
        UsbManager manager = (UsbManager) context.getSystemService(Context.USB_SERVICE);
        if (manager != null) {
            Map<String, UsbDevice> usbDevices = manager.getDeviceList();
            deviceList = new ArrayList<>(usbDevices.values());
        }
        return deviceList;
    }

    /**
     * 是否有线电子称
     */
    public boolean containWiredSteelyard() {
        // True only if some attached USB device passes isWXLUSBDevice; a null or empty device list
        // gives false.
        List<UsbDevice> usbDeviceList = this.getUsbDeviceList();
        // 有可做电子秤的USB设备
        if (usbDeviceList != null && usbDeviceList.size() > 0) {
            // 遍历可用的设备
            for (UsbDevice dev : usbDeviceList) {
                if (this.isWXLUSBDevice(dev)) {
                    // 找到有线电子称 返回true
                    return true;
                }
            }
        }

        return false;
    }

    /**
     * USB设备是否为有线电子称
     *
     * @param dev USB 设备
     * @return true-是有线电子称
     */
    public boolean isWXLUSBDevice(UsbDevice dev) {
        if (dev == null) {
            return false;
        }
        int productId = dev.getProductId();
        int vendorId = dev.getVendorId();
        // Matches exactly one product and vendor id pair, given in decimal. Any other device, even
        // one from the same vendor, is not treated as the wired scale.
        return productId == 8963 && vendorId == 1659;
    }

    /*--------------------------------------广播接收器-------------------------------------------*/

    /**
     * 广播接收器
     */
    public class SteelyardBroadcast extends BroadcastReceiver {

        /**
         * Any broadcast with the registered action counts as a heartbeat. Only its arrival time is
         * used; the intent's contents are not read.
         */
        @Override
        public void onReceive(Context context, Intent intent) {

            // 1. 电子称在线心跳设置
            steelyardLastTime = Calendar.getInstance().getTimeInMillis();
        }

    }

}
