/*
 * Connects CustomerDetailFragment's annotated fields and its onClick handler to views in the
 * inflated layout, and undoes that in unbind. The constructor looks up seven views and stores them
 * in the fragment's fields. It then attaches listeners to four clickable views, and all four
 * forward to the same onClick, which switches on the view id. The four view fields keep those
 * clickable views so unbind can detach their listeners.
 */
package com.calmeria.ouryue.farmersorder.module.customer.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calmeria.ouryue.farmersorder.R;

public class CustomerDetailFragment_ViewBinding implements Unbinder {
    private CustomerDetailFragment target;

    private View view7f0902c7;
    private View view7f09028c;
    private View view7f090154;
    private View view7f09016e;

    public CustomerDetailFragment_ViewBinding(final CustomerDetailFragment target, View source) {
        this.target = target;

        View view;
        // Each required lookup throws an exception naming the quoted field when the id is missing
        // or the view has another type, so a layout mismatch fails here at bind time.
        target.tvBasicInfo = Utils.findRequiredViewAsType(source, R.id.tv_basic_info, "field 'tvBasicInfo'", TextView.class);
        target.tvBasicInfoLine = Utils.findRequiredViewAsType(source, R.id.tv_tv_basic_info_line, "field 'tvBasicInfoLine'", TextView.class);
        target.tvOrderDetail = Utils.findRequiredViewAsType(source, R.id.tv_order_detail, "field 'tvOrderDetail'", TextView.class);
        target.tvOrderDetailLine = Utils.findRequiredViewAsType(source, R.id.tv_order_detail_line, "field 'tvOrderDetailLine'", TextView.class);
        // tv_order_pay is both a field and a click target. It is found once, cast for the field
        // and kept for its listener.
        view = Utils.findRequiredView(source, R.id.tv_order_pay, "field 'tvOrderPay' and method 'onClick'");
        target.tvOrderPay = Utils.castView(view, R.id.tv_order_pay, "field 'tvOrderPay'", TextView.class);
        view7f0902c7 = view;
        // The debouncing listener filters rapid repeat clicks, so a quick double tap reaches
        // onClick only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        target.tvOrderPayLine = Utils.findRequiredViewAsType(source, R.id.tv_order_pay_line, "field 'tvOrderPayLine'", TextView.class);
        target.fragmentLayout = Utils.findRequiredViewAsType(source, R.id.fragment_layout, "field 'fragmentLayout'", FrameLayout.class);
        // The back control and the two tab containers are not fields; only their listeners are
        // set, and the views are kept so unbind can reach them.
        view = Utils.findRequiredView(source, R.id.tv_back, "method 'onClick'");
        view7f09028c = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_basic_info, "method 'onClick'");
        view7f090154 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_order_detail, "method 'onClick'");
        view7f09016e = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
    }

    @Override
    public void unbind() {
        // Clearing target first makes a second unbind throw instead of running again on fields
        // that are already null.
        CustomerDetailFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // The fields are nulled so the fragment holds no views after unbinding. Any later use of
        // them hits null.
        target.tvBasicInfo = null;
        target.tvBasicInfoLine = null;
        target.tvOrderDetail = null;
        target.tvOrderDetailLine = null;
        target.tvOrderPay = null;
        target.tvOrderPayLine = null;
        target.fragmentLayout = null;

        // The listeners are removed because each one holds the fragment as target.
        view7f0902c7.setOnClickListener(null);
        view7f0902c7 = null;
        view7f09028c.setOnClickListener(null);
        view7f09028c = null;
        view7f090154.setOnClickListener(null);
        view7f090154 = null;
        view7f09016e.setOnClickListener(null);
        view7f09016e = null;
    }
}
