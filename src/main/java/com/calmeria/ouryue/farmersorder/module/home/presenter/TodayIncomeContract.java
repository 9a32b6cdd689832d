/*
 * Pairs a presenter that loads a sales report for a tenant employee id and a cashier list with a
 * view that gets each result through its own callback.
 */
package com.calmeria.ouryue.farmersorder.module.home.presenter;

import com.calmeria.ouryue.farmersorder.base.IBasePresenter;
import com.calmeria.ouryue.farmersorder.base.IBaseView;
import com.calmeria.ouryue.farmersorder.module.home.domain.CashierBean;
import com.calmeria.ouryue.farmersorder.module.home.domain.ToDayFarmerOrderToSalesReportBean;

public interface TodayIncomeContract {

    interface Presenter extends IBasePresenter {

        void getToDayFarmerOrderSalesReport(String tenantEmployeeId);

        void getCashierList();
    }

    interface View extends IBaseView {

        void onGetToDayFarmerOrderSalesReport(ToDayFarmerOrderToSalesReportBean bean);

        void onGetCashierList(CashierBean cashierBean);

    }
}
