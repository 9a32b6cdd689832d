/*
 * Reads weights from a USB serial scale and republishes them as WXL data broadcasts. The public
 * connect posts the private connect to the main thread. The private connect finds the first probed
 * serial device and requests USB permission if needed; the grant broadcast re-enters the private
 * connect. It then opens port 0 at 9600 baud and starts two threads. ReadThread reads raw bytes
 * and passes them to receive, which hex-dumps them, keeps the first line, filters it and queues
 * it. DispQueueThread then sends each queued value through SteelyardUtils.
 */
package com.calmeria.ouryue.steelyardlibrary.service.impl;

import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbDeviceConnection;
import android.hardware.usb.UsbManager;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.widget.TextView;
import android.widget.Toast;

import com.calmeria.ouryue.commonlibrary.utils.CollectionUtil;
import com.calmeria.ouryue.steelyardlibrary.enumeration.SteelyardTypeEnum;
import com.calmeria.ouryue.steelyardlibrary.service.SteelyardService;
import com.calmeria.ouryue.steelyardlibrary.utils.HexDump;
import com.calmeria.ouryue.steelyardlibrary.utils.SerialInputOutputManager;
import com.calmeria.ouryue.steelyardlibrary.utils.SteelyardUtils;
import com.calmeria.ouryue.steelyardlibrary.wxl.bean.UsbDeviceDriverPort;
import com.calmeria.ouryue.steelyardlibrary.wxl.driver.CustomProber;
import com.calmeria.ouryue.steelyardlibrary.wxl.driver.UsbSerialDriver;
import com.calmeria.ouryue.steelyardlibrary.wxl.driver.UsbSerialPort;
import com.calmeria.ouryue.steelyardlibrary.wxl.driver.UsbSerialProber;
import com.geekdroid.common.uitls.ToastUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedList;
import java.util.List;
import java.util.Queue;

import org.apache.commons.lang3.StringUtils;

/**
 * 有线电子称 称重控制类
 */
public class WXLSteelyardServiceNewImpl implements SteelyardService, SerialInputOutputManager.Listener {

    /**
     * Private action for the USB permission result. The PendingIntent targets this package, and
     * the receiver built in the constructor listens for it.
     */
    private static final String INTENT_ACTION_GRANT_USB = "com.geekdroid.common.GRANT_USB";
    private final BroadcastReceiver broadcastReceiver;
    private final Handler mainLooper;
    private SerialInputOutputManager usbIoManager;
    private Context context;
    /**
     * deviceId is taken from the first probed device in connect. portNum and baudRate are fixed by
     * init to 0 and 9600.
     */
    private int deviceId, portNum, baudRate;
    private boolean withIoManager;

    private UsbSerialPort usbSerialPort;
    private boolean connected = false;

    private TextView receiveText;

    /**
     * Unknown until a request is made, and Requested while the system dialog is open. The grant
     * broadcast then sets Granted or Denied. While Requested or Denied, the public connect does
     * nothing.
     */
    private UsbPermission usbPermission = UsbPermission.Unknown;
    private static final int READ_WAIT_MILLIS = 2000;
    private static final int WRITE_WAIT_MILLIS = 2000;

    private ReadThread readThread;
    private DispQueueThread dispQueue;

