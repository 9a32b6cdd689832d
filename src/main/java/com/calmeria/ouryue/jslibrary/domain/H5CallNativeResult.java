package com.calmeria.ouryue.jslibrary.domain;

/**
 * 原生返回给h5的数据
 */
public class H5CallNativeResult {

    /**
     * 状态码
     */
    public int code = 200;

    /**
     * 消息
     */
    public String msg = "操作成功";

    /**
     * javascript send message
     */
    public H5CallNativeParam jsMessage;

    /**
     * id
     */
    public int id;

    /**
     * 返回数据
     */
    public String data;

}
