/*
 * Declares the customer list screen's contract: a paged query param with keyword and business
 * type, view callbacks for list results, status changes and request state, and the presenter calls
 * that feed them.
 */
package com.calmeria.ouryue.farmersorder.module.customer.presenter;

import com.calmeria.ouryue.farmersorder.base.IBasePresenter;
import com.calmeria.ouryue.farmersorder.base.IBaseView;
import com.calmeria.ouryue.farmersorder.base.PageParam;
import com.calmeria.ouryue.farmersorder.common.enumeration.CommonStatusEnum;
import com.calmeria.ouryue.farmersorder.component.enumeration.BusinessTypeEnum;
import com.calmeria.ouryue.farmersorder.module.customer.domain.CustomerBean;

public interface CustomerContract {

    class Param extends PageParam{
        public Param() {
        }

        /**
         * Always starts at page 1 with the given page size.
         */
        public Param(Integer pageSize) {
            super(1, pageSize);
        }

        public String keyword;
        public BusinessTypeEnum businessType;
    }

    interface View extends IBaseView{
        /**
         * Receives back the same Param object the request was built from.
         */
        void onGetCustomerList(Param param, CustomerBean customerBean);

        //停用
        void onCustomerUpdateStatus(Integer position, CommonStatusEnum status);

        //请求成功
        void setRequestSuccess(Boolean requestSuccess);
    }

    interface Presenter extends IBasePresenter{
        void getCustomerList(Param param);

        /**
         * position is not sent to the server; it is handed back with the status in
         * onCustomerUpdateStatus.
         */
        void customerUpdateStatus(int position, String customerId, CommonStatusEnum status);

    }
}
