package com.calmeria.ouryue.farmersorder.service;

import android.app.Activity;
import android.content.Context;

/**
 * 内部h5nativejs
 */
public interface InsideH5NativeService {
    /**
     * 缓存数据
     *
     * @param context
     * @param second
     * @param jsonTimeCache
     */
    void saveString(Context context, String second, String jsonTimeCache);

    /**
     * 获取数据
     *
     * @param context
     * @param key
     * @return
     */
    String getString(Context context, String key);

    /**
     * 编辑订单
     *
     * @param sellOrderId
     */
    void editOrder(String sellOrderId);

    /**
     * 打印订单
     *
     * @param sellOrderId
     */
    void printOrder(String sellOrderId);

    /**
     * 分拣
     *
     * @param activity
     * @param data
     */
    void sorting(Activity activity, String data);
}
