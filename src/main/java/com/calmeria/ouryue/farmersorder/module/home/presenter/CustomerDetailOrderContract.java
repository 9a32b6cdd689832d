/*
 * Contract for a customer's order list in the detail screen. getList takes a paging Param filtered
 * by customer, sell-order ids and keyword. The view gets the list with statistics, plus a
 * requestSuccess flag.
 */
package com.calmeria.ouryue.farmersorder.module.home.presenter;

import com.calmeria.ouryue.farmersorder.base.IBasePresenter;
import com.calmeria.ouryue.farmersorder.base.IBaseView;
import com.calmeria.ouryue.farmersorder.base.PageParam;
import com.calmeria.ouryue.farmersorder.module.home.domain.SellOrderListStatBean;

public interface CustomerDetailOrderContract {
    interface View extends IBaseView{
        void onGetList(SellOrderListStatBean sellOrderListStatBean);

        void setRequestSuccess(Boolean requestSuccess);
    }

    interface Presenter extends IBasePresenter{
        void getList(Param param);
    }
    class Param extends PageParam{

        public Param() {
        }

        /**
         * Passes 1 with the chosen page size to PageParam.
         */
        public Param(Integer pageSize) {
            super(1, pageSize);
        }

        public String customerId;
        public String sellOrderIds;
        public String keyword;
    }
}
