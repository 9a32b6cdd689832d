/*
 * Lists the skus of one product and tracks a single selected row by its position. Each row shows
 * the sku's stock and a name label, whose colors depend on whether the sku is weighed, and the
 * selected row gets a different background. When a listener is set, pressing a row hands the sku
 * to the listener, then makes that row the selection and rebinds every row. The selection starts
 * at position 0 and can be set from outside with setThisPosition, which, unlike a press, does not
 * rebind anything by itself.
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

import com.calmeria.ouryue.commonlibrary.utils.NumberUtil;
import com.calmeria.ouryue.farmersorder.R;
import com.calmeria.ouryue.farmersorder.module.home.domain.ProductBean;
import com.calmeria.ouryue.farmersorder.module.home.enumeration.ProductSkuTypeEnum;

import java.math.BigDecimal;
import java.util.List;

public class ProductSkuAdapter extends RecyclerView.Adapter<ProductSkuAdapter.ViewHolder> {

  private Context context;
  private List<ProductBean.ResultListBean.SkusBean> skus;
  private OnItemClickListener onItemClickListener;
  /**
   * Index of the highlighted row. It is not tied to the data, so if the list becomes shorter than
   * this index, no row is highlighted.
   */
  private int thisPosition = 0;

  public ProductSkuAdapter(Context context, List<ProductBean.ResultListBean.SkusBean> skus) {
    this.context = context;
    this.skus = skus;
  }

  @NonNull
  @Override
  public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
    return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_sku, viewGroup, false));
  }

  @Override
  public void onBindViewHolder(@NonNull ViewHolder viewHolder, final int position) {
    ProductBean.ResultListBean.SkusBean bean = skus.get(position);
    // Only a stock equal to -1 according to NumberUtil.isEq shows 充足. Any other value, including
    // other negative numbers, is shown as a number.
    if (NumberUtil.isEq(bean.getSkuSalesInventory(), new BigDecimal(-1))) {
      viewHolder.tvStock.setText("充足");
    } else {
      viewHolder.tvStock.setText(NumberUtil.changeDefaultStr(bean.getSkuSalesInventory()));
    }
    // Basis skus are labelled with the product unit name, and all other skus with their own sku
    // name.
    if (ProductSkuTypeEnum.BASIS.getId() == bean.getSkuTypeId()) {
      viewHolder.tvSkuName.setText(bean.getProductUnitName());
    } else {
      viewHolder.tvSkuName.setText(bean.getSkuName());
    }
    // The listener runs before the selection moves. With no listener set, a press neither notifies
    // anyone nor changes the selection.
    viewHolder.itemView.setOnClickListener(view -> {
      if (onItemClickListener != null) {
        onItemClickListener.onItemClick(bean);
        updateSelectView(position);
      }
    });
    // Both branches set a background, because a recycled holder keeps whatever background it had
    // for its previous row.
    if (position == getThisPosition()) {
      viewHolder.itemView.setBackgroundResource(R.drawable.btn_middle_angle_primary_pure_white_bg);
    } else {
      viewHolder.itemView.setBackgroundResource(R.drawable.btn_middle_angle_white_white_bg);
    }
    // Weighed skus get a primary-colored label and the rest get an orange one, set in both
    // branches for the same recycling reason.
    if (bean.isIsWeigh()) {
      viewHolder.tvSkuName.setBackgroundResource(R.drawable.btn_middle_angle_light_primary_color_selector);
      viewHolder.tvSkuName.setTextColor(ContextCompat.getColor(context, R.color.primary_color));
    } else {
      viewHolder.tvSkuName.setBackgroundResource(R.drawable.btn_not_weight_sku_bg);
      viewHolder.tvSkuName.setTextColor(ContextCompat.getColor(context, R.color.orange));
    }


  }

  @Override
  public int getItemCount() {
    return skus.size();
  }

  static class ViewHolder extends RecyclerView.ViewHolder {

    TextView tvStock;
    TextView tvSkuName;

    public ViewHolder(@NonNull View view) {
      super(view);
      tvStock = view.findViewById(R.id.tv_stock);
      // tvSkuName is bound to the view with id tv_weight.
      tvSkuName = view.findViewById(R.id.tv_weight);
    }
  }

  /**
   * notifyDataSetChanged rebinds every row, so the old selection loses its highlight and the new
   * one gains it.
   */
  private void updateSelectView(int position) {
    setThisPosition(position);
    notifyDataSetChanged();
  }

  public int getThisPosition() {
    return thisPosition;
  }

  public void setThisPosition(int thisPosition) {
    this.thisPosition = thisPosition;
  }

  public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
    this.onItemClickListener = onItemClickListener;
  }

  public interface OnItemClickListener {

    void onItemClick(ProductBean.ResultListBean.SkusBean bean);
  }
}
