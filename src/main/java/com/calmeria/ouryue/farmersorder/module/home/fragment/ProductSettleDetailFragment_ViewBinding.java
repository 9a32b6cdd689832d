/*
 * Binds thirteen view fields of ProductSettleDetailFragment from the inflated layout, then puts
 * one debouncing listener on twenty ids, namely the ten digit keys, six action buttons and the
 * count, price, other-amount and amount rows, all forwarding to the fragment's onClick. The
 * clicked views are kept in an array so that unbind can clear their listeners after nulling the
 * fields, and target guards against a second unbind.
 */
package com.calmeria.ouryue.farmersorder.module.home.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calmeria.ouryue.farmersorder.R;

/**
 * Binds ProductSettleDetailFragment's fields and sends its keypad keys and the four amount rows to
 * onClick. Each instance must be unbound exactly once.
 */
public class ProductSettleDetailFragment_ViewBinding implements Unbinder {
    /**
     * Null once unbind has run, so a repeat call sees null and throws.
     */
    private ProductSettleDetailFragment target;

    /** The views that click through to onClick, kept so that unbind can detach their listener. */
    private View[] clickViews;

    public ProductSettleDetailFragment_ViewBinding(final ProductSettleDetailFragment target, View source) {
        this.target = target;

        // A missing id or a view of another type makes these lookups throw when binding.
        target.rvSku = Utils.findRequiredViewAsType(source, R.id.rv_sku, "field 'rvSku'", RecyclerView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
        target.tvWeightCount = Utils.findRequiredViewAsType(source, R.id.tv_weight_count, "field 'tvWeightCount'", TextView.class);
        target.tvUnit = Utils.findRequiredViewAsType(source, R.id.tv_unit, "field 'tvUnit'", TextView.class);
        target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
        target.tvPriceUnit = Utils.findRequiredViewAsType(source, R.id.tv_price_unit, "field 'tvPriceUnit'", TextView.class);
        target.tvOtherAmount = Utils.findRequiredViewAsType(source, R.id.tv_other_amount, "field 'tvOtherAmount'", TextView.class);
        target.tvAmount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'tvAmount'", TextView.class);
        // The four ll rows are fields and also click targets below, so each row view is found
        // twice, once as a LinearLayout and once for its listener.
        target.llCount = Utils.findRequiredViewAsType(source, R.id.ll_count, "field 'llCount'", LinearLayout.class);
        target.llPrice = Utils.findRequiredViewAsType(source, R.id.ll_price, "field 'llPrice'", LinearLayout.class);
        target.llOtherAmount = Utils.findRequiredViewAsType(source, R.id.ll_other_amount, "field 'llOtherAmount'", LinearLayout.class);
        target.llAmount = Utils.findRequiredViewAsType(source, R.id.ll_amount, "field 'llAmount'", LinearLayout.class);

        // One debouncing listener serves every click target: its debounce state is shared by all
        // DebouncingOnClickListeners anyway, and onClick tells the views apart by id.
        DebouncingOnClickListener listener = new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        };
        // Among these ids only the ll rows have fields; the keys and action buttons are looked up
        // for clicks alone.
        int[] clickIds = {
            R.id.btn_1, R.id.btn_2, R.id.btn_3, R.id.btn_4, R.id.btn_5, R.id.btn_6, R.id.btn_7, R.id.btn_8,
            R.id.btn_9, R.id.btn_0, R.id.ib_empty, R.id.btn_application_weight_data, R.id.rl_delete,
            R.id.rl_close, R.id.btn_confirm, R.id.btn_spot, R.id.ll_count, R.id.ll_price, R.id.ll_other_amount,
            R.id.ll_amount
        };
        // One slot per id in the same order, so the unbind loop clears exactly these listeners.
        clickViews = new View[clickIds.length];
        for (int i = 0; i < clickIds.length; i++) {
            clickViews[i] = Utils.findRequiredView(source, clickIds[i], "method 'onClick'");
            clickViews[i].setOnClickListener(listener);
        }
    }

    @Override
    public void unbind() {
        ProductSettleDetailFragment target = this.target;
        // Checked before any nulling, so a second unbind changes nothing and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvSku = null;
        target.tvName = null;
        target.tvCount = null;
        target.tvWeightCount = null;
        target.tvUnit = null;
        target.tvPrice = null;
        target.tvPriceUnit = null;
        target.tvOtherAmount = null;
        target.tvAmount = null;
        target.llCount = null;
        target.llPrice = null;
        target.llOtherAmount = null;
        target.llAmount = null;

        // Nulling the fields above does not detach the four row listeners; this loop does, along
        // with those of the keys.
        for (View view : clickViews) {
            view.setOnClickListener(null);
        }
        clickViews = null;
    }
}
