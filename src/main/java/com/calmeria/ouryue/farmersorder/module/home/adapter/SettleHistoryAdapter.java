/*
 * Turns a list of settlement-history records into RecyclerView rows inflated from
 * item_settle_history, one row per list element. The constructor keeps the caller's list by
 * reference, so the caller owns it and must notify the adapter after changing it.
 * onCreateViewHolder inflates a row and caches its child views in a ViewHolder. onBindViewHolder
 * then fills those views from the record at the given position and wires the row's buttons to the
 * registered update callback. Listeners can be set at any time, and while a listener is null, taps
 * on the buttons do nothing.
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
import com.calmeria.ouryue.farmersorder.module.home.domain.SettleHistoryBean;

import java.util.List;

public class SettleHistoryAdapter extends RecyclerView.Adapter<SettleHistoryAdapter.ViewHolder> {

    private Context context;
    /**
     * The caller owns this list. getItemCount reads its size, so it must not be null.
     */
    private List<SettleHistoryBean.ResultListBean> settleHistorys;

    public void setOnItemClickListener(OnDetailClickListener onDetailClickListener) {
        this.onDetailClickListener = onDetailClickListener;
    }

    private OnDetailClickListener onDetailClickListener;

    /**
     * This listener is null until set. Each button handler checks it before calling, so taps
     * before registration are ignored.
     */
    private OnUpdateClickListener onUpdateClickListener;

    public void setOnUpdateClickListener(OnUpdateClickListener onUpdateClickListener) {
        this.onUpdateClickListener = onUpdateClickListener;
    }

    public SettleHistoryAdapter(Context context, List<SettleHistoryBean.ResultListBean> settleHistorys) {
        this.context = context;
        this.settleHistorys = settleHistorys;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The row is inflated against the parent so it gets the parent's layout params, but it is
        // not attached, because RecyclerView attaches rows itself.
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_settle_history, parent, false);
        ViewHolder holder = new ViewHolder(itemView);
        return holder;
    }

    @Override
    public void onBindViewHolder(SettleHistoryAdapter.ViewHolder holder, int position) {
        // The position indexes straight into the list, so the list must still hold as many items
        // as RecyclerView was last told about.
        SettleHistoryBean.ResultListBean settleHistory = settleHistorys.get(position);
        holder.tvRecordId.setText(settleHistory.getRecordId());
        holder.tvCreationTime.setText(settleHistory.getCreationTime());
        // Numeric fields are passed through NumberUtil.changeDefaultStr before display, while text
        // fields such as record id and creation time are shown as returned.
        holder.tvUnpaidAmount.setText(NumberUtil.changeDefaultStr(settleHistory.getUnpaidAmount()));
        holder.tvOrderCount.setText(NumberUtil.changeDefaultStr(settleHistory.getOrderCount()));
        holder.btnStatus.setText(settleHistory.getStatusText());
        holder.tvPayeeName.setText(settleHistory.getPayeeName());
        holder.tvReceivedAmount.setText(NumberUtil.changeDefaultStr(settleHistory.getReceivedAmount()));
        holder.btnDetail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onUpdateClickListener != null) {
                    onUpdateClickListener.onClick(settleHistory);
                }
            }
        });
        holder.tvDiscountAmount.setText(NumberUtil.changeDefaultStr(settleHistory.getDiscountAmount()));
        holder.btnStatus.setText(settleHistory.getStatusText());
        // The listener captures the record bound here, so a tap reports the record the row showed
        // when it was last bound. Rebinding a recycled holder replaces the listener with one for
        // the new record.
        holder.btnUpdate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onUpdateClickListener != null) {
                    onUpdateClickListener.onClick(settleHistory);
                }
            }
        });
        // The update button is visible only when both billTypeId and statusId equal 2; for
        // example, billTypeId 2 with statusId 1 hides it. The else branch is needed because
        // holders are recycled, and without it a button made visible for an earlier record would
        // stay visible.
        if (settleHistory.getBillTypeId() == 2 && settleHistory.getStatusId() == 2) {
            holder.btnUpdate.setVisibility(View.VISIBLE);
        } else {
            holder.btnUpdate.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return settleHistorys.size();
    }

    /**
     * Item点击实现方法
     */
    public interface OnDetailClickListener {
        void onItemClick(CustomerDebtBean.PageInfoBean.ResultListBean resultListBeanss);
    }

    /**
     * Item点击实现方法
     */
    public interface OnUpdateClickListener {
        /**
         * The callback receives the whole record bean of the tapped row, not its position.
         */
        void onClick(SettleHistoryBean.ResultListBean resultListBean);
    }

    /**
     * Each child view is looked up once, when the holder is created, so binding a recycled row
     * does not search the view tree again.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvRecordId;
        TextView tvCreationTime;
        TextView tvUnpaidAmount;
        TextView tvOrderCount;
        TextView btnStatus;
        TextView tvPayeeName;
        TextView btnDetail;
        TextView tvReceivedAmount;
        TextView tvDiscountAmount;
        TextView btnUpdate;

        public ViewHolder(View itemView) {
            super(itemView);
            tvRecordId = itemView.findViewById(R.id.tv_record_id);
            tvCreationTime = itemView.findViewById(R.id.tv_creation_time);
            tvUnpaidAmount = itemView.findViewById(R.id.tv_unpaid_amount);
            tvOrderCount = itemView.findViewById(R.id.tv_order_count);
            btnStatus = itemView.findViewById(R.id.btn_status);
            tvPayeeName = itemView.findViewById(R.id.tv_payee_name);
            btnDetail = itemView.findViewById(R.id.btn_detail);
            tvReceivedAmount = itemView.findViewById(R.id.tv_received_amount);
            tvDiscountAmount = itemView.findViewById(R.id.et_discount_amount);
            btnUpdate = itemView.findViewById(R.id.btn_update);

        }
    }
}
