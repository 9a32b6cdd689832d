package com.calmeria.ouryue.farmersorder.module.mine.presenter;

import android.app.Activity;

import com.calmeria.ouryue.farmersorder.component.datasource.ModelRemote;
import com.calmeria.ouryue.farmersorder.component.net.SubscriberToast;
import com.calmeria.ouryue.farmersorder.module.home.presenter.MineContract;

/**
 * Presenter for the Mine screen: logs the user out on the server and then tells the view.
 */
public class MinePresenter implements MineContract.Presenter {

    private ModelRemote modelRemote;
    private MineContract.View view;
    private Activity context;

    public MinePresenter(Activity context, MineContract.View view) {
        this.modelRemote = new ModelRemote(context);
        this.view = view;
        this.context = context;
    }

    @Override
    public void start() {

    }

    @Override
    public void quit() {
        // A reply without data arrives as an empty error; the logout has still succeeded.
        modelRemote.logout()
                .subscribe(new SubscriberToast<Object>(context) {
                    @Override
                    public void onNext(Object o) {
                        view.onQuit();
                    }

                    @Override
                    public void onEmptyError(int status, String msg) {
                        view.onQuit();
                    }
                });
    }
}
