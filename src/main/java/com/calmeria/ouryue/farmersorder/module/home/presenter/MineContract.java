/*
 * Declares the contract for the mine screen: the presenter's quit request and the view's onQuit
 * callback.
 */
package com.calmeria.ouryue.farmersorder.module.home.presenter;

import com.calmeria.ouryue.farmersorder.base.IBasePresenter;
import com.calmeria.ouryue.farmersorder.base.IBaseView;

public interface MineContract {

    interface View extends IBaseView {

        void onQuit();
    }

    interface Presenter extends IBasePresenter {

        void quit();
    }
}
