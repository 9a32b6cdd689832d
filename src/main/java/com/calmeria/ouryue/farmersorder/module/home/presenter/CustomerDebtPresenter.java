/*
 * Loads the paged, keyword-filtered list of indebted customers through ModelRemote and hands it to
 * the View. A requestSuccess flag is set false on start and true on completion, so the view can
 * tell when a load has finished. Results reach the view from onNext only when non-null, and as
 * null from onEmptyError.
 */
package com.calmeria.ouryue.farmersorder.module.home.presenter;

import android.app.Activity;

import com.calmeria.ouryue.farmersorder.base.BaseFragment;
import com.calmeria.ouryue.farmersorder.component.datasource.ModelRemote;
import com.calmeria.ouryue.farmersorder.component.net.SubscriberToast;
import com.calmeria.ouryue.farmersorder.module.home.domain.CustomerDebtBean;

public class CustomerDebtPresenter implements CustomerDebtContract.Presenter {

    private Activity context;
    private CustomerDebtContract.View view;
    private ModelRemote modelRemote;

    /**
     * Reads the fragment's context for ModelRemote and its activity for the subscribers once,
     * here.
     */
    public CustomerDebtPresenter(BaseFragment context, CustomerDebtContract.View view) {
        this.modelRemote = new ModelRemote(context.getContext());
        this.view = view;
        this.context = context.getActivity();
    }

    /**
     * Nothing is loaded on start; the view must call getListDebtCustomer itself.
     */
    @Override
    public void start() {

    }

    @Override
    public void getListDebtCustomer(CustomerDebtContract.Param param) {
        modelRemote.getListDebtCustomer(param.keyword, param.getPageNum(), param.getPageSize())
                .subscribe(new SubscriberToast<CustomerDebtBean>(context) {

                    @Override
                    public void onNext(CustomerDebtBean customerDebt) {
                        // Skips null payloads, so a null argument to onGetListDebtCustomer comes
                        // only from onEmptyError below.
                        if(customerDebt != null) {
                            view.onGetListDebtCustomer(customerDebt);
                        }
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

                    @Override
                    public void onEmptyError(int code, String msg) {
                        view.onGetListDebtCustomer(null);
                    }
                });
    }
}
