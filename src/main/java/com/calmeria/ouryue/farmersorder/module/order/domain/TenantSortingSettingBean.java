/*
 * Holds a tenant's sorting settings: whether a picking range applies, whether it is limited by
 * percentage, the percentages themselves, the decimal places for weighed SKUs and whether weighed
 * products allow input. Every field is a wrapper type with no initial value, so each reads null
 * until set.
 */
package com.calmeria.ouryue.farmersorder.module.order.domain;

import java.math.BigDecimal;

public class TenantSortingSettingBean {
    /**
     * Accessors drop the is prefix, as in getOpenSortingRange; unboxing a null result into boolean
     * throws NullPointerException.
     */
    private Boolean isOpenSortingRange;//拣货范围开关

    private Boolean isLimitSortingRangePercentage; //拣货是否限制范围

    /**
     * Integer count of decimal places; it is not applied to any value within this class.
     */
    private Integer sortingWeighSkuDecimalPlace;//称重商品可操作的小数点位

    /**
     * The single percentage and the up and down percentages are stored apart; nothing here ties
     * them together or checks that up exceeds down.
     */
    private BigDecimal sortingRangePercentage; //拣货范围百分比

    private BigDecimal sortingRangePercentageUp; //拣货范围上百分比

    private BigDecimal sortingRangePercentageDown; //拣货范围下百分比

    private Boolean weightProductCanInput;

    public BigDecimal getSortingRangePercentageUp() {
        return sortingRangePercentageUp;
    }

    public void setSortingRangePercentageUp(BigDecimal sortingRangePercentageUp) {
        this.sortingRangePercentageUp = sortingRangePercentageUp;
    }

    public BigDecimal getSortingRangePercentageDown() {
        return sortingRangePercentageDown;
    }

    public void setSortingRangePercentageDown(BigDecimal sortingRangePercentageDown) {
        this.sortingRangePercentageDown = sortingRangePercentageDown;
    }

    public Boolean getWeightProductCanInput() {
        return weightProductCanInput;
    }

    public void setWeightProductCanInput(Boolean weightProductCanInput) {
        this.weightProductCanInput = weightProductCanInput;
    }

    public Boolean getLimitSortingRangePercentage() {
        return isLimitSortingRangePercentage;
    }

    public void setLimitSortingRangePercentage(Boolean limitSortingRangePercentage) {
        isLimitSortingRangePercentage = limitSortingRangePercentage;
    }

    public Integer getSortingWeighSkuDecimalPlace() {
        return sortingWeighSkuDecimalPlace;
    }

    public void setSortingWeighSkuDecimalPlace(Integer sortingWeighSkuDecimalPlace) {
        this.sortingWeighSkuDecimalPlace = sortingWeighSkuDecimalPlace;
    }

    public Boolean getOpenSortingRange() {
        return isOpenSortingRange;
    }

    public void setOpenSortingRange(Boolean openSortingRange) {
        isOpenSortingRange = openSortingRange;
    }

    public BigDecimal getSortingRangePercentage() {
        return sortingRangePercentage;
    }

    public void setSortingRangePercentage(BigDecimal sortingRangePercentage) {
        this.sortingRangePercentage = sortingRangePercentage;
    }
}
