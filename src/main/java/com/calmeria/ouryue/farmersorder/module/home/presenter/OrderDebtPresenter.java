/*
 * Sends the debt screen's requests through ModelRemote and passes each result to the matching
 * OrderDebtContract.View callback. The two list requests report null on an empty response. The two
 * receipt requests call the same view callback on success and on an empty response, discarding the
 * reply body. Only getListDebt changes the view's request flag: false on start, true on
 * completion. Receipt order lists are turned into JSON strings here before they are sent.
 */
package com.calmeria.ouryue.farmersorder.module.home.presenter;

import android.app.Activity;

import com.calmeria.ouryue.commonlibrary.utils.JsonUtil;
import com.calmeria.ouryue.farmersorder.base.BaseFragment;
import com.calmeria.ouryue.farmersorder.component.datasource.ModelRemote;
import com.calmeria.ouryue.farmersorder.component.net.SubscriberToast;
import com.calmeria.ouryue.farmersorder.module.home.domain.AccountPeriodCustomerOrderBean;
import com.calmeria.ouryue.farmersorder.module.home.domain.CustomerDebtDetailBean;

public class OrderDebtPresenter implements OrderDebtContract.Presenter {

    private ModelRemote modelRemote;
    private OrderDebtContract.View view;
    private Activity context;

    public OrderDebtPresenter(BaseFragment context, OrderDebtContract.View view) {
        this.modelRemote = new ModelRemote(context.getContext());
        this.view = view;
        this.context = context.getActivity();
    }

    @Override
    public void getListDebt(OrderDebtContract.Param param) {
        // All ten filter and paging values are passed by position. Several are Strings, so a swap
        // would still compile; the order must match ModelRemote's signature.
        modelRemote.getListDebtCustomerDetail(param.orderStatus, param.customerId, param.keyword, param.payWay, param.creationBeginTime, param.creationEndTime, param.deliveryBeginDate, param.deliveryEndDate, param.getPageNum(), param.getPageSize())
                .subscribe(new SubscriberToast<CustomerDebtDetailBean>(context) {

                    @Override
                    public void onNext(CustomerDebtDetailBean customerDebtDetail) {
                        view.onGetListDebt(customerDebtDetail);
                    }

                    @Override
                    public void onEmptyError(int status, String msg) {
                        view.onGetListDebt(null);
                    }

                    @Override
                    public void onStart() {
                        // Calling super first keeps the base subscriber's start handling; the view
                        // is then marked as having a request in progress.
                        super.onStart();
                        view.setRequestSuccess(false);
                    }

                    @Override
                    public void onCompleted() {
                        // The flag is set back to true only here, in onCompleted.
                        super.onCompleted();
                        view.setRequestSuccess(true);
                    }
                });
    }

    @Override
    public void getListAccountPeriodCustomerOrder(final CustomerDebtDetailContract.ListAccountPeriodCustomerOrderParam param) {
        // Sends customer, pay status, order ids and paging, and hands param back with the result.
        modelRemote.getListAccountPeriodCustomerOrder(param.customerId, param.orderPayStatus, param.sellOrderIds, param.getPageNum(), param.getPageSize())
                .subscribe(new SubscriberToast<AccountPeriodCustomerOrderBean>(context) {

                    @Override
                    public void onNext(AccountPeriodCustomerOrderBean accountPeriodCustomerOrder) {
                        view.onGetListAccountPeriodCustomerOrder(param, accountPeriodCustomerOrder);
                    }

                    @Override
                    public void onEmptyError(int status, String msg) {
                        view.onGetListAccountPeriodCustomerOrder(param, null);
                    }
                });
    }

    @Override
    public void orderReceipt(CustomerDebtDetailContract.OrderReceiptParam param) {
        // The order list is turned into one JSON string for the request; the other fields are sent
        // as given.
        final String ordersJson = JsonUtil.listToJson(param.ordersJson);
        modelRemote.orderReceipt(param.payeeName, param.payerName, param.receivedAmount, param.discountAmount, param.customerId, ordersJson, param.remark)
                .subscribe(new SubscriberToast<Object>(context) {
                    @Override
                    public void onNext(Object o) {
                        // Called on success and on an empty response alike, so the view cannot
                        // tell the two apart here.
                        view.onOrderReceipt();
                    }

                    @Override
                    public void onEmptyError(int status, String msg) {
                        view.onOrderReceipt();
                    }
                });
    }

    @Override
    public void accountPeriodOrderBillReceipt(CustomerDebtDetailContract.AccountPeriodOrderBillReceiptParam param) {
        final String ordersJson = JsonUtil.listToJson(param.ordersJson);
        // Eleven values are passed by position, several of them Strings, so the order must stay
        // aligned with ModelRemote.accountPeriodOrderBillReceipt.
        modelRemote.accountPeriodOrderBillReceipt(param.payeeName, param.payerName, param.receivedAmount, param.discountAmount, param.customerId, ordersJson, param.billType, param.paymentMethod, param.title, param.remark, param.billDate)
                .subscribe(new SubscriberToast<Object>(context) {
                    @Override
                    public void onNext(Object o) {
                        view.onAccountPeriodOrderBillReceipt();
                    }

                    @Override
                    public void onEmptyError(int status, String msg) {
                        view.onAccountPeriodOrderBillReceipt();
                    }
                });
    }

    @Override
    public void start() {

    }
}
