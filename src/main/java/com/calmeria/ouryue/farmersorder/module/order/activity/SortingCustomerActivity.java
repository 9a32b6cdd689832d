/*
 * Runs the per-customer sorting screen. The left list shows customers filtered from allCustomers
 * by name and group, and the right grid shows the current customer's products, fetched through the
 * presenter with the active status and category filters. Fetched product beans are shared between
 * products and that customer's own list, so edits on the grid also change the customer's progress
 * counts. A save updates the product locally, recomputes progress and then hands the save to
 * HttpConnService. Broadcast SortingResultParam results later attach a basket or roll the product
 * back. Presenter callbacks refresh baskets, customer groups, categories, prices and payment.
 */
package com.calmeria.ouryue.farmersorder.module.order.activity;

import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.calmeria.ouryue.commonlibrary.utils.CollectionUtil;
import com.calmeria.ouryue.commonlibrary.utils.ListUtil;
import com.calmeria.ouryue.commonlibrary.utils.NumberUtil;
import com.calmeria.ouryue.commonlibrary.utils.SystemUtil;
import com.calmeria.ouryue.commonlibrary.utils.ToastUtils;
import com.calmeria.ouryue.farmersorder.R;
import com.calmeria.ouryue.farmersorder.component.decoration.RecyclerViewDivider;
import com.calmeria.ouryue.farmersorder.component.net.HttpConnRunnable;
import com.calmeria.ouryue.farmersorder.component.net.HttpConnService;
import com.calmeria.ouryue.farmersorder.component.utils.LocalCacheUtils;
import com.calmeria.ouryue.farmersorder.dialog.CommonDialog;
import com.calmeria.ouryue.farmersorder.dialog.PayDialog;
import com.calmeria.ouryue.farmersorder.module.customer.domain.CustomerBean;
import com.calmeria.ouryue.farmersorder.module.home.domain.PayData;
import com.calmeria.ouryue.farmersorder.module.home.domain.PayPopData;
import com.calmeria.ouryue.farmersorder.module.home.enumeration.PayWayEnum;
import com.calmeria.ouryue.farmersorder.module.order.adapter.SortingTaskCustomerCustomerAdapter;
import com.calmeria.ouryue.farmersorder.module.order.adapter.SortingTaskCustomerProductAdapter;
import com.calmeria.ouryue.farmersorder.module.order.domain.CustomerGroupBean;
import com.calmeria.ouryue.farmersorder.module.order.domain.SortingItemParam.Customer;
import com.calmeria.ouryue.farmersorder.module.order.domain.SortingProdCategoryBean;
import com.calmeria.ouryue.farmersorder.module.order.domain.SortingResultBean;
import com.calmeria.ouryue.farmersorder.module.order.domain.SortingTaskDetailBean;
import com.calmeria.ouryue.farmersorder.module.order.domain.WarehouseSortingBasketBean;
import com.calmeria.ouryue.farmersorder.module.order.enumeration.SortingStatusEnum;
import com.calmeria.ouryue.farmersorder.module.order.enumeration.SortingWayEnum;
import com.calmeria.ouryue.farmersorder.module.order.helper.CategoryPopWindowHelper;
import com.calmeria.ouryue.farmersorder.module.order.param.ChangePriceParam;
import com.calmeria.ouryue.farmersorder.module.order.param.SortingParam;
import com.calmeria.ouryue.farmersorder.module.order.param.SortingResultParam;
import com.calmeria.ouryue.farmersorder.module.order.param.SortingSaveParam;
import com.calmeria.ouryue.farmersorder.module.order.presenter.SortingTaskCustomerContract;
import com.calmeria.ouryue.farmersorder.module.order.presenter.SortingTaskCustomerPresenter;
import com.calmeria.ouryue.farmersorder.module.order.presenter.SortingTaskCustomerPresenter.SortingTaskCustomerParam;
import com.google.gson.Gson;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

import org.apache.commons.lang3.StringUtils;

public class SortingCustomerActivity extends BaseSortingActivity implements SortingTaskCustomerContract.View, View.OnClickListener {
    /**
     * The presenter gets this activity as both context and view, and every result comes back
     * through the SortingTaskCustomerContract.View callbacks below, such as onGetInfoByCustomer
     * and onReset.
     */
    public SortingTaskCustomerPresenter presenter = new SortingTaskCustomerPresenter(this, this);
    /**
     * Products are laid out in two columns and customers in one.
     */
    private GridLayoutManager productLayoutManager = new GridLayoutManager(this, 2);
    private GridLayoutManager customerLayoutManager = new GridLayoutManager(this, 1);
    private SortingTaskCustomerCustomerAdapter customerAdapter;
    public SortingTaskCustomerProductAdapter productAdapter;
    private SyncResultBroadcast syncResultBroadcast;
    private PayDialog payDialog;
    /**
     * Backing list of productAdapter. It is cleared and refilled in place, never reassigned, so
     * the adapter keeps the same list. Its beans are the same objects stored in the current
     * customer's products, so edits here also count toward that customer.
     */
    private List<SortingTaskDetailBean.ProductsBean> products = new ArrayList<>();
    /**
     * Plain timestamp, starting at 0. This class reads and writes it only through the two
     * accessors below.
     */
    private long lastUpdateTime = 0;

    /**
     * The layout is set and views are bound before super.onCreate runs. They are therefore in
     * place before initView wires rlAdd, rvLeft, rvRight and the other bound views.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_sorting_task_customer);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
        initView();
        initCategory();
    }

    /**
     * Data is reloaded on every resume, not only on first start. Coming back to this screen
     * therefore refetches products, baskets, groups and categories.
     */
    @Override
    protected void onResume() {
        super.onResume();
        initData();
    }

