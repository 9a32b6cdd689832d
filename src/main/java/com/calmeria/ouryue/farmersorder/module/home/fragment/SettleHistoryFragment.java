/*
 * Shows a paged list of settlement records with a summary header, filtered by payment type,
 * customer and date range. Every filter action writes into one shared query object, param, and
 * then calls refreshData, which resets paging and asks the presenter for both the list page and
 * the statistics. The presenter answers through the View callbacks: onGetList fills the adapter's
 * list, onGetStat fills the header, and setRequestSuccess re-opens load-more. Editing a record
 * fetches its detail, opens an edit dialog, and on a successful bill-pay reloads from page one and
 * closes that dialog.
 */
package com.calmeria.ouryue.farmersorder.module.home.fragment;

import android.app.DatePickerDialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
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
import com.calmeria.ouryue.commonlibrary.utils.NumberUtil;
import com.calmeria.ouryue.farmersorder.R;
import com.calmeria.ouryue.farmersorder.activity.MainActivity;
import com.calmeria.ouryue.farmersorder.base.BaseFragment;
import com.calmeria.ouryue.farmersorder.component.decoration.RecyclerViewDivider;
import com.calmeria.ouryue.farmersorder.dialog.EditFinancePaymentRecordDialog;
import com.calmeria.ouryue.farmersorder.dialog.MyListPopupWindow;
import com.calmeria.ouryue.farmersorder.module.customer.domain.CustomerBean;
import com.calmeria.ouryue.farmersorder.module.home.adapter.SettleHistoryAdapter;
import com.calmeria.ouryue.farmersorder.module.home.domain.AccountPeriodOrderBillPayParam;
import com.calmeria.ouryue.farmersorder.module.home.domain.FinancePaymentRecordDetailBean;
import com.calmeria.ouryue.farmersorder.module.home.domain.FinancePaymentStatBean;
import com.calmeria.ouryue.farmersorder.module.home.domain.SettleHistoryBean;
import com.calmeria.ouryue.farmersorder.module.home.enumeration.FinancePaymentTypeEnum;
import com.calmeria.ouryue.farmersorder.module.home.param.PayWayParam;
import com.calmeria.ouryue.farmersorder.module.home.presenter.SettleHistoryContract;
import com.calmeria.ouryue.farmersorder.module.home.presenter.SettleHistoryPresenter;
import com.geekdroid.common.uitls.ToastUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

/**
 * Acts as the presenter's view, so every network result reaches the UI through the overridden
 * callbacks below.
 */
