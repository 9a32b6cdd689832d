package com.sunmi.printerservice;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the Sunmi built-in printer service, which on a Sunmi terminal lives in the system's
 * own printer app and is bound by SunmiPrintHelper. It prints nothing: it keeps the lines and the
 * commands it is sent, so a test can read what was printed. A test hands its binder to the app's
 * bindService for the intent ACTION in PACKAGE.
 */
public class BuiltInPrinterService extends Service {

    public static final String PACKAGE = "com.sunmi.printerservice";
    public static final String ACTION = "com.sunmi.printerservice.PRINT";

    private final Printer printer = new Printer();

    @Override
    public IBinder onBind(Intent intent) {
        return printer;
    }

    /** The service's binder and its print calls. */
    public static class Printer extends Binder implements IInterface {
        private static final String DESCRIPTOR = "com.sunmi.printerservice.Printer";

        private final List<String> lines = new ArrayList<>();
        private final List<String> commands = new ArrayList<>();

        public Printer() {
            attachInterface(this, DESCRIPTOR);
        }

        /** The printer behind a bound binder, or null when the binder is not this service's. */
        public static Printer asInterface(IBinder binder) {
            return binder == null ? null : (Printer) binder.queryLocalInterface(DESCRIPTOR);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        /** Back to the defaults: left aligned, normal size, not bold. */
        public void reset() {
            commands.add("reset");
        }

        /** 0 left, 1 centre, 2 right. */
        public void setAlignment(int alignment) {
            commands.add("align " + alignment);
        }

        public void setBold(boolean bold) {
            commands.add("bold " + bold);
        }

        /** Double width and height. */
        public void setDoubleSize(boolean doubleSize) {
            commands.add("double " + doubleSize);
        }

        /** Prints one line of text. */
        public void printLine(String text) {
            commands.add("line " + text);
            lines.add(text);
        }

        /** Feeds blank lines. */
        public void feed(int count) {
            commands.add("feed " + count);
            for (int i = 0; i < count; i++) {
                lines.add("");
            }
        }

        /** The printed lines, a blank one for each line fed. */
        public List<String> getLines() {
            return lines;
        }

        /** Every call, in order: "reset", "align 1", "bold true", "double false", "line text", "feed 3". */
        public List<String> getCommands() {
            return commands;
        }
    }
}
