package com.calmeria.ouryue.farmersorder.base;

import com.calmeria.ouryue.commonlibrary.model.Constant;

/**
 * Paging part of a list request: the page number counts from 1. The no-argument constructor asks
 * for the first page of Constant.DEFAULT_PSIZE rows.
 */
public class PageParam {

    private Integer pageNum;
    private Integer pageSize;

    public PageParam() {
        this(Constant.DEFAULT_PAGE, Constant.DEFAULT_PSIZE);
    }

    public PageParam(Integer pageNum, Integer pageSize) {
        this.pageNum = pageNum;
        this.pageSize = pageSize;
    }

    public Integer getPageNum() {
        return pageNum;
    }

    public void setPageNum(Integer pageNum) {
        this.pageNum = pageNum;
    }

    public Integer getPageSize() {
        return pageSize;
    }

    public void setPageSize(Integer pageSize) {
        this.pageSize = pageSize;
    }
}
