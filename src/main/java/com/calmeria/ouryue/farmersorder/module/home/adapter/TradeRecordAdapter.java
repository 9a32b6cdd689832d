/*
 * Displays trade records as read-only RecyclerView rows inflated from item_trade_record, one per
 * list element. The caller's list is kept by reference and indexed directly by position.
 * onCreateViewHolder inflates a row and caches its views in a ViewHolder. onBindViewHolder then
 * writes the reference id, creation time, formatted amount, customer name and type text into them.
 */
package com.calmeria.ouryue.farmersorder.module.home.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calmeria.ouryue.commonlibrary.utils.NumberUtil;
import com.calmeria.ouryue.farmersorder.R;
import com.calmeria.ouryue.farmersorder.module.home.domain.CustomerDebtBean;
import com.calmeria.ouryue.farmersorder.module.home.domain.TradeRecordBean;

import java.util.List;

public class TradeRecordAdapter extends RecyclerView.Adapter<TradeRecordAdapter.ViewHolder> {

    private Context context;
    /**
     * The caller owns this list. It must be non-null and must change only together with a
     * notification to the adapter.
     */
    private List<TradeRecordBean.PageInfoBean.ResultListBean> tradeRecords;

    public void setOnItemClickListener(OnDetailClickListener onDetailClickListener) {
        this.onDetailClickListener = onDetailClickListener;
    }

    private OnDetailClickListener onDetailClickListener;

    public TradeRecordAdapter(Context context, List<TradeRecordBean.PageInfoBean.ResultListBean> tradeRecords) {
        this.context = context;
        this.tradeRecords = tradeRecords;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The row is inflated with the parent for its layout params, but it is not attached,
        // because RecyclerView attaches it itself.
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_trade_record, parent, false);
        ViewHolder holder = new ViewHolder(itemView);
        return holder;
    }

    @Override
    public void onBindViewHolder(TradeRecordAdapter.ViewHolder holder, int position) {
        // The position must be within the list's current size, or get throws.
        TradeRecordBean.PageInfoBean.ResultListBean tradeRecord = tradeRecords.get(position);
        // The view named for the sell order shows the record's reference id.
        holder.tvSellOrderId.setText(tradeRecord.getRefId());
        holder.tvCreationTime.setText(tradeRecord.getCreationTime());
        // The amount passes through NumberUtil.changeDefaultStr, the same way as amounts in the
        // other adapters.
        holder.tvAmount.setText(NumberUtil.changeDefaultStr(tradeRecord.getAmount()));
        // The customer may be null. The name is cleared when no customer is present.
        if (tradeRecord.getCustomer() != null) {
            holder.tvCustomerName.setText(tradeRecord.getCustomer().getCustomerName());
        } else {
            holder.tvCustomerName.setText("");
        }
        // The type label comes from the record's own type text, not from a local mapping.
        holder.tvType.setText(tradeRecord.getTypeText());
    }

    @Override
    public int getItemCount() {
        // Row count follows the list size directly, so an empty list shows no rows.
        return tradeRecords.size();
    }

    /**
     * Item点击实现方法
     */
    public interface OnDetailClickListener {
        void onItemClick(CustomerDebtBean.PageInfoBean.ResultListBean resultListBeanss);
    }

    /**
     * Views are found once when the holder is created and reused each time it is rebound.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvSellOrderId;
        TextView tvCreationTime;
        TextView tvTradeRecordId;
        TextView tvAmount;
        TextView tvCustomerName;
        TextView tvType;

        public ViewHolder(View itemView) {
            super(itemView);
            tvSellOrderId = itemView.findViewById(R.id.tv_sell_order_id);
            tvCreationTime = itemView.findViewById(R.id.tv_creation_time);
            tvTradeRecordId = itemView.findViewById(R.id.tv_trade_record_id);
            tvAmount = itemView.findViewById(R.id.tv_amount);
            tvCustomerName = itemView.findViewById(R.id.tv_customer_name);
            tvType = itemView.findViewById(R.id.tv_type);
        }
    }
}
