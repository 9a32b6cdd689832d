package com.calmeria.ouryue.farmersorder.module.order.param;

import com.calmeria.ouryue.farmersorder.module.order.domain.SortingItemParam;

import java.io.Serializable;
import java.util.List;

/**
 * What the H5 page hands over to start sorting: {type, sortingItemParams:[...]}. type 0 sorts by
 * product, any other value by customer. Serializable because it travels in an Intent.
 */
public class SortingWebParam implements Serializable {

    private static final long serialVersionUID = 1L;

    private int type;
    private List<SortingItemParam> sortingItemParams;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public List<SortingItemParam> getSortingItemParams() {
        return sortingItemParams;
    }

    public void setSortingItemParams(List<SortingItemParam> sortingItemParams) {
        this.sortingItemParams = sortingItemParams;
    }
}
