/*
 * Lays out the orders of one finance payment record. Each row shows the order amount, the amount
 * already paid, the discount, the unpaid amount and the delivery date, plus two inputs for the
 * amount and discount of the current settlement. Typed input is parsed into the bean's current
 * actual and current discount fields, which leaves the paid and discount values the row displays
 * untouched. A no-argument listener is then notified so the owner can re-read the beans of the
 * list it passed in. Rows whose status maps to SETTLED swap the inputs for fixed text views, and
 * each bind detaches old watchers before filling the fields and attaches fresh ones after.
 */
package com.calmeria.ouryue.farmersorder.module.home.adapter;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calmeria.ouryue.commonlibrary.utils.NumberUtil;
import com.calmeria.ouryue.farmersorder.R;
import com.calmeria.ouryue.farmersorder.module.home.domain.FinancePaymentRecordDetailBean;
import com.calmeria.ouryue.farmersorder.module.home.enumeration.SettlementStatusEnum;

import java.math.BigDecimal;
import java.util.List;

/**
 * 财务流水查看 Adapter (显示订单)
 */
public class FinanceDetailAdapter extends RecyclerView.Adapter<FinanceDetailAdapter.ViewHolder> {

    private Context context;
    /**
     * The caller's list is held by reference, so edits made through the inputs reach the owner
     * without any copying back.
     */
    private List<FinancePaymentRecordDetailBean> sellOrders;

    private OnActualAmountChangeListener onActualAmountChangeListener;

    private OnDiscountAmountChangeListener onDiscountAmountChangeListener;

