/*
 * Checks that CrashHandler, already the default handler when the application starts, writes a log
 * file for an exception no thread catches and then passes the exception on to the handler it
 * replaced. A recording handler is put in as the default and CrashHandler is initialised on top of
 * it. A worker thread then throws.
 */
package com.calmeria.ouryue.commonlibrary.exception;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import java.io.File;
import java.nio.file.Files;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Job M4: an uncaught exception is written to the crash log and handed on. */
@RunWith(RobolectricTestRunner.class)
public class CrashHandlerTest {

    @Test
    public void m4_anUncaughtExceptionIsLoggedAndHandedOn() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Thread.UncaughtExceptionHandler installed = Thread.getDefaultUncaughtExceptionHandler();
        assertTrue(installed instanceof CrashHandler); // by BaseApplication at start
        List<Throwable> handedOn = new CopyOnWriteArrayList<>();
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> handedOn.add(e));
        try {
            CrashHandler.getInstance().init(app); // now in front of the handler above
            Thread worker = new Thread(() -> {
                throw new IllegalStateException("scale reading failed");
            }, "worker");
            worker.start();
            // The uncaught handler runs on the worker thread before that thread ends, so after
            // join both the log file and the recording are complete.
            worker.join();
        } finally {
            // The handler found at the start is put back even when the test fails, so later tests
            // see it.
            Thread.setDefaultUncaughtExceptionHandler(installed);
        }
        assertEquals("scale reading failed", handedOn.get(0).getMessage());
        // Exactly one file is expected in ouryue-farmer-order/crash under the app's external files
        // directory.
        File[] logs = new File(app.getExternalFilesDir(null), "ouryue-farmer-order/crash").listFiles();
        assertEquals(1, logs.length);
        String log = new String(Files.readAllBytes(logs[0].toPath()), "UTF-8");
        assertTrue(log.startsWith("thread: worker"));
        assertTrue(log.contains("java.lang.IllegalStateException: scale reading failed"));
    }
}
