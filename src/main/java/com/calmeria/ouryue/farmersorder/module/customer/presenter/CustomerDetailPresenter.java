/*
 * Builds the remote model and keeps the customer detail view and host activity; start is empty, so
 * this presenter sends no request by itself.
 */
package com.calmeria.ouryue.farmersorder.module.customer.presenter;

import android.app.Activity;

import com.calmeria.ouryue.farmersorder.base.BaseFragment;
import com.calmeria.ouryue.farmersorder.component.datasource.ModelRemote;

public class CustomerDetailPresenter implements CustomerDetailContract.Presenter {
    private ModelRemote modelRemote;
    private CustomerDetailContract.View view;
    private Activity context;

    public CustomerDetailPresenter(BaseFragment context, CustomerDetailContract.View view) {
        this.modelRemote = new ModelRemote(context.getContext());
        this.view = view;
        this.context = context.getActivity();
    }

    @Override
    public void start() {

    }
}
