/*
 * Query filter for paged product sorting info, extending PageParam with keyword, category,
 * customer, route and status filters. needSellOrderDetail defaults to true. needZero and isWeigh
 * are boxed so they can stay null, unlike the primitive flags, which default to false.
 */
package com.calmeria.ouryue.farmersorder.module.order.param;

import com.calmeria.ouryue.farmersorder.base.PageParam;
import com.calmeria.ouryue.farmersorder.module.order.enumeration.SortingStatusEnum;

import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class InfoByProductToAppParam extends PageParam {
    public String groupId;
    public boolean isRefresh; // 重刷标记
    public List<String> sortingIds;
    public List<String> sellOrderIds;
    public List<String> productSkuIds;
    public String keyword;
    public String firstCategoryId;
    public String subCategoryId;
    public String thirdCategoryId;
    public boolean onlyLookOutOfRange;
    public String customerGroupId;
    public List<String> customerIds;
    public SortingStatusEnum status;
    public String lineIds;//线路
    public Boolean needZero;//是否需要分拣商品为0的商品
    public String orderAttributeId;
    public int sortord;
    public boolean needSellOrderDetail = true;
    public Boolean isWeigh;

    /**
     * StringUtils.isEmpty is true for both null and "", so an empty lineIds comes back as null.
     * The public field itself still holds the raw value.
     */
    public String getLineIds() {
        if (StringUtils.isEmpty(lineIds)){
            return null;
        }
        return lineIds;
    }
}
