/*
 * Single-method callback that hands a String result to onResult.
 */
package com.calmeria.ouryue.jslibrary;

public interface NativeJSCallBack {
    void onResult(String result);
}
