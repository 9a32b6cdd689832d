/*
 * Runs a sorting screen with two lists: products on the left, and a two-column grid on the right
 * with the customers of the current product. Pages of products come from the presenter.
 * onInfoByProduct merges each page into products by SKU, then works out statuses and planned
 * totals. switchNextSortingProduct then picks the current product and customer, and copies that
 * product's customers into the shared customers list. Tapping an unfinished customer saves a
 * weighed quantity at once, or opens a quantity dialog for non-weighed goods. Saves go to
 * HttpConnService and mark the customer finished right away. SyncResultBroadcast later applies the
 * server outcome, or rolls the customer back on failure.
 */
package com.calmeria.ouryue.farmersorder.module.order.activity;

import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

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
import com.calmeria.ouryue.farmersorder.component.decoration.RecyclerViewDivider;
import com.calmeria.ouryue.farmersorder.component.net.HttpConnRunnable;
import com.calmeria.ouryue.farmersorder.component.net.HttpConnService;
import com.calmeria.ouryue.farmersorder.component.utils.LocalCacheUtils;
import com.calmeria.ouryue.farmersorder.component.utils.SharePreferenceUtils;
import com.calmeria.ouryue.farmersorder.module.order.adapter.SortingTaskProductCustomerAdapter;
import com.calmeria.ouryue.farmersorder.module.order.adapter.SortingTaskProductProductAdapter;
import com.calmeria.ouryue.farmersorder.module.order.domain.CustomerGroupBean;
import com.calmeria.ouryue.farmersorder.module.order.domain.SortingProdCategoryBean;
import com.calmeria.ouryue.farmersorder.module.order.domain.SortingResultBean;
import com.calmeria.ouryue.farmersorder.module.order.domain.SortingTaskProductBean;
import com.calmeria.ouryue.farmersorder.module.order.domain.WarehouseSortingBasketBean;
import com.calmeria.ouryue.farmersorder.module.order.enumeration.SortingStatusEnum;
import com.calmeria.ouryue.farmersorder.module.order.enumeration.SortingWayEnum;
import com.calmeria.ouryue.farmersorder.module.order.helper.CategoryPopWindowHelper;
import com.calmeria.ouryue.farmersorder.module.order.param.InfoByProductToAppParam;
import com.calmeria.ouryue.farmersorder.module.order.param.SortingParam;
import com.calmeria.ouryue.farmersorder.module.order.param.SortingResultParam;
import com.calmeria.ouryue.farmersorder.module.order.param.SortingSaveParam;
import com.calmeria.ouryue.farmersorder.module.order.presenter.SortingTaskProductContract;
import com.calmeria.ouryue.farmersorder.module.order.presenter.SortingTaskProductPresenter;
import com.calmeria.ouryue.farmersorder.module.order.utils.SortingUtils;
import com.geekdroid.common.uitls.ToastUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.commons.lang3.StringUtils;

/**
 * Implements the presenter's View callbacks. Views and filter state such as weightValue,
 * basketWeightValue, sortingStatus and the basket spinner are inherited from BaseSortingActivity.
 */
