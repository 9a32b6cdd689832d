/*
 * Renders the category rows of the sorting-by-product screen from a list of
 * SortingTaskProductBean, one row per category with its customer lines in getProducts(). Each bind
 * asks the hosting SortingProductActivity for the completed customer count, then derives the
 * unfinished badge and the finished-quantity text from the bean itself. The row flagged as the
 * current operation gets a highlighted name and background. Taps are forwarded to an
 * OnItemClickListener, which the caller must set before any row is tapped. isFinish and
 * getShelvesCode derive status and a shelf code from the same bean.
 */
package com.calmeria.ouryue.farmersorder.module.order.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.calmeria.ouryue.commonlibrary.utils.CollectionUtil;
import com.calmeria.ouryue.commonlibrary.utils.NumberUtil;
import com.calmeria.ouryue.farmersorder.R;
import com.calmeria.ouryue.farmersorder.module.order.activity.SortingProductActivity;
import com.calmeria.ouryue.farmersorder.module.order.domain.SortingTaskProductBean;
import com.calmeria.ouryue.farmersorder.module.order.enumeration.SortingStatusEnum;

import java.math.BigDecimal;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

/**
 * <p>Description   : 分拣任务商品列表(商品).</p>
 */
public class SortingTaskProductProductAdapter extends RecyclerView.Adapter<SortingTaskProductProductAdapter.ViewHolder> {

    /**
     * Must be the SortingProductActivity hosting the list, because onBindViewHolder casts it to
     * that type; it is also used to inflate rows and resolve colours.
     */
    private Context context;
    private OnItemClickListener onItemClickListener;
    private OnItemChooseListener onItemChooseListener;
    /**
     * Held by reference as given, so getItemCount and binding read the caller's list directly and
     * the caller must notify the adapter after changing it.
     */
    private List<SortingTaskProductBean> products;

    public SortingTaskProductProductAdapter(Context context, List<SortingTaskProductBean> products) {
        this.context = context;
        this.products = products;
    }

    /**
     * <p>Description   : 数据点击事件</p>
     */
    public interface OnItemClickListener {
        void onItemClick(SortingTaskProductBean product, int position);
    }

    /**
     * <p>Description   : 数据选择事件</p>
     */
    public interface OnItemChooseListener {
        void onItemChoose(SortingTaskProductBean product, int position);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_sorting_task_product_product, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        SortingTaskProductBean product = products.get(position);
        // The cast throws ClassCastException if the adapter was built with any other Context.
        SortingProductActivity productActivity = (SortingProductActivity) context;

        // 分类单位标签下已完成的客户数量
        int completeCount = productActivity.getCompleteCount(product);

        // The lambda captures the bound position and reads onItemClickListener only at tap time,
        // so setOnItemClickListener must have been called by then.
        holder.itemView.setOnClickListener(v -> {
            onItemClickListener.onItemClick(product, position);
        });

        holder.tvProductName.setText(product.getProductName());
        holder.tvProgress.setText(completeCount + "/" + product.getProducts().size());
        // The badge shows only while some customers are unfinished: 5 customer lines with 3
        // complete give "3/5" and a badge of 2, while 5 of 5 hides it.
        if (completeCount < product.getProducts().size()) {
            holder.tvNum.setVisibility(View.VISIBLE);
        } else {
            holder.tvNum.setVisibility(View.GONE);
        }
        // The count is written even when the badge is hidden, so the value is already correct if a
        // later bind shows it again.
        holder.tvNum.setText("" + (product.getProducts().size() - completeCount));

        // 分类单位下的已完成重量 和 分类重量
        BigDecimal quantity = productActivity.getCompleteQuantity(product);
        BigDecimal quantityAll = productActivity.getAllQuantity(product);
        holder.tvProgressWeight.setText(quantity + "/" + quantityAll);

        // Holders are recycled across rows, so both branches set a colour; dropping one would
        // carry another row's highlight over.
        if (product.isCurrentOperation()) {
            holder.tvProductName.setTextColor(ContextCompat.getColor(context, R.color.primary_color));
        } else {
            holder.tvProductName.setTextColor(ContextCompat.getColor(context, R.color.subTitleFontColor));
        }

        // Only the label changes between weighed and counted items; the figures beside it are
        // built the same way.
        if (product.getWeigh()) {
            holder.tvProgressWeightName.setText("分拣重量:");
        } else {
            holder.tvProgressWeightName.setText("分拣数量:");
        }

        //判断是否是当前操作的商品
        updateByStatusCurrentOperation(holder, product);

        BigDecimal decimal = updateFinishQuantity(product);
        // The final text is the finished sum from updateFinishQuantity over getAllPlannedQuantity;
        // finished lines of 1.5 and 2 give 3.5 on the left.
        holder.tvProgressWeight.setText(NumberUtil.changeDefaultStr(decimal) + "/" + product.getAllPlannedQuantity());
    }

