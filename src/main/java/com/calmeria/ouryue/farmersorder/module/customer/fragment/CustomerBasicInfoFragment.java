/*
 * Shows one customer's name, phone, sales totals and status, and lets the user switch that
 * customer between normal and forbidden with a checkbox. The customer arrives as a serializable
 * argument under the key customer; initView fills the name, phone and presenter parameter from it,
 * and fetchData reads it again before asking the presenter for sales stats. onGetList writes
 * amount, debt and order count and sets the checkbox and status text from the customer's status
 * id. A checkbox click sends the requested status to the presenter, and onCustomerUpdateStatus
 * then flips the status held locally.
 */
package com.calmeria.ouryue.farmersorder.module.customer.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.calmeria.ouryue.commonlibrary.utils.NumberUtil;
import com.calmeria.ouryue.farmersorder.R;
import com.calmeria.ouryue.farmersorder.base.BaseFragment;
import com.calmeria.ouryue.farmersorder.common.enumeration.CommonStatusEnum;
import com.calmeria.ouryue.farmersorder.module.customer.domain.CustomerBean;
import com.calmeria.ouryue.farmersorder.module.customer.presenter.CustomerBasicInfoPresenter;
import com.calmeria.ouryue.farmersorder.module.home.domain.SellOrderListStatBean;
import com.calmeria.ouryue.farmersorder.module.home.presenter.CustomerBasicInfoContract;
import com.geekdroid.common.uitls.ToastUtils;

public class CustomerBasicInfoFragment extends BaseFragment implements CustomerBasicInfoContract.View {
    @BindView(R.id.tv_amount)
    TextView tvAmount;
    @BindView(R.id.tv_debt_amount)
    TextView tvDebtAmount;
    @BindView(R.id.tv_order_count)
    TextView tvOrderCount;
    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.tv_customer)
    TextView tvCustomer;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.cb_status)
    CheckBox cbStatus;
    private CustomerBasicInfoContract.Param param;
    private CustomerBasicInfoContract.Presenter presenter;
    private CustomerBean.ResultListBean customer;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_customer_basic_info, container, false);
        ButterKnife.bind(this, view);
        initView();
        return view;
    }

    private void initView() {
        param = new CustomerBasicInfoContract.Param();
        presenter = new CustomerBasicInfoPresenter(this, this);
        // Without arguments, customer and param.customerId stay unset and the name and phone
        // fields keep their layout text.
        if (getArguments() != null) {
            customer = (CustomerBean.ResultListBean) getArguments().getSerializable("customer");
            tvCustomer.setText(customer.getCustomerName());
            tvPhone.setText(customer.getPrincipalMobile());
            param.customerId = customer.getCustomerId();
        }

        // Android toggles the checkbox before the click listener runs, so isChecked already
        // reports the new state: checked asks for NORMAL and unchecked asks for FORBIDDEN.
        cbStatus.setOnClickListener(view -> {
            CommonStatusEnum cse = CommonStatusEnum.NORMAL;
            if (!cbStatus.isChecked()) {
                //即未选中
                cse = CommonStatusEnum.FORBIDDEN;
            }
            presenter.customerUpdateStatus(customer.getCustomerId(), cse);
        });
    }

    @Override
    public void fetchData() {
        // Reads the customer again from the arguments, so the stats request uses the customer the
        // fragment was created with.
        customer = (CustomerBean.ResultListBean) getArguments().getSerializable("customer");
        getData();
    }


    private void getData() {
        // The id on the shared param is set again on each call before it goes to the presenter.
        param.customerId = customer.getCustomerId();
        presenter.getList(param);
    }

    @Override
    public void onGetList(SellOrderListStatBean sellOrderStat) {
        tvAmount.setText(NumberUtil.changeDefaultStr(sellOrderStat.getAmount()));
        tvDebtAmount.setText(NumberUtil.changeDefaultStr(sellOrderStat.getDebtAmount()));
        tvOrderCount.setText(NumberUtil.changeDefaultStr(sellOrderStat.getOrderCount()));
        // Status comes from the held customer, not from the stats result; the checkbox is checked
        // only when the id converts to NORMAL, so any other status shows unchecked.
        CommonStatusEnum cse = CommonStatusEnum.convert(customer.getStatusId());
        cbStatus.setChecked(CommonStatusEnum.NORMAL == cse);
        tvStatus.setText(customer.getStatusText());
    }

    @Override
    public void onCustomerUpdateStatus() {
        ToastUtils.show("修改成功");
        // The new status is not taken from the request: the local status id is flipped from its
        // current value, so NORMAL becomes FORBIDDEN and anything else becomes NORMAL.
        CommonStatusEnum cse = CommonStatusEnum.convert(customer.getStatusId());
        if (CommonStatusEnum.NORMAL == cse) {
            //正常切换成停用
            customer.setStatusId(CommonStatusEnum.FORBIDDEN.getId());
            tvStatus.setText(CommonStatusEnum.FORBIDDEN.getText());
            return;
        }
        //停用切换成正常
        customer.setStatusId(CommonStatusEnum.NORMAL.getId());
        tvStatus.setText(CommonStatusEnum.NORMAL.getText());
    }
}
