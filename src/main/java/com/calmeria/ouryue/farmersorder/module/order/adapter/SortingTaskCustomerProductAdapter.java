/*
 * Binds each product of one customer's sorting task to a card in a RecyclerView and turns the
 * card's buttons into sorting, quantity and price actions. onBindViewHolder fills the text, picks
 * which quantity row to show and wires the click handlers, then updateByStatus styles the card
 * from the product's sorting status. The number keypad popups build a SortingParam or
 * ChangePriceParam from the product and hand it to the hosting SortingCustomerActivity through
 * saveData or changePrice. A row tap first stamps the activity's last update time, then forwards
 * the product and position to the item listener.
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

import com.calmeria.ouryue.commonlibrary.utils.NumberUtil;
import com.calmeria.ouryue.farmersorder.R;
import com.calmeria.ouryue.farmersorder.base.BaseActivity;
import com.calmeria.ouryue.farmersorder.module.home.enumeration.ProductSkuTypeEnum;
import com.calmeria.ouryue.farmersorder.module.order.activity.SortingCustomerActivity;
import com.calmeria.ouryue.farmersorder.module.order.dialog.OperationDialog;
import com.calmeria.ouryue.farmersorder.module.order.domain.NumKeyBoardPopupWindow;
import com.calmeria.ouryue.farmersorder.module.order.domain.SortingTaskCustomerBean;
import com.calmeria.ouryue.farmersorder.module.order.domain.SortingTaskDetailBean;
import com.calmeria.ouryue.farmersorder.module.order.enumeration.SortingInputTypeEnum;
import com.calmeria.ouryue.farmersorder.module.order.enumeration.SortingStatusEnum;
import com.calmeria.ouryue.farmersorder.module.order.enumeration.SortingWayEnum;
import com.calmeria.ouryue.farmersorder.module.order.param.ChangePriceParam;
import com.calmeria.ouryue.farmersorder.module.order.param.NumKeyBoardPopupWindowParam;
import com.calmeria.ouryue.farmersorder.module.order.param.SellOrderUpdateParamItem;
import com.calmeria.ouryue.farmersorder.module.order.param.SortingParam;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

/**
 * RecyclerView adapter over the products of one sorting task; the hosting activity is expected to
 * be a SortingCustomerActivity for the tap, save and price actions to work.
 */
public class SortingTaskCustomerProductAdapter extends RecyclerView.Adapter<SortingTaskCustomerProductAdapter.ViewHolder> {

    private BaseActivity context;
    /**
     * The caller's list is stored as given, not copied, so changes to it show only after the
     * caller notifies the adapter.
     */
    private List<SortingTaskDetailBean.ProductsBean> products;
    /**
     * Replaced by a new popup each time the quantity or price keypad opens, so it always refers to
     * the most recently opened one.
     */
    public NumKeyBoardPopupWindow numKeyBoardPopupWindow;
    /**
     * Starts as an empty bean rather than null, so updateByStatus receives a non-null customer
     * until setCustomer is called.
     */
    private SortingTaskCustomerBean.ResultListBean customer = new SortingTaskCustomerBean.ResultListBean();


    private OnChooseClickListener onChooseClickListener;
    private OnItemClickListener onItemClickListener;
    private OnBoxClickListener onBoxClickListener;

