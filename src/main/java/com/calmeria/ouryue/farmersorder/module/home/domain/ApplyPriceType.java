/*
 * Holds a name with a position and a type number in public fields, all set by the one constructor.
 */
package com.calmeria.ouryue.farmersorder.module.home.domain;

public class ApplyPriceType {
    public String name;
    public int position;
    public int type;

    public ApplyPriceType(String name, int position, int type) {
        this.name = name;
        this.position = position;
        this.type = type;
    }
}
