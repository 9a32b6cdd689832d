/*
 * Renders first-level product categories as a list in which one row, tracked by index, is
 * highlighted. Tapping an ordinary row passes its bean to the listener, then moves the highlight
 * to that row and redraws the whole list. Rows flagged as search are greyed out and cannot be
 * tapped.
 */
package com.calmeria.ouryue.farmersorder.module.home.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.calmeria.ouryue.farmersorder.R;
import com.calmeria.ouryue.farmersorder.module.home.domain.ProductCategoryBean;

import java.util.List;

public class FirstCategoryAdapter extends RecyclerView.Adapter<FirstCategoryAdapter.ViewHolder> {

    private Context context;
    private List<ProductCategoryBean> productCategorys;

    private OnItemClickListener onItemClickListener;

    /**
     * Index of the highlighted row, starting at the first. Search rows never get the highlight
     * colour, whatever this holds.
     */
    private int thisPosition = 0;

    public FirstCategoryAdapter(Context context, List<ProductCategoryBean> productCategorys) {
        this.context = context;
        this.productCategorys = productCategorys;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_first_category, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        ProductCategoryBean bean = productCategorys.get(position);
        holder.tvName.setText(bean.getCategoryName());
        if (bean.isSearch()) {
            holder.tvName.setTextColor(ContextCompat.getColor(context, R.color.light_light_gray));
            // The click listener is cleared because a recycled holder may still carry the handler
            // of an ordinary row.
            holder.itemView.setOnClickListener(null);
        } else {
            holder.itemView.setOnClickListener(v -> {
                // The highlight moves only when a listener is set; with none, a tap changes
                // nothing.
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(bean);
                    updateSelectView(position);
                }
            });
            if (position == getThisPosition()) {
                holder.tvName.setTextColor(ContextCompat.getColor(context, R.color.primary_color));
            } else {
                holder.tvName.setTextColor(ContextCompat.getColor(context, R.color.titleFontColor));
            }
        }
    }

    @Override
    public int getItemCount() {
        return productCategorys.size();
    }

    public int getThisPosition() {
        return thisPosition;
    }

    /**
     * This stores the index without notifying, so rows keep their old colours until they are bound
     * again.
     */
    public void setThisPosition(int thisPosition) {
        this.thisPosition = thisPosition;
    }

    private void updateSelectView(int position) {
        thisPosition = position;
        // A full refresh recolours every bound row, since both the old and the new highlighted row
        // must change.
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvName;

        public ViewHolder(View view) {
            super(view);
            tvName = itemView.findViewById(R.id.tv_name);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(ProductCategoryBean bean);
    }
}
