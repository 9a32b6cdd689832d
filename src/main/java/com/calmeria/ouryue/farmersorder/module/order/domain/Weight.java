/*
 * Describes a product unit's weighing settings: whether it is weighed, the matrixingMultiple
 * factor, the system and update flags, a status id with its text, and the unit's id and name. It
 * is a mutable holder with no logic, and every setter stores its value unchanged. The primitive
 * flags read false and statusId reads 0 until they are set.
 */
package com.calmeria.ouryue.farmersorder.module.order.domain;

import java.math.BigDecimal;

public class Weight {
    private boolean isWeigh;
    private BigDecimal matrixingMultiple;
    private boolean isSystem;
    private boolean isUpdate;
    private int statusId;
    private String statusText;
    private String creationTime;
    private String productUnitId;
    private String unitName;

    public String getProductUnitId() {
        return productUnitId;
    }

    public void setProductUnitId(String productUnitId) {
        this.productUnitId = productUnitId;
    }

    public String getUnitName() {
        return unitName;
    }

    public void setUnitName(String unitName) {
        this.unitName = unitName;
    }

    public boolean isIsWeigh() {
        return isWeigh;
    }

    public void setIsWeigh(boolean isWeigh) {
        this.isWeigh = isWeigh;
    }

    /**
     * Null until set, because no default factor is supplied, so callers that multiply by it must
     * handle the null case.
     */
    public BigDecimal getMatrixingMultiple() {
        return matrixingMultiple;
    }

    public void setMatrixingMultiple(BigDecimal matrixingMultiple) {
        this.matrixingMultiple = matrixingMultiple;
    }

    public boolean isIsSystem() {
        return isSystem;
    }

    public void setIsSystem(boolean isSystem) {
        this.isSystem = isSystem;
    }

    public boolean isIsUpdate() {
        return isUpdate;
    }

    public void setIsUpdate(boolean isUpdate) {
        this.isUpdate = isUpdate;
    }

    public int getStatusId() {
        return statusId;
    }

    public void setStatusId(int statusId) {
        this.statusId = statusId;
    }

    public String getStatusText() {
        return statusText;
    }

    public void setStatusText(String statusText) {
        this.statusText = statusText;
    }

    public String getCreationTime() {
        return creationTime;
    }

    public void setCreationTime(String creationTime) {
        this.creationTime = creationTime;
    }
}
