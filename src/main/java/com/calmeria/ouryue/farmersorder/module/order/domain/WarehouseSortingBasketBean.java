package com.calmeria.ouryue.farmersorder.module.order.domain;

import java.math.BigDecimal;

/**
 * One sorting basket of w/sortingBasket/list (a JSON list). weightTypeId is the unit of weight:
 * 0 斤, 1 公斤. type is 0 for a server basket; the app adds -1 (no basket) and 1 (the add entry).
 * choose is set by the app.
 */
public class WarehouseSortingBasketBean {

    private String sortingBasketId;
    private String name;
    private BigDecimal weight;
    private int weightTypeId;
    private String weightTypeText;
    private int type;
    private boolean choose;

    public String getSortingBasketId() {
        return sortingBasketId;
    }

    public void setSortingBasketId(String sortingBasketId) {
        this.sortingBasketId = sortingBasketId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public BigDecimal getWeight() {
        return weight;
    }

    public void setWeight(BigDecimal weight) {
        this.weight = weight;
    }

    public int getWeightTypeId() {
        return weightTypeId;
    }

    public void setWeightTypeId(int weightTypeId) {
        this.weightTypeId = weightTypeId;
    }

    public String getWeightTypeText() {
        return weightTypeText;
    }

    public void setWeightTypeText(String weightTypeText) {
        this.weightTypeText = weightTypeText;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public boolean isChoose() {
        return choose;
    }

    public void setChoose(boolean choose) {
        this.choose = choose;
    }
}
