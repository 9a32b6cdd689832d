/*
 * Holds app-wide static constants, two strings and one int, for other classes to reference.
 */
package com.calmeria.ouryue.farmersorder.common.domain;

public class ConstantField {
    public static final String BROADCAST_SCAN_RESULT = "BROADCAST_SCAN_RESULT";

    public static final String IMAGE_BASE_URL = "https://assets.example/";
    public static final int ACTIVITY_RESULT_BLUETOOTH = 100;
}
