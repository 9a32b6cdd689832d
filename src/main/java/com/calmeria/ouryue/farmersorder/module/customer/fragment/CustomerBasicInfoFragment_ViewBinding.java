/*
 * Copies seven views from the inflated layout into the fragment's fields when constructed and
 * nulls the same fields on unbind, so after unbind the fragment holds none of them. It keeps no
 * view of its own, only the target, which is cleared on the first unbind so that any second call
 * throws.
 */
package com.calmeria.ouryue.farmersorder.module.customer.fragment;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calmeria.ouryue.farmersorder.R;

/**
 * Binds the labels and the status checkbox of CustomerBasicInfoFragment. It sets no listener; the
 * fragment attaches the checkbox listener itself.
 */
public class CustomerBasicInfoFragment_ViewBinding implements Unbinder {
    private CustomerBasicInfoFragment target;

    public CustomerBasicInfoFragment_ViewBinding(CustomerBasicInfoFragment target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing from source or the view has another type, so
        // every one of these ids must stay in the layout with the type given.
        target.tvAmount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'tvAmount'", TextView.class);
        target.tvDebtAmount = Utils.findRequiredViewAsType(source, R.id.tv_debt_amount, "field 'tvDebtAmount'", TextView.class);
        target.tvOrderCount = Utils.findRequiredViewAsType(source, R.id.tv_order_count, "field 'tvOrderCount'", TextView.class);
        target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
        target.tvCustomer = Utils.findRequiredViewAsType(source, R.id.tv_customer, "field 'tvCustomer'", TextView.class);
        target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
        target.cbStatus = Utils.findRequiredViewAsType(source, R.id.cb_status, "field 'cbStatus'", CheckBox.class);
    }

    @Override
    public void unbind() {
        CustomerBasicInfoFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields so the null check above catches any later call.
        this.target = null;

        target.tvAmount = null;
        target.tvDebtAmount = null;
        target.tvOrderCount = null;
        target.tvStatus = null;
        target.tvCustomer = null;
        target.tvPhone = null;
        target.cbStatus = null;
    }
}
