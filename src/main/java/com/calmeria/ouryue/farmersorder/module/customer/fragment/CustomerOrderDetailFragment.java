/*
 * Shows one customer's sell orders as a paged, pull-to-refresh list, with the order total and debt
 * total above it. The customer comes from the fragment arguments. Every request goes through
 * getData, which puts that customer's id on the shared Param before handing it to the presenter.
 * refreshData and loadMoreData differ only in the page number they set and in isRefresh, which
 * tells onGetList whether to replace the rows or append to them. Scrolling to the last row calls
 * loadMoreData, gated by mIsLoadingMore and requestSuccess, and setRequestSuccess reopens that
 * gate.
 */
package com.calmeria.ouryue.farmersorder.module.customer.fragment;

import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.calmeria.ouryue.commonlibrary.model.Constant;
import com.calmeria.ouryue.commonlibrary.utils.CollectionUtil;
import com.calmeria.ouryue.commonlibrary.utils.NumberUtil;
import com.calmeria.ouryue.commonlibrary.utils.SystemUtil;
import com.calmeria.ouryue.farmersorder.R;
import com.calmeria.ouryue.farmersorder.base.BaseFragment;
import com.calmeria.ouryue.farmersorder.component.decoration.RecyclerViewDivider;
import com.calmeria.ouryue.farmersorder.module.customer.adapter.CustomerDetailOrderAdapter;
import com.calmeria.ouryue.farmersorder.module.customer.domain.CustomerBean;
import com.calmeria.ouryue.farmersorder.module.customer.presenter.CustomerDetailOrderPresenter;
import com.calmeria.ouryue.farmersorder.module.home.domain.SellOrderListStatBean;
import com.calmeria.ouryue.farmersorder.module.home.presenter.CustomerDetailOrderContract;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 客户详情-订单详情
 */
public class CustomerOrderDetailFragment extends BaseFragment implements CustomerDetailOrderContract.View, TextView.OnEditorActionListener {
    private CustomerDetailOrderContract.Presenter presenter;

    @BindView(R.id.rv_recyclerView)
    RecyclerView rvRecyclerView;
    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout refreshLayout;
    @BindView(R.id.tv_amount)
    TextView tvAmount;
    @BindView(R.id.tv_debt_amount)
    TextView tvDebtAmount;
    @BindView(R.id.tv_customer)
    TextView tvCustomer;

    /**
     * Customer whose orders are listed. It is read from the "customer" argument in initView and
     * again in fetchData, and onPrintOrderEvent replaces it. getData dereferences it, so it must
     * be set before any request.
     */
    private CustomerBean.ResultListBean customer;

    private CustomerDetailOrderAdapter adapter;

    private LinearLayoutManager manager;

    /**
     * Backing list shared by reference with the adapter. Rows are cleared or appended here in
     * place and the adapter is then told the whole set changed, so this list must not be
     * reassigned after initCustomerAdapter.
     */
    private List<SellOrderListStatBean.SellOrderBean.ResultListBean> sellOrders;

    /**
     * Paging and filter state reused by every request: refreshData and loadMoreData change its
     * page number and size, and getData sets customerId.
     */
    private CustomerDetailOrderContract.Param param;

    /**
     * 加载更多
     */
    private boolean isRefresh = false;
    /**
     * True while the last page came back full, and loading more is only tried while it is true. It
     * starts true so the first scroll to the bottom may request the next page.
     */
    private boolean mIsLoadingMore = true;