    /**
     * <p>Description   : 改变当前操作的 背景色.</p>
     */
    private void updateByStatusCurrentOperation(ViewHolder holder, SortingTaskProductBean product) {
        // The background follows the same current-operation flag as the name colour, and both
        // branches are set for the same recycling reason.
        if (product.isCurrentOperation()) {
            holder.itemView.setBackgroundColor(ContextCompat.getColor(context, R.color.light_color_primary));
        } else {
            holder.itemView.setBackgroundColor(ContextCompat.getColor(context, R.color.pure_white));
        }
    }

    /**
     * <p>Description : 是否完成.</p>
     */
    private boolean isFinish(SortingTaskProductBean product) {
        // With customer lines, the category counts as finished only when every line's status
        // converts to FINISHED, so 3 lines with 2 finished give false.
        if (CollectionUtil.isNotEmpty(product.getProducts())) {
            int i = 0;
            for (SortingTaskProductBean.ProductsBean productBean : product.getProducts()) {
                SortingStatusEnum statusEnum = SortingStatusEnum.convertEnum(productBean.getStatusId());
                if (SortingStatusEnum.FINISHED == statusEnum) {
                    i++;
                }
            }

            // 如果客户个数和完成分拣个数相同，表明分拣完成
            return i == product.getProducts().size();
        } else {
            // Without customer lines it falls back to comparing the bean's completed count with
            // its total count using equals.
            return product.getCompletedCount().equals(product.getCount());
        }
    }

    /**
     * <p>Description : 获取位置代码.</p>
     */
    private String getShelvesCode(SortingTaskProductBean product) {
        // Each non-empty shelf level is appended with a trailing dash and the last dash is
        // removed, so "A", empty, "C" gives "A-C" and three empty levels give an empty string.
        StringBuilder stringBuilder = new StringBuilder();
        if (StringUtils.isNoneEmpty(product.getProductShelvesFirst())) {
            stringBuilder.append(product.getProductShelvesFirst()).append("-");
        }
        if (StringUtils.isNoneEmpty(product.getProductShelvesSecond())) {
            stringBuilder.append(product.getProductShelvesSecond()).append("-");
        }
        if (StringUtils.isNoneEmpty(product.getProductShelvesThird())) {
            stringBuilder.append(product.getProductShelvesThird()).append("-");
        }
        if (stringBuilder.length() > 0) {
            stringBuilder.deleteCharAt(stringBuilder.length() - 1);
        }
        return stringBuilder.toString();
    }

    /**
     * <p>Description : 获取分类商品完成重量.</p>
     * 通过客户商品列表统计分类下已完成重量的和
     */
    private BigDecimal updateFinishQuantity(SortingTaskProductBean product) {
        // Only lines whose status converts to FINISHED add their completed quantity, so partly
        // finished lines contribute nothing and an empty or missing list yields zero.
        BigDecimal allQuantity = BigDecimal.ZERO;
        if (CollectionUtil.isNotEmpty(product.getProducts())) {
            for (SortingTaskProductBean.ProductsBean productBean : product.getProducts()) {
                SortingStatusEnum statusEnum = SortingStatusEnum.convertEnum(productBean.getStatusId());
                if (SortingStatusEnum.FINISHED == statusEnum) {
                    allQuantity = NumberUtil.add(allQuantity, productBean.getCompletedQuantity());
                }
            }
        }

        return allQuantity;
    }

    @Override
    public int getItemCount() {
        return products.size();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setOnItemChooseListener(OnItemChooseListener onItemChooseListener) {
        this.onItemChooseListener = onItemChooseListener;
    }


    /**
     * Looks up the row's views once when the holder is created, so binding does not repeat
     * findViewById on every scroll.
     */
    class ViewHolder extends RecyclerView.ViewHolder {

        TextView tvProductName;
        TextView tvProductCode;
        TextView tvBarCode;
        TextView tvPlannedQuantity;
        TextView tvProgressName;
        TextView tvProgress;
        TextView tvProgressWeight;
        TextView tvProgressWeightName;
        LinearLayout llProgressWeight;
        TextView tvNum;

        public ViewHolder(View itemView) {
            super(itemView);

            tvProductName = itemView.findViewById(R.id.tv_name);
            tvProductCode = itemView.findViewById(R.id.tv_product_code);
            tvBarCode = itemView.findViewById(R.id.tv_bar_code);
            tvPlannedQuantity = itemView.findViewById(R.id.tv_planned_quantity);
            tvProgressName = itemView.findViewById(R.id.tv_progress_name);
            tvProgress = itemView.findViewById(R.id.tv_progress);
            tvProgressWeight = itemView.findViewById(R.id.tv_progress_weight);
            tvProgressWeightName = itemView.findViewById(R.id.tv_progress_weight_name);
            llProgressWeight = itemView.findViewById(R.id.ll_progress_weight);
            tvNum = itemView.findViewById(R.id.tv_num);
        }
    }
}
