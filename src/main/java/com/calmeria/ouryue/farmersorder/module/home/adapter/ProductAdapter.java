/*
 * Shows products in a RecyclerView. Each row has the name, an optional code, a weighed or
 * non-weighed tag, a checkstand price, an image and, when enabled, the sellable stock. Most
 * display choices come from the product's basis sku when there is one, and the stock falls back to
 * a sum over the product's skus. setShowTotal switches the stock line for all rows, but it only
 * takes effect when rows are next bound, so a notify call is needed after changing it. With a
 * listener set, a row press passes the product on only if the product has at least one sku;
 * otherwise it shows a toast.
 */
package com.calmeria.ouryue.farmersorder.module.home.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.calmeria.ouryue.commonlibrary.utils.CollectionUtil;
import com.calmeria.ouryue.commonlibrary.utils.NumberUtil;
import com.calmeria.ouryue.commonlibrary.utils.StringUtils;
import com.calmeria.ouryue.commonlibrary.utils.ToastUtils;
import com.calmeria.ouryue.farmersorder.R;
import com.calmeria.ouryue.farmersorder.module.home.domain.ProductBean;
import com.geekdroid.common.componet.image.GlideRoundTransform;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.List;

public class ProductAdapter extends RecyclerView.Adapter<ProductAdapter.ViewHolder> {

  private Context context;
  private List<ProductBean.ResultListBean> products;
  private OnItemClickListener onItemClickListener;
  /**
   * Backs setShowTotal. It is false by default, so the stock view stays GONE until this is
   * enabled.
   */
  private boolean isShowSell = false;

  public ProductAdapter(Context context, List<ProductBean.ResultListBean> products) {
    this.context = context;
    this.products = products;
  }

  public void setShowTotal(boolean showTotal) {
    isShowSell = showTotal;
  }

  @NonNull
  @Override
  public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
    return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_product, viewGroup, false));
  }

  @Override
  public void onBindViewHolder(@NonNull ViewHolder viewHolder, int position) {
    ProductBean.ResultListBean bean = products.get(position);
    ProductBean.ResultListBean.BasisSkuBean basisSku = bean.getBasisSku();
    viewHolder.tvName.setText(bean.getProductName());
    // INVISIBLE rather than GONE keeps the code view's space in the row layout when the product
    // has no code.
    if (StringUtils.isNotEmpty(bean.getProductCode())) {
      viewHolder.tvProductCode.setVisibility(View.VISIBLE);
      viewHolder.tvProductCode.setText("编码:" + bean.getProductCode());
    } else {
      viewHolder.tvProductCode.setVisibility(View.INVISIBLE);
    }
    if (isShowSell) {
      viewHolder.tvSellStock.setVisibility(View.VISIBLE);
      // A positive basis-sku stock is shown directly with toPlainString, so a value of 1E+3
      // appears as 1000. A zero or negative stock, or a missing basis sku, falls through to
      // getSkuListCount over all skus. For example, skus holding 3 and 5 show 8.
      if (basisSku != null && NumberUtil.isGtZero(basisSku.getSkuSalesInventory())) {
        viewHolder.tvSellStock.setText("可售:" + basisSku.getSkuSalesInventory().toPlainString());
      } else {
        viewHolder.tvSellStock.setText("可售:" + getSkuListCount(bean.getSkus()));
      }
    } else {
      viewHolder.tvSellStock.setVisibility(View.GONE);
    }
    // getWeigh returns a Boolean, so the null check comes first to avoid unboxing null. Only an
    // explicit true shows 称重.
    if (basisSku != null && basisSku.getWeigh() != null && basisSku.getWeigh()) {
      viewHolder.tvWeight.setText("称重");
    } else {
      viewHolder.tvWeight.setText("非称重");
    }
    // The price view is shown only for a price above zero. A missing basis sku, a null price or a
    // zero price hides it with GONE.
    if (basisSku != null && basisSku.getCheckstandPrice() != null) {
      BigDecimal price = NumberUtil.changeDefaultZero(basisSku.getCheckstandPrice());
      if (NumberUtil.isGtZero(price)) {
        viewHolder.tvPrice.setVisibility(View.VISIBLE);
        viewHolder.tvPrice.setText(price.toString());
      } else {
        viewHolder.tvPrice.setVisibility(View.GONE);
      }
    } else {
      viewHolder.tvPrice.setVisibility(View.GONE);
    }
    // Glide loads the main image, center-crops it and applies GlideRoundTransform(context, 2). It
    // falls back to default_img if the load fails.
    Glide.with(context)
      .load(bean.getMainImage())
      .error(R.mipmap.default_img)
      .transform(new CenterCrop(context), new GlideRoundTransform(context, 2))
      .into(viewHolder.ivImg);
    // With no listener set, a press does nothing, not even the toast. With a listener set, a
    // product with a null or empty sku list shows the toast instead of being passed on.
    viewHolder.itemView.setOnClickListener(view -> {
      if (onItemClickListener != null) {
        if (CollectionUtil.isNotEmpty(bean.getSkus())) {
          onItemClickListener.onItemClick(bean);
        } else {
          ToastUtils.show("该商品没有上架的sku");
        }
      }
    });
  }

  @Override
  public int getItemCount() {
    return products.size();
  }

  public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
    this.onItemClickListener = onItemClickListener;
  }


  class ViewHolder extends RecyclerView.ViewHolder {

    ImageView ivImg;
    TextView tvWeight;
    TextView tvName;
    TextView tvPrice;
    TextView tvProductCode;
    TextView tvSellStock;

    ViewHolder(@NonNull View view) {
      super(view);
      ivImg = view.findViewById(R.id.iv_img);
      tvWeight = view.findViewById(R.id.tv_weight);
      tvName = view.findViewById(R.id.tv_name);
      tvPrice = view.findViewById(R.id.tv_product_price);
      tvProductCode = view.findViewById(R.id.tv_product_code);
      tvSellStock = view.findViewById(R.id.tv_sell_stock);
    }
  }

  // Sums the sellable stock of all skus; a negative stock means unlimited ("充足")
  private String getSkuListCount(List<ProductBean.ResultListBean.SkusBean> skus) {
    // Starts at zero and adds each stock with NumberUtil.add, so skus of 2.5 and 4 give "6.5" and
    // an empty list gives "0". The first negative stock sets the total to -1 and ends the loop,
    // which then fails the isGeZero check.
    BigDecimal total = new BigDecimal(BigInteger.ZERO);
    for (ProductBean.ResultListBean.SkusBean sku : skus) {
      if (NumberUtil.isLtZero(sku.getSkuSalesInventory())) {
        total = new BigDecimal("-1");
        break;
      }
      total = NumberUtil.add(total, sku.getSkuSalesInventory());
    }
    if (NumberUtil.isGeZero(total)) {
      return total.toPlainString();
    }
    return "充足";
  }

  public interface OnItemClickListener {

    void onItemClick(ProductBean.ResultListBean bean);
  }

}