    private void initView() {
        initBroadcast();
        initLeftAdapter();
        initRightAdapter();
        initCalcSortingBasketCount();
        initSortingBasketAdapter();
        // Each new scale reading in actualValueLiveData is forwarded to the number keyboard popup
        // while one is open. postValue hands it over asynchronously on the main thread.
        actualValueLiveData.observe(this, bigDecimal -> {
            if (productAdapter.numKeyBoardPopupWindow != null) {
                productAdapter.numKeyBoardPopupWindow.weightValueMutableLiveData.postValue(bigDecimal);
            }
        });
    }

    /**
     * Wires the plus and minus buttons of the basket counter. The count lives only in the text of
     * tvCount and is parsed again on every click. Subtracting from 0 shows a toast and leaves the
     * text unchanged. handleWeight runs after each change and once at setup.
     */
    private void initCalcSortingBasketCount() {
        rlAdd.setOnClickListener(view -> {
            String count = tvCount.getText().toString();
            Integer countInt = new Integer(count) + 1;
            tvCount.setText(countInt.toString());
            handleWeight();
        });

        rlSubtract.setOnClickListener(view -> {
            String count = tvCount.getText().toString();
            Integer countInt = new Integer(count) - 1;
            if (countInt < 0) {
                ToastUtils.show("数量不能小于零");
                return;
            }
            tvCount.setText(countInt.toString());
            handleWeight();
        });
        handleWeight();
    }

    public void getData() {
        // With no customers this does nothing. Otherwise it loads the customer marked as current
        // operation.
        if (CollectionUtil.isEmpty(customers)) {
            return;
        }
        Customer customer = getCurrentOperationCustomer();
        getData(customer);
    }

    public void getData(Customer customer) {
        infoByCustomerToApp(customer);
    }

    /**
     * Builds the product query for one customer from the screen's current filters: selected
     * sorting ids, needZero, checked categories, sortingStatus and the customer's sell order. The
     * presenter answers in onGetInfoByCustomer with this same param, and the customer id in it is
     * how stale answers are recognised.
     */
    private void infoByCustomerToApp(Customer customer) {
        // The soft keyboard is closed first, so a search or category change does not leave it
        // covering the grid.
        SystemUtil.closeSoftInput(this);
        SortingTaskCustomerParam param = new SortingTaskCustomerParam();
        param.customerId = customer.getCustomerId();
        param.sortingIds = sortingIds;
        param.needZero = needZero;
        param.firstCategoryId = ListUtil.sqilt(getFirstCategoryId());
        param.subCategoryId = ListUtil.sqilt(getSecondCategoryId());
        param.status = sortingStatus;
        param.sellOrderId = customer.getSellOrderId();
        presenter.infoByCustomerToApp(param);
    }

    /**
     * Returns null when no category tree is loaded. Otherwise it returns the ids of checked
     * top-level categories, which can be an empty list when none is checked.
     */
    @Override
    protected List<String> getFirstCategoryId() {
        if (CollectionUtil.isEmpty(sortingProdCategoryList)) {
            return null;
        }
        List<String> list = new ArrayList<>();
        for (SortingProdCategoryBean sortingProdCategoryBean : sortingProdCategoryList) {
            if (sortingProdCategoryBean.isCheck()) {
                list.add(sortingProdCategoryBean.getProductCategoryId());
            }
        }
        return list;
    }

    /**
     * Collects checked child categories under every parent, whether the parent itself is checked
     * or not. Parents without children are skipped. Returns null only when no tree is loaded.
     */
    @Override
    protected List<String> getSecondCategoryId() {
        if (CollectionUtil.isEmpty(sortingProdCategoryList)) {
            return null;
        }
        List<String> list = new ArrayList<>();
        for (SortingProdCategoryBean bean : sortingProdCategoryList) {
            if (CollectionUtil.isEmpty(bean.getChildren())) {
                continue;
            }
            for (SortingProdCategoryBean child : bean.getChildren()) {
                if (child.isCheck()) {
                    list.add(child.getProductCategoryId());
                }
            }
        }
        return list;
    }

    private void initLeftAdapter() {
        customerAdapter = new SortingTaskCustomerCustomerAdapter(this, customers);
        // A tap makes that customer the only current one before loading, so the reply passes the
        // current-customer check in onGetInfoByCustomer.
        customerAdapter.setOnItemClickListener((bean, index) -> {
            updateCustomer(bean);
            getData(bean);
        });
        rvLeft.setLayoutManager(customerLayoutManager);
        rvLeft.setAdapter(customerAdapter);
        rvLeft.addItemDecoration(new RecyclerViewDivider(this, LinearLayoutManager.HORIZONTAL, 6));
        initLeftRefreshLayout();
    }

