/*
 * Base screen for sorting orders that reads weight broadcasts from an electronic scale and
 * converts each reading to kilograms. It subtracts the tare of the chosen sorting basket, then
 * shows the net value in the configured display unit and publishes it through a LiveData. It also
 * keeps the sorting batch taken from the launching intent, the shared category tree, and the
 * basket and customer-group spinners. Basket saves, category loads and list refreshes go to
 * SortingProductActivity or SortingCustomerActivity through instanceof checks, so both subclasses
 * must expose the matching presenter, adapter and save methods. onCreate registers the receiver,
 * onDestroy unregisters it, and onResume reloads the batch lists.
 */
package com.calmeria.ouryue.farmersorder.module.order.activity;

import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.calmeria.ouryue.commonlibrary.utils.CollectionUtil;
import com.calmeria.ouryue.commonlibrary.utils.ListUtil;
import com.calmeria.ouryue.commonlibrary.utils.NumberUtil;
import com.calmeria.ouryue.commonlibrary.utils.SystemUtil;
import com.calmeria.ouryue.commonlibrary.utils.ToastUtils;
import com.calmeria.ouryue.farmersorder.R;
import com.calmeria.ouryue.farmersorder.base.BaseActivity;
import com.calmeria.ouryue.farmersorder.module.order.adapter.SortingBasketSpinnerAdapter;
import com.calmeria.ouryue.farmersorder.module.order.dialog.NonWeighingProductDialog;
import com.calmeria.ouryue.farmersorder.module.order.dialog.SortingBasketDialog;
import com.calmeria.ouryue.farmersorder.module.order.domain.CustomerGroupBean;
import com.calmeria.ouryue.farmersorder.module.order.domain.SortingItemParam;
import com.calmeria.ouryue.farmersorder.module.order.domain.SortingProdCategoryBean;
import com.calmeria.ouryue.farmersorder.module.order.domain.WarehouseSortingBasketBean;
import com.calmeria.ouryue.farmersorder.module.order.enumeration.SortingStatusEnum;
import com.calmeria.ouryue.farmersorder.module.order.enumeration.SortingWayEnum;
import com.calmeria.ouryue.farmersorder.module.order.param.SortingParam;
import com.calmeria.ouryue.farmersorder.module.order.param.SortingWebParam;
import com.geekdroid.common.uitls.SharePreferenceUtil;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

public class BaseSortingActivity extends BaseActivity {

    /**
     * Set to this activity in onCreate; the list-refresh methods use it for their instanceof
     * checks against the two subclasses.
     */
    public BaseSortingActivity context;
    protected boolean onlyLookOutOfRange;

    /**
     * Static, so the category tree and its checked flags are shared by every instance of both
     * subclasses and survive from one sorting screen to the next.
     */
    protected static List<SortingProdCategoryBean> sortingProdCategoryList = new ArrayList<>();

    @BindView(R.id.ll_sorting_basket)
    LinearLayout llSortingBasket;
    @BindView(R.id.sp_sorting_basket)
    Spinner spSortingBasket;
    @BindView(R.id.tv_sorting_basket)
    TextView tvSortingBasket;
    @BindView(R.id.tv_progress)
    TextView tvProgress;
    @BindView(R.id.tv_count)
    TextView tvCount;
    @BindView(R.id.ll_basket)
    LinearLayout llBasket;
    @BindView(R.id.rv_left)
    RecyclerView rvLeft;
    @BindView(R.id.rv_right)
    RecyclerView rvRight;
    @BindView(R.id.left_refresh_layout)
    SwipeRefreshLayout leftRefreshLayout;
    @BindView(R.id.right_refresh_layout)
    SwipeRefreshLayout rightRefreshLayout;
    @BindView(R.id.et_keyword)
    EditText etKeyword;
    @BindView(R.id.rl_category)
    RelativeLayout rlCategory;
    @BindView(R.id.tv_category_name)
    TextView tvCategoryName;
    @BindView(R.id.rl_add)
    RelativeLayout rlAdd;
    @BindView(R.id.rl_subtract)
    RelativeLayout rlSubtract;
    @BindView(R.id.tv_weight_value)
    TextView tvWeightValue;

