/*
 * Pairs a trade record presenter with a view that receives the loaded record list.
 */
package com.calmeria.ouryue.farmersorder.module.home.presenter;

import com.calmeria.ouryue.farmersorder.base.IBasePresenter;
import com.calmeria.ouryue.farmersorder.base.IBaseView;
import com.calmeria.ouryue.farmersorder.base.PageParam;
import com.calmeria.ouryue.farmersorder.module.home.domain.TradeRecordBean;

public interface TradeRecordContract {
    /**
     * Adds a keyword to the paging fields inherited from PageParam.
     */
    class Param extends PageParam {

        public String keyword;

    }

    interface Presenter extends IBasePresenter {

        void list();
    }

    interface View extends IBaseView {

        void onGetList(TradeRecordBean bean);
    }
}
