/*
 * Defines the contract for one customer's debt detail screen, covering a debt list, an
 * account-period order list and two receipt submissions. Each Presenter method takes its own
 * parameter class and answers through one matching View callback; the two receipt callbacks carry
 * no data. Both receipt params hold the debt orders as AddSettleBillParam objects, which the
 * presenter turns into a JSON string before sending.
 */
package com.calmeria.ouryue.farmersorder.module.home.presenter;

import com.calmeria.ouryue.farmersorder.base.IBasePresenter;
import com.calmeria.ouryue.farmersorder.base.IBaseView;
import com.calmeria.ouryue.farmersorder.base.PageParam;
import com.calmeria.ouryue.farmersorder.module.home.domain.AccountPeriodCustomerOrderBean;
import com.calmeria.ouryue.farmersorder.module.home.domain.CustomerDebtDetailBean;
import com.calmeria.ouryue.farmersorder.module.home.enumeration.OrderStatusEnum;
import com.calmeria.ouryue.farmersorder.module.home.enumeration.PayWayEnum;
import com.calmeria.ouryue.farmersorder.module.home.param.AddSettleBillParam;

import java.math.BigDecimal;
import java.util.List;

public interface CustomerDebtDetailContract {
    interface View extends IBaseView {
        void onGetListDebt(CustomerDebtDetailBean result);
        void setRequestSucess(Boolean requestSuccess);
        void onGetListAccountPeriodCustomerOrder(AccountPeriodCustomerOrderBean result);
        void onAccountPeriodOrderBillReceipt();
        void onOrderReceipt();
    }

    interface Presenter extends IBasePresenter {
        void getListDebtCustomerDetail(Param param);
        void getListAccountPeriodCustomerOrder(ListAccountPeriodCustomerOrderParam param);
        void accountPeriodOrderBillReceipt(AccountPeriodOrderBillReceiptParam param);
        void orderReceipt(OrderReceiptParam param);
    }

    class Param extends PageParam {

        public Param() {}

        public Param(Integer pageSize) {
            super(1, pageSize);
        }
        public String customerId;
        public String keyword;
        /**
         * Defaults to COMPLETED, so the debt list is filtered by that status unless a caller
         * changes it; payWay stays null unless set.
         */
        public OrderStatusEnum orderStatus = OrderStatusEnum.COMPLETED;
        public PayWayEnum payWay;
    }


    class ListAccountPeriodCustomerOrderParam extends PageParam {

        public ListAccountPeriodCustomerOrderParam() {
        }

        public ListAccountPeriodCustomerOrderParam(Integer pageSize) {
            super(1, pageSize);
        }
        public String customerId;
        public String customerName;
        /** 订单类型 0 全部 1 在账期中（可收款） 2 超过账期（可收款） 3 已结清 */
        public String orderPayStatus;
        public String sellOrderIds;
    }

    /**
     * Full receipt for account-period bills; beyond OrderReceiptParam it adds billType,
     * paymentMethod, title and billDate. Following the note on receivedAmount, receiving 80 with a
     * discount of 20 against a debt of 100 counts as settled.
     */
    class AccountPeriodOrderBillReceiptParam {

        /** 收款户名 **/
        public String payeeName ;
        /** 付款户名 **/
        public String payerName ;
        /** 实收 + 优惠 >= 欠款 为结清 **/
        public BigDecimal receivedAmount ;
        /** 优惠总额 **/
        public BigDecimal discountAmount;
        /** 客户id **/
        public String customerId ;
        /** 账单上记录的欠款订单 **/
        public List<AddSettleBillParam> ordersJson;
        /** 账单类型 **/
        public Integer billType ;
        /** 收款方式 **/
        public Integer paymentMethod ;
        /** 抬头 **/
        public String title ;
        /** 备注 */
        public String remark;
        /** 账单时间 格式 yyyy-MM-dd **/
        public String billDate ;
    }

    /**
     * Shorter receipt with only payee, payer, amounts, customer, orders and remark, sent by
     * orderReceipt.
     */
    class OrderReceiptParam {
        /** 收款户名 **/
        public String payeeName ;
        /** 付款户名 **/
        public String payerName ;
        /** 实收 + 优惠 >= 欠款 为结清 **/
        public BigDecimal receivedAmount ;
        /** 优惠总额 **/
        public BigDecimal discountAmount;
        /** 客户id **/
        public String customerId ;
        /** 账单上记录的欠款订单 **/
        public List<AddSettleBillParam> ordersJson;

        /**
         * Remark passed through to the order receipt call as its last argument.
         */
        public String remark ;
    }

}
