/*
 * Holds the tenant's cashiers as a wrapper with one list, each entry pairing an employee id with
 * the name shown for it; the field names match the JSON keys above, so a renamed field would stay
 * null.
 */
package com.calmeria.ouryue.farmersorder.module.home.domain;

import java.util.List;

/**
 * The tenant's cashiers from employee/cashierList: {resultList:[{tenantEmployeeId, realName}]}.
 */
public class CashierBean {

    /**
     * Null, not an empty list, when resultList is missing from the JSON, so check it before
     * iterating.
     */
    private List<ResultListBean> resultList;

    public List<ResultListBean> getResultList() {
        return resultList;
    }

    public void setResultList(List<ResultListBean> resultList) {
        this.resultList = resultList;
    }

    public static class ResultListBean {

        private String tenantEmployeeId;
        private String realName;

        public String getTenantEmployeeId() {
            return tenantEmployeeId;
        }

        public void setTenantEmployeeId(String tenantEmployeeId) {
            this.tenantEmployeeId = tenantEmployeeId;
        }

        public String getRealName() {
            return realName;
        }

        public void setRealName(String realName) {
            this.realName = realName;
        }
    }
}
