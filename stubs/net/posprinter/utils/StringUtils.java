package net.posprinter.utils;

import java.nio.charset.Charset;

/**
 * Stand-in for the X-printer SDK (net.posprinter, a vendor jar that is not served): text to the
 * printer's bytes. Chinese ESC/POS printers take GBK.
 */
public class StringUtils {

    public static byte[] strTobytes(String text) {
        return text.getBytes(Charset.forName("GBK"));
    }
}
