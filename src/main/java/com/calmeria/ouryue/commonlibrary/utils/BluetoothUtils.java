/*
 * Checks only that a default Bluetooth adapter exists and is switched on, not a connection.
 */
package com.calmeria.ouryue.commonlibrary.utils;

import android.bluetooth.BluetoothAdapter;

public class BluetoothUtils {
    // 蓝牙是否已开启
    public static boolean isBTConnected(){
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        // Without Bluetooth hardware the adapter is null, giving false.
        return adapter != null && adapter.isEnabled();
    }
}
