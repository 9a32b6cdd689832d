/*
 * Binds a customer list into rows that show each customer's name and principal mobile number next
 * to a choose button. The adapter indexes and counts the list passed to its constructor, so
 * changes the caller makes to that list appear only after a RecyclerView notify call. Pressing a
 * row's button sends that row's customer to the listener registered through
 * setOnChooseClickListener; when none is set, the press does nothing.
 */
package com.calmeria.ouryue.farmersorder.module.customer.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.calmeria.ouryue.farmersorder.R;
import com.calmeria.ouryue.farmersorder.module.customer.domain.CustomerBean.ResultListBean;

import java.util.List;

public class CustomerChooseAdapter extends RecyclerView.Adapter<CustomerChooseAdapter.ViewHolder> {

    private List<ResultListBean> customers;
    private Context context;

    public CustomerChooseAdapter(Context context, List<ResultListBean> customers) {
        this.context = context;
        this.customers = customers;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_customer_choose, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        ResultListBean customer = customers.get(position);

        holder.tvName.setText(customer.getCustomerName());
        holder.tvAccount.setText(customer.getPrincipalMobile());

        // A fresh listener is attached on every bind, so a recycled button reports the customer
        // now bound to it rather than the one from its earlier position.
        holder.btnChoose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener field is read at click time, so a listener set after the rows were
                // bound still receives the clicks.
                if (onChooseClickListener != null){
                    onChooseClickListener.onChoose(customer);
                }
            }
        });
    }

    private OnChooseClickListener onChooseClickListener;

    public void setOnChooseClickListener(OnChooseClickListener onChooseClickListener) {
        this.onChooseClickListener = onChooseClickListener;
    }

    public interface OnChooseClickListener {
        void onChoose(ResultListBean customer);
    }

    @Override
    public int getItemCount() {
        return customers.size();
    }


    static class ViewHolder extends RecyclerView.ViewHolder {

        TextView tvName;
        TextView tvAccount;
        Button btnChoose;

        public ViewHolder(View view) {
            super(view);

            tvName = view.findViewById(R.id.tv_name);
            tvAccount = view.findViewById(R.id.tv_account);
            // The choose button is looked up by the btn_add_customer id in item_customer_choose.
            btnChoose = view.findViewById(R.id.btn_add_customer);

        }
    }
}
