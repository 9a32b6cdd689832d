/*
 * Displays a sales report with a daily part (amounts and counts per payment kind) and a monthly
 * part, and lets a system owner filter it by cashier. onCreateView binds the views, creates a
 * TodayIncomePresenter and sets up the cashier spinner. fetchData then asks the presenter for the
 * unfiltered report and, only for users whose identities include IDENTITY_SYSTEM_OWNER, for the
 * cashier list. The presenter answers through onGetToDayFarmerOrderSalesReport and
 * onGetCashierList, which write into the bound views. Choosing a spinner entry requests the report
 * again for that cashier's tenant employee id, so the cashiers list and the spinner's label list
 * must stay index-aligned.
 */
package com.calmeria.ouryue.farmersorder.module.home.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.calmeria.ouryue.commonlibrary.utils.CollectionUtil;
import com.calmeria.ouryue.commonlibrary.utils.NumberUtil;
import com.calmeria.ouryue.farmersorder.R;
import com.calmeria.ouryue.farmersorder.activity.MainActivity;
import com.calmeria.ouryue.farmersorder.base.BaseFragment;
import com.calmeria.ouryue.farmersorder.component.utils.LocalCacheUtils;
import com.calmeria.ouryue.farmersorder.dialog.CommonDialog;
import com.calmeria.ouryue.farmersorder.module.home.domain.CashierBean;
import com.calmeria.ouryue.farmersorder.module.home.domain.ToDayFarmerOrderToSalesReportBean;
import com.calmeria.ouryue.farmersorder.module.home.presenter.TodayIncomeContract;
import com.calmeria.ouryue.farmersorder.module.home.presenter.TodayIncomePresenter;

import java.util.ArrayList;
import java.util.List;

public class TodayIncomeFragment extends BaseFragment implements TodayIncomeContract.View {

    @BindView(R.id.tv_amount)
    TextView tvAmount;
    @BindView(R.id.tv_income)
    TextView tvIncome;
    @BindView(R.id.tv_debt)
    TextView tvDebt;
    @BindView(R.id.tv_period)
    TextView tvPeriod;
    @BindView(R.id.tv_balance)
    TextView tvBalance;
    @BindView(R.id.tv_discount_amount)
    TextView tvDiscountAmount;
    @BindView(R.id.tv_alipay)
    TextView tvAlipay;
    @BindView(R.id.tv_wechat)
    TextView tvWechat;
    @BindView(R.id.tv_cash)
    TextView tvCash;
    @BindView(R.id.tv_union_pay)
    TextView tvUnionPay;
    @BindView(R.id.tv_cod)
    TextView tvCod;
    @BindView(R.id.tv_other)
    TextView tvOther;
    @BindView(R.id.tv_period_count)
    TextView tvPeriodCount;
    @BindView(R.id.tv_balance_count)
    TextView tvBalanceCount;
    @BindView(R.id.tv_alipay_count)
    TextView tvAlipayCount;
    @BindView(R.id.tv_wechat_count)
    TextView tvWechatCount;
    @BindView(R.id.tv_cash_count)
    TextView tvCashCount;
    @BindView(R.id.tv_union_pay_count)
    TextView tvUnionPayCount;
    @BindView(R.id.tv_cod_count)
    TextView tvCodCount;
    @BindView(R.id.tv_other_count)
    TextView tvOtherCount;
    @BindView(R.id.tv_month_amount)
    TextView tvMonthAmount;
    @BindView(R.id.tv_month_debt)
    TextView tvMonthDebt;
    @BindView(R.id.ll_cashier)
    LinearLayout llCashier;
    @BindView(R.id.sp_cashier)
    Spinner spCashier;

    /**
     * Adapter over spCashiers, created in initCashierSpinner, so onGetCashierList must not run
     * before onCreateView has finished.
     */
    private ArrayAdapter<String> cashierAdapter;

