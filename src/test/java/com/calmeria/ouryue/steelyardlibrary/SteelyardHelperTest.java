/*
 * Robolectric tests that the main screen connects the scale that suits the device model, and that
 * leaving the screen disconnects it. A ZQHIQ-R28B model is served by a fake built-in scale whose
 * weight comes from zqebsdk's weight source; other models fall back to a saved Bluetooth scale, or
 * to a wired scale when one is plugged in. Each reading broadcast is collected through
 * SteelyardReadingTest.collectReadings before the test runs.
 */
package com.calmeria.ouryue.steelyardlibrary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothSocket;
import android.content.Intent;

import com.calmeria.ouryue.farmersorder.AppTestBase;
import com.calmeria.ouryue.farmersorder.activity.MainActivity;
import com.calmeria.ouryue.farmersorder.module.mine.activity.WiredSettingActivityTest;
import com.calmeria.ouryue.steelyardlibrary.enumeration.SteelyardStatusEnum;
import com.calmeria.ouryue.steelyardlibrary.enumeration.SteelyardTypeEnum;
import com.geekdroid.common.uitls.SharePreferenceUtil;
import com.zqebsdk.zqebsdk;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowToast;

/** Jobs J1 (the main screen connects the scale for the device model), J2 (the ZQ built-in scale) and J8 (disconnect). */
public class SteelyardHelperTest extends AppTestBase {

    private static final String SCALE = "00:11:22:33:44:55";

    /**
     * Copy-on-write, so the test can stream over readings without a
     * ConcurrentModificationException even if a broadcast is added meanwhile.
     */
    private final List<Intent> readings = new CopyOnWriteArrayList<>();

    @Before
    public void listenForReadings() {
        SteelyardReadingTest.collectReadings(app, readings);
    }

    @After
    public void removeZqScale() {
        // Reset after each test, so the weight source one test sets is not left for the next.
        zqebsdk.setWeightSource(null);
    }

    /** Opens the main screen on a ZQ device whose built-in scale shows that weight, until it is read. */
    private void openMainOnAZqDeviceReading(String kg) {
        ShadowBuild.setBrand("Android");
        // Brand and model together make the app treat the device as ZQ; the first test checks this
        // through the STEELYARD_TYPE extra.
        ShadowBuild.setModel("ZHIQ-R28B");
        // Answers the same weight string each time the built-in scale is asked.
        zqebsdk.setWeightSource(() -> kg);
        openMain();
        // Blocks until the first reading broadcast has arrived, so callers can index
        // readings.get(0).
        await(() -> !readings.isEmpty());
    }

    @Test
    public void j1_j2_onAZqDeviceTheBuiltInScaleIsRead() {
        openMainOnAZqDeviceReading("1.25");
        assertEquals(SteelyardTypeEnum.ZQ, readings.get(0).getSerializableExtra("STEELYARD_TYPE"));
        // The weight string reaches MATCH_DATA unchanged: "1.25" in, "1.25" out.
        assertEquals("1.25", readings.get(0).getStringExtra("MATCH_DATA"));
    }

    @Test
    public void j1_otherDevicesUseBluetoothAndSayWhenNoScaleIsChosen() {
        openMain();
        // The default build is no ZQ model and no scale MAC is saved, so the app asks for a
        // Bluetooth scale.
        assertTrue(ShadowToast.showedToast("请连接蓝牙电子秤设备"));
    }

    @Test
    public void j1_otherDevicesUseTheWiredScaleWhenPluggedIn() {
        WiredSettingActivityTest.plugInWiredScale();
        openMain();
        assertFalse(ShadowToast.showedToast("请连接蓝牙电子秤设备"));
        // the wired scale's service waits for the USB permission answer
        assertTrue(shadowOf(app).getRegisteredReceivers().stream()
                .anyMatch(receiver -> receiver.getIntentFilter().hasAction("com.geekdroid.common.GRANT_USB")));
    }

    @Test
    public void j7_aScaleIsConnectedOnlyWhileItsHeartbeatsCome() {
        SteelyardHelper helper = SteelyardHelper.getInstance(app);
        List<SteelyardStatusEnum> seen = new ArrayList<>();
        helper.getStatus(SteelyardTypeEnum.QSB, (status, msg) -> seen.add(status));
        // Only a broadcast counts as a heartbeat, so a second query still reports DISCONNECT.
        helper.getStatus(SteelyardTypeEnum.QSB, (status, msg) -> seen.add(status)); // asking is no heartbeat
        // An empty STEELYARD_BROADCAST_ACTION intent, limited to the app's own package, serves as
        // the heartbeat.
        app.sendBroadcast(new Intent("STEELYARD_BROADCAST_ACTION").setPackage(app.getPackageName()));
        idle();
        helper.getStatus(SteelyardTypeEnum.QSB, (status, msg) -> seen.add(status));
        // Ends the helper's state so later tests do not start CONNECTED.
        helper.disConnect(null);
        // Two queries before the heartbeat and one after give DISCONNECT, DISCONNECT, CONNECTED,
        // in that order.
        assertEquals(Arrays.asList(SteelyardStatusEnum.DISCONNECT, SteelyardStatusEnum.DISCONNECT, SteelyardStatusEnum.CONNECTED), seen);
    }

    @Test
    public void j8_leavingTheMainScreenDisconnectsTheScale() throws Exception {
        // A saved MAC makes openMain connect over Bluetooth without a scale being picked.
        SharePreferenceUtil.getInstance(app).setStringValue("STEELYARD_MAC_ADDRESS", SCALE); // chosen before
        MainActivity main = openMain();
        await(() -> main.steelyardStatus == SteelyardStatusEnum.CONNECTED);
        // Robolectric hands out one RFCOMM socket for all devices: the scale's link
        BluetoothSocket link = BluetoothAdapter.getDefaultAdapter().getRemoteDevice(SCALE).createRfcommSocketToServiceRecord(UUID.randomUUID());
        assertTrue(link.isConnected());

        closeScreens(); // the main screen goes
        assertTrue(ShadowToast.showedToast("正在回收资源..."));
        assertFalse(link.isConnected());
        // The helper singleton is cleared, so the next getInstance builds a fresh one.
        assertNull(SteelyardHelper.instance);
        for (ShadowApplication.Wrapper receiver : shadowOf(app).getRegisteredReceivers()) {
            assertFalse(receiver.getBroadcastReceiver() instanceof SteelyardHelper.SteelyardBroadcast);
        }
    }

    @Test
    public void j8_leavingStopsReadingTheZqScale() throws Exception {
        openMainOnAZqDeviceReading("1.25");
        closeScreens();
        Thread.sleep(100); // a pass under way ends
        zqebsdk.setWeightSource(() -> "4.44");
        Thread.sleep(400); // five passes of a read loop still running
        idle();
        // A read made after the screens closed would carry "4.44"; none may appear.
        assertTrue(readings.stream().noneMatch(reading -> "4.44".equals(reading.getStringExtra("MATCH_DATA"))));
    }
}
