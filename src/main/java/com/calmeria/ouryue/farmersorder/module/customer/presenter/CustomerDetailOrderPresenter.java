/*
 * Loads one page of a customer's sell orders and passes it to the view. It flags the request as
 * running when it starts and as finished when it completes.
 */
package com.calmeria.ouryue.farmersorder.module.customer.presenter;

import android.app.Activity;

import com.calmeria.ouryue.farmersorder.base.BaseFragment;
import com.calmeria.ouryue.farmersorder.component.datasource.ModelRemote;
import com.calmeria.ouryue.farmersorder.component.net.SubscriberToast;
import com.calmeria.ouryue.farmersorder.module.home.domain.SellOrderListStatBean;
import com.calmeria.ouryue.farmersorder.module.home.presenter.CustomerDetailOrderContract;

public class CustomerDetailOrderPresenter implements CustomerDetailOrderContract.Presenter {
    private ModelRemote modelRemote;
    private CustomerDetailOrderContract.View view;
    private Activity context;

    public CustomerDetailOrderPresenter(BaseFragment context, CustomerDetailOrderContract.View view) {
        this.modelRemote = new ModelRemote(context.getContext());
        this.view = view;
        this.context = context.getActivity();
    }

    @Override
    public void getList(CustomerDetailOrderContract.Param param) {
        // Each param field is read at call time and sent unchanged.
        modelRemote.getSellOrderList(param.sellOrderIds,param.customerId,param.keyword,param.getPageNum(),param.getPageSize())
                .subscribe(new SubscriberToast<SellOrderListStatBean>(context) {
            @Override
            public void onNext(SellOrderListStatBean sellOrderList) {
                view.onGetList(sellOrderList);
            }

            @Override
            public void onEmptyError(int code, String msg) {
                // An empty answer reaches the view as null.
                view.onGetList(null);
            }

            @Override
            public void onStart() {
                super.onStart();
                // Set before any answer can arrive, so the view sees false while the request runs.
                view.setRequestSuccess(false);
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
                // Under RxJava's rules onCompleted does not follow onError, so a failed request
                // leaves the flag at false.
                view.setRequestSuccess(true);
            }
        });
    }

    @Override
    public void start() {

    }
}