    /**
     * 避免快速滑动时多次请求
     */
    private boolean requestSuccess = true;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_customer_detail_order, container, false);
        ButterKnife.bind(this, view);
        initView();
        return view;
    }

    /**
     * Runs once the views are bound. It creates the presenter, shows the customer name when
     * arguments exist, and builds the empty list and a Param with the default page size before the
     * adapter is attached to that list.
     */
    private void initView() {
        forceUpdate = true;
        presenter = new CustomerDetailOrderPresenter(this, this);

        if (getArguments() != null) {
            customer = (CustomerBean.ResultListBean) getArguments().getSerializable("customer");
            tvCustomer.setText(customer.getCustomerName());
        }
        sellOrders = new ArrayList<>();
        param = new CustomerDetailOrderContract.Param(Constant.PAGING_DEFAULT_PSIZE);
        initCustomerAdapter();
    }

    /**
     * Re-reads the customer from the arguments and loads with the current Param. On the first load
     * isRefresh is still false, so the first page is appended to the empty list.
     */
    @Override
    public void fetchData() {
        customer = (CustomerBean.ResultListBean) getArguments().getSerializable("customer");
        getData();
    }

    /**
     * 打印后更新当前客户
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPrintOrderEvent(CustomerBean.ResultListBean customer) {
        // Only swaps the customer and does not reload the list, so the new customer takes effect
        // on the next getData call.
        this.customer = customer;

    }

    private void initCustomerAdapter() {
        manager = new LinearLayoutManager(getActivity());
        manager.setOrientation(RecyclerView.VERTICAL);
        rvRecyclerView.setLayoutManager(manager);
        adapter = new CustomerDetailOrderAdapter(getActivity(), sellOrders);
        rvRecyclerView.setAdapter(adapter);
        rvRecyclerView.addItemDecoration(new RecyclerViewDivider(getActivity(), LinearLayoutManager.HORIZONTAL, 4));
        initSwipeRefreshLayout();
    }

    private void initSwipeRefreshLayout() {
        refreshLayout.setRefreshing(false);
        refreshLayout.setColorSchemeResources(android.R.color.holo_blue_light, android.R.color.holo_red_light, android.R.color.holo_orange_light);
        refreshLayout.setProgressBackgroundColorSchemeResource(android.R.color.white);
        // Pull-to-refresh restarts from the first page through refreshData.
        refreshLayout.setOnRefreshListener(this::refreshData);

        rvRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

                Log.e("TAG", "onScrollStateChanged: newState :" + newState);
            }


            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                Log.e("TAG", "onScrolled: dx" + dx + "---dy" + dy);
                // Example: with 10 rows loaded, reaching index 9 while scrolling down satisfies 9
                // >= 10 - 1. An upward scroll or a call with dy == 0 never requests more.
                int lastVisibleItem = manager.findLastVisibleItemPosition();
                int totalItemCount = manager.getItemCount();
                Log.e("TAG", "onScrolled: lastVisibleItem" + lastVisibleItem + "---totalItemCount:" + totalItemCount);
                //dy>0 表示向下滑动
                if (lastVisibleItem >= totalItemCount - 1 && dy > 0) {
                    if (mIsLoadingMore && requestSuccess) {
                        // Closed before the request, so further onScrolled calls at the bottom do
                        // nothing until setRequestSuccess reopens it.
                        requestSuccess = false;
                        loadMoreData();
                    }
                }
            }
        });

    }

    /**
     * Resets Param to the default page number and size and marks the next response as a refresh,
     * so onGetList clears the old rows before adding the new first page.
     */
    public void refreshData() {
        param.setPageNum(Constant.PAGING_DEFAULT_PNUM);
        param.setPageSize(Constant.PAGING_DEFAULT_PSIZE);
        isRefresh = true;
        getData();
    }

    public void loadMoreData() {
        param.setPageSize(Constant.PAGING_DEFAULT_PSIZE);
        // Moves to the page after the current one, for example from page 1 to page 2. isRefresh
        // false makes onGetList append the rows instead of replacing them.
        param.setPageNum(param.getPageNum() + 1);
        isRefresh = false;
        getData();
    }

    private void getData() {
        // customerId is set on every call, so a customer swapped in by onPrintOrderEvent is used
        // for the next page or refresh.
        param.customerId = customer.getCustomerId();
        presenter.getList(param);
    }

    @Override
    public void onGetList(SellOrderListStatBean sellOrderStat) {
        // Rows are cleared only for a refresh and only once the response arrives, so the old rows
        // stay visible while loading. The refresh spinner is stopped here too.
        if (isRefresh) {
            sellOrders.clear();
            if (refreshLayout.isRefreshing()) {
                refreshLayout.setRefreshing(false);
            }
        }

        if (sellOrderStat != null && CollectionUtil.isNotEmpty(sellOrderStat.getSellOrder().getResultList())) {
            sellOrders.addAll(sellOrderStat.getSellOrder().getResultList());
            // A full page means more may follow. With a page size of 20, a 20-row page keeps
            // load-more on and a 7-row page turns it off. A null or empty page leaves the flag as
            // it was.
            mIsLoadingMore = sellOrderStat.getSellOrder().getResultList().size() == Constant.PAGING_DEFAULT_PSIZE;
        }

        if (sellOrderStat != null) {
            // Totals are taken from the response, not summed from the rows shown, and are
            // rewritten on every response, including appended pages.
            tvAmount.setText(NumberUtil.changeDefaultZero(sellOrderStat.getAmount()).toPlainString());
            tvDebtAmount.setText(NumberUtil.changeDefaultZero(sellOrderStat.getDebtAmount()).toPlainString());
        }

        // Whole-set notification, because rows may have been cleared as well as appended.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void setRequestSuccess(Boolean requestSuccess) {
        this.requestSuccess = requestSuccess;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            SystemUtil.closeSoftInput(getActivity());
            // Search restarts at the first page and replaces the rows.
            refreshData();
            return true;
        }
        return false;
    }

}
