/*
 * Holds the settings of one unit record as plain fields with getters and setters and no logic: an
 * id, a name, three boolean flags, a BigDecimal multiple, a status pair and a creation time kept
 * as text. Nothing here converts between units or uses matrixingMultiple itself.
 */
package com.calmeria.ouryue.farmersorder.module.home.domain;

import java.math.BigDecimal;

public class WeightBean {

    private String productUnitId;
    private String unitName;
    /**
     * The boolean fields are named isWeigh, isSystem and isUpdate, but their accessors are
     * isWeigh/setWeigh and so on. JavaBeans introspection therefore reports the properties as
     * weigh, system and update, not isWeigh.
     */
    private boolean isWeigh;
    /**
     * matrixingMultiple is null until set, unlike the primitive fields, which default to false or
     * 0.
     */
    private BigDecimal matrixingMultiple;
    private boolean isSystem;
    private boolean isUpdate;
    private int statusId;
    private String statusText;
    private String creationTime;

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

    public boolean isWeigh() {
        return isWeigh;
    }

    public void setWeigh(boolean weigh) {
        isWeigh = weigh;
    }

    public BigDecimal getMatrixingMultiple() {
        return matrixingMultiple;
    }

    public void setMatrixingMultiple(BigDecimal matrixingMultiple) {
        this.matrixingMultiple = matrixingMultiple;
    }

    public boolean isSystem() {
        return isSystem;
    }

    public void setSystem(boolean system) {
        isSystem = system;
    }

    public boolean isUpdate() {
        return isUpdate;
    }

    public void setUpdate(boolean update) {
        isUpdate = update;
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
