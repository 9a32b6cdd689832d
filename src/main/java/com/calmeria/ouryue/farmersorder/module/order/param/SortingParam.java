/*
 * Input for one sorting step, held mostly in public fields that are read directly. The defaults
 * are sorting way SINGLE, input type COMMON, sortingComplete true, statusId 0 and printCount 1.
 * The primitive flags start false and the quantities start null.
 */
package com.calmeria.ouryue.farmersorder.module.order.param;

import com.calmeria.ouryue.farmersorder.module.order.enumeration.SortingInputTypeEnum;
import com.calmeria.ouryue.farmersorder.module.order.enumeration.SortingWayEnum;

import java.math.BigDecimal;

public class SortingParam {

    public String sortingProdId;
    public boolean isWeight;
    public boolean isSplit;
    public BigDecimal plannedQuantity;
    public BigDecimal actualQuantity;
    public BigDecimal completeQuantity;
    public SortingWayEnum sortingWay = SortingWayEnum.SINGLE;
    public boolean isConfirm;
    public SortingInputTypeEnum type = SortingInputTypeEnum.COMMON;
    public boolean canZero;
    /**
     * Boxed, so it can be set to null as well as to true or false.
     */
    public Boolean sortingComplete = true;
    public String sortingProductSkuId;
    public BigDecimal skuActualQuantity;

    /**
     * 状态
     */
    public int statusId = 0;

    /**
     * 打印件数
     */
    public Integer printCount = 1;
}
