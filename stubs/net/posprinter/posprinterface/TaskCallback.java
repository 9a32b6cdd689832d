package net.posprinter.posprinterface;

/**
 * Stand-in for the X-printer SDK (net.posprinter, a vendor jar that is not served): the result of a
 * connect or send, implemented by the app.
 */
public interface TaskCallback {

    void OnSucceed();

    void OnFailed();
}
