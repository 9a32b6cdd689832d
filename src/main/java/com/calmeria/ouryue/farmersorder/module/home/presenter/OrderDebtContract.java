/*
 * Declares the debt screen's contract. The presenter lists debt customer details and
 * account-period orders and records order and bill receipts. The view gets one callback per
 * request plus a request-in-progress flag. The order, receipt and bill parameter types come from
 * CustomerDebtDetailContract; only the list filter Param is defined here.
 */
package com.calmeria.ouryue.farmersorder.module.home.presenter;

import com.calmeria.ouryue.farmersorder.base.IBasePresenter;
import com.calmeria.ouryue.farmersorder.base.IBaseView;
import com.calmeria.ouryue.farmersorder.base.PageParam;
import com.calmeria.ouryue.farmersorder.module.home.domain.AccountPeriodCustomerOrderBean;
import com.calmeria.ouryue.farmersorder.module.home.domain.CustomerDebtDetailBean;
import com.calmeria.ouryue.farmersorder.module.home.enumeration.OrderStatusEnum;
import com.calmeria.ouryue.farmersorder.module.home.enumeration.PayWayEnum;

public interface OrderDebtContract {

    interface View extends IBaseView {
        /**
         * OrderDebtPresenter calls this with false when the debt list request starts and with true
         * when it completes.
         */
        void setRequestSuccess(Boolean isSuccess);

        void onGetListDebt(CustomerDebtDetailBean customerDebtDetail);

        /**
         * The request param comes back with the result so the view can match the two.
         */
        void onGetListAccountPeriodCustomerOrder(CustomerDebtDetailContract.ListAccountPeriodCustomerOrderParam param, AccountPeriodCustomerOrderBean accountPeriodCustomerOrder);

        void onOrderReceipt();

        void onAccountPeriodOrderBillReceipt();

    }

    interface Presenter extends IBasePresenter {
        //获取所有欠款客户详情列表
        void getListDebt(Param param);

        //获取账期客户订单
        void getListAccountPeriodCustomerOrder(CustomerDebtDetailContract.ListAccountPeriodCustomerOrderParam param);

        //获取订单账单收款
        void orderReceipt(CustomerDebtDetailContract.OrderReceiptParam param);

        //获取账期订单收款
        void accountPeriodOrderBillReceipt(CustomerDebtDetailContract.AccountPeriodOrderBillReceiptParam param);
    }

    /**
     * Filter and paging for getListDebt; the presenter sends every field as it stands, with unset
     * ones as null. orderStatus starts as COMPLETED, so a new Param asks for completed orders
     * unless it is changed.
     */
    class Param extends PageParam {
        //销售订单状态
        public OrderStatusEnum orderStatus = OrderStatusEnum.COMPLETED;
        //关键字
        public String keyword;
        //客户id
        public String customerId;
        //支付方式
        public PayWayEnum payWay;
        //始建单日期
        public String creationBeginTime;
        //末建单日期
        public String creationEndTime;
        //交货始日期
        public String deliveryBeginDate;
        //交货末日期
        public String deliveryEndDate;

        /**
         * Leaves paging at PageParam's no-argument defaults.
         */
        public Param() {

        }

        /**
         * Starts at page 1 with the given page size.
         */
        public Param(Integer pageSize) {
            super(1, pageSize);
        }
    }
}
