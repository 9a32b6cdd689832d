// Stand-in for the outside library com.geekdroid.common (not served by any registry): an envelope
// whose result code is not a success. code is the server's resultCode, getMessage() its msg.
package com.geekdroid.common.componet.retrofit;

public class ServerException extends RuntimeException {
    public int code;

    public ServerException(int code, String msg) {
        super(msg);
        this.code = code;
    }
}
