package net.posprinter.posprinterface;

/**
 * Stand-in for the X-printer SDK (net.posprinter, a vendor jar that is not served): the binder of
 * PosprinterService, with the calls the app makes.
 */
public interface IMyBinder {

    /** Connects to the Bluetooth printer at the address; reports through the callback. */
    void ConnectBtPort(String btAddress, TaskCallback callback);

    /** Builds the job's bytes and sends them to the connected printer; reports through the callback. */
    void WriteSendData(TaskCallback callback, ProcessData processData);
}
