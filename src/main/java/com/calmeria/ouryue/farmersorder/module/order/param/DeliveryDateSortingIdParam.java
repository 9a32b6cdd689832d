/*
 * Pairs two lists: sorting ids that already exist and delivery dates that do not. Both lists are
 * stored by reference and read null until set.
 */
package com.calmeria.ouryue.farmersorder.module.order.param;

import java.util.List;

public class DeliveryDateSortingIdParam {
    private List<String> existSortingIds;
    private List<String> notExistDeliveryDate;

    public List<String> getExistSortingIds() {
        return existSortingIds;
    }

    public void setExistSortingIds(List<String> existSortingIds) {
        this.existSortingIds = existSortingIds;
    }

    public List<String> getNotExistDeliveryDate() {
        return notExistDeliveryDate;
    }

    public void setNotExistDeliveryDate(List<String> notExistDeliveryDate) {
        this.notExistDeliveryDate = notExistDeliveryDate;
    }
}
