/*
 * Marks the customer detail screen's view and presenter; neither adds anything to its base
 * interface.
 */
package com.calmeria.ouryue.farmersorder.module.customer.presenter;

import com.calmeria.ouryue.farmersorder.base.IBasePresenter;
import com.calmeria.ouryue.farmersorder.base.IBaseView;

public interface CustomerDetailContract {
    interface View extends IBaseView{

    }

    interface Presenter extends IBasePresenter{

    }
}
