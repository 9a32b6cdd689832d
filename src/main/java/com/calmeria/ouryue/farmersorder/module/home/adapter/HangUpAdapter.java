/*
 * Shows HangUpData entries in a RecyclerView, one row each, with the customer name, the creation
 * time, the number of shopping-cart items and two buttons. The adapter keeps the caller's list by
 * reference and reads it on every bind, so the caller must call a notify method after changing
 * that list. Presses on the two buttons go to whichever listener was set through
 * setOnTakeOffListener or setOnRemoveListener, together with the row position and its entry. With
 * no listener set, a press does nothing.
 */
package com.calmeria.ouryue.farmersorder.module.home.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.calmeria.ouryue.commonlibrary.utils.NumberUtil;
import com.calmeria.ouryue.farmersorder.R;
import com.calmeria.ouryue.farmersorder.module.home.domain.HangUpData;

import java.util.List;

public class HangUpAdapter extends RecyclerView.Adapter<HangUpAdapter.ViewHolder> {

  private Context context;
  private OnRemoveListener onRemoveListener;
  private OnTakeOffListener onTakeOffListener;
  private List<HangUpData> list;

  /**
   * The context is used only to get a LayoutInflater for item_hang_up rows.
   */
  public HangUpAdapter(Context context, List<HangUpData> list) {
    this.context = context;
    this.list = list;
  }

  @NonNull
  @Override
  public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
    return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_hang_up, parent, false));
  }

  @Override
  public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
    HangUpData data = list.get(position);
    // With no customer, the name text is cleared.
    if (data.getCustomer() != null) {
      holder.tvName.setText(data.getCustomer().getCustomerName());
    } else {
      holder.tvName.setText("");
    }
    holder.tvCreationTime.setText(data.getCreationTime());
    // The count is the size of the shopping-cart list, so getShoppingCarts must not return null.
    // An empty list shows whatever changeDefaultStr gives for 0.
    holder.tvProductCount.setText(NumberUtil.changeDefaultStr(data.getShoppingCarts().size()));
    // The listener field is read when the button is pressed, not when the row is bound, so a
    // listener set after binding still gets presses. The position passed on is the one this row
    // had when it was bound.
    holder.btnTakeOff.setOnClickListener(view -> {
      if (this.onTakeOffListener != null) {
        this.onTakeOffListener.onClick(position, data);
      }
    });
    holder.btnRemove.setOnClickListener(view -> {
      if (this.onRemoveListener != null) {
        this.onRemoveListener.onRemove(position, data);
      }
    });
  }

  @Override
  public int getItemCount() {
    return list.size();
  }

  /**
   * Caches the five child views of item_hang_up so each bind avoids repeated findViewById lookups.
   */
  static class ViewHolder extends RecyclerView.ViewHolder {

    Button btnRemove;
    Button btnTakeOff;
    TextView tvName;
    TextView tvCreationTime;
    TextView tvProductCount;

    public ViewHolder(@NonNull View view) {
      super(view);
      btnRemove = view.findViewById(R.id.btn_remove);
      btnTakeOff = view.findViewById(R.id.btn_take_off);
      tvName = view.findViewById(R.id.tv_name);
      tvCreationTime = view.findViewById(R.id.tv_creation_time);
      tvProductCount = view.findViewById(R.id.tv_product_count);
    }
  }


  public void setOnRemoveListener(OnRemoveListener onRemoveListener) {
    this.onRemoveListener = onRemoveListener;
  }

  public void setOnTakeOffListener(OnTakeOffListener onTakeOffListener) {
    this.onTakeOffListener = onTakeOffListener;
  }

  /**
   * Receives the bound position and entry when a row's remove button is pressed.
   */
  public interface OnRemoveListener {

    void onRemove(int position, HangUpData data);
  }

  /**
   * Receives the bound position and entry when a row's take-off button is pressed; its method is
   * named onClick.
   */
  public interface OnTakeOffListener {

    void onClick(int position, HangUpData data);
  }
}
