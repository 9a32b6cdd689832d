/*
 * Sorting values to save for one product: the sorted and unsorted quantities, a sync flag, a
 * sorting way defaulting to SINGLE, and sortingComplete defaulting to true. Here sortingComplete
 * is a primitive, so it can never be null. With no declared serialVersionUID, the serial id is
 * computed from the class's shape, so adding or removing fields changes it.
 */
package com.calmeria.ouryue.farmersorder.module.order.param;

import com.calmeria.ouryue.farmersorder.module.order.enumeration.SortingWayEnum;

import java.io.Serializable;
import java.math.BigDecimal;

public class SortingSaveParam implements Serializable {
    /**
     * 分拣商品id
     */
    public String sortingProdId;
    /**
     * 分拣数量
     */
    public BigDecimal quantity;
    /**
     * 未分拣数量
     */
    public BigDecimal uncompletedQuantity;
    /**
     * 是否全部同步
     */
    public boolean isAllSync;
    /**
     * 分拣方式
     */
    public SortingWayEnum sortingWay = SortingWayEnum.SINGLE;
    /**
     * 是否完成分拣
     */
    public boolean sortingComplete = true;
}