    public SortingTaskCustomerProductAdapter(BaseActivity context, List<SortingTaskDetailBean.ProductsBean> products) {
        this.context = context;
        this.products = products;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates with attachToRoot false because RecyclerView attaches the item view itself.
        ViewHolder viewHolder = new ViewHolder(LayoutInflater.from(this.context).inflate(R.layout.item_sorting_task_customer_product, parent, false));
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // The product is read by position from the shared list; the same object is captured by the
        // click handlers below.
        SortingTaskDetailBean.ProductsBean product = this.products.get(position);
        holder.tvName.setText(product.getProductName());
        // Quantity and unit are joined as strings, so a planned quantity of 5 with unit kg reads
        // "5kg".
        holder.tvPlannedQuantity.setText(product.getPlannedQuantity() + product.getSortingUnit());

        // A missing sell price clears the label, which matters because recycled holders still
        // carry the previous product's text.
        if (product.getSkuSellPrice() != null) {
            holder.tvPrice.setText("单价:￥" + NumberUtil.changeDefaultStr(product.getSkuSellPrice()));
        } else {
            holder.tvPrice.setText("");
        }
        holder.tvDefaultPlannedQuantity.setText(product.getPlannedQuantity() + product.getSortingUnit());
        // The order quantity row shows whenever the matrixing multiple is not one, or it is one
        // and the SKU is AUXILIARY; every other case shows the default planned quantity row
        // instead, and both branches set both rows so a recycled holder never shows both.
        if (NumberUtil.isEq(product.getMatrixingMultiple(), BigDecimal.ONE)) {
            ProductSkuTypeEnum pste = ProductSkuTypeEnum.convertEnum(product.getSkuTypeId());
            if (ProductSkuTypeEnum.AUXILIARY == pste) {
                holder.llDefaultQuantity.setVisibility(View.GONE);
                holder.llQuantity.setVisibility(View.VISIBLE);
                // The order quantity is NumberUtil.divide of the planned quantity by the matrixing
                // multiple, labelled with the product unit rather than the sorting unit.
                holder.tvOrderQuantity.setText(NumberUtil.divide(product.getPlannedQuantity(), product.getMatrixingMultiple()) + product.getProductUnit());
            } else {
                holder.llDefaultQuantity.setVisibility(View.VISIBLE);
                holder.llQuantity.setVisibility(View.GONE);
            }
        } else {
            holder.llDefaultQuantity.setVisibility(View.GONE);
            holder.llQuantity.setVisibility(View.VISIBLE);
            holder.tvOrderQuantity.setText(NumberUtil.divide(product.getPlannedQuantity(), product.getMatrixingMultiple()) + product.getProductUnit());
        }

        if (product.isWeigh()) {
            holder.tvIsWeigh.setText("称重");
            holder.tvIsWeigh.setBackgroundResource(R.drawable.bg_no_small_green_unpress);
        } else {
            holder.tvIsWeigh.setText("非称重");
            holder.tvIsWeigh.setBackgroundResource(R.drawable.bg_no_small_orange_unpress);
        }

        // Remark text is shown only when non-empty; otherwise the view is hidden so an old remark
        // from a recycled row does not linger.
        if (StringUtils.isNotEmpty(product.getRemark())) {
            holder.tvRemark.setVisibility(View.VISIBLE);
            holder.tvRemark.setText("备注:" + product.getRemark());
        } else {
            holder.tvRemark.setVisibility(View.GONE);
        }

        // Records the tap time on the hosting activity before notifying the listener; the cast
        // assumes the context is a SortingCustomerActivity, and the position passed is the one
        // captured at bind time.
        holder.rlWeighting.setOnClickListener((view) -> {
            ((SortingCustomerActivity) this.context).setLastUpdateTime(System.currentTimeMillis());
            onItemClickListener.onItemClick(product, position);
        });
        holder.tvOperation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showOperationDialog(product);
            }
        });
        holder.tvInput.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showNumKeyBoardDialog(v, product);
            }
        });
        holder.tvChangePrice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showChangePriceDialog(v, product);
            }
        });

        // The status id from the product selects the card's colours and which sorting result views
        // appear.
        SortingStatusEnum sortingStatus = SortingStatusEnum.convertEnum(product.getStatusId());
        updateByStatus(holder, sortingStatus, product, this.customer);
    }

    /**
     * Opens a quantity keypad below the tapped view; confirming sends the typed value as the
     * actual quantity, while appending sends it with sortingWay APPEND so the activity can add it
     * to what is already sorted.
     */
    private void showNumKeyBoardDialog(View view, SortingTaskDetailBean.ProductsBean product) {
        NumKeyBoardPopupWindowParam param = new NumKeyBoardPopupWindowParam();
        param.context = this.context;
        param.isShowInput = true;
        param.hint = "请输入数量";
        // The popup is six times the tapped view's width, so an 80 px wide button gives a 480 px
        // keypad.
        param.width = view.getWidth() * 6;
        param.numType = 0;
        param.sortingUnitId = product.getSortingUnitId();
        param.multiple = product.getMatrixingMultiple();
        // The switch button for converting by the multiple appears only when the matrixing
        // multiple differs from one.
        param.isShowMultipleSwitchButton = !NumberUtil.isEq(product.getMatrixingMultiple(), BigDecimal.ONE);
        numKeyBoardPopupWindow = new NumKeyBoardPopupWindow(param);
        if (!this.numKeyBoardPopupWindow.isShowing()) {
            // Offsets of -50 and -100 pixels shift the popup left and up from the default spot
            // just below the anchor view.
            numKeyBoardPopupWindow.showAsDropDown(view, -50, -100);
        }
        numKeyBoardPopupWindow.setOnConfirmClickListener(new NumKeyBoardPopupWindow.OnConfirmClickListener() {
            @Override
            public void onClick(NumKeyBoardPopupWindowParam param, BigDecimal value) {
                // Both keypad callbacks act only when the context is a SortingCustomerActivity and
                // the product is present; otherwise the entered value is dropped.
                if (context instanceof SortingCustomerActivity) {
                    if (product != null) {
                        SortingParam sortingParam = new SortingParam();
                        sortingParam.plannedQuantity = product.getPlannedQuantity();
                        // Confirm leaves sortingWay unset, unlike the append handler below, and
                        // both mark the input as MANUAL_INPUT.
                        sortingParam.actualQuantity = value;
                        sortingParam.sortingProductSkuId = product.getSortingProductSkuId();
                        sortingParam.sortingProdId = product.getSortingProdId();
                        sortingParam.type = SortingInputTypeEnum.MANUAL_INPUT;
                        ((SortingCustomerActivity) context).saveData(sortingParam);
                    }
                }
            }
        });
        numKeyBoardPopupWindow.setOnAppendClickListener(new NumKeyBoardPopupWindow.OnAppendClickListener() {
            @Override
            public void onClick(NumKeyBoardPopupWindowParam param, BigDecimal num) {
                if (context instanceof SortingCustomerActivity) {
                    if (product != null) {
                        SortingParam sortingParam = new SortingParam();
                        sortingParam.plannedQuantity = product.getPlannedQuantity();
                        sortingParam.actualQuantity = num;
                        sortingParam.sortingWay = SortingWayEnum.APPEND;
                        sortingParam.sortingProductSkuId = product.getSortingProductSkuId();
                        sortingParam.sortingProdId = product.getSortingProdId();
                        sortingParam.type = SortingInputTypeEnum.MANUAL_INPUT;
                        ((SortingCustomerActivity) context).saveData(sortingParam);
                    }
                }
            }
        });

    }

    /**
     * Opens a price keypad with the append button hidden; confirming builds a one-item sell order
     * update that carries the new special price and passes it, with the product, to the activity's
     * changePrice.
     */
    private void showChangePriceDialog(View view, SortingTaskDetailBean.ProductsBean product) {
        NumKeyBoardPopupWindowParam param = new NumKeyBoardPopupWindowParam();
        param.context = this.context;
        param.isShowInput = true;
        param.hint = "请输入价格";
        param.width = view.getWidth() * 6;
        param.numType = 0;
        param.isShowAppend = false;
        numKeyBoardPopupWindow = new NumKeyBoardPopupWindow(param);
        if (!this.numKeyBoardPopupWindow.isShowing()) {
            numKeyBoardPopupWindow.showAsDropDown(view, -50, -100);
        }
        numKeyBoardPopupWindow.setOnConfirmClickListener(new NumKeyBoardPopupWindow.OnConfirmClickListener() {
            @Override
            public void onClick(NumKeyBoardPopupWindowParam param, BigDecimal value) {
                if (context instanceof SortingCustomerActivity) {
                    if (product != null) {

                        ChangePriceParam changePriceParam = new ChangePriceParam();
                        changePriceParam.setSellOrderId(product.getSellOrderId());
                        changePriceParam.setDeliveryDate(product.getDeliveryDate());
                        // The discount is fixed at zero, so the request changes only the item
                        // price.
                        changePriceParam.setDiscountAmount(BigDecimal.ZERO);

                        List<SellOrderUpdateParamItem> list = new ArrayList<>();
                        SellOrderUpdateParamItem item = new SellOrderUpdateParamItem();
                        item.setSpecialSkuPrice(value);
                        item.setProductSkuId(product.getProductSkuId());
                        item.setSellOrderProductId(product.getSellOrderProductId());
                        // The SKU count is NumberUtil.divide of the planned quantity by the
                        // matrixing multiple, the same figure shown as the order quantity on the
                        // card.
                        item.setSkuCount(NumberUtil.divide(product.getPlannedQuantity(), product.getMatrixingMultiple()));
                        list.add(item);
                        changePriceParam.setItems(list);
                        changePriceParam.setSortingProdId(product.getSortingProdId());
                        // The new price is set on both the single item and the request itself.
                        changePriceParam.setSpecialSkuPrice(value);
                        ((SortingCustomerActivity) context).changePrice(product, changePriceParam);
                    }
                }
            }
        });
    }


    /**
     * Styles a card by sorting status: FINISHED shows the sorted result and hides the arrow, any
     * other status hides the result, shows the arrow and uses a white background.
     */
    private void updateByStatus(ViewHolder holder, SortingStatusEnum sortingStatus, SortingTaskDetailBean.ProductsBean product, SortingTaskCustomerBean.ResultListBean customer) {
        if (SortingStatusEnum.FINISHED == sortingStatus) {
            holder.tvPartialSorting.setVisibility(View.GONE);
            holder.llWeightValue.setVisibility(View.VISIBLE);
            holder.tvSortingRangePercentage.setVisibility(View.GONE);
            // changeTextColor runs first because it also colours tvWeightValue; the lines below
            // then override that view's colour for the finished case.
            changeTextColor(holder, ContextCompat.getColor(context, R.color.blockBgColor));
            // A completed quantity above zero shows it with its unit on the primary colour; zero
            // or less shows an out-of-stock label on light gray with white text.
            if (NumberUtil.isGtZero(product.getCompletedQuantity())) {
                holder.rlWeighting.setBackgroundColor(ContextCompat.getColor(this.context, R.color.primary_color));
                holder.tvWeightValue.setText("已分拣:" + product.getCompletedQuantity().toString() + product.getSortingUnit());
                holder.tvWeightValue.setTextColor(ContextCompat.getColor(this.context, R.color.blockBgColor));
                holder.tvArrow.setVisibility(View.GONE);
            } else {
                holder.rlWeighting.setBackgroundColor(ContextCompat.getColor(this.context, R.color.light_gray));
                holder.tvWeightValue.setText("已分拣:缺货");
                holder.tvArrow.setVisibility(View.GONE);
                holder.tvWeightValue.setTextColor(ContextCompat.getColor(this.context, R.color.pure_white));
            }
        } else {
            // Every view toggled in the finished branch is reset here, since a recycled holder may
            // have been styled as finished.
            holder.llWeightValue.setVisibility(View.GONE);
            holder.tvArrow.setVisibility(View.VISIBLE);
            holder.tvPartialSorting.setVisibility(View.GONE);
            holder.tvSortingRangePercentage.setVisibility(View.GONE);
            holder.rlWeighting.setBackgroundColor(ContextCompat.getColor(this.context, R.color.pure_white));
            changeTextColor(holder, ContextCompat.getColor(context, R.color.subTitleFontColor));
        }
    }

    /**
     * Applies one colour to the card's main text views so finished and unfinished cards can be
     * told apart at a glance.
     */
    private void changeTextColor(ViewHolder holder, int color) {
        holder.tvDefaultPlannedQuantity.setTextColor(color);
        holder.tvPlannedQuantity.setTextColor(color);
        holder.tvName.setTextColor(color);
        holder.tvWeightValue.setTextColor(color);
        holder.tvOrderQuantity.setTextColor(color);
        holder.tvShelves.setTextColor(color);
        holder.tvBarCode.setTextColor(color);
        holder.tvProductCode.setTextColor(color);
    }

    @Override
    public int getItemCount() {
        // The list must be non-null; an empty list shows no cards.
        return this.products.size();
    }

    /**
     * Looks up every child view once per inflated item so binding only sets values on the stored
     * references.
     */
    class ViewHolder extends RecyclerView.ViewHolder {

        TextView tvName;
        TextView tvPlannedQuantity;
        TextView tvDefaultPlannedQuantity;
        TextView tvOrderQuantity;
        TextView tvWeightValue;
        TextView tvRemark;
        TextView tvIsWeigh;
        RelativeLayout rlWeighting;
        TextView tvOperation;
        TextView tvArrow;
        TextView tvInput;
        LinearLayout llWeightValue;
        TextView tvSortingRangePercentage;
        TextView tvShelves;
        TextView tvProductCode;
        TextView tvBarCode;
        TextView tvPartialSorting;
        LinearLayout llDefaultQuantity;
        LinearLayout llQuantity;
        TextView tvSubName;
        TextView tvChangePrice;
        TextView tvPrice;

        public ViewHolder(View view) {
            super(view);
            tvName = view.findViewById(R.id.tv_name);
            tvPlannedQuantity = view.findViewById(R.id.tv_planned_quantity);
            tvDefaultPlannedQuantity = view.findViewById(R.id.tv_default_planned_quantity);
            tvOrderQuantity = view.findViewById(R.id.tv_order_quantity);
            tvWeightValue = view.findViewById(R.id.tv_weight_value);
            tvRemark = view.findViewById(R.id.tv_remark);
            tvIsWeigh = view.findViewById(R.id.tv_is_weigh);
            rlWeighting = view.findViewById(R.id.rl_weighting);
            tvOperation = view.findViewById(R.id.tv_operation);
            tvArrow = view.findViewById(R.id.tv_arrow);
            tvInput = view.findViewById(R.id.tv_input);
            llWeightValue = view.findViewById(R.id.ll_weight_value);
            tvSortingRangePercentage = view.findViewById(R.id.tv_sorting_range_percentage);
            tvShelves = view.findViewById(R.id.tv_shelves);
            tvProductCode = view.findViewById(R.id.tv_product_code);
            tvBarCode = view.findViewById(R.id.tv_bar_code);
            tvPartialSorting = view.findViewById(R.id.tv_partial_sorting);
            llDefaultQuantity = view.findViewById(R.id.ll_default_quantity);
            llQuantity = view.findViewById(R.id.ll_quantity);
            tvSubName = view.findViewById(R.id.tv_sub_name);
            tvChangePrice = view.findViewById(R.id.tv_change_price);
            tvPrice = view.findViewById(R.id.tv_price);
        }
    }

    /**
     * Passes this adapter and the product to the dialog so the dialog's actions can reach back to
     * the list.
     */
    public void showOperationDialog(SortingTaskDetailBean.ProductsBean product) {
        OperationDialog sortingDialog = new OperationDialog(this.context, product.getProductName());
        sortingDialog.setProductAdapter(this);
        sortingDialog.setProduct(product);
        sortingDialog.show();
    }

    public SortingTaskCustomerBean.ResultListBean getCustomer() {
        return customer;
    }

    /**
     * Replaces the customer handed to updateByStatus on later binds; cards already bound keep
     * their styling until rebound.
     */
    public void setCustomer(SortingTaskCustomerBean.ResultListBean customer) {
        this.customer = customer;
    }

    public void setOnChooseClickListener(OnChooseClickListener onChooseClickListener) {
        this.onChooseClickListener = onChooseClickListener;
    }

    /**
     * Must be set before a row is tapped, because the row tap handler calls this listener without
     * a null check.
     */
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setOnBoxClickListener(OnBoxClickListener onBoxClickListener) {
        this.onBoxClickListener = onBoxClickListener;
    }

    public interface OnChooseClickListener {

        /**
         * 选择客户事件
         */
        void onClick(SortingTaskCustomerBean.ResultListBean resultListBean);
    }

    /**
     * Receives the product of a tapped row together with the adapter position captured when that
     * row was bound.
     */
    public interface OnItemClickListener {
        void onItemClick(SortingTaskDetailBean.ProductsBean product, int position);
    }

    public interface OnBoxClickListener {
        void onClick(SortingTaskDetailBean.ProductsBean product);
    }
}
