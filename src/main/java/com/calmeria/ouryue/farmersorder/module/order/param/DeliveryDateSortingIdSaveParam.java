/*
 * Links one delivery date to one sorting id as plain text fields. Each is null until set and is
 * stored unchanged.
 */
package com.calmeria.ouryue.farmersorder.module.order.param;

public class DeliveryDateSortingIdSaveParam {
    private String deliveryDate;
    private String sortingId;

    public String getDeliveryDate() {
        return deliveryDate;
    }

    public void setDeliveryDate(String deliveryDate) {
        this.deliveryDate = deliveryDate;
    }

    public String getSortingId() {
        return sortingId;
    }

    public void setSortingId(String sortingId) {
        this.sortingId = sortingId;
    }
}
