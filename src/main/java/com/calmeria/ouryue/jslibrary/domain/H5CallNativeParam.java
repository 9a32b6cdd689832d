package com.calmeria.ouryue.jslibrary.domain;

import java.io.Serializable;

/**
 * h5调用原生的参数
 */
public class H5CallNativeParam implements Serializable {

    /**
     * 消息id
     */
    public int id;

    /**
     * 要调用的方法名
     */
    public String method;

    /**
     * 方法类型
     */
    public int methodType;

    /**
     * 参数
     */
    public String params;

    /**
     * 版本
     */
    public String version;

    /**
     * h5调用 native 获取结果
     */
    public String dataJson;

}
