/*
 * Lets a user edit one customer's payment settings: which pay methods are allowed, whether
 * submitting orders is forbidden, an account-period limit and term, and the default pay way.
 * fetchData asks the presenter for two data sets. onPaymentData sets the toggles from the flags,
 * and onOrderPaymentData fills payWayPerCustomers and the account-period fields. Saving collects
 * the toggle states into a map and sends it; when account-period pay is on, a separate
 * account-period update is sent first. The default pay way is picked from a popup built from
 * payWayPerCustomers in list order, so a click position there maps straight back to that list.
 */
package com.calmeria.ouryue.farmersorder.module.customer.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatToggleButton;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.calmeria.ouryue.commonlibrary.utils.JsonUtil;
import com.calmeria.ouryue.commonlibrary.utils.ToastUtils;
import com.calmeria.ouryue.farmersorder.R;
import com.calmeria.ouryue.farmersorder.base.BaseFragment;
import com.calmeria.ouryue.farmersorder.dialog.MyListPopupWindow;
import com.calmeria.ouryue.farmersorder.module.customer.domain.CustomerBean;
import com.calmeria.ouryue.farmersorder.module.customer.domain.CustomerOrderBean;
import com.calmeria.ouryue.farmersorder.module.customer.domain.CustomerPayDataBean;
import com.calmeria.ouryue.farmersorder.module.customer.presenter.CustomerPaymentContract;
import com.calmeria.ouryue.farmersorder.module.customer.presenter.CustomerPaymentPresenter;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

public class CustomerPaymentFragment extends BaseFragment implements CustomerPaymentContract.View {
    private CustomerPaymentPresenter presenter;

    @BindView(R.id.ll_customer_arrears)
    View llArrears;
    @BindView(R.id.ll_customer_account)
    View llAccount;
    @BindView(R.id.tv_arrears_day)
    TextView tvDay;
    @BindView(R.id.tv_arrears_money)
    TextView tvMoney;
    @BindView(R.id.pay_type)
    TextView tvPayStatus;
    @BindView(R.id.cb_order_prohibit)
    AppCompatToggleButton checkBoxProhibit;
    @BindView(R.id.cb_pay_wx)
    AppCompatToggleButton checkBoxPayWx;
    @BindView(R.id.cb_pay_balance)
    AppCompatToggleButton checkBoxPayBalance;
    @BindView(R.id.cb_pay_account)
    AppCompatToggleButton checkBoxPayAccount;
    @BindView(R.id.cb_pay_delivery)
    AppCompatToggleButton checkBoxPayDelivery;
    @BindView(R.id.cb_order_money)
    AppCompatToggleButton checkBoxOrderMoney;
    @BindView(R.id.et_day)
    EditText etAccountDay;
    @BindView(R.id.et_price)
    EditText etAccountPrice;
    @BindView(R.id.ll_pay_tip)
    View payTip;

    /**
     * Read from the "customer" argument. Every presenter call uses its id, and the default pay-way
     * update also copies its name, group, region and coordinates.
     */
    private CustomerBean.ResultListBean customer;

