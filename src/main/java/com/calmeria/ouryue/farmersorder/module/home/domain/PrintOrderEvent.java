/*
 * Holds a single public sell order id string, null until a caller assigns it.
 */
package com.calmeria.ouryue.farmersorder.module.home.domain;

public class PrintOrderEvent {
    public String sellOrderId;
}