    /**
     * Created in initView; fetchData and the spinner listener both call it, so neither may run
     * before onCreateView.
     */
    private TodayIncomeContract.Presenter presenter;
    /**
     * cashiers and spCashiers are parallel lists: entry i in cashiers is the bean behind label i
     * in the spinner, with a placeholder at index 0 after each cashier-list response.
     */
    private List<CashierBean.ResultListBean> cashiers = new ArrayList<>();
    /**
     * initCashierSpinner replaces this initial list and hands the replacement to the adapter, so
     * later code must change the list in place instead of reassigning it.
     */
    private List<String> spCashiers = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_today_income, container, false);
        // Binding must happen before initView, because initCashierSpinner uses spCashier.
        ButterKnife.bind(this, view);

        initView();

        return view;
    }

    private void initView() {
        forceUpdate = true;

        // The fragment is passed twice: once as the contract view that receives results, and once
        // as the second constructor argument.
        presenter = new TodayIncomePresenter(this, this);

        initCashierSpinner();
    }

    @Override
    public void fetchData() {
        // null requests the report without a cashier filter.
        presenter.getToDayFarmerOrderSalesReport(null);

        // Only system owners load the cashier list; for everyone else the whole cashier row is
        // hidden, so the spinner is never offered to them.
        if (LocalCacheUtils.getInstance().getUser().getIdentitys().contains("IDENTITY_SYSTEM_OWNER")) {
            presenter.getCashierList();
        } else {
            llCashier.setVisibility(View.GONE);
        }
    }

    @OnClick({R.id.rl_close, R.id.rl_switch_collection_payment, R.id.rl_hint})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_close:
                // hide keeps the fragment and its views in the fragment manager, so showing it
                // again does not rebuild them or clear the figures already shown.
                getFragmentManager().beginTransaction().hide(this).commit();
                break;
            case R.id.rl_switch_collection_payment:
                // The fragment is hidden before the switch; MainActivity.instance is a static
                // reference that must be set whenever this click can happen.
                getFragmentManager().beginTransaction().hide(this).commit();
                MainActivity.instance.switchToCollectionPayment();
                break;
            case R.id.rl_hint:
                showHint();
                break;
            default:
                break;
        }
    }

    private void showHint() {
        // Builds a two-line explanation, one label and its definition per line, joined by a
        // newline. It is shown in a CommonDialog with one button label and an empty second label.
        StringBuffer content = new StringBuffer();
        content.append("销售额：").append("所有订单金额总和(不包括取消、已删除)\n");
        content.append("欠款：").append("账期+货到付款的订单金额总和");

        new CommonDialog(getActivity(), content.toString(), "知道了", "", null).show();
    }

    @Override
    public void onGetToDayFarmerOrderSalesReport(ToDayFarmerOrderToSalesReportBean farmerOrderToSalesReport) {
        // A null report changes nothing, and a missing today or month part leaves that part's
        // views showing their previous text.
        if (farmerOrderToSalesReport != null) {
            if (farmerOrderToSalesReport.getToday() != null) {
                ToDayFarmerOrderToSalesReportBean.FarmerOrderToSalesReport today = farmerOrderToSalesReport.getToday();
                // Each amount passes through NumberUtil.changeDefaultZero and gets the currency
                // sign in front; for example, a value rendered as 12.5 shows as ￥12.5.
                tvAmount.setText("￥" + NumberUtil.changeDefaultZero(today.getAmount()));
                tvIncome.setText("￥" + NumberUtil.changeDefaultZero(today.getReceiveAmount()));
                tvDebt.setText("￥" + NumberUtil.changeDefaultZero(today.getDebtAmount()));
                tvPeriod.setText("￥" + NumberUtil.changeDefaultZero(today.getPeriodAmount()));
                tvBalance.setText("￥" + NumberUtil.changeDefaultZero(today.getBalanceAmount()));
                tvAlipay.setText("￥" + NumberUtil.changeDefaultZero(today.getAliPayAmount()));
                tvWechat.setText("￥" + NumberUtil.changeDefaultZero(today.getWeChatAmount()));
                tvCash.setText("￥" + NumberUtil.changeDefaultZero(today.getCashAmount()));
                tvUnionPay.setText("￥" + NumberUtil.changeDefaultZero(today.getUnionPayAmount()));
                tvCod.setText("￥" + NumberUtil.changeDefaultZero(today.getCodAmount()));
                tvOther.setText("￥" + NumberUtil.changeDefaultZero(today.getOtherAmount()));
                tvDiscountAmount.setText("￥" + NumberUtil.changeDefaultZero(today.getDiscountAmount()));
                // Counts go through the same helper but are turned into text with toString and get
                // no currency prefix.
                tvPeriodCount.setText(NumberUtil.changeDefaultZero(today.getPeriodCount()).toString());
                tvBalanceCount.setText(NumberUtil.changeDefaultZero(today.getBalanceCount()).toString());
                tvAlipayCount.setText(NumberUtil.changeDefaultZero(today.getAliPayCount()).toString());
                tvWechatCount.setText(NumberUtil.changeDefaultZero(today.getWeChatCount()).toString());
                tvCashCount.setText(NumberUtil.changeDefaultZero(today.getCashCount()).toString());
                tvUnionPayCount.setText(NumberUtil.changeDefaultZero(today.getUnionPayCount()).toString());
                tvCodCount.setText(NumberUtil.changeDefaultZero(today.getCodCount()).toString());
                tvOtherCount.setText(NumberUtil.changeDefaultZero(today.getOtherCount()).toString());
            }

            if (farmerOrderToSalesReport.getMonth() != null) {
                ToDayFarmerOrderToSalesReportBean.FarmerOrderToSalesReport month = farmerOrderToSalesReport.getMonth();
                // The month figures are written as plain numbers, without the currency prefix used
                // for today's amounts.
                tvMonthAmount.setText(NumberUtil.changeDefaultZero(month.getAmount()).toString());
                tvMonthDebt.setText(NumberUtil.changeDefaultZero(month.getDebtAmount()).toString());
            }
        }
    }

    @Override
    public void onGetCashierList(CashierBean cashiers) {
        // Both lists are cleared and rebuilt together, which keeps their indexes aligned.
        this.cashiers.clear();
        spCashiers.clear();

        // Placeholder at index 0 whose only set field is the real name. Selecting it sends
        // whatever tenant employee id an unset bean holds as the filter.
        CashierBean.ResultListBean item = new CashierBean.ResultListBean();
        item.setRealName(" 全部");
        this.cashiers.add(item);
        spCashiers.add(" 全部");
        // The cashier row is shown only when the response carries at least one cashier.
        if (cashiers != null && CollectionUtil.isNotEmpty(cashiers.getResultList())) {
            llCashier.setVisibility(View.VISIBLE);

            // Cashier beans and their real names are appended in the same order, so spinner
            // position i+1 maps to the i-th cashier in the response.
            this.cashiers.addAll(cashiers.getResultList());
            for (CashierBean.ResultListBean cashier : cashiers.getResultList()) {
                spCashiers.add(cashier.getRealName());
            }

            // The adapter reads spCashiers directly, so it only needs to be told that the data
            // changed.
            cashierAdapter.notifyDataSetChanged();
        } else {
            llCashier.setVisibility(View.GONE);
        }
    }

    private void initCashierSpinner() {
        spCashiers = new ArrayList<>();
        // item_select lays out the closed spinner and item_drop lays out each dropdown row.
        cashierAdapter = new ArrayAdapter<>(getActivity(), R.layout.item_select, spCashiers);
        cashierAdapter.setDropDownViewResource(R.layout.item_drop);
        spCashier.setAdapter(cashierAdapter);
        spCashier.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // position indexes cashiers directly, relying on the alignment kept by
                // onGetCashierList; for example, position 2 picks the second real cashier after
                // the placeholder.
                CashierBean.ResultListBean cashier = cashiers.get(position);
                presenter.getToDayFarmerOrderSalesReport(cashier.getTenantEmployeeId());
            }

            // Clearing the selection does nothing, so the last report stays on screen.
            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }
}
