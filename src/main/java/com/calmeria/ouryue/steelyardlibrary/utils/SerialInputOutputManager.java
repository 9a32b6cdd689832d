/*
 * Runs a read loop over one UsbSerialPort on the thread that start creates and passes each
 * non-empty read to the current listener. stop only lowers the flag the loop checks. An exception
 * from read ends the loop and goes to onRunError.
 */
package com.calmeria.ouryue.steelyardlibrary.utils;

import com.calmeria.ouryue.steelyardlibrary.wxl.driver.UsbSerialPort;

import java.util.Arrays;

/**
 * Reads a USB serial port on its own thread and hands each chunk of data to the listener.
 */
public class SerialInputOutputManager implements Runnable {

    /**
     * This is how long each read may wait. The loop checks running only between reads, so a stop
     * takes effect once the current read returns.
     */
    private static final int READ_WAIT_MILLIS = 200;

    private final UsbSerialPort serialPort;
    private volatile Listener listener;
    private volatile boolean running;

    public SerialInputOutputManager(UsbSerialPort serialPort, Listener listener) {
        this.serialPort = serialPort;
        this.listener = listener;
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public void start() {
        running = true;
        new Thread(this, SerialInputOutputManager.class.getSimpleName()).start();
    }

    /**
     * This does not close the port or wait for the thread to end.
     */
    public void stop() {
        running = false;
    }

    /**
     * Reads until stop; a read error ends the loop and goes to onRunError.
     */
    @Override
    public void run() {
        byte[] buffer = new byte[512];
        try {
            while (running) {
                int len = serialPort.read(buffer, READ_WAIT_MILLIS);
                // Read once into a local variable, so a concurrent setListener(null) cannot slip
                // in between the null check and the call.
                Listener current = listener;
                if (len > 0 && current != null) {
                    // Gives the listener its own copy, because the next read overwrites buffer.
                    current.onNewData(Arrays.copyOf(buffer, len));
                }
            }
        } catch (Exception e) {
            running = false;
            Listener current = listener;
            if (current != null) {
                current.onRunError(e);
            }
        }
    }

    public interface Listener {

        void onNewData(byte[] data);

        void onRunError(Exception e);
    }
}
