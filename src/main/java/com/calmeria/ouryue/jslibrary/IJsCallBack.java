/*
 * Single-method callback receiving an H5CallNativeParam through onJsCall.
 */
package com.calmeria.ouryue.jslibrary;

import com.calmeria.ouryue.jslibrary.domain.H5CallNativeParam;

public interface IJsCallBack {
    void onJsCall(H5CallNativeParam param);
}
