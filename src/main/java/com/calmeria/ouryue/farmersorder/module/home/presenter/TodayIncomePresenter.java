/*
 * Loads the day's sales report and the cashier list through a ModelRemote, with one subscription
 * per request. Each subscriber passes its data to the matching view callback and passes null when
 * the server answers with an empty result. The activity taken from the fragment is passed to each
 * subscriber.
 */
package com.calmeria.ouryue.farmersorder.module.home.presenter;

import android.app.Activity;

import com.calmeria.ouryue.farmersorder.base.BaseFragment;
import com.calmeria.ouryue.farmersorder.component.datasource.ModelRemote;
import com.calmeria.ouryue.farmersorder.component.net.SubscriberToast;
import com.calmeria.ouryue.farmersorder.module.home.domain.CashierBean;
import com.calmeria.ouryue.farmersorder.module.home.domain.ToDayFarmerOrderToSalesReportBean;

public class TodayIncomePresenter implements TodayIncomeContract.Presenter {

    private ModelRemote modelRemote;
    private TodayIncomeContract.View view;
    private Activity context;

    public TodayIncomePresenter(BaseFragment context, TodayIncomeContract.View view) {
        modelRemote = new ModelRemote(context.getContext());
        this.view = view;
        this.context = context.getActivity();
    }

    @Override
    public void start() {

    }

    @Override
    public void getToDayFarmerOrderSalesReport(String tenantEmployeeId) {
        // Only the employee id is supplied; the other two parameters of the report request are
        // left null.
        modelRemote.getToDayFarmerOrderSalesReport(tenantEmployeeId, null, null).subscribe(new SubscriberToast<ToDayFarmerOrderToSalesReportBean>(context) {

            @Override
            public void onNext(ToDayFarmerOrderToSalesReportBean bean) {
                view.onGetToDayFarmerOrderSalesReport(bean);
            }

            @Override
            public void onEmptyError(int code, String msg) {
                // Null tells the view there is no report, so it can clear or hide the figures.
                view.onGetToDayFarmerOrderSalesReport(null);
            }

        });
    }

    @Override
    public void getCashierList() {
        modelRemote.getCashierList().subscribe(new SubscriberToast<CashierBean>(context) {

            @Override
            public void onNext(CashierBean cashierBean) {
                view.onGetCashierList(cashierBean);
            }

            @Override
            public void onEmptyError(int code, String msg) {
                // As with the report, an empty response reaches the view as null.
                view.onGetCashierList(null);
            }
        });
    }
}