    /**
     * Created and registered in init, and unregistered in onDestroy; the null check there covers a
     * create that failed before registration.
     */
    private SteelyardBroadcast steelyardBroadcast;
    public SortingBasketDialog sortingBasketDialog;
    public SortingBasketSpinnerAdapter sortingBasketSpinnerAdapter;
    /**
     * Basket whose tare is subtracted from scale readings; it stays null until a normal spinner
     * entry is selected, and while null no tare is applied.
     */
    private WarehouseSortingBasketBean currentSortingBasket;
    private NonWeighingProductDialog dialog;

    /**
     * Time of the last adapter refresh in milliseconds; it starts at 0, so the first reading
     * always refreshes.
     */
    private long lastUpdateTime = 0;
    /**
     * Backing list of the basket spinner adapter, which receives this same list, so it must be
     * changed in place and not reassigned.
     */
    public List<WarehouseSortingBasketBean> warehouseSortingBaskets = new ArrayList<>();

    /**
     * Receives the net weight in the display unit after every reading or basket change; postValue
     * lets the receiver thread publish and observers get it on the main thread.
     */
    public MutableLiveData<BigDecimal> actualValueLiveData = new MutableLiveData<>();

    /**
     * 第一级分类
     */
    protected String firstCategoryId;
    /**
     * 第二级分类
     */
    protected String subCategoryId;
    /**
     * 第三级分类
     */
    protected String thirdCategoryId;

    /**
     * Read from preferences in init with a default of 2, which the receiver treats as already in
     * kilograms.
     */
    protected int steelyardUnitType;//电子秤单位
    protected int steelyardShowUnitType;//秤界面显示单位

    /**
     * These four lists are cleared and refilled from the intent extra on each onResume, so they
     * always mirror the latest batch.
     */
    protected List<String> sortingIds = new ArrayList<>();
    protected List<String> productSkuIds = new ArrayList<>();
    protected List<SortingItemParam.Customer> allCustomers = new ArrayList<>();
    /**
     * Filled with the same entries as allCustomers when loaded, so a subclass can narrow it while
     * allCustomers keeps the full set.
     */
    protected List<SortingItemParam.Customer> customers = new ArrayList<>();
    /**
     * 客户分组集合
     */
    protected List<CustomerGroupBean.ResultListBean> customerGroups = new ArrayList<>();
    /**
     * Spinner labels; each index must line up with customerGroups, because a selection position is
     * used to index that list.
     */
    protected List<String> customerGroupStr = new ArrayList<>();
    protected ArrayAdapter<String> customerGroupAdapter;

    protected SortingStatusEnum sortingStatus;
    protected Boolean needZero;
    protected CustomerGroupBean.ResultListBean customerGroup;

    @BindView(R.id.sp_customer_group)
    Spinner spCustomerGroup;

