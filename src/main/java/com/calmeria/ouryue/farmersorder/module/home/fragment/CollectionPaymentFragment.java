/*
 * Hosts a four-tab screen inside the app's main activity. The tabs are customer debt, order debt,
 * settlement history and trade records, and each one swaps a freshly created child fragment into
 * fragmentLayout. ButterKnife binds the views and routes every tab click and the back button into
 * onClick. That method replaces the content and then restyles the tab headers through
 * changeIndexColor and reset. On creation, the first tab is clicked in code so the screen opens on
 * customer debt.
 */
package com.calmeria.ouryue.farmersorder.module.home.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.calmeria.ouryue.farmersorder.R;
import com.calmeria.ouryue.farmersorder.activity.MainActivity;
import com.calmeria.ouryue.farmersorder.base.BaseFragment;

public class CollectionPaymentFragment extends BaseFragment {

    /**
     * Each tab has a label TextView and a matching underline view. Both are recoloured together to
     * mark the selected tab.
     */
    @BindView(R.id.tv_customer_debt)
    TextView tvCustomerDebt;
    @BindView(R.id.tv_customer_debt_line)
    TextView tvCustomerDebtLine;
    @BindView(R.id.tv_order_debt)
    TextView tvOrderDebt;
    @BindView(R.id.tv_order_debt_line)
    TextView tvOrderDebtLine;
    @BindView(R.id.tv_settle_history)
    TextView tvSettleHistory;
    @BindView(R.id.tv_settle_history_line)
    TextView tvSettleHistoryLine;
    @BindView(R.id.tv_trade)
    TextView tvTrade;
    @BindView(R.id.tv_trade_line)
    TextView tvTradeLine;
    /**
     * Container that receives the child fragment of the selected tab.
     */
    @BindView(R.id.fragment_layout)
    FrameLayout fragmentLayout;
    /**
     * Kept as a field only so that initView can trigger a click on the first tab.
     */
    @BindView(R.id.ll_customer_debt)
    LinearLayout llCustomerDebt;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_collocation_payment, container, false);
        // Binding must happen before initView, because initView uses llCustomerDebt and relies on
        // the click listener that the binding installs.
        ButterKnife.bind(this, view);

        initView();
        return view;
    }

    /**
     * callOnClick invokes the listener that ButterKnife attached. That listener runs onClick,
     * which loads CustomerDebtFragment and highlights the first tab exactly as a user tap would.
     */
    private void initView() {
        //默认打开第一个
        llCustomerDebt.callOnClick();
    }

    @Override
    public void fetchData() {

    }


    private void inputHistoryDebt() {
    }


    /**
     * Resets all four tabs to the neutral colour and then paints only the clicked tab in the
     * primary colour. A view id outside the four tabs, such as tv_back, matches no branch, so the
     * highlighting stays as it was.
     */
    private void changeIndexColor(View view) {

        if (view.getId() == R.id.ll_customer_debt) {
            reset();
            tvCustomerDebt.setTextColor(ContextCompat.getColor(getActivity(), R.color.primary_color));
            tvCustomerDebtLine.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.primary_color));
        } else if (view.getId() == R.id.ll_order_debt) {
            reset();
            tvOrderDebt.setTextColor(ContextCompat.getColor(getActivity(), R.color.primary_color));
            tvOrderDebtLine.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.primary_color));
        } else if (view.getId() == R.id.ll_settle_history) {
            reset();
            tvSettleHistory.setTextColor(ContextCompat.getColor(getActivity(), R.color.primary_color));
            tvSettleHistoryLine.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.primary_color));
        } else if (view.getId() == R.id.ll_trade) {
            reset();
            tvTrade.setTextColor(ContextCompat.getColor(getActivity(), R.color.primary_color));
            tvTradeLine.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.primary_color));
        }
    }

    /**
     * Sets every tab label and underline back to titleFontColor, so at most one tab ends up
     * highlighted after changeIndexColor.
     */
    private void reset() {
        tvCustomerDebt.setTextColor(ContextCompat.getColor(getActivity(), R.color.titleFontColor));
        tvCustomerDebtLine.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.titleFontColor));

        tvOrderDebt.setTextColor(ContextCompat.getColor(getActivity(), R.color.titleFontColor));
        tvOrderDebtLine.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.titleFontColor));

        tvSettleHistory.setTextColor(ContextCompat.getColor(getActivity(), R.color.titleFontColor));
        tvSettleHistoryLine.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.titleFontColor));

        tvTrade.setTextColor(ContextCompat.getColor(getActivity(), R.color.titleFontColor));
        tvTradeLine.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.titleFontColor));
    }

    /**
     * Entry point for all five bound views. Each tab click builds a new fragment instance, instead
     * of reusing an earlier one, and commits the transaction returned by switchFragment.
     */
    @OnClick({R.id.ll_customer_debt, R.id.ll_order_debt, R.id.ll_settle_history, R.id.ll_trade,
            R.id.tv_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_customer_debt:
                CustomerDebtFragment customerDebtFragment = new CustomerDebtFragment();
                switchFragment(fragmentLayout, customerDebtFragment).commit();
                break;

            case R.id.ll_order_debt:
                OrderDebtFragment orderDebtFragment = new OrderDebtFragment();
                switchFragment(fragmentLayout, orderDebtFragment).commit();
                break;
            case R.id.ll_settle_history:
                SettleHistoryFragment settleHistoryFragment = new SettleHistoryFragment();
                switchFragment(fragmentLayout, settleHistoryFragment).commit();
                break;

            case R.id.ll_trade:
                TradeRecordFragment tradeRecordFragment = new TradeRecordFragment();
                switchFragment(fragmentLayout, tradeRecordFragment).commit();
                break;
            case R.id.tv_back:
                // Back navigation goes through the static MainActivity.instance reference. It only
                // works while that activity instance is set.
                MainActivity.instance.switchToHomeFragmentChooseCustomer();
                break;
        }
        // Runs after the switch, so the header colours are updated on every click, including back,
        // where changeIndexColor leaves them unchanged.
        changeIndexColor(view);
    }
}
