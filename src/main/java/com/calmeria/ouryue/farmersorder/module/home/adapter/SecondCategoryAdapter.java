/*
 * Shows second-level product categories in a RecyclerView with one selected position highlighted.
 * Categories whose isSearch flag is set are drawn greyed out, with no background and no press
 * handler, and their bind returns early. The other rows pass presses to the listener, then move
 * the selection and rebind every row. The selection starts at 0, and setThisPosition changes it
 * without rebinding.
 */
package com.calmeria.ouryue.farmersorder.module.home.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.calmeria.ouryue.farmersorder.R;
import com.calmeria.ouryue.farmersorder.module.home.domain.ProductCategoryBean;

import java.util.List;

public class SecondCategoryAdapter extends RecyclerView.Adapter<SecondCategoryAdapter.ViewHolder> {

  private Context context;
  private List<ProductCategoryBean.ChildrenBean> productCategorys;
  private OnItemClickListener onItemClickListener;
  /**
   * Starts at 0, so the first category is highlighted before any press, unless that category is
   * greyed out.
   */
  private int thisPosition = 0;

  public SecondCategoryAdapter(Context context, List<ProductCategoryBean.ChildrenBean> productCategorys) {
    this.context = context;
    this.productCategorys = productCategorys;
  }

  @NonNull
  @Override
  public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
    return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_second_category, viewGroup, false));
  }

  @Override
  public void onBindViewHolder(@NonNull ViewHolder viewHolder, final int position) {
    ProductCategoryBean.ChildrenBean bean = productCategorys.get(position);
    viewHolder.tvName.setText(bean.getCategoryName());
    // The press handler is cleared explicitly because a recycled holder may still carry one from
    // an enabled category. The early return also skips the selection styling, so a greyed-out row
    // at the selected position is not highlighted.
    if (bean.isSearch()) {
      viewHolder.tvName.setTextColor(ContextCompat.getColor(context, R.color.light_light_gray));
      viewHolder.itemView.setBackgroundResource(0);
      viewHolder.itemView.setOnClickListener(null);
      return;
    }
    // The listener runs first and the selection moves after it. With no listener set, a press does
    // nothing.
    viewHolder.itemView.setOnClickListener(view -> {
      if (onItemClickListener != null) {
        onItemClickListener.onItemClick(bean);
        updateSelectView(position);
      }
    });
    // Selected rows get white text on the primary background, and other rows get primary text on
    // the light background. Both text color and background are set in each branch, since a
    // recycled holder keeps its earlier values.
    if (position == getThisPosition()) {
      viewHolder.tvName.setTextColor(ContextCompat.getColor(context, R.color.pure_white));
      viewHolder.itemView.setBackgroundResource(R.drawable.btn_middle_angle_primary_color_selector);
    } else {
      viewHolder.tvName.setTextColor(ContextCompat.getColor(context, R.color.primary_color));
      viewHolder.itemView.setBackgroundResource(R.drawable.btn_middle_angle_light_primary_color_selector);
    }
  }

  @Override
  public int getItemCount() {
    return productCategorys.size();
  }


  class ViewHolder extends RecyclerView.ViewHolder {

    TextView tvName;

    ViewHolder(@NonNull View view) {
      super(view);
      tvName = view.findViewById(R.id.tv_name);
    }
  }


  public interface OnItemClickListener {

    void onItemClick(ProductCategoryBean.ChildrenBean bean);
  }

  public int getThisPosition() {
    return thisPosition;
  }

  public void setThisPosition(int thisPosition) {
    this.thisPosition = thisPosition;
  }

  /**
   * Rebinding every row is what clears the old highlight and draws the new one.
   */
  private void updateSelectView(int position) {
    setThisPosition(position);
    notifyDataSetChanged();
  }

  public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
    this.onItemClickListener = onItemClickListener;
  }
}
