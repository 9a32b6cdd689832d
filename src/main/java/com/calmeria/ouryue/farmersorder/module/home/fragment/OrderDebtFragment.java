/*
 * Shows a paged, selectable list of unpaid or partly paid sell orders, with header totals, filters
 * and the creation of settlement bills from chosen rows. Filter changes write into the shared
 * OrderDebtContract.Param and call presenter.getListDebt. The reply arrives in onGetListDebt,
 * which replaces the rows when isRefresh is set and appends them otherwise. The sellOrders list is
 * shared with the adapter, so each change to it is followed by notifyDataSetChanged and a recount
 * of the selection summary. Bill creation takes one of two paths chosen from the selected rows'
 * pay-way key, and the success callbacks reload the first page and close whichever dialog is open.
 */
package com.calmeria.ouryue.farmersorder.module.home.fragment;

import android.app.DatePickerDialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.DatePicker;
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
import com.calmeria.ouryue.commonlibrary.utils.DateUtils;
import com.calmeria.ouryue.commonlibrary.utils.ListUtil;
import com.calmeria.ouryue.commonlibrary.utils.MapUtil;
import com.calmeria.ouryue.commonlibrary.utils.NumberUtil;
import com.calmeria.ouryue.commonlibrary.utils.SystemUtil;
import com.calmeria.ouryue.farmersorder.R;
import com.calmeria.ouryue.farmersorder.activity.MainActivity;
import com.calmeria.ouryue.farmersorder.base.BaseFragment;
import com.calmeria.ouryue.farmersorder.component.decoration.RecyclerViewDivider;
import com.calmeria.ouryue.farmersorder.dialog.CodOrderReceiptDialog;
import com.calmeria.ouryue.farmersorder.dialog.MyListPopupWindow;
import com.calmeria.ouryue.farmersorder.dialog.PeriodOrderBillReceiptDialog;
import com.calmeria.ouryue.farmersorder.module.home.adapter.DebtCustomerDetailAdapter;
import com.calmeria.ouryue.farmersorder.module.home.domain.AccountPeriodCustomerOrderBean;
import com.calmeria.ouryue.farmersorder.module.home.domain.CustomerDebtDetailBean;
import com.calmeria.ouryue.farmersorder.module.home.enumeration.PayWayEnum;
import com.calmeria.ouryue.farmersorder.module.home.enumeration.SellOrderPayStatusEnum;
import com.calmeria.ouryue.farmersorder.module.home.param.PayWayParam;
import com.calmeria.ouryue.farmersorder.module.home.presenter.CustomerDebtDetailContract;
import com.calmeria.ouryue.farmersorder.module.home.presenter.OrderDebtContract;
import com.calmeria.ouryue.farmersorder.module.home.presenter.OrderDebtPresenter;
import com.geekdroid.common.uitls.ToastUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.Set;

/**
 * 订单欠款
 */
public class OrderDebtFragment extends BaseFragment implements OrderDebtContract.View, TextView.OnEditorActionListener {

    @BindView(R.id.tv_debt_amount)
    TextView tvDebtAmount;
    @BindView(R.id.tv_debt_order_count)
    TextView tvDebtOrderCount;
    @BindView(R.id.tv_customer_count)
    TextView tvCustomerCount;
    @BindView(R.id.et_keyword)
    EditText etKeyword;
    @BindView(R.id.btn_all_order)
    Button btnAllOrder;
    @BindView(R.id.btn_period_order)
    Button btnPeriodOrder;
    @BindView(R.id.btn_cod_order)
    Button btnCodOrder;
    @BindView(R.id.cb_choose_all)
    CheckBox cbChooseAll;
    @BindView(R.id.btn_today)
    Button btnToDay;
    @BindView(R.id.btn_tomorrow)
    Button btnTomorrow;
    @BindView(R.id.tv_start_date)
    TextView tvStartDate;
    @BindView(R.id.tv_end_date)
    TextView tvEndDate;
    @BindView(R.id.order_status)
    TextView tvStatus;
    @BindView(R.id.rv_sell_order)
    RecyclerView rvCustomer;
    @BindView(R.id.tv_choose_count)
    TextView tvChooseCount;
    @BindView(R.id.tv_debt_amount_choose)
    TextView tvDebtAmountChoose;
    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout refreshLayout;

