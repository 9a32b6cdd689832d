package com.calmeria.ouryue.steelyardlibrary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;

import android_serialport_api.util.SerialPortUtil;

import com.calmeria.ouryue.commonlibrary.enumeration.DeviceModelEnum;
import com.calmeria.ouryue.steelyardlibrary.enumeration.SteelyardStatusEnum;
import com.calmeria.ouryue.steelyardlibrary.enumeration.SteelyardTypeEnum;
import com.geekdroid.common.uitls.SharePreferenceUtil;

import java.io.File;
import java.nio.charset.Charset;
import java.nio.file.Files;
import java.nio.file.StandardOpenOption;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** J3, J5, J6: a scale's reading reaches the STEELYARD_BROADCAST_ACTION broadcast with its parsed value. */
@RunWith(RobolectricTestRunner.class)
public class SteelyardReadingTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private Application app;
    private final List<Intent> readings = new ArrayList<>();

    @Before
    public void listenForReadings() {
        app = RuntimeEnvironment.getApplication();
        app.registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                readings.add(intent);
            }
        }, new IntentFilter("STEELYARD_BROADCAST_ACTION"));
    }

    @After
    public void disconnect() {
        SteelyardHelper.getInstance(app).disConnect(null);
    }

    @Test
    public void qsbSerialScaleReadingIsBroadcast() throws Exception {
        File tty = folder.newFile("ttyS1");
        // SerialPortUtil keeps the first port it opens ("/dev/" + name) for the process: open it on the file first
        SerialPortUtil.getInstance(".." + tty.getAbsolutePath());
        SteelyardHelper.getInstance(app).connect(DeviceModelEnum.QSB, (status, msg) -> {
        });

        Files.write(tty.toPath(), "ST,GS, 2.35kg\r\n".getBytes(), StandardOpenOption.APPEND);

        Intent reading = awaitReading();
        assertEquals("2.35", reading.getStringExtra("VALUE"));
        assertEquals(SteelyardTypeEnum.QSB, reading.getSerializableExtra("STEELYARD_TYPE"));
    }

    @Test
    public void bluetoothScaleReadingIsBroadcast() throws Exception {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        shadowOf(adapter).setEnabled(true);
        BluetoothDevice scale = adapter.getRemoteDevice("00:11:22:33:44:55");
        // as BluetoothSettingActivity saves the picked scale
        SharePreferenceUtil.getInstance(app).setStringValue("STEELYARD_MAC_ADDRESS", scale.getAddress());
        List<SteelyardStatusEnum> statuses = new ArrayList<>();
        SteelyardHelper.getInstance(app).connect(SteelyardTypeEnum.BLUETOOTH, (status, msg) -> statuses.add(status));

        // Robolectric hands out one RFCOMM socket for all devices: this end is the scale's
        BluetoothSocket socket = scale.createRfcommSocketToServiceRecord(UUID.randomUUID());
        // a scale that sends its digits in reverse order, marked by '='
        shadowOf(socket).getInputStreamFeeder().write("=05.210".getBytes(Charset.forName("GBK")));

        Intent reading = awaitReading();
        assertEquals("012.50", reading.getStringExtra("VALUE"));
        assertEquals(SteelyardTypeEnum.BLUETOOTH, reading.getSerializableExtra("STEELYARD_TYPE"));
        assertTrue(statuses.contains(SteelyardStatusEnum.CONNECTED));
    }

    private Intent awaitReading() throws InterruptedException {
        for (int i = 0; i < 250 && readings.isEmpty(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue("no reading broadcast", !readings.isEmpty());
        return readings.get(0);
    }
}
