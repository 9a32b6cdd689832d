/*
 * Contract for the indebted-customer list: the presenter takes a keyword-filtered paging Param,
 * and the view receives the CustomerDebtBean result plus a requestSuccess flag that its presenter
 * toggles around each request.
 */
package com.calmeria.ouryue.farmersorder.module.home.presenter;

import com.calmeria.ouryue.farmersorder.base.IBasePresenter;
import com.calmeria.ouryue.farmersorder.base.IBaseView;
import com.calmeria.ouryue.farmersorder.base.PageParam;
import com.calmeria.ouryue.farmersorder.module.home.domain.CustomerDebtBean;

public interface CustomerDebtContract {
    interface View extends IBaseView {
        void onGetListDebtCustomer(CustomerDebtBean result);
        void setRequestSuccess(Boolean requestSuccess);
    }

    interface Presenter extends IBasePresenter {
        void getListDebtCustomer(Param param);
    }

    class Param extends PageParam{

        public Param() {
        }

        /**
         * Fixes the first PageParam argument at 1; only the size varies.
         */
        public Param(Integer pageSize) {
            super(1, pageSize);
        }

        public String keyword;
    }

}
