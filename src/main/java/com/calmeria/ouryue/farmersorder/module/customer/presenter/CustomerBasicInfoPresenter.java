/*
 * Loads a page of a customer's sell orders and changes a customer's status through the remote
 * model, passing each answer to the view. Both subscribers get the host activity, which is taken
 * once at construction.
 */
package com.calmeria.ouryue.farmersorder.module.customer.presenter;

import android.app.Activity;

import com.calmeria.ouryue.farmersorder.base.BaseFragment;
import com.calmeria.ouryue.farmersorder.common.enumeration.CommonStatusEnum;
import com.calmeria.ouryue.farmersorder.component.datasource.ModelRemote;
import com.calmeria.ouryue.farmersorder.component.net.SubscriberToast;
import com.calmeria.ouryue.farmersorder.module.home.domain.SellOrderListStatBean;
import com.calmeria.ouryue.farmersorder.module.home.presenter.CustomerBasicInfoContract;

public class CustomerBasicInfoPresenter implements CustomerBasicInfoContract.Presenter{
    private ModelRemote modelRemote;
    private CustomerBasicInfoContract.View view;
    private Activity context;

    public CustomerBasicInfoPresenter(BaseFragment context, CustomerBasicInfoContract.View view) {
        this.modelRemote = new ModelRemote(context.getContext());
        this.view = view;
        this.context = context.getActivity();
    }

    @Override
    public void getList(CustomerBasicInfoContract.Param param) {
        // The param's order ids, customer id, keyword and paging are read at call time and sent
        // unchanged, so later reassignments of its fields do not affect this request.
        modelRemote.getSellOrderList(param.sellOrderIds,param.customerId,param.keyword,param.getPageNum(),param.getPageSize())
                .subscribe(new SubscriberToast<SellOrderListStatBean>(context) {
                    @Override
                    public void onNext(SellOrderListStatBean sellOrderList) {
                        view.onGetList(sellOrderList);
                    }

                    @Override
                    public void onEmptyError(int code, String msg) {
                        // The view must accept null, which here stands for an empty result.
                        view.onGetList(null);
                    }

                });
    }

    @Override
    public void customerUpdateStatus(String customerId, CommonStatusEnum status) {
        modelRemote.customerUpdateStatus(customerId, status).subscribe(new SubscriberToast<Object>(context){
            @Override
            public void onNext(Object o) {
                view.onCustomerUpdateStatus();
            }

            @Override
            public void onEmptyError(int code, String msg) {
                // The view's callback takes no arguments and fires both for data and for an empty
                // answer, so the view cannot tell the two apart.
                view.onCustomerUpdateStatus();
            }
        });
    }

    /**
     * Does nothing; no list loads until the view calls getList.
     */
    @Override
    public void start() {

    }
}
