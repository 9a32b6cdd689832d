/*
 * Pairs the add-customer screen with its presenter: the presenter takes the four entered strings,
 * and the view hears only that a save ended.
 */
package com.calmeria.ouryue.farmersorder.module.customer.presenter;

import com.calmeria.ouryue.farmersorder.base.IBasePresenter;
import com.calmeria.ouryue.farmersorder.base.IBaseView;

public interface CustomerAddContract {
    interface View extends IBaseView{
        void onSaveVip();
    }

    interface Presenter extends IBasePresenter{
        void saveVip(String vipName, String vipPhoneNum, String shopName, String invitationCode);
    }
}