    public FinanceDetailAdapter(Context context, List<FinancePaymentRecordDetailBean> sellOrders) {
        this.context = context;
        this.sellOrders = sellOrders;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_edit_bill, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // A recycled holder still carries the watchers bound to its previous order
        if (holder.actualAmountWatcher != null) {
            holder.etActualAmount.removeTextChangedListener(holder.actualAmountWatcher);
        }
        if (holder.discountAmountWatcher != null) {
            holder.etDiscountAmount.removeTextChangedListener(holder.discountAmountWatcher);
        }
        // The old watchers are gone before these setText calls, so showing this order's values
        // cannot write them into the bean of the order this holder showed last. New watchers are
        // attached only afterwards.
        FinancePaymentRecordDetailBean sellOrder = sellOrders.get(position);
        holder.tvSellOrderId.setText(sellOrder.getSellOrderId());
        holder.tvOrderAmount.setText(NumberUtil.changeDefaultStr(sellOrder.getOrderAmount()));
        // tvPayedAmount shows getActualAmount, while the input below edits getCurrentActualAmount;
        // these are two separate fields of the bean.
        holder.tvPayedAmount.setText(NumberUtil.changeDefaultStr(sellOrder.getActualAmount()));
        holder.tvDiscountAmount.setText(NumberUtil.changeDefaultStr(sellOrder.getDiscountAmount()));
        holder.tvUnpaidAmount.setText(NumberUtil.changeDefaultStr(sellOrder.getUnpaidAmount()));
        holder.etActualAmount.setText(NumberUtil.changeDefaultStr(sellOrder.getCurrentActualAmount()));
        holder.etDiscountAmount.setText(NumberUtil.changeDefaultStr(sellOrder.getCurrentDiscountAmount()));
        holder.tvDeliveryTime.setText(sellOrder.getDeliveryDate());

        // Both branches set all four views, because a recycled holder may come from a row with the
        // other status.
        SettlementStatusEnum sse = SettlementStatusEnum.convert(sellOrder.getStatusId());
        if (SettlementStatusEnum.SETTLED == sse) {
            holder.tvActualAmountSettled.setVisibility(View.VISIBLE);
            holder.tvDiscountAmountSettled.setVisibility(View.VISIBLE);
            holder.etActualAmount.setVisibility(View.GONE);
            holder.etDiscountAmount.setVisibility(View.GONE);
        } else {
            holder.tvActualAmountSettled.setVisibility(View.GONE);
            holder.tvDiscountAmountSettled.setVisibility(View.GONE);
            holder.etActualAmount.setVisibility(View.VISIBLE);
            holder.etDiscountAmount.setVisibility(View.VISIBLE);
        }

        // Bound to this holder and this sellOrder, and stored on the holder so the next bind can
        // remove it.
        holder.actualAmountWatcher = new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Only typing while the input has focus updates the bean. "30" stores 30; an empty
                // field stores zero through the length check, and text BigDecimal rejects, such as
                // "-", stores zero through the catch.
                if (holder.etActualAmount.isFocused()) {
                    String s1 = holder.etActualAmount.getText().toString();
                    if (s1.length() > 0) {
                        try {
                            sellOrder.setCurrentActualAmount(new BigDecimal(s1));
                        } catch (NumberFormatException nfe) {
                            sellOrder.setCurrentActualAmount(BigDecimal.ZERO);
                        }
                    } else {
                        sellOrder.setCurrentActualAmount(BigDecimal.ZERO);
                    }
                    // The listener runs after the bean is updated, so reading the list inside
                    // onChange already sees the new current amount.
                    if (onActualAmountChangeListener != null) {
                        onActualAmountChangeListener.onChange();
                    }
                }
            }
        };
        holder.etActualAmount.addTextChangedListener(holder.actualAmountWatcher);

        holder.discountAmountWatcher = new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // There is no length check here. An empty string makes new BigDecimal throw
                // NumberFormatException, which stores zero, the same result as the actual amount
                // input gives.
                if (holder.etDiscountAmount.isFocused()) {
                    String s1 = holder.etDiscountAmount.getText().toString();
                    try {
                        sellOrder.setCurrentDiscountAmount(new BigDecimal(s1));
                    } catch (NumberFormatException nfe) {
                        sellOrder.setCurrentDiscountAmount(BigDecimal.ZERO);
                    }
                    if (onDiscountAmountChangeListener != null) {
                        onDiscountAmountChangeListener.onChange();
                    }
                }
            }
        };
        holder.etDiscountAmount.addTextChangedListener(holder.discountAmountWatcher);
    }

    @Override
    public int getItemCount() {
        return sellOrders.size();
    }

    public OnActualAmountChangeListener getOnActualAmountChangeListener() {
        return onActualAmountChangeListener;
    }

    /**
     * This replaces any earlier listener. Rows bound earlier use the new one too, since the
     * watchers read the field only when they fire.
     */
    public void setOnActualAmountChangeListener(OnActualAmountChangeListener onActualAmountChangeListener) {
        this.onActualAmountChangeListener = onActualAmountChangeListener;
    }

    public OnDiscountAmountChangeListener getOnDiscountAmountChangeListener() {
        return onDiscountAmountChangeListener;
    }

    public void setOnDiscountAmountChangeListener(OnDiscountAmountChangeListener onDiscountAmountChangeListener) {
        this.onDiscountAmountChangeListener = onDiscountAmountChangeListener;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvSellOrderId;
        TextView tvOrderAmount;
        TextView tvPayedAmount;
        TextView tvDiscountAmount;
        TextView tvUnpaidAmount;

        EditText etActualAmount;
        EditText etDiscountAmount;

        TextView tvDeliveryTime;
        /**
         * These are shown only for settled orders, in place of the matching inputs.
         */
        TextView tvActualAmountSettled;
        TextView tvDiscountAmountSettled;

        /**
         * These hold the watchers from the latest bind and stay null before the first; they are
         * kept so they can be detached on rebind.
         */
        TextWatcher actualAmountWatcher;
        TextWatcher discountAmountWatcher;

        public ViewHolder(View view) {
            super(view);
            tvSellOrderId = view.findViewById(R.id.tv_sell_order_id);
            tvOrderAmount = view.findViewById(R.id.tv_order_amount);
            tvPayedAmount = view.findViewById(R.id.tv_payed_amount);
            tvDiscountAmount = view.findViewById(R.id.tv_discount_amount);
            tvUnpaidAmount = view.findViewById(R.id.tv_unpaid_amount);

            etActualAmount = view.findViewById(R.id.et_actual_amount);
            etDiscountAmount = view.findViewById(R.id.et_discount_amount);

            tvDeliveryTime = view.findViewById(R.id.tv_delivery_time);
            tvActualAmountSettled = view.findViewById(R.id.tv_actual_amount_settled);
            tvDiscountAmountSettled = view.findViewById(R.id.tv_discount_amount_settled);
        }
    }

    /**
     * Fired after a focused edit of the current actual amount has been stored in the bean, and it
     * carries no data.
     */
    public interface OnActualAmountChangeListener {
        void onChange();
    }

    public interface OnDiscountAmountChangeListener {
        void onChange();
    }
}
