/*
 * Shows a list of strings as one-text rows and passes the tapped row's index to one optional
 * listener. The caller owns the list and has to call the adapter's notify methods after changing
 * it.
 */
package com.calmeria.ouryue.farmersorder.component.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.calmeria.ouryue.farmersorder.R;

import java.util.List;

/**
 * One text row per string; a click reports the row's position.
 */
public class ListItemTvAdapter extends RecyclerView.Adapter<ListItemTvAdapter.ViewHolder> {

    private Context context;
    private List<String> data;
    private OnItemClickListener onItemClickListener;

    public ListItemTvAdapter(Context context, List<String> data) {
        this.context = context;
        this.data = data;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself, and the parent is still
        // passed so the row's layout params apply.
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_list_tv, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.tvName.setText(data.get(position));
        // The listener is read at click time, so one set after binding still fires.
        // getAdapterPosition gives the row's current index after moves, or
        // RecyclerView.NO_POSITION (-1) if the row was removed.
        holder.itemView.setOnClickListener(view -> {
            if (onItemClickListener != null) {
                onItemClickListener.onItemClick(holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list shows no rows.
        return data == null ? 0 : data.size();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        TextView tvName;

        ViewHolder(@NonNull View view) {
            super(view);
            // The text view is looked up once here and reused on every bind.
            tvName = view.findViewById(R.id.tv_name);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }
}
