/*
 * Holds global debug flags: a disabled debug switch and a shared log tag.
 */
package com.calmeria.ouryue.commonlibrary;

/**
 * app 配置
 */
public class AppConfig {

    /* 测试标识 */
    public static final boolean DEBUG_ENABLE = false;
    public static final String DEBUG_TAG = "----";
}
