/*
 * Renders a customer's sell orders as rows with order id, creation time, payable amount, product
 * count, a check box and a status label. onBindViewHolder takes each order from the list given to
 * the constructor and formats the numbers through NumberUtil. It shows the debt block only when
 * the debt amount is above zero and chooses the status label from the converted order and pay
 * status enums. The check box only mirrors the order's choose flag: this adapter attaches no
 * listeners, so ticking it does not change the bean.
 */
package com.calmeria.ouryue.farmersorder.module.customer.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.calmeria.ouryue.commonlibrary.utils.NumberUtil;
import com.calmeria.ouryue.farmersorder.R;
import com.calmeria.ouryue.farmersorder.module.home.domain.SellOrderListStatBean;
import com.calmeria.ouryue.farmersorder.module.home.enumeration.OrderStatusEnum;
import com.calmeria.ouryue.farmersorder.module.home.enumeration.SellOrderPayStatusEnum;

import java.util.List;

public class CustomerDetailOrderAdapter extends RecyclerView.Adapter<CustomerDetailOrderAdapter.ViewHolder> {

    private List<SellOrderListStatBean.SellOrderBean.ResultListBean> sellOrders;
    private Context context;

    public CustomerDetailOrderAdapter(Context context, List<SellOrderListStatBean.SellOrderBean.ResultListBean> sellOrders) {
        this.context = context;
        this.sellOrders = sellOrders;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // 创建RecyclerView添加项布局
        return new CustomerDetailOrderAdapter.ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_customer_detail_order, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        SellOrderListStatBean.SellOrderBean.ResultListBean resultListBean = sellOrders.get(position);

        holder.tvSellOrderId.setText(resultListBean.getSellOrderId());
        holder.tvCreationTime.setText(resultListBean.getCreationTime());
        holder.tvAmount.setText(NumberUtil.changeDefaultStr(resultListBean.getPayableAmount()));
        // The checked state is reset from the bean on every bind, so a recycled row does not keep
        // another order's tick.
        holder.cbChoose.setChecked(resultListBean.isChoose());
        // The count is the size of the products list, for example 3 products shows 3; a null
        // products list would throw here.
        holder.tvCount.setText(NumberUtil.changeDefaultStr(resultListBean.getProducts().size()));

        // 欠款
        if (NumberUtil.isGtZero(resultListBean.getDebtAmount())){
            // Visibility is set in both branches so a recycled row that showed debt hides it
            // again; a debt of 0 hides the block and a debt of 12.5 shows it with that amount.
            holder.llDebt.setVisibility(View.VISIBLE);
            holder.tvDebtAmount.setText(NumberUtil.changeDefaultStr(resultListBean.getDebtAmount()));
        }else {
            holder.llDebt.setVisibility(View.GONE);
        }


        // Both statuses are converted before the checks, and cancellation is tested first, so a
        // canceled order shows 已取消 whatever its pay status is.
        OrderStatusEnum ose = OrderStatusEnum.convert(resultListBean.getOrderStatusId());
        SellOrderPayStatusEnum sopse = SellOrderPayStatusEnum.convert(resultListBean.getOrderPayStatusId());
        if (OrderStatusEnum.CANCELED == ose){
            holder.tvStatus.setText("已取消");
            holder.tvStatus.setTextColor(ContextCompat.getColor(context, R.color.pure_white));
            holder.tvStatus.setBackgroundResource(R.drawable.btn_big_angle_gray_color_bg);
        }else if (SellOrderPayStatusEnum.PAYED == sopse) {
            holder.tvStatus.setText("已结算");
            holder.tvStatus.setTextColor(ContextCompat.getColor(context, R.color.orange));
            holder.tvStatus.setBackgroundResource(R.drawable.btn_big_angle_light_orange_color_bg);
        }else if (SellOrderPayStatusEnum.PARTIAL_PAY == sopse || SellOrderPayStatusEnum.UNPAY == sopse) {
            holder.tvStatus.setText("欠款");
            holder.tvStatus.setTextColor(ContextCompat.getColor(context, R.color.primary_color));
            holder.tvStatus.setBackgroundResource(R.drawable.btn_big_angle_light_primary_color_bg);
        }

    }

    @Override
    public int getItemCount() {
        return sellOrders.size();
    }


    static class ViewHolder extends RecyclerView.ViewHolder {

        TextView tvSellOrderId;
        TextView tvCreationTime;
        TextView tvCount;
        TextView tvAmount;
        TextView tvDebtAmount;
        TextView btnDetail;
        CheckBox cbChoose;
        TextView tvCustomer;
        LinearLayout llDebt;
        TextView tvStatus;

        public ViewHolder(View view) {
            super(view);

            tvSellOrderId = view.findViewById(R.id.tv_sell_order_id);
            tvCreationTime = view.findViewById(R.id.tv_creation_time);
            tvCount = view.findViewById(R.id.tv_count);
            tvAmount = view.findViewById(R.id.tv_amount);
            tvDebtAmount = view.findViewById(R.id.tv_debt_amount);
            btnDetail = view.findViewById(R.id.btn_detail);
            cbChoose = view.findViewById(R.id.cb_choose);
            tvCustomer = view.findViewById(R.id.tv_customer);
            llDebt = view.findViewById(R.id.ll_debt);
            tvStatus = view.findViewById(R.id.tv_status);

        }
    }

}
