/*
 * Holds one warehouse's sorting setting for a product SKU, keyed by psssId: the percentage allowed
 * beyond the target, and who set it and when. The fields are reached only through getters and
 * setters. The setters for the id and name strings trim surrounding whitespace, while
 * rangePercentage and creationTime are stored exactly as given.
 */
package com.calmeria.ouryue.farmersorder.module.order.domain;

import java.math.BigDecimal;

/**
 * 仓库商品规格分选设置(WarehouseProductSkuSortingSetting)实体类
 */
@SuppressWarnings("serial")
public class WarehouseProductSkuSortingSettingBean{
    private static final long serialVersionUID = 1L;

    /**
     * 主键
     */
    private String psssId;
    /**
     * 仓库id
     */
    private String warehouseId;
    /**
     * 商品id
     */
    private String productSkuId;
    /**
     * 超出百分比
     */
    private BigDecimal rangePercentage;
    /**
     * 操作者姓名
     */
    private String operatorEmployeeName;
    /**
     * 操作者ID
     */
    private String operatorEmployeeId;
    /**
     * 创建时间
     */
    private String creationTime;


    /**
    * 主键
    */
    public String getPsssId(){
        return this.psssId;
    }

    /**
    * 主键
    */
    public void setPsssId(String psssId){
        // A null id stays null rather than throwing. Any other value is trimmed, so " W01 " is
        // stored as "W01" and the getter never returns the padding.
        this.psssId = psssId == null ? null : psssId.trim();
    }
    /**
    * 仓库id
    */
    public String getWarehouseId(){
        return this.warehouseId;
    }

    /**
    * 仓库id
    */
    public void setWarehouseId(String warehouseId){
        this.warehouseId = warehouseId == null ? null : warehouseId.trim();
    }
    /**
    * 商品id
    */
    public String getProductSkuId(){
        return this.productSkuId;
    }

    /**
    * 商品id
    */
    public void setProductSkuId(String productSkuId){
        this.productSkuId = productSkuId == null ? null : productSkuId.trim();
    }
    /**
    * 超出百分比
    */
    public BigDecimal getRangePercentage(){
        return this.rangePercentage;
    }

    /**
    * 超出百分比
    */
    public void setRangePercentage(BigDecimal rangePercentage){
        // Stored as given, with no scale or range check. Values such as 10 and 10.00 therefore
        // stay distinct when compared with BigDecimal.equals.
        this.rangePercentage = rangePercentage;
    }
    /**
    * 操作者姓名
    */
    public String getOperatorEmployeeName(){
        return this.operatorEmployeeName;
    }

    /**
    * 操作者姓名
    */
    public void setOperatorEmployeeName(String operatorEmployeeName){
        this.operatorEmployeeName = operatorEmployeeName == null ? null : operatorEmployeeName.trim();
    }
    /**
    * 操作者ID
    */
    public String getOperatorEmployeeId(){
        return this.operatorEmployeeId;
    }

    /**
    * 操作者ID
    */
    public void setOperatorEmployeeId(String operatorEmployeeId){
        this.operatorEmployeeId = operatorEmployeeId == null ? null : operatorEmployeeId.trim();
    }
    /**
    * 创建时间
    */
    public String getCreationTime(){
        return this.creationTime;
    }

    /**
    * 创建时间
    */
    public void setCreationTime(String creationTime){
        // Unlike the id and name setters, this one does not trim, so any whitespace the timestamp
        // text arrives with is kept.
        this.creationTime = creationTime;
    }

}
