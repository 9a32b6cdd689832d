/*
 * Loads a customer's payment settings and saved order settings and sends updates to them through
 * the remote model. After updateCustomerPay both loads run again, after updateCustomerDefaultPay
 * only the order settings load, and updateCustomerAccountPeriod tells the view nothing. Each
 * subscriber is built with no activity. In the update calls an empty answer is handled like data.
 */
package com.calmeria.ouryue.farmersorder.module.customer.presenter;

import android.util.ArrayMap;

import com.calmeria.ouryue.farmersorder.base.BaseFragment;
import com.calmeria.ouryue.farmersorder.component.datasource.ModelRemote;
import com.calmeria.ouryue.farmersorder.component.net.SubscriberToast;
import com.calmeria.ouryue.farmersorder.module.customer.domain.CustomerOrderBean;
import com.calmeria.ouryue.farmersorder.module.customer.domain.CustomerPayDataBean;

public class CustomerPaymentPresenter implements CustomerPaymentContract.Presenter {

    private ModelRemote modelRemote;
    /**
     * The only link to the screen; every load and update reports here.
     */
    private CustomerPaymentContract.View view;

    public CustomerPaymentPresenter(BaseFragment context, CustomerPaymentContract.View view) {
        this.modelRemote = new ModelRemote(context.getContext());
        this.view = view;
    }

    @Override
    public void getCustomerPayData(String customerId) {
        // Data goes to onPaymentData; an empty answer gets only the base SubscriberToast handling,
        // and the view is not called.
        modelRemote.getCustomerPayData(customerId)
                .subscribe(new SubscriberToast<CustomerPayDataBean>() {
                    @Override
                    public void onNext(CustomerPayDataBean customerOrderBean) {
                        view.onPaymentData(customerOrderBean);
                    }

                    @Override
                    public void onEmptyError(int code, String msg) {
                        super.onEmptyError(code, msg);
                    }
                });
    }

    @Override
    public void getSaveOrderDataByCustomer(String customerId) {
        // Same shape as getCustomerPayData, but it reports through onOrderPaymentData.
        modelRemote.getSaveOrderDataByCustomer(customerId)
                .subscribe(new SubscriberToast<CustomerOrderBean>() {
                    @Override
                    public void onNext(CustomerOrderBean customerOrderBean) {
                        view.onOrderPaymentData(customerOrderBean);
                    }

                    @Override
                    public void onEmptyError(int code, String msg) {
                        super.onEmptyError(code, msg);
                    }
                });
    }

    @Override
    public void updateCustomerPay(final String customerId, ArrayMap<String, Object> params) {
        // Only params is sent; customerId is kept for the reloads that follow.
        modelRemote.updateCustomerPay(params)
                .subscribe(new SubscriberToast<String>() {
                    @Override
                    public void onNext(String customerOrderBean) {
                        view.onUpdateMsg("操作成功");
                        // The two reloads are separate requests, so their answers can reach the
                        // view in either order.
                        getCustomerPayData(customerId);
                        getSaveOrderDataByCustomer(customerId);
                    }

                    @Override
                    public void onEmptyError(int code, String msg) {
                        super.onEmptyError(code, msg);
                        // An empty answer still gives the success message and both reloads, after
                        // the base handling in super.
                        view.onUpdateMsg("操作成功");
                        getCustomerPayData(customerId);
                        getSaveOrderDataByCustomer(customerId);
                    }
                });
    }

    @Override
    public void updateCustomerDefaultPay(final String customerId,ArrayMap<String, Object> params) {
        modelRemote.updateCustomerDefaultPay(params)
                .subscribe(new SubscriberToast<String>() {
                    @Override
                    public void onNext(String customerOrderBean) {
                        view.onUpdateMsg("操作成功");
                        // Only the order settings are fetched again here; the payment settings
                        // stay as last loaded.
                        getSaveOrderDataByCustomer(customerId);
                    }
                    @Override
                    public void onEmptyError(int code, String msg) {
                        super.onEmptyError(code, msg);
                        view.onUpdateMsg("操作成功");
                        getSaveOrderDataByCustomer(customerId);
                    }
                });
    }

    @Override
    public void updateCustomerAccountPeriod(String customerId, String quota, String tokenPaymentDays) {
        // Neither callback reaches the view, so any message to the user comes only from the base
        // SubscriberToast.
        modelRemote.updateCustomerAccountPeriod(customerId, quota, tokenPaymentDays)
                .subscribe(new SubscriberToast<String>() {
                    @Override
                    public void onNext(String msg) {
                    }

                    @Override
                    public void onEmptyError(int code, String msg) {
                        super.onEmptyError(code, msg);
                    }
                });
    }
}
