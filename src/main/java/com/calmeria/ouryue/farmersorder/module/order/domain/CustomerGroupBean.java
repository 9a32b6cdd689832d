/*
 * Holds a list of customer groups, each an id and a display name, as plain getters and setters
 * with no checks; the field names match the keys of the response.
 */
package com.calmeria.ouryue.farmersorder.module.order.domain;

import java.util.List;

/**
 * The tenant's customer groups from customer/group/list: {resultList:[{customerGroupId,
 * customerGroupName}]}.
 */
public class CustomerGroupBean {

    /**
     * Stays null unless set, so a reader must handle null as well as an empty list.
     */
    private List<ResultListBean> resultList;

    public List<ResultListBean> getResultList() {
        return resultList;
    }

    public void setResultList(List<ResultListBean> resultList) {
        this.resultList = resultList;
    }

    public static class ResultListBean {

        private String customerGroupId;
        private String customerGroupName;

        public String getCustomerGroupId() {
            return customerGroupId;
        }

        public void setCustomerGroupId(String customerGroupId) {
            this.customerGroupId = customerGroupId;
        }

        public String getCustomerGroupName() {
            return customerGroupName;
        }

        public void setCustomerGroupName(String customerGroupName) {
            this.customerGroupName = customerGroupName;
        }
    }
}
