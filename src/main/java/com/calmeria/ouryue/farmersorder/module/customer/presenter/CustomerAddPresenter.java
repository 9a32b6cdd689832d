/*
 * Sends a new customer's name, phone, shop name and invitation code to the remote model and calls
 * back the view once the request answers.
 */
package com.calmeria.ouryue.farmersorder.module.customer.presenter;

import android.app.Activity;

import com.calmeria.ouryue.farmersorder.base.BaseFragment;
import com.calmeria.ouryue.farmersorder.component.datasource.ModelRemote;
import com.calmeria.ouryue.farmersorder.component.net.SubscriberToast;

public class CustomerAddPresenter implements CustomerAddContract.Presenter {

    private ModelRemote modelRemote;
    private CustomerAddContract.View view;
    private Activity context;

    public CustomerAddPresenter(BaseFragment context, CustomerAddContract.View view){
        this.modelRemote = new ModelRemote(context.getContext());
        this.view = view;
        // Taken once here; getActivity returns null if the fragment is not attached, and that
        // value is what each subscriber receives.
        this.context = context.getActivity();
    }
    @Override
    public void saveVip(String vipName, String vipPhoneNum, String shopName, String invitationCode) {

        modelRemote.saveVip(vipName, vipPhoneNum, shopName, invitationCode).subscribe(new SubscriberToast<Object>(context){
            @Override
            public void onNext(Object object) {
                    view.onSaveVip();
            }

            @Override
            public void onEmptyError(int code, String msg) {
                // An empty answer counts as success, so the view gets the same onSaveVip as for
                // data.
                view.onSaveVip();
            }
        });
    }

    @Override
    public void start() {

    }
}
