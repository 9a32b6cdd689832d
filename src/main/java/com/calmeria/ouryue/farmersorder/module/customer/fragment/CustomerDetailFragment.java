/*
 * Shows one customer's detail screen as three tabs (basic info, orders and payments), each a child
 * fragment placed in fragmentLayout. The customer and the starting tab index arrive in the
 * arguments bundle under "customer" and "type". fetchData opens that tab through changeFragment,
 * which also recolors the tab labels through changeIndexColor and reset. Tab clicks call
 * changeFragment with a fixed index. The back control removes this fragment and triggers the
 * customer control held by MainActivity.
 */
package com.calmeria.ouryue.farmersorder.module.customer.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.calmeria.ouryue.farmersorder.R;
import com.calmeria.ouryue.farmersorder.activity.MainActivity;
import com.calmeria.ouryue.farmersorder.base.BaseFragment;
import com.calmeria.ouryue.farmersorder.module.customer.domain.CustomerBean;
import com.calmeria.ouryue.farmersorder.module.customer.presenter.CustomerDetailContract;
import com.calmeria.ouryue.farmersorder.module.customer.presenter.CustomerDetailPresenter;

public class CustomerDetailFragment extends BaseFragment implements CustomerDetailContract.View {

    @BindView(R.id.tv_basic_info)
    TextView tvBasicInfo;
    @BindView(R.id.tv_tv_basic_info_line)
    TextView tvBasicInfoLine;
    @BindView(R.id.tv_order_detail)
    TextView tvOrderDetail;
    @BindView(R.id.tv_order_detail_line)
    TextView tvOrderDetailLine;
    @BindView(R.id.tv_order_pay)
    TextView tvOrderPay;
    @BindView(R.id.tv_order_pay_line)
    TextView tvOrderPayLine;
    @BindView(R.id.fragment_layout)
    FrameLayout fragmentLayout;

    private CustomerDetailContract.Presenter customerDetailPresenter;

    /**
     * Customer read from the arguments and forwarded, as the only bundle entry, to whichever tab
     * fragment is opened.
     */
    private CustomerBean.ResultListBean customer;
    /**
     * Tab index to open on fetch: 0 basic info, 1 orders, 2 payments, matching the branches in
     * changeFragment. It is boxed because it is read from the bundle as a Serializable.
     */
    private Integer type;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_customer_detail, container, false);
        ButterKnife.bind(this, view);
        initView();

        return view;
    }

    private void initView() {
        forceUpdate = true;
        customerDetailPresenter = new CustomerDetailPresenter(this, this);
        // Arguments are optional here; without them customer and type stay null until fetchData
        // reads them.
        if (getArguments() != null) {
            customer = (CustomerBean.ResultListBean) getArguments().getSerializable("customer");
            type = (Integer) getArguments().getSerializable("type");
        }
    }

    @Override
    public void fetchData() {
        // The arguments are read again before opening the tab, so the tab shown matches the bundle
        // at fetch time and not only at view creation.
        if (getArguments() != null) {
            customer = (CustomerBean.ResultListBean) getArguments().getSerializable("customer");
            type = (Integer) getArguments().getSerializable("type");
        }

        // Opens the requested tab; for example, type 2 builds a CustomerPaymentFragment and
        // highlights the payment label and underline.
        changeFragment(type);
    }


    @OnClick({R.id.tv_back, R.id.ll_basic_info, R.id.ll_order_detail, R.id.tv_order_pay})
    public void onClick(View view) {
        // The three tab cases pass fixed indexes that match changeFragment. The payment tab is
        // wired to its label tv_order_pay, while the other two tabs use their ll_ containers.
        switch (view.getId()) {
            case R.id.ll_basic_info:
                //基本资料
                changeFragment(0);
                break;
            case R.id.ll_order_detail:
                //订单信息
                changeFragment(1);
                break;
            case R.id.tv_order_pay:
                //订单回款
                changeFragment(2);
                break;
            case R.id.tv_back:
                // commit only schedules the removal, so it takes effect after this handler
                // returns, after the customer control's click has already run.
                getFragmentManager().beginTransaction().remove(this).commit();
                //返回到列表
                MainActivity.instance.cbCustomer.callOnClick();
                break;
            default:
                break;
        }
    }

    /**
     * Each call builds a new child fragment with a fresh bundle holding only the customer, so a
     * tab is recreated every time it is selected. An index outside 0 to 2 swaps nothing and leaves
     * the colors as they were, because changeIndexColor has no branch for it either.
     */
    private void changeFragment(int type) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("customer", customer);

        if (type == 0) {
            CustomerBasicInfoFragment basicInfoFragment = new CustomerBasicInfoFragment();
            basicInfoFragment.setArguments(bundle);
            switchFragment(fragmentLayout, basicInfoFragment).commit();
        } else if (type == 1) {
            CustomerOrderDetailFragment orderDetailFragment = new CustomerOrderDetailFragment();
            orderDetailFragment.setArguments(bundle);
            switchFragment(fragmentLayout, orderDetailFragment).commit();
        } else if (type == 2) {
            CustomerPaymentFragment paymentFragment = new CustomerPaymentFragment();
            paymentFragment.setArguments(bundle);
            switchFragment(fragmentLayout, paymentFragment).commit();
        }

        changeIndexColor(type);
    }

    /**
     * Highlights one tab. reset first puts all three labels and underlines in titleFontColor, then
     * the chosen pair gets primary_color. For example, type 1 leaves basic info and payment in
     * titleFontColor and colors tvOrderDetail and tvOrderDetailLine.
     */
    private void changeIndexColor(int type) {
        if (type == 0) {
            reset();
            tvBasicInfo.setTextColor(ContextCompat.getColor(getActivity(), R.color.primary_color));
            tvBasicInfoLine.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.primary_color));
        } else if (type == 1) {
            reset();
            tvOrderDetail.setTextColor(ContextCompat.getColor(getActivity(), R.color.primary_color));
            tvOrderDetailLine.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.primary_color));
        } else if (type == 2) {
            reset();
            tvOrderPay.setTextColor(ContextCompat.getColor(getActivity(), R.color.primary_color));
            tvOrderPayLine.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.primary_color));
        }
    }

    /**
     * Returns every label and underline to titleFontColor. It needs an attached activity because
     * the colors are resolved through getActivity().
     */
    private void reset() {
        tvBasicInfo.setTextColor(ContextCompat.getColor(getActivity(), R.color.titleFontColor));
        tvBasicInfoLine.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.titleFontColor));
        tvOrderDetail.setTextColor(ContextCompat.getColor(getActivity(), R.color.titleFontColor));
        tvOrderDetailLine.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.titleFontColor));
        tvOrderPay.setTextColor(ContextCompat.getColor(getActivity(), R.color.titleFontColor));
        tvOrderPayLine.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.titleFontColor));
    }


}