    private void initRightAdapter() {
        productAdapter = new SortingTaskCustomerProductAdapter(this, products);
        rvRight.setLayoutManager(productLayoutManager);
        rvRight.setAdapter(productAdapter);
        rvRight.addItemDecoration(new RecyclerViewDivider(this, LinearLayoutManager.HORIZONTAL, 6));
        // Only UNFINISHED products react to taps; partly finished and finished ones are ignored
        // here.
        productAdapter.setOnItemClickListener((bean, index) -> {
            if (bean.getStatusId() == SortingStatusEnum.UNFINISHED.getId() && bean.isWeigh()) {
                // Weighed products are saved straight from the scale. Net weight is the reading
                // minus the basket, multiplied by the unit's multiple and scaled to
                // sortingWeighSkuDecimalPlace. Example: reading 2.50, basket 0.30 and multiple 2
                // give 4.40.
                BigDecimal weightMatrixingMultiple = LocalCacheUtils.getInstance().getWeightMatrixingMultiple(bean.getSortingUnitId());
                BigDecimal actualQuantity = NumberUtil.changeScale(sortingWeighSkuDecimalPlace, NumberUtil.multiply(weightMatrixingMultiple, NumberUtil.subtract(weightValue, basketWeightValue)));
                bean.setCompletedQuantity(actualQuantity);
                SortingParam param = new SortingParam();
                param.actualQuantity = actualQuantity;
                param.plannedQuantity = bean.getPlannedQuantity();
                param.sortingProdId = bean.getSortingProdId();
                param.sortingProductSkuId = bean.getSortingProductSkuId();
                param.isWeight = bean.isWeigh();
                param.statusId = bean.getStatusId();
                // isConfirm is left false, so saveData runs validData before changing anything.
                saveData(param);
            } else if (bean.getStatusId() == SortingStatusEnum.UNFINISHED.getId() && !bean.isWeigh()) {
                // Products sold without weighing open a dialog built from the product's name,
                // unit, planned quantity and ids, instead of saving at once.
                NonWeighingProductDialogParam param = new NonWeighingProductDialogParam();
                param.isWeigh = bean.isWeigh();
                param.plannedQuantity = bean.getPlannedQuantity();
                param.productName = bean.getProductName();
                param.sortingProdId = bean.getSortingProdId();
                param.sortingProductSkuId = bean.getSortingProductSkuId();
                param.sortingUnit = bean.getSortingUnit();
                showNonWeighingProductDialog(param);
            }
        });
        initRightRefreshLayout();
    }

    /**
     * Clears the current flag on every listed customer and sets it on bean, so at most one
     * customer in customers is current.
     */
    private void updateCustomer(Customer bean) {
        for (Customer customer : customers) {
            customer.setCurrentOperation(false);
        }
        bean.setCurrentOperation(true);
        customerNotifyDataSetChanged();
    }


    private void initRightRefreshLayout() {
        // The spinner is stopped at once because sortProduct sorts locally and only then starts a
        // refetch.
        rightRefreshLayout.setOnRefreshListener(() -> {
            rightRefreshLayout.setRefreshing(false);
            sortProduct();
        });
    }

    private void initLeftRefreshLayout() {
        // Pulling the customer list only redraws it; nothing is refetched.
        leftRefreshLayout.setOnRefreshListener(() -> {
            leftRefreshLayout.setRefreshing(false);
            customerNotifyDataSetChanged();
        });
    }

    /**
     * Sorts products by their natural order, redraws, then asks the server for the current
     * customer again. The reply clears and refills products in onGetInfoByCustomer. When the list
     * is empty nothing happens, not even the toast.
     */
    private void sortProduct() {
        if (CollectionUtil.isNotEmpty(products)) {
            Collections.sort(products);
            productAdapter.notifyDataSetChanged();
            Customer customer = getCurrentOperationCustomer();
            if (customer != null) {
                infoByCustomerToApp(customer);
            }
            ToastUtils.show("排序成功");
        }
    }


    /**
     * The receiver is registered as not exported, so other apps cannot deliver this action to it.
     * onDestroy unregisters it.
     */
    private void initBroadcast() {
        syncResultBroadcast = new SyncResultBroadcast();
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.calmeria.hnst.action.result");
        ContextCompat.registerReceiver(this, syncResultBroadcast, filter, ContextCompat.RECEIVER_NOT_EXPORTED);
    }

