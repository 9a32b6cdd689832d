/*
 * Implements the debt detail presenter by calling ModelRemote and relaying each result to the View
 * from a SubscriberToast subscriber. The constructor reads the fragment's context for ModelRemote
 * and its activity for the subscribers once, so both must be available when the presenter is
 * built. Receipt calls flatten their order lists to JSON first, and the list calls page through
 * the PageParam getters. The view must accept null results, which arrive from onEmptyError.
 */
package com.calmeria.ouryue.farmersorder.module.home.presenter;

import android.app.Activity;

import com.calmeria.ouryue.commonlibrary.utils.JsonUtil;
import com.calmeria.ouryue.farmersorder.base.BaseFragment;
import com.calmeria.ouryue.farmersorder.component.datasource.ModelRemote;
import com.calmeria.ouryue.farmersorder.component.net.SubscriberToast;
import com.calmeria.ouryue.farmersorder.module.home.domain.AccountPeriodCustomerOrderBean;
import com.calmeria.ouryue.farmersorder.module.home.domain.CustomerDebtDetailBean;

public class CustomerDebtDetailPresenter implements CustomerDebtDetailContract.Presenter {

    /**
     * Activity captured once at construction and handed to every SubscriberToast.
     */
    private Activity context;
    private CustomerDebtDetailContract.View view;
    private ModelRemote modelRemote;

    public CustomerDebtDetailPresenter(BaseFragment context, CustomerDebtDetailContract.View view) {
        this.modelRemote = new ModelRemote(context.getContext());
        this.view = view;
        this.context = context.getActivity();
    }

    @Override
    public void start() {

    }

    /**
     * Sends the Param's status, customer, keyword and pay way, then four null positional
     * arguments, then page number and size.
     */
    @Override
    public void getListDebtCustomerDetail(CustomerDebtDetailContract.Param param) {
        modelRemote.getListDebtCustomerDetail(param.orderStatus, param.customerId, param.keyword, param.payWay,
                null, null, null, null,
                param.getPageNum(), param.getPageSize())
                .subscribe(new SubscriberToast<CustomerDebtDetailBean>(context) {

                    @Override
                    public void onNext(CustomerDebtDetailBean customerDebtDetail) {
                        view.onGetListDebt(customerDebtDetail);
                    }

                    // Marks the view's request flag false when the request starts; onCompleted
                    // flips it back to true, so the flag stays false unless onCompleted runs.
                    @Override
                    public void onStart() {
                        super.onStart();
                        view.setRequestSucess(false);
                    }

                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                        view.setRequestSucess(true);
                    }

                    // Reports an empty response as a null result, so the view receives null
                    // instead of no callback at all.
                    @Override
                    public void onEmptyError(int code, String msg) {
                        view.onGetListDebt(null);
                    }
                });
    }

    /**
     * Unlike the debt list, this request does not touch the request flag.
     */
    @Override
    public void getListAccountPeriodCustomerOrder(CustomerDebtDetailContract.ListAccountPeriodCustomerOrderParam param) {
        modelRemote.getListAccountPeriodCustomerOrder(param.customerId, param.orderPayStatus, param.sellOrderIds,
                param.getPageNum(), param.getPageSize())
                .subscribe(new SubscriberToast<AccountPeriodCustomerOrderBean>(context) {
                    @Override
                    public void onNext(AccountPeriodCustomerOrderBean accountPeriodCustomerOrder) {
                        view.onGetListAccountPeriodCustomerOrder(accountPeriodCustomerOrder);
                    }

                    @Override
                    public void onEmptyError(int code, String msg) {
                        view.onGetListAccountPeriodCustomerOrder(null);
                    }
                });
    }

    @Override
    public void accountPeriodOrderBillReceipt(CustomerDebtDetailContract.AccountPeriodOrderBillReceiptParam param) {
        // Serializes the AddSettleBillParam list into a JSON string, because ModelRemote takes the
        // orders as a string argument.
        String listToJson = JsonUtil.listToJson(param.ordersJson);
        modelRemote.accountPeriodOrderBillReceipt(param.payeeName, param.payerName, param.receivedAmount, param.discountAmount,
                param.customerId, listToJson, param.billType, param.paymentMethod, param.title, param.remark, param.billDate)
                .subscribe(new SubscriberToast<Object>(context) {
                    @Override
                    public void onNext(Object o) {
                        view.onAccountPeriodOrderBillReceipt();
                    }

                    // Calls the same callback as onNext, so the view treats an empty response like
                    // success and cannot tell them apart.
                    @Override
                    public void onEmptyError(int code, String msg) {
                        view.onAccountPeriodOrderBillReceipt();
                    }
                });
    }

    @Override
    public void orderReceipt(CustomerDebtDetailContract.OrderReceiptParam param) {
        // Same JSON flattening as the bill receipt; only the shorter argument list differs.
        String listToJson = JsonUtil.listToJson(param.ordersJson);
        modelRemote.orderReceipt(param.payeeName, param.payerName, param.receivedAmount, param.discountAmount,
                param.customerId, listToJson, param.remark)
                .subscribe(new SubscriberToast<Object>(context) {
                    @Override
                    public void onNext(Object o) {
                        view.onOrderReceipt();
                    }

                    @Override
                    public void onEmptyError(int code, String msg) {
                        view.onOrderReceipt();
                    }
                });
    }
}
