/*
 * Searchable, paged customer list from which the user picks the customer for the current order.
 * Pages are requested through the presenter using one shared param that holds the page number,
 * page size and keyword. refreshData restarts at the first page, and loadMoreData advances one
 * page when the list is scrolled to its end. onGetCustomerList clears the list on a refresh,
 * appends the page, and allows more loading only after a full page, while the presenter's
 * setRequestSuccess call reopens load-more. Choosing a listed or temporary customer stores it in
 * MainActivity.instance.VIP_INFO, posts it on EventBus and switches to the home fragment.
 */
package com.calmeria.ouryue.farmersorder.module.customer.fragment;

import android.os.Bundle;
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
import com.calmeria.ouryue.farmersorder.component.utils.LocalCacheUtils;
import com.calmeria.ouryue.farmersorder.module.customer.adapter.CustomerChooseAdapter;
import com.calmeria.ouryue.farmersorder.module.customer.domain.CustomerBean;
import com.calmeria.ouryue.farmersorder.module.customer.presenter.CustomerContract;
import com.calmeria.ouryue.farmersorder.module.customer.presenter.CustomerPresenter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class CustomerChooseFragment extends BaseFragment implements CustomerContract.View, TextView.OnEditorActionListener {

    @BindView(R.id.rv_customer)
    RecyclerView rvCustomer;
    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout refreshLayout;
    @BindView(R.id.et_keyword)
    EditText etKeyword;
    @BindView(R.id.fragment_layout)
    FrameLayout fragmentLayout;

    private LinearLayoutManager manager;//开启线性列表
    private CustomerChooseAdapter adapter;
    private List<CustomerBean.ResultListBean> customers;
    private CustomerContract.Presenter presenter;
    private CustomerContract.Param param;
    /**
     * Set true when a full page arrives and false when a non-empty page shorter than
     * PAGING_DEFAULT_PSIZE arrives; an empty or null result leaves it unchanged.
     */
    private boolean mIsLoadingMore = true;  //当前是否可以执行加载更多操作
    /**
     * Cleared just before each load-more request and set again only through setRequestSuccess, so
     * further scrolling cannot start another page while one is pending; refresh and search
     * requests do not touch it.
     */
    private boolean requestSuccess = true;//避免上一次请求没有执行完调用下一次请求
    /**
     * Read when a result arrives to decide between replacing and appending; it reflects the last
     * request started, not necessarily the one that answered.
     */
    private boolean isRefresh = false; // 用于区分刷新和加载更多

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_customer_choose, container, false);
        ButterKnife.bind(this, view);
        initView();
        return view;
    }

    private void initView() {
        forceUpdate = true;
        presenter = new CustomerPresenter(this, this);
        customers = new ArrayList<>();
        // fetchData sends this param as built; the keyword box is read only by refreshData and
        // loadMoreData.
        param = new CustomerContract.Param(Constant.PAGING_DEFAULT_PSIZE);

        etKeyword.setOnEditorActionListener(this);
        initAdapter();
    }

    private void initAdapter() {
        initCustomerAdapter();
    }

    @Override
    public void fetchData() {
        getData();
    }


    private void initCustomerAdapter() {
        manager = new LinearLayoutManager(getActivity());
        manager.setOrientation(LinearLayoutManager.VERTICAL);//竖向布局
        rvCustomer.setLayoutManager(manager);
        // customers is handed to the adapter and later changed in place with clear and addAll,
        // never reassigned, followed by notifyDataSetChanged.
        adapter = new CustomerChooseAdapter(getActivity(), customers);
        rvCustomer.setAdapter(adapter);
        rvCustomer.addItemDecoration(new RecyclerViewDivider(getActivity(), 0, 4));
        // 刷新加载
        initSwipeRefreshLayout();

        adapter.setOnChooseClickListener(new CustomerChooseAdapter.OnChooseClickListener() {
            @Override
            public void onChoose(CustomerBean.ResultListBean customer) {
                // The customer is stored in VIP_INFO first, then posted on EventBus, and only then
                // does the screen switch.
                MainActivity.instance.VIP_INFO.set(customer);
                //选择客户后主动推送给商品列表页面，使其知道用户变更了
                EventBus.getDefault().post(customer);
                //点击选择后，直接选择该用户，并且返回到订单主页
                MainActivity.instance.switchToHomeFragmentChooseCustomer();
            }
        });
    }

    private void initSwipeRefreshLayout() {
        refreshLayout.setRefreshing(false);
        // 顶部刷新的样式
        refreshLayout.setColorSchemeResources(android.R.color.holo_blue_light, android.R.color.holo_red_light,
                android.R.color.holo_orange_light);
        refreshLayout.setProgressBackgroundColorSchemeResource(android.R.color.white);
        // Pull-to-refresh goes through refreshData, the same reset that the keyboard search action
        // uses.
        refreshLayout.setOnRefreshListener(this::refreshData);

        //上拉加载
        rvCustomer.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

                //newState是当前RecyclerView滑动的状态：0 停止滑动，1 正在被外部拖拽，2 自动滚动
                Log.e("TAG", "onScrollStateChanged: newState :" + newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                Log.e("TAG", "onScrolled: dx" + dx + "---dy" + dy);
                //如果最后一个显示position大于等于当前展示集合大小就进行
                int lastVisibleItem = manager.findLastVisibleItemPosition();
                int totalItemCount = manager.getItemCount();
                Log.e("TAG", "onScrolled: lastVisibleItem" + lastVisibleItem + "---totalItemCount:" + totalItemCount);
                if (lastVisibleItem >= totalItemCount - 1 && dy > 0) {
                    // Both gates must hold: a full last page suggesting more rows, and no
                    // load-more request still pending.
                    if (mIsLoadingMore && requestSuccess) {
                        //标记请求未完成
                        requestSuccess = false;
                        loadMoreData();
                    }
                }
            }
        });
    }

    /**
     * 用于重置数据，从头开启刷新加载
     */
    public void refreshData() {
        //改变当前页码和页面大小
        param.setPageNum(Constant.PAGING_DEFAULT_PNUM);
        // The page number is reset to the first page and the keyword is read fresh from the box,
        // so each search starts from the first page.
        param.setPageSize(Constant.PAGING_DEFAULT_PSIZE);
        param.keyword = etKeyword.getText().toString().trim();
        isRefresh = true;
        getData();
    }

    /**
     * 用于根据当前列表后，加载更多数据，继续向上
     */
    public void loadMoreData() {
        //改变当前页码和页面大小
        param.setPageSize(Constant.PAGING_DEFAULT_PSIZE);
        // The shared page number moves forward before the request is sent. The keyword is read
        // again here, so text typed into the box since the last search is used for this page.
        param.setPageNum(param.getPageNum() + 1);
        param.keyword = etKeyword.getText().toString().trim();
        isRefresh = false;
        getData();
    }

    private void getData() {
        presenter.getCustomerList(param);
    }


    @Override
    public void onGetCustomerList(CustomerContract.Param param, CustomerBean customer) {
        // On a refresh the old rows are cleared and the spinner is stopped before the new page is
        // added; load-more results are appended after the existing rows.
        if (isRefresh) {
            customers.clear();
            if (refreshLayout.isRefreshing()) {
                refreshLayout.setRefreshing(false);
            }
        }
        if (null != customer && CollectionUtil.isNotEmpty(customer.getResultList())) {
            customers.addAll(customer.getResultList());
            // A page of exactly PAGING_DEFAULT_PSIZE rows means more may follow: with a page size
            // of 20, a page of 20 rows keeps load-more open, while a page of 7 rows closes it.
            if (customer.getResultList().size() == Constant.PAGING_DEFAULT_PSIZE) {
                mIsLoadingMore = true;
            } else {
                mIsLoadingMore = false;
            }
        }
        // Runs even when nothing was added, so a refresh that returns no rows shows an empty list.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void setRequestSuccess(Boolean requestSuccess) {
        // This is the only place requestSuccess becomes true again after a load-more request has
        // cleared it.
        this.requestSuccess = requestSuccess;
    }

    @Override
    public void onCustomerUpdateStatus(Integer position, CommonStatusEnum cse) {

    }

    @Override
    public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
        // Only the keyboard's search action is handled; returning false for other actions lets the
        // editor's default handling run.
        if (i == EditorInfo.IME_ACTION_SEARCH) {
            //加载数据
            //关闭键盘
            SystemUtil.closeSoftInput(getActivity());
            //刷新重置
            refreshData();
            return true;
        }
        return false;
    }

    @OnClick({R.id.tv_back, R.id.btn_add_customer, R.id.btn_choose})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_back:
                MainActivity.instance.switchToHomeFragmentChooseCustomer();
                break;
            case R.id.btn_choose:
                // Temporary customer built on the spot: its id is the logged-in user's anonymous
                // customer id from LocalCacheUtils, with a fixed name and phone text. It then goes
                // through the same store, post and switch steps as a customer chosen from the
                // list.
                CustomerBean.ResultListBean customer = new CustomerBean.ResultListBean();
                customer.setCustomerId(LocalCacheUtils.getInstance().getUser().getAnonymousCustomerId());
                customer.setCustomerName("临时客户");
                customer.setPrincipalMobile("无");

                MainActivity.instance.VIP_INFO.set(customer);
                //选择客户后主动推送给商品列表页面，使其知道用户变更了
                EventBus.getDefault().post(customer);
                //点击选择后，直接选择该用户，并且返回到订单主页
                MainActivity.instance.switchToHomeFragmentChooseCustomer();
                break;
            case R.id.btn_add_customer:
                CustomerAddFragment fragment = new CustomerAddFragment();
                // The add form is shown inside fragmentLayout; that form removes itself when the
                // user goes back or saves.
                switchFragment(fragmentLayout, fragment).commit();
                break;
        }
    }
}
