package com.calmeria.ouryue.steelyardlibrary.wxl.driver;

import android.hardware.usb.UsbDeviceConnection;

import java.io.Closeable;
import java.io.IOException;

/**
 * One serial port of a USB serial device.
 */
public interface UsbSerialPort extends Closeable {

    void open(UsbDeviceConnection connection) throws IOException;

    /**
     * @param stopBits 1, 2, or 3 for 1.5
     * @param parity   0 none, 1 odd, 2 even, 3 mark, 4 space
     */
    void setParameters(int baudRate, int dataBits, int stopBits, int parity) throws IOException;

    /**
     * Waits at most timeoutMillis for data.
     *
     * @return the number of bytes read, 0 when none came in time
     */
    int read(byte[] dest, int timeoutMillis) throws IOException;

    @Override
    void close() throws IOException;
}
