/*
 * Shows a customer's debt orders as checkable rows with order id, creation time, payable amount,
 * pay way text, remaining debt, product count and a pay status label. The chosen flag lives on
 * each order bean: a checkbox tap flips it there, sets the box from the bean and then tells the
 * choose listener, so rebinding a recycled row restores the right state. The type passed to the
 * constructor decides whether the customer name column is shown. Row taps go to a separate detail
 * listener.
 */
package com.calmeria.ouryue.farmersorder.module.home.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calmeria.ouryue.commonlibrary.utils.CollectionUtil;
import com.calmeria.ouryue.commonlibrary.utils.NumberUtil;
import com.calmeria.ouryue.farmersorder.R;
import com.calmeria.ouryue.farmersorder.module.home.domain.CustomerDebtDetailBean;
import com.calmeria.ouryue.farmersorder.module.home.enumeration.SellOrderPayStatusEnum;

import java.util.List;

public class DebtCustomerDetailAdapter extends RecyclerView.Adapter<DebtCustomerDetailAdapter.ViewHolder> {

    private Context context;
    private List<CustomerDebtDetailBean.PageInfoBean.ResultListBean> sellOrders;
    private OnDetailClickListener onDetailClickListener;
    private OnChooseClickListener onChooseClickListener;
    /**
     * A value of 0 hides the customer name column on every row, and any other value shows it.
     */
    private Integer type = 0;

    public DebtCustomerDetailAdapter(Context context, List<CustomerDebtDetailBean.PageInfoBean.ResultListBean> sellOrders, Integer type) {
        this.context = context;
        this.sellOrders = sellOrders;
        this.type = type;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_customer_debt_detail, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        CustomerDebtDetailBean.PageInfoBean.ResultListBean bean = sellOrders.get(position);
        holder.tvSellOrderId.setText(bean.getSellOrderId());
        holder.tvCreationTime.setText(bean.getCreationTime());
        holder.tvAmount.setText(NumberUtil.changeDefaultStr(bean.getPayableAmount()));
        holder.btnPayWay.setText(bean.getPayWayText());
        holder.tvDebtAmount.setText(NumberUtil.changeDefaultStr(bean.getDebtAmount()));
        // On bind the box is always set from the bean, never from the view's prior state.
        holder.cbChoose.setChecked(bean.isChoose());
        // The count is the number of products; an order without products shows zero.
        if (CollectionUtil.isNotEmpty(bean.getProducts())) {
            holder.tvCount.setText(NumberUtil.changeDefaultStr(bean.getProducts().size()));
        } else {
            holder.tvCount.setText(NumberUtil.changeDefaultStr(0));
        }
        // Visibility is set in both branches because a recycled holder keeps whatever the previous
        // row left there.
        if (type == 0) {
            holder.tvCustomer.setVisibility(View.GONE);
        } else {
            holder.tvCustomer.setVisibility(View.VISIBLE);
        }
        CustomerDebtDetailBean.PageInfoBean.ResultListBean.CustomerBean customer = bean.getCustomer();
        // Without a customer record the name is blanked rather than left over from the row this
        // holder showed before.
        if (customer != null) {
            holder.tvCustomer.setText(customer.getCustomerName());
        } else {
            holder.tvCustomer.setText("");
        }
        // The bean, not the view, decides the checked state. The flag is toggled first and the box
        // is then set from it, so onChoose sees the updated flag; for example, an unchecked bean
        // is already chosen when onChoose runs.
        holder.cbChoose.setOnClickListener(v -> {
            bean.setChoose(!bean.isChoose());
            holder.cbChoose.setChecked(bean.isChoose());
            if (onChooseClickListener != null) {
                onChooseClickListener.onChoose(bean);
            }
        });
        holder.itemView.setOnClickListener(v -> {
            if (onDetailClickListener != null) {
                onDetailClickListener.onItemClick(bean);
            }
        });
        // The label comes from the enum constant that convert returns for the order's pay status
        // id.
        SellOrderPayStatusEnum sopse = SellOrderPayStatusEnum.convert(bean.getOrderPayStatusId());
        holder.tvStatus.setText(sopse.getText());
    }

    @Override
    public int getItemCount() {
        return sellOrders.size();
    }

    public void setOnItemClickListener(OnDetailClickListener onDetailClickListener) {
        this.onDetailClickListener = onDetailClickListener;
    }

    /**
     * This listener receives the toggled bean after its choose flag has changed, and only one
     * listener is held at a time.
     */
    public void setOnChooseClickListener(OnChooseClickListener onChooseClickListener) {
        this.onChooseClickListener = onChooseClickListener;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvSellOrderId;
        TextView tvCreationTime;
        TextView tvCount;
        TextView tvAmount;
        TextView btnPayWay;
        TextView tvDebtAmount;
        TextView btnDetail;
        CheckBox cbChoose;
        TextView tvCustomer;
        TextView tvStatus;

        public ViewHolder(View view) {
            super(view);
            tvSellOrderId = view.findViewById(R.id.tv_sell_order_id);
            tvCreationTime = view.findViewById(R.id.tv_creation_time);
            tvCount = view.findViewById(R.id.tv_count);
            tvAmount = view.findViewById(R.id.tv_amount);
            btnPayWay = view.findViewById(R.id.btn_pay_way);
            tvDebtAmount = view.findViewById(R.id.tv_debt_amount);
            btnDetail = view.findViewById(R.id.btn_detail);
            cbChoose = view.findViewById(R.id.cb_choose);
            tvCustomer = view.findViewById(R.id.tv_customer);
            tvStatus = view.findViewById(R.id.tv_status);
        }
    }

    public interface OnDetailClickListener {
        void onItemClick(CustomerDebtDetailBean.PageInfoBean.ResultListBean bean);
    }

    public interface OnChooseClickListener {
        void onChoose(CustomerDebtDetailBean.PageInfoBean.ResultListBean bean);
    }
}
