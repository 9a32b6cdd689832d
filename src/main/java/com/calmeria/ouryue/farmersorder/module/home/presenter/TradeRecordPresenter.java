/*
 * Loads trade records with one ModelRemote request and passes them to the view, or null when the
 * result is empty.
 */
package com.calmeria.ouryue.farmersorder.module.home.presenter;

import android.app.Activity;

import com.calmeria.ouryue.farmersorder.base.BaseFragment;
import com.calmeria.ouryue.farmersorder.component.datasource.ModelRemote;
import com.calmeria.ouryue.farmersorder.component.net.SubscriberToast;
import com.calmeria.ouryue.farmersorder.module.home.domain.TradeRecordBean;

public class TradeRecordPresenter implements TradeRecordContract.Presenter {

    private ModelRemote modelRemote;
    private TradeRecordContract.View view;
    private Activity context;

    public TradeRecordPresenter(BaseFragment context, TradeRecordContract.View view) {
        modelRemote = new ModelRemote(context.getContext());
        this.view = view;
        this.context = context.getActivity();
    }

    @Override
    public void start() {

    }

    @Override
    public void list() {
        // The request takes no arguments, so each call sends no paging or keyword and fetches the
        // list again.
        modelRemote.getTradeRecordList().subscribe(new SubscriberToast<TradeRecordBean>(context) {

            @Override
            public void onNext(TradeRecordBean bean) {
                view.onGetList(bean);
            }

            @Override
            public void onEmptyError(int code, String msg) {
                view.onGetList(null);
            }

        });
    }
}
