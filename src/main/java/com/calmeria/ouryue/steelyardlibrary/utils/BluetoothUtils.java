/*
 * Static helpers that report whether the default Bluetooth adapter is enabled and turn it on when
 * it is off.
 */
package com.calmeria.ouryue.steelyardlibrary.utils;

import android.bluetooth.BluetoothAdapter;
import android.util.Log;

public class BluetoothUtils {

    public static boolean isBTConnected() {
        BluetoothAdapter btAdapter = BluetoothAdapter.getDefaultAdapter();
        if (btAdapter != null) {
            return btAdapter.isEnabled();
        }else {
            return false;
        }
    }

    /**
     * Devices without Bluetooth only log an error. An already enabled adapter is left alone.
     */
    public static void openBluetooth() {
        BluetoothAdapter btAdapter = BluetoothAdapter.getDefaultAdapter();

        if (btAdapter == null) {
            Log.e(BluetoothUtils.class.getName(), "--------------- 不支持蓝牙");
            return;
        }

        if (!btAdapter.isEnabled()) {
            btAdapter.enable();
        }
    }

}
