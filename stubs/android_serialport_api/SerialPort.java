package android_serialport_api;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Stand-in for android_serialport_api.SerialPort (Google's android-serialport-api, which opens a tty
 * through JNI and sets its speed with termios). This one opens the given device path as a plain
 * file: the speed and flags are ignored, so a reading can be fed through a file or a pipe.
 */
public class SerialPort {

    private final FileInputStream inputStream;
    private final FileOutputStream outputStream;

    public SerialPort(File device, int baudrate, int flags) throws IOException {
        inputStream = new FileInputStream(device);
        outputStream = new FileOutputStream(device, true);
    }

    public InputStream getInputStream() {
        return inputStream;
    }

    public OutputStream getOutputStream() {
        return outputStream;
    }

    public void close() {
        try {
            inputStream.close();
            outputStream.close();
        } catch (IOException ignored) {
        }
    }
}
