/*
 * Fetches settlement history pages, payment statistics, payment record details and customer search
 * results through a ModelRemote, and submits account-period bill payments, handing each result to
 * the view. Every request subscribes a SubscriberToast subclass whose onNext passes the data on
 * and whose onEmptyError passes null, so the view always gets a callback for an empty response.
 * The list and stat requests also call setRequestSuccess(false) when they start and
 * setRequestSuccess(true) when they complete. The constructor takes the hosting fragment and keeps
 * its context for the data source and its activity for the subscribers.
 */
package com.calmeria.ouryue.farmersorder.module.home.presenter;

import android.app.Activity;
import android.text.TextUtils;

import com.calmeria.ouryue.commonlibrary.utils.JsonUtil;
import com.calmeria.ouryue.farmersorder.base.BaseFragment;
import com.calmeria.ouryue.farmersorder.component.datasource.ModelRemote;
import com.calmeria.ouryue.farmersorder.component.net.SubscriberToast;
import com.calmeria.ouryue.farmersorder.module.customer.domain.CustomerBean;
import com.calmeria.ouryue.farmersorder.module.home.domain.AccountPeriodOrderBillPayParam;
import com.calmeria.ouryue.farmersorder.module.home.domain.FinancePaymentRecordDetailBean;
import com.calmeria.ouryue.farmersorder.module.home.domain.FinancePaymentStatBean;
import com.calmeria.ouryue.farmersorder.module.home.domain.SettleHistoryBean;

import java.util.List;
import java.util.stream.Collectors;

public class SettleHistoryPresenter implements SettleHistoryContract.Presenter {

    private ModelRemote modelRemote;
    private SettleHistoryContract.View view;
    private Activity context;

    public SettleHistoryPresenter(BaseFragment context, SettleHistoryContract.View view) {
        modelRemote = new ModelRemote(context.getContext());
        this.view = view;
        // The activity is passed to every subscriber here except the customer search one, which
        // uses the no-argument SubscriberToast constructor.
        this.context = context.getActivity();
    }

    @Override
    public void start() {

    }

    @Override
    public void getList(SettleHistoryContract.Param param) {
        // Sends the filters together with the page number and page size from the param, so each
        // call loads one page.
        modelRemote.getSettleHistory(param.paymentTypes,param.statues,param.customerId,param.beginDate,param.endDate,param.getPageNum(),param.getPageSize()).subscribe(new SubscriberToast<SettleHistoryBean>(context) {

            @Override
            public void onNext(SettleHistoryBean bean) {
                view.onGetList(bean);

            }

            @Override
            public void onEmptyError(int code, String msg) {
                // A null bean lets the view tell an empty result apart from a filled one.
                view.onGetList(null);
            }

            @Override
            public void onStart() {
                super.onStart();
                // The flag is set false when the request starts and true when it completes; stat
                // toggles the same view flag, so when both run together the view sees true as soon
                // as either one completes.
                view.setRequestSuccess(false);
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
                view.setRequestSuccess(true);
            }
        });
    }

    @Override
    public void getCustomerSearch(String customerName) {
        // Asks for page 1 with page size 100, so only that first page of matches reaches the view,
        // and no activity is passed to the subscriber.
        modelRemote.getCustomerSearch(customerName, 1, 100).subscribe(new SubscriberToast<CustomerBean>(){

            @Override
            public void onNext(CustomerBean customerBean) {
                // A null bean or an empty result list produces no view callback at all, unlike the
                // other requests, which send null.
                if (customerBean != null && !customerBean.getResultList().isEmpty()) {
                    // Drops entries whose customer name is null or empty; for results named "A",
                    // "" and null, the view receives a list holding only "A".
                    List<CustomerBean.ResultListBean> filterList = customerBean.getResultList().stream().filter(bean -> !TextUtils.isEmpty(bean.getCustomerName())).collect(Collectors.toList());
                    view.onCustomerData(filterList);
                }
            }
        });
    }

    @Override
    public void stat(SettleHistoryContract.Param param) {
        // Uses the same filters as getList but no paging, so the totals cover every matching
        // record.
        modelRemote.getFinancePaymentStat(param.paymentTypes,param.statues,param.customerId,param.beginDate,param.endDate).subscribe(new SubscriberToast<FinancePaymentStatBean>(context){

            @Override
            public void onNext(FinancePaymentStatBean financePaymentStatBean) {
                view.onGetStat(financePaymentStatBean);
            }

            @Override
            public void onEmptyError(int code, String msg) {
                view.onGetStat(null);
            }

            @Override
            public void onStart() {
                super.onStart();
                view.setRequestSuccess(false);
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
                view.setRequestSuccess(true);
            }
        });
    }

    @Override
    public void financePaymentRecordDetail(SettleHistoryBean.ResultListBean settleHistory, String recordId) {
        modelRemote.financePaymentRecordDetail(recordId).subscribe(new SubscriberToast<List<FinancePaymentRecordDetailBean>>(context){

            @Override
            public void onNext(List<FinancePaymentRecordDetailBean> financePaymentRecordDetails) {
                // The settlement row the caller passed in is handed back unchanged, so the view
                // can match the details to the row that asked for them.
                view.onFinancePaymentRecordDetail(settleHistory,financePaymentRecordDetails);
            }

            @Override
            public void onEmptyError(int code, String msg) {
                view.onFinancePaymentRecordDetail(settleHistory,null);
            }
        });
    }

    @Override
    public void accountPeriodOrderBillPay(AccountPeriodOrderBillPayParam param) {
        // The order list is turned into a JSON string before it is sent, while the other fields go
        // as they are.
        modelRemote.accountPeriodOrderBillPay(param.financePaymentRecordId,param.receivedAmount,param.discountAmount, JsonUtil.listToJson(param.orders)).subscribe(new SubscriberToast<Object>(context){

            @Override
            public void onNext( Object object) {
                view.onAccountPeriodOrderBillPay();
            }

            @Override
            public void onEmptyError(int code, String msg) {
                // An empty response is treated as success, so the view's completion callback runs
                // in both cases.
                view.onAccountPeriodOrderBillPay();
            }
        });
    }
}
