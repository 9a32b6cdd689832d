/*
 * Lists the customers of a sorting task in a RecyclerView, one row per customer. Each row shows
 * the name, an optional serial number, item progress, weight progress and the count still to sort.
 * Weight figures come from the hosting SortingCustomerActivity, so the adapter must be built with
 * that activity as its context. The customer flagged as the current operation gets a highlighted
 * name and background. Row taps go, with the customer and its position, to the listener given
 * through setOnItemClickListener.
 */
package com.calmeria.ouryue.farmersorder.module.order.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.calmeria.ouryue.commonlibrary.utils.StringUtils;
import com.calmeria.ouryue.farmersorder.R;
import com.calmeria.ouryue.farmersorder.module.order.activity.SortingCustomerActivity;
import com.calmeria.ouryue.farmersorder.module.order.domain.SortingItemParam;

import java.math.BigDecimal;
import java.util.List;

public class SortingTaskCustomerCustomerAdapter extends RecyclerView.Adapter<SortingTaskCustomerCustomerAdapter.ViewHolder> {

    private boolean isOpenBasket=false;

    private boolean isOpenCustomerCode=false;


    private Context context;
    /**
     * Stored by reference, so row count and contents follow the caller's list.
     */
    private List<SortingItemParam.Customer> customers;

    public SortingTaskCustomerCustomerAdapter(Context context, List<SortingItemParam.Customer> SortingCustomers) {
        this.context = context;
        this.customers = SortingCustomers;
        initData();
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Inflating against the parent with attach set to false gives the row the parent's layout
        // params and leaves attaching to RecyclerView.
        ViewHolder holder = new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_sorting_task_customer_customer, viewGroup, false));
        return holder;
    }


    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        SortingItemParam.Customer customer = customers.get(position);
        holder.tvName.setText(customer.getCustomerName());
        // Both branches set visibility because holders are recycled; without the VISIBLE call, a
        // row reused after an empty serial would stay hidden.
        if(StringUtils.isEmpty(customer.getSerialNumberDate())){
            holder.tvSerialNumberDate.setVisibility(View.GONE);
        }else {
            holder.tvSerialNumberDate.setVisibility(View.VISIBLE);
            holder.tvSerialNumberDate.setText("编号:"+customer.getSerialNumberDate());
        }
        // Both colors are set explicitly, so a recycled row does not keep the highlight of a
        // customer it showed before.
        if (customer.isCurrentOperation()) {
            holder.tvName.setTextColor(ContextCompat.getColor(context, R.color.primary_color));
        } else {
            holder.tvName.setTextColor(ContextCompat.getColor(context, R.color.subTitleFontColor));
        }
        // Shows finished over total; for example, 3 finished of 5 displays "3/5".
        holder.tvProgress.setText(customer.getFinishCount() + "/" + customer.getCount());
        // The cast throws ClassCastException unless the adapter was built with a
        // SortingCustomerActivity as its context.
        SortingCustomerActivity activity = (SortingCustomerActivity) context;
        BigDecimal completeWeight = activity.getCompleteWeight(customer);
        BigDecimal allWeight = activity.getAllWeight(customer);
        // The BigDecimal values are concatenated through toString, keeping their scale; for
        // example, 2.5 and 10.00 display "2.5/10.00".
        holder.tvProgressWeight.setText(completeWeight + "/" + allWeight);
        // The listener is called without a null check, so one must be set before rows can be
        // tapped; the position passed is the one captured at bind time.
        holder.itemView.setOnClickListener(view -> onItemClickListener.onItemClick(customer, position));
        // The remaining count drives the badge; with 5 total and 3 finished it shows "2", and when
        // all are finished it is hidden.
        int i = customer.getCount() - customer.getFinishCount();
        if (i != 0) {
            holder.tvNum.setVisibility(View.VISIBLE);
            holder.tvNum.setText(i + "");
        } else {
            holder.tvNum.setVisibility(View.GONE);
        }
        updateByStatusCurrentOperation(holder, customer);
    }

    /**
     * Both branches set the background, so recycled rows drop a highlight left from an earlier
     * binding.
     */
    private void updateByStatusCurrentOperation(ViewHolder holder, SortingItemParam.Customer customer) {
        //高亮
        if (customer.isCurrentOperation()) {
            holder.itemView.setBackgroundColor(ContextCompat.getColor(context, R.color.light_color_primary));
        } else {
            holder.itemView.setBackgroundColor(ContextCompat.getColor(context, R.color.pure_white));
        }
    }

    @Override
    public int getItemCount() {
        return customers.size();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    private OnItemClickListener onItemClickListener;

    public interface OnItemClickListener {
        /**
         * The position arrives boxed as an Integer, taken from the int bound in onBindViewHolder.
         */
        void onItemClick(SortingItemParam.Customer customer, Integer position);
    }

    public void setOnItemChooseListener(OnItemChooseListener onItemChooseListener) {
        this.onItemChooseListener = onItemChooseListener;
    }

    private OnItemChooseListener onItemChooseListener;

    public interface OnItemChooseListener {
        void onItemChoose(SortingItemParam.Customer customer, int position);
    }


    private void initData() {
    }

    /**
     * Looks up each child view once per inflated row, so binding does not call findViewById again.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvName;
        CheckBox cbChoose;
        TextView tvProgressName;
        TextView tvProgress;
        TextView tvProgressWeight;
        TextView tvProgressWeightName;
        TextView tvNum;
        TextView tvSerialNumberDate;

        public ViewHolder(View itemView) {
            super(itemView);
            tvName = itemView.findViewById(R.id.tv_name);
            cbChoose = itemView.findViewById(R.id.cb_choose);
            tvProgressName = itemView.findViewById(R.id.tv_progress_name);
            tvProgress = itemView.findViewById(R.id.tv_progress);
            tvProgressWeight = itemView.findViewById(R.id.tv_progress_weight);
            tvProgressWeightName = itemView.findViewById(R.id.tv_progress_weight_name);
            tvNum = itemView.findViewById(R.id.tv_num);
            tvSerialNumberDate = itemView.findViewById(R.id.tv_serial_number_date);
        }
    }

}
