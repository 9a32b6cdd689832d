/*
 * Binds one row per customer order line of a single sorting product in a RecyclerView, and sends
 * row actions back to the hosting sorting screen. Display toggles are read from shared preferences
 * once, in the constructor. The product must be supplied through setProduct before the first bind.
 * onBindViewHolder formats the name, quantities, remark and delivery basket, then updateByStatus
 * restyles the row as finished or pending. A tap on the row goes to onItemClickListener, the
 * operation button opens OperationDialog, and the input button opens a numeric keyboard popup
 * whose confirm and append callbacks save through SortingProductActivity.
 */
package com.calmeria.ouryue.farmersorder.module.order.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.calmeria.ouryue.commonlibrary.utils.CollectionUtil;
import com.calmeria.ouryue.commonlibrary.utils.MapUtil;
import com.calmeria.ouryue.commonlibrary.utils.NumberUtil;
import com.calmeria.ouryue.farmersorder.R;
import com.calmeria.ouryue.farmersorder.base.BaseActivity;
import com.calmeria.ouryue.farmersorder.component.utils.SharePreferenceUtils;
import com.calmeria.ouryue.farmersorder.module.order.activity.SortingProductActivity;
import com.calmeria.ouryue.farmersorder.module.order.dialog.OperationDialog;
import com.calmeria.ouryue.farmersorder.module.order.domain.NumKeyBoardPopupWindow;
import com.calmeria.ouryue.farmersorder.module.order.domain.SortingTaskDetailBean;
import com.calmeria.ouryue.farmersorder.module.order.domain.SortingTaskProductBean;
import com.calmeria.ouryue.farmersorder.module.order.enumeration.ProductSkuTypeEnum;
import com.calmeria.ouryue.farmersorder.module.order.enumeration.SortingInputTypeEnum;
import com.calmeria.ouryue.farmersorder.module.order.enumeration.SortingStatusEnum;
import com.calmeria.ouryue.farmersorder.module.order.enumeration.SortingWayEnum;
import com.calmeria.ouryue.farmersorder.module.order.param.AppendAndPartialSortingParam;
import com.calmeria.ouryue.farmersorder.module.order.param.NumKeyBoardPopupWindowParam;
import com.calmeria.ouryue.farmersorder.module.order.param.SortingParam;
import com.calmeria.ouryue.farmersorder.module.order.utils.SortingUtils;
import com.geekdroid.common.uitls.SharePreferenceUtil;
import com.geekdroid.common.uitls.ToastUtils;

import java.math.BigDecimal;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

/**
 * 任务客户信息adapter
 */

public class SortingTaskProductCustomerAdapter extends RecyclerView.Adapter<SortingTaskProductCustomerAdapter.ViewHolder> {

    /**
     * Holds the most recently created keyboard popup; each tap on an input button replaces it with
     * a new instance.
     */
    public NumKeyBoardPopupWindow numKeyBoardPopupWindow;

    /**
     * Set only by initData from the preference values, so a later change to the preference is not
     * seen by an adapter that already exists.
     */
    private boolean isOpenBasket = false;
    private boolean isOpenCustomerCode = false;

    /**
     * Stays ZERO until setCurrentWeight is called; it is only stored and returned here.
     */
    private BigDecimal currentWeight = BigDecimal.ZERO;
    private BaseActivity context;
    /**
     * 任务商品信息
     */
    private SortingTaskProductBean product;
    /**
     * 任务客户信息
     */
    private SortingTaskDetailBean.CustomerBean customer;
    /**
     * 任务客户信息
     */
    private List<SortingTaskProductBean.ProductsBean> customers;

    /**
     * Boxed flag from SharePreferenceUtils, unboxed in onBindViewHolder when the delivery basket
     * visibility is chosen.
     */
    private Boolean openDeliveryBasket;

    /**
     * item点击事件
     */
    private OnItemClickListener onItemClickListener;
    /**
     * 重置点击事件
     */
    private OnResetClickListener onResetClickListener;

