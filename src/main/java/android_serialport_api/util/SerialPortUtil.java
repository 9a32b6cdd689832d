/*
 * Opens one serial device through a lazily created singleton and delivers its input to a listener
 * on a background thread. onCreate opens the port, takes both streams and starts ReadThread.
 * ReadThread reads chunks and passes them to OnDataReceiveListener until closeSerialPort sets
 * isStop, interrupts the thread and closes the port.
 */
package android_serialport_api.util;

import android_serialport_api.SerialPort;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * <p>
 * 功能描述：  串口工具 <br>
 * </p>
 */
public class SerialPortUtil{
    
    private static SerialPortUtil portUtil;

    private SerialPort mSerialPort = null;

    private OutputStream mOutputStream;
    private InputStream mInputStream;

    private ReadThread mReadThread;

    private String path = "/dev/ttyS3";

    private int baudrate = 9600;

    private OnDataReceiveListener onDataReceiveListener = null;

    private boolean isStop = false;

    public void setOnDataReceiveListener(
            OnDataReceiveListener dataReceiveListener) {
        onDataReceiveListener = dataReceiveListener;
    }

    /**
     * Only the first call opens a device, at "/dev/" plus type: "ttyS3" opens /dev/ttyS3. Later
     * calls return the same object and ignore their type.
     */
    public static SerialPortUtil getInstance(String type){
        if(portUtil==null){
            portUtil = new SerialPortUtil();
            portUtil.onCreate("/dev/"+type);
        }
        return  portUtil;
    }

    public void onCreate(String path) {
        try {
            // Any failure here is printed and swallowed, so the streams can stay null and no
            // reader thread runs.
            mSerialPort = new SerialPort(new File(path), baudrate, 0);
            mOutputStream = mSerialPort.getOutputStream();
            mInputStream = mSerialPort.getInputStream();
            mReadThread = new ReadThread();
            // Reset before start so that a reader created after closeSerialPort does not exit on
            // its first check.
            isStop = false;
            mReadThread.start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns true only when the array reached the output stream without an IOException, and false
     * when the port never opened.
     */
    private boolean sendData(byte[] arrBuf) {
        boolean result = false;
        try {
            if (null != mOutputStream) {
                mOutputStream.write(arrBuf);
                result = true;
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return result;
    }


    public void closeSerialPort() {
        isStop = true;
        if (mReadThread!=null){
            mReadThread.interrupt();//停
        }
        if (mSerialPort != null) {
            try {
                mSerialPort.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private class ReadThread extends Thread {

        @Override
        public void run() {
            super.run();
            while(!isStop && !isInterrupted()) {
                try {
                    if (mInputStream == null) return;
                    // A new 512-byte buffer is made on each pass, so the listener may keep the
                    // array, though only its first size bytes hold data. The listener runs on this
                    // reader thread.
                    byte[] buffer = new byte[512];
                    int size = mInputStream.read(buffer);
                    if (size > 0) {
                        if (null != onDataReceiveListener) {
                            onDataReceiveListener.onSerialDataReceive(buffer,
                                    size);
                        }
                    }
                    Thread.sleep(10);
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            }
        }
    }

    public interface OnDataReceiveListener {
        void onSerialDataReceive(byte[] buffer, int size);
    }

}
