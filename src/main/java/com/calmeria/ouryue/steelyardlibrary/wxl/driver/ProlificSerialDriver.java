/*
 * Drives the PL2303's single port for the wired scale. open claims interface 0, picks its bulk-in
 * endpoint and raises DTR and RTS. setParameters then sends the line coding, and read pulls bytes
 * from the bulk-in endpoint. open must come before setParameters and read, and close returns the
 * port to its unopened state so it can be opened again.
 */
package com.calmeria.ouryue.steelyardlibrary.wxl.driver;

import android.hardware.usb.UsbConstants;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbDeviceConnection;
import android.hardware.usb.UsbEndpoint;
import android.hardware.usb.UsbInterface;
import android.os.SystemClock;

import java.io.IOException;
import java.util.Collections;
import java.util.List;

/**
 * Prolific PL2303 USB serial chip (the wired scale's): one port, read over its bulk-in endpoint,
 * line settings through the CDC class requests that the chip accepts.
 */
public class ProlificSerialDriver implements UsbSerialDriver {

    /**
     * bmRequestType 0x21 means host to device, class request, interface recipient.
     */
    private static final int REQUEST_TYPE_CLASS_OUT = 0x21;
    private static final int SET_LINE_CODING = 0x20;
    private static final int SET_CONTROL_LINE_STATE = 0x22;
    /**
     * Control line state bits: bit 0 is DTR and bit 1 is RTS, so 0x03 sets both.
     */
    private static final int CONTROL_DTR_RTS = 0x03;
    private static final int CONTROL_TIMEOUT_MILLIS = 5000;

    private final UsbDevice device;
    /**
     * Created once per driver, so getPorts returns this same port on every call.
     */
    private final UsbSerialPort port = new ProlificSerialPort();

    public ProlificSerialDriver(UsbDevice device) {
        this.device = device;
    }

    @Override
    public UsbDevice getDevice() {
        return device;
    }

    @Override
    public List<UsbSerialPort> getPorts() {
        return Collections.singletonList(port);
    }

    private class ProlificSerialPort implements UsbSerialPort {

        private UsbDeviceConnection connection;
        private UsbInterface usbInterface;
        private UsbEndpoint readEndpoint;

        @Override
        public void open(UsbDeviceConnection connection) throws IOException {
            if (this.connection != null) {
                throw new IOException("Already open");
            }
            // Only interface 0 is used, and the control requests address index 0 as well.
            usbInterface = device.getInterface(0);
            if (!connection.claimInterface(usbInterface, true)) {
                throw new IOException("Could not claim interface");
            }
            // If the interface has several bulk-in endpoints, the last one found is kept.
            for (int i = 0; i < usbInterface.getEndpointCount(); i++) {
                UsbEndpoint endpoint = usbInterface.getEndpoint(i);
                if (endpoint.getType() == UsbConstants.USB_ENDPOINT_XFER_BULK && endpoint.getDirection() == UsbConstants.USB_DIR_IN) {
                    readEndpoint = endpoint;
                }
            }
            if (readEndpoint == null) {
                // Released before the throw so the interface is not left claimed.
                connection.releaseInterface(usbInterface);
                throw new IOException("No bulk-in endpoint");
            }
            // Set only after the interface and endpoint checks pass, so those failures leave the
            // port unopened. control on the next line reads this field, so it must be set first.
            this.connection = connection;
            control(SET_CONTROL_LINE_STATE, CONTROL_DTR_RTS, null);
        }

        @Override
        public void setParameters(int baudRate, int dataBits, int stopBits, int parity) throws IOException {
            // Line coding: baud rate (4 bytes, little endian), stop bits (0: 1, 1: 1.5, 2: 2), parity, data bits
            int stopBitsCode = stopBits == 1 ? 0 : stopBits == 3 ? 1 : 2;
            // Example: 9600 baud is 0x2580, sent as 0x80, 0x25, 0x00, 0x00. stopBits 1 gives code
            // 0, 3 gives 1 and any other value gives 2. parity and dataBits are sent as given,
            // each cut to one byte.
            byte[] lineCoding = {(byte) baudRate, (byte) (baudRate >> 8), (byte) (baudRate >> 16), (byte) (baudRate >> 24),
                    (byte) stopBitsCode, (byte) parity, (byte) dataBits};
            control(SET_LINE_CODING, 0, lineCoding);
        }

        @Override
        public int read(byte[] dest, int timeoutMillis) throws IOException {
            if (connection == null) {
                throw new IOException("Not open");
            }
            // bulkTransfer gives -1 on a timeout as well as on an error; an early -1 is an error
            long start = SystemClock.elapsedRealtime();
            int nread = connection.bulkTransfer(readEndpoint, dest, dest.length, timeoutMillis);
            // Example with a 200 ms timeout: a -1 after 50 ms throws, while a -1 after 200 ms
            // counts as a timeout and returns 0. With a timeout of 0 or less, any -1 throws.
            if (nread < 0 && (timeoutMillis <= 0 || SystemClock.elapsedRealtime() - start < timeoutMillis)) {
                throw new IOException("Bulk read failed");
            }
            // Never negative; 0 means no data arrived this time.
            return Math.max(nread, 0);
        }

        @Override
        public void close() throws IOException {
            // Closing a port that was never opened, or is already closed, throws.
            if (connection == null) {
                throw new IOException("Already closed");
            }
            connection.releaseInterface(usbInterface);
            connection.close();
            // Cleared so that open can be called again.
            connection = null;
        }

        private void control(int request, int value, byte[] data) throws IOException {
            int length = data == null ? 0 : data.length;
            // controlTransfer returns a negative value on failure. Index 0 is the interface
            // claimed in open.
            if (connection.controlTransfer(REQUEST_TYPE_CLASS_OUT, request, value, 0, data, length, CONTROL_TIMEOUT_MILLIS) < 0) {
                throw new IOException("Control transfer 0x" + Integer.toHexString(request) + " failed");
            }
        }
    }
}
