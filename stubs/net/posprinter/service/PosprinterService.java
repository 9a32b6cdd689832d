package net.posprinter.service;

import android.app.Service;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothSocket;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;

import net.posprinter.posprinterface.IMyBinder;
import net.posprinter.posprinterface.ProcessData;
import net.posprinter.posprinterface.TaskCallback;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.UUID;

/**
 * Stand-in for the X-printer SDK's bound service (net.posprinter, a vendor jar that is not served).
 * Its binder is the IMyBinder: it connects to the printer over Bluetooth RFCOMM through the default
 * BluetoothAdapter (Robolectric's shadow under test) and keeps every byte it is asked to send, in
 * place of the printer itself, so a test can read what was printed.
 */
public class PosprinterService extends Service {

    private final PrinterBinder binder = new PrinterBinder();

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    public static class PrinterBinder extends Binder implements IMyBinder {
        /** Serial port profile, the service Bluetooth receipt printers offer. */
        private static final UUID SPP = UUID.fromString("00001101-0000-1000-8000-00805F9B34FB");

        private BluetoothSocket socket;
        private final ByteArrayOutputStream sent = new ByteArrayOutputStream();

        @Override
        public void ConnectBtPort(String btAddress, TaskCallback callback) {
            BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
            if (adapter == null || !adapter.isEnabled() || !BluetoothAdapter.checkBluetoothAddress(btAddress)) {
                callback.OnFailed();
                return;
            }
            try {
                BluetoothSocket next = adapter.getRemoteDevice(btAddress).createRfcommSocketToServiceRecord(SPP);
                next.connect();
                socket = next;
                callback.OnSucceed();
            } catch (IOException e) {
                callback.OnFailed();
            }
        }

        @Override
        public void WriteSendData(TaskCallback callback, ProcessData processData) {
            if (socket == null || !socket.isConnected()) {
                callback.OnFailed();
                return;
            }
            for (byte[] data : processData.processData()) {
                sent.write(data, 0, data.length);
            }
            callback.OnSucceed();
        }

        /** Every byte sent to the printer so far, in order. */
        public byte[] getSentBytes() {
            return sent.toByteArray();
        }
    }
}
