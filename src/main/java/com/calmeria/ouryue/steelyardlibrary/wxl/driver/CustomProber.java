package com.calmeria.ouryue.steelyardlibrary.wxl.driver;

import android.hardware.usb.UsbDevice;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Function;

/**
 * 自定义探针: the USB serial chips of the supported wired scales.
 */
public class CustomProber {

    public static UsbSerialProber getCustomProber() {
        Map<String, Function<UsbDevice, UsbSerialDriver>> probeTable = new HashMap<>();
        // 有线电子秤: Prolific PL2303, vendor 0x067B, product 0x2303
        probeTable.put(UsbSerialProber.key(1659, 8963), ProlificSerialDriver::new);
        return new UsbSerialProber(probeTable);
    }
}
