/*
 * Drives the Bluetooth settings screen through Robolectric's Bluetooth and activity shadows.
 * openSettings pairs one named scale and opens the screen from the Mine tab. pick taps a connect
 * button, starts the device picker that was requested, feeds it a discovered device, taps a row
 * and hands the picker's result back by hand. The tests check the saved preferences and the
 * scale's connection state, the printer binding done through the application's service connection,
 * and that no picker opens while Bluetooth is off. PrinterHelper is a singleton, so its state is
 * reset after each test.
 */
package com.calmeria.ouryue.farmersorder.module.mine.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.calmeria.ouryue.PrinterHelper;
import com.calmeria.ouryue.farmersorder.AppTestBase;
import com.calmeria.ouryue.farmersorder.R;
import com.calmeria.ouryue.farmersorder.activity.MainActivity;
import com.calmeria.ouryue.farmersorder.base.BaseApplication;
import com.calmeria.ouryue.farmersorder.common.enumeration.DeviceTypeEnum;
import com.geekdroid.common.uitls.SharePreferenceUtil;

import net.posprinter.service.PosprinterService;

import java.util.Collections;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/** Jobs K4 (Bluetooth settings) and K5 (picking a Bluetooth device); J5 through the picked scale. */
public class BluetoothSettingActivityTest extends AppTestBase {

    /**
     * SCALE is the paired device; FOUND only appears through discovery.
     */
    private static final String SCALE = "00:11:22:33:44:55", FOUND = "66:77:88:99:AA:BB";

    private MainActivity main;

    @After
    public void forgetPrinter() {
        // Without this reset, a printer connected in one test would still read as connected in the
        // next.
        PrinterHelper.getInstance().setXPrinterConnect(false);
        PrinterHelper.getInstance().setMyBinder(null);
    }

    /** Opens the settings from the Mine tab, with one paired device. */
    private BluetoothSettingActivity openSettings() {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        BluetoothDevice paired = adapter.getRemoteDevice(SCALE);
        shadowOf(paired).setName("电子秤");
        // The bonded set makes the picker list the scale under its paired header.
        shadowOf(adapter).setBondedDevices(Collections.singleton(paired));
        main = openMain();
        click(main, R.id.cb_mine);
        click(main, R.id.rl_bluetooth_setting);
        // The settings activity is started from the intent MainActivity sent.
        return start(BluetoothSettingActivity.class, started(main, BluetoothSettingActivity.class));
    }

    /** Taps the button, then the device in the picker's row, and hands the choice back. */
    private Intent pick(BluetoothSettingActivity settings, int button, int row) {
        click(settings, button);
        // The picker is started from the intent it was asked for, which carries the device type
        // the tests check.
        Intent request = started(settings, BluetoothDeviceActivity.class);
        BluetoothDeviceActivity picker = start(BluetoothDeviceActivity.class, request);
        BluetoothDevice found = BluetoothAdapter.getDefaultAdapter().getRemoteDevice(FOUND);
        shadowOf(found).setName("新设备");
        for (int i = 0; i < 2; i++) { // discovery may report a device twice
            // Each broadcast carries the same device; the row count below shows it is listed only
            // once.
            app.sendBroadcast(new Intent(BluetoothDevice.ACTION_FOUND).putExtra(BluetoothDevice.EXTRA_DEVICE, found));
        }
        idle();
        ListView list = picker.findViewById(R.id.lv_device);
        ListAdapter rows = list.getAdapter();
        assertEquals(3, rows.getCount()); // the paired header, the paired scale, the found device
        // Row 1 is the paired scale and row 2 the found device; its connect button picks it and
        // finishes the picker.
        rows.getView(row, null, list).findViewById(R.id.btn_connect).performClick();
        assertTrue(picker.isFinishing());
        // Robolectric does not pass results between activities, so the picker's result code and
        // intent are delivered to the settings screen here.
        shadowOf(settings).receiveResult(request, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        idle();
        return request;
    }

    @Test
    public void k4_k5_pickedScaleIsSavedAndConnected() {
        BluetoothSettingActivity settings = openSettings();
        Intent request = pick(settings, R.id.btn_steelyard_connect, 1);
        assertEquals(DeviceTypeEnum.STEELYARD, request.getSerializableExtra("deviceType"));
        assertEquals(SCALE, SharePreferenceUtil.getInstance(app).getStringValue("STEELYARD_MAC_ADDRESS"));
        assertEquals("电子秤", SharePreferenceUtil.getInstance(app).getStringValue("STEELYARD_NAME"));
        // After saving, the scale connects: the toast names it, and the status and button switch
        // to connected and disconnect.
        await(() -> ShadowToast.showedToast("连接到 电子秤") && "已连接".equals(settings.tvSteelyardStatus.getText().toString()));
        assertEquals("断开", settings.btnSteelyardConnect.getText().toString());
    }

    @Test
    public void k4_k5_pickedPrinterIsWhereTheAppConnectsItsXPrinter() {
        BluetoothSettingActivity settings = openSettings();
        Intent request = pick(settings, R.id.btn_printer_product_connect, 2);
        assertEquals(DeviceTypeEnum.PRINTER, request.getSerializableExtra("deviceType"));
        // The found device's address is stored under the STEELYARD_TYPE key.
        assertEquals(FOUND, SharePreferenceUtil.getInstance(app).getStringValue("STEELYARD_TYPE"));

        // the printer service that BaseApplication bound at start connects to the saved address
        PosprinterService.PrinterBinder binder = (PosprinterService.PrinterBinder) Robolectric.setupService(PosprinterService.class).onBind(null);
        // Gives the binder to the connections declared inside BaseApplication, matched by
        // class-name prefix, as the system would on binding; other connections the app bound are
        // left alone.
        for (ServiceConnection connection : shadowOf(app).getBoundServiceConnections()) {
            if (connection.getClass().getName().startsWith(BaseApplication.class.getName())) {
                connection.onServiceConnected(new ComponentName(app, PosprinterService.class), binder);
            }
        }
        // After that callback, the helper reports the printer connected.
        assertTrue(PrinterHelper.getInstance().isXPrinterConnect());
    }

    @Test
    public void k4_withBluetoothOffNoPickerOpens() {
        main = openMain();
        // Bluetooth is switched off before the settings open, so the warning toast comes at start.
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(false);
        click(main, R.id.cb_mine);
        click(main, R.id.rl_bluetooth_setting);
        BluetoothSettingActivity settings = start(BluetoothSettingActivity.class, started(main, BluetoothSettingActivity.class));
        assertEquals("蓝牙未开启，请打开蓝牙", toast());
        click(settings, R.id.btn_steelyard_connect);
        // No picker intent is sent while Bluetooth is off.
        assertNull(started(settings, BluetoothDeviceActivity.class));
        click(settings, R.id.ll_back);
        assertTrue(settings.isFinishing());
    }
}
