/*
 * Shows a paged list of trade records in a RecyclerView, with pull-to-refresh and loading of the
 * next page when the user scrolls to the end. fetchData, the refresh path and the load-more path
 * all end in the presenter's list method. Before that call, refreshData resets the page number in
 * param and loadMoreData increments it. The presenter answers through onGetList, which rewrites
 * tradeRecords, the list the adapter was built on, and then redraws the adapter.
 */
package com.calmeria.ouryue.farmersorder.module.home.fragment;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.calmeria.ouryue.commonlibrary.model.Constant;
import com.calmeria.ouryue.commonlibrary.utils.CollectionUtil;
import com.calmeria.ouryue.farmersorder.R;
import com.calmeria.ouryue.farmersorder.base.BaseFragment;
import com.calmeria.ouryue.farmersorder.component.decoration.RecyclerViewDivider;
import com.calmeria.ouryue.farmersorder.module.home.adapter.TradeRecordAdapter;
import com.calmeria.ouryue.farmersorder.module.home.domain.TradeRecordBean;
import com.calmeria.ouryue.farmersorder.module.home.presenter.TradeRecordContract;
import com.calmeria.ouryue.farmersorder.module.home.presenter.TradeRecordPresenter;

import java.util.ArrayList;
import java.util.List;

public class TradeRecordFragment extends BaseFragment implements TradeRecordContract.View {
    @BindView(R.id.rv_recyclerView)
    RecyclerView rvRecyclerView;
    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout refreshLayout;

    private TradeRecordAdapter adapter;
    private LinearLayoutManager manager;
    private TradeRecordContract.Presenter presenter;
    /**
     * The adapter holds this same list object, so onGetList changes it in place and only has to
     * call notifyDataSetChanged.
     */
    private List<TradeRecordBean.PageInfoBean.ResultListBean> tradeRecords;
    /**
     * Paging state: refreshData resets it to the default page number and size, and loadMoreData
     * adds one to the page number.
     */
    private TradeRecordContract.Param param;

    private boolean isRefresh = false;//Current request is a refresh
    private boolean mIsLoadingMore = true;//Enable loading
    /**
     * Cleared just before a scroll-triggered loadMoreData and set again in onGetList; while it is
     * false, further scrolls to the bottom start no request.
     */
    private boolean requestSucess=true;//确保只有一个请求

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_trade_record, container, false);
        ButterKnife.bind(this, view);
        // Runs after binding because initAdapter and initSwipeRefreshLayout use rvRecyclerView and
        // refreshLayout.
        initView();
        return view;
    }

    private void initView() {
        // param and tradeRecords must exist before initAdapter, which hands tradeRecords to the
        // adapter.
        param = new TradeRecordContract.Param();
        tradeRecords = new ArrayList<>();
        presenter = new TradeRecordPresenter(this, this);
        initAdapter();
    }

    @Override
    public void fetchData() {
        presenter.list();
    }

    private void initAdapter(){
        manager = new LinearLayoutManager(getActivity());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        rvRecyclerView.setLayoutManager(manager);
        adapter=new TradeRecordAdapter(getActivity(),tradeRecords);
        rvRecyclerView.setAdapter(adapter);
        rvRecyclerView.addItemDecoration(new RecyclerViewDivider(getActivity(), 0, 4));
        initSwipeRefreshLayout();
    }

    private void initSwipeRefreshLayout() {
        refreshLayout.setRefreshing(false);
        refreshLayout.setColorSchemeResources(android.R.color.holo_blue_light, android.R.color.holo_red_light, android.R.color.holo_orange_light);
        refreshLayout.setProgressBackgroundColorSchemeResource(android.R.color.white);
        refreshLayout.setOnRefreshListener(this::refreshData);

        rvRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                Log.e("TAG", "onScrollStateChanged: newState :"+newState );
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                Log.e("TAG", "onScrolled: dx"+dx+"---dy"+dy );
                // With 10 items, a last visible position of 9 passes the check below, because 9 >=
                // 10 - 1. A positive dy means the list is moving toward its end.
                int lastVisibleItem = manager.findLastVisibleItemPosition();
                int totalItemCount = manager.getItemCount();
                Log.e("TAG", "onScrolled: lastVisibleItem"+lastVisibleItem+"---totalItemCount:"+totalItemCount );
                // lastVisibleItem >= totalItemCount - 1 表示最后一个item可见
                // dy>0 表示向下滑动
                if (lastVisibleItem >= totalItemCount - 1 && dy > 0) {
                    if (mIsLoadingMore&&requestSucess) {
                        requestSucess=false;
                        loadMoreData();
                    }
                }
            }
        });
    }

    /**
     * Called by the swipe listener; it starts again from the default page and size.
     */
    public void refreshData() {
        //refresh
        param.setPageNum(Constant.PAGING_DEFAULT_PNUM);
        param.setPageSize(Constant.PAGING_DEFAULT_PSIZE);
        isRefresh = true;
        getTradeRecordData();
    }

    public void loadMoreData() {
        //loadMore
        param.setPageSize(Constant.PAGING_DEFAULT_PSIZE);
        // Next page is the current one plus one, e.g. page 1 becomes 2.
        param.setPageNum(param.getPageNum()+1);
        isRefresh=false;
        getTradeRecordData();
    }

    private void getTradeRecordData(){
        presenter.list();
    }

    @Override
    public void onGetList(TradeRecordBean tradeRecord) {
        // The list is cleared first, so every response replaces the rows shown. A null response,
        // missing page info or an empty result list leaves the list empty.
        tradeRecords.clear();
        // Re-arms scroll loading, and the next line stops the spinner started by a pull.
        requestSucess=true;
        refreshLayout.setRefreshing(false);
        if (tradeRecord!=null){
            if (tradeRecord.getPageInfo()!=null){
                if (CollectionUtil.isNotEmpty(tradeRecord.getPageInfo().getResultList())){
                    tradeRecords.addAll(tradeRecord.getPageInfo().getResultList());
                }
            }
        }
        adapter.notifyDataSetChanged();
    }
}
