/*
 * Shows a paged, searchable list of customers who owe money, with totals for debt amount and
 * debtor count, and opens a customer's debt detail when the row is tapped. Requests go through the
 * presenter: refreshData resets paging to the first page and loadMoreData advances the page
 * number. Both call getData, which copies the trimmed keyword into the shared param and asks the
 * presenter for a page. The presenter answers through onGetListDebtCustomer, which replaces or
 * appends rows, and through setRequestSuccess, which sets the flag that gates the next
 * scroll-triggered load. A search runs on the keyboard's search action, on pull-to-refresh, or
 * when the keyword box is emptied.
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
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.calmeria.ouryue.commonlibrary.model.Constant;
import com.calmeria.ouryue.commonlibrary.utils.CollectionUtil;
import com.calmeria.ouryue.commonlibrary.utils.NumberUtil;
import com.calmeria.ouryue.commonlibrary.utils.StringUtils;
import com.calmeria.ouryue.commonlibrary.utils.SystemUtil;
import com.calmeria.ouryue.farmersorder.R;
import com.calmeria.ouryue.farmersorder.activity.MainActivity;
import com.calmeria.ouryue.farmersorder.base.BaseFragment;
import com.calmeria.ouryue.farmersorder.component.decoration.RecyclerViewDivider;
import com.calmeria.ouryue.farmersorder.module.home.adapter.DebtCustomerAdapter;
import com.calmeria.ouryue.farmersorder.module.home.domain.CustomerDebtBean;
import com.calmeria.ouryue.farmersorder.module.home.presenter.CustomerDebtContract;
import com.calmeria.ouryue.farmersorder.module.home.presenter.CustomerDebtPresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * @description: 欠款客户
 */
public class CustomerDebtFragment extends BaseFragment implements CustomerDebtContract.View,TextView.OnEditorActionListener {

    @BindView(R.id.et_keyword)
    EditText etKeyword;
    @BindView(R.id.rv_customer)
    RecyclerView rvCustomer;
    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout refreshLayout;
    @BindView(R.id.tv_debt_amount)
    TextView tvDebtAmount;
    @BindView(R.id.tv_debt_customer_count)
    TextView tvDebtCustomerCount;

    private LinearLayoutManager manager;
    private DebtCustomerAdapter debtCustomerAdapter;
    /**
     * This list instance is shared with the adapter and changed in place before
     * notifyDataSetChanged, so it must not be reassigned.
     */
    private List<CustomerDebtBean.PageInfoBean.ResultListBean> customers;
    /**
     * One param object is reused for every request, so its page number carries over from one
     * loadMoreData call to the next.
     */
    private CustomerDebtContract.Param param;
    CustomerDebtContract.Presenter presenter;

