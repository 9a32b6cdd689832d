/*
 * Lists customers who owe money, one row each, showing the name, the principal mobile number of
 * the linked customer record and the debt amount. Both the detail button and a tap anywhere on the
 * row hand that row's bean to the single registered listener.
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

import java.util.List;

public class DebtCustomerAdapter extends RecyclerView.Adapter<DebtCustomerAdapter.ViewHolder> {

    private Context context;
    /**
     * The list is held by reference, and the row count follows its size.
     */
    private List<CustomerDebtBean.PageInfoBean.ResultListBean> customers;
    private OnDetailClickListener onDetailClickListener;

    public DebtCustomerAdapter(Context context, List<CustomerDebtBean.PageInfoBean.ResultListBean> customers) {
        this.context = context;
        this.customers = customers;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_debt_customer, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        CustomerDebtBean.PageInfoBean.ResultListBean bean = customers.get(position);
        holder.tvName.setText(bean.getCustomerName());
        // getCustomer() is dereferenced directly, so each bean is expected to carry a customer
        // record.
        holder.tvAccount.setText(bean.getCustomer().getPrincipalMobile());
        holder.tvDebtAmount.setText(NumberUtil.changeDefaultStr(bean.getDebtAmount()));
        // The lambdas read the listener field at click time, so a listener set after rows are
        // bound still receives clicks. With no listener set, taps do nothing.
        holder.btnDetail.setOnClickListener(v -> {
            if (onDetailClickListener != null) {
                onDetailClickListener.onItemClick(bean);
            }
        });
        holder.itemView.setOnClickListener(v -> {
            if (onDetailClickListener != null) {
                onDetailClickListener.onItemClick(bean);
            }
        });
    }

    @Override
    public int getItemCount() {
        return customers.size();
    }

    /**
     * Despite its name, this sets the OnDetailClickListener that both the row and its detail
     * button use, and a new call replaces the previous one.
     */
    public void setOnItemClickListener(OnDetailClickListener onDetailClickListener) {
        this.onDetailClickListener = onDetailClickListener;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvName;
        TextView tvAccount;
        TextView tvDebtAmount;
        TextView btnDetail;

        public ViewHolder(View view) {
            super(view);
            tvName = view.findViewById(R.id.tv_name);
            tvAccount = view.findViewById(R.id.tv_account);
            tvDebtAmount = view.findViewById(R.id.tv_debt_amount);
            btnDetail = view.findViewById(R.id.btn_detail);
        }
    }

    public interface OnDetailClickListener {
        void onItemClick(CustomerDebtBean.PageInfoBean.ResultListBean bean);
    }
}