    /**
     * Receives the outcome of one sorting save as a serializable SortingResultParam and routes it
     * by isSucceed.
     */
    public class SyncResultBroadcast extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            SortingResultParam sortingResultParam = (SortingResultParam) intent.getExtras().getSerializable("sortingResultParam");
            if (sortingResultParam.isSucceed) {
                handleSuccessResult(sortingResultParam);
            } else {
                handleFailResult(sortingResultParam);
            }
        }
    }

    /**
     * Shows the failure reason, then rolls the product back. If the reason contains the has_sync
     * text, the status and quantity are kept and only the basket and traceability link are
     * cleared. Any other failure returns the product to UNFINISHED with zero completed. Only
     * products of the current customer can be found, so a failure for another customer shows the
     * dialog and changes nothing else.
     */
    private void handleFailResult(SortingResultParam sortingResultParam) {
        new AlertDialog.Builder(context, R.style.AlertDialogStyle)
                .setTitle(getString(R.string.hint))
                .setMessage(sortingResultParam.reason)
                .setNegativeButton(getString(R.string.know), null)
                .show();
        boolean isSorting = sortingResultParam.reason.contains(getString(R.string.has_sync));
        SortingTaskDetailBean.ProductsBean childBean = getProductBySortingProdId(sortingResultParam.sortingProdId);
        if (childBean != null) {
            childBean.setDeliveryBasket(null);
            childBean.setProductTraceabilityInfoId(null);
            if (!isSorting) {
                childBean.setStatusId(SortingStatusEnum.UNFINISHED.getId());
                childBean.setCompletedQuantity(BigDecimal.ZERO);
            }
            productAdapter.notifyDataSetChanged();
            calcProgressAndNotify();
        }
    }


    /**
     * Copies the delivery basket and traceability id from the server result onto the product. A
     * missing result, an empty sortingProdId or a product not in the current list is ignored.
     */
    private void handleSuccessResult(SortingResultParam sortingResultParam) {
        SortingResultBean sortingResultBean = sortingResultParam.sortingResult;
        if (sortingResultBean == null || StringUtils.isEmpty(sortingResultParam.sortingProdId)) {
            return;
        }
        SortingTaskDetailBean.ProductsBean childBean = getProductBySortingProdId(sortingResultParam.sortingProdId);
        if (childBean != null) {
            childBean.setDeliveryBasket(sortingResultBean.getDeliveryBasket());
            childBean.setProductTraceabilityInfoId(sortingResultBean.getProductTraceabilityInfoId());
        }
    }

    /**
     * initCustomers must run first so that getData finds a current customer. The basket reload
     * passes false, so no basket is selected automatically.
     */
    private void initData() {
        initCustomers();
        getData();
        presenter.getSortingBasket(false);
        presenter.getCustomerGroups();
        getCategory();
    }

    private void initCategory() {
        String categoryTitle = getCategoryTitle();
        tvCategoryName.setText(categoryTitle);
    }

    /**
     * Makes the first customer current when none is, so the right pane has a customer to load. A
     * customer already current stays current across resumes.
     */
    private void initCustomers() {
        if (CollectionUtil.isNotEmpty(customers) && getCurrentOperationCustomer() == null) {
            Customer customer = customers.get(0);
            customer.setCurrentOperation(true);
        }
        customerNotifyDataSetChanged();
    }

    /**
     * Shows the progress label followed by finished and total counts summed over the listed
     * customers. For example, 3 finished out of 10 shows as label:3/10.
     */
    private void showAllProgress() {
        int hasSortingProductCount = getHasSortingProductCount();
        int allSortingProductCount = getAllSortingProductCount();
        tvProgress.setText(getString(R.string.sorting_progress) + ":" + hasSortingProductCount + "/" + allSortingProductCount);
    }

    @Override
    public void onGetInfoByCustomer(SortingTaskCustomerParam param, SortingTaskDetailBean bean) {
        // A late response for a customer who is no longer current is dropped. Otherwise the
        // product list is cleared even when the response is empty, so the right pane goes blank.
        if (getCurrentCustomer(param.customerId) == null) {
            return;
        }
        products.clear();
        if (bean != null && CollectionUtil.isNotEmpty(bean.getProducts())) {
            products.addAll(bean.getProducts());
            // The same bean objects become the customer's own product list, which
            // calcProgressAndNotify counts, so later edits through products change that customer's
            // finished count too.
            customerAsmProduct(param, bean.getProducts());
        }
        productAdapter.notifyDataSetChanged();
        calcProgressAndNotify();
    }

    private void customerNotifyDataSetChanged() {
        customerAdapter.notifyDataSetChanged();
    }

    /**
     * Attaches the fetched products to the customer they were requested for, but only while that
     * customer is still current.
     */
    private void customerAsmProduct(SortingTaskCustomerParam param, List<SortingTaskDetailBean.ProductsBean> products) {
        Customer customer = getCurrentCustomer(param.customerId);
        if (customer == null) {
            return;
        }
        customer.setProducts(products);
    }

    /**
     * Matches on both the id and the current flag. A customer deselected while a request was in
     * flight therefore returns null.
     */
    private Customer getCurrentCustomer(String customerId) {
        if (CollectionUtil.isEmpty(customers)) {
            return null;
        }
        for (Customer customer : customers) {
            if (customer.getCustomerId().equals(customerId) && customer.isCurrentOperation()) {
                return customer;
            }
        }
        return null;
    }

    /**
     * Resets matching products across every customer's loaded products, not only the current one.
     * Quantities go to zero, status to UNFINISHED, and basket and traceability are cleared.
     * Progress is recomputed only when something matched, but the grid is redrawn in every case.
     */
    @Override
    public void onReset(String sortingProdIds) {
        ToastUtils.show("重置成功");
        List<SortingTaskDetailBean.ProductsBean> list = getProduct(sortingProdIds);
        if (CollectionUtil.isNotEmpty(list)) {
            for (SortingTaskDetailBean.ProductsBean productsBean : list) {
                productsBean.setCompletedQuantity(BigDecimal.ZERO);
                productsBean.setUncompletedQuantity(BigDecimal.ZERO);
                productsBean.setStatusId(SortingStatusEnum.UNFINISHED.getId());
                productsBean.setDeliveryBasket(null);
                productsBean.setProductTraceabilityInfoId(null);
            }
            calcProgressAndNotify();
        }
        productAdapter.notifyDataSetChanged();
    }

    /**
     * Recounts FINISHED products for each customer whose products have been loaded. Customers
     * never loaded keep their previous finishCount. Then the customer list and the overall
     * progress are redrawn.
     */
    private void calcProgressAndNotify() {
        if (CollectionUtil.isEmpty(customers)) {
            return;
        }
        for (Customer customer : customers) {
            if (CollectionUtil.isEmpty(customer.getProducts())) {
                continue;
            }
            int count = 0;
            for (SortingTaskDetailBean.ProductsBean product : customer.getProducts()) {
                if (product.getStatusId() == SortingStatusEnum.FINISHED.getId()) {
                    count++;
                }
            }
            customer.setFinishCount(count);
        }
        customerNotifyDataSetChanged();
        showAllProgress();
    }

    /**
     * Rebuilds the basket spinner list. It holds a no-weighing-basket entry of type -1 at position
     * 0, then the server baskets, then a trailing unnamed entry of type 1. Example: two server
     * baskets give four entries, with the baskets at 1 and 2. isJump selects position 1, the first
     * server basket. An empty server list selects 0, which overrides isJump.
     */
    @Override
    public void onGetSortingBasket(List<WarehouseSortingBasketBean> list, boolean isJump) {
        warehouseSortingBaskets.clear();
        WarehouseSortingBasketBean noneBasket = new WarehouseSortingBasketBean();
        noneBasket.setName("无称重筐");
        noneBasket.setType(-1);
        warehouseSortingBaskets.add(noneBasket);
        if (CollectionUtil.isNotEmpty(list)) {
            warehouseSortingBaskets.addAll(list);
        }
        WarehouseSortingBasketBean bean = new WarehouseSortingBasketBean();
        bean.setType(1);
        warehouseSortingBaskets.add(bean);
        sortingBasketSpinnerAdapter.notifyDataSetChanged();
        if (isJump) {
            spSortingBasket.setSelection(1);
        }
        if (CollectionUtil.isEmpty(list)) {
            spSortingBasket.setSelection(0);
        }
    }

    /**
     * After adding a basket, the list is reloaded with isJump true, so position 1 is selected.
     */
    @Override
    public void onSaveSortingBasket() {
        ToastUtils.show("添加分拣筐成功");
        if (sortingBasketDialog != null) {
            sortingBasketDialog.dismiss();
        }
        presenter.getSortingBasket(true);
    }

    /**
     * Delete and update reload with isJump false, so no selection is forced unless the list comes
     * back empty.
     */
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


    /**
     * Collects products from all customers' loaded lists whose sortingProdId occurs anywhere
     * inside the sortingProdIds string, tested with String.contains. Returns null when there are
     * no customers and an empty list when nothing matches.
     */
    private List<SortingTaskDetailBean.ProductsBean> getProduct(String sortingProdIds) {
        List<SortingTaskDetailBean.ProductsBean> list = new ArrayList<>();
        if (CollectionUtil.isEmpty(customers)) {
            return null;
        }
        for (Customer customer : customers) {
            if (CollectionUtil.isEmpty(customer.getProducts())) {
                continue;
            }
            for (SortingTaskDetailBean.ProductsBean product : customer.getProducts()) {
                if (sortingProdIds.contains(product.getSortingProdId())) {
                    list.add(product);
                }
            }
        }
        return list;
    }

    /**
     * Searches only products, the current customer's loaded list, and returns null when the id is
     * absent.
     */
    private SortingTaskDetailBean.ProductsBean getProductBySortingProdId(String sortingProdId) {
        for (SortingTaskDetailBean.ProductsBean product : products) {
            if (product.getSortingProdId().equals(sortingProdId)) {
                return product;
            }
        }
        return null;
    }

    /**
     * needZero and sortingStatus are cleared on every click. A status filter therefore lasts only
     * for the request sent by the button that set it, and search or category requests go out
     * without one.
     */
    @OnClick({R.id.btn_wait_sorting, R.id.btn_sorted, R.id.btn_shortage_status, R.id.btn_pay, R.id.ll_back, R.id.btn_search, R.id.btn_all_status, R.id.rl_category, R.id.tv_remove})
    @Override
    public void onClick(View view) {
        needZero = null;
        sortingStatus = null;
        switch (view.getId()) {
            case R.id.btn_all_status:
                getData();
                break;
            // The shortage view asks for FINISHED products with needZero set.
            case R.id.btn_shortage_status:
                needZero = true;
                sortingStatus = SortingStatusEnum.FINISHED;
                getData();
                break;
            case R.id.btn_wait_sorting:
                sortingStatus = SortingStatusEnum.UNFINISHED;
                getData();
                break;
            case R.id.btn_sorted:
                sortingStatus = SortingStatusEnum.FINISHED;
                getData();
                break;
            // Clearing the keyword re-runs the search with only the group filter, and
            // searchCustomer loads the first remaining customer.
            case R.id.tv_remove:
                etKeyword.setText("");
                etKeyword.clearFocus();
                searchCustomer();
                SystemUtil.closeSoftInput(this);
                break;
            case R.id.ll_back:
                finish();
                break;
            // searchCustomer already loads its first match, and getData then requests the current
            // customer once more. getData does nothing when the search left no customers.
            case R.id.btn_search:
                SystemUtil.closeSoftInput(this);
                searchCustomer();
                getData();
                break;
            case R.id.rl_category:
                // When the popup's callback runs, the title is rebuilt from the category list and
                // the current customer is reloaded. The query uses whatever categories are checked
                // at that moment.
                CategoryPopWindowHelper.show(this, rlCategory, sortingProdCategoryList, () -> {
                    String categoryTitle = getCategoryTitle();
                    tvCategoryName.setText(categoryTitle);
                    getData();
                });
                break;
            case R.id.btn_pay:
                // Nothing happens without a current customer or before its products are loaded.
                Customer customer = getCurrentOperationCustomer();
                if (customer == null || CollectionUtil.isEmpty(customer.getProducts())) {
                    return;
                }
                // Collection is allowed only for cash on delivery, and only when every product of
                // the current customer is FINISHED.
                if (PayWayEnum.COD.getId() != customer.getPayWay()) {
                    ToastUtils.show("只有货到付款订单可以再次收银");
                    return;
                }
                for (SortingTaskDetailBean.ProductsBean product : customer.getProducts()) {
                    SortingStatusEnum sortingStatusEnum = SortingStatusEnum.convertEnum(product.getStatusId());
                    if (SortingStatusEnum.FINISHED != sortingStatusEnum) {
                        ToastUtils.show("未分拣完不允许收银");
                        return;
                    }
                }
                showPayDialog();
                break;
            default:
                break;
        }
    }

    /**
     * The dialog gets the total of finished products and a new customer bean with only the name
     * set. A confirmed payment goes to updateOrder.
     */
    private void showPayDialog() {
        PayPopData popData = new PayPopData();
        Customer customer = getCurrentOperationCustomer();
        popData.allAmount = calcAllAmount(customer);
        CustomerBean.ResultListBean resultListBean = new CustomerBean.ResultListBean();
        resultListBean.setCustomerName(customer.getCustomerName());
        popData.customer = resultListBean;
        payDialog = new PayDialog(this, popData);
        payDialog.show();
        payDialog.setOnPayListener(new PayDialog.OnPayListener() {
            @Override
            public void onPay(PayData payData) {
                updateOrder(payData);
            }
        });
    }

    /**
     * Sums completed quantity times sell price over FINISHED products only. Example: 2.5 at 4.00
     * plus 3 at 1.20 amounts to 13.6. A customer without loaded products gives zero.
     */
    private BigDecimal calcAllAmount(Customer customer) {
        BigDecimal amount = BigDecimal.ZERO;
        if (CollectionUtil.isNotEmpty(customer.getProducts())) {
            for (SortingTaskDetailBean.ProductsBean product : customer.getProducts()) {
                SortingStatusEnum sortingStatusEnum = SortingStatusEnum.convertEnum(product.getStatusId());
                if (SortingStatusEnum.FINISHED == sortingStatusEnum) {
                    amount = NumberUtil.add(amount, NumberUtil.multiply(product.getCompletedQuantity(), product.getSkuSellPrice()));
                }
            }
        }
        return amount;
    }

    /**
     * Only the sell order of the first loaded product is updated, with the dialog's discount and
     * pay type. onUpdateSellOrder closes the dialog when the presenter answers.
     */
    private void updateOrder(PayData payData) {
        Customer customer = getCurrentOperationCustomer();
        if (customer == null || CollectionUtil.isEmpty(customer.getProducts())) {
            return;
        }
        String sellOrderId = customer.getProducts().get(0).getSellOrderId();
        presenter.updateSellOrder(sellOrderId, payData.discountAmount, payData.payType);
    }

    /**
     * customers is rebuilt from allCustomers: first by name containing the keyword, then by group
     * id. Customers with an empty group id drop out whenever a group other than 全部客户群体 (whose
     * id is null) is chosen. The first match becomes current and is loaded.
     */
    public void searchCustomer() {
        customers.clear();
        // allCustomers is copied so the stream filters never change the master list. customers is
        // cleared and refilled in place rather than reassigned, because it is the list handed to
        // customerAdapter.
        List<Customer> list = new ArrayList<>(allCustomers);
        String keywords = etKeyword.getText().toString().trim();
        if (StringUtils.isNotEmpty(keywords) && CollectionUtil.isNotEmpty(list)) {
            // The name match is a case-sensitive substring test.
            list = list.stream().filter(customer -> customer.getCustomerName().contains(keywords)).collect(Collectors.toList());
        }

        if (customerGroup != null && customerGroup.getCustomerGroupId() != null) {
            String customerGroupId = customerGroup.getCustomerGroupId();
            if (CollectionUtil.isNotEmpty(list)) {
                list = list.stream().filter(customer -> StringUtils.isNotEmpty(customer.getCustomerGroupId()) && customer.getCustomerGroupId().equals(customerGroupId)).collect(Collectors.toList());
            }
        }

        customers.addAll(list);
        if (CollectionUtil.isNotEmpty(customers)) {
            Customer customer = customers.get(0);
            updateCustomer(customer);
            getData(customer);
        } else {
            // With no match, both lists are emptied and redrawn so neither pane keeps stale rows.
            customers.clear();
            products.clear();
            customerAdapter.notifyDataSetChanged();
            productAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Applies one sorting pass to a product locally, then syncs it. Nothing happens without a
     * current customer or when the product is not in products. Unless isConfirm is set, validData
     * may reject the pass. The new status is FINISHED or PARTLY_FINISHED depending on
     * sortingComplete.
     */
    public void saveData(SortingParam sortingParam) {
        SortingTaskDetailBean.ProductsBean productBean = getProductBySortingProdId(sortingParam.sortingProdId);
        if (getCurrentOperationCustomer() == null || productBean == null) {
            return;
        }
        if (!sortingParam.isConfirm) {
            if (!validData(sortingParam)) {
                return;
            }
        }

        SortingSaveParam saveParam = new SortingSaveParam();
        saveParam.sortingComplete = sortingParam.sortingComplete;
        // The status before this pass is captured first, because the next line overwrites it and
        // getSortingWay needs the old one together with the param.
        SortingStatusEnum originSortingStatusEnum = SortingStatusEnum.convertEnum(productBean.getStatusId());
        productBean.setStatusId(sortingParam.sortingComplete ? SortingStatusEnum.FINISHED.getId()
                : SortingStatusEnum.PARTLY_FINISHED.getId());
        sortingParam.sortingWay = getSortingWay(originSortingStatusEnum, sortingParam);
        // REPEATEDLY adds this pass to the completed total and sends the remainder. Example:
        // planned 10, completed 4 and a pass of 3 give completed 7 and uncompleted 3. APPEND adds
        // without sending a remainder, and any other way replaces the completed quantity with this
        // pass.
        if (SortingWayEnum.REPEATEDLY == sortingParam.sortingWay) {
            productBean.setCompletedQuantity(NumberUtil.add(productBean.getCompletedQuantity(), sortingParam.actualQuantity));
            productBean.setUncompletedQuantity(NumberUtil.subtract(productBean.getPlannedQuantity(), productBean.getCompletedQuantity()));
            saveParam.uncompletedQuantity = productBean.getUncompletedQuantity();
        } else if (SortingWayEnum.APPEND == sortingParam.sortingWay) {
            productBean.setCompletedQuantity(NumberUtil.add(sortingParam.actualQuantity, productBean.getCompletedQuantity()));
        } else {
            productBean.setCompletedQuantity(sortingParam.actualQuantity);
        }
        sortingParam.completeQuantity = productBean.getCompletedQuantity();
        // The server receives this pass's quantity, not the new total; the total is written into
        // sortingParam.completeQuantity above.
        saveParam.quantity = sortingParam.actualQuantity;
        saveParam.sortingWay = sortingParam.sortingWay;
        saveParam.sortingProdId = sortingParam.sortingProdId;
        saveParam.sortingComplete = sortingParam.sortingComplete;
        // The screen is updated before the sync is sent. A failure broadcast later rolls the
        // product back in handleFailResult.
        productAdapter.notifyDataSetChanged();
        calcProgressAndNotify();
        SyncSorting(saveParam);
    }

    /**
     * Hands the save to HttpConnService as Intent extras, an HttpConnRunnable parcel and the save
     * param, and returns at once without waiting for the server.
     */
    private void SyncSorting(SortingSaveParam param) {
        Intent intent = new Intent(this, HttpConnService.class);
        Bundle bundle = new Bundle();
        bundle.putParcelable("HttpPoolParam", new HttpConnRunnable(this));
        bundle.putSerializable("sortingSaveParam", param);
        intent.putExtras(bundle);
        startService(intent);
    }

    /**
     * Delegates to the presenter. onChangePrice receives the same bean and writes the new price
     * into it.
     */
    public void changePrice(SortingTaskDetailBean.ProductsBean bean, ChangePriceParam param) {
        presenter.changePrice(bean,param);
    }

    /**
     * Returns the first customer flagged current in customers, or null when there is none.
     * updateCustomer and initCustomers keep at most one such flag in this list.
     */
    private Customer getCurrentOperationCustomer() {
        if (CollectionUtil.isNotEmpty(customers)) {
            for (Customer customer : customers) {
                if (customer.isCurrentOperation()) {
                    return customer;
                }
            }
        }
        return null;
    }


    /**
     * Both totals cover only the customers now listed, so a name or group filter changes the
     * progress shown.
     */
    private int getHasSortingProductCount() {
        int count = 0;
        for (Customer customer : customers) {
            count += customer.getFinishCount();
        }
        return count;
    }

    private int getAllSortingProductCount() {
        int count = 0;
        for (Customer customer : customers) {
            count += customer.getCount();
        }
        return count;
    }

    /**
     * Asks the presenter to reset the given ids; onReset updates the matching products when it
     * answers.
     */
    public void reset(String sortingProdIds) {
        presenter.reset(sortingProdIds);
    }

    public long getLastUpdateTime() {
        return lastUpdateTime;
    }

    public void setLastUpdateTime(long lastUpdateTime) {
        this.lastUpdateTime = lastUpdateTime;
    }

    /**
     * Picks products that are UNFINISHED and marked as chosen, keeping list order.
     */
    private List<SortingTaskDetailBean.ProductsBean> getNotSorted(List<SortingTaskDetailBean.ProductsBean> list) {
        List<SortingTaskDetailBean.ProductsBean> productsBeans = new ArrayList<>();
        for (SortingTaskDetailBean.ProductsBean productsBean : list) {
            if (productsBean.getStatusId() == SortingStatusEnum.UNFINISHED.getId() && productsBean.isChoose()) {
                productsBeans.add(productsBean);
            }
        }
        return productsBeans;
    }


    /**
     * type selects the question: 0 marks as shortage, 1 quick-sorts to the ordered quantity, 2
     * prints sorted items and 3 resets. The count in the text is list.size(). Confirming type 0 or
     * 1 runs multiSorting, and confirming type 3 runs multiReset.
     */
    private void showConfirmDialog(int type, List<SortingTaskDetailBean.ProductsBean> list) {
        String content = "";
        if (type == 0) {
            content = "共有" + list.size() + "个被标记为缺货，是否确定?";
        } else if (type == 1) {
            content = "共有" + list.size() + "个被快速分拣，分拣数量将为下单数量，是否确定?";
        } else if (type == 2) {
            content = "共有" + list.size() + "个将被打印(只打印已分拣)，是否确定?";
        } else if (type == 3) {
            content = "共有" + list.size() + "个被重置分拣数量，请谨慎操作，是否确定?";
        }
        CommonDialog commonDialog = new CommonDialog(this, content, (dialog, which) -> {
            if (type == 2) {

            } else if (type == 1) {
                multiSorting(false, list);
            } else if (type == 0) {
                multiSorting(true, list);
            } else if (type == 3) {
                multiReset(list);
            }
        });
        commonDialog.show();
    }

    /**
     * Sends the products' sortingProdIds, passed through ListUtil.sqilt, down the same reset path
     * as a single reset.
     */
    private void multiReset(List<SortingTaskDetailBean.ProductsBean> list) {
        reset(ListUtil.sqilt(ListUtil.convertKeyList(list, SortingTaskDetailBean.ProductsBean::getSortingProdId)));
    }

    /**
     * Finds a listed customer by id alone, ignoring the current flag. Returns null when no
     * customers are listed or none matches.
     */
    private Customer getCustomerById(String customerId) {
        if (CollectionUtil.isNotEmpty(customers)) {
            for (Customer customer : customers) {
                if (customerId.equals(customer.getCustomerId())) {
                    return customer;
                }
            }
        }
        return null;
    }


    /**
     * Marks each product FINISHED locally, with completed quantity zero for a shortage or equal to
     * the planned quantity for a quick sort. It collects an id and quantity pair per product for
     * Gson.
     */
    private void multiSorting(boolean isShortage, List<SortingTaskDetailBean.ProductsBean> list) {
        List<MultiSortingParam> params = new ArrayList<>();
        for (SortingTaskDetailBean.ProductsBean productsBean : list) {
            MultiSortingParam multiSortingParam = new MultiSortingParam();
            if (isShortage) {
                productsBean.setCompletedQuantity(BigDecimal.ZERO);
            } else {
                productsBean.setCompletedQuantity(productsBean.getPlannedQuantity());
            }
            multiSortingParam.setActualQuantity(productsBean.getCompletedQuantity());
            multiSortingParam.setSortingProdId(productsBean.getSortingProdId());
            productsBean.setStatusId(SortingStatusEnum.FINISHED.getId());
            params.add(multiSortingParam);
        }
        String sortingProductParam = new Gson().toJson(params);
    }


    /**
     * Rebuilds the group lists. When the server returns groups, a leading all-groups entry with no
     * id is added before them. Names pass through a set, so a duplicate name appears once. With no
     * groups, both lists stay empty.
     */
    @Override
    public void onGetCustomerGroup(CustomerGroupBean customerGroupBean) {
        customerGroups.clear();
        customerGroupStr.clear();
        if (customerGroupBean != null && CollectionUtil.isNotEmpty(customerGroupBean.getResultList())) {
            CustomerGroupBean.ResultListBean resultListBean = new CustomerGroupBean.ResultListBean();
            resultListBean.setCustomerGroupName("全部客户群体");
            customerGroups.add(resultListBean);
            customerGroups.addAll(customerGroupBean.getResultList());
            Set<String> customerGroupStrSet = ListUtil.convertKeySet(customerGroups, CustomerGroupBean.ResultListBean::getCustomerGroupName);
            customerGroupStr.addAll(new ArrayList<>(customerGroupStrSet));
        }
        customerGroupAdapter.notifyDataSetChanged();
    }

    @Override
    public void onListSortingProdCategorys(List<SortingProdCategoryBean> data) {
        handleProductCategoryData(data);
    }

    /**
     * Updates only the local bean's price and redraws the grid.
     */
    @Override
    public void onChangePrice(SortingTaskDetailBean.ProductsBean bean, String sortingProductId, BigDecimal price) {
        bean.setSkuSellPrice(price);
        productAdapter.notifyDataSetChanged();
    }

    @Override
    public void onUpdateSellOrder() {
        if (payDialog != null) {
            payDialog.dismiss();
        }
    }

    /**
     * The receiver is unregistered before super.onDestroy runs. The null check covers the case
     * where initView never registered it.
     */
    @Override
    protected void onDestroy() {
        if (syncResultBroadcast != null) {
            unregisterReceiver(syncResultBroadcast);
        }
        super.onDestroy();
    }

    /**
     * Counts FINISHED products of one customer on demand, by the same rule as
     * calcProgressAndNotify. Returns 0 before the customer's products are loaded.
     */
    public int getCompleteCount(Customer customer) {
        if (CollectionUtil.isEmpty(customer.getProducts())) {
            return 0;
        }
        int count = 0;
        for (SortingTaskDetailBean.ProductsBean product : customer.getProducts()) {
            if (product.getStatusId() == SortingStatusEnum.FINISHED.getId()) {
                count++;
            }
        }
        return count;
    }

    /**
     * Sums completed quantity over products that are both FINISHED and weighed. Example: finished
     * weighed products of 1.5 and 2.0 plus an unfinished weighed one give 3.5.
     */
    public BigDecimal getCompleteWeight(Customer customer) {
        BigDecimal weight = BigDecimal.ZERO;
        if (CollectionUtil.isEmpty(customer.getProducts())) {
            return weight;
        }

        for (SortingTaskDetailBean.ProductsBean product : customer.getProducts()) {
            if (product.getStatusId() == SortingStatusEnum.FINISHED.getId() && product.isWeigh()) {
                weight = NumberUtil.add(weight, product.getCompletedQuantity());
            }
        }
        return weight;
    }

    /**
     * Sums planned quantity of every weighed product whatever its status. Example: weighed
     * products planned at 2 and 3 plus a non-weighed one give 5.
     */
    public BigDecimal getAllWeight(Customer customer) {
        BigDecimal weight = BigDecimal.ZERO;
        if (CollectionUtil.isEmpty(customer.getProducts())) {
            return weight;
        }
        for (SortingTaskDetailBean.ProductsBean product : customer.getProducts()) {
            if (product.isWeigh()) {
                weight = NumberUtil.add(weight, product.getPlannedQuantity());
            }
        }
        return weight;
    }
}
