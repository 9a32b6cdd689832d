package net.posprinter.utils;

/**
 * Stand-in for the X-printer SDK (net.posprinter, a vendor jar that is not served): the ESC/POS
 * commands of an 80 mm printer that the app sends.
 */
public class DataForSendToPrinterPos80 {

    /** ESC @: back to the power-on settings. */
    public static byte[] initializePrinter() {
        return new byte[]{0x1B, 0x40};
    }

    /** ESC $ nL nH: next text starts (nL + nH * 256) dots from the left margin. */
    public static byte[] setAbsolutePrintPosition(int nL, int nH) {
        return new byte[]{0x1B, 0x24, (byte) nL, (byte) nH};
    }

    /** GS ! n: width (high nibble) and height (low nibble) multipliers, 0x11 = double both. */
    public static byte[] selectCharacterSize(int n) {
        return new byte[]{0x1D, 0x21, (byte) n};
    }

    /** LF: prints the buffer and feeds one line. */
    public static byte[] printAndFeedLine() {
        return new byte[]{0x0A};
    }

    /** ESC a n: 0 left, 1 centre, 2 right. */
    public static byte[] selectAlignment(int n) {
        return new byte[]{0x1B, 0x61, (byte) n};
    }

    /** ESC E n: bold on (1) or off (0). */
    public static byte[] selectOrCancelBoldModel(int n) {
        return new byte[]{0x1B, 0x45, (byte) n};
    }
}
