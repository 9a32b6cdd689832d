/*
 * Shows shopping-cart entries as numbered, selectable RecyclerView rows inflated from
 * item_settle_product. Each bind writes the product and SKU name, the count, the unit price (only
 * when it is set and nonzero) and an amount computed from count and price. Ticking the checkbox
 * flips the choose flag on the entry bean itself, so selection lives in the caller's list and
 * survives row recycling. The choose listener is notified after the flag changes. A tap anywhere
 * else on the row goes to the item listener.
 */
package com.calmeria.ouryue.farmersorder.module.home.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calmeria.ouryue.commonlibrary.utils.NumberUtil;
import com.calmeria.ouryue.farmersorder.R;
import com.calmeria.ouryue.farmersorder.module.home.domain.ShoppingCartBean;

import java.math.BigDecimal;
import java.util.List;

public class ShoppingCartAdapter extends RecyclerView.Adapter<ShoppingCartAdapter.ViewHolder> {

    private Context context;
    /**
     * The caller owns this list, and the checkbox handler writes choose flags back into its beans.
     */
    private List<ShoppingCartBean.ResultListBean> shoppingCarts;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    private OnItemClickListener onItemClickListener;

    public OnChooseClickListener getOnChooseClickListener() {
        return onChooseClickListener;
    }

    public void setOnChooseClickListener(OnChooseClickListener onChooseClickListener) {
        this.onChooseClickListener = onChooseClickListener;
    }

    private OnChooseClickListener onChooseClickListener;

    public ShoppingCartAdapter(Context context, List<ShoppingCartBean.ResultListBean> shoppingCarts) {
        this.context = context;
        this.shoppingCarts = shoppingCarts;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_settle_product, parent, false);
        ViewHolder holder = new ViewHolder(itemView);
        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        ShoppingCartBean.ResultListBean shoppingCart = shoppingCarts.get(position);
        ShoppingCartBean.ResultListBean.ProductSkuBean productSku = shoppingCart.getProductSku();
        // The checkbox is reset from the bean on every bind, so a recycled row does not keep the
        // tick state of the row it showed before.
        holder.cbChoose.setChecked(shoppingCart.isChoose());
        // Numbering is 1-based. The expression is evaluated left to right, so the int addition
        // runs before the string concatenation: position 0 gives 0 + 1 = 1, then "1.".
        holder.tvNum.setText(position + 1 + ".");
        // getProductSku is dereferenced without a check, so every entry must carry a SKU.
        holder.tvName.setText(productSku.getProductName() + " " + productSku.getSkuName());
        holder.tvCount.setText(NumberUtil.changeDefaultStr(shoppingCart.getSkuCount()));
        // The amount is NumberUtil.multiply of the SKU count and the added price, formatted like
        // the other numbers.
        holder.tvAmount.setText(NumberUtil.changeDefaultStr(NumberUtil.multiply(shoppingCart.getSkuCount(), shoppingCart.getSkuAddedPrice())));
        // The null check runs first, so isEq is never called with a null price. A zero or null
        // price is made INVISIBLE rather than GONE, so the view still keeps its space in the
        // layout.
        if (shoppingCart.getSkuAddedPrice() != null && !NumberUtil.isEq(shoppingCart.getSkuAddedPrice(), BigDecimal.ZERO)) {
            holder.tvPrice.setVisibility(View.VISIBLE);
            holder.tvPrice.setText(NumberUtil.changeDefaultStr(shoppingCart.getSkuAddedPrice()));
        } else {
            holder.tvPrice.setVisibility(View.INVISIBLE);
        }
        // The bean's flag is flipped first and the checkbox is then set from the bean, which keeps
        // the view and the data in step. The listener is called last, so it sees the new value.
        holder.cbChoose.setOnClickListener(view -> {
            shoppingCart.setChoose(!shoppingCart.isChoose());
            holder.cbChoose.setChecked(shoppingCart.isChoose());
            if (onChooseClickListener != null) {
                onChooseClickListener.onChoose(shoppingCart);
            }
        });
        // Row taps pass the bound entry to the item listener. While no listener is set, a tap does
        // nothing.
        holder.itemView.setOnClickListener(view -> {
            if (onItemClickListener != null){
                onItemClickListener.onItemClick(shoppingCart);
            }
        });
    }

    @Override
    public int getItemCount() {
        return shoppingCarts.size();
    }

    /**
     * Item点击实现方法
     */
    public interface OnItemClickListener {
        void onItemClick(ShoppingCartBean.ResultListBean shoppingCart);
    }

    /**
     * Item点击实现方法
     */
    public interface OnChooseClickListener {
        void onChoose(ShoppingCartBean.ResultListBean shoppingCart);
    }

    /**
     * Child views are found once per holder and reused on every bind.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvNum;
        TextView tvName;
        TextView tvCount;
        TextView tvPrice;
        TextView tvAmount;
        TextView tvOtherAmount;
        CheckBox cbChoose;

        public ViewHolder(View itemView) {
            super(itemView);
            tvNum = itemView.findViewById(R.id.tv_num);
            tvName = itemView.findViewById(R.id.tv_name);
            tvCount = itemView.findViewById(R.id.tv_count);
            tvPrice = itemView.findViewById(R.id.tv_price);
            tvAmount = itemView.findViewById(R.id.tv_amount);
            tvOtherAmount = itemView.findViewById(R.id.tv_other_amount);
            cbChoose = itemView.findViewById(R.id.cb_choose);
        }
    }
}
