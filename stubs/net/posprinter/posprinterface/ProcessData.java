package net.posprinter.posprinterface;

import java.util.List;

/**
 * Stand-in for the X-printer SDK (net.posprinter, a vendor jar that is not served): builds the
 * command byte arrays of one print job; the app passes it as a lambda.
 */
public interface ProcessData {

    List<byte[]> processData();
}
