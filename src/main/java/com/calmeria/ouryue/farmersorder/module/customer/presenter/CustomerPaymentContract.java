/*
 * Names the calls between the customer payment screen and its presenter. These are loads of the
 * payment settings and the saved order settings, three kinds of update, and view callbacks for the
 * loaded data and for a message.
 */
package com.calmeria.ouryue.farmersorder.module.customer.presenter;

import android.util.ArrayMap;

import com.calmeria.ouryue.farmersorder.base.IBaseView;
import com.calmeria.ouryue.farmersorder.module.customer.domain.CustomerOrderBean;
import com.calmeria.ouryue.farmersorder.module.customer.domain.CustomerPayDataBean;

public interface CustomerPaymentContract{

    interface View extends IBaseView{
        void onPaymentData(CustomerPayDataBean data);
        void onOrderPaymentData(CustomerOrderBean data);
        void onUpdateMsg(String  msg);
    }

    /**
     * Does not extend IBasePresenter, so it has no start method.
     */
    interface Presenter{
        /**
         *
         * @param customerId 客户id
         */
        void getCustomerPayData(String customerId);

        void getSaveOrderDataByCustomer(String customerId);

        /**
         *
         * @param customerId 客户id
         * @param params 支付设置参数
         */
        void updateCustomerPay(String customerId,ArrayMap<String, Object> params);

        /**
         *
         * @param customerId 客户id
         * @param params 默认支付设置参数
         */
        void updateCustomerDefaultPay(String customerId,ArrayMap<String, Object> params);


        /**
         *
         * @param customerId  客户id
         */
        void updateCustomerAccountPeriod(String customerId,String quota,String tokenPaymentDays);
    }
}