    /**
     * Created in initView. List, account-period and bill requests all go through it, and its
     * results come back through the OrderDebtContract.View callbacks below.
     */
    private OrderDebtContract.Presenter presenter;
    /**
     * A single query object reused by every list request. Paging, pay way, keyword, customer and
     * date fields are changed in place, so a later request keeps any filter that an earlier step
     * set.
     */
    private OrderDebtContract.Param param;
    /**
     * Holds three entries in the order all, account period, cash on delivery. changePayWay reaches
     * them by index 0, 1 and 2, so this order must not change.
     */
    private List<PayWayParam> payWayParams;
    private LinearLayoutManager manager;
    private DebtCustomerDetailAdapter adapter;
    /**
     * Kept as a field so onOrderReceipt can dismiss the dialog after the presenter reports
     * success.
     */
    private CodOrderReceiptDialog dialog;

    /**
     * Read in onGetListDebt to choose whether the reply replaces the loaded rows (true) or is
     * appended to them (false).
     */
    private boolean isRefresh = false;
    /**
     * Recomputed from each non-empty reply; it becomes false once a page comes back shorter than
     * the default page size.
     */
    private boolean mIsLoadingMore = true; // 加载更多 初始化true

    // requestSucess 为 true 时，可以请求下一页
    private boolean requestSucess = true;

    // 时间条件--0:下单时间,1:发货日期
    private int orderIndex = 0;

    /**
     * Read from the fragment arguments and stays null when none were given. It is copied into
     * param at setup and again on every fetchData.
     */
    private String customerId;
    /**
     * Kept so onAccountPeriodOrderBillReceipt can dismiss it after success.
     */
    private PeriodOrderBillReceiptDialog periodOrderBillReceiptDialog;

    /**
     * Binds the views before initView runs, because initView uses the bound buttons, the edit text
     * and the list.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_order_debt, container, false);
        ButterKnife.bind(this, view);
        initView();
        return view;
    }

    /**
     * The order of these steps matters. param must exist before any request, sellOrders must exist
     * before initAdapter hands it to the adapter, and the pay-way entries hold buttons bound in
     * onCreateView.
     */
    private void initView() {
        if (getArguments() != null) {
            customerId = (String) getArguments().getSerializable("customerId");
        }
        // The page size constant sets the initial size; refreshData and loadMoreData set it again
        // before each request.
        param = new OrderDebtContract.Param(Constant.PAGING_DEFAULT_PSIZE);
        param.customerId = customerId;

        presenter = new OrderDebtPresenter(this, this);
        // Must be created before initAdapter, which gives this same list object to the adapter.
        sellOrders = new ArrayList<>();
        initPayWayParams();
        initAdapter();
        initKeyword();
    }

