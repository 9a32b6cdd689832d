/*
 * Declares the settlement history screen's contract. The presenter fetches a paged payment record
 * list and its statistics, searches customers by keyword, loads the detail lines of one payment
 * record and submits an account-period bill payment. The view gets one callback per request and a
 * request flag. Param holds the filters used by the list and stat requests.
 */
package com.calmeria.ouryue.farmersorder.module.home.presenter;

import com.calmeria.ouryue.farmersorder.base.IBasePresenter;
import com.calmeria.ouryue.farmersorder.base.IBaseView;
import com.calmeria.ouryue.farmersorder.base.PageParam;
import com.calmeria.ouryue.farmersorder.module.customer.domain.CustomerBean;
import com.calmeria.ouryue.farmersorder.module.home.domain.AccountPeriodOrderBillPayParam;
import com.calmeria.ouryue.farmersorder.module.home.domain.FinancePaymentRecordDetailBean;
import com.calmeria.ouryue.farmersorder.module.home.domain.FinancePaymentStatBean;
import com.calmeria.ouryue.farmersorder.module.home.domain.SettleHistoryBean;
import com.calmeria.ouryue.farmersorder.module.home.enumeration.FinancePaymentTypeEnum;
import com.calmeria.ouryue.farmersorder.module.home.enumeration.PayWayEnum;
import com.calmeria.ouryue.farmersorder.module.home.enumeration.SettlementStatusEnum;

import java.util.List;

public interface SettleHistoryContract {

    interface View extends IBaseView {
        void onGetList(SettleHistoryBean settleHistory);

        void onCustomerData(List<CustomerBean.ResultListBean> customerData);

        void onGetStat(FinancePaymentStatBean settleHistoryStat);

        /**
         * The list item comes back with its detail records so the view can attach them to the row
         * that asked.
         */
        void onFinancePaymentRecordDetail(SettleHistoryBean.ResultListBean item, List<FinancePaymentRecordDetailBean> recordBeanList);

        void onAccountPeriodOrderBillPay();

        void setRequestSuccess(Boolean isSuccess);
    }

    interface Presenter extends IBasePresenter {
        void getList(Param param);

        void getCustomerSearch(String keyword);

        void stat(Param param);

        /**
         * The bean is passed so it can come back with the detail records; the id selects which
         * record's details to load.
         */
        void financePaymentRecordDetail(SettleHistoryBean.ResultListBean bean, String financePaymentRecordId);

        void accountPeriodOrderBillPay(AccountPeriodOrderBillPayParam param);
    }

    /**
     * Accepted by both getList and stat, so one filter set can drive the list and its totals.
     */
    class Param extends PageParam {

        public String customerId;

        public FinancePaymentTypeEnum paymentTypes;

        public SettlementStatusEnum statues;

        public PayWayEnum payWay;

        public String beginDate;

        public String endDate;


        public Param() {

        }

        /**
         * Starts at page 1 with the given page size; the no-argument form keeps PageParam's
         * defaults.
         */
        public Param(Integer pageSize) {
            super(1, pageSize);
        }
    }
}