    /**
     * Swallows the first selection callback, which a Spinner fires when its adapter is first laid
     * out, so opening the screen does not reload data.
     */
    private boolean isInitCustomerGroupSpinner = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.context = this;
        // init binds spinners to views, so the subclass must have bound its layout views before
        // this call.
        init();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so returning to the screen picks up a changed intent.
        getIntentData();
    }

    private void init() {
        // 传递重量数据的广播接收器
        initSteelyardBroadcast();
        initCustomerGroupSpinner();
        steelyardShowUnitType = SharePreferenceUtil.getInstance(this).getIntValue("SP_STEELYARD_SHOW_UNIT_TYPE", 2);
        steelyardUnitType = SharePreferenceUtil.getInstance(this).getIntValue("SP_STEELYARD_UNIT_TYPE", 2);
    }

    private void getIntentData() {
        //传递到分拣批次到本类，用来查询本类数据
        Serializable serializable = getIntent().getExtras().getSerializable("sortingWebParam");
        SortingWebParam sortingWebParam = null;
        if (serializable != null) {
            sortingWebParam = (SortingWebParam) serializable;
        }
        // When the extra is absent the lists keep their previous contents instead of being
        // cleared.
        if (sortingWebParam != null) {
            sortingIds.clear();
            productSkuIds.clear();
            allCustomers.clear();
            customers.clear();

            List<SortingItemParam> sortingItemParams = sortingWebParam.getSortingItemParams();
            if (CollectionUtil.isNotEmpty(sortingItemParams)) {
                // One sorting id per item, in item order; duplicates are kept.
                List<String> collect = ListUtil.convertKeyList(sortingItemParams, SortingItemParam::getSortingId);
                if (CollectionUtil.isNotEmpty(collect)) {
                    sortingIds.addAll(collect);
                }

                sortingItemParams.forEach(s -> {
                    if (CollectionUtil.isNotEmpty(s.getProductSkuIds())) {
                        productSkuIds.addAll(s.getProductSkuIds());
                    }
                });

                sortingItemParams.forEach(s -> {
                    if (CollectionUtil.isNotEmpty(s.getCustomers())) {
                        allCustomers.addAll(s.getCustomers());
                        customers.addAll(s.getCustomers());
                    }
                });
            }
        }
    }

    /**
     * Merges entries that share a customer id into the first one seen, summing count and
     * finishCount, and keeps first-seen order through LinkedHashMap. For example, A(count 2,
     * finished 1) and A(count 3, finished 0) become one A(count 5, finished 1). The first object
     * is changed in place, so any list that holds it sees the summed totals.
     */
    private Map<String, SortingItemParam.Customer> buildCustomer(List<SortingItemParam.Customer> allCustomers) {
        Map<String, SortingItemParam.Customer> map = new LinkedHashMap<>();
        for (SortingItemParam.Customer customer : allCustomers) {
            SortingItemParam.Customer customer1 = map.get(customer.getCustomerId());
            if (customer1 == null) {
                map.put(customer.getCustomerId(), customer);
            } else {
                customer1.setCount(customer1.getCount() + customer.getCount());
                customer1.setFinishCount(customer1.getFinishCount() + customer.getFinishCount());
            }
        }
        return map;
    }

    private void initCustomerGroupSpinner() {
        customerGroupAdapter = new ArrayAdapter<>(this, R.layout.item_select, customerGroupStr);
        customerGroupAdapter.setDropDownViewResource(R.layout.item_drop);
        spCustomerGroup.setAdapter(customerGroupAdapter);
        spCustomerGroup.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long l) {
                if (isInitCustomerGroupSpinner) {
                    isInitCustomerGroupSpinner = false;
                    return;
                }
                // Position indexes customerGroups directly, so that list and customerGroupStr must
                // have the same order and length.
                customerGroup = customerGroups.get(position);
                getData();
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });
    }

    /**
     * Reloads the subclass's list: products for SortingProductActivity, customers for
     * SortingCustomerActivity.
     */
    private void getData() {
        if (context instanceof SortingProductActivity) {
            ((SortingProductActivity) context).refreshData();
        }
        if (context instanceof SortingCustomerActivity) {
            ((SortingCustomerActivity) context).searchCustomer();
        }
    }

    /**
     * 获取广播数据
     */
    private void initSteelyardBroadcast() {
        steelyardBroadcast = new SteelyardBroadcast();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("STEELYARD_BROADCAST_ACTION");
        // Not exported, so only broadcasts sent from within this app reach the receiver.
        ContextCompat.registerReceiver(this, steelyardBroadcast, intentFilter, ContextCompat.RECEIVER_NOT_EXPORTED);
    }

    public class SteelyardBroadcast extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // The reading arrives as text in VALUE; MATCH_DATA flags a reading the sender could
            // not match.
            String value = intent.getStringExtra("VALUE");
            String matchData = intent.getStringExtra("MATCH_DATA");
            updateValue(value, matchData);
        }

        private void updateValue(String value, String matchData) {
            // Readings flagged matcher_error, blank or whitespace-only values, and text BigDecimal
            // cannot parse are all dropped without changing the display.
            if ("matcher_error".equals(matchData)) {
                return;
            }
            if ((StringUtils.isEmpty(value) || !StringUtils.isNotEmpty(value.trim())))
                return;
            BigDecimal reading;
            try {
                reading = new BigDecimal(value.trim());
            } catch (NumberFormatException e) {
                return;
            }
            // Converts the reading to kilograms by scale unit: type 1 divides by 2 (10 becomes 5),
            // type 2 is used as is, and type 3 divides by 1.65 (3.3 becomes 2). Any other type
            // leaves weightValue unchanged but still redraws.
            if (steelyardUnitType == 1) {
                weightValue = NumberUtil.divide(reading, new BigDecimal(2));
            } else if (steelyardUnitType == 2) {
                weightValue = reading;
            }else if (steelyardUnitType == 3) {
                weightValue = NumberUtil.divide(reading, new BigDecimal("1.65"));
            }
            handleWeight();
            // The weight text updates on every reading, while the list refresh below is throttled.
            updateSortingAdapter();
        }
    }

    /**
     * Subclasses call this once warehouseSortingBaskets exists; it wires selection and the edit
     * buttons of the spinner rows.
     */
    protected void initSortingBasketAdapter() {
        sortingBasketSpinnerAdapter = new SortingBasketSpinnerAdapter(this, warehouseSortingBaskets);
        spSortingBasket.setAdapter(sortingBasketSpinnerAdapter);
        spSortingBasket.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                WarehouseSortingBasketBean basketBean = warehouseSortingBaskets.get(i);
                if (basketBean == null) {
                    return;
                }

                // A type 1 entry is the add-basket row. Selection returns to index 0 so that row
                // never stays selected, and a null basket opens the dialog in add mode.
                if (basketBean.getType() == 1) {
                    // 点击了添加选项，弹出添加框
                    spSortingBasket.setSelection(0);
                    showSortingBasketDialog(null);
                } else {
                    // 点击了正常选项
                    for (WarehouseSortingBasketBean warehouseSortingBasket : warehouseSortingBaskets) {
                        warehouseSortingBasket.setChoose(false);
                    }
                    basketBean.setChoose(true);
                    BaseSortingActivity.this.updateBasketResult(basketBean);
                }

            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        // Edit opens the same dialog filled with the existing basket, which has an id, so confirm
        // takes the update path.
        sortingBasketSpinnerAdapter.setOnEditClickListener(sortingBasket -> showSortingBasketDialog(sortingBasket));
    }


    /**
     * 添加或修改分拣筐对话框
     */
    private void showSortingBasketDialog(WarehouseSortingBasketBean sortingBasket) {
        // 弹出添加框
        sortingBasketDialog = new SortingBasketDialog(this, sortingBasket, R.style.dialogWindowAnim_Transparent);
        sortingBasketDialog.show();
        // A basket with no id is new and is saved; one with an id is updated. A null result does
        // nothing.
        sortingBasketDialog.setOnConfirmClickListener(warehouseSortingBasket -> {
            if (warehouseSortingBasket == null) {
                return;
            }
            if (StringUtils.isEmpty(warehouseSortingBasket.getSortingBasketId())) {
                // 添加
                if (this instanceof SortingProductActivity) {
                    ((SortingProductActivity) this).presenter.saveSortingBasket(warehouseSortingBasket);
                }
                if (this instanceof SortingCustomerActivity) {
                    ((SortingCustomerActivity) this).presenter.saveSortingBasket(warehouseSortingBasket);
                }
            } else {
                // 修改
                if (this instanceof SortingProductActivity) {
                    ((SortingProductActivity) this).presenter.updateSortingBasket(warehouseSortingBasket);
                }
                if (this instanceof SortingCustomerActivity) {
                    ((SortingCustomerActivity) this).presenter.updateSortingBasket(warehouseSortingBasket);
                }
            }
        });
        sortingBasketDialog.setOnDeleteClickListener(sortingBasketId -> {
            // Delete needs a non-empty id, so baskets that were never saved cannot be deleted.
            if (StringUtils.isEmpty(sortingBasketId)) {
                return;
            }
            if (this instanceof SortingProductActivity) {
                ((SortingProductActivity) this).presenter.deleteSortingBasket(sortingBasketId);
            }

            if (this instanceof SortingCustomerActivity) {
                ((SortingCustomerActivity) this).presenter.deleteSortingBasket(sortingBasketId);
            }
        });
    }

    /**
     * Requests the category tree for the current batch only, with every other filter left null;
     * the result is expected back through handleProductCategoryData.
     */
    protected void getCategory() {
        List<String> sortingIds = this.sortingIds;
        if (this instanceof SortingProductActivity) {
            ((SortingProductActivity) this).presenter.listSortingProdCategory(sortingIds, null, null, null, null);
        }
        if (this instanceof SortingCustomerActivity) {
            ((SortingCustomerActivity) this).presenter.listSortingProdCategory(sortingIds, null, null, null, null);
        }
    }

    protected void handleProductCategoryData(List<SortingProdCategoryBean> data) {
        // Cleared even when data is empty, so a failed or empty load resets the shared tree and
        // the title falls back to all categories.
        sortingProdCategoryList.clear();
        if (CollectionUtil.isNotEmpty(data)) {
            sortingProdCategoryList.addAll(data);
        }
    }

    /**
     * Switching baskets recomputes the tare right away, without waiting for the next scale
     * reading.
     */
    private void updateBasketResult(WarehouseSortingBasketBean warehouseSortingBasket) {
        currentSortingBasket = warehouseSortingBasket;
        handleWeight();
    }

    protected void showCustomerSortingFinishDialog(Context activity, String name){
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(activity, R.style.AlertDialogStyle)
                .setTitle("提示")
                .setMessage("客户:" + name + "所有商品已经分拣完成!")
                .setNegativeButton("知道了", null);
        alertDialog.show();
    }

    /**
     * Rejects a customer whose status is not 0 (unsorted), and rejects a quantity that is not
     * greater than zero unless canZero allows zero.
     */
    protected boolean validData(SortingParam sortingParam) {
        if (sortingParam.statusId != 0) {
            ToastUtils.show("不是未分拣客户");
            return false;
        }

        if (!sortingParam.canZero && !NumberUtil.isGtZero(sortingParam.actualQuantity)) {
            ToastUtils.show("分拣数值不能为空");
            return false;
        }
        if (sortingParam.sortingWay == SortingWayEnum.APPEND) {
        }
        return true;
    }

    /**
     * Dialog for products sorted by count instead of weight; it is prefilled with the planned
     * quantity, and the result is saved through the subclass's saveData.
     */
    protected void showNonWeighingProductDialog(NonWeighingProductDialogParam param) {
        // Kept in a field so the listener lambdas below read and dismiss this same instance.
        dialog = new NonWeighingProductDialog(this);
        dialog.setTitle("确认商品数量");
        dialog.setProductName(param.productName);
        dialog.setValue(param.plannedQuantity.toString());
        dialog.setUnit(param.sortingUnit);
        dialog.setConfirmListener(view -> {
            String value = dialog.getValue();
            if (StringUtils.isEmpty(value)) {
                ToastUtils.show("请输入需要分拣的值");
                return;
            }
            BigDecimal actualQuantity;
            try {
                actualQuantity = new BigDecimal(value.trim());
            } catch (NumberFormatException e) {
                ToastUtils.show("请输入合法的数据");
                return;
            }
            // Zero passes here; a negative value is refused.
            if (actualQuantity.compareTo(BigDecimal.ZERO) < 0) {
                ToastUtils.show("重量不能小于0");
                return;
            }
            SortingParam sortingParam = new SortingParam();
            sortingParam.actualQuantity = actualQuantity;
            // The entered quantity in sorting units is divided by the conversion multiple to get
            // the SKU quantity; for example, 10 with a multiple of 2 gives 5.
            sortingParam.skuActualQuantity = NumberUtil.divide(actualQuantity, param.matrixingMultiple);
            sortingParam.plannedQuantity = param.plannedQuantity;
            sortingParam.sortingProdId = param.sortingProdId;
            sortingParam.sortingProductSkuId = param.sortingProductSkuId;
            sortingParam.isWeight = param.isWeigh;
            if (this instanceof SortingProductActivity) {
                ((SortingProductActivity) this).saveData(sortingParam);
            }
            if (this instanceof SortingCustomerActivity) {
                ((SortingCustomerActivity) this).saveData(sortingParam);
            }
            // The dialog closes only after a valid value has been handed to saveData; invalid
            // input leaves it open.
            dialog.dismiss();
        });
        dialog.setCancelListener(view -> {
            dialog.dismiss();
            SystemUtil.closeSoftInput(this);
        });

        dialog.show();
        // Called after show so the keyboard opens for the dialog's input.
        SystemUtil.showOrCloseSoftInput(this);

    }

    @Override
    protected void onDestroy() {
        if (steelyardBroadcast != null) {
            // Unregistered before super.onDestroy so the receiver cannot call into a destroyed
            // activity.
            unregisterReceiver(steelyardBroadcast);
        }
        try {
            super.onDestroy();
        } catch (Exception e) {
        }
    }

    /**
     * 刷新适配器数据的方法
     */
    public void updateSortingAdapter() {
        notifyDataSetChanged();
    }

    /**
     * 降低适配器刷新频率
     */
    private void notifyDataSetChanged() {
        // Refreshes the list at most once per second, measured from the last refresh. Readings at
        // 0, 400 and 1200 ms, for example, refresh at 0 and 1200, and the 400 ms reading only
        // updates the weight text.
        if (System.currentTimeMillis() - lastUpdateTime > 1000) {
            lastUpdateTime = System.currentTimeMillis();
            if (context instanceof SortingProductActivity) {
                ((SortingProductActivity) context).customerAdapter.notifyDataSetChangedCustom();
            } else if (context instanceof SortingCustomerActivity) {
                ((SortingCustomerActivity) context).productAdapter.notifyDataSetChanged();
            }

        }
    }

    /**
     * Computes the basket tare into basketWeightValue, then redraws. A tare is used only when the
     * basket has a non-blank id and a weight above zero; otherwise the tare is zero and the label
     * reads 读数.
     */
    public void handleWeight() {
        boolean chooseSortingBasket = false;
        if (currentSortingBasket != null) {
            // 选中了箱子
            if (StringUtils.isNotBlank(currentSortingBasket.getSortingBasketId()) && NumberUtil.isGt(currentSortingBasket.getWeight(), BigDecimal.ZERO)) {
                chooseSortingBasket = true;
                // tvCount must hold a plain integer, or parseInt throws; it is the number of
                // baskets the tare is multiplied by.
                int count = Integer.parseInt(tvCount.getText().toString());
                // Weight type 0 halves the stored basket weight before multiplying by the count,
                // and type 1 uses it as is. With weight 1.0 and count 3, type 0 gives 1.5 and type
                // 1 gives 3. Other types leave the previous tare in place.
                if (currentSortingBasket.getWeightTypeId() == 0) {
                    basketWeightValue = NumberUtil.multiply(sortingWeighSkuDecimalPlace, NumberUtil.divide(sortingWeighSkuDecimalPlace, currentSortingBasket.getWeight(), new BigDecimal(2)), new BigDecimal(count));
                } else if (currentSortingBasket.getWeightTypeId() == 1) {
                    basketWeightValue = NumberUtil.multiply(sortingWeighSkuDecimalPlace, currentSortingBasket.getWeight(), new BigDecimal(count));
                }
            } else {
                basketWeightValue = BigDecimal.ZERO;
            }
        } else {
            basketWeightValue = BigDecimal.ZERO;
        }
        updateShowWeightView(chooseSortingBasket);
    }

    /**
     * Net weight is the kilogram reading minus the tare, scaled by the display unit: ×1 for type 2
     * (公斤), ×2 for type 1 (斤), ×1.65 for type 3 (司马斤) and ×2.20 for type 4 (磅). For example, a 5
     * kg reading with a 0.5 kg tare shows 9 in 斤. Any other type leaves the text unchanged and
     * publishes zero.
     */
    private void updateShowWeightView(boolean chooseSortingBasket) {
        BigDecimal actualValue = BigDecimal.ZERO; //实际值
        if (steelyardShowUnitType == 2) {
            BigDecimal subtract = NumberUtil.subtract(weightValue, basketWeightValue);
            actualValue = NumberUtil.changeScale(sortingWeighSkuDecimalPlace, subtract);
            tvWeightValue.setText((!chooseSortingBasket ? "读数:" : "净重:") + actualValue + "公斤");
        } else if (steelyardShowUnitType == 1) {
            BigDecimal weight = NumberUtil.multiply(NumberUtil.subtract(weightValue, basketWeightValue), new BigDecimal(2));
             actualValue = NumberUtil.changeScale(sortingWeighSkuDecimalPlace, weight);
            tvWeightValue.setText((!chooseSortingBasket ? "读数:" : "净重:") + actualValue + "斤");
        }else if (steelyardShowUnitType == 3) {
            BigDecimal weight = NumberUtil.multiply(NumberUtil.subtract(weightValue, basketWeightValue), new BigDecimal("1.65"));
            actualValue = NumberUtil.changeScale(sortingWeighSkuDecimalPlace, weight);
            tvWeightValue.setText((!chooseSortingBasket ? "读数:" : "净重:") + actualValue + "司马斤");
        } else if (steelyardShowUnitType == 4) {
            BigDecimal weight = NumberUtil.multiply(NumberUtil.subtract(weightValue, basketWeightValue), new BigDecimal("2.20"));
            actualValue = NumberUtil.changeScale(sortingWeighSkuDecimalPlace, weight);
            tvWeightValue.setText((!chooseSortingBasket ? "读数:" : "净重:") + actualValue + "磅");
        }

        // The tare row is shown only when a valid basket is chosen; it is displayed in 公斤 for
        // display type 2 and doubled into 斤 for every other type.
        if (chooseSortingBasket) {
            llSortingBasket.setVisibility(View.VISIBLE);
            if (steelyardShowUnitType == 2) {
                tvSortingBasket.setText(basketWeightValue + "公斤");
            } else {
                tvSortingBasket.setText(NumberUtil.multiply(basketWeightValue, new BigDecimal(2)) + "斤");
            }
        } else {
            llSortingBasket.setVisibility(View.GONE);
        }

        //实际值改变并通知观察者
        actualValueLiveData.postValue(actualValue);

    }


    /**
     * Builds the category title from the first top-level item that gives any text: its name if
     * checked, then "/" and its first checked child's name. Nothing after that item is read. The
     * number of checked second-level categories across the whole tree is then appended. For
     * example, Veg checked with its child Leafy checked, and three children checked in all, gives
     * "Veg/Leafy 3". A checked child can appear without its parent, and when nothing is checked
     * the title is the all-categories string.
     */
    protected String getCategoryTitle() {
        StringBuilder stringBuilder = new StringBuilder();
        if (CollectionUtil.isEmpty(sortingProdCategoryList)) {
            return getString(R.string.all_category);
        }

        for (SortingProdCategoryBean item : sortingProdCategoryList) {
            if (item.isCheck()) {
                stringBuilder.append(item.getCategoryName());
            }

            if (CollectionUtil.isNotEmpty(item.getChildren())) {
                List<SortingProdCategoryBean> children = item.getChildren();
                for (SortingProdCategoryBean child : children) {
                    if (child.isCheck()) {
                        if (stringBuilder.length() > 0) {
                            stringBuilder.append("/");
                        }
                        stringBuilder.append(child.getCategoryName());
                        break;
                    }
                }
            }

            if (stringBuilder.length() > 0) {
                break;
            }

        }

        if (stringBuilder.length() == 0) {
            return getString(R.string.all_category);
        }

        List<String> subCategoryIds = getSecondCategoryId();

        if (CollectionUtil.isNotEmpty(subCategoryIds)) {
            stringBuilder.append(" ").append(subCategoryIds.size());
        }


        return stringBuilder.toString();
    }

    /**
     * Returns null when the tree is empty and an empty list when nothing is checked, so callers
     * can tell "no tree" apart from "no filter".
     */
    protected List<String> getFirstCategoryId() {
        if (CollectionUtil.isEmpty(sortingProdCategoryList)) {
            return null;
        }

        List<String> categoryIds = new ArrayList<>();
        for (SortingProdCategoryBean item : sortingProdCategoryList) {
            if (item.isCheck()) {
                categoryIds.add(item.getProductCategoryId());
            }
        }

        return categoryIds;
    }

    /**
     * Collects every checked child of every top-level item, whether or not the parent is checked;
     * empty and null cases match getFirstCategoryId.
     */
    protected List<String> getSecondCategoryId() {
        if (CollectionUtil.isEmpty(sortingProdCategoryList)) {
            return null;
        }

        List<String> categoryIds = new ArrayList<>();
        for (SortingProdCategoryBean item : sortingProdCategoryList) {
            if (CollectionUtil.isEmpty(item.getChildren())) {
                continue;
            }
            for (SortingProdCategoryBean child : item.getChildren()) {
                if (child.isCheck()) {
                    categoryIds.add(child.getProductCategoryId());
                }
            }
        }

        return categoryIds;
    }

    /**
     * APPEND in the param always wins. Otherwise a partly finished status gives REPEATEDLY, a
     * request that completes sorting gives SINGLE, and any other case also gives REPEATEDLY.
     */
    protected SortingWayEnum getSortingWay(SortingStatusEnum sortingStatus, SortingParam sortingParam) {
        if (SortingWayEnum.APPEND == sortingParam.sortingWay) {
            return SortingWayEnum.APPEND;
        } else {
            if (SortingStatusEnum.PARTLY_FINISHED == sortingStatus) {
                // 客户是部分分拣的时候，再次录入数值
                return SortingWayEnum.REPEATEDLY;
            } else if (sortingParam.sortingComplete) {
                // 直接分拣完成单个商品
                return SortingWayEnum.SINGLE;
            } else {
                // 直接修改单个商品的数值
                return SortingWayEnum.REPEATEDLY;
            }
        }
    }


    /**
     * Pairs a sorting product id with the quantity sorted for it.
     */
    static class MultiSortingParam {
        private String sortingProdId;
        private BigDecimal actualQuantity;

        public String getSortingProdId() {
            return sortingProdId;
        }

        public void setSortingProdId(String sortingProdId) {
            this.sortingProdId = sortingProdId;
        }

        public BigDecimal getActualQuantity() {
            return actualQuantity;
        }

        public void setActualQuantity(BigDecimal actualQuantity) {
            this.actualQuantity = actualQuantity;
        }
    }


    /**
     * Input for showNonWeighingProductDialog; plannedQuantity fills the input, sortingUnit is the
     * unit label, and matrixingMultiple is the divisor used to get the SKU quantity.
     */
    class NonWeighingProductDialogParam {
        public String sortingProductSkuId;
        public String productName;
        public String sortingUnit;
        public BigDecimal plannedQuantity;
        public String sortingProdId;
        /**
         * Carried in the param, but the dialog code here never reads it.
         */
        public String lineId;
        public boolean isWeigh;
        public BigDecimal matrixingMultiple;
    }

}
