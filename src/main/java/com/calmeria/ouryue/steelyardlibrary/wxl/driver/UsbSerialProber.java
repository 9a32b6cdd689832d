package com.calmeria.ouryue.steelyardlibrary.wxl.driver;

import android.hardware.usb.UsbDevice;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Function;

/**
 * 驱动探针: finds the driver of a USB device by its vendor and product id.
 */
public class UsbSerialProber {

    private final Map<String, Function<UsbDevice, UsbSerialDriver>> probeTable;

    public UsbSerialProber(Map<String, Function<UsbDevice, UsbSerialDriver>> probeTable) {
        this.probeTable = probeTable;
    }

    /**
     * No generic drivers ship with this library: the chip of the wired scale is in CustomProber.
     */
    public static UsbSerialProber getDefaultProber() {
        return new UsbSerialProber(new HashMap<>());
    }

    public static String key(int vendorId, int productId) {
        return vendorId + ":" + productId;
    }

    /**
     * @return the driver for the device, or null when no driver knows it
     */
    public UsbSerialDriver probeDevice(UsbDevice device) {
        Function<UsbDevice, UsbSerialDriver> driver = probeTable.get(key(device.getVendorId(), device.getProductId()));
        return driver == null ? null : driver.apply(device);
    }
}