    /**
     * 称重控制类
     */
    public WXLSteelyardServiceNewImpl(Context context) {

        this.context = context;
        // When the permission result arrives, this stores the grant and retries the private
        // connect. That retry either opens the device or reports permission denied.
        this.broadcastReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                if (INTENT_ACTION_GRANT_USB.equals(intent.getAction())) {
                    usbPermission = intent.getBooleanExtra(UsbManager.EXTRA_PERMISSION_GRANTED, false)
                            ? UsbPermission.Granted : UsbPermission.Denied;
                    connect();
                }
            }
        };

        // Handler on the main thread. The public connect and the IO-manager callbacks post to it
        // so that connection work and toasts run there.
        this.mainLooper = new Handler(Looper.getMainLooper());
        init();
    }

    private void init() {
        this.portNum = 0;
        this.baudRate = 9600;
        this.withIoManager = false;
        context.registerReceiver(broadcastReceiver, new IntentFilter(INTENT_ACTION_GRANT_USB));
    }

    @Override
    public void onNewData(final byte[] data) {
        // Copies the bytes so the posted task keeps its own array, independent of any later change
        // to data.
        mainLooper.post(() -> receive(Arrays.copyOf(data, data.length)));
    }

    @Override
    public void onRunError(Exception e) {
        mainLooper.post(() -> {
            ToastUtils.show("connection lost: " + e.getMessage());
            disconnect();
        });
    }

    /**
     * 连接
     */
    private void connect() {

        // 1. 拿到USB设备列表
        List<UsbDeviceDriverPort> usbDeviceDriverPortList = getUsbDevices();
        // Only the first port of the first probed device is used. With no serial device attached,
        // deviceId keeps its old value, which is 0 for a new object.
        if (CollectionUtil.isNotEmpty(usbDeviceDriverPortList)) {
            UsbDeviceDriverPort usbDeviceDriverPort = usbDeviceDriverPortList.get(0);
            deviceId = usbDeviceDriverPort.getDevice().getDeviceId();
        }

        // 2. 检查设备
        UsbDevice device = null;
        UsbManager usbManager = (UsbManager) context.getSystemService(Context.USB_SERVICE);
        // Looks the device up again by id. If no attached device has that id, connect stops with a
        // toast.
        for (UsbDevice v : usbManager.getDeviceList().values())
            if (v.getDeviceId() == deviceId)
                device = v;
        if (device == null) {
            ToastUtils.show("connection failed: device not found");
            return;
        }
        // ====================================================================================== //

        // 3. 驱动探针找到驱动
        UsbSerialDriver driver = UsbSerialProber.getDefaultProber().probeDevice(device);
        if (driver == null) {
            driver = CustomProber.getCustomProber().probeDevice(device);
        }
        if (driver == null) {
            ToastUtils.show("connection failed: no driver for device");
            return;
        }

        if (driver.getPorts().size() < portNum) {
            ToastUtils.show("connection failed: not enough ports at device");
            return;
        }
        // ====================================================================================== //

        // 4. 用指定的驱动打开端口
        if (connected) {
            disconnect();
        }
        if (readThread != null) {
            readThread.interrupt();
        }
        if (dispQueue != null) {
            dispQueue.interrupt();
        }
        usbSerialPort = driver.getPorts().get(portNum);
        UsbDeviceConnection usbConnection = usbManager.openDevice(driver.getDevice());
        // Permission is requested at most once per object. From Unknown the state moves to
        // Requested and the method returns. The broadcast then re-enters with Granted or Denied,
        // and a null connection falls through to the failure toasts below.
        if (usbConnection == null && usbPermission == UsbPermission.Unknown && !usbManager.hasPermission(driver.getDevice())) {
            usbPermission = UsbPermission.Requested;
            // FLAG_MUTABLE exists from API 31, and Android 12 and later require a mutability
            // flag on PendingIntents; it must be mutable so the system can add the grant extra.
            int flags = Build.VERSION.SDK_INT >= Build.VERSION_CODES.S ? PendingIntent.FLAG_MUTABLE : 0;
            Intent intent = new Intent(INTENT_ACTION_GRANT_USB);
            intent.setPackage(context.getPackageName());
            PendingIntent usbPermissionIntent = PendingIntent.getBroadcast(context, 0, intent, flags);
            usbManager.requestPermission(driver.getDevice(), usbPermissionIntent);
            return;
        }
        // Tells apart a refused permission and a device that would not open even though permission
        // is held.
        if (usbConnection == null) {
            if (!usbManager.hasPermission(driver.getDevice()))
                ToastUtils.show("connection failed: permission denied");
            else
                ToastUtils.show("connection failed: open failed");
            return;
        }

        // ====================================================================================== //

        // 5. 参数设置，开启电子称通道
        try {
            usbSerialPort.open(usbConnection);
            // 波特率 9600, 8 数据位, 1 停止位, 无校验
            usbSerialPort.setParameters(this.baudRate, 8, 1, 0);
            // withIoManager is false from init, so this block is skipped and data arrives through
            // ReadThread rather than onNewData.
            if (withIoManager) {
                usbIoManager = new SerialInputOutputManager(usbSerialPort, this);
                usbIoManager.start();
            }
            connected = true;

            // 5.2. 启动接收显示线程
            dispQueue = new DispQueueThread();
            dispQueue.start();
            // 5.1. 启动接收线程
            readThread = new ReadThread();
            // Started after dispQueue is assigned, because receive, which runs on this thread,
            // hands each reading to dispQueue.
            readThread.start();

        } catch (Exception e) {
            ToastUtils.show("connection failed: " + e.getMessage());
            disconnect();
        }
    }

    /**
     * Lists one entry per port of every USB device that the default or the custom prober
     * recognises, skipping devices with no driver. For example, a device whose driver exposes 2
     * ports yields entries for ports 0 and 1.
     */
    private List<UsbDeviceDriverPort> getUsbDevices() {

        List<UsbDeviceDriverPort> usbDeviceDriverPortList = new ArrayList<>();

        UsbManager usbManager = (UsbManager) context.getSystemService(Context.USB_SERVICE);
        UsbSerialProber defaultUsbSerialDriver = UsbSerialProber.getDefaultProber();
        UsbSerialProber customUsbSerialDriver = CustomProber.getCustomProber();

        for (final UsbDevice device : usbManager.getDeviceList().values()) {

            // 先用默认探针查找驱动
            UsbSerialDriver driver = defaultUsbSerialDriver.probeDevice(device);
            // 默认探针未找到时使用自定义探针
            if (driver == null) {
                driver = customUsbSerialDriver.probeDevice(device);
            }
            // 记录设备的每个端口
            if (driver != null) {
                for (int port = 0; port < driver.getPorts().size(); port++)
                    usbDeviceDriverPortList.add(new UsbDeviceDriverPort(device, port, driver));
            }
        }

        return usbDeviceDriverPortList;
    }

    /**
     * 电子称 断开链接
     */
    private void disconnect() {
        // Stops the IO manager before closing the port. The permission receiver stays registered
        // and both threads keep running; only disConnect unregisters the receiver, and disConnect
        // or a new connect interrupts the threads.
        connected = false;
        if (usbIoManager != null) {
            usbIoManager.setListener(null);
            usbIoManager.stop();
        }
        usbIoManager = null;
        try {
            usbSerialPort.close();
        } catch (IOException ignored) {
        }
        usbSerialPort = null;
    }

    /**
     * 电子称读取数据
     */
    private void read() {

        if (!connected) {
            Toast.makeText(this.context, "not connected", Toast.LENGTH_SHORT).show();
            return;
        }

        try {
            byte[] buffer = new byte[512];
            // Reads up to 512 bytes, waiting at most READ_WAIT_MILLIS; len sizes the copy passed
            // to receive.
            int len = usbSerialPort.read(buffer, READ_WAIT_MILLIS);
            receive(Arrays.copyOf(buffer, len));
        } catch (IOException e) {
            // when using read with timeout, USB bulkTransfer returns -1 on timeout _and_ errors
            // like connection loss, so there is typically no exception thrown here on error
            ToastUtils.show("connection lost: " + e.getMessage());
            disconnect();
        }
    }

    /**
     * 电子称接收数据
     */
    private void receive(byte[] data) {

        // A zero-length read, such as a timeout that returned no bytes, is dropped here.
        if (data.length <= 0) {
            return;
        }

        String message = HexDump.dumpHexString(data);

        // 数据不能为空时,取第一行的内容
        if (StringUtils.isEmpty(message)) {
            return;
        }

        // 第一行实际的数据
        message = message.substring(0, message.indexOf('\n'));
        // Only a value that passes ignoreData is queued; the hex dump text, not the raw bytes, is
        // what gets filtered and broadcast.
        if (ignoreData(message)) {
            return;
        }

        // 加入数据队列
        dispQueue.AddQueue(message);
    }

    /**
     * 忽略无效数据
     *
     * @return true-忽略 false--有效
     */
    private boolean ignoreData(String message) {

        // 含有 ... 的数据过滤
        if (message.contains("...")) {
            return true;
        }

        // 长度大于6的过滤
        if (message.length() > 6) {
            return true;
        }

        // Keeps the text after the first dot; with no dot, indexOf gives -1 and the whole string
        // stays. Examples: 12.34 becomes 34, length 2, kept; 1.5 becomes 5, ignored; 123456 has
        // length 6 and no dot, ignored; 12 has no dot and length 2, kept.
        message = message.substring(message.indexOf('.') + 1);
        // 点后必须2位小数,其它方式过滤
        return message.length() != 2;
    }

    /**
     * 连接有线电子称
     */
    @Override
    public void connect(final SteelyardStatusCallback callback) {

        // Only Unknown or Granted trigger a connection attempt, posted to the main thread. While a
        // permission request is pending, or after a denial, this returns without effect.
        if (usbPermission == UsbPermission.Unknown || usbPermission == UsbPermission.Granted) {
            mainLooper.post(this::connect);
        }
    }

    /**
     * 电子称断开连接
     */
    @Override
    public void disConnect(SteelyardStatusCallback callback) {
        // Unregisters the receiver on every call, so a second call throws
        // IllegalArgumentException. Unlike disconnect, it also interrupts both threads.
        context.unregisterReceiver(broadcastReceiver);

        connected = false;
        if (usbSerialPort != null) {
            try {
                usbSerialPort.close();
            } catch (IOException e) {
            }
        }
        usbSerialPort = null;

        if (readThread != null) {
            readThread.interrupt();
        }
        if (dispQueue != null) {
            dispQueue.interrupt();
        }
    }

    @Override
    public void getStatus(SteelyardStatusCallback callback) {

    }

    /**
     * 通知电子称收到 一条新的消息
     *
     * @param readMessage 消息内容
     */
    private void DispRecData(String readMessage) {
        // Hands one filtered reading to SteelyardUtils as a WXL data broadcast. It runs on
        // DispQueueThread.
        SteelyardUtils.getInstance().sendDataBroadcast(context, SteelyardTypeEnum.WXL, readMessage);
    }

    /**
     * USB 权限状态
     */
    private enum UsbPermission {Unknown, Requested, Granted, Denied}

    /**
     * ReadThread 接收消息线程
     */
    private class ReadThread extends Thread {

        /**
         * Each pass waits up to READ_WAIT_MILLIS for data and then sleeps 500 ms. Any Throwable,
         * including one from reading a closed or null port, ends the thread.
         */
        @Override
        public void run() {
            super.run();
            // Gives the thread a Looper, which Android needs before code on it creates a Handler
            // or a Toast. Looper.loop is never called.
            Looper.prepare();

            while (!this.isInterrupted()) {

                try {
                    // 读取 数据
                    byte[] buffer = new byte[512];
                    int len = usbSerialPort.read(buffer, READ_WAIT_MILLIS);
                    receive(Arrays.copyOf(buffer, len));

                    try {
                        // 接收线程 休息 500 毫秒
                        Thread.sleep(500);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                        // Thread.sleep clears the interrupted flag when it throws, so the flag is
                        // set again here; otherwise the while condition would never see it.
                        interrupt();
                    }
                } catch (Throwable e) {
                    e.printStackTrace();
                    return;
                }

            }
        }
    }

    /**
     * DispQueueThread 接收显示线程
     */
    private class DispQueueThread extends Thread {

        /**
         * Filled by the reading thread through AddQueue and drained here. Both sides lock on this
         * thread object.
         */
        private Queue<String> QueueList = new LinkedList<>();

        @Override
        public void run() {
            super.run();
            Looper.prepare();

            // With an empty queue the loop polls again at once. It sleeps 200 ms only after
            // delivering a reading, which caps delivery at about five readings per second.
            while (!this.isInterrupted()) {
                // 显示内容
                String recData;
                synchronized (this) {
                    recData = QueueList.poll();
                }

                if (recData != null) {
                    // 显示称重
                    DispRecData(recData);
                    try {
                        // 显示线程 休息 200 毫秒
                        Thread.sleep(200);
                    } catch (Exception e) {
                        e.printStackTrace();
                        interrupt();
                    }
                }
            }
        }

        /**
         * Synchronized on the same monitor as the poll in run, because LinkedList is not
         * thread-safe.
         */
        synchronized public void AddQueue(String ComData) {
            QueueList.add(ComData);
        }
    }

}
