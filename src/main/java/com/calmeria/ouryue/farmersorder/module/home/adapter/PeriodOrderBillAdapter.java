/*
 * Lists account-period sell orders in rows where the user types an actual amount and a discount
 * amount for each order. Each bind shows the order id, the unpaid amount and the delivery time,
 * fills the two EditTexts from the bean, then attaches fresh TextWatchers. These parse what the
 * user types into a BigDecimal and write it back into that order's bean. The beans live in the
 * list passed to the constructor, which the adapter holds by reference, so the owner of that list
 * sees the edits. After each write, the matching argument-less change listener tells the owner to
 * read the list again.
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

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.calmeria.ouryue.commonlibrary.utils.NumberUtil;
import com.calmeria.ouryue.farmersorder.R;
import com.calmeria.ouryue.farmersorder.module.home.domain.AccountPeriodCustomerOrderBean;

import java.math.BigDecimal;
import java.util.List;

public class PeriodOrderBillAdapter extends RecyclerView.Adapter<PeriodOrderBillAdapter.ViewHolder> {

  private Context context;
  /**
   * Called after an actual amount is written into a bean. It receives no row or value, so the
   * receiver must read the beans back from the list.
   */
  private OnActualAmountChangeListener onActualAmountChangeListener;
  /**
   * Called after a discount amount is written into a bean, with the same no-argument contract as
   * the actual-amount listener.
   */
  private OnDiscountAmountChangeListener onDiscountAmountChangeListener;
  private List<AccountPeriodCustomerOrderBean.PageInfoBean.ResultListBean> sellOrders;

  public PeriodOrderBillAdapter(Context context, List<AccountPeriodCustomerOrderBean.PageInfoBean.ResultListBean> sellOrders) {
    this.context = context;
    this.sellOrders = sellOrders;
  }

  @NonNull
  @Override
  public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
    return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_peroid_order_bill, parent, false));
  }

  @Override
  public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
    AccountPeriodCustomerOrderBean.PageInfoBean.ResultListBean sellOrder = sellOrders.get(position);
    holder.tvSellOrderId.setText(sellOrder.getSellOrderId());
    // The payable column shows the order's unpaid amount, not a value the user edits.
    holder.tvPayableAmount.setText(NumberUtil.changeDefaultStr(sellOrder.getUnpaidAmount()));
    // Watchers from an earlier bind are removed first, so this display step cannot reach another
    // order's bean. The focus check in the watchers below keeps setText from counting as user input.
    holder.etActualAmount.removeTextChangedListener(holder.actualAmountWatcher);
    holder.etDiscountAmount.removeTextChangedListener(holder.discountAmountWatcher);
    holder.etActualAmount.setText(NumberUtil.changeDefaultStr(sellOrder.getActualAmount()));
    holder.etDiscountAmount.setText(NumberUtil.changeDefaultStr(sellOrder.getDiscountAmount()));
    holder.tvDeliveryTime.setText(sellOrder.getDeliveryTime());

    // The watcher is stored in the holder so that the next bind of this recycled holder can remove
    // exactly this instance before it attaches one for its new order. It closes over sellOrder, so
    // it writes only into the bean bound here.
    holder.actualAmountWatcher = new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
      }

      @Override
      public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
      }

      @Override
      public void afterTextChanged(Editable editable) {
        if (holder.etActualAmount.isFocused()) {
          String amoutStr = holder.etActualAmount.getText().toString();
          // Empty text stores zero without parsing. Any other text that BigDecimal rejects, such
          // as "." or "1.2.3", also ends up as zero through the catch, while "12.50" is stored as
          // 12.50.
          if (amoutStr.length() > 0) {
            BigDecimal actualAmount = null;
            try {
              actualAmount = new BigDecimal(amoutStr);
            } catch (NumberFormatException e) {
              actualAmount = BigDecimal.ZERO;
            }
            sellOrder.setActualAmount(actualAmount);
          } else {
            sellOrder.setActualAmount(BigDecimal.ZERO);
          }
          // The listener fires after the bean is updated, including in the zero cases, so the
          // receiver reads the new value.
          if (onActualAmountChangeListener != null) {
            onActualAmountChangeListener.onChange();
          }
        }
      }
    };
    holder.etActualAmount.addTextChangedListener(holder.actualAmountWatcher);

    holder.discountAmountWatcher = new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
      }

      @Override
      public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
      }

      @Override
      public void afterTextChanged(Editable editable) {
        if (holder.etDiscountAmount.isFocused()) {
          String amountStr = holder.etDiscountAmount.getText().toString();
          // There is no empty check here. new BigDecimal("") throws NumberFormatException, which
          // the catch turns into zero, so clearing the field stores zero just as the actual-amount
          // watcher does.
          BigDecimal discountAmount = null;
          try {
            discountAmount = new BigDecimal(amountStr);
          } catch (NumberFormatException e) {
            discountAmount = BigDecimal.ZERO;
          }
          sellOrder.setDiscountAmount(discountAmount);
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


  /**
   * Holds the row's views and the two watchers currently attached. Both watchers stay null until
   * the first bind assigns them.
   */
  static class ViewHolder extends RecyclerView.ViewHolder {

    TextView tvSellOrderId;
    TextView tvPayableAmount;
    EditText etActualAmount;
    EditText etDiscountAmount;
    TextView tvDeliveryTime;
    TextWatcher actualAmountWatcher;
    TextWatcher discountAmountWatcher;

    public ViewHolder(@NonNull View view) {
      super(view);
      tvSellOrderId = view.findViewById(R.id.tv_sell_order_id);
      tvPayableAmount = view.findViewById(R.id.tv_payable_amount);
      etActualAmount = view.findViewById(R.id.et_actual_amount);
      etDiscountAmount = view.findViewById(R.id.et_discount_amount);
      tvDeliveryTime = view.findViewById(R.id.tv_delivery_time);
    }

  }


  /**
   * Returns whatever listener was last set, or null if none was set.
   */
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

  /**
   * Signals that some row's actual amount changed. The row is not passed, so the receiver must
   * scan the list.
   */
  public interface OnActualAmountChangeListener {

    void onChange();
  }

  /**
   * Signals that some row's discount amount changed, again without saying which row.
   */
  public interface OnDiscountAmountChangeListener {

    void onChange();
  }
}
