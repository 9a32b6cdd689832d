/*
 * Shared contract for enums that carry a numeric id and display text.
 */
package com.calmeria.ouryue.farmersorder.module.home.enumeration;

public interface BaseEnum {
    int getId();
    String getText();
}