    /**
     * Pay ways offered in the default pay-way popup, in the same order as the popup rows. Each
     * onOrderPaymentData call rebuilds it, and it stays empty until the first one.
     */
    private List<CustomerOrderBean.PayWayPerCustomers> payWayPerCustomers = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_customer_payment, container, false);
        ButterKnife.bind(this, view);
        initView();
        return view;
    }

    private void initView() {
        presenter = new CustomerPaymentPresenter(this, this);

        if (getArguments() != null) {
            customer = (CustomerBean.ResultListBean) getArguments().getSerializable("customer");
            Log.e("TAG", JsonUtil.beanToJson(customer));
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Registered once the views exist. Toggling account-period pay shows or hides the limit
        // inputs and the current debt row together. Because setChecked fires this listener when
        // the state changes, onPaymentData also drives it.
        checkBoxPayAccount.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    llAccount.setVisibility(View.VISIBLE);
                    llArrears.setVisibility(View.VISIBLE);
                } else {
                    llAccount.setVisibility(View.GONE);
                    llArrears.setVisibility(View.GONE);
                }

            }
        });
    }

    @Override
    public void fetchData() {
        customer = (CustomerBean.ResultListBean) getArguments().getSerializable("customer");
        getData();
    }

    private void getData() {
        // The two requests are made one after the other, and the screen is filled from
        // onPaymentData and onOrderPaymentData.
        presenter.getCustomerPayData(customer.getCustomerId());
        presenter.getSaveOrderDataByCustomer(customer.getCustomerId());
    }

    @OnClick({R.id.btn_save, R.id.pay_type})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_save:
                save();
                break;
            case R.id.pay_type:
                // The popup is shown only when at least one pay way was loaded; otherwise a toast
                // says the customer's pay methods are not enabled.
                if (payWayPerCustomers != null && payWayPerCustomers.size() > 0) {
                    showSortingPop(v, payWayPerCustomers.stream().map(CustomerOrderBean.PayWayPerCustomers::getPayWayName).collect(Collectors.toList()));
                } else {
                    ToastUtils.show("客户支付方式未开启");
                }

                break;
            default:
                break;
        }
    }

    @Override
    public void onPaymentData(CustomerPayDataBean payDataBean) {
        // Each toggle mirrors one flag of the loaded data; the shouqianbaPay flag drives the
        // order-money toggle.
        checkBoxProhibit.setChecked(payDataBean.isForbiddenSubmit());
        checkBoxPayDelivery.setChecked(payDataBean.isDeliveryPay());
        checkBoxPayBalance.setChecked(payDataBean.isBalancePay());
        checkBoxPayWx.setChecked(payDataBean.isWxPay());
        checkBoxOrderMoney.setChecked(payDataBean.isShouqianbaPay());
        checkBoxPayAccount.setChecked(payDataBean.isAccountPeriodPay());
        payTip.setVisibility(payDataBean.isForbiddenSubmit() ? View.VISIBLE : View.GONE);
        // When submitting is forbidden, the pay toggles and the pay-type label stop responding to
        // taps and the tip is shown. The forbidden toggle itself stays clickable.
        checkBoxPayDelivery.setClickable(!payDataBean.isForbiddenSubmit());
        checkBoxPayBalance.setClickable(!payDataBean.isForbiddenSubmit());
        checkBoxPayWx.setClickable(!payDataBean.isForbiddenSubmit());
        checkBoxOrderMoney.setClickable(!payDataBean.isForbiddenSubmit());
        checkBoxPayAccount.setClickable(!payDataBean.isForbiddenSubmit());
        checkBoxPayAccount.setClickable(!payDataBean.isForbiddenSubmit());
        tvPayStatus.setClickable(!payDataBean.isForbiddenSubmit());
        // Visibility is also set here because the checked listener only runs when setChecked
        // actually changes the state.
        if (payDataBean.isAccountPeriodPay()) {
            llAccount.setVisibility(View.VISIBLE);
            llArrears.setVisibility(View.VISIBLE);
        } else {
            llAccount.setVisibility(View.GONE);
            llArrears.setVisibility(View.GONE);
        }
    }

    @Override
    public void onOrderPaymentData(CustomerOrderBean customerOrderBean) {
        CustomerBean.ResultListBean customer = customerOrderBean.getCustomer();
        // The label shows the customer's stored default pay way even when the per-customer list
        // turns out empty.
        tvPayStatus.setText(customer.getDefaultPayWayText());
        // Cleared before the early return, so an empty answer also empties the popup choices.
        payWayPerCustomers.clear();
        if (customerOrderBean.getPayWayPerCustomers().isEmpty())
            return;
        for (CustomerOrderBean.PayWayPerCustomers p : customerOrderBean.getPayWayPerCustomers()) {
            // Entries with id "6" are left out of the list and so never appear in the popup.
            if (p.getPayWayId().equals("6"))
                continue;

            // The entry with id "4" carries the account-period values. Its limit and term go into
            // the editable fields, and its current debt and days go into the labels, with a blank
            // shown as 0元 or 0天.
            if (p.getPayWayId().equals("4")) {
                etAccountPrice.setText(p.getAllowDebtAmount());
                etAccountDay.setText(p.getAllowDebtDay());
                tvMoney.setText(TextUtils.isEmpty(p.getDebtAmount()) ? "0元" : p.getDebtAmount() + "元");
                tvDay.setText(TextUtils.isEmpty(p.getDebtDay()) ? "0天" : p.getDebtDay() + "天");
            }
            payWayPerCustomers.add(p);
        }
    }

    @Override
    public void onUpdateMsg(String msg) {
        ToastUtils.show(msg);
    }

    /**
     * Sends every toggle state under the keys the update expects. With account-period pay on, both
     * the limit and the term must be filled. If either is empty, a toast is shown and nothing is
     * sent, not even the toggle map.
     */
    private void save() {
        ArrayMap<String, Object> map = new ArrayMap<>();
        map.put("forbiddenSubmit", checkBoxProhibit.isChecked());
        map.put("customerId", customer.getCustomerId());
        map.put("deliveryPay", checkBoxPayDelivery.isChecked());
        map.put("balancePay", checkBoxPayBalance.isChecked());
        map.put("shouqianbaPay", checkBoxOrderMoney.isChecked());
        map.put("wxPay", checkBoxPayWx.isChecked());
        map.put("accountPeriodPay", checkBoxPayAccount.isChecked());
        if (checkBoxPayAccount.isChecked()) {
            String accountPrice = etAccountPrice.getText().toString();
            String accountDay = etAccountDay.getText().toString();
            if (TextUtils.isEmpty(accountPrice)) {
                ToastUtils.show("请输入账期限额(元)");
                return;
            }
            if (TextUtils.isEmpty(accountDay)) {
                ToastUtils.show("请输入账期限期(天)");
                return;
            }
            // The account-period limits go out in their own request, before the pay-method flags.
            presenter.updateCustomerAccountPeriod(customer.getCustomerId(), accountPrice, accountDay);

        }
        presenter.updateCustomerPay(customer.getCustomerId(), map);
    }

    private void showSortingPop(View view, List<String> list) {
        // The popup is as wide as the tapped label, and its rows are the pay-way names in
        // payWayPerCustomers order.
        MyListPopupWindow menuWindow = new MyListPopupWindow(getContext(), list, view.getWidth());
        menuWindow.setPopupClickListener(new MyListPopupWindow.PopupClickListener() {
            @Override
            public void onItemClick(int position, String name) {
                // The label changes at once, before the server request is made.
                tvPayStatus.setText(name);
                ArrayMap<String, Object> param = new ArrayMap<>();
                param.put("customerId", customer.getCustomerId());
                StringBuilder s = new StringBuilder();
                // The name sent is the customer name, falling back to the short name and then to
                // the principal's mobile.
                if (!TextUtils.isEmpty(customer.getCustomerName())) {
                    s.append(customer.getCustomerName());
                } else if (!TextUtils.isEmpty(customer.getShortName())) {
                    s.append(customer.getShortName());
                } else {
                    s.append(customer.getPrincipalMobile());
                }
                param.put("customerName", s);
                // allUpdate false and the copied customer fields go with the new defaultPayWay,
                // whose id comes from the list entry at the clicked position.
                param.put("allUpdate", false);
                param.put("defaultPayWay", payWayPerCustomers.get(position).getPayWayId());
                param.put("customerGroupId", customer.getCustomerGroupId());
                param.put("customerRegionId", customer.getCustomerRegionId());
                param.put("longitude", customer.getLongitude());
                param.put("latitude", customer.getLatitude());

                presenter.updateCustomerDefaultPay(customer.getCustomerId(), param);
            }
        });
        menuWindow.showAsDropDown(view, 0, 0, Gravity.BOTTOM);
    }
}
