/*
 * Fetches pages of the customer list and changes a customer's status through the remote model,
 * passing results to the view. A list answer is handed on only if the shared Param still asks for
 * the same keyword and page. The request-state flag is set on every request.
 */
package com.calmeria.ouryue.farmersorder.module.customer.presenter;

import android.app.Activity;

import com.calmeria.ouryue.farmersorder.base.BaseFragment;
import com.calmeria.ouryue.farmersorder.common.enumeration.CommonStatusEnum;
import com.calmeria.ouryue.farmersorder.component.datasource.ModelRemote;
import com.calmeria.ouryue.farmersorder.component.net.SubscriberToast;
import com.calmeria.ouryue.farmersorder.module.customer.domain.CustomerBean;

import java.util.Objects;

public class CustomerPresenter implements CustomerContract.Presenter {

    private ModelRemote modelRemote;
    private CustomerContract.View view;
    private Activity context;

    public CustomerPresenter(BaseFragment context, CustomerContract.View view){
        this.modelRemote = new ModelRemote(context.getContext());
        this.view = view;
        this.context = context.getActivity();
    }

    @Override
    public void getCustomerList(final CustomerContract.Param param) {
        // param is shared with later requests: an answer is handed on only while param still asks
        // for its keyword and page, so a late answer to an earlier search or page is dropped.
        final String keyword = param.keyword;
        final Integer pageNum = param.getPageNum();
        modelRemote.getCustomerList(param.keyword,param.businessType,param.getPageNum(),param.getPageSize())
                .subscribe(new SubscriberToast<CustomerBean>(context) {
                    @Override
                    public void onNext(CustomerBean customer) {
                        if (isCurrent()) {
                            view.onGetCustomerList(param, customer);
                        }
                    }

                    @Override
                    public void onEmptyError(int code, String msg) {
                        if (isCurrent()) {
                            view.onGetCustomerList(param,null);
                        }
                    }

                    private boolean isCurrent() {
                        // Objects.equals makes two null keywords match, so an unfiltered list
                        // still counts as current.
                        return Objects.equals(keyword, param.keyword) && Objects.equals(pageNum, param.getPageNum());
                    }

                    @Override
                    public void onStart() {
                        super.onStart();
                        // Start and completion are not checked against isCurrent, so a dropped
                        // answer still toggles the flag.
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
    public void customerUpdateStatus(final int position, String customerId, final CommonStatusEnum status) {
        modelRemote.customerUpdateStatus(customerId, status).subscribe(new SubscriberToast<Object>(context){
            @Override
            public void onNext(Object o) {
                view.onCustomerUpdateStatus(position, status);
            }

            @Override
            public void onEmptyError(int code, String msg) {
                // An empty answer is reported exactly like data.
                view.onCustomerUpdateStatus(position, status);
            }
        });
    }

    @Override
    public void start() {

    }
}
