package com.calmeria.ouryue.steelyardlibrary.wxl.driver;

import android.hardware.usb.UsbDevice;

import java.util.List;

/**
 * USB 串口驱动: the serial ports of one USB device.
 */
public interface UsbSerialDriver {

    UsbDevice getDevice();

    List<UsbSerialPort> getPorts();
}
