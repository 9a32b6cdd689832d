/*
 * Lists customers with name, principal mobile, status text and a check box that is ticked when the
 * status converts to NORMAL. Each row's detail, order detail and collection pay areas report the
 * customer to one OnDetailClickListener with a type code of 0, 1 or 2. Tapping the check box
 * reports the row position, customer id and the status the box now shows to OnStatusClickListener.
 * As an ItemTouchHelper, a swipe only redraws the swiped row, so nothing is removed from the list.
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
import androidx.recyclerview.widget.RecyclerView;

import com.calmeria.ouryue.farmersorder.R;
import com.calmeria.ouryue.farmersorder.common.enumeration.CommonStatusEnum;
import com.calmeria.ouryue.farmersorder.component.adapter.ItemTouchHelper;
import com.calmeria.ouryue.farmersorder.module.customer.domain.CustomerBean.ResultListBean;

import java.util.List;

public class CustomerListAdapter extends RecyclerView.Adapter<CustomerListAdapter.ViewHolder> implements ItemTouchHelper {

    private List<ResultListBean> customers;
    private Context context;

    public CustomerListAdapter(Context context, List<ResultListBean> customers) {
        this.context = context;
        this.customers = customers;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // 创建RecyclerView添加项布局
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_customer, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        final ResultListBean customer = customers.get(position);

        holder.tvName.setText(customer.getCustomerName());
        holder.tvAccount.setText(customer.getPrincipalMobile());
        holder.tvStatus.setText(customer.getStatusText());

        CommonStatusEnum cse = CommonStatusEnum.convert(customer.getStatusId());
        // The box is set from the bean on each bind, so a recycled row shows this customer's
        // status rather than the last tap made on that view.
        holder.cbStatus.setChecked(CommonStatusEnum.NORMAL==cse);

        holder.llDetail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onDetailClickListener != null){
                    // Type 0 marks the detail area, 1 marks order detail and 2 marks collection
                    // pay; the listener can tell the areas apart only by this number.
                    onDetailClickListener.onItemClick(0, customer);
                }
            }
        });

        holder.llOrderDetail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onDetailClickListener != null){
                    onDetailClickListener.onItemClick(1, customer);
                }
            }
        });

        holder.llCollectionPay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onDetailClickListener != null){
                    onDetailClickListener.onItemClick(2, customer);
                }
            }
        });


        holder.llOrderDetail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onDetailClickListener != null){
                    onDetailClickListener.onItemClick(1, customer);
                }
            }
        });

        // 设置修改状态点击事件
        holder.cbStatus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onStatusClickListener != null){
                    // The click arrives after the box has already toggled, so isChecked gives the
                    // new state: unticking sends FORBIDDEN and ticking sends NORMAL.
                    CommonStatusEnum cse = CommonStatusEnum.NORMAL;
                    if (!holder.cbStatus.isChecked()){
                        cse = CommonStatusEnum.FORBIDDEN;
                    }
                    // The box stays in its toggled state whatever the listener does, so if the
                    // status change fails the caller must rebind the row, for example with
                    // notifyItemChanged, to restore it from the bean.
                    onStatusClickListener.onClick(position, customer.getCustomerId(), cse);
                }
            }
        });
    }


    @Override
    public int getItemCount() {
        return customers.size();
    }

    @Override
    public void onItemSwiped(int position) {
        // Rebinding the row resets it from its bean, which undoes the swipe on screen while the
        // customer stays in the list.
        notifyItemChanged(position);
    }

    private OnDetailClickListener onDetailClickListener;

    /**
     * This setter and setOnDetailClickListener write the same field, so whichever is called last
     * is the one that receives clicks.
     */
    public void setOnItemClickListener(OnDetailClickListener onDetailClickListener) {
        this.onDetailClickListener = onDetailClickListener;
    }



    public void setOnDetailClickListener(OnDetailClickListener onDetailClickListener) {
        this.onDetailClickListener = onDetailClickListener;
    }


    /**
     * The type argument carries the 0, 1 or 2 code set in onBindViewHolder.
     */
    public interface OnDetailClickListener {
        void onItemClick(int type, ResultListBean customer);
    }

    public interface OnOrderDetailClickListener {
        void onItemClick(ResultListBean customer);
    }

    private OnStatusClickListener onStatusClickListener;

    public OnStatusClickListener getOnStatusClickListener() {
        return onStatusClickListener;
    }

    public void setOnStatusClickListener(OnStatusClickListener onStatusClickListener) {
        this.onStatusClickListener = onStatusClickListener;
    }

    public interface OnStatusClickListener {
        /**
         * The status is the state the check box shows after the tap, not the value stored in the
         * bean.
         */
        void onClick(int position, String customerId, CommonStatusEnum status);
    }


    static class ViewHolder extends RecyclerView.ViewHolder {

        TextView tvName;
        TextView tvAccount;
        TextView tvStatus;
        LinearLayout llDetail;
        LinearLayout llOrderDetail;
        LinearLayout llCollectionPay;
        CheckBox cbStatus;

        public ViewHolder(View view) {
            super(view);

            // Each row view is found once when the holder is created, so binding only sets text,
            // state and listeners.
            tvName = view.findViewById(R.id.tv_name);
            tvAccount = view.findViewById(R.id.tv_account);
            tvStatus = view.findViewById(R.id.tv_status);
            llDetail = view.findViewById(R.id.ll_detail);
            llOrderDetail = view.findViewById(R.id.ll_order_detail);
            llCollectionPay = view.findViewById(R.id.ll_collection_pay);
            cbStatus = view.findViewById(R.id.cb_status);

        }
    }

}
