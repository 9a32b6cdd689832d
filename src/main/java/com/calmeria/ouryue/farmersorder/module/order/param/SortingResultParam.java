/*
 * Reports the outcome of one sorting save: the product, the sorted and unsorted quantities, the
 * sorting way, the completion and sync flags, the returned SortingResultBean, and a success flag
 * with a reason. Fields are public and are also reachable through accessors. isSucceed starts
 * true, sortingWay SINGLE and sortingComplete true, so a fresh instance reads as a successful,
 * completed single sort until told otherwise.
 */
package com.calmeria.ouryue.farmersorder.module.order.param;

import com.calmeria.ouryue.farmersorder.module.order.domain.SortingResultBean;
import com.calmeria.ouryue.farmersorder.module.order.enumeration.SortingWayEnum;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * 分拣结果 (SortingResultParam).
 */
@SuppressWarnings("serial")
public class SortingResultParam implements Serializable {
    /**
     * Fixed serial id: changing it makes previously serialized instances fail to deserialize with
     * InvalidClassException.
     */
    private static final long serialVersionUID = 11212L;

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
     * 分拣方式
     */
    public SortingWayEnum sortingWay = SortingWayEnum.SINGLE;
    /**
     * 是否完成分拣
     */
    public Boolean sortingComplete = true;
    public boolean isAllSync;
    /**
     * Serializing this object also serializes sortingResult. When it is not null, its class must
     * be Serializable, or writing fails with NotSerializableException.
     */
    public SortingResultBean sortingResult;
    public boolean isSucceed = true;
    public String reason;

    public String getSortingProdId() {
        return sortingProdId;
    }

    public void setSortingProdId(String sortingProdId) {
        this.sortingProdId = sortingProdId;
    }

    public BigDecimal getQuantity() {
        return quantity;
    }

    public void setQuantity(BigDecimal quantity) {
        this.quantity = quantity;
    }

    public BigDecimal getUncompletedQuantity() {
        return uncompletedQuantity;
    }

    public void setUncompletedQuantity(BigDecimal uncompletedQuantity) {
        this.uncompletedQuantity = uncompletedQuantity;
    }

    public SortingWayEnum getSortingWay() {
        return sortingWay;
    }

    public void setSortingWay(SortingWayEnum sortingWay) {
        this.sortingWay = sortingWay;
    }

    public Boolean getSortingComplete() {
        return sortingComplete;
    }

    public void setSortingComplete(Boolean sortingComplete) {
        this.sortingComplete = sortingComplete;
    }

    public boolean isAllSync() {
        return isAllSync;
    }

    /**
     * The accessors for isAllSync and isSucceed drop the "is" from the field name, giving
     * setAllSync and setSucceed.
     */
    public void setAllSync(boolean allSync) {
        isAllSync = allSync;
    }

    public SortingResultBean getSortingResult() {
        return sortingResult;
    }

    public void setSortingResult(SortingResultBean sortingResult) {
        this.sortingResult = sortingResult;
    }

    public boolean isSucceed() {
        return isSucceed;
    }

    public void setSucceed(boolean succeed) {
        isSucceed = succeed;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }
}
