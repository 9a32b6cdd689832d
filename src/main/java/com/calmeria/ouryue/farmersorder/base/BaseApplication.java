/*
 * Application start-up. It installs MultiDex, initialises the local cache, and fills the server
 * host and H5 address from manifest meta-data when they are not already set. It then sets system
 * config, crash handling, printers and the shared preference service. Printer setup starts the
 * Sunmi built-in printer service and binds the Bluetooth printer service. When that binding
 * connects, the binder is stored in PrinterHelper and a connection to the saved address is tried,
 * with the result recorded as PrinterHelper's connect flag.
 */
package com.calmeria.ouryue.farmersorder.base;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.text.TextUtils;
import android.util.Log;

import androidx.multidex.MultiDex;

import com.calmeria.ouryue.PrinterHelper;
import com.calmeria.ouryue.commonlibrary.exception.CrashHandler;
import com.calmeria.ouryue.commonlibrary.utils.SharePreferenceService;
import com.calmeria.ouryue.farmersorder.component.utils.LocalCacheUtils;
import com.calmeria.ouryue.utils.SunmiPrintHelper;
import com.geekdroid.common.config.SystemConfig;
import com.geekdroid.common.uitls.AppUtils;
import com.geekdroid.common.uitls.SharePreferenceUtil;

import java.util.Objects;

import net.posprinter.posprinterface.IMyBinder;
import net.posprinter.posprinterface.TaskCallback;
import net.posprinter.service.PosprinterService;

public class BaseApplication extends Application {

    /**
     * Set in onCreate from the RELEASE_CHANNEL meta-data, unless it is already non-empty at
     * start-up.
     */
    public static String DEV_HOST = "";


    public static String H5_URL = "";

    /**
     * Binder used for the Bluetooth connect call. setBinder copies it from PrinterHelper.
     */
    private IMyBinder iMyBinder;

    @Override
    public void onCreate() {
        // MultiDex.install runs before super.onCreate so classes in secondary dex files can be
        // loaded for the rest of start-up.
        initMultiDex();
        super.onCreate();
        LocalCacheUtils.getInstance().init(this);
        if (TextUtils.isEmpty(DEV_HOST)) {
            DEV_HOST = AppUtils.getMetaValue(this, "RELEASE_CHANNEL");
        }
        if (TextUtils.isEmpty(H5_URL)) {
            H5_URL = AppUtils.getMetaValue(this, "RELEASE_H5_CHANNEL");
        }
        init();
    }

    /**
     * 设置方法数限制
     */
    private void initMultiDex() {
        MultiDex.install(getApplicationContext());
    }

    private void init() {
        // 设置debug及根目录
        SystemConfig.setDebug(false);
        SystemConfig.setSystemRootDir("ouryue-farmer-order");

        // 崩溃日志收集
        initBugly();
        initCrash();

        // 初始化打印机
        initPrinter();

        //初始化SharePreferenceService
        SharePreferenceService.getInstance().init(getApplicationContext());
    }

    private void initPrinter() {
        // 商米内置打印机
        SunmiPrintHelper.getInstance().initSunmiPrinterService(this);

        // 蓝牙打印机
        initBlueConnectionService();


    }

    /**
     * 初始化蓝牙服务
     */
    private void initBlueConnectionService() {
        // This connection only stores the binder and then tries the saved printer. A disconnect is
        // only logged and does not clear PrinterHelper's binder.
        ServiceConnection conn = new ServiceConnection() {
            @Override
            public void onServiceDisconnected(ComponentName name) {
                Log.e("myBinder", "disconnect");
            }

            @Override
            public void onServiceConnected(ComponentName name, IBinder service) {
                // This local variable shadows the field, so the field stays unset here.
                // connectBluePrinter then fills the field from PrinterHelper through setBinder,
                // which is why the binder must be stored in PrinterHelper first.
                IMyBinder iMyBinder = (IMyBinder) service;
                PrinterHelper.getInstance().setMyBinder(iMyBinder);
                Log.e("myBinder", "connect");
                // 初始化连接打印机
                connectBluePrinter();
            }
        };
        Intent intent = new Intent(this, PosprinterService.class);
        // BIND_AUTO_CREATE starts the service if needed. onServiceConnected is called later on the
        // main thread, not during this call.
        bindService(intent, conn, BIND_AUTO_CREATE);
    }

    /**
     * 获取打印机地址
     */
    private String getPrinterAddress() {
        // 读取保存在本地的打印机
        return SharePreferenceUtil.getInstance(Objects.requireNonNull(this)).getStringValue("STEELYARD_TYPE");
    }

    /**
     * 连接蓝牙打印机
     */
    private void connectBluePrinter() {
        String address = getPrinterAddress();
        // When called from onServiceConnected, PrinterHelper already holds the binder, so
        // setBinder only copies it into the field and does not bind again.
        setBinder();
        // If PrinterHelper has no binder yet, setBinder starts a second bind and this call returns
        // without connecting. That later bind stores the binder but does not try the connection
        // again.
        if (iMyBinder == null) return;
        // The result comes back through the callback. Success stores the binder again and marks
        // the printer connected, while failure sets the flag to false.
        iMyBinder.ConnectBtPort(address, new TaskCallback() {
            @Override
            public void OnSucceed() {
                PrinterHelper.getInstance().setMyBinder(iMyBinder);
                PrinterHelper.getInstance().setXPrinterConnect(true);
            }

            @Override
            public void OnFailed() {
                PrinterHelper.getInstance().setXPrinterConnect(false);
            }
        });
    }

    private void setBinder() {
        iMyBinder = PrinterHelper.getInstance().getMyBinder();
        if (iMyBinder == null) {
            //绑定服务连接打印机
            ServiceConnection conn = new ServiceConnection() {
                @Override
                public void onServiceDisconnected(ComponentName name) {
                    Log.e("myBinder", "disconnect");

                }

                @Override
                public void onServiceConnected(ComponentName name, IBinder service) {
                    iMyBinder = (IMyBinder) service;
                    PrinterHelper.getInstance().setMyBinder(iMyBinder);
                    Log.e("myBinder", "connect");

                }
            };

            //绑定服务语句
            Intent intent = new Intent(this, PosprinterService.class);
            bindService(intent, conn, BIND_AUTO_CREATE);

        }

    }


    /**
     * 初始化crash相关
     */
    private void initCrash() {
        // CrashHandler is a single shared instance, set up here once with the application context.
        CrashHandler crashHandler = CrashHandler.getInstance();
        crashHandler.init(getApplicationContext());
    }

    private void initBugly() {
    }
}