    private void initKeyword() {
        // The keyboard search key triggers onEditorAction below. Typing alone sends no request
        // unless the box is cleared.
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
                // Clearing the box drops the keyword and reloads from the first page, so the full
                // list returns without pressing search.
                if (TextUtils.isEmpty(s)) {
                    param.keyword = null;
                    refreshData();
                }
            }
        });
    }

    /**
     * Each entry ties a pay way to its button. The all entry carries a null pay way, which is sent
     * as a null payWay, and it is the only entry that starts checked.
     */
    private void initPayWayParams() {
        payWayParams = new ArrayList<>();

        PayWayParam allOrderParam = new PayWayParam();
        allOrderParam.payWay = null;
        allOrderParam.btn = btnAllOrder;
        allOrderParam.isCheck = true;

        PayWayParam periodOrderParam = new PayWayParam();
        periodOrderParam.payWay = PayWayEnum.ACCOUNT_PERIOD;
        periodOrderParam.btn = btnPeriodOrder;
        periodOrderParam.isCheck = false;

        PayWayParam codOrderParam = new PayWayParam();
        codOrderParam.payWay = PayWayEnum.COD;
        codOrderParam.btn = btnCodOrder;
        codOrderParam.isCheck = false;

        payWayParams.add(allOrderParam);
        payWayParams.add(periodOrderParam);
        payWayParams.add(codOrderParam);
    }

    /**
     * Returns the first checked entry, or null if none is checked. changePayWay leaves exactly one
     * entry checked.
     */
    private PayWayParam getCheckPayWay() {
        for (PayWayParam payWayParam : payWayParams) {
            if (payWayParam.isCheck) {
                return payWayParam;
            }
        }
        return null;
    }

    /**
     * Clears every button first, then checks the entry that matches the clicked view; an unknown
     * id falls back to entry 0. Only the page number is reset, so the keyword and date filters
     * already in param are sent again.
     */
    private void changePayWay(View view) {
        reset();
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

        param.payWay = payWayParam.payWay;
        param.setPageNum(Constant.PAGING_DEFAULT_PNUM);
        isRefresh = true;
        getData();
    }

    /**
     * Restores the unchecked text colour and background on all three buttons, so only the newly
     * chosen one ends up highlighted.
     */
    private void reset() {
        for (PayWayParam payWayParam : payWayParams) {
            payWayParam.isCheck = false;
            payWayParam.btn.setTextColor(ContextCompat.getColor(getActivity(), R.color.primary_color));
            payWayParam.btn.setBackgroundResource(R.drawable.btn_no_angle_light_primary_color_bg);
        }
    }


    /**
     * Copies the checked pay way, customerId and current search text into param, then sends the
     * request. It does not reset the page number or isRefresh, so the caller must set those first,
     * as onEditorAction does.
     */
    @Override
    public void fetchData() {
        PayWayParam checkPayWay = getCheckPayWay();
        if (checkPayWay != null) {
            param.payWay = checkPayWay.payWay;
        } else {
            param.payWay = null;
        }
        param.customerId = customerId;
        // An empty box sends an empty string here, whereas the text watcher sets the keyword to
        // null.
        param.keyword = etKeyword.getText().toString();
        getData();
    }

    /**
     * Sends the same request as getCustomerData; both leave paging and isRefresh to the caller.
     */
    private void getData() {
        presenter.getListDebt(param);
    }


    /**
     * 订单列表
     */
    private List<CustomerDebtDetailBean.PageInfoBean.ResultListBean> sellOrders;

    private void initAdapter() {
        manager = new LinearLayoutManager(getActivity());
        manager.setOrientation(RecyclerView.VERTICAL);
        rvCustomer.setLayoutManager(manager);
        // The adapter receives the sellOrders list itself, so rows that this fragment adds or
        // clears appear after notifyDataSetChanged.
        adapter = new DebtCustomerDetailAdapter(getActivity(), sellOrders, 1);
        rvCustomer.setAdapter(adapter);
        rvCustomer.addItemDecoration(new RecyclerViewDivider(getActivity(), 0, 4));
        initSwipeRefreshLayout();


        //订单欠款明细
        adapter.setOnItemClickListener(sellOrderBean -> MainActivity.instance.switchToOrderDebtDetail(sellOrderBean.getSellOrderId()));

        //已选订单数量，已选欠款
        adapter.setOnChooseClickListener(new DebtCustomerDetailAdapter.OnChooseClickListener() {
            // Each selection toggle in a row recomputes the check-all box, the selected count and
            // the selected debt from the whole loaded list.
            @Override
            public void onChoose(CustomerDebtDetailBean.PageInfoBean.ResultListBean sellOrder) {
                updateAllChooseView();
            }
        });
    }

    private void initSwipeRefreshLayout() {
        refreshLayout.setRefreshing(false);
        refreshLayout.setColorSchemeResources(android.R.color.holo_blue_light,
                android.R.color.holo_red_light, android.R.color.holo_orange_light);
        refreshLayout.setProgressBackgroundColorSchemeResource(android.R.color.white);
        // Pull-to-refresh reloads page one. The spinner is stopped in onGetListDebt when a
        // refreshing reply arrives.
        refreshLayout.setOnRefreshListener(this::refreshData);
        //RecyclerView的滑动监听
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

                // 当前显示的最后一个item的position
                int lastVisibleItem = manager.findLastVisibleItemPosition();

                int totalItemCount = manager.getItemCount();

                Log.e("TAG", "onScrolled: lastVisibleItem" + lastVisibleItem + "---totalItemCount:" + totalItemCount);
                // dy>0 表示向下滑动
                if (lastVisibleItem >= totalItemCount - 1 && dy > 0) {
                    // The check runs only while scrolling down with the last row visible. Both
                    // flags must hold: mIsLoadingMore says the last page was full, and
                    // requestSucess is cleared here so further scroll events cannot start another
                    // load until the presenter calls setRequestSuccess.
                    if (mIsLoadingMore && requestSucess) {
                        requestSucess = false;
                        loadMoreData();
                    }
                }
            }
        });
    }

    /**
     * 下拉刷新
     */
    public void refreshData() {
        // Resets to the first page and the default size, and marks the reply to replace the
        // current rows.
        param.setPageNum(Constant.PAGING_DEFAULT_PNUM);
        param.setPageSize(Constant.PAGING_DEFAULT_PSIZE);
        isRefresh = true;
        getCustomerData();
    }

    /**
     * 加载下一页
     */
    public void loadMoreData() {
        param.setPageSize(Constant.PAGING_DEFAULT_PSIZE);
        // Moves to the next page from the current number, so page 2 becomes page 3, and marks the
        // reply to be appended.
        param.setPageNum(param.getPageNum() + 1);
        isRefresh = false;
        getCustomerData();
    }

    private void getCustomerData() {
        presenter.getListDebt(param);
    }

    /**
     * 全选
     *
     * @param isAllChoose true，全选
     */
    private void updateAllChoose(boolean isAllChoose) {
        // An empty list is left unchanged, and the adapter is not notified.
        if (CollectionUtil.isNotEmpty(sellOrders)) {
            for (CustomerDebtDetailBean.PageInfoBean.ResultListBean sellOrder : sellOrders) {
                sellOrder.setChoose(isAllChoose);
            }
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * 更新全选状态，已选，已选欠款
     */
    private void updateAllChooseView() {
        // Example: with three loaded rows, choosing all three checks the check-all box, and
        // choosing two leaves it unchecked. Choosing none also unchecks it and shows 0. The count
        // view is made visible once a row is chosen; the else branch leaves its visibility as it
        // was.
        List<CustomerDebtDetailBean.PageInfoBean.ResultListBean> sellOrderList = getChooseSellOrderList();
        //已有选择
        if (CollectionUtil.isNotEmpty(sellOrderList)) {
            tvChooseCount.setVisibility(View.VISIBLE);
            //判断是否是全选，列表是不是全选中
            cbChooseAll.setChecked(sellOrderList.size() == sellOrders.size());
        } else {
            //没有选择
            cbChooseAll.setChecked(false);
        }
        //已选
        tvChooseCount.setText("" + sellOrderList.size());

        //已选欠款
        BigDecimal totalChooseDebtAmount = getDebtAmount();
        tvDebtAmountChoose.setText(NumberUtil.changeDefaultStr(totalChooseDebtAmount));
    }


    /**
     * 获取已选欠款
     */
    private BigDecimal getDebtAmount() {
        // Adds up getDebtAmount of the chosen loaded rows with NumberUtil.add, starting from zero.
        // With no rows or no choice the result is zero, and rows on pages not yet loaded are never
        // counted.
        BigDecimal debtAmount = BigDecimal.ZERO;
        if (CollectionUtil.isNotEmpty(sellOrders)) {
            for (CustomerDebtDetailBean.PageInfoBean.ResultListBean sellOrder : sellOrders) {
                if (sellOrder.isChoose()) {
                    debtAmount = NumberUtil.add(debtAmount, sellOrder.getDebtAmount());
                }
            }
            return debtAmount;
        }
        return debtAmount;
    }

    /**
     * 获取已选订单
     */
    private List<CustomerDebtDetailBean.PageInfoBean.ResultListBean> getChooseSellOrderList() {
        // Builds a new list of the chosen rows in display order and leaves the field unchanged.
        List<CustomerDebtDetailBean.PageInfoBean.ResultListBean> sellOrderList = new ArrayList<>();
        for (CustomerDebtDetailBean.PageInfoBean.ResultListBean sellOrder : sellOrders) {
            if (sellOrder.isChoose()) {
                sellOrderList.add(sellOrder);
            }
        }
        return sellOrderList;
    }

    /**
     * Each list reply comes through here, whether it came from a refresh, a pay-way change, a
     * search or a load-more.
     */
    @Override
    public void onGetListDebt(CustomerDebtDetailBean customerDebtDetail) {

        // On a refresh, the old rows are removed before the new ones are added, and a running
        // pull-to-refresh spinner is stopped. On load-more, the old rows stay and the new page is
        // appended.
        if (isRefresh) {
            sellOrders.clear();
            if (refreshLayout.isRefreshing()) {
                refreshLayout.setRefreshing(false);
            }
        }

        // An empty or missing page leaves mIsLoadingMore and the header totals as they were. So a
        // refresh that returns nothing empties the list but keeps the old totals.
        if (customerDebtDetail != null &&
                customerDebtDetail.getPageInfo() != null &&
                CollectionUtil.isNotEmpty(customerDebtDetail.getPageInfo().getResultList())) {

            // If the page size constant were 20, a reply of 20 rows would allow another page,
            // while a reply of 13 rows would stop further loading.
            sellOrders.addAll(customerDebtDetail.getPageInfo().getResultList());
            //如果当前返回的size == PAGING_DEFAULT_PSIZE 说明还有下一页
            mIsLoadingMore = customerDebtDetail.getPageInfo().getResultList().size()
                    == Constant.PAGING_DEFAULT_PSIZE ? true : false;

            // The header shows the order count, debt amount and customer count from the stats
            // block. The amount is shown as its absolute value through NumberUtil.abs.
            if (customerDebtDetail.getCustomerDebtDetailStats() != null &&
                    customerDebtDetail.getCustomerDebtDetailStats().getDebtSellOrderStat() != null) {

                CustomerDebtDetailBean.CustomerDebtDetailStatsBean.DebtSellOrderStatBean debtSellOrderStat = customerDebtDetail.getCustomerDebtDetailStats().getDebtSellOrderStat();
                tvDebtOrderCount.setText(NumberUtil.changeDefaultStr(debtSellOrderStat.getOrderCount()));
                tvDebtAmount.setText(NumberUtil.changeDefaultStr(NumberUtil.abs(debtSellOrderStat.getDebtAmount())));
                tvCustomerCount.setText(NumberUtil.changeDefaultStr(debtSellOrderStat.getCustomerCount()));
            }
        }

        // Runs after every reply. Appended rows that are not chosen therefore uncheck the
        // check-all box, and the count and debt cover the whole list.
        updateAllChooseView();
        adapter.notifyDataSetChanged();
    }

    /**
     * Called by the presenter to reopen paging after a request; a false value keeps load-more
     * blocked.
     */
    @Override
    public void setRequestSuccess(Boolean result) {
        requestSucess = result;
    }


    /**
     * A single handler serves every bound click; the last case needs no break because nothing
     * follows it.
     */
    @OnClick({R.id.btn_all_order, R.id.btn_period_order, R.id.btn_cod_order, R.id.cb_choose_all, R.id.btn_add_settle_bill,
            R.id.btn_today, R.id.btn_tomorrow, R.id.tv_start_date, R.id.tv_end_date, R.id.order_status})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_all_order:
            case R.id.btn_period_order:
            case R.id.btn_cod_order: {
                changePayWay(view);
            }
            break;
            case R.id.cb_choose_all: {
                // isChecked already holds the box's new state after the click, so every row is set
                // to that state before the summary is recomputed.
                updateAllChoose(cbChooseAll.isChecked());
                updateAllChooseView();
            }
            break;

            case R.id.btn_add_settle_bill: {
                addSettleBill();
            }
            break;
            case R.id.btn_today: {
                changeDate(true);
            }
            break;
            case R.id.btn_tomorrow: {
                changeDate(false);
            }
            break;

            case R.id.tv_start_date: {
                getDatePickerDialog(getContext(), true);
            }
            break;

            case R.id.tv_end_date: {
                getDatePickerDialog(getContext(), false);
            }
            break;

            case R.id.order_status: {
                //排序
                showSortingPop(view);
            }
        }
    }

    /**
     * 生成补主单
     * <p>
     * 重点：必须是同一个客户，同种支付方式的
     */
    private void addSettleBill() {
        //取选中的订单
        List<CustomerDebtDetailBean.PageInfoBean.ResultListBean> sellOrders = getChooseSellOrderList();

        // This local list of chosen rows shadows the sellOrders field for the rest of the method.
        if (CollectionUtil.isEmpty(sellOrders)) {
            ToastUtils.show("请选择订单");
            return;
        }

        // 1.不是同一个客户不能下单
        // 2.订单支付信息一样，不一样不能下单
        //支付方式是同一个 客户Id+支付方式
        Map<String, List<CustomerDebtDetailBean.PageInfoBean.ResultListBean>> sellOrderIdSellOrderMap = MapUtil.convertListMap(sellOrders,
                CustomerDebtDetailBean.PageInfoBean.ResultListBean::getPayWayTextCustomerId);
        // The chosen rows are grouped by getPayWayTextCustomerId. More than one distinct key stops
        // here with a toast, and no bill is made.
        if (sellOrderIdSellOrderMap.size() > 1) {
            //1.不是同一个客户不能下单
            //2.不是相同支付方式
            ToastUtils.show("只能选择同一个客户同种支付方式的订单");
            return;
        }

        // The single key's text decides the path. The account-period text leads to a server query
        // first, the cash-on-delivery text opens the bill dialog directly, and a key with neither
        // text does nothing.
        Optional<String> first = sellOrderIdSellOrderMap.keySet().stream().findFirst();
        if (first.get().contains("账期")) {
            // Only the id set of this map is used. The customer id and name are taken from the
            // first chosen row.
            Map<String, CustomerDebtDetailBean.PageInfoBean.ResultListBean> sellIdOrderBeanMap = MapUtil.convertMap(sellOrders,
                    CustomerDebtDetailBean.PageInfoBean.ResultListBean::getSellOrderId);
            Set<String> sellOrderIds = sellIdOrderBeanMap.keySet();
            //生成账期订单补主单
            accountPeriodOrderBillReceipt(sellOrders.get(0).getCustomerId(), sellOrders.get(0).getCustomer().getCustomerName(), sellOrderIds);
        } else if (first.get().contains("货到付款")) {
            // 生成货到付款订单补主单
            orderReceipt(sellOrders);
        }
    }


    /**
     * 货到付款 -- 生成补主单
     */
    private void orderReceipt(List<CustomerDebtDetailBean.PageInfoBean.ResultListBean> sellOrders) {
        if (CollectionUtil.isNotEmpty(sellOrders)) {
            CustomerDebtDetailBean.PageInfoBean.ResultListBean.CustomerBean customer = sellOrders.get(0).getCustomer();
            String customerId = customer.getCustomerId();
            String customerName = customer.getCustomerName();
            // The customer id and name come from the first chosen row. The dialog's confirm hands
            // its parameter to presenter.orderReceipt, and success arrives in onOrderReceipt.
            dialog = new CodOrderReceiptDialog(getActivity(), customerId, customerName, sellOrders);
            dialog.setOnClickListener(orderReceiptParam -> presenter.orderReceipt(orderReceiptParam));
            dialog.show();
        }
    }

    /**
     * 查询账期信息
     */
    private void accountPeriodOrderBillReceipt(String customerId, String customerName, Set<String> sellOrderIds) {

        // Asks for this customer's account-period orders among the chosen ids, with the pay status
        // set to unpaid and partly paid, joined by a comma. The answer comes back in
        // onGetListAccountPeriodCustomerOrder.
        CustomerDebtDetailContract.ListAccountPeriodCustomerOrderParam listAccountPeriodCustomerOrderParam = new CustomerDebtDetailContract.ListAccountPeriodCustomerOrderParam();
        listAccountPeriodCustomerOrderParam.customerId = customerId;
        listAccountPeriodCustomerOrderParam.customerName = customerName;
        // The id set is copied into a list and passed through ListUtil.sqilt before it is sent.
        listAccountPeriodCustomerOrderParam.sellOrderIds = ListUtil.sqilt(new ArrayList(sellOrderIds));
        //订单支付状态：未支付、部分支付
        listAccountPeriodCustomerOrderParam.orderPayStatus = SellOrderPayStatusEnum.UNPAY.getId() + "," + SellOrderPayStatusEnum.PARTIAL_PAY.getId();
        presenter.getListAccountPeriodCustomerOrder(listAccountPeriodCustomerOrderParam);
    }


    /**
     * Returns true only for the search action, which consumes it; any other action returns false
     * and keeps its default handling.
     */
    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        //确定搜索按钮
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            SystemUtil.closeSoftInput(getActivity());
            // A search restarts at the first page and replaces the rows. fetchData then copies the
            // checked pay way, customerId and current text into param.
            param.setPageNum(Constant.PAGING_DEFAULT_PNUM);
            isRefresh = true;
            fetchData();
            return true;
        }
        return false;
    }


    @Override
    public void onGetListAccountPeriodCustomerOrder(CustomerDebtDetailContract.ListAccountPeriodCustomerOrderParam param, AccountPeriodCustomerOrderBean accountPeriodCustomerOrder) {
        // The dialog opens only for a non-null reply with at least one order; otherwise nothing is
        // shown. Its confirm sends the bill parameter to presenter.accountPeriodOrderBillReceipt,
        // and success arrives in onAccountPeriodOrderBillReceipt.
        if (accountPeriodCustomerOrder != null && CollectionUtil.isNotEmpty(accountPeriodCustomerOrder.getPageInfo().getResultList())) {
            periodOrderBillReceiptDialog = new PeriodOrderBillReceiptDialog(getActivity(), param.customerId, param.customerName, accountPeriodCustomerOrder);
            periodOrderBillReceiptDialog.show();

            periodOrderBillReceiptDialog.setAddSettleBillClickListener(accountPeriodOrderBillReceiptParam -> presenter.accountPeriodOrderBillReceipt(accountPeriodOrderBillReceiptParam));
        }
    }


    @Override
    public void onAccountPeriodOrderBillReceipt() {
        ToastUtils.show("账单生成成功");
        // Like onOrderReceipt, this reloads from the first page and replaces the current rows.
        refreshData();
        // The dialog is closed only if it exists and is still showing.
        if (periodOrderBillReceiptDialog != null && periodOrderBillReceiptDialog.isShowing()) {
            periodOrderBillReceiptDialog.dismiss();
        }
    }

    /**
     * After a cash-on-delivery bill succeeds, this reloads page one, replacing the rows, and
     * closes the receipt dialog if it is still showing.
     */
    @Override
    public void onOrderReceipt() {
        ToastUtils.show("账单生成成功");
        refreshData();
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    private void showSortingPop(View v) {
        // The item positions match orderIndex: 0 is order time and 1 is delivery date, as read by
        // setParamsDate.
        String[] mMenuItems_sales = {"下单时间", "发货日期"};
        MyListPopupWindow popupWindow = new MyListPopupWindow(getContext(), mMenuItems_sales, v.getWidth());
        popupWindow.setPopupClickListener(new MyListPopupWindow.PopupClickListener() {
            @Override
            public void onItemClick(int p, String item) {
                tvStatus.setText(item);
                orderIndex = p;
                // Changing the time field reloads only when both dates are set. Otherwise the
                // choice is stored and applied at the next date change.
                if (!TextUtils.isEmpty(tvStartDate.getText().toString()) && !TextUtils.isEmpty(tvEndDate.getText().toString())) {
                    //设置请求参数时间--下单时间 发货日期
                    setParamsDate();
                }
            }
        });
        popupWindow.showAsDropDown(v, 0, 0, Gravity.BOTTOM);
    }


    /**
     * 选择今天，明天，更新时间选择控件显示时间，以及按钮状态
     */
    private void changeDate(boolean isToday) {

        // Both bounds get the same day, so the range covers that single day. The pressed button is
        // highlighted and the other restored, then setParamsDate reloads.
        if (isToday) {
            // 获取今天
            String date = DateUtils.getCurrentDate();
            tvStartDate.setText(date);
            tvEndDate.setText(date);

            btnToDay.setTextColor(ContextCompat.getColor(getContext(), R.color.pure_white));
            btnTomorrow.setTextColor(ContextCompat.getColor(getContext(), R.color.primary_color));

            btnToDay.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.btn_middle_angle_primary_color_bg));
            btnTomorrow.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.btn_middle_angle_light_primary_color_selector));
        } else {
            // 获取明天
            String date = DateUtils.afterDay();
            tvStartDate.setText(date);
            tvEndDate.setText(date);

            btnToDay.setTextColor(ContextCompat.getColor(getContext(), R.color.primary_color));
            btnTomorrow.setTextColor(ContextCompat.getColor(getContext(), R.color.pure_white));

            btnToDay.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.btn_middle_angle_light_primary_color_selector));
            btnTomorrow.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.btn_middle_angle_primary_color_bg));
        }
        //设置请求参数时间--下单时间 发货日期
        setParamsDate();

    }

    private void getDatePickerDialog(Context context, boolean isStartDate) {
        String startTime;
        String endTime;
        // Empty fields fall back to today's date. Both values are captured here and used by the
        // range checks when a date is picked.
        if (TextUtils.isEmpty(tvStartDate.getText().toString())) {
            startTime = DateUtils.getCurrentDate();
        } else {
            startTime = tvStartDate.getText().toString();
        }

        if (TextUtils.isEmpty(tvEndDate.getText().toString())) {
            endTime = DateUtils.getCurrentDate();
        } else {
            endTime = tvEndDate.getText().toString();
        }

        // The picker opens on the current start or end value, depending on which field was tapped.
        int[] timeInts = DateUtils.getDateFromCalendar(isStartDate ? startTime : endTime, "yyyy-MM-dd");
        DatePickerDialog dialog = new DatePickerDialog(context, new DatePickerDialog.OnDateSetListener() {


            @Override
            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {

                // DatePicker months start at zero, hence the plus one. Each part goes through
                // DateUtils.repairZero to form the yyyy-MM-dd text that setParamsDate extends.
                String date = year + "-" + DateUtils.repairZero(month + 1) + "-" + DateUtils.repairZero(dayOfMonth);

                if (isStartDate) {
                    //判断结束时间是否小于开始时间
                    if (!TextUtils.isEmpty(tvStartDate.getText().toString())) {
                        // This check runs only when a start date is already shown. If
                        // DateUtils.isBeforeDate(date, endTime) holds, a toast appears and the
                        // pick is dropped without a reload. endTime is the value captured when the
                        // dialog opened, which is today if the end field was empty.
                        if (DateUtils.isBeforeDate(date, endTime)) {
                            ToastUtils.show("开始日期不得大于结束日期");
                            return;
                        }
                    }

                    tvStartDate.setText(date);
                } else {
                    //判断结束时间是否小于开始时间
                    if (!TextUtils.isEmpty(tvEndDate.getText().toString())) {
                        if (DateUtils.isBeforeDate(startTime, date)) {
                            ToastUtils.show("结束日期不得小于开始日期");
                            return;
                        }
                    }
                    // The end branch mirrors the start branch, using isBeforeDate(startTime, date)
                    // with the start value captured when the dialog opened.
                    tvEndDate.setText(date);
                }
                //如果开始和结束都设置完才能请求数据
                if (!TextUtils.isEmpty(tvStartDate.getText().toString()) && !TextUtils.isEmpty(tvEndDate.getText().toString())) {
                    //设置请求参数时间--下单时间 发货日期
                    setParamsDate();
                }

            }
        }, timeInts[0], timeInts[1], timeInts[2]);

        //设置最小可选日期
        dialog.getDatePicker().setMinDate(DateUtils.convertDateToMillis("2016-01-01"));
        // The picker refuses days before the fixed minimum set above.
        dialog.show();
    }

    /**
     * 时间选择完请求
     */
    private void setParamsDate() {
        // Only one time range is sent at a time. orderIndex 0 fills the creation range and clears
        // the delivery range, and any other value does the reverse. A start text S and end text E
        // become S 00:00:00 and E 23:59:59, covering both whole days.
        if (orderIndex == 0) {
            //下单时间，起始时间
            param.creationBeginTime = tvStartDate.getText().toString() + " 00:00:00";
            param.creationEndTime = tvEndDate.getText().toString() + " 23:59:59";
            param.deliveryBeginDate = null;
            param.deliveryEndDate = null;
        } else {
            //发货时间，起始时间
            param.creationBeginTime = null;
            param.creationEndTime = null;
            param.deliveryBeginDate = tvStartDate.getText().toString() + " 00:00:00";
            param.deliveryEndDate = tvEndDate.getText().toString() + " 23:59:59";
        }
        // Every date change ends in a first-page reload that replaces the current rows.
        refreshData();
    }
}