    /**
     * Set before each refresh or load-more so onGetListDebtCustomer knows whether to replace or
     * append; fetchData leaves it unchanged.
     */
    private boolean isRefresh = false;
    /**
     * Stays true while the last page came back full; a page with fewer rows than the default page
     * size stops further scroll loads.
     */
    private boolean mIsLoadingMore = true;
    /**
     * Prevents overlapping load-more requests: it is cleared when a load starts and is set again
     * only through setRequestSuccess.
     */
    private boolean requestSuccess = true;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_customer_debt, container, false);
        // Binding has to happen before initView, because initView uses the bound views.
        ButterKnife.bind(this,view);
        initView();
        return view;
    }

    private void initView() {

        // The presenter is created before the adapter and listeners are set up, so any refresh
        // they trigger already has a presenter.
        presenter = new CustomerDebtPresenter(this, this);

        customers = new ArrayList<>();
        param = new CustomerDebtContract.Param(Constant.PAGING_DEFAULT_PSIZE);

        initCustomerAdapter();

        etKeyword.setOnEditorActionListener(this);
        etKeyword.addTextChangedListener(new TextWatcher(){
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {}

            // Only an emptied box triggers a reload of the full list. Text made only of spaces
            // does not trigger it, even though the keyword sent would be empty after trimming.
            @Override
            public void afterTextChanged(Editable s) {
                if(StringUtils.isEmpty(s.toString())){
                    refreshData();
                }
            }
        });
    }


    @Override
    public void fetchData() {
        getData();
    }


    private void initCustomerAdapter() {
        //  将RecycleView的item布局方向设为垂直方向
        manager = new LinearLayoutManager(getActivity());
        manager.setOrientation(RecyclerView.VERTICAL);
        rvCustomer.setLayoutManager(manager);
        debtCustomerAdapter = new DebtCustomerAdapter(getActivity(), customers);
        rvCustomer.setAdapter(debtCustomerAdapter);

        RecyclerViewDivider recyclerViewDivider = new RecyclerViewDivider(getActivity(), LinearLayoutManager.HORIZONTAL, 4);
        rvCustomer.addItemDecoration(recyclerViewDivider);

        initSwipeRefreshLayout();

        // A tap hands the row's customer id to the main activity through its static instance,
        // which switches to the debt detail view.
        debtCustomerAdapter.setOnItemClickListener(bean -> {
            MainActivity.instance.switchToCustomerDebtDetail(bean.getCustomerId());
        });

    }

    private void initSwipeRefreshLayout() {
        //  关闭refreshLayout的刷新动画
        refreshLayout.setRefreshing(false);
        //  设置refreshLayout的颜色
        refreshLayout.setColorSchemeResources(android.R.color.holo_blue_light,
                android.R.color.holo_red_light,
                android.R.color.holo_orange_light);
        //  设置refreshLayout的背景颜色
        refreshLayout.setProgressBackgroundColorSchemeResource(android.R.color.white);
        //  设置refreshLayout的监听事件
        refreshLayout.setOnRefreshListener(this::refreshData);

        // This scroll listener is the only trigger for loading more pages.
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
                //  获取最后一个可见的子项
                int lastVisibleItem = manager.findLastVisibleItemPosition();
                //  获取子项总数
                int totalItemCount = manager.getItemCount();
                Log.e("TAG", "onScrolled: lastVisibleItem" + lastVisibleItem + "---totalItemCount:" + totalItemCount);

                //  判断是否到适配器的最后一项
                if (lastVisibleItem >= totalItemCount - 1 && dy > 0 && mIsLoadingMore && requestSuccess) {
                    //  调用加载器的加载数据的方法
                    requestSuccess = false;
                    loadMoreData();
                }
            }
        });

    }


    //刷新
    public void refreshData() {
        // Goes back to the first page so that onGetListDebtCustomer replaces the list instead of
        // appending to it.
        param.setPageNum(Constant.PAGING_DEFAULT_PNUM);
        param.setPageSize(Constant.PAGING_DEFAULT_PSIZE);
        param.keyword = etKeyword.getText().toString().trim();
        isRefresh = true;
        getData();
    }


    //加载更多
    public void loadMoreData() {
        param.setPageSize(Constant.PAGING_DEFAULT_PSIZE);
        // Moves one page past the last requested page; the page size is set again in case a
        // refresh changed it.
        param.setPageNum(param.getPageNum() + 1);
        param.keyword = etKeyword.getText().toString().trim();
        isRefresh = false;
        getData();
    }

    private void getData() {
        // The keyword is re-read on every request, so the search always uses the box's current
        // trimmed text.
        String keyword = etKeyword.getText().toString().trim();
        param.keyword = keyword;
        presenter.getListDebtCustomer(param);
    }


    @Override
    public void onGetListDebtCustomer(CustomerDebtBean customerDebt) {
        // On refresh the old rows are dropped before new ones are added; the spinner is stopped
        // only if it is showing, which is not the case for a keyboard search.
        if (isRefresh) {
            customers.clear();
            if (refreshLayout.isRefreshing()) {
                refreshLayout.setRefreshing(false);
            }
        }
        // A null or empty page adds nothing and leaves mIsLoadingMore and the totals unchanged,
        // but the adapter is still notified so a cleared list appears empty.
        if (customerDebt != null && customerDebt.getPageInfo() != null &&
                CollectionUtil.isNotEmpty(customerDebt.getPageInfo().getResultList())) {
            customers.addAll(customerDebt.getPageInfo().getResultList());
            // A full page means more rows may exist; a shorter page ends scroll loading until the
            // next refresh resets the page number.
            mIsLoadingMore = customerDebt.getPageInfo().getResultList().size() == Constant.PAGING_DEFAULT_PSIZE;

            CustomerDebtBean.StatsBean statsBean = customerDebt.getStats();
            if (statsBean != null) {
                tvDebtCustomerCount.setText(NumberUtil.changeDefaultStr(Integer.valueOf(statsBean.getDebtCustomerCount())));
                tvDebtAmount.setText(NumberUtil.changeDefaultStr(statsBean.getDebtAmount()));
            }
        }
        // Rebinds the whole list on every response, both for a replacement and for an append.
        debtCustomerAdapter.notifyDataSetChanged();
    }



    @Override
    public void setRequestSuccess(Boolean success) {
        this.requestSuccess = success;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Only the keyboard's search action is handled and consumed; any other action returns
        // false and keeps its default behaviour.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            // The keyboard is closed before the refresh so the list is visible while results load.
            SystemUtil.closeSoftInput(getActivity());
            refreshData();
            return true;
        }
        return false;
    }
}