public class SortingProductActivity extends BaseSortingActivity
        implements SortingTaskProductContract.View {

    @BindView(R.id.btn_shortage_status)
    Button btnShortageStatus;

    /**
     * Public so its numeric keypad popup can be reached; initView forwards live scale readings to
     * that popup.
     */
    public         SortingTaskProductCustomerAdapter customerAdapter;
    private        SortingProductActivity            instance;

    @BindView(R.id.ll_status)
    LinearLayout llStatus;

    @BindView(R.id.tv_all_count)
    TextView tvAllCount;

    /**
     * The product whose customers fill the right grid; after a sort it is found again by indexOf.
     */
    private SortingTaskProductBean          currentSortingProduct;
    /**
     * The customer last tapped, saved or auto-selected. saveData and saveShortageOrInput overwrite
     * it before they use it.
     */
    private SortingTaskProductBean.ProductsBean currentSortingCustomer;

    private SyncResultBroadcast syncResultBroadcast; //接收同步结果广播
    private SortingTaskProductProductAdapter productAdapter;

    private AlertDialog printerNotConnectDialog;
    /**
     * The one-column manager is also read by the scroll listener to find the last visible product
     * row.
     */
    private GridLayoutManager            productLayoutManager  = new GridLayoutManager(this, 1);
    private GridLayoutManager            customerLayoutManager = new GridLayoutManager(this, 2);
    /**
     * All loaded pages merged by SKU; customers is the current product's customer list copied in,
     * and both lists are handed to their adapters once, so they are only cleared and refilled,
     * never replaced.
     */
    private List<SortingTaskProductBean> products              = new ArrayList<>();
    private List<SortingTaskProductBean.ProductsBean> customers = new ArrayList<>();

    public SortingTaskProductContract.Presenter presenter              = new SortingTaskProductPresenter(                                                                                                       this,                                                                                                       this
    );
    /**
     * Index into products of the current product, despite its name; updated whenever sorting moves
     * that product.
     */
    private Integer      currentSortingCustomerPosition                = 0; //不同咯产品首位置都不一样，所以得变动
    /**
     * Index into the current product's customer list. It must stay within that list, since
     * switchNextSortingProduct calls get on it.
     */
    private Integer      currentCustomerPosition                       = 0;
    private long         lastUpdateTime                                = 0;
    private boolean      isInitSpinner                                 = true;
    private InfoByProductToAppParam param                              = new InfoByProductToAppParam();
    /**
     * mIsLoadingMore stays true while the last page came back full. requestSucess is a gate: set
     * false before a load-more request and opened again by the presenter through
     * setRequestSuccess.
     */
    private boolean      mIsLoadingMore                                = true;
    private boolean      requestSucess                                 = true;
    /**
     * When true, onInfoByProduct clears products and restarts at the first product and customer.
     */
    private boolean      isRefresh                                     = false;
    private int          pageNum                                       = Constant.DEFAULT_PAGE;
    private int          pageSize                                      = Constant.DEFAULT_PSIZE;

    /**
     * The layout is set and views are bound before super.onCreate; initView then relies on those
     * bound views to attach adapters and listeners.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_sorting_task_product);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
        instance = this;
        initView();
    }

    /**
     * Reloads the first page, the basket list and the customer groups each time the screen returns
     * to the foreground.
     */
    @Override
    protected void onResume() {
        super.onResume();
        initData();
    }

    /**
     * The receiver is registered first so save results are not missed. Adapters must exist before
     * the basket and category setup and the LiveData observer, which reach into customerAdapter.
     */
    private void initView() {
        initBroadcast();
        initAdapter();
        initCalcSortingBasketCount();
        initSortingBasketAdapter();
        initListener();
        initCategory();
        // Each scale reading is posted into the keypad popup's weight LiveData only while that
        // popup exists; otherwise the reading is dropped here.
        actualValueLiveData.observe(this, input -> {
            if (customerAdapter.numKeyBoardPopupWindow != null) {
                customerAdapter.numKeyBoardPopupWindow.weightValueMutableLiveData.postValue(input);
            }
        });
    }

    /**
     * 初始化分类选择
     */
    private void initCategory() {
        String categoryTitle = getCategoryTitle();
        tvCategoryName.setText(categoryTitle);
        getCategory();
    }

    /**
     * 初始化分拣筐数量加减部分
     */
    private void initCalcSortingBasketCount() {
        // Adds one basket to the count in tvCount, then recomputes the weight through
        // handleWeight.
        rlAdd.setOnClickListener(v -> {
            int sortingBasketCount = Integer.parseInt(tvCount.getText().toString()) + 1;
            tvCount.setText(Integer.toString(sortingBasketCount));
            handleWeight();
        });
        rlSubtract.setOnClickListener(v -> {
            //分拣筐数量相差只会为1
            int sortingBasketCount = Integer.parseInt(tvCount.getText().toString()) - 1;
            // A count of 0 minus 1 gives -1, which is rejected with a toast and leaves the text
            // and weight unchanged.
            if (sortingBasketCount < 0) {
                ToastUtils.show("数量不能小于零");
                return;
            }
            tvCount.setText(Integer.toString(sortingBasketCount));
            handleWeight();
        });
        // Runs once at setup so the weight matches the starting basket count.
        handleWeight();
    }

    private void initAdapter() {
        initLeftAdapter();
        initRightAdapter();
    }

    /**
     * 初始化右边产品适配器
     */
    private void initRightAdapter() {
        customerAdapter = new SortingTaskProductCustomerAdapter(this, customers);
        rvRight.setLayoutManager(customerLayoutManager);
        rvRight.setAdapter(customerAdapter);
        rvRight.addItemDecoration(new RecyclerViewDivider(this,
                LinearLayoutManager.HORIZONTAL,
                10
        ));
        customerAdapter.setOnResetClickListener(this::reset);
        // Positions past the list end are ignored. Finished and partly finished customers match
        // neither branch, so tapping them does nothing.
        customerAdapter.setOnItemClickListener((data, position) -> {
            if (position >= customers.size()) {
                return;
            }
            currentSortingCustomer = customers.get(position);
            currentCustomerPosition = position;
            SortingTaskProductBean.ProductsBean customerSortingBean = currentSortingCustomer;
            // 未分拣的客户点击查询
            if (customerSortingBean.getStatusId() == SortingStatusEnum.UNFINISHED.getId() && currentSortingCustomer.isWeigh()) {
                BigDecimal weightMatrixingMultiple = LocalCacheUtils.getInstance().getWeightMatrixingMultiple(currentSortingCustomer.getSortingUnitId());
                // 分拣的实际重量
                BigDecimal actualQuantity = NumberUtil.changeScale(sortingWeighSkuDecimalPlace, NumberUtil.multiply(weightMatrixingMultiple, NumberUtil.subtract(weightValue, basketWeightValue)));
                if (NumberUtil.isLt(actualQuantity, BigDecimal.ZERO)) {
                    ToastUtils.show("分拣重量不能小于0");
                    return;
                }

                SortingParam sortingParam = new SortingParam();
                // 分拣的实际重量 = 称重的重量 - 称重的筐系数重量
                sortingParam.actualQuantity = actualQuantity;
                //分拣数=分拣重量/基本单位比当前单位系数(或反过来)
                sortingParam.skuActualQuantity = NumberUtil.divide(sortingParam.actualQuantity, currentSortingProduct.getMatrixingMultiple());
                sortingParam.plannedQuantity   = currentSortingCustomer.getPlannedQuantity();
                sortingParam.sortingProdId     = currentSortingCustomer.getSortingProdId();
                sortingParam.sortingProductSkuId = currentSortingCustomer.getSortingProductSkuId();

                saveData(sortingParam);
            } else if (currentSortingCustomer.getStatusId() == SortingStatusEnum.UNFINISHED.getId() && !currentSortingCustomer.isWeigh()) {
                //显示 填入数量 缺货对话框
                NonWeighingProductDialogParam param = new NonWeighingProductDialogParam();
                param.isWeigh = currentSortingCustomer.isWeigh();
                param.plannedQuantity = currentSortingCustomer.getPlannedQuantity();
                param.productName = currentSortingProduct.getProductName();
                param.sortingProdId = currentSortingCustomer.getSortingProdId();
                param.sortingProductSkuId = currentSortingCustomer.getSortingProductSkuId();
                param.sortingUnit = currentSortingCustomer.getSortingUnit();
                param.matrixingMultiple = currentSortingProduct.getMatrixingMultiple();
                showNonWeighingProductDialog(param);
            }
        });
        initRightRefreshLayout();
    }

    private void initRightRefreshLayout() {
        // Pull-to-refresh on the customer grid only stops the spinner; it loads nothing.
        rightRefreshLayout.setOnRefreshListener(() -> rightRefreshLayout.setRefreshing(false));
    }

    private void initLeftRefreshLayout() {
        leftRefreshLayout.setRefreshing(false);
        // 这里是设置 刷新条的各种颜色
        leftRefreshLayout.setColorSchemeResources(
                android.R.color.holo_blue_light,
                android.R.color.holo_red_light,
                android.R.color.holo_orange_light
        );
        // 设置 刷新条的颜色
        leftRefreshLayout.setProgressBackgroundColorSchemeResource(android.R.color.white);
        // 设置 刷新时 执行的动作
        leftRefreshLayout.setOnRefreshListener(this::refreshData);
        // Infinite scroll for the product list, driven by productLayoutManager.
        rvLeft.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                Log.e("TAG", "onScrollStateChanged: newState :" + newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                Log.e("TAG", "onScrolled: dx" + dx + "---dy" + dy);
                //最后一个可见的ITEM
                int lastVisibleItem = productLayoutManager.findLastVisibleItemPosition();
                //获取Item的总数；
                int totalItemCount = productLayoutManager.getItemCount();
                Log.e("TAG", "onScrolled: lastVisibleItem" + lastVisibleItem + "---totalItemCount:" + totalItemCount);
                // Loads more only when scrolling down (dy > 0) with the last item visible. With 20
                // rows, that means last visible position 19 or more.
                if (lastVisibleItem >= totalItemCount - 1 && dy > 0) {
                    // Both flags must hold: the last page was full, and no load-more request is in
                    // flight. Clearing requestSucess first stops repeated scroll events from
                    // sending duplicate page requests.
                    if (mIsLoadingMore && requestSucess == true) {
                        requestSucess = false;
                        loadMoreData();
                    }
                }
            }
        });
    }

    /**
     * 对产品列表数据节选处理
     *
     * 产品状态：全部分拣完 为1，
     */
    private void sortProduct() {
        if (CollectionUtil.isEmpty(products)) {
            return;
        }
        for (SortingTaskProductBean product : products) {
            // 已分拣数与客户总数相等 表示全部分拣完成
            if (getCompleteCount(product) == product.getCount()) {
                product.setStatus(1);
            } else {
                product.setStatus(0);
            }
        }
        Collections.sort(products, (o1, o2) -> o1.getStatus().compareTo(o2.getStatus()));
        productAdapter.notifyDataSetChanged();
    }

    /**
     * 初始化左边产品适配器
     */
    private void initLeftAdapter() {
        productAdapter = new SortingTaskProductProductAdapter(this, products);
        rvLeft.setLayoutManager(productLayoutManager);
        rvLeft.setAdapter(productAdapter);
        rvLeft.addItemDecoration(new RecyclerViewDivider(this,
                LinearLayoutManager.HORIZONTAL,
                1
        ));
        // Tapping a product passes only the position, so switchNextSortingProduct resets the
        // customer index if the product changed and moves to that product's first unfinished
        // customer.
        productAdapter.setOnItemClickListener((data, position) -> {
            customerAdapter.setProduct(data);
            List<SortingTaskProductBean.ProductsBean> products = data.getProducts();
            //这里查看产品信息
            switchNextSortingProduct(position, null);
        });
        initLeftRefreshLayout();
    }

    /**
     * leftRefreshLayout下啦刷新加载数据
     */
    public void refreshData() {
        //重新加载的时候要设置每页个数
        param.setPageSize(Constant.DEFAULT_PSIZE);
        param.setPageNum(Constant.DEFAULT_PAGE);
        isRefresh = true;
        pageNum = Constant.DEFAULT_PAGE;
        pageSize = Constant.DEFAULT_PSIZE;
        getData();
    }

    /**
     * leftRefreshLayout上啦加载数据
     */
    public void loadMoreData() {
        //刷新产品信息
        //重新加载的时候要设置每页个数
        param.setPageSize(Constant.DEFAULT_PSIZE);
        param.setPageNum(++pageNum);
        isRefresh = false;
        getData();
    }

    /**
     * 重新加载数据
     */
    public void getData() {
        String keyword = etKeyword.getText().toString();
        //分页参数
        param.firstCategoryId = ListUtil.sqilt(getFirstCategoryId());
        param.subCategoryId = ListUtil.sqilt(getSecondCategoryId());
        param.customerGroupId = customerGroup != null ? customerGroup.getCustomerGroupId() : null;
        param.sortingIds = sortingIds;
        param.productSkuIds = productSkuIds;
        param.keyword = keyword;
        param.status = sortingStatus;
        param.needZero = needZero;
        presenter.infoByProductToApp(param);
    }

    /**
     * 重新加载数据
     */
    public void getData(Boolean isRefresh) {
        if (isRefresh == null) {
            getData();
        } else {
            String keyword = etKeyword.getText().toString();
            InfoByProductToAppParam param = new InfoByProductToAppParam();

            //分页参数
            param.firstCategoryId = firstCategoryId == null || firstCategoryId.equals("1") ? null : firstCategoryId;

            param.subCategoryId = subCategoryId == null || subCategoryId.contains("1-") ? null : subCategoryId;

            param.thirdCategoryId = thirdCategoryId == null || thirdCategoryId.contains("1-") ? null : thirdCategoryId;

            param.sortingIds = SortingUtils.getSortingId().getExistSortingIds();
            param.productSkuIds = productSkuIds;
            param.keyword = keyword;
            param.status = sortingStatus;
            param.sortord = SharePreferenceUtils.getCustomerSortType();
            param.isRefresh = isRefresh;
            param.onlyLookOutOfRange = onlyLookOutOfRange;
            //刷新产品信息
            presenter.infoByProductToApp(param);
        }

    }

    /**
     * 根据产品状态，刷新客户状态
     */
    private void updateCustomerChoose(SortingTaskProductBean data) {
        if (data == null) {
            return;
        }
        if (CollectionUtil.isEmpty(data.getProducts())) {
            return;
        }
        for (SortingTaskProductBean.ProductsBean productsBean : data.getProducts()) {
            productsBean.setChoose(data.isChoose());
        }
        customerAdapter.notifyDataSetChangedCustom();
    }

    /**
     * 获取选择的数据
     */
    private List<SortingTaskProductBean> getChooseProduct() {
        List<SortingTaskProductBean> chooseData = new ArrayList<>();
        for (SortingTaskProductBean product : products) {
            if (product.isChoose()) {
                chooseData.add(product);
            }
        }
        return chooseData;
    }

    /**
     * 重置
     */
    public void reset(String sortingProdId) {
        presenter.reset(sortingProdId);
    }

    //广播
    private void initBroadcast() {
        syncResultBroadcast = new SyncResultBroadcast();
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.calmeria.hnst.action.result");
        ContextCompat.registerReceiver(this, syncResultBroadcast, filter, ContextCompat.RECEIVER_NOT_EXPORTED);
    }

    private void initData() {
        //刷新产品信息
        refreshData();
        //获取框信息
        presenter.getSortingBasket(false);
        presenter.getCustomerGroups();
    }

    @Override
    public void onGetCustomerGroup(CustomerGroupBean data) {
        customerGroups.clear();
        customerGroupStr.clear();
        if (data != null && CollectionUtil.isNotEmpty(data.getResultList())) {
            CustomerGroupBean.ResultListBean resultListBean = new CustomerGroupBean.ResultListBean();
            resultListBean.setCustomerGroupName("全部客户群体");
            customerGroups.add(resultListBean);
            customerGroups.addAll(data.getResultList());
            // Names pass through a set, so a duplicate group name appears only once in the string
            // list.
            Set<String> customerGroupSet = ListUtil.convertKeySet(customerGroups, CustomerGroupBean.ResultListBean::getCustomerGroupName);
            customerGroupStr.addAll(new ArrayList<>(customerGroupSet));
        }
        customerGroupAdapter.notifyDataSetChanged();
    }

    @Override
    public void onInfoByProduct(InfoByProductToAppParam param, List<SortingTaskProductBean> data) {
        // 刷新
        if (isRefresh) {
            products.clear();
            if (leftRefreshLayout.isRefreshing()) {
                leftRefreshLayout.setRefreshing(false);
            }
        }
        if (CollectionUtil.isNotEmpty(data)) {
            //处理产品数据,不同类别存在相同的产品id，所以合并处理
            handleAddProduct(data);
            //产品数据构造
            buildData(data);
            // 对产品客户进行排序
            sortProductCustomer();
            //计算客户产品预计量
            calcPlannedQuantity();

            // Counts customers, not products, across the page. A count equal to DEFAULT_PSIZE
            // means another page may exist; any other count stops loading more and shows the
            // bottom toast.
            int pageProductSize = getPageProductSize(data);
            Log.i("TAG", "onInfoByProductToApp: " + pageProductSize);
            if (pageProductSize == Constant.DEFAULT_PSIZE) {
                mIsLoadingMore = true;
            } else {
                mIsLoadingMore = false;
                ToastUtils.show("已滑到底部");
            }

            getSortingRangePercentageListBySkus();
            //刷新则从第一个开始
            if (isRefresh) {
                currentCustomerPosition = 0;
                currentSortingCustomerPosition = 0;
                currentSortingProduct = products.get(currentSortingCustomerPosition);
                customers.clear();
                customers.addAll(currentSortingProduct.getProducts());
            }
        }

        //对产品进行切换
        switchNextSortingProduct();
        //刷新右上角进度条
        showAllProgress();
    }

    private void getSortingRangePercentageListBySkus() {
        String productSkuIds = getProductSkuIds(products);
        StringUtils.isNotBlank(productSkuIds);
    }

    /**
     * Sums customer rows over the page's products, skipping products with empty customer lists.
     */
    private int getPageProductSize(List<SortingTaskProductBean> data) {
        int returnData = 0;
        for (SortingTaskProductBean productBean : data) {
            if (CollectionUtil.isNotEmpty(productBean.getProducts())) {
                returnData += productBean.getProducts().size();
            }
        }
        return returnData;
    }

    /**
     * 处理产品数据,不同类别存在相同的产品id，所以合并处理
     */
    private void handleAddProduct(List<SortingTaskProductBean> data) {
        Map<String, SortingTaskProductBean> cacheSortingTaskProductMap = MapUtil.convertMap(products, SortingTaskProductBean::getProductSkuId);
        for (SortingTaskProductBean newProduct : data) {
            if (cacheSortingTaskProductMap.containsKey(newProduct.getProductSkuId())) {
                SortingTaskProductBean contractProduct = cacheSortingTaskProductMap.get(newProduct.getProductSkuId());
                if (contractProduct != null) {
                    contractProduct.getProducts().addAll(newProduct.getProducts());
                }
            } else {
                products.add(newProduct);
                cacheSortingTaskProductMap.put(newProduct.getProductSkuId(), newProduct);
            }
            //合并相同客户的sortingProdId
            Map<String, SortingTaskProductBean.ProductsBean> sortingMap = MapUtil.convertMap(newProduct.getProducts(), SortingTaskProductBean.ProductsBean::getSortingProdId);
            ArrayList<SortingTaskProductBean.ProductsBean> mergeProducts = new ArrayList<>(sortingMap.values());
            newProduct.getProducts().clear();
            newProduct.getProducts().addAll(mergeProducts);

        }
    }

    /**
     * 数据构造
     */
    private void buildData(List<SortingTaskProductBean> data) {
        for (SortingTaskProductBean product : data) {
            // 给每个客户赋予产品的相关的信息
            if (CollectionUtil.isNotEmpty(product.getProducts())) {
                for (SortingTaskProductBean.ProductsBean customer : product.getProducts()) {
                    customer.setProductSkuId(product.getProductSkuId());

                }
            }
        }
    }

    /**
     * 对产品进行排序，未全部分拣完成的排前面
     */
    private void sortProductCustomer() {
        sortProduct();
        for (SortingTaskProductBean product : products) {
        }
    }

    /**
     * 计算客户产品的预计量
     */
    private void calcPlannedQuantity() {
        for (SortingTaskProductBean product : products) {
            BigDecimal allPlannedQuantity = BigDecimal.ZERO;
            for (SortingTaskProductBean.ProductsBean customer : product.getProducts()) {
                allPlannedQuantity = NumberUtil.add(allPlannedQuantity, customer.getPlannedQuantity());
            }
            product.setAllPlannedQuantity(allPlannedQuantity);
        }
    }

    /**
     * Joins SKU ids with a trailing comma, for example "a,b,"; returns null when there are no
     * products.
     */
    private String getProductSkuIds(List<SortingTaskProductBean> data) {
        StringBuilder sf = new StringBuilder();
        for (SortingTaskProductBean bean : data) {
            sf.append(bean.getProductSkuId() + ",");
        }
        if (sf.length() == 0) {
            return null;
        }
        return sf.toString();
    }

    /**
     * 刷新进度
     */
    private void showAllProgress() {
        int hasSortedCount = getHasSortingCustomerCount();
        int allCount       = getAllSortingCustomerCount();
        tvProgress.setText("分拣总进度:" + hasSortedCount + "/" + allCount);
    }

    /**
     * 跳转到下一个分拣产品的客户中
     */
    private void switchNextSortingProduct() {
        switchNextSortingProduct(null, null);
    }

    /**
     * 切换不同产品的客户
     *
     * @param position     当前产品在列表的位置
     * @param customerPos 客户位置
     */
    private void switchNextSortingProduct(Integer position, Integer customerPos) {
        // 没有产品时只清空客户列表
        if (CollectionUtil.isEmpty(products)) {
            productAdapter.notifyDataSetChanged();
            customers.clear();
            customerAdapter.notifyDataSetChangedCustom();
            showAllProgress();
            return;
        }
        if (position != null) {
            if (!currentSortingCustomerPosition.equals(position)) {
                currentCustomerPosition = 0;
            }
            // 对客户点击第一个默认选中
            currentSortingCustomerPosition = position;
            currentSortingProduct = products.get(currentSortingCustomerPosition);
        } else {
            int index = products.indexOf(currentSortingProduct);
            if (index != -1) {
                currentSortingCustomerPosition = index;
            }
        }
        //设置最新的信息
        customerAdapter.setProduct(currentSortingProduct);

        if (customerPos != null) {
            // With an explicit customer position, a current customer that is neither finished nor
            // partly finished has its completed quantity zeroed before the position is applied.
            if (currentSortingCustomer.getStatusId() != SortingStatusEnum.FINISHED.getId()
                    && currentSortingCustomer.getStatusId() != SortingStatusEnum.PARTLY_FINISHED.getId()) {
                // 状态不为1、2的客户清空分拣结果
                currentSortingCustomer.setCompletedQuantity(BigDecimal.ZERO);
            }
            currentCustomerPosition = customerPos;
        } else {
            //找到第一个需要分拣的客户
            getFirstNeedSortingCustomer();
        }

        /** 首先: 由于点击的是不同产品，分拣下级可能有其他选项，这里应该会改变状态*/
        for (SortingTaskProductBean product : products) {
            // 设置点击的产品为当前操作
            product.setCurrentOperation(false);
        }
        SortingTaskProductBean selectProduct = products.get(currentSortingCustomerPosition);
        selectProduct.setCurrentOperation(true);
        productAdapter.notifyDataSetChanged();
        // 刷新customer列表中的不同的产品--点击切换--刷新客户
        List<SortingTaskProductBean.ProductsBean> nowCustomerList = selectProduct.getProducts();
        //点击切换那个产品分拣便将选择对应该产品的客户
        currentSortingCustomer = nowCustomerList.get(currentCustomerPosition);
        customers.clear();
        customers.addAll(nowCustomerList);
        customerAdapter.notifyDataSetChangedCustom();
        //对产品进行转移位置
        productMoveToPosition();
        customerMoveToPosition();

        showAllProgress();
    }

    /**
     * 移除全部选择(转换分拣产品移除其他客户选择)
     */
    private void removeAllChoose() {
        for (SortingTaskProductBean product : products) {
            product.setChoose(false);
            for (SortingTaskProductBean.ProductsBean customer : product.getProducts()) {
                customer.setChoose(false);
            }
        }
        customerAdapter.notifyDataSetChangedCustom();
    }

    /**
     * 获取最新的未分拣的客户
     */
    private void getFirstNeedSortingCustomer() {
        //找到选择产品的所有客户
        List<SortingTaskProductBean.ProductsBean> customers = products.get(currentSortingCustomerPosition).getProducts();
        //去除当前客户位置之前的所有位置
        for (int i = currentCustomerPosition; i < customers.size(); i++) {
            if (customers.get(i).getStatusId() == SortingStatusEnum.UNFINISHED.getId()) {
                currentCustomerPosition = i;
                return;
            }
        }
        currentCustomerPosition = 0;
    }

    /**
     * 获取最新的未分拣的产品
     */
    private void getFirstNeedSortingProduct() {
        // 从没有分拣完成的位置找到
        for (int i = currentSortingCustomerPosition; i < products.size(); i++) {
            SortingTaskProductBean product       = products.get(i);
            int                    completeCount = getCompleteCount(product);
            if (completeCount != product.getProducts().size()) {
                //如果当前选择的产品分拣完成，则重新获取新产品，记录产品位置
                if (!currentSortingCustomerPosition.equals(i)) {
                    currentCustomerPosition = 0;
                }
                currentSortingCustomerPosition = i;
                currentSortingProduct = products.get(currentSortingCustomerPosition);
                return;
            }
        }

        for (int i = 0; i < products.size(); i++) {
            SortingTaskProductBean product       = products.get(i);
            int                    completeCount = getCompleteCount(product);
            if (completeCount != product.getProducts().size()) {
                //如果当前选择的产品分拣完成，则重新获取新产品，记录产品位置
                if (!currentSortingCustomerPosition.equals(i)) {
                    currentCustomerPosition = 0;
                }
                currentSortingCustomerPosition = i;
                currentSortingProduct = products.get(currentSortingCustomerPosition);
                return;
            }
        }
    }

    /**
     * 重置
     */
    @Override
    public void onReset(String sortingProdId) {
        ToastUtils.show("重置成功");
        SortingTaskProductBean.ProductsBean customerBean = getCustomerBySortingProdId(sortingProdId);
        if (customerBean != null) {
            customerBean.setStatusId(SortingStatusEnum.UNFINISHED.getId());
            customerBean.setDeliveryBasket(null);
            customerBean.setProductTraceabilityInfoId(null);
            customerBean.setCompletedQuantity(null);
            customerBean.setUncompletedQuantity(null);
            customerBean.setSortingTime(null);
            customerAdapter.notifyDataSetChangedCustom();
            productAdapter.notifyDataSetChanged();
        } else {
            refreshData();
        }
        showAllProgress();
    }

    @Override
    public void onGetSortingBasket(List<WarehouseSortingBasketBean> data, boolean addSucess) {
        warehouseSortingBaskets.clear();
        WarehouseSortingBasketBean noName = new WarehouseSortingBasketBean();
        noName.setName("无称重筐");
        noName.setType(-1);
        warehouseSortingBaskets.add(noName);
        if (CollectionUtil.isNotEmpty(data)) {
            warehouseSortingBaskets.addAll(data);
        }
        WarehouseSortingBasketBean add = new WarehouseSortingBasketBean();
        add.setType(1);
        warehouseSortingBaskets.add(add);
        sortingBasketSpinnerAdapter.notifyDataSetChanged();
        // After an add, index 1, the first server basket, is selected. An empty server list then
        // forces index 0, overriding that choice.
        if (addSucess) {
            //默认选择新建的那个分拣筐
            spSortingBasket.setSelection(1);
        }
        if (CollectionUtil.isEmpty(data)) {
            spSortingBasket.setSelection(0);
        }
    }

    @Override
    public void onSaveSortingBasket() {
        ToastUtils.show("添加分拣筐成功");
        if (sortingBasketDialog != null) {
            sortingBasketDialog.dismiss();
        }
        presenter.getSortingBasket(true);
    }

    @Override
    public void onDeleteSortingBasket() {
        ToastUtils.show("删除分拣筐成功");
        if (sortingBasketDialog != null) {
            sortingBasketDialog.dismiss();
        }
        presenter.getSortingBasket(false);
    }

    @Override
    public void onUpdateSortingBasket() {
        ToastUtils.show("更新分拣筐成功");
        if (sortingBasketDialog != null) {
            sortingBasketDialog.dismiss();
        }
        presenter.getSortingBasket(false);
    }

    @Override
    public void onListSortingProdCategorys(List<SortingProdCategoryBean> data) {
        handleProductCategoryData(data);
    }

    @Override
    public void setRequestSuccess(Boolean flag) {
        requestSucess = flag;
    }

    @OnClick({R.id.btn_shortage_status, R.id.ll_back, R.id.btn_search, R.id.rl_category, R.id.btn_all_status, R.id.btn_wait_sorting, R.id.btn_sorted, R.id.tv_remove})
    public void onClick(View view) {
        needZero = null;
        sortingStatus = null;
        switch (view.getId()) {
            case R.id.tv_remove:
                etKeyword.setText("");
                etKeyword.clearFocus();
                refreshData();
                break;
            case R.id.btn_all_status:
                //获取数据
                refreshData();
                break;
            case R.id.btn_wait_sorting:
                sortingStatus = SortingStatusEnum.UNFINISHED;
                //获取数据
                refreshData();
                break;
            case R.id.btn_sorted:
                sortingStatus = SortingStatusEnum.FINISHED;
                //获取数据
                refreshData();
                break;
            case R.id.btn_shortage_status:
                needZero = true;
                sortingStatus = SortingStatusEnum.FINISHED;
                //获取数据
                refreshData();
                break;
            case R.id.ll_back:
                finish();
                break;
            case R.id.btn_search:
                SystemUtil.closeSoftInput(this);
                refreshData();
                break;
            case R.id.rl_category:
                // The category callback calls getData directly, so the page number and isRefresh
                // keep their current values instead of being reset.
                CategoryPopWindowHelper.show(this, rlCategory, sortingProdCategoryList, () -> {
                    String categoryTitle = getCategoryTitle();
                    tvCategoryName.setText(categoryTitle);
                    getData();
                });
                break;
            default:
        }
    }

    /**
     * 保存数据,sortingComplete标记是否分拣完成
     */
    public void saveData(SortingParam param) {
        currentSortingCustomer = getCustomerBySortingProdId(param.sortingProdId);
        if (currentSortingCustomer == null) {
            ToastUtils.show("数据有误，找不到对应客户");
            return;
        }
        if (!param.isConfirm) {
            if (!validData(param)) {
                return;
            }
        }
        // Append and repeated sorting add to the earlier amount (3 + 2 = 5). Any other way
        // replaces it, but only the new actualQuantity is sent to the service.
        if (param.sortingWay == SortingWayEnum.APPEND || param.sortingWay == SortingWayEnum.REPEATEDLY) {
            currentSortingCustomer.setCompletedQuantity(NumberUtil.add(param.actualQuantity, param.completeQuantity));
        } else {
            currentSortingCustomer.setCompletedQuantity(param.actualQuantity);
        }
        // The save runs in HttpConnService with an HttpConnRunnable in the bundle. The outcome
        // comes back through SyncResultBroadcast.
        Intent intent = new Intent(this, HttpConnService.class);
        Bundle bundle = new Bundle();
        SortingSaveParam syncResultParam = new SortingSaveParam();
        syncResultParam.sortingComplete = true;
        syncResultParam.sortingProdId = param.sortingProdId;
        syncResultParam.quantity = param.actualQuantity;
        syncResultParam.sortingWay = param.sortingWay;
        bundle.putParcelable("HttpPoolParam", new HttpConnRunnable(this));
        // 保存结果
        bundle.putSerializable("sortingSaveParam", syncResultParam);
        intent.putExtras(bundle);
        startService(intent);

        // The customer is marked finished and timestamped before the server answers; a failure
        // broadcast may roll this back.
        currentSortingCustomer.setStatusId(SortingStatusEnum.FINISHED.getId());
        currentSortingCustomer.setSortingTime(DateUtils.DATETIME_FORMAT.format(new Date()));
        switchNextSortingProduct();
    }

    /**
     * 填入数量的数据保存
     *
     * @param sortingProdId
     * @param qty
     */
    public void saveShortageOrInput(String sortingProdId, BigDecimal qty) {
        int position = getCustomerPos(sortingProdId);
        if (position == -1) {
            return;
        }
        if (CollectionUtil.isEmpty(customers)) {
            return;
        }
        currentSortingCustomer = customers.get(position);
        currentSortingCustomer.setCompletedQuantity(qty);

        // Sent as SINGLE, so a failure broadcast for this save can roll the customer back.
        Intent intent = new Intent(this, HttpConnService.class);
        Bundle bundle = new Bundle();
        SortingSaveParam syncResultParam = new SortingSaveParam();
        syncResultParam.sortingComplete = true;
        syncResultParam.sortingProdId = currentSortingCustomer.getSortingProdId();
        syncResultParam.quantity = currentSortingCustomer.getCompletedQuantity();
        syncResultParam.sortingWay = SortingWayEnum.SINGLE;
        bundle.putParcelable("HttpPoolParam", new HttpConnRunnable(this));
        // 保存结果
        bundle.putSerializable("sortingSaveParam", syncResultParam);
        intent.putExtras(bundle);
        startService(intent);

        currentSortingCustomer.setStatusId(SortingStatusEnum.FINISHED.getId());
        switchNextSortingProduct();
    }

    //获取分拣产品结果的广播
    public class SyncResultBroadcast extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            SortingResultParam resultParam = (SortingResultParam) intent.getExtras().getSerializable("sortingResultParam");
            // On success, the delivery basket and traceability id from the result are stored. A
            // result with zero unfinished items shows the customer's order-finished dialog.
            if (resultParam.isSucceed) {
                // 分拣成功
                SortingTaskProductBean.ProductsBean customer = getCustomerBySortingProdId(resultParam.sortingProdId);
                if (customer == null) {
                    return;
                }
                if (intent.getExtras() != null) {

                    SortingResultBean sortingResultBean = resultParam.sortingResult;
                    if (sortingResultBean != null) {
                        customer.setDeliveryBasket(sortingResultBean.getDeliveryBasket());
                        customer.setProductTraceabilityInfoId(sortingResultBean.getProductTraceabilityInfoId());
                        if (sortingResultBean.getUnfinishedCount() != null && sortingResultBean.getUnfinishedCount() == 0) {
                            //订单结束的提示
                            showCustomerSortingFinishDialog(context, customer.getCustomer().getCustomerName());
                        }
                    }
                }

            } else {
                //分拣失败
                String reason = resultParam.reason;
                new AlertDialog.Builder(SortingProductActivity.this, R.style.AlertDialogStyle)
                        .setTitle("提示")
                        .setMessage(reason)
                        .setNegativeButton("知道了", null)
                        .show();
                // A failure reason containing "已分拣" keeps the finished status and quantity; any
                // other failure reverts the customer to unfinished with zero quantity.
                boolean isPart = false;
                if (resultParam.reason.contains("已分拣")) {
                    isPart = true;
                }
                //分拣失败
                SortingTaskProductBean.ProductsBean customer = getCustomerBySortingProdId(resultParam.sortingProdId);
                // Only SINGLE saves are rolled back; append and repeated saves keep their local
                // state after a failure.
                if (customer == null || resultParam.sortingWay != SortingWayEnum.SINGLE) {
                    return;
                }
                customer.setDeliveryBasket(null);
                customer.setProductTraceabilityInfoId(null);
                if (!isPart) {
                    // 不是已分拣的状态则清除客户状态
                    customer.setStatusId(SortingStatusEnum.UNFINISHED.getId());
                    customer.setCompletedQuantity(BigDecimal.ZERO);
                }
                productAdapter.notifyDataSetChanged();
                customerAdapter.notifyDataSetChangedCustom();
                showAllProgress();
            }
        }
    }

    /**
     * 从customers列表中获取对应的customer的位置
     */
    private int getCustomerPos(String sortingProdId) {
        int position = -1;
        for (int i = 0; i < customers.size(); i++) {
            if (customers.get(i).getSortingProdId().equals(sortingProdId)) {
                position = i;
                break;
            }
        }
        return position;
    }

    /**
     * 通过分拣ID获取对应的客户对象
     */
    private SortingTaskProductBean.ProductsBean getCustomerBySortingProdId(String sortingProdId) {
        for (SortingTaskProductBean product : products) {
            for (SortingTaskProductBean.ProductsBean customerBean : product.getProducts()) {
                if (customerBean.getSortingProdId().equals(sortingProdId)) {
                    return customerBean;
                }
            }
        }
        return null;
    }

    /**
     * 获取客户已经分拣的个数
     */
    public int getCompleteCount(SortingTaskProductBean product) {
        int count = 0;
        for (SortingTaskProductBean.ProductsBean customer : product.getProducts()) {
            if (customer.getStatusId() == SortingStatusEnum.FINISHED.getId()) {
                count++;
            }
        }
        return count;
    }

    /**
     * 获取客户已经分拣的总量
     */
    public BigDecimal getCompleteQuantity(SortingTaskProductBean product) {
        BigDecimal completeQuantity = BigDecimal.ZERO;
        for (SortingTaskProductBean.ProductsBean customer : product.getProducts()) {
            if (customer.getStatusId() == SortingStatusEnum.FINISHED.getId()) {
                completeQuantity = NumberUtil.add(completeQuantity, customer.getCompletedQuantity());
            }
        }
        return completeQuantity;
    }

    /**
     * 获取客户分拣的总数
     */
    public BigDecimal getAllQuantity(SortingTaskProductBean product) {
        BigDecimal allPlannedQuantity = BigDecimal.ZERO;
        for (SortingTaskProductBean.ProductsBean customer : product.getProducts()) {
            allPlannedQuantity = NumberUtil.add(allPlannedQuantity, customer.getPlannedQuantity());
        }
        return allPlannedQuantity;
    }

    /**
     * 产品移动到指定位置
     */
    private void productMoveToPosition() {
        rvLeft.smoothScrollToPosition(currentSortingCustomerPosition);
    }

    /**
     * 客户移动到指定位置
     */
    private void customerMoveToPosition() {
        rvRight.smoothScrollToPosition(currentCustomerPosition);
    }

    /**
     * 获取已经分拣的客户数量
     */
    private int getHasSortingCustomerCount() {
        int count = 0;
        for (SortingTaskProductBean product : products) {
            for (SortingTaskProductBean.ProductsBean customerBean : product.getProducts()) {
                if (customerBean.getStatusId() == SortingStatusEnum.FINISHED.getId()) {
                    count++;
                }
            }
        }
        return count;
    }

    /**
     * 获取所有需要分拣的客户数目
     */
    private int getAllSortingCustomerCount() {
        int allCount = 0;
        for (SortingTaskProductBean product : products) {
            allCount += product.getProducts().size();
        }
        return allCount;
    }

    public void setLastUpdateTime(long lastUpdateTime) {
        this.lastUpdateTime = lastUpdateTime;
    }

    /**
     * Unregisters the receiver registered in initBroadcast.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (syncResultBroadcast != null) {
            unregisterReceiver(syncResultBroadcast);
        }
    }

    private void initListener() {
    }
}
