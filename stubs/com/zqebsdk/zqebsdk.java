package com.zqebsdk;

import android.content.Context;

import java.util.function.Supplier;

/**
 * Stand-in for the ZQ scale SDK (com.zqebsdk), which talks to the scale built into ZQ devices over
 * a serial port. Here the scale is whatever weight source is set with setWeightSource; with none,
 * EB_Connect fails as it does on a device without the scale.
 */
public class zqebsdk {

    private static volatile Supplier<String> weightSource;

    /**
     * @param source gives the current weight in kg as text, or null while there is no reading
     */
    public static void setWeightSource(Supplier<String> source) {
        weightSource = source;
    }

    /**
     * @param portAndBaud such as "ttyS4:9600"
     * @return 0 when connected, -1 when there is no scale
     */
    public int EB_Connect(String portAndBaud, Context context) {
        return weightSource == null ? -1 : 0;
    }

    /**
     * @return {state, weight, tare}: state "0" (stable) and tare "0", or null with no reading
     */
    public String[] EB_GetWeightTare() {
        Supplier<String> source = weightSource;
        String weight = source == null ? null : source.get();
        return weight == null ? null : new String[]{"0", weight, "0"};
    }
}
