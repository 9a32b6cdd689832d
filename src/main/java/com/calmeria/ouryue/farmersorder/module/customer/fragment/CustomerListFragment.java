/*
 * Lists customers in a paged, searchable RecyclerView with pull-to-refresh and loading on scroll.
 * Every load goes through getData, which copies the trimmed keyword into param and asks the
 * presenter. Results come back in onGetCustomerList, which clears and refills, or extends, the
 * shared customers list that the adapter displays. refreshData resets paging and is triggered by
 * pull-down, by each text edit and by the search key. loadMoreData advances the page when the list
 * is scrolled to its end. Status taps are recorded in pendingStatusItems until the presenter
 * reports the update in onCustomerUpdateStatus.
 */
package com.calmeria.ouryue.farmersorder.module.customer.fragment;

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
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.calmeria.ouryue.commonlibrary.model.Constant;
import com.calmeria.ouryue.commonlibrary.utils.CollectionUtil;
import com.calmeria.ouryue.commonlibrary.utils.SystemUtil;
import com.calmeria.ouryue.farmersorder.R;
import com.calmeria.ouryue.farmersorder.activity.MainActivity;
import com.calmeria.ouryue.farmersorder.base.BaseFragment;
import com.calmeria.ouryue.farmersorder.common.enumeration.CommonStatusEnum;
import com.calmeria.ouryue.farmersorder.component.decoration.RecyclerViewDivider;
import com.calmeria.ouryue.farmersorder.module.customer.adapter.CustomerListAdapter;
import com.calmeria.ouryue.farmersorder.module.customer.domain.CustomerBean;
import com.calmeria.ouryue.farmersorder.module.customer.presenter.CustomerContract;
import com.calmeria.ouryue.farmersorder.module.customer.presenter.CustomerPresenter;
import com.geekdroid.common.uitls.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CustomerListFragment extends BaseFragment implements CustomerContract.View, TextView.OnEditorActionListener {

    @BindView(R.id.et_keyword)
    EditText etKeyword;
    @BindView(R.id.rv_customer)
    RecyclerView rvCustomer;
    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout refreshLayout;
    @BindView(R.id.fragment_layout)
    FrameLayout fragmentLayout;


    private CustomerContract.Presenter presenter;
    /**
     * Request parameters reused across calls. refreshData, loadMoreData and getData overwrite the
     * page number, page size and keyword in place.
     */
    private CustomerContract.Param param;

    private CustomerListAdapter customerListAdapter;
    /**
     * The same list instance is handed to the adapter, so it is only cleared and appended, never
     * reassigned, and notifyDataSetChanged makes the changes visible.
     */
    private List<CustomerBean.ResultListBean> customers;
    /**
     * Rows whose status change is waiting for the presenter, keyed by adapter position at click
     * time. A second click on the same position before the reply replaces the earlier entry.
     */
    private final Map<Integer, CustomerBean.ResultListBean> pendingStatusItems = new HashMap<>();
    private LinearLayoutManager manager;

    //是否还有更多数据可加载
    private boolean mIsLoadingMore = true;
    //网络请求是否已经返回
    private boolean requestSuccess = true;
    //是否刷新
    private boolean isRefresh = false;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_customer_list, container, false);
        ButterKnife.bind(this, view);
        initView();

        return view;
    }

    private void initView() {
        forceUpdate = true;

        presenter = new CustomerPresenter(this, this);
        customers = new ArrayList<>();
        param = new CustomerContract.Param();


        initAdapter();
        initKeyword();
    }

    private void initAdapter() {
        initCustomerAdapter();
    }

    @Override
    public void fetchData() {
        getData();
    }

    private void initKeyword() {
        etKeyword.setOnEditorActionListener(this);

        etKeyword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            // Every text change, down to each typed character, starts a fresh first-page search
            // with no delay.
            @Override
            public void afterTextChanged(Editable s) {
                refreshData();
            }
        });

    }

    private void initCustomerAdapter() {
        manager = new LinearLayoutManager(getActivity());
        manager.setOrientation(RecyclerView.VERTICAL);
        rvCustomer.setLayoutManager(manager);
        customerListAdapter = new CustomerListAdapter(getActivity(), customers);
        rvCustomer.setAdapter(customerListAdapter);
        rvCustomer.addItemDecoration(new RecyclerViewDivider(getActivity(), LinearLayoutManager.HORIZONTAL, 4));

        initSwipeRefreshLayout();

        // A detail tap hands the tab index and the row to MainActivity unchanged.
        customerListAdapter.setOnDetailClickListener(new CustomerListAdapter.OnDetailClickListener() {
            @Override
            public void onItemClick(int type, CustomerBean.ResultListBean item) {
                MainActivity.instance.switchToCustomerDetailFragment(type, item);
            }
        });

        customerListAdapter.setOnStatusClickListener(new CustomerListAdapter.OnStatusClickListener() {
            @Override
            public void onClick(int position, String itemId, CommonStatusEnum status) {
                // The row object is captured before the request, so the reply can be matched to it
                // even if positions shift meanwhile.
                pendingStatusItems.put(position, customers.get(position));
                presenter.customerUpdateStatus(position, itemId, status);
            }
        });


    }

    private void initSwipeRefreshLayout() {
        refreshLayout.setRefreshing(false);
        refreshLayout.setColorSchemeResources(
                android.R.color.holo_blue_light, android.R.color.holo_red_light,
                android.R.color.holo_orange_light);
        refreshLayout.setProgressBackgroundColorSchemeResource(android.R.color.white);
        // Pull-down uses the same path as search and resets to the first page.
        refreshLayout.setOnRefreshListener(this::refreshData);

        rvCustomer.addOnScrollListener(new RecyclerView.OnScrollListener() {
                                           @Override
                                           public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                                               super.onScrollStateChanged(recyclerView, newState);
                                               Log.e("TAG", "onScrollStateChanged: newState :"+newState );
                                           }

                                           @Override
                                           public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                                               super.onScrolled(recyclerView, dx, dy);
                                               Log.e("TAG", "onScrolled: dx" + dx + "---dy" + dy);

                                               // Load more fires when the last row is on screen
                                               // while scrolling down. With 20 rows,
                                               // lastVisibleItem 19 satisfies 19 >= 20 - 1. The dy
                                               // > 0 check keeps upward scrolls and zero-movement
                                               // callbacks from triggering it.
                                               int lastVisibleItem = manager.findLastVisibleItemPosition();
                                               int totalItemCount = manager.getItemCount();

                                               Log.e("TAG", "onScrolled: lastVisibleItem" + lastVisibleItem + "---totalItemCount:" + totalItemCount);
                                               //加载更多
                                               if (lastVisibleItem >= totalItemCount - 1 && dy > 0) {
                                                   if (mIsLoadingMore && requestSuccess) {
                                                       // requestSuccess is cleared before the request so
                                                       // later scroll events don't start a second page
                                                       // load. It is opened again through
                                                       // setRequestSuccess.
                                                       requestSuccess = false;
                                                       loadMoreData();
                                                   }
                                               }
                                           }

                                       }
        );

    }

    public void refreshData() {
        // Paging goes back to the default first page and size, and isRefresh makes the next result
        // replace the list. Refresh does not check requestSuccess, so it can run while a page load
        // is pending.
        param.setPageNum(Constant.PAGING_DEFAULT_PNUM);
        param.setPageSize(Constant.PAGING_DEFAULT_PSIZE);
        isRefresh = true;
        getData();
    }


    public void loadMoreData() {
        this.param.setPageSize(Constant.PAGING_DEFAULT_PSIZE);
        // The page number advances before the request, and the result is appended because
        // isRefresh is false.
        param.setPageNum(param.getPageNum() + 1);
        isRefresh = false;
        getData();
    }

    private void getData() {
        // The keyword is taken from the field on every request, so loading more keeps the current
        // search text.
        param.keyword = etKeyword.getText().toString().trim();
        presenter.getCustomerList(param);
    }

    @Override
    public void onGetCustomerList(CustomerContract.Param params, CustomerBean customerBean) {
        // On refresh the list is cleared even when the result is null or empty, leaving an empty
        // list. The spinner is stopped only if it is showing, because text edits and the search
        // key refresh without it.
        if (isRefresh) {
            customers.clear();
            if (refreshLayout.isRefreshing()) {
                refreshLayout.setRefreshing(false);
            }
        }

        if (customerBean != null && CollectionUtil.isNotEmpty(customerBean.getResultList())) {
            customers.addAll(customerBean.getResultList());

            // A full page means more may follow, and a shorter one stops scroll loading. With a
            // page size of 20, 20 rows keep loading on and 12 rows end it. A null or empty result
            // leaves the flag unchanged.
            if (customerBean.getResultList().size() == Constant.PAGING_DEFAULT_PSIZE) {
                this.mIsLoadingMore = true;
            } else {
                this.mIsLoadingMore = false;
            }
        }

        customerListAdapter.notifyDataSetChanged();
    }

    @Override
    public void setRequestSuccess(Boolean success) {
        // Lets the presenter reopen the scroll gate after a response. Passing false keeps further
        // page loads blocked.
        this.requestSuccess = success;
    }


    @Override
    public void onCustomerUpdateStatus(Integer position, CommonStatusEnum statusEnum) {
        // The position comes from the status click. The row clicked then is looked up again, since
        // the list may have been reloaded in between.
        CustomerBean.ResultListBean item = pendingStatusItems.remove(position);
        if (item != null) {
            item.setStatusText(statusEnum.getText());
            item.setStatusId(statusEnum.getId());
            // The row's current index is found with indexOf, which relies on the bean's equals. A
            // row dropped by a refresh in between gets no adapter update, though the toast still
            // shows.
            int index = customers.indexOf(item);
            if (index >= 0) {
                customerListAdapter.onItemSwiped(index);
            }
        }
        ToastUtils.show("修改成功");
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // The search key resets to the first page, like text edits.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            //隐藏软键盘
            SystemUtil.closeSoftInput(getActivity());
            refreshData();
            return true;
        }
        // Other editor actions are not consumed and fall through to default handling.
        return false;
    }


    @OnClick(R.id.btn_add_customer)
    public void onClick(View view) {
        // Opens the add-customer screen in this fragment's container through switchFragment.
        if (view.getId() == R.id.btn_add_customer) {
            CustomerAddFragment customerAddFragment = new CustomerAddFragment();
            switchFragment(fragmentLayout, customerAddFragment).commit();
        }
    }
}
