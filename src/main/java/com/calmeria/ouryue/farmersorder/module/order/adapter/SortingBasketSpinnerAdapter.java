/*
 * Supplies a Spinner with sorting-basket entries from a caller-supplied list. getView draws the
 * closed selection and getDropDownView draws each open row. Dropdown rows are chosen by the bean's
 * type: 0 is a real basket with name, weight, unit and an edit area, 1 is an add row, and -1 is a
 * no-basket row with its weight block hidden. Taps on the edit area go, with that row's bean, to
 * the listener set through setOnEditClickListener. The bean's choose flag decides whether row
 * texts are tinted in the primary or the subtitle color.
 */
package com.calmeria.ouryue.farmersorder.module.order.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.calmeria.ouryue.farmersorder.R;
import com.calmeria.ouryue.farmersorder.module.order.domain.WarehouseSortingBasketBean;

import java.util.List;

public class SortingBasketSpinnerAdapter extends BaseAdapter {
    private Context mContext;
    /**
     * Stored by reference, so count and positions follow whatever the caller later puts in this
     * list.
     */
    private List<WarehouseSortingBasketBean> warehouseSortingBaskets;

    public SortingBasketSpinnerAdapter(Context context, List<WarehouseSortingBasketBean> warehouseSortingBaskets) {
        mContext = context;
        this.warehouseSortingBaskets = warehouseSortingBaskets;
    }

    @Override
    public int getCount() {
        return warehouseSortingBaskets.size();
    }

    @Override
    public WarehouseSortingBasketBean getItem(int position) {
        return warehouseSortingBaskets.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Positions double as ids, so an id names the same basket only while the list order is
        // unchanged.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup viewGroup) {
        LayoutInflater inflater = LayoutInflater.from(mContext);
        View view = convertView;
        WarehouseSortingBasketBean warehouseSortingBasket = warehouseSortingBaskets.get(position);
        // Texts are filled only when a new view is inflated; a recycled convertView is returned as
        // it was.
        if (view == null) {
            view = inflater.inflate(R.layout.item_sorting_basket_show, null);
            TextView tvName = view.findViewById(R.id.tv_name);
            TextView tvWeight = view.findViewById(R.id.tv_weight);
            tvName.setText(warehouseSortingBasket.getName());
            TextView tvBasketUnit = view.findViewById(R.id.tv_basket_unit);
            tvBasketUnit.setText(warehouseSortingBasket.getWeightTypeText());
            // The first entry hides its weight, the last keeps the layout's own weight text, and
            // every entry between shows getWeight(); in a three-item list only position 1 gets its
            // weight written.
            if (position == 0) {
                tvWeight.setVisibility(View.GONE);
            } else if (position != warehouseSortingBaskets.size() - 1) {
                tvWeight.setText(warehouseSortingBasket.getWeight().toString());
            }
        }
        return view;
    }

    public interface OnEditClickListener {
        void onClick(WarehouseSortingBasketBean warehouseSortingBasket);
    }

    /**
     * Null until setOnEditClickListener is called; edit taps do nothing until then.
     */
    private OnEditClickListener onEditClickListener;

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup viewGroup) {
        LayoutInflater inflater = LayoutInflater.from(mContext);
        // Each handled branch inflates a fresh layout and replaces this, so convertView is kept
        // only when the type is not 0, 1 or -1.
        View view = convertView;
        final WarehouseSortingBasketBean warehouseSortingBasket = warehouseSortingBaskets.get(position);
        // These stay null for rows that lack them, such as the add row, and the null checks in the
        // coloring step depend on that.
        TextView tvName = null, tvWeight = null, tvUnit = null;
        if (warehouseSortingBasket.getType() == 0) {
            view = inflater.inflate(R.layout.item_sorting_basket, null);
            if (view != null) {
                tvName = view.findViewById(R.id.tv_name);
                tvWeight = view.findViewById(R.id.tv_weight);
                RelativeLayout rlEdit = view.findViewById(R.id.rl_edit);
                tvName.setText(warehouseSortingBasket.getName());
                tvWeight.setText(warehouseSortingBasket.getWeight().toString());
                tvUnit = view.findViewById(R.id.tv_basket_unit);
                tvUnit.setText(warehouseSortingBasket.getWeightTypeText());
                // The row's bean is captured as final so the tap reports this row's basket, and
                // the listener field is read at tap time, so a listener set later still applies.
                rlEdit.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (null != onEditClickListener) {
                            onEditClickListener.onClick(warehouseSortingBasket);
                        }
                    }
                });
            }
        } else if (warehouseSortingBasket.getType() == 1) {
            // No text is set on the add row, so its fields stay null and the coloring below leaves
            // it untouched.
            view = inflater.inflate(R.layout.item_sorting_basket_add, null);
        } else if (warehouseSortingBasket.getType() == -1) {
            view = inflater.inflate(R.layout.item_sorting_basket, null);
            LinearLayout llWeight = view.findViewById(R.id.ll_weight);
            tvName = view.findViewById(R.id.tv_name);
            // Reuses the basket layout with a fixed name and the weight block hidden, so only the
            // name takes the selection color below.
            tvName.setText("无称重筐");
            llWeight.setVisibility(View.GONE);
        }
        // Both branches set every present text color, so the tint always matches the bean's
        // current choose flag.
        if (warehouseSortingBasket.isChoose()) {
            if (null != tvName) {
                tvName.setTextColor(ContextCompat.getColor(mContext, R.color.primary_color));
            }
            if (null != tvWeight) {
                tvWeight.setTextColor(ContextCompat.getColor(mContext, R.color.primary_color));
            }

            if (null != tvUnit) {
                tvUnit.setTextColor(ContextCompat.getColor(mContext, R.color.primary_color));
            }
        } else {
            if (null != tvName) {
                tvName.setTextColor(ContextCompat.getColor(mContext, R.color.subTitleFontColor));
            }
            if (null != tvWeight) {
                tvWeight.setTextColor(ContextCompat.getColor(mContext, R.color.subTitleFontColor));
            }
            if (null != tvUnit) {
                tvUnit.setTextColor(ContextCompat.getColor(mContext, R.color.subTitleFontColor));
            }
        }

        return view;
    }

    public OnEditClickListener getOnEditClickListener() {
        return onEditClickListener;
    }

    public void setOnEditClickListener(OnEditClickListener onEditClickListener) {
        this.onEditClickListener = onEditClickListener;
    }
}
