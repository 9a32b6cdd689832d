package com.calmeria.ouryue.steelyardlibrary.wxl.bean;

import android.hardware.usb.UsbDevice;

import com.calmeria.ouryue.steelyardlibrary.wxl.driver.UsbSerialDriver;

/**
 * A USB device with one of its serial ports and the driver that found it.
 */
public class UsbDeviceDriverPort {

    private UsbDevice device;
    private int port;
    private UsbSerialDriver driver;

    public UsbDeviceDriverPort(UsbDevice device, int port, UsbSerialDriver driver) {
        this.device = device;
        this.port = port;
        this.driver = driver;
    }

    public UsbDevice getDevice() {
        return device;
    }
}
