/*
 * Binds each unpaid order of a cash-on-delivery bill into a row that shows its id, payable debt
 * and delivery time, and lets the user type an actual amount and a discount. Typed values are
 * parsed and written straight back into the order beans of the list passed to the constructor, so
 * that list is the state the adapter shares with its owner. After each such write the matching
 * no-argument listener fires, and the receiver has to read the beans itself to see the new values.
 * Each bind first detaches the holder's old watchers, then fills the fields, and only then
 * attaches new watchers tied to the current order.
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
import com.calmeria.ouryue.farmersorder.module.home.domain.CustomerDebtDetailBean;

import java.math.BigDecimal;
import java.util.List;

/**
 * 货到付款 Adapter (显示订单)
 */
public class CodOrderBillAdapter extends RecyclerView.Adapter<CodOrderBillAdapter.ViewHolder> {

    private Context context;
    /**
     * The caller's list reference is stored, not copied, so edits land in the caller's own beans
     * and the adapter sees later changes to that list once it is notified.
     */
    private List<CustomerDebtDetailBean.PageInfoBean.ResultListBean> sellOrders;

    private OnActualAmountChangeListener onActualAmountChangeListener;

    private OnDiscountAmountChangeListener onDiscountAmountChangeListener;

    public CodOrderBillAdapter(Context context, List<CustomerDebtDetailBean.PageInfoBean.ResultListBean> sellOrders) {
        this.context = context;
        this.sellOrders = sellOrders;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_peroid_order_bill, parent, false));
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
        // Because the old watchers are detached first, these setText calls cannot write this
        // order's text into the previous order's bean. New watchers are added only after the
        // fields are filled, so filling them does not count as user input.
        CustomerDebtDetailBean.PageInfoBean.ResultListBean sellOrder = sellOrders.get(position);
        holder.tvSellOrderId.setText(sellOrder.getSellOrderId());
        holder.tvPayableAmount.setText(NumberUtil.changeDefaultStr(sellOrder.getDebtAmount()));
        holder.etActualAmount.setText(NumberUtil.changeDefaultStr(sellOrder.getActualAmount()));
        holder.etDiscountAmount.setText(NumberUtil.changeDefaultStr(sellOrder.getDiscountAmount()));
        holder.tvDeliveryTime.setText(sellOrder.getDeliveryTime());
        // Captures this holder and this order, and is stored on the holder so the next bind can
        // detach it.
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
                // Only edits made while the field has focus are written back, which keeps text set
                // by code out of the bean. Parsing: "12.5" stores 12.5, while an empty field or
                // text that BigDecimal rejects, such as ".", stores zero.
                if (holder.etActualAmount.isFocused()) {
                    String s1 = holder.etActualAmount.getText().toString();
                    if (s1.length() > 0) {
                        try {
                            sellOrder.setActualAmount(new BigDecimal(s1));
                        } catch (NumberFormatException nfe) {
                            sellOrder.setActualAmount(BigDecimal.ZERO);
                        }
                    } else {
                        sellOrder.setActualAmount(BigDecimal.ZERO);
                    }
                    // The listener gets no value, but it runs after the bean is updated, so it can
                    // read the new amount from the list.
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
                // Uses the same focus guard as the actual amount but has no length check. An empty
                // string makes new BigDecimal throw NumberFormatException, so it also ends up as
                // zero.
                if (holder.etDiscountAmount.isFocused()) {
                    String s1 = holder.etDiscountAmount.getText().toString();
                    try {
                        sellOrder.setDiscountAmount(new BigDecimal(s1));
                    } catch (NumberFormatException nfe) {
                        sellOrder.setDiscountAmount(BigDecimal.ZERO);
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
        TextView tvPayableAmount;

        EditText etActualAmount;
        EditText etDiscountAmount;

        TextView tvDeliveryTime;

        /**
         * These hold the watchers from the latest bind and stay null until this holder is first
         * bound.
         */
        TextWatcher actualAmountWatcher;
        TextWatcher discountAmountWatcher;

        public ViewHolder(View view) {
            super(view);
            tvSellOrderId = view.findViewById(R.id.tv_sell_order_id);
            tvPayableAmount = view.findViewById(R.id.tv_payable_amount);
            etActualAmount = view.findViewById(R.id.et_actual_amount);
            etDiscountAmount = view.findViewById(R.id.et_discount_amount);
            tvDeliveryTime = view.findViewById(R.id.tv_delivery_time);
        }
    }

    public interface OnActualAmountChangeListener {
        void onChange();
    }

    public interface OnDiscountAmountChangeListener {
        void onChange();
    }
}
