/*
 * init() must run before any crash reaches this handler. It stores the application context and the
 * earlier default handler in the singleton, and only then installs itself, so uncaughtException
 * finds the context it writes with already set.
 */
package com.calmeria.ouryue.commonlibrary.exception;

import android.content.Context;
import android.util.Log;

import com.geekdroid.common.config.SystemConfig;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Saves each uncaught exception as a log file in the crash folder under SystemConfig's root dir
 * (in the app's external files folder), then hands it on to the handler that was there before.
 */
public class CrashHandler implements Thread.UncaughtExceptionHandler {
    private static final CrashHandler INSTANCE = new CrashHandler();

    private Context context;
    private Thread.UncaughtExceptionHandler previousHandler;

    private CrashHandler() {
    }

    public static CrashHandler getInstance() {
        return INSTANCE;
    }

    public void init(Context context) {
        this.context = context.getApplicationContext();
        Thread.UncaughtExceptionHandler current = Thread.getDefaultUncaughtExceptionHandler();
        // This skips a repeated init. Recording this handler as its own predecessor would make
        // uncaughtException call itself without end.
        if (current != this) {
            previousHandler = current;
            Thread.setDefaultUncaughtExceptionHandler(this);
        }
    }

    @Override
    public void uncaughtException(Thread thread, Throwable throwable) {
        // The log is written before delegating, because the earlier handler may end the process.
        saveCrashLog(thread, throwable);
        if (previousHandler != null) {
            previousHandler.uncaughtException(thread, throwable);
        }
    }

    private void saveCrashLog(Thread thread, Throwable throwable) {
        File base = context.getExternalFilesDir(null);
        // getExternalFilesDir returns null when shared storage is not available, and the internal
        // files folder is used then.
        if (base == null) {
            base = context.getFilesDir();
        }
        String rootDir = SystemConfig.getSystemRootDir();
        // With no root dir configured, the crash folder sits straight under the chosen base
        // folder.
        File dir = new File(rootDir == null ? base : new File(base, rootDir), "crash");
        // Milliseconds in the name keep two crashes within one second in separate files, and
        // Locale.ROOT keeps the digits ASCII.
        String time = new SimpleDateFormat("yyyyMMdd-HHmmss-SSS", Locale.ROOT).format(new Date());
        // If the folder cannot be made, nothing is recorded and the crash goes straight on to
        // delegation.
        if (!dir.isDirectory() && !dir.mkdirs()) {
            return;
        }
        // PrintWriter swallows write errors, so the catch only sees a failure to open the file.
        try (PrintWriter writer = new PrintWriter(new FileWriter(new File(dir, "crash-" + time + ".log")))) {
            writer.println("thread: " + thread.getName());
            throwable.printStackTrace(writer);
        } catch (IOException e) {
            Log.e("CrashHandler", "crash log not saved", e);
        }
    }
}
