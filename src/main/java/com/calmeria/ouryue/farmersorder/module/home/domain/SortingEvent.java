/*
 * Carries one string payload in a public field, null until set.
 */
package com.calmeria.ouryue.farmersorder.module.home.domain;

public class SortingEvent {
    /**
     * 主要数据
     */
    public String dataJson;
}
