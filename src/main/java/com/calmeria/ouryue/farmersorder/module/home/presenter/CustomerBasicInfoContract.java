/*
 * Declares the MVP contract for a customer's basic-info screen. The view receives a sell-order
 * list with statistics, and a signal after a customer's status changes. The presenter takes either
 * a paging Param or a customer id with a CommonStatusEnum.
 */
package com.calmeria.ouryue.farmersorder.module.home.presenter;

import com.calmeria.ouryue.farmersorder.base.IBasePresenter;
import com.calmeria.ouryue.farmersorder.base.IBaseView;
import com.calmeria.ouryue.farmersorder.base.PageParam;
import com.calmeria.ouryue.farmersorder.common.enumeration.CommonStatusEnum;
import com.calmeria.ouryue.farmersorder.module.home.domain.SellOrderListStatBean;

public interface CustomerBasicInfoContract {
    interface View extends IBaseView {
        void onGetList(SellOrderListStatBean sellOrderListStatBean);
        void onCustomerUpdateStatus();
    }

    interface Presenter extends IBasePresenter {
        void getList(Param param);
        void customerUpdateStatus(String customerId, CommonStatusEnum status);
    }

    class Param extends PageParam {

        public Param() {
        }

        /**
         * Passes 1 and the given page size to the PageParam constructor, so only the size is
         * chosen by the caller.
         */
        public Param(Integer pageSize) {
            super(1, pageSize);
        }

        public String customerId;
        public String sellOrderIds;
        public String keyword;
    }
}
