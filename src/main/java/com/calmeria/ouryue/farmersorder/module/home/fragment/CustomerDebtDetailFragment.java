/*
 * Shows one customer's unpaid orders as a paged, filterable list and lets the user pick orders and
 * start a receipt for them. A presenter loads pages from a shared query object that holds the
 * customer, the keyword, the selected payment tab and the page number, and reports back through
 * the contract's view callbacks. Refresh restarts at the first page and replaces the list, while
 * load-more asks for the next page and appends. Picked rows drive the count and total at the
 * bottom, and settling opens a monthly-bill or cash-on-delivery dialog depending on the picked
 * rows' payment way; on success the list reloads.
 */
package com.calmeria.ouryue.farmersorder.module.home.fragment;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.calmeria.ouryue.commonlibrary.model.Constant;
import com.calmeria.ouryue.commonlibrary.utils.CollectionUtil;
import com.calmeria.ouryue.commonlibrary.utils.ListUtil;
import com.calmeria.ouryue.commonlibrary.utils.MapUtil;
import com.calmeria.ouryue.commonlibrary.utils.NumberUtil;
import com.calmeria.ouryue.commonlibrary.utils.StringUtils;
import com.calmeria.ouryue.commonlibrary.utils.SystemUtil;
import com.calmeria.ouryue.farmersorder.R;
import com.calmeria.ouryue.farmersorder.activity.MainActivity;
import com.calmeria.ouryue.farmersorder.base.BaseFragment;
import com.calmeria.ouryue.farmersorder.component.decoration.RecyclerViewDivider;
import com.calmeria.ouryue.farmersorder.dialog.CodOrderReceiptDialog;
import com.calmeria.ouryue.farmersorder.dialog.PeriodOrderBillReceiptDialog;
import com.calmeria.ouryue.farmersorder.module.home.adapter.DebtCustomerDetailAdapter;
import com.calmeria.ouryue.farmersorder.module.home.domain.AccountPeriodCustomerOrderBean;
import com.calmeria.ouryue.farmersorder.module.home.domain.CustomerDebtDetailBean;
import com.calmeria.ouryue.farmersorder.module.home.enumeration.PayWayEnum;
import com.calmeria.ouryue.farmersorder.module.home.enumeration.SellOrderPayStatusEnum;
import com.calmeria.ouryue.farmersorder.module.home.param.PayWayParam;
import com.calmeria.ouryue.farmersorder.module.home.presenter.CustomerDebtDetailContract;
import com.calmeria.ouryue.farmersorder.module.home.presenter.CustomerDebtDetailPresenter;
import com.geekdroid.common.uitls.ToastUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class CustomerDebtDetailFragment extends BaseFragment implements CustomerDebtDetailContract.View, TextView.OnEditorActionListener {

    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_account)
    TextView tvAccount;
    @BindView(R.id.tv_period_debt_limit_amount)
    TextView tvPeriodDebtLimitAmount;
    @BindView(R.id.tv_period_debt_date)
    TextView tvPeriodDebtDate;
    @BindView(R.id.tv_period_debt_amount)
    TextView tvPeriodDebtAmount;
    @BindView(R.id.tv_balance_debt_amount)
    TextView tvBalanceDebtAmount;
    @BindView(R.id.et_keyword)
    EditText etKeyword;
    @BindView(R.id.rv_sell_order)
    RecyclerView rvCustomer;
    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout refreshLayout;
    @BindView(R.id.cb_choose_all)
    CheckBox cbChooseAll;
    @BindView(R.id.tv_choose_count)
    TextView tvChooseCount;
    @BindView(R.id.tv_debt_amount)
    TextView tvDebtAmount;
    @BindView(R.id.btn_all_order)
    Button btnAllOrder;
    @BindView(R.id.btn_cod_order)
    Button btnCodOrder;
    @BindView(R.id.btn_period_order)
    Button btnPeriodOrder;

    /**
     * Adapter and list share the same sellOrders instance, so edits to sellOrders followed by
     * notifyDataSetChanged are what the list shows.
     */
    private DebtCustomerDetailAdapter adapter;
    private LinearLayoutManager manager;
    private List<CustomerDebtDetailBean.PageInfoBean.ResultListBean> sellOrders;
    private CustomerDebtDetailPresenter presenter;
    private CustomerDebtDetailContract.Param param;
    /**
     * True while the pending response belongs to a refresh, so onGetListDebt knows to clear the
     * old rows before adding new ones.
     */
    private boolean isRefresh = false;
    /**
     * Whether another page may exist; it becomes false when a page comes back shorter than the
     * page size, which stops scroll-triggered loading.
     */
    private boolean mIsLoadingMore = true;
    private PeriodOrderBillReceiptDialog periodOrderBillReceiptDialog;
    private String customerId;
    /**
     * Filled from the first row of a non-empty page; until then it stays null and is passed to the
     * monthly-bill dialog as null.
     */
    private String customerName;
    /**
     * Guards against overlapping load-more calls: cleared when a load-more starts and stays false
     * until setRequestSucess sets it back.
     */
    private boolean requestSucess = true;
    private CodOrderReceiptDialog dialog;

    /**
     * Ordered tab states; index 0 is the all-orders tab, 1 the period tab and 2 the
     * cash-on-delivery tab, and changePayWay relies on that order.
     */
    private List<PayWayParam> payWayParams;

    public CustomerDebtDetailFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_customer_debt_detail, container, false);
        // Binding has to happen before initView, because initView and initPayWayParams read the
        // bound buttons, list and keyword field.
        ButterKnife.bind(this, view);
        initView();
        return view;
    }

    private void initView() {
        forceUpdate = true;
        // One query object is reused for every request; each request overwrites its fields rather
        // than building a new one.
        param = new CustomerDebtDetailContract.Param(Constant.PAGING_DEFAULT_PSIZE);
        presenter = new CustomerDebtDetailPresenter(this, this);
        sellOrders = new ArrayList<>();
        initPayWayParams();
        initAdapter();
        etKeyword.setOnEditorActionListener(this);
        etKeyword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // When the keyword field is emptied the list reloads straight away, so clearing a
                // search brings back the unfiltered orders without pressing search.
                if (StringUtils.isEmpty(s.toString())) {
                    refreshData();
                }
            }
        });
    }

    private void initPayWayParams() {
        payWayParams = new ArrayList<>();
        PayWayParam accountPeriod = new PayWayParam();
        // A null payWay is what gets sent for the all-orders tab; this is the only entry checked
        // at start, so the first load uses it.
        accountPeriod.payWay = null;
        accountPeriod.btn = btnAllOrder;
        accountPeriod.isCheck = true;

        PayWayParam cod = new PayWayParam();
        cod.payWay = PayWayEnum.ACCOUNT_PERIOD;
        cod.btn = btnPeriodOrder;
        cod.isCheck = false;

        PayWayParam wallet = new PayWayParam();
        wallet.payWay = PayWayEnum.COD;
        wallet.btn = btnCodOrder;
        wallet.isCheck = false;

        payWayParams.add(accountPeriod);
        payWayParams.add(cod);
        payWayParams.add(wallet);
    }

    /**
     * Returns the first checked tab; after changePayWay exactly one is checked, and null comes
     * back only if none is.
     */
    private PayWayParam getCheckPayWay() {
        for (PayWayParam payWayParam : payWayParams) {
            if (payWayParam.isCheck) {
                return payWayParam;
            }
        }
        return null;
    }

    private void changePayWay(View view) {
        // Unchecking and restyling every tab first keeps a single tab selected and highlighted.
        reset();
        // Defaults to the all-orders tab if the view id matches none of the three buttons.
        PayWayParam payWayParam = payWayParams.get(0);
        if (view.getId() == R.id.btn_all_order) {
            payWayParam = payWayParams.get(0);
        } else if (view.getId() == R.id.btn_period_order) {
            payWayParam = payWayParams.get(1);
        } else if (view.getId() == R.id.btn_cod_order) {
            payWayParam = payWayParams.get(2);
        }

        payWayParam.isCheck = true;
        payWayParam.btn.setBackgroundResource(R.drawable.btn_no_angle_primary_color_selector);
        payWayParam.btn.setTextColor(ContextCompat.getColor(getActivity(), R.color.pure_white));
        // Also set again in getData from the checked tab, so both paths agree on the filter.
        param.payWay = payWayParam.payWay;

        refreshData();
    }

    private void reset() {
        for (PayWayParam payWayParam : payWayParams) {
            payWayParam.isCheck = false;
            payWayParam.btn.setTextColor(ContextCompat.getColor(getActivity(), R.color.primary_color));
            payWayParam.btn.setBackgroundResource(R.drawable.btn_no_angle_light_primary_color_bg);
        }
    }

    @Override
    public void fetchData() {
        if (getArguments() != null) {
            // Read once per fetch; without arguments customerId keeps its previous value, which is
            // null on first use.
            customerId = (String) getArguments().getSerializable("customerId");
        }
        refreshData();
    }

    private void initAdapter() {
        manager = new LinearLayoutManager(getActivity());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        rvCustomer.setLayoutManager(manager);
        adapter = new DebtCustomerDetailAdapter(getActivity(), sellOrders, 0);
        rvCustomer.setAdapter(adapter);
        rvCustomer.addItemDecoration(new RecyclerViewDivider(getActivity(), LinearLayoutManager.HORIZONTAL, 4));
        initSwipeRefreshLayout();
        // A row tap asks MainActivity to switch to a customer debt detail using that row's
        // customer id.
        adapter.setOnItemClickListener(item -> {
            MainActivity.instance.switchToCustomerDebtDetail(item.getCustomerId());
        });
        adapter.setOnChooseClickListener(new DebtCustomerDetailAdapter.OnChooseClickListener() {
            @Override
            public void onChoose(CustomerDebtDetailBean.PageInfoBean.ResultListBean sellOrder) {
                // Any single checkbox change recomputes the select-all state, the count and the
                // total.
                updateAllChooseView();
            }
        });
    }

    private void initSwipeRefreshLayout() {
        refreshLayout.setRefreshing(false);
        refreshLayout.setColorSchemeResources(android.R.color.holo_blue_light,
                android.R.color.holo_red_light, android.R.color.holo_orange_light);
        //设置下拉进度的背景颜色，默认是白色
        refreshLayout.setProgressBackgroundColorSchemeResource(android.R.color.white);
        //设置下拉刷新监听器
        refreshLayout.setOnRefreshListener(this::refreshData);

        rvCustomer.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                Log.e("TAG", "onScrollStateChanged: newState :" + newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                Log.e("TAG", "onScrolled: dx" + dx + "---dy" + dy);
                int lastVisibleItem = manager.findLastVisibleItemPosition();
                int totalItemCount = manager.getItemCount();
                Log.e("TAG", "onScrolled: lastVisibleItem" + lastVisibleItem + "---totalItemCount:" + totalItemCount);
                // Loads more only when the last row is visible, the user is scrolling down, and
                // the last page was full; for example with 20 rows, last visible index 19
                // satisfies 19 >= 20 - 1.
                if (lastVisibleItem >= totalItemCount - 1 && dy > 0 && mIsLoadingMore) {
                    if (requestSucess){
                        requestSucess = false;
                        loadMoreData();
                    }
                }
            }
        });
    }

    public void refreshData() {
        // Resets to the first page so a refresh never continues from an earlier load-more
        // position.
        param.setPageNum(Constant.PAGING_DEFAULT_PNUM);
        param.setPageSize(Constant.PAGING_DEFAULT_PSIZE);
        isRefresh = true;
        getData();
    }

    public void loadMoreData() {
        param.setPageSize(Constant.PAGING_DEFAULT_PSIZE);
        // Advances from the current page, e.g. page 2 becomes page 3; the count relies on
        // refreshData having reset it.
        param.setPageNum(param.getPageNum() + 1);
        isRefresh = false;
        getData();
    }

    private void getData() {
        // The filter, customer and keyword are read fresh on every request, so a tab change or
        // typed keyword applies to refresh and load-more alike.
        PayWayParam payWayParam = getCheckPayWay();
        if (payWayParam != null) {
            param.payWay = payWayParam.payWay;
        } else {
            param.payWay = null;
        }
        param.customerId = customerId;
        param.keyword = etKeyword.getText().toString();
        presenter.getListDebtCustomerDetail(param);
    }

    /**
     * 设置全部选中或者不选
     */
    private void updateAllChoose(boolean choose) {
        // Only rows already loaded are changed; rows from pages not yet fetched are not affected.
        if (CollectionUtil.isNotEmpty(sellOrders)) {
            for (CustomerDebtDetailBean.PageInfoBean.ResultListBean info : sellOrders) {
                info.setChoose(choose);
            }
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * 更新全选视图
     */
    private void updateAllChooseView() {
        List<CustomerDebtDetailBean.PageInfoBean.ResultListBean> chooseBillList = getChooseSellOrderList();
        if (CollectionUtil.isNotEmpty(chooseBillList)) {
            tvChooseCount.setVisibility(View.VISIBLE);
            // Select-all is checked only when every loaded row is chosen, e.g. 3 chosen of 5
            // leaves it unchecked.
            cbChooseAll.setChecked(chooseBillList.size() == sellOrders.size());
        } else {
            cbChooseAll.setChecked(false);
        }
        // The count is set even when nothing is chosen, so it shows 0 after clearing.
        tvChooseCount.setText(chooseBillList.size() + "");

        BigDecimal debtAmount = getDebtAmount();
        tvDebtAmount.setText(NumberUtil.changeDefaultStr(debtAmount));
    }

    /**
     * 获取欠款总计
     */
    private BigDecimal getDebtAmount() {
        BigDecimal debtAmount = BigDecimal.ZERO;
        if (CollectionUtil.isEmpty(sellOrders)) {
            return debtAmount;
        }
        for (CustomerDebtDetailBean.PageInfoBean.ResultListBean bill : sellOrders) {
            if (bill.isChoose()) {
                // Sums the debt of chosen rows only, e.g. chosen rows owing 12.50 and 7.50 give
                // 20.00.
                debtAmount = NumberUtil.add(debtAmount, bill.getDebtAmount());
            }
        }
        return debtAmount;
    }

    /**
     * 获取选中的订单列表
     */
    private List<CustomerDebtDetailBean.PageInfoBean.ResultListBean> getChooseSellOrderList() {
        List<CustomerDebtDetailBean.PageInfoBean.ResultListBean> resultListBeans = new ArrayList<>();
        for (CustomerDebtDetailBean.PageInfoBean.ResultListBean info : sellOrders) {
            if (info.isChoose()) {
                resultListBeans.add(info);
            }
        }
        return resultListBeans;
    }

    @OnClick({R.id.btn_add_settle_bill, R.id.btn_period_order, R.id.btn_cod_order, R.id.btn_all_order
    , R.id.cb_choose_all, R.id.tv_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_add_settle_bill:
                addSettleBill();
                break;
            case R.id.btn_all_order:
            case R.id.btn_period_order:
            case R.id.btn_cod_order:
                changePayWay(view);
                break;
            case R.id.cb_choose_all:
                updateAllChoose(cbChooseAll.isChecked());
                updateAllChooseView();
                break;
            case R.id.tv_back:
                // The fragment is hidden rather than removed, so its list, filters and selections
                // remain when it is shown again.
                getFragmentManager().beginTransaction().hide(this).commit();
                break;
            default:
                break;
        }
    }

    private void addSettleBill() {
        List<CustomerDebtDetailBean.PageInfoBean.ResultListBean> chooseSellOrders = getChooseSellOrderList();
        if (CollectionUtil.isEmpty(chooseSellOrders)) {
            ToastUtils.show("请选择订单");
            return;
        }
        // Chosen orders are grouped by payment way id; more than one group means mixed ways, and
        // settling is refused.
        Map<Integer, List<CustomerDebtDetailBean.PageInfoBean.ResultListBean>> payWayMap = MapUtil.convertListMap(chooseSellOrders, CustomerDebtDetailBean.PageInfoBean.ResultListBean::getPayWayId);
        if (payWayMap.size() > 1) {
            ToastUtils.show("只能选择同种支付方式的订单");
            return;
        }

        // If the single payment way is neither 4 nor 1, nothing happens and no message appears.
        if (payWayMap.keySet().contains(4)) {//月结账单
            // Keying by sell order id collapses duplicates, so each order id is sent once.
            Map<String, ?> sellOrderMap = MapUtil.convertMap(chooseSellOrders, CustomerDebtDetailBean.PageInfoBean.ResultListBean::getSellOrderId);
            accountPeriodOrderBillReceipt(sellOrderMap.keySet());
        } else if (payWayMap.keySet().contains(1)) {//货到付款
            orderReceipt(chooseSellOrders);
        }
    }

    private void orderReceipt(List<CustomerDebtDetailBean.PageInfoBean.ResultListBean> resultListBeans) {
        if (CollectionUtil.isNotEmpty(resultListBeans)) {
            // The customer shown in the cash-on-delivery dialog comes from the first chosen order;
            // all chosen rows on this screen belong to the same customer query.
            CustomerDebtDetailBean.PageInfoBean.ResultListBean.CustomerBean customer = resultListBeans.get(0).getCustomer();
            String customerId = customer.getCustomerId();
            String customerName = customer.getCustomerName();
            dialog = new CodOrderReceiptDialog(getActivity(), customerId, customerName, resultListBeans);

            dialog.setOnClickListener(new CodOrderReceiptDialog.OnClickListener() {
                @Override
                public void onClick(CustomerDebtDetailContract.OrderReceiptParam param) {
                    // The dialog only collects the receipt details; the presenter submits them and
                    // success comes back through onOrderReceipt.
                    presenter.orderReceipt(param);
                }

            });
            dialog.show();
        }
    }

    /**
     * 月结订单账单生成
     */
    private void accountPeriodOrderBillReceipt(Set<String> sellOrderIds) {
        CustomerDebtDetailContract.ListAccountPeriodCustomerOrderParam param = new CustomerDebtDetailContract.ListAccountPeriodCustomerOrderParam();
        param.customerId = customerId;
        param.sellOrderIds = ListUtil.sqilt(new ArrayList<>(sellOrderIds));
        //未付和部分已付
        param.orderPayStatus = SellOrderPayStatusEnum.UNPAY.getId() + "," + SellOrderPayStatusEnum.PARTIAL_PAY.getId();
        presenter.getListAccountPeriodCustomerOrder(param);
    }

    @Override
    public void onGetListAccountPeriodCustomerOrder(AccountPeriodCustomerOrderBean accountPeriodCustomerOrder) {
        // The bill dialog opens only when the lookup returns at least one order; an empty result
        // shows nothing.
        if (accountPeriodCustomerOrder != null && CollectionUtil.isNotEmpty(accountPeriodCustomerOrder.getPageInfo().getResultList())) {
            periodOrderBillReceiptDialog = new PeriodOrderBillReceiptDialog(getActivity(), customerId, customerName, accountPeriodCustomerOrder);
            periodOrderBillReceiptDialog.show();
            periodOrderBillReceiptDialog.setAddSettleBillClickListener(new PeriodOrderBillReceiptDialog.AddSettleBillClickListener() {
                @Override
                public void onClick(CustomerDebtDetailContract.AccountPeriodOrderBillReceiptParam param) {
                    // Submission is passed to the presenter; onAccountPeriodOrderBillReceipt
                    // handles success.
                    presenter.accountPeriodOrderBillReceipt(param);
                }
            });
        }
    }

    @Override
    public void onAccountPeriodOrderBillReceipt() {
        ToastUtils.show("账单生成成功");
        // Reloading from the first page drops the settled orders' old state and clears selections,
        // since fresh rows replace the list.
        refreshData();
        if (periodOrderBillReceiptDialog != null && periodOrderBillReceiptDialog.isShowing()) {
            periodOrderBillReceiptDialog.dismiss();
        }
    }

    @Override
    public void onOrderReceipt() {
        ToastUtils.show("账单生成成功");
        refreshData();
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }


    @Override
    public void onGetListDebt(CustomerDebtDetailBean customerDebtDetail) {
        if (isRefresh) {
            // Rows are cleared only when the response belongs to a refresh; for load-more the new
            // page is appended.
            sellOrders.clear();
            if (refreshLayout.isRefreshing()) {
                refreshLayout.setRefreshing(false);
            }
        }
        if (customerDebtDetail != null && customerDebtDetail.getPageInfo() != null && CollectionUtil.isNotEmpty(customerDebtDetail.getPageInfo().getResultList())) {
            sellOrders.addAll(customerDebtDetail.getPageInfo().getResultList());
            // With a page size of 20, a page of 20 rows keeps loading enabled and a page of 13
            // ends it; an empty page leaves the flag as it was.
            mIsLoadingMore = customerDebtDetail.getPageInfo().getResultList().size() == Constant.PAGING_DEFAULT_PSIZE;
            // The header name and phone come from the first row's customer, so they update only
            // when a page has rows.
            CustomerDebtDetailBean.PageInfoBean.ResultListBean.CustomerBean customer = customerDebtDetail.getPageInfo().getResultList().get(0).getCustomer();
            this.customerName = customer.getCustomerName();
            tvName.setText(customer.getCustomerName());
            tvAccount.setText(customer.getPrincipalMobile());

        }
        // Notified even when nothing was added, so a refresh that returns no rows shows an empty
        // list.
        adapter.notifyDataSetChanged();

        // Statistics are applied independently of the rows, so they update even when the page is
        // empty.
        if (customerDebtDetail != null && customerDebtDetail.getCustomerDebtDetailStats() != null) {
            setStat(customerDebtDetail.getCustomerDebtDetailStats());
        }
    }

    @Override
    public void setRequestSucess(Boolean requestSucess) {
        // The only place that re-enables load-more after a request has started.
        this.requestSucess = requestSucess;
    }

    private void setStat(CustomerDebtDetailBean.CustomerDebtDetailStatsBean customerDebtDetailStats) {
        CustomerDebtDetailBean.CustomerDebtDetailStatsBean.CustomerAccountPeriodBean customerAccountPeriod = customerDebtDetailStats.getCustomerAccountPeriod();
        CustomerDebtDetailBean.CustomerDebtDetailStatsBean.UserWalletBean userWallet = customerDebtDetailStats.getUserWallet();

        // Each part of the statistics is optional; a missing part leaves its fields showing their
        // previous values.
        if (customerAccountPeriod != null) {
            tvPeriodDebtLimitAmount.setText(NumberUtil.changeDefaultStr(customerAccountPeriod.getAmount()));
            tvPeriodDebtDate.setText(NumberUtil.changeDefaultStr(customerAccountPeriod.getDaysLimit()));
            tvPeriodDebtAmount.setText(NumberUtil.changeDefaultStr(customerAccountPeriod.getAccountDebtAmount()));
        }
        if (userWallet != null) {
            tvBalanceDebtAmount.setText(NumberUtil.changeDefaultStr(userWallet.getAmount()));
        }
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // The search action is consumed (returns true) after hiding the keyboard and reloading
        // from the first page; other actions fall through to default handling.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {//搜索
            SystemUtil.closeSoftInput(getActivity());
            refreshData();
            return true;
        }
        return false;
    }
}
