/*
 * Checks the wired scale settings screen opened from the Mine tab. A reading broadcast through
 * SteelyardUtils must turn the status to connected and show the value. The connect button must
 * warn until a USB scale is present. plugInWiredScale builds that USB device with the platform's
 * constructors and registers it with Robolectric's USB manager; it is public static so other tests
 * can plug the scale in too.
 */
package com.calmeria.ouryue.farmersorder.module.mine.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.hardware.usb.IUsbSerialReader;
import android.hardware.usb.UsbConfiguration;
import android.hardware.usb.UsbConstants;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbEndpoint;
import android.hardware.usb.UsbInterface;
import android.hardware.usb.UsbManager;
import android.os.Parcelable;

import com.calmeria.ouryue.farmersorder.AppTestBase;
import com.calmeria.ouryue.farmersorder.R;
import com.calmeria.ouryue.farmersorder.activity.MainActivity;
import com.calmeria.ouryue.steelyardlibrary.enumeration.SteelyardTypeEnum;
import com.calmeria.ouryue.steelyardlibrary.utils.SteelyardUtils;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Job K6 (wired scale settings) and J4 (the wired USB scale connects). */
public class WiredSettingActivityTest extends AppTestBase {

    /** Plugs in the wired scale's USB serial chip (PL2303: vendor 1659, product 8963) with its bulk-in endpoint. */
    public static void plugInWiredScale() {
        // One vendor-specific interface holds the device's single endpoint.
        UsbInterface serial = new UsbInterface(0, 0, null, UsbConstants.USB_CLASS_VENDOR_SPEC, 0, 0);
        // Address 0x83 has the direction bit 0x80 set, so it is IN endpoint number 3, bulk, with
        // 64-byte packets.
        serial.setEndpoints(new Parcelable[]{new UsbEndpoint(0x83, UsbConstants.USB_ENDPOINT_XFER_BULK, 64, 0)});
        UsbConfiguration configuration = new UsbConfiguration(1, null, 0, 0);
        configuration.setInterfaces(new Parcelable[]{serial});
        // The device path, ids, names and one configuration give the USB manager a device it can
        // list.
        UsbDevice scale = new UsbDevice.Builder("/dev/bus/usb/001/002", 1659, 8963, 0, 0, 0, "Prolific", "USB-Serial", "1.0",
                new UsbConfiguration[]{configuration}, "1", false, false, false, false, false).build(new IUsbSerialReader.Stub() {
                    @Override
                    public String getSerial(String packageName) {
                        return "1";
                    }
                });
        UsbManager usb = (UsbManager) RuntimeEnvironment.getApplication().getSystemService(Context.USB_SERVICE);
        // The true flag grants the app permission for the device, so opening it needs no
        // permission request.
        shadowOf(usb).addOrUpdateUsbDevice(scale, true);
    }

    private WiredSettingActivity openWiredSettings() {
        MainActivity main = openMain();
        click(main, R.id.cb_mine);
        click(main, R.id.rl_wired_setting);
        return start(WiredSettingActivity.class, started(main, WiredSettingActivity.class));
    }

    @Test
    public void k6_scaleReadingsShowItConnectedWithTheValue() {
        WiredSettingActivity wired = openWiredSettings();
        assertEquals("未连接", wired.tvSteelyardStatus.getText().toString());
        // A WXL reading alone marks the scale connected; no USB device is plugged in for this
        // test.
        SteelyardUtils.getInstance().sendDataBroadcast(app, SteelyardTypeEnum.WXL, "12.34");
        idle();
        assertEquals("已连接", wired.tvSteelyardStatus.getText().toString());
        assertEquals("电子秤读数:12.34", wired.tvSteelyardValue.getText().toString());
        assertEquals("断开", wired.btnSteelyardConnect.getText().toString());
        click(wired, R.id.ll_back);
        assertTrue(wired.isFinishing());
    }

    @Test
    public void k6_j4_connectOpensTheWiredScaleOnlyWhenPluggedIn() {
        WiredSettingActivity wired = openWiredSettings();
        click(wired, R.id.btn_steelyard_connect);
        assertEquals("请先连接有线电子秤", toast());

        plugInWiredScale();
        // Clears the earlier warning, so the null check below sees only toasts from the second
        // tap.
        ShadowToast.reset();
        click(wired, R.id.btn_steelyard_connect);
        assertNull(toast()); // no "connection failed: ..."
    }
}
