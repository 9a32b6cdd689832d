/*
 * Polls a built-in scale over a serial port through the zqebsdk driver and rebroadcasts each
 * reading. connect opens the port and, on success, starts a background loop that calls readData
 * about every 80 ms. readData hands the weight string to SteelyardUtils through a Handler on the
 * thread that called getSteelyardData. disConnect stops the loop by raising the volatile exit flag
 * that the loop checks.
 */
package com.calmeria.ouryue.steelyardlibrary.service.impl;

import android.content.Context;
import android.os.Handler;
import android.util.Log;

import com.calmeria.ouryue.steelyardlibrary.enumeration.SteelyardTypeEnum;
import com.calmeria.ouryue.steelyardlibrary.service.SteelyardService;
import com.calmeria.ouryue.steelyardlibrary.utils.SteelyardUtils;
import com.sunmi.scalelibrary.ScaleManager;
import com.zqebsdk.zqebsdk;

public class ZQInnerSteelyardServiceImpl implements SteelyardService {

    /**
     * Joined with the baud rate as "port:baud" to form the connection string passed to EB_Connect.
     */
    private static final String port = "ttyS4";
    private static final String baud = "9600";

    private boolean isScaleSuccess;
    private ScaleManager mScaleManager;
    private Context context;

    public static zqebsdk zqeb;
    public int pnet;
    public int net;

    public int getPnet() {
        return pnet;
    }

    public int getNet() {
        return net;
    }

    public void setNet(int net) {
        this.net = net;
    }

    public ZQInnerSteelyardServiceImpl(Context context) {
        zqeb = new zqebsdk();
        this.context = context;
    }

    @Override
    public void connect(SteelyardStatusCallback callback) {
        // EB_Connect returning 0 is treated as success; any other value leaves isScaleSuccess
        // false and starts no polling.
        int ret = zqeb.EB_Connect(String.format("%s:%s", port, baud), context);
        if (ret == 0) {
            isScaleSuccess = true;
            getSteelyardData(context);
        } else {
            isScaleSuccess = false;
        }
    }

    @Override
    public void getStatus(SteelyardStatusCallback callback) {

    }

    @Override
    public void disConnect(SteelyardStatusCallback callback) {
        // Setting the flag lets the polling loop finish its current pass and exit; the loop does
        // not stop at once and may still post one last reading.
        m_bThreadAutoReadExit = true;
        try {
            if (mScaleManager != null) {
                mScaleManager.cancelGetData();
                mScaleManager.onDestroy();
                mScaleManager = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private Handler mHandlerAutoRead = null;
    /**
     * Volatile so that a write from disConnect on another thread is seen by the polling loop.
     */
    private volatile boolean m_bThreadAutoReadExit = true;
    private boolean m_bThreadAutoReadRunning;

    /**
     * The Handler is created on the calling thread, so that thread must have a Looper; readings
     * are posted back to it. Each call starts a new polling thread.
     */
    public void getSteelyardData(final Context context) {
        m_bThreadAutoReadExit = false;
        mHandlerAutoRead = new Handler();
        new Thread(new Runnable() {
            @Override
            public void run() {
                m_bThreadAutoReadRunning = true;
                // readData runs only while isScaleSuccess is true; otherwise the loop just sleeps,
                // checking the exit flag every 80 ms.
                while (!m_bThreadAutoReadExit) {
                    if (isScaleSuccess) {
                        readData();
                    }
                    try {
                        Thread.sleep(80);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
                m_bThreadAutoReadRunning = false;
            }
        }).start();
    }

    private void readData() {
        // 读取重量/皮重
        final String[] ss = zqeb.EB_GetWeightTare();

        if (ss != null) {
            Log.v("mygod", String.format("%s,%s,%s", ss[0], ss[1], ss[2]));

            String strWeight = "";
            // Integer.valueOf throws NumberFormatException if ss[0] is not numeric; nothing here
            // catches it, so the polling thread would end.
            int state = Integer.valueOf(ss[0]);
            // States 0, 1 and 2 all take the weight from ss[1]; any other state leaves strWeight
            // empty. That empty string is still broadcast, and matchValue then yields
            // "matcher_error".
            switch (state) {
                case 0:
                    strWeight = ss[1];
                    String strTare = ss[2];
                    break;
                case 1:
                    strWeight = ss[1];
                    strTare = ss[2];
                    break;
                case 2:
                    strWeight = ss[1];
                    strTare = ss[2];
                    break;
            }

            final String temp = strWeight;
            // Posting keeps the broadcast off the polling thread; temp is a final copy because the
            // Runnable captures it.
            mHandlerAutoRead.post(new Runnable() {
                @Override
                public void run() {
                    SteelyardUtils.getInstance().sendDataBroadcast(context, SteelyardTypeEnum.ZQ, temp);
                }
            });
        }
    }


}
