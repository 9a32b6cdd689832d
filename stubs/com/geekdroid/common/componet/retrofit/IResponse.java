// Stand-in for the outside library com.geekdroid.common (not served by any registry): the server
// envelope contract that the app's Response implements. Only the members the app uses.
package com.geekdroid.common.componet.retrofit;

public interface IResponse<T> {
    T getContent();

    int getCode();

    boolean isSuccess();

    String getMessage();

    IResponse<T> parserObject(String json);

    IResponse<T> parserObject2String(String json);

    IResponse<T> parserObject2Integer(String json);

    IResponse<T> parserObject2Boolean(String json);

    IResponse<T> parserObject2Double(String json);

    IResponse<T> parserObject2Long(String json);
}
