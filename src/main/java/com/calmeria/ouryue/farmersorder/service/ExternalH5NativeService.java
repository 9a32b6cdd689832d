package com.calmeria.ouryue.farmersorder.service;

import com.calmeria.ouryue.jslibrary.domain.H5CallNativeParam;

/**
 * 对外h5nativejs
 */
public interface ExternalH5NativeService {
    /**
     * native 调 h5
     */
    void nativeCallH5();

    /**
     * h5 调 native
     *
     * @param param
     */
    void h5CallNative(H5CallNativeParam param);
}