    /**
     * Keeps the caller's list reference, so notifyDataSetChangedCustom changes that same list in
     * place; context must be assigned before initData, because initData reads preferences through
     * it.
     */
    public SortingTaskProductCustomerAdapter(BaseActivity context, List<SortingTaskProductBean.ProductsBean> customers) {
        this.context = context;
        this.customers = customers;
        initData();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_sorting_task_product_customer, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // This local customer is the row's order line and shadows the adapter's customer field,
        // which binding never reads.
        SortingTaskProductBean.ProductsBean customer = customers.get(position);

        // Reads the product field, so setProduct must have been called before the RecyclerView
        // binds any row.
        if (product.getWeigh()) {
            holder.tvIsWeigh.setText("称重");
            holder.tvIsWeigh.setBackgroundResource(R.drawable.bg_no_small_green_unpress);
        } else {
            holder.tvIsWeigh.setText("非称重");
            holder.tvIsWeigh.setBackgroundResource(R.drawable.bg_no_small_orange_unpress);
        }

        //客户名称
        if (StringUtils.isNotEmpty(customer.getCustomer().getCustomerCode()) && isOpenCustomerCode) {
            holder.tvCustomerName.setText(customer.getCustomer().getCustomerName() + "-" + customer.getCustomer().getCustomerCode());
        } else {
            holder.tvCustomerName.setText(customer.getCustomer().getCustomerName());
        }

        // The basket suffix is added to whatever the previous step wrote, e.g. "A-001" with basket
        // 3 becomes "A-001#3".
        if (isOpenBasket) {
            holder.tvCustomerName.setText(holder.tvCustomerName.getText() + "#" + customer.getBasket());
        } else {
            holder.tvCustomerName.setText(holder.tvCustomerName.getText());
        }

        //客户订货量
        holder.tvPlannedQuantity.setText(customer.getPlannedQuantity() + customer.getSortingUnit());

        // Both quantity views get the same text; the llDefaultQuantity/llQuantity visibility below
        // decides which one the user sees.
        holder.tvDefaultPlannedQuantity.setText(customer.getPlannedQuantity() + customer.getSortingUnit());

        // With a multiple of one, only auxiliary SKUs show the converted order quantity. Any other
        // multiple always shows it as planned quantity divided by the multiple plus the product
        // unit, e.g. planned 10 with multiple 2 shows 5 followed by the product unit, formatted as
        // NumberUtil.divide returns it.
        if (NumberUtil.isEq(product.getMatrixingMultiple(), BigDecimal.ONE)) {
            ProductSkuTypeEnum productSkuTypeEnum = ProductSkuTypeEnum.convertEnum(product.getSkuTypeId());
            //辅销商品
            if (ProductSkuTypeEnum.AUXILIARY == productSkuTypeEnum) {
                holder.llDefaultQuantity.setVisibility(View.GONE);
                holder.llQuantity.setVisibility(View.VISIBLE);
                holder.tvOrderQuantity.setText(
                        NumberUtil.divide(customer.getPlannedQuantity(), product.getMatrixingMultiple()) +
                                product.getProductUnit());
            } else {
                holder.llDefaultQuantity.setVisibility(View.VISIBLE);
                holder.llQuantity.setVisibility(View.GONE);
            }
        }else {

            holder.llDefaultQuantity.setVisibility(View.GONE);
            holder.llQuantity.setVisibility(View.VISIBLE);
            holder.tvOrderQuantity.setText(
                    NumberUtil.divide(customer.getPlannedQuantity(), product.getMatrixingMultiple()) +
                            product.getProductUnit());
        }

        // The status is resolved here but applied last, through updateByStatus, so its colors
        // override anything set earlier in this method.
        SortingStatusEnum sortingStatus = SortingStatusEnum.convertEnum(customer.getStatusId());

        if (StringUtils.isNotEmpty(customer.getRemark())) {
            holder.tvRemark.setVisibility(View.VISIBLE);
            holder.tvRemark.setText("备注:" + customer.getRemark());
        } else {
            holder.tvRemark.setVisibility(View.GONE);
        }

        // Listeners are set again on every bind so the captured customer and position belong to
        // the row currently shown in this recycled holder; the activity's last-update time is
        // stamped before the listener runs.
        holder.rlWeighting.setOnClickListener(v -> {
            ((SortingProductActivity) context).setLastUpdateTime(System.currentTimeMillis());
            onItemClickListener.onItemClick(customer, position);
        });

        holder.tvOperation.setOnClickListener(v -> {
            showOperationDialog(customer);
        });

        holder.tvInput.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showNumKeyBoardDialog(v, customer);
            }
        });

        // Visibility follows the preference first and is then forced to GONE when the line has no
        // delivery basket text. In that case the old text is left in place but hidden.
        holder.tvDeliveryBasket.setVisibility(openDeliveryBasket?View.VISIBLE:View.GONE);
        if (StringUtils.isNotEmpty(customer.getDeliveryBasket())) {
            holder.tvDeliveryBasket.setText(customer.getDeliveryBasket());
        }else {
            holder.tvDeliveryBasket.setVisibility(View.GONE);
        }

        // Passes the adapter's product field so the status styling works with the same product as
        // the rest of the bind.
        updateByStatus(holder, sortingStatus, product, customer);
    }

    /**
     * 显示键盘dialog
     */
    private void showNumKeyBoardDialog(View view, SortingTaskProductBean.ProductsBean customer) {

        // The popup asks for a weight; its width is six times the tapped view's width, and the
        // multiple switch appears only when the product's multiple is not one.
        NumKeyBoardPopupWindowParam numKeyBoardPopupWindowParam = new NumKeyBoardPopupWindowParam();
        numKeyBoardPopupWindowParam.context = context;
        numKeyBoardPopupWindowParam.isShowInput = true;
        numKeyBoardPopupWindowParam.hint = "请输入重量";
        numKeyBoardPopupWindowParam.width = view.getWidth() * 6;
        numKeyBoardPopupWindowParam.numType = 0;
        numKeyBoardPopupWindowParam.sortingUnitId = product.getSortingUnitId();
        numKeyBoardPopupWindowParam.multiple = product.getMatrixingMultiple();
        numKeyBoardPopupWindowParam.isShowMultipleSwitchButton = !NumberUtil.isEq(product.getMatrixingMultiple(), BigDecimal.ONE);
        numKeyBoardPopupWindow = new NumKeyBoardPopupWindow(numKeyBoardPopupWindowParam);
        if (!numKeyBoardPopupWindow.isShowing()) {
            numKeyBoardPopupWindow.showAsDropDown(view, -50, -100);
        }
        // Confirm acts only when the host is a SortingProductActivity and the line is non-null,
        // and hands the line's sortingProdId and the typed value to saveShortageOrInput.
        numKeyBoardPopupWindow.setOnConfirmClickListener((numKeyBoardPopupWindow1, sortingValue) -> {
            if (context instanceof SortingProductActivity) {
                if (customer != null) {
                    SortingParam sortingParam = new SortingParam();
                    sortingParam.plannedQuantity = customer.getPlannedQuantity();
                    sortingParam.actualQuantity = sortingValue;
                    sortingParam.sortingProductSkuId = customer.getSortingProductSkuId();
                    sortingParam.sortingProdId = customer.getSortingProdId();
                    sortingParam.type = SortingInputTypeEnum.MANUAL_INPUT;
                    ((SortingProductActivity) context).saveShortageOrInput(customer.getSortingProdId(), sortingValue);
                }
            }
        });

        // Append copies the line's ids and planned, completed and unit values into an APPEND
        // request, builds a SortingParam from it, and stops without saving when handleSortingParam
        // returns null, because that method has already shown a toast.
        numKeyBoardPopupWindow.setOnAppendClickListener((numKeyBoardPopupWindow1, sortingValue) -> {
            if (context instanceof SortingProductActivity) {
                if (customer != null) {
                    AppendAndPartialSortingParam param = new AppendAndPartialSortingParam();
                    param.sortingWay = SortingWayEnum.APPEND;
                    param.sortingProdId = customer.getSortingProdId();
                    param.plannedQuantity = customer.getPlannedQuantity();
                    param.sortingProductSkuId = customer.getSortingProductSkuId();
                    param.completedQuantity = customer.getCompletedQuantity();
                    param.sortingUnitId = customer.getSortingUnitId();
                    param.sortingValue = sortingValue;
                    SortingParam sortingParam = handleSortingParam(param);
                    if (null == sortingParam) {
                        return;
                    }
                    ((SortingProductActivity) context).saveData(sortingParam);
                }
            }
        });
    }

    /**
     * 参数处理
     */
    private SortingParam handleSortingParam(AppendAndPartialSortingParam appendAndPartialSortingParam) {
        // Only non-APPEND requests are converted through SortingUtils, using the unit id, the
        // activity's basket weight and its decimal places; APPEND values pass through unchanged. A
        // result of zero or below shows a toast and returns null, e.g. 0 is rejected, while 1.5
        // becomes actualQuantity 1.5 together with the copied ids and quantities.
        SortingParam sortingParam = new SortingParam();
        BigDecimal sortingValue = appendAndPartialSortingParam.sortingValue;
        //进行转换
        if (appendAndPartialSortingParam.sortingWay != SortingWayEnum.APPEND) {
            sortingValue = SortingUtils.getQuantityByMatrixingMultiple(appendAndPartialSortingParam.sortingUnitId, appendAndPartialSortingParam.sortingValue, context.getBasketWeightValue(), context.getSortingWeighSkuDecimalPlace());
        }

        if (NumberUtil.isLtOrEq(sortingValue, BigDecimal.ZERO)) {
            ToastUtils.show("重量不能小于0");
            return null;
        }
        sortingParam.sortingWay = appendAndPartialSortingParam.sortingWay;
        sortingParam.actualQuantity = sortingValue;
        sortingParam.plannedQuantity = appendAndPartialSortingParam.plannedQuantity;
        sortingParam.sortingProdId = appendAndPartialSortingParam.sortingProdId;
        sortingParam.sortingProductSkuId = appendAndPartialSortingParam.sortingProductSkuId;
        sortingParam.completeQuantity = appendAndPartialSortingParam.completedQuantity;
        sortingParam.sortingComplete = appendAndPartialSortingParam.sortingComplete;
        return sortingParam;
    }

    /**
     * 根据分拣状态更新视图
     */
    private void updateByStatus(ViewHolder holder, SortingStatusEnum sortingStatus, SortingTaskProductBean product, SortingTaskProductBean.ProductsBean customer) {
        // Finished rows show the weight line, hide the partial-sorting and range views, and switch
        // to the primary background with light text.
        if (SortingStatusEnum.FINISHED == sortingStatus) {
            holder.llWeightValue.setVisibility(View.VISIBLE);
            holder.tvPartialSorting.setVisibility(View.GONE);
            holder.tvSortingRangePercentage.setVisibility(View.GONE);
            holder.rlWeighting.setBackgroundColor(ContextCompat.getColor(context, R.color.primary_color));
            holder.tvDeliveryBasket.setTextColor(ContextCompat.getColor(context, R.color.blockBgColor));
            changeTextColor(holder, ContextCompat.getColor(context, R.color.blockBgColor));
            // A completed quantity above zero is shown as "已分拣:" plus the quantity and sorting
            // unit. Anything else is displayed as a shortage, with a light gray background and
            // white text.
            if (NumberUtil.isGtZero(customer.getCompletedQuantity())) {
                holder.rlWeighting.setBackgroundColor(ContextCompat.getColor(context, R.color.primary_color));
                holder.tvWeightValue.setText("已分拣:" + customer.getCompletedQuantity().toString() + customer.getSortingUnit());
                holder.tvWeightValue.setTextColor(ContextCompat.getColor(context, R.color.blockBgColor));
                holder.tvArrow.setVisibility(View.GONE);

            } else {
                holder.rlWeighting.setBackgroundColor(ContextCompat.getColor(context, R.color.light_gray));
                holder.tvWeightValue.setText("已分拣:缺货");
                holder.tvArrow.setVisibility(View.GONE);
                holder.tvWeightValue.setTextColor(ContextCompat.getColor(context, R.color.pure_white));
            }
        } else {
            // Every non-finished status shares this pending style: input button visible, weight
            // line hidden, white background and subtitle-colored text.
            holder.tvInput.setVisibility(View.VISIBLE);
            holder.llWeightValue.setVisibility(View.GONE);
            holder.tvPartialSorting.setVisibility(View.GONE);
            holder.tvDeliveryBasket.setTextColor(ContextCompat.getColor(context, R.color.subTitleFontColor));
            holder.tvSortingRangePercentage.setVisibility(View.GONE);
            holder.rlWeighting.setBackgroundColor(ContextCompat.getColor(context, R.color.pure_white));
            changeTextColor(holder, ContextCompat.getColor(context, R.color.subTitleFontColor));
        }
    }

    /**
     * 显示操作dialog
     */
    private void showOperationDialog(SortingTaskProductBean.ProductsBean customer) {
        // The dialog receives this adapter and the row's line so that its actions can work on
        // both.
        OperationDialog operationDialog = new OperationDialog(context, customer.getCustomer().getCustomerName());
        operationDialog.setCustomerAdapter(this);
        operationDialog.setCustomer(customer);
        operationDialog.show();
    }

    /**
     * 根据状态改变字体颜色
     */
    private void changeTextColor(ViewHolder holder, int color) {
        // Covers five text views; in the finished branch tvWeightValue is recolored again right
        // after this call.
        holder.tvPlannedQuantity.setTextColor(color);
        holder.tvDefaultPlannedQuantity.setTextColor(color);
        holder.tvCustomerName.setTextColor(color);
        holder.tvWeightValue.setTextColor(color);
        holder.tvOrderQuantity.setTextColor(color);
    }

    @Override
    public int getItemCount() {
        return customers.size();
    }

    public SortingTaskProductBean getProduct() {
        return product;
    }

    public void setProduct(SortingTaskProductBean product) {
        this.product = product;
    }

    public SortingTaskDetailBean.CustomerBean getCustomer() {
        return customer;
    }

    public void setCustomer(SortingTaskDetailBean.CustomerBean customer) {
        this.customer = customer;
    }

    /**
     * Looks up the child views once per inflated row so that binding does not call findViewById
     * again.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvCustomerName;
        TextView tvPlannedQuantity;
        TextView tvDefaultPlannedQuantity;
        TextView tvInput;
        TextView tvWeightValue;
        RelativeLayout rlWeighting;
        TextView tvIsWeigh;
        TextView tvRemark;
        TextView tvOperation;
        TextView tvPartialSorting;
        TextView tvOrderQuantity;
        TextView tvArrow;
        LinearLayout llWeightValue;
        TextView tvSortingRangePercentage;
        LinearLayout llDefaultQuantity;
        LinearLayout llQuantity;
        TextView tvCustomerProductName;
        TextView tvDeliveryBasket;

        public ViewHolder(View view) {
            super(view);
            tvCustomerName = view.findViewById(R.id.tv_customer_name);
            tvPlannedQuantity = view.findViewById(R.id.tv_planned_quantity);
            tvDefaultPlannedQuantity = view.findViewById(R.id.tv_default_planned_quantity);
            tvInput = view.findViewById(R.id.tv_input);
            tvWeightValue = view.findViewById(R.id.tv_weight_value);
            rlWeighting = view.findViewById(R.id.rl_weighting);
            tvIsWeigh = view.findViewById(R.id.tv_is_weigh);
            tvRemark = view.findViewById(R.id.tv_remark);
            tvOperation = view.findViewById(R.id.tv_operation);
            tvPartialSorting = view.findViewById(R.id.tv_partial_sorting);
            tvOrderQuantity = view.findViewById(R.id.tv_order_quantity);
            tvArrow = view.findViewById(R.id.tv_arrow);
            llWeightValue = view.findViewById(R.id.ll_weight_value);
            tvSortingRangePercentage = view.findViewById(R.id.tv_sorting_range_percentage);
            llDefaultQuantity = view.findViewById(R.id.ll_default_quantity);
            llQuantity = view.findViewById(R.id.ll_quantity);
            tvCustomerProductName = view.findViewById(R.id.tv_customer_product_name);
            tvDeliveryBasket = view.findViewById(R.id.tv_delivery_basket);

        }
    }

    /**
     * 初始化数据
     */
    private void initData() {
        // A stored value of 1 turns the basket suffix on; any other value, including the default 0
        // when the key is absent, turns it off.
        if (SharePreferenceUtil.getInstance(context).getIntValue("SP_OPEN_BASKET_VALUE", 0) == 1) {
            isOpenBasket = true;
        } else {
            isOpenBasket = false;
        }
        // Same rule as the basket flag: only the value 1 enables the customer-code suffix.
        if (SharePreferenceUtil.getInstance(context).getIntValue("SP_OPEN_CUSTOMER_CODE_VALUE", 0) == 1) {
            isOpenCustomerCode = true;
        } else {
            isOpenCustomerCode = false;
        }
        // Unlike the two flags above, this one comes from the app's own SharePreferenceUtils
        // helper rather than from SharePreferenceUtil.
        openDeliveryBasket = SharePreferenceUtils.getOpenDeliveryBasket();
    }

    /**
     * Rebuilds the shared list in place from the values of a map keyed by sortingProdId, then
     * redraws every row. The resulting order, and what happens to lines sharing an id, follow from
     * the map that MapUtil.convertMap returns. An empty or missing list is left alone, but
     * redrawing still happens.
     */
    public void notifyDataSetChangedCustom() {
        if (CollectionUtil.isNotEmpty(customers)) {
            Map tempMap = MapUtil.convertMap(customers, SortingTaskProductBean.ProductsBean::getSortingProdId);
            customers.clear();
            customers.addAll(tempMap.values());
        }
        notifyDataSetChanged();
    }

    public OnResetClickListener getOnResetClickListener() {
        return onResetClickListener;
    }

    public void setOnResetClickListener(OnResetClickListener onResetClickListener) {
        this.onResetClickListener = onResetClickListener;
    }

    public OnItemClickListener getOnItemClickListener() {
        return onItemClickListener;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public BigDecimal getCurrentWeight() {
        return currentWeight;
    }

    public void setCurrentWeight(BigDecimal currentWeight) {
        this.currentWeight = currentWeight;
    }

    /**
     * item点击事件
     */
    public interface OnItemClickListener {

        /**
         * Receives the tapped line and the adapter position captured when that row was last bound.
         */
        void onItemClick(SortingTaskProductBean.ProductsBean customer, Integer position);
    }

    /**
     * 重置点击事件
     */
    public interface OnResetClickListener {

        void onReset(String text);

    }
}
