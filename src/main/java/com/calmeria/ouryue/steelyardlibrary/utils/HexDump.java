package com.calmeria.ouryue.steelyardlibrary.utils;

import java.nio.charset.StandardCharsets;

/**
 * Text of the wired scale's serial frames.
 */
public class HexDump {

    /**
     * Decodes a frame of the scale's ASCII output into its readings, one trimmed reading a line,
     * each line ending in '\n' and blank lines left out. "\r\n 12.34\r\n" gives "12.34\n"; a
     * frame with no reading gives "\n".
     */
    public static String dumpHexString(byte[] array) {
        StringBuilder text = new StringBuilder();
        for (String line : new String(array, StandardCharsets.US_ASCII).split("[\r\n]+")) {
            if (!line.trim().isEmpty()) {
                text.append(line.trim()).append('\n');
            }
        }
        return text.length() == 0 ? "\n" : text.toString();
    }
}
