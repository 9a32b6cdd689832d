/*
 * Pairs a warehouse id with its display name; one instance is parsed for each element of the list.
 */
package com.calmeria.ouryue.farmersorder.module.home.domain;

/**
 * One warehouse of warehouse/currentEmployeeWarehouseList (a JSON list).
 */
public class WarehouseBean {

    /**
     * warehouseName is for display, and this id is the key.
     */
    private String warehouseId;
    private String warehouseName;

    public String getWarehouseId() {
        return warehouseId;
    }

    public void setWarehouseId(String warehouseId) {
        this.warehouseId = warehouseId;
    }

    public String getWarehouseName() {
        return warehouseName;
    }

    public void setWarehouseName(String warehouseName) {
        this.warehouseName = warehouseName;
    }
}
