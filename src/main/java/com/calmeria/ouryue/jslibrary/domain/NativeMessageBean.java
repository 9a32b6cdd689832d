package com.calmeria.ouryue.jslibrary.domain;

/**
 * 原生消息
 */
public class NativeMessageBean {

    /**
     * 消息
     */
    public String message;

    /**
     * 消息id
     */
    public int messageId;
}