public class SettleHistoryFragment extends BaseFragment implements SettleHistoryContract.View {


    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout refreshLayout;
    @BindView(R.id.rv_sell_order)
    RecyclerView rvCustomer;
    @BindView(R.id.btn_period_order)
    Button btnPeriodOrder;
    @BindView(R.id.btn_cod_order)
    Button btnCodOrder;
    @BindView(R.id.tv_customer_count)
    TextView tvCustomerCount;
    @BindView(R.id.tv_receivable_total_amount)
    TextView tvReceivableTotalAmount;
    @BindView(R.id.tv_customer)
    TextView etKeyword;
    @BindView(R.id.btn_all_order)
    Button btnAllOrder;
    @BindView(R.id.tv_received_total_amount)
    TextView tvReceivedTotalAmount;
    @BindView(R.id.tv_discount_total_amount)
    TextView tvDiscountTotalAmount;
    @BindView(R.id.tv_debt_order_count)
    TextView tvOrderCount;
    @BindView(R.id.tv_start_date)
    TextView tvStartDate;
    @BindView(R.id.tv_end_date)
    TextView tvEndDate;
    @BindView(R.id.btn_today)
    Button btnToDay;
    @BindView(R.id.btn_tomorrow)
    Button btnTomorrow;
    /**
     * Handed to the adapter when it is created; onGetList edits this same instance in place rather
     * than replacing it, then calls notifyDataSetChanged.
     */
    private List<SettleHistoryBean.ResultListBean> settleHistorys;
    private SettleHistoryAdapter adapter;
    /**
     * Tells onGetList whether the arriving page replaces the list (true after refreshData) or is
     * appended (false after loadMoreData).
     */
    private boolean isRefresh = false;
    /**
     * The single query sent for both the list and the stats; payment type, customer, dates and
     * page fields are all set on it before getData runs.
     */
    private SettleHistoryContract.Param param;
    private String customerId;
    private SettleHistoryContract.Presenter presenter;
    /**
     * Starts empty so showSortingPop can check its size before onCustomerData has delivered
     * anything.
     */
    private List<CustomerBean.ResultListBean> customerList = new ArrayList<>();
    private LinearLayoutManager manager;
    /**
     * Becomes false once a page comes back shorter than the page size, which stops the scroll
     * listener from asking for more.
     */
    private boolean mIsLoadingMore = true;
    /**
     * Guards against repeat load-more requests: the scroll listener clears it before loading, and
     * setRequestSuccess sets it again.
     */
    private boolean requestSuccess = true;
    /**
     * Kept as a field so onAccountPeriodOrderBillPay can dismiss the dialog that triggered the
     * bill-pay.
     */
    private EditFinancePaymentRecordDialog dialog;
    /**
     * The three filter buttons in a fixed order: index 0 is all, 1 is account-period receipts and
     * 2 is order receipts. changePayWay picks entries by these indexes.
     */
    private List<PayWayParam> payWayParams;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_settle_history, container, false);
        // Binding must happen before initView, because initPayWayParams stores the bound buttons
        // and initAdapter uses the bound RecyclerView.
        ButterKnife.bind(this, view);
        initView();
        return view;
    }


    private void initView() {
        if (getArguments() != null) {
            customerId = (String) getArguments().getSerializable("customerId");
        }
        // The page size comes from the shared constant; the page number is set later by
        // refreshData or loadMoreData.
        param = new SettleHistoryContract.Param(Constant.PAGING_DEFAULT_PSIZE);
        // The fragment is passed twice; how the presenter uses each argument is defined by
        // SettleHistoryPresenter.
        presenter = new SettleHistoryPresenter(this, this);
        settleHistorys = new ArrayList<>();
        // Has to run before any click reaches changePayWay or reset, since both walk this list and
        // style its buttons.
        initPayWayParams();
        initAdapter();
        initKeyword();
    }


    private void initAdapter() {
        manager = new LinearLayoutManager(getActivity());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        rvCustomer.setLayoutManager(manager);
        adapter = new SettleHistoryAdapter(getActivity(), settleHistorys);
        rvCustomer.setAdapter(adapter);
        rvCustomer.addItemDecoration(new RecyclerViewDivider(getActivity(), 0, 4));
        initSwipeRefreshLayout();
        // A row tap opens the debt detail for that row's customer through the activity's static
        // instance.
        adapter.setOnItemClickListener(bean -> MainActivity.instance.switchToCustomerDebtDetail(bean.getCustomerId()));
        adapter.setOnUpdateClickListener(new SettleHistoryAdapter.OnUpdateClickListener() {
            @Override
            public void onClick(SettleHistoryBean.ResultListBean settleHistory) {
                // The bean is sent along with its record id so onFinancePaymentRecordDetail gets
                // it back and can build the edit dialog for the same row.
                presenter.financePaymentRecordDetail(settleHistory, settleHistory.getRecordId());
            }
        });
    }


    private void initKeyword() {
        // Loads the customer list used by the customer picker; it arrives later in onCustomerData.
        presenter.getCustomerSearch(null);
    }


    /**
     * 初始化SwipeRefreshLayout
     */
    private void initSwipeRefreshLayout() {
        refreshLayout.setRefreshing(false);
        //设置加载动画颜色
        refreshLayout.setColorSchemeResources(android.R.color.holo_blue_light,
                android.R.color.holo_red_light, android.R.color.holo_orange_light);
        //设置加载圆圈背景颜色
        refreshLayout.setProgressBackgroundColorSchemeResource(android.R.color.white);
        //设置下拉刷新监听
        refreshLayout.setOnRefreshListener(this::refreshData);
        //上拉加载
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
                //最后可见位置
                int lastVisibleItem = manager.findLastVisibleItemPosition();
                //总数
                int totalItemCount = manager.getItemCount();
                Log.e("TAG", "onScrolled: lastVisibleItem" + lastVisibleItem + "---totalItemCount:" + totalItemCount);
                //滑到底部时加载下一页
                if (lastVisibleItem >= totalItemCount - 1 && dy > 0 && mIsLoadingMore && requestSuccess) {
                    // Cleared before the request so that further scroll events cannot start a
                    // second load until the presenter calls setRequestSuccess.
                    requestSuccess = false;
                    loadMoreData();
                }
            }
        });
    }

    /**
     * Goes back to the first page and marks the response as a replacement, so onGetList clears the
     * old rows.
     */
    public void refreshData() {
        param.setPageNum(Constant.PAGING_DEFAULT_PNUM);
        param.setPageSize(Constant.PAGING_DEFAULT_PSIZE);
        isRefresh = true;
        getData();
    }

    public void loadMoreData() {
        param.setPageSize(Constant.PAGING_DEFAULT_PSIZE);
        // Moves to the next page from the current one, so page 1 becomes 2. isRefresh stays false
        // and the rows are appended.
        param.setPageNum((param.getPageNum() + 1));
        isRefresh = false;
        getData();
    }

    private void getData() {
        // Both requests share param, so the header totals always follow the same filters as the
        // list.
        presenter.getList(param);
        presenter.stat(param);
    }

    private void initPayWayParams() {
        payWayParams = new ArrayList<>();
        PayWayParam param = new PayWayParam();
        // A null payment type means no type filter; this entry starts checked, so the first fetch
        // shows all types.
        param.paymentType = null;
        param.btn = btnAllOrder;
        param.isCheck = true;
        PayWayParam param1 = new PayWayParam();
        param1.paymentType = FinancePaymentTypeEnum.ACCOUNTPERIOD_ORDER_RECEIPT;
        param1.btn = btnPeriodOrder;
        param1.isCheck = false;
        PayWayParam param2 = new PayWayParam();
        param2.paymentType = FinancePaymentTypeEnum.ORDER_RECEIPT;
        param2.btn = btnCodOrder;
        param2.isCheck = false;
        payWayParams.add(param);
        payWayParams.add(param1);
        payWayParams.add(param2);
    }

    /**
     * Returns the first checked entry, or null if none is checked. reset clears all flags, but
     * changePayWay checks one again right after.
     */
    private PayWayParam getCheckPayWay() {
        for (PayWayParam payWay : payWayParams) {
            if (payWay.isCheck) {
                return payWay;
            }
        }
        return null;
    }


    /**
     * One handler for all filter controls; each branch changes part of param and then reloads
     * through its helper.
     */
    @OnClick({R.id.btn_all_order, R.id.btn_period_order, R.id.btn_cod_order, R.id.tv_customer, R.id.btn_today, R.id.btn_tomorrow, R.id.tv_start_date, R.id.tv_end_date})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_all_order:
            case R.id.btn_period_order:
            case R.id.btn_cod_order:
                changePayWay(view);
                break;
            case R.id.btn_today:
                changeDate(true);
                break;
            case R.id.btn_tomorrow:
                changeDate(false);
                break;
            case R.id.tv_customer:
                showSortingPop(view);
                break;
            case R.id.tv_end_date:
                getDatePickerDialog(getContext(), false);
                break;
            case R.id.tv_start_date:
                getDatePickerDialog(getContext(), true);
                break;
        }
    }

    private void changePayWay(View view) {
        // Every button is unchecked and restyled first, so exactly one ends up highlighted and
        // checked.
        reset();
        // Defaults to the "all" entry if the view id matches none of the three buttons.
        PayWayParam param = payWayParams.get(0);
        if (view.getId() == R.id.btn_all_order) {
            param = payWayParams.get(0);
        } else if (view.getId() == R.id.btn_period_order) {
            param = payWayParams.get(1);
        } else if (view.getId() == R.id.btn_cod_order) {
            param = payWayParams.get(2);
        }
        param.isCheck = true;
        param.btn.setBackgroundResource(R.drawable.btn_no_angle_primary_color_selector);
        param.btn.setTextColor(ContextCompat.getColor(getActivity(), R.color.pure_white));
        // Copies the chosen type into the query. Choosing "all" writes null, which removes the
        // type filter.
        this.param.paymentTypes = param.paymentType;
        refreshData();
    }

    private void reset() {
        for (PayWayParam payWay : payWayParams) {
            payWay.isCheck = false;
            payWay.btn.setTextColor(ContextCompat.getColor(getActivity(), R.color.primary_color));
            payWay.btn.setBackgroundResource(R.drawable.btn_no_angle_light_primary_color_bg);
        }
    }

    @Override
    public void fetchData() {
        // Re-reads the checked button into param before loading, so the request matches the
        // highlighted filter.
        PayWayParam checkPayWay = getCheckPayWay();
        if (checkPayWay != null) {
            param.paymentTypes = checkPayWay.paymentType;
        } else {
            param.paymentTypes = null;
        }
        getData();
    }

    @Override
    public void onGetList(SettleHistoryBean settleHistory) {
        // Only a refresh clears the rows and stops the pull-to-refresh spinner; a load-more page
        // is added after the existing rows.
        if (isRefresh) {
            settleHistorys.clear();
            if (refreshLayout.isRefreshing()) {
                refreshLayout.setRefreshing(false);
            }
        }

        // A null or empty page leaves both the rows and mIsLoadingMore unchanged.
        if (settleHistory != null && CollectionUtil.isNotEmpty(settleHistory.getResultList())) {
            settleHistorys.addAll(settleHistory.getResultList());
            // A page of exactly PAGING_DEFAULT_PSIZE rows keeps load-more on; a shorter one means
            // the last page was reached.
            mIsLoadingMore = settleHistory.getResultList().size() == Constant.PAGING_DEFAULT_PSIZE;
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onGetStat(FinancePaymentStatBean stat) {
        // A null result leaves the header showing its earlier values.
        if (stat != null) {
            tvOrderCount.setText(NumberUtil.changeDefaultStr(stat.getOrderCount()));
            tvCustomerCount.setText(NumberUtil.changeDefaultStr(stat.getCustomerCount()));
            tvReceivedTotalAmount.setText(NumberUtil.changeDefaultStr(stat.getReceivedTotalAmount()));
            tvDiscountTotalAmount.setText(NumberUtil.changeDefaultStr(stat.getDiscountTotalAmount()));
            tvReceivableTotalAmount.setText(NumberUtil.changeDefaultStr(stat.getReceivableTotalAmount()));
        }
    }

    @Override
    public void setRequestSuccess(Boolean requestSuccess) {
        this.requestSuccess = requestSuccess;
    }

    @Override
    public void onFinancePaymentRecordDetail(SettleHistoryBean.ResultListBean settleHistory, List<FinancePaymentRecordDetailBean> financePaymentRecordDetail) {
        // The dialog receives the row bean and its detail records; its confirm callback passes a
        // bill-pay parameter to the presenter.
        dialog = new EditFinancePaymentRecordDialog(getActivity(), settleHistory, financePaymentRecordDetail);
        dialog.show();
        dialog.setOnClickListener(new EditFinancePaymentRecordDialog.OnClickListener() {
            @Override
            public void onClick(AccountPeriodOrderBillPayParam param) {
                presenter.accountPeriodOrderBillPay(param);
            }
        });
    }

    @Override
    public void onAccountPeriodOrderBillPay() {
        ToastUtils.show("账单生成成功");
        // Reloads from page one so the list and totals show the new bill, then closes the edit
        // dialog if it is still open.
        refreshData();
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    @Override
    public void onCustomerData(List<CustomerBean.ResultListBean> list) {
        customerList = list;
    }

    private void changeDate(boolean isToDay) {
        if (isToDay) {
            // Today's date goes into both fields, so the range covers one day; the button styles
            // are swapped to highlight the active choice.
            String currentDate = DateUtils.getCurrentDate();
            tvStartDate.setText(currentDate);
            tvEndDate.setText(currentDate);
            btnToDay.setTextColor(ContextCompat.getColor(getContext(), R.color.pure_white));
            btnTomorrow.setTextColor(ContextCompat.getColor(getContext(), R.color.primary_color));
            btnToDay.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.btn_middle_angle_primary_color_bg));
            btnTomorrow.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.btn_middle_angle_light_primary_color_selector));
        } else {
            // Uses DateUtils.afterDay for both ends of the range and highlights the second button
            // instead.
            String tomorrow = DateUtils.afterDay();
            tvStartDate.setText(tomorrow);
            tvEndDate.setText(tomorrow);
            btnToDay.setTextColor(ContextCompat.getColor(getContext(), R.color.primary_color));
            btnTomorrow.setTextColor(ContextCompat.getColor(getContext(), R.color.pure_white));
            btnToDay.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.btn_middle_angle_light_primary_color_selector));
            btnTomorrow.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.btn_middle_angle_primary_color_bg));
        }
        // Writes the new range into param and reloads the list.
        setParamsDate();
    }

    /**
     * 获取日期
     *
     * @param context 上下文
     * @param isStart 是否选择开始日期
     */
    private void getDatePickerDialog(Context context, final boolean isStart) {
        String start;
        // An empty field falls back to the current date, both for the picker's starting value and
        // for the range check below. The start and end values are captured here, when the dialog
        // opens.
        if (TextUtils.isEmpty(tvStartDate.getText().toString())) {
            start = DateUtils.getCurrentDate();
        } else {
            start = tvStartDate.getText().toString();
        }
        String end;
        if (TextUtils.isEmpty(tvEndDate.getText().toString())) {
            end = DateUtils.getCurrentDate();
        } else {
            end = tvEndDate.getText().toString();
        }
        String defaultDate = isStart ? start : end;
        // Parses the chosen default with the same pattern that onDateSet uses to build dates.
        int[] dateFromCalendar = DateUtils.getDateFromCalendar(defaultDate, "yyyy-MM-dd");
        DatePickerDialog dialog = new DatePickerDialog(context, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                // DatePicker months start at zero, so one is added; for example, month 2 is
                // written as 3.
                String changeDate = year + "-" + DateUtils.repairZero(month + 1) + "-" + DateUtils.repairZero(dayOfMonth);
                if (isStart) {
                    if (!TextUtils.isEmpty(tvStartDate.getText().toString())) {
                        // The check only runs when the start field already has text. If
                        // DateUtils.isBeforeDate(changeDate, end) is true, the pick is refused
                        // with a toast and the old start date stays.
                        if (DateUtils.isBeforeDate(changeDate, end)) {
                            ToastUtils.show("开始日期不得大于结束日期");
                            return;
                        }
                    }
                    tvStartDate.setText(changeDate);
                } else {
                    if (!TextUtils.isEmpty(tvEndDate.getText().toString())) {
                        // Likewise, the end date is refused when DateUtils.isBeforeDate(start,
                        // changeDate) is true, checked against the start captured when the dialog
                        // opened.
                        if (DateUtils.isBeforeDate(start, changeDate)) {
                            ToastUtils.show("结束日期不得小于开始日期");
                            return;
                        }
                    }
                    tvEndDate.setText(changeDate);
                }

                // The query is updated only once both ends are set, so choosing a single date does
                // not reload the list.
                if (!TextUtils.isEmpty(tvStartDate.getText().toString()) && !TextUtils.isEmpty(tvEndDate.getText().toString())) {
                    setParamsDate();
                }

            }
        }, dateFromCalendar[0], (dateFromCalendar[1]), dateFromCalendar[2]);
        // The picker cannot go earlier than the fixed minimum date given here.
        dialog.getDatePicker().setMinDate(DateUtils.convertDateToMillis("2016-01-01"));
        dialog.show();
    }

    private void setParamsDate() {
        // Adds times to the day strings so the range runs from the start of the first day to the
        // end of the last day.
        param.beginDate = tvStartDate.getText().toString() + " 00:00:00";
        param.endDate = tvEndDate.getText().toString() + " 23:59:59";
        refreshData();
    }


    private void showSortingPop(View view) {
        // Nothing is shown until onCustomerData has supplied at least one customer.
        if (customerList.size() == 0) {
            ToastUtils.show("暂无客户数据");
            return;
        }
        List<String> salesmanList = customerList.stream().map(CustomerBean.ResultListBean::getCustomerName).collect(Collectors.toList());
        // Putting "all" at index 0 shifts every customer down by one, so popup position p matches
        // customerList.get(p - 1).
        salesmanList.add(0, "全部");
        MyListPopupWindow popupWindow = new MyListPopupWindow(getContext(), salesmanList, view.getWidth());
        popupWindow.setPopupClickListener(new MyListPopupWindow.PopupClickListener() {
            @Override
            public void onItemClick(int posistion, String data) {
                if (posistion == 0) {
                    // Position 0 clears the customer filter and the label; any other position
                    // filters by that customer's id and shows its name.
                    param.customerId = null;
                    etKeyword.setText("");
                } else {
                    CustomerBean.ResultListBean customer = customerList.get(posistion - 1);
                    param.customerId = customer.getCustomerId();
                    etKeyword.setText(data);
                }
                refreshData();
            }
        });
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Sets the window back to full opacity, undoing the dimming applied when the popup
                // opened.
                WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
                lp.alpha = 1f;
                getActivity().getWindow().setAttributes(lp);
            }
        });
        popupWindow.showAsDropDown(view, 0, 0, Gravity.BOTTOM);
        WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
        // 设置背景颜色变暗
        lp.alpha = 0.8f;
        getActivity().getWindow().setAttributes(lp);
    }
}
