// Stand-in for the outside library com.geekdroid.common (not served by any registry): a successful
// envelope that carries no data. code and getMessage() are the server's resultCode and msg.
package com.geekdroid.common.componet.retrofit;

public class EmptyException extends RuntimeException {
    public int code;

    public EmptyException(int code, String msg) {
        super(msg);
        this.code = code;
    }
}
