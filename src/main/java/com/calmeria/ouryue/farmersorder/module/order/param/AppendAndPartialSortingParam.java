/*
 * Carries one append or partial sorting request: the sorting product, its value, the planned and
 * completed quantities, the SKU and the unit. Unless set, sortingWay defaults to SINGLE and
 * sortingComplete to true.
 */
package com.calmeria.ouryue.farmersorder.module.order.param;

import com.calmeria.ouryue.farmersorder.module.order.enumeration.SortingWayEnum;

import java.math.BigDecimal;

public class AppendAndPartialSortingParam {
    public String sortingProdId;
    public BigDecimal sortingValue;
    public BigDecimal plannedQuantity;
    public BigDecimal completedQuantity;
    public SortingWayEnum sortingWay = SortingWayEnum.SINGLE;
    public Boolean sortingComplete = true;
    public String sortingProductSkuId;
    public String sortingUnitId;
}
